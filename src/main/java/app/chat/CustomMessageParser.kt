/*
 * Turns websocket response payloads into IMCustomMsg objects and parses their extras JSON into a
 * given class. Both steps run on a background scheduler and hand the result to a callback on the
 * Android main thread. handleCustomMessage uses toCustomMessage for decoding, and parseExtras
 * takes the message it produced.
 */
package app.chat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoSchedulers
import android.annotation.SuppressLint
import app.log2.LogFacade
import app.util5.JsonUtils
import com.cydanix.msg.msg_common.bean.IMCustomMsg
import com.alrivio.core.wss.bean.WssResponseMessage

object CustomMessageParser {
    private val TAG = CustomMessageParser::class.java.simpleName

    @SuppressLint("CheckResult")
    fun handleCustomMessage(message: WssResponseMessage, actionUi: (IMCustomMsg?) -> Unit) {
        // A null result emits nothing, so actionUi is not called for payloads that fail to decode.
        Observable.create<IMCustomMsg> {
            try {
                val customMsg = message.toCustomMessage()

                if (customMsg != null) {
                    it.onNext(customMsg)
                }

                it.onComplete()

                LogFacade.info(TAG, "wss doCustomMessage ::\ncustomMsg = $customMsg")

            } catch (e: Exception) {
                e.printStackTrace()

                LogFacade.wtf(TAG, "wss doCustomMessage error::${e.message}")
            }
        }.subscribeOn(IoSchedulers.background()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            actionUi(it)
        }
    }

    @SuppressLint("CheckResult")
    fun <T : Any> parseExtras(customMsg: IMCustomMsg?, type: Class<T>, extrasCallback: (T) -> Unit) {
        Observable.create<T> {

            try {
                // A null message passes null content to the JSON parser; the callback runs only
                // when parsing yields an object.
                val extras = JsonUtils.fromJson(customMsg?.extras_content, type)

                if (extras != null) {
                    it.onNext(extras)
                }

                it.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.subscribeOn(IoSchedulers.background()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            extrasCallback(it)
        }
    }

    fun WssResponseMessage.toCustomMessage(): IMCustomMsg? {
        try {
            // Byte arrays are read as UTF-8 text, and any other payload is first serialized to
            // JSON, then parsed as IMCustomMsg.
            val data = (this.data.takeIf { it is ByteArray })?.let { String(it as ByteArray) } ?: JsonUtils.toJson(this.data)
            val cus = JsonUtils.fromJson(data, IMCustomMsg::class.java)

            LogFacade.info(TAG, "wssMsgToCustom :: cus = ${JsonUtils.toJson(cus)}")
            return cus
        } catch (e: Exception) {
            e.printStackTrace()

            LogFacade.error(TAG, "msgToCustom:${e.message}")
        }

        return null
    }
}
