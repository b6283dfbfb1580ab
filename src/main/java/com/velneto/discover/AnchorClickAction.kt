/*
 * Opens a clicked online anchor's live room or, failing that, the anchor's member profile;
 * DiscoverFragment hands this object to its list adapter as the anchor click listener.
 */
package com.velneto.discover

import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.velneto.discover.bean.DiscoverOnlineAnchorBean

internal object AnchorClickAction : Function2<DiscoverOnlineAnchorBean, Boolean, Unit> {
    override fun invoke(bean: DiscoverOnlineAnchorBean, isLiving: Boolean) {
        onAnchorClicked(bean, isLiving)
    }

    private fun onAnchorClicked(bean: DiscoverOnlineAnchorBean, isLiving: Boolean) {
        // A null room_id counts as 0, so the live route needs isLiving plus a positive room id.
        if (isLiving && (bean.room_id ?: 0) > 0) {
            Router.build("/friend/live").withParam(
                "live_params", LiveParamsBean().apply {
                    room_id = bean.room_id
                    n_type = 1
                    enter_type = "cydanix_tab_discover"
                }
            ).navigate()
        } else {
            Router.build("/member/info")
                .withParam("id", bean.anchor_id)
                .withParam("from_tag", "DiscoverFragment248")
                .navigate()
        }
    }
}
