package com.velneto.game.fish.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * extendInfo stays null unless supplied; msgType starts empty and can be reassigned.
 */
data class GameFishIMMessage(
    @c_2("msgType") var msgType: String = "",
    @c_2("extend_info") val extendInfo: GameFishMsgBean? = null,
) : JsonBean()
