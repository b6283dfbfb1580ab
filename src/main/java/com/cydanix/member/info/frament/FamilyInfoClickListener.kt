/*
 * Debounced click that enters the member's family room. It fills a LiveParamsBean from the
 * family's id and room type and routes to the live page with it.
 */
package com.cydanix.member.info.frament

import app.router2.Router
import android.view.View
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member

internal class FamilyInfoClickListener(private val member: Member?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val params = LiveParamsBean()
        // With a null member or family, room_id and room_type stay null but the route still opens.
        params.room_id = member?.family?.id
        // n_type and enter_type are the same fixed values for every entry from here.
        params.n_type = 1
        params.room_type = member?.family?.room_type
        params.enter_type = "member_info"
        Router.route("/friend/live").addParameter("live_params", params).build()
    }
}
