/*
 * Syncs messages for a chat id, with optional end, page and network callbacks.
 */
package chat.ui

interface MsgSyncer {

    fun syncMsg(chatId: String?, from: String? = "", endCallback: MsgListCallback? = null, pageCallback: PageCallback? = null, netCallback: EffectView2? = null)

}
