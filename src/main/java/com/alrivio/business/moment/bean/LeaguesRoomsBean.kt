/*
 * Holds three nullable lists of live-room entries, grouped as families, room3 and room6, each null
 * until set.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.MomentLivingRoomBean

class LeaguesRoomsBean: JsonBean(){

    var families: ArrayList<MomentLivingRoomBean>? = null
    var room3: ArrayList<MomentLivingRoomBean>? = null
    var room6: ArrayList<MomentLivingRoomBean>? = null

}
