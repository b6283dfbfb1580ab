/*
 * Double-tap-guarded click handler that calls NavigationManager.popToRoot, whichever view was
 * tapped.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.navigation2.NavigationManager
import com.cydanix.member.common.utils.NoDoubleClickListener

class InitViewClickListener1:NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        NavigationManager.popToRoot()
    }
}
