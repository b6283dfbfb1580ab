/*
 * Click handler that ignores the clicked view and pops navigation back to its root.
 */
package com.alrivio.zalvonor

import android.view.View
import app.navigation2.NavigationManager
import com.alrivio.core.common.listeners.NoDoubleClickListener

class ZalvonorFragmentPrivacyClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        NavigationManager.popToRoot()
    }

}
