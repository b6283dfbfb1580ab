package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Rows default to ITEM_TYPE_PRIVILEGE; heatingTableList stays null unless set, and itemType
 * decides which of the two row kinds applies.
 */
data class RoomPrivilegeBean(
    @c_2("name")
    var name: String? = null,

    @c_2("icon")
    var icon: String? = null,

    @c_2("value")
    var value: Long = 0,

    @c_2("icon_background_color")
    var iconBackgroundColor: String? = null,

    @c_2("level")
    val level: Long = 0,//特权等级
    var heatingTableList: List<RoomHeatingTableBean>? = null,
    var itemType: Int = ITEM_TYPE_PRIVILEGE
) :JsonBean(){
    companion object{
        const val ITEM_TYPE_PRIVILEGE = 0
        const val ITEM_TYPE_HEATING_TABLE = 1
    }
}
