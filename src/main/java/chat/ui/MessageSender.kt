/*
 * Sends a text message; risk type and conversation id default to null.
 */
package chat.ui

interface MessageSender {

    fun sendMessageText(memberId: String?, content: String?, conversationType: String?, risk_type: String? = null, conversationId: String? = null)

}
