package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean

// 与gm交互消息表示的chatid
data class GmChatId(
    var conversation_id: String? = null,
    var chat_id: String? = null
): JsonBean()
