/*
 * Combines a total count, defaulting to zero, with a flat room list and rooms grouped under
 * LeaguesRoomsBean.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.MomentLivingRoomBean

class MomentPartnerListFriends:JsonBean() {
        var total: Int? =0
        var list: ArrayList<MomentLivingRoomBean>? = null
        var leagues: LeaguesRoomsBean? = null
}
