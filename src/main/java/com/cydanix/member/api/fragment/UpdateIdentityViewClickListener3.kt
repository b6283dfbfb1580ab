/*
 * Double-tap-guarded handler choosing between the family list and the family page of the member
 * passed in, as UpdateIdentityViewClickListener2 does.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router2.Router
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.member.Member

class UpdateIdentityViewClickListener3(private val member: Member) :NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        // With no family the list opens; otherwise the family id is passed as room_id.
        if(member.family==null) {
            Router.route("/family/list_new").build()
        }else{
            Router.route("/public/live/family/info_mine")
                .addParameter("room_id",member.family?.id)
                .build()
        }
    }
}
