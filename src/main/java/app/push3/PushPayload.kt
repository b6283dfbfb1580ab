/*
 * Wraps a push's raw JSON string, its parsed PushMessage and its identifiers; instances come only
 * from Factory.create.
 */
package app.push3

import app.text.isNullish
import app.util5.JsonUtils
import com.alrivio.base.fcmpush.bean.PushMessage

class PushPayload private constructor(
    var raw: String?,
    var message: PushMessage?,
    var info: PushInfo,
) {
    /**
     * Prints the identifiers and raw text but not the parsed message.
     */
    override fun toString(): String {
        return "PushMessage(info = $info, raw = $raw)"
    }

    companion object Factory {
        fun create(
            data: String?,
            messageId: String?,
            taskId: String?
        ): PushPayload {
            return PushPayload(
                raw = data,
                message = (if (data.isNullish) null else data)?.let { JsonUtils.fromJson(it, PushMessage::class.java) },
                info = PushInfo(messageId = messageId.orEmpty(), taskId = taskId.orEmpty())
            )
        }
    }
}
