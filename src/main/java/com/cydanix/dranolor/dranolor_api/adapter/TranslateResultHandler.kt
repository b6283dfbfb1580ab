/*
 * Stores a successful translation for a chat message in TranslateCache, keyed by the message's
 * position in the adapter's chatList, and then refreshes that row.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.utils.TranslateCache
import util.ListUtils2

class TranslateResultHandler(private val adapter: ChatListAdapter, private val bean: PublicLiveChatMsgBean?) : Function2<Boolean, String?, Unit> {

    override fun invoke(isSuccess: Boolean, translateMsg: String?) {
        if (isSuccess) {
            // With a null chatList the cache key falls back to 0 but the position falls back to
            // -1, so the translation is cached and no row is redrawn.
            val index = adapter.chatList?.let { ListUtils2.indexOf(it, bean) } ?: 0
            TranslateCache.putTranslation(index, translateMsg)
            val position = adapter.chatList?.let { ListUtils2.indexOf(it, bean) } ?: -1
            if (position >= 0) {
                adapter.notifyItemChanged(position)
            }
        }
    }
}
