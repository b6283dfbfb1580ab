/*
 * Holds the settings for opening a chat screen: chat id, source, callbacks and the auto-refresh
 * flag, each with a default value.
 */
package app.badge2

import chat.ui.MsgListCallback
import chat.ui.NetCallback
import chat.ui.PageCallback

class ChatParams(
  var chatId: String? = "0",
  var from: String? = "",
  var endCallback: MsgListCallback? = null,
  pageCallback: PageCallback? = null,
  netCallback: NetCallback? = null,
  var needAutoRefresh: Boolean = true,
) {

  val pageCallback: PageCallback? = pageCallback
}
