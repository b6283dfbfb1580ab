/*
 * Holds one push's message and task identifiers, empty strings when absent.
 */
package app.push3

data class PushInfo(
    val messageId: String = "",
    val taskId: String = "",
) {
    override fun toString(): String {
        return "PushInfo(messageId = $messageId, taskId = $taskId)"
    }
}
