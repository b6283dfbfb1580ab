/*
 * The more-games tile. It is a TopEnterBean reporting view type 2, and carries its own entry and
 * history lists plus icon text, background and icon list.
 */
package com.com.velneto.game_entry.bean

import com.google.gson.annotations.SerializedName

class MoreGames : TopEnterBean() {
    @SerializedName("game_entry_list")
    var gameEntryList: List<TopEnterBean>? = null

    @SerializedName("game_history_list")
    var gameHistoryList: List<TopEnterBean>? = null

    var more_game_icon_text: String? = null
    var more_game_icon_bg: String? = null
    var more_game_icon_list: List<String>? = null

    override fun itemViewType(): Int {
        return 2
    }
}
