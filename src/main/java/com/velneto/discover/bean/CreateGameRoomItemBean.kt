/*
 * Describes one row of the create-room game list, where viewType chooses between a game row that
 * holds gameInfo and a title row that shows titleText.
 */
package com.velneto.discover.bean

import com.com.velneto.game_entry.bean.TopEnterBean
import com.alrivio.core.common.bean.JsonBean

data class CreateGameRoomItemBean constructor(
    var viewType: Int = VIEW_TYPE_GAME,
    /*是否被选择*/
    var selected: Boolean = false,
    var titleText: String = "",
    var gameInfo: TopEnterBean? = null
) : JsonBean() {
    companion object {
        /*正常 item*/
        const val VIEW_TYPE_GAME = 0

        /*标题*/
        const val VIEW_TYPE_TITLE = 1
    }
}
