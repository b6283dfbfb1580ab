/*
 * Handles a chosen gift for a member. A non-null gift is marked intimate-only in its extra data,
 * which is created if absent, and is then routed to the relation dialog with the member and the
 * current room id. A null gift does nothing.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.router2.Router
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.DranoLorMember

private class IntimateGiftCallback(
    private val member: DranoLorMember
) : (Gift?) -> Unit {
    override fun invoke(gift: Gift?) {
        if (gift != null) {
            var ed  = gift!!.extra
            if (ed == null) {
                ed = Gift.ExtraData()
                gift!!.extra = ed
            }
            ed.only_for_intimate = true
        }
        if (gift != null) {
            // room_id is read through the router when the gift arrives, and the as? Int cast
            // passes null for a non-Int result.
            Router.route("/zalvonor/relation/dialog")
                .addParameter("target_member", member)
                .addParameter("zalvonor_gift", gift)
                .addParameter("scene_type", "")
                .addParameter("room_id", Router.navigate2("/get/room_id") as? Int)
                .build()
        }
    }
}
