/*
 * Builds the one-line preview text for a chat message, tells whether a message type can be
 * previewed, and checks external storage.
 */
package app.chat

import android.os.Environment
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import com.cydanix.msg.msg_api.manager.ImageUrlHelper
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

object MessagePreview {

    /**
     * Checks run in a fixed order, so a message with audio previews as audio even if it also has
     * an image or text, and a null message gives an empty string.
     */
    fun getPreviewText(msg: MsgBeanImpl?): String {
        return if (msg?.audio != null) {
            "[${LocaleManager.getString2(StringResIds.AUDIO_PLACEHOLDER)}]"
        } else if (msg?.image != null) {
            val provider = ImageUrlHelper.instance
            // GIF-style image URLs get their own placeholder, separate from ordinary images.
            if (provider.isGifOrWeshineUrl(msg.image?.getUrl())) {
                "[${LocaleManager.getString2(StringResIds.IMAGE_GIF_PLACEHOLDER)}]"
            } else {
                "[${LocaleManager.getString2(StringResIds.IMAGE_PLACEHOLDER)}]"
            }
        } else if (msg?.text != null) {
            msg.text?.content ?: ""
        } else if (msg?.inviteIntimacyFriendMsg != null) {
            msg.msgPreview
        } else if (msg?.isSilverTransferMsg() == true) {
            msg.msgPreview
        } else ""
    }

    fun isPreviewableMsgType(msg: MsgBeanImpl?): Boolean {
        // Only these three type names count as previewable, and a null message or type gives
        // false.
        return when (msg?.msgType) {
            "AudioDef" -> true
            "TextDef" -> true
            "ImageDef" -> true
            else -> false
        }
    }

    fun isExternalStorageMounted(): Boolean {
        val mounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        // Besides returning the state, this shows a toast when storage is not mounted.
        if (!mounted) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.STORAGE_NOT_MOUNTED).toString())
        }
        return mounted
    }
}
