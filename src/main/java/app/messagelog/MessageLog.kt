/*
 * Formats incoming WSS and push messages as framed text boxes and writes each box line as its own
 * Android info log entry. The public entries build a list of lines through the add helpers in a
 * fixed order, then pass the whole list to logLines, which tags every line with a log tag and the
 * message type. Before the JSON payload is split into detail rows by JsonUtils.splitJsonLines, it
 * goes through TextBoxUtils.unescape, and the raw text is kept if that call throws. The only
 * shared state read is the AppState.isFirstLaunch flag.
 */
package app.messagelog

import android.util.Log
import app.common2.AppState
import app.util5.JsonUtils
import app.util5.TextBoxUtils
import java.util.regex.Pattern

/**
 * Every public entry returns early when AppState.isFirstLaunch is true. Otherwise a message is
 * written as a framed box: top border, header, separator, details, end line, bottom border.
 */
object MessageLog {
    private val MSG_TYPE_PATTERN: Pattern = Pattern.compile("\"msgType\"\\s*:\\s*\"([^\"]+)\"")

    /**
     * A null msgType becomes "unknown" and a null json becomes the text "null" before delegating.
     * Any Throwable raised while building or writing the box is caught here and not passed to the
     * caller.
     */
    fun logWssMessage(logTag: String, printClass: String, msgType: String?, json: String?) {
        try {
            if (AppState.isFirstLaunch) {
                Log.i("MessageLog", "AppUtil.isPublish == true")
                return
            }
            logReceivedMessage("MessageLog", "WSS", logTag, printClass, msgType ?: "unknown", json ?: "null")
        } catch (e: Throwable) {
        }
    }

    fun logGlobalMessage(msg: String) {
        if (AppState.isFirstLaunch) {
            return
        }
        // Written as a single plain line with no box framing.
        Log.i("MessageLog", "GlobalMsgLog OriginMsgLog LiveRoomMsgLog ConversationMsgLog $msg")
    }

    fun logOriginMessage(logTag: String, printClass: String, type: String?, msgType: String?, json: String?) {
        // Nothing is logged here.
        AppState.isFirstLaunch
    }

    fun logPushMessage(
            json: String,
            isClick: Boolean,
            intentType: String?,
            msgType: String = "",
            printClass: String = "",
            notifyId: String? = null
    ) {
        // Uses the same box layout as logReceivedMessage, with push-specific header and end rows.
        // Any failure inside is caught by the surrounding catch.
        try {
            if (AppState.isFirstLaunch) {
                return
            }
            val messageLines = ArrayList<String>()
            addStartLine(messageLines)
            val length = estimateBytes(json)
            val verb = if (isClick) "click" else "receive"

            // A null intentType or notifyId is appended as the text "null".
            val header = buildString {
                append("<-- ")
                append(verb)
                append(" Push intentType:")
                append(intentType)
                append(" msgType:")
                append(msgType)
                append("(")
                append(length)
                append(" bytes), PrintClassName:")
                append(printClass)
                append(", notifyId:")
                append(notifyId)
            }
            addPrefixedLine(messageLines, header)
            addSeparatorLine(messageLines)

            addPrefixedLine(
                    messageLines,
                    "<-- $verb message IntentType[$intentType], MsgType[$msgType] details:"
            )

            var normalized = json

            // If unescaping throws, normalized still holds the raw json, so the details are
            // printed anyway.
            runCatching {
                normalized = TextBoxUtils.unescape(normalized)
            }
            JsonUtils.splitJsonLines(normalized).forEach {
                addPrefixedLine(messageLines, it)
            }

            addPrefixedLine(
                    messageLines,
                    "<-- End Push Message IntentType[$intentType], MsgType:[$msgType] ($length bytes)"
            )
            addEndLine(messageLines)
            // logTag is empty, so each line is prefixed by a dash plus msgType. For example,
            // msgType "chat" gives "-chat".
            logLines(TAG = "PushLog", logTag = "", msgType = msgType, strList = messageLines)
        } catch (e: Throwable) {
        }
    }

    private fun logReceivedMessage(
            tag: String,
            provider: String,
            logTag: String,
            printClass: String,
            msgType: String,
            json: String,
            encodeMsgType: String? = null
    ) {
        // Repeats the guard already applied in logWssMessage.
        if (AppState.isFirstLaunch) {
            return
        }
        val lines = ArrayList<String>()
        addStartLine(lines)
        val byteLength = estimateBytes(json)
        // The type text is non-empty only for provider WSS with tag MessageOriginLog. From
        // logWssMessage the tag is "MessageLog", so it is empty there.
        val type = if (provider == "WSS" && tag == "MessageOriginLog") "WssResponseMessage.type:$encodeMsgType" else ""

        val header = buildString {
            append("<-- receive message[msgType:")
            append(msgType)
            append("](")
            append(byteLength)
            append(" bytes) from ")
            append(provider)
            append(" ")
            append(type)
            append(", ")
            append(logTag)
            append(", PrintClassName:")
            append(printClass)
        }
        addPrefixedLine(lines, header)
        addSeparatorLine(lines)
        addPrefixedLine(lines, "<-- receive message[$msgType] details:")

        var normalized = json

        runCatching {
            normalized = TextBoxUtils.unescape(normalized)
        }
        JsonUtils.splitJsonLines(normalized).forEach {
            addPrefixedLine(lines, it)
        }
        addPrefixedLine(lines, "<-- End Message ($byteLength bytes) from $provider")
        addEndLine(lines)
        logLines(tag, logTag, msgType, lines)
    }

    private fun addStartLine(messageLines: MutableList<String>) {
        messageLines.add(TextBoxUtils.topBorder())
    }

    /**
     * Every content row gets the same left border prefix, so header, details and end rows line up
     * inside the box.
     */
    private fun addPrefixedLine(messageLines: MutableList<String>, line: String) {
        messageLines.add(TextBoxUtils.leftBorderPrefix() + line)
    }

    private fun addSeparatorLine(messageLines: MutableList<String>) {
        messageLines.add(TextBoxUtils.separatorLine())
    }

    private fun addEndLine(messageLines: MutableList<String>) {
        messageLines.add(TextBoxUtils.bottomBorder())
    }

    /**
     * Each line becomes its own Log.i call, prefixed with logTag, a dash, msgType and three tabs,
     * so all rows of one box share the same prefix. A null msgType prints as "null".
     */
    private fun logLines(TAG: String, logTag: String, msgType: String?, strList: List<String>) {
        for (line in strList) {
            Log.i(TAG, "$logTag-$msgType\t\t\t$line")
        }
    }

    // Rough size figure shown in the log headers.
    private fun estimateBytes(str: String): Int {
        // For example, a 10-character string gives 52 + 10 * 2 = 72.
        return 52 + str.length * 2
    }
}
