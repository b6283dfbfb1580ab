/*
 * Handler contract: matches a type and message type pair, then dispatches the JSON.
 */
package app.im

interface MessageHandler {
    fun getName() : String
    fun matches(type: String?, msgType: String?): Boolean
    @Throws(Exception::class)
    fun dispatch(matchedMsgType: String?, json: String?)
}
