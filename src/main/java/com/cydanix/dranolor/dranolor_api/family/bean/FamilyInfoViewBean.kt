/*
 * Holds the data for one row of a family info list, such as a member, room, member counts,
 * description, two weeks of statistics and two permission flags, with itemViewType choosing the
 * kind of row.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

data class FamilyInfoViewBean(
    var member: Member? = null,
    var title: String? = null,
    var room: DranoLorRoom? = null,
    var memberCount: Int = 0,
    var memberMaxCount: Int = 0,
    var familyDes: String = "",
    var thisWeekStatisticsTab: List<StatisticsData>? = null,
    var lastWeekStatisticsTab: List<StatisticsData>? = null,
    var canWatchMemberData: Boolean = false,
    var hasWatchFamilyFataPermission: Boolean = false,
    var itemViewType: Int = 1,
) : JsonBean() {
    /**
     * Row kinds run from 1 to 6, and the default itemViewType of 1 equals ITEM_TYPE_TITLE, so a
     * bean built without one is a title row.
     */
    companion object {
        const val ITEM_TYPE_TITLE = 1
        const val ITEM_TYPE_FAMILY_MEMBER = 2

        const val ITEM_TYPE_FAMILY_MEMBER_APPLY = 3
        const val ITEM_TYPE_FAMILY_MEMBER_SEARCH = 4
        const val ITEM_TYPE_FAMILY_DATA = 5
        const val ITEM_TYPE_FAMILY_NEW_START_APPLY = 6
    }
}
