/*
 * Holds a family's detail data: its room, members, applicants, statistics and room list, plus this
 * week's and last week's statistics tabs. Every field is nullable and starts null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

class FamilyInfoBean : JsonBean() {
    var room: DranoLorRoom? = null
    var member_list: List<Member>? = null
    var apply_list: List<Member>? = null
    var statistics: FamilyStatistics? = null
    var room_list: List<PublicRoomListData>? = null
    /**
     * Only this field and the two week tabs carry an explicit serialized name; Gson maps the other
     * fields by their property names.
     */
    @SerializedName("apply_list_new_star")
    var applyListNewStar: List<Member>? = null
    /**
     * 本周数据
     */
    @SerializedName("this_week_statistics_tab")
    var this_week_statistics_tab: List<StatisticsData>? = null
    /**
     * 上周数据
     */
    @SerializedName("last_week_statistics_tab")
    var last_week_statistics_tab: List<StatisticsData>? = null
}
