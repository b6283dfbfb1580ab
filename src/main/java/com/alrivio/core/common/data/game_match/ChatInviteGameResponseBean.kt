/*
 * Gson-mapped response with two invite-game item lists; only chat_page_list is mutable, and each
 * stays null when absent.
 */
package com.alrivio.core.common.data.game_match

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class ChatInviteGameResponseBean(
    @SerializedName("game_entry_list")
    val gameList: List<ChatInviteGameItemBean>? = null,
    @SerializedName("chat_page_list")
    var chatPageList: MutableList<ChatInviteGameItemBean>? = null
) : JsonBean()
