/*
 * Bundles the optional payloads of one room-level list row, tagged by an itemType code that
 * defaults to the coin-task type.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean

data class RoomLevelItemBean(
  var cardInfo: RoomLevelInfoBean?=null,
  var todayExpInfo: RoomLevelTodayExpBean?=null,
  var heatInfo:HeartRoomBean?=null,
  var relationTaskList: List<RoomLevelTaskBean>?=null,
  var coinTask: RoomLevelTaskBean?=null,
  var itemType: Int= ITEM_TYPE_COIN_TASK,
): JsonBean(){
    /**
     * Row type codes run from 0 to 4, and none of the fields above carries a JSON key annotation.
     */
    companion object{
        const val ITEM_TYPE_CARD_INFO= 0
        const val ITEM_TYPE_ROOM_EXP_INFO= 1
        const val ITEM_TYPE_HEATING= 2
        const val ITEM_TYPE_RELATION_TASK= 3
        const val ITEM_TYPE_COIN_TASK= 4
    }
}
