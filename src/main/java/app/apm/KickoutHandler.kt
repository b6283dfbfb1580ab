/*
 * Turns server "kicked offline" push messages into a ModerationEvent on the app event bus. Two
 * observers are registered as a pair with WssClient and apply the same rule. kickoutObserver
 * receives the raw WssResponseMessage and converts it through wssMsgToCustom. messageObserver is
 * chosen by msgType and parses the JSON it is given. Whether an event is posted depends on
 * AppState.isDebugMode, so for any given debug setting only one of the two message types has an
 * effect.
 */
package app.apm

import app.common2.AppState
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.im.MessageHandler
import app.log2.LogFacade
import app.messagelog.MessageLog
import app.queue.ThreadUtils
import app.util5.JsonUtils
import app.wss.EventCallback
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.alrivio.core.wss.bean.WssResponseMessage
import wss.WssClient

/**
 * 处理 APP_OFFLINE / APP_OFFLINE2 下线消息。
 * APP_OFFLINE 只在非调试模式下处理, APP_OFFLINE2 只在调试模式下处理。
 */
object KickoutHandler {

    private val TAG = KickoutHandler::class.java.simpleName

    private val KICKOUT_MSG_TYPE = "APP_OFFLINE"
    private val KICKOUT_MSG_TYPE_2 = "APP_OFFLINE2"

    private val kickoutObserver = object : EventCallback<WssResponseMessage> {

        override fun onEvent(t: WssResponseMessage) {
            // msg is null when conversion fails, so msgType is null and neither branch below runs.
            val msg = wssMsgToCustom(t)
            LogFacade.info(TAG, "kickoutObserver::msgType=${msg?.msgType}")

            when (msg?.msgType) {
                KICKOUT_MSG_TYPE -> {
                    if (!AppState.isDebugMode) {
                        // The event is posted from the UI thread, not from the thread that
                        // delivered the socket message.
                        ThreadUtils.runOnUiThread {
                            EventBusHelper.post(ModerationEvent(true, content = msg.content))
                        }
                    }
                }
                KICKOUT_MSG_TYPE_2 -> {
                    if (AppState.isDebugMode) {
                        ThreadUtils.runOnUiThread {
                            EventBusHelper.post(ModerationEvent(true, content = msg.content))
                        }
                    }
                }
            }
        }
    }

    /**
     * 按 msgType 匹配的分发通道, 与 kickoutObserver 一起注册.
     */
    private val messageObserver = object : MessageHandler {
        override fun getName(): String = TAG

        override fun matches(type: String?, msgType: String?): Boolean {
            // Only msgType is compared and the type argument is ignored, so both offline types
            // match whatever their outer type is.
            return msgType == KICKOUT_MSG_TYPE || msgType == KICKOUT_MSG_TYPE_2
        }

        override fun dispatch(matchedMsgType: String?, json: String?) {
            MessageLog.logWssMessage(
                "GlobalMsgLog",
                "WssInitializer",
                matchedMsgType,
                json
            )

            // The content is read through msg?.content, so a null parse result still posts the
            // event, only with null content.
            val msg = JsonUtils.fromJson(json, IMBean::class.java)

            when (matchedMsgType) {
                KICKOUT_MSG_TYPE -> {
                    if (!AppState.isDebugMode) {
                        ThreadUtils.runOnUiThread {
                            EventBusHelper.post(ModerationEvent(true, content = msg?.content))
                        }
                    }
                }
                KICKOUT_MSG_TYPE_2 -> {
                    if (AppState.isDebugMode) {
                        ThreadUtils.runOnUiThread {
                            EventBusHelper.post(ModerationEvent(true, content = msg?.content))
                        }
                    }
                }
            }
        }
    }

    fun register() {
        // 先移除, 避免重复注册
        WssClient.unregisterMessageObserver(kickoutObserver, messageObserver)
        WssClient.registerMessageObserver(kickoutObserver, messageObserver)
    }

    fun unregister() {
        WssClient.unregisterMessageObserver(kickoutObserver, messageObserver)
    }

    private fun wssMsgToCustom(message: WssResponseMessage): IMBean? {
        var custom: IMBean? = null
        try {
            // A ByteArray payload is decoded as UTF-8 text and any other payload is serialised to
            // JSON, so both paths reach the same IMBean parser.
            var msg = if (message.data is ByteArray) {
                String((message.data as ByteArray), Charsets.UTF_8)
            } else {
                JsonUtils.toJson(message.data)
            }

            custom = JsonUtils.fromJson(
                msg,
                IMBean::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Every exception is caught here and custom stays null, so callers get null rather
            // than an exception.
            LogFacade.error(TAG, "wssMsgToCustom:${e.message}")
        }
        return custom
    }
}
