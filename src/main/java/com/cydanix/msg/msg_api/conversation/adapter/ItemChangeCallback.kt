/*
 * Caches a translated string under its key, then asks the adapter to redraw the one row the
 * callback was built for.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import app.chat.TranslateCache

/**
 * 写入缓存后, 刷新对应消息 item
 */
internal class ItemChangeCallback(
    private val adapter: NewMsgAdapter,
    private val position: Int,
) : Function2<String?, String?, Unit> {
    override fun invoke(key: String?, value: String?) {
        this.refreshItem(key, value)
    }

    private fun refreshItem(key: String?, value: String?) {
        TranslateCache.putTranslation(key, value)
        // The position is captured at construction, so it must still point at the same message
        // when the callback runs.
        adapter.notifyItemChanged(position)
    }
}
