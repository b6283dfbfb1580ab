/*
 * Holds one room-level privilege that Gson fills from snake_case JSON keys, and can also carry a
 * heating table list, with itemType telling the two kinds of row apart.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomPrivilegeBean(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("value")
    var value: Long = 0,

    @SerializedName("icon_background_color")
    var iconBackgroundColor: String? = null,

    @SerializedName("level")
    val level: Long = 0,//特权等级
    var heatingTableList: List<RoomHeatingTableBean>? = null,
    var itemType: Int = ITEM_TYPE_PRIVILEGE
) :JsonBean(){
    /**
     * Values for itemType; each bean starts as ITEM_TYPE_PRIVILEGE unless a caller sets
     * ITEM_TYPE_HEATING_TABLE.
     */
    companion object{
        const val ITEM_TYPE_PRIVILEGE = 0
        const val ITEM_TYPE_HEATING_TABLE = 1
    }
}
