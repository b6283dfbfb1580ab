/*
 * Encrypts and decrypts IM message text with CipherKeys in MEMBER mode, marking encrypted
 * message-bean content with a trailing "_agju" suffix. Decryption recognises content by that
 * suffix; message beans are also decrypted when their encryption_type is in encryptedTypes. A
 * successful decrypt stores the plain text and resets the type to UNKNOW, while a failed one
 * leaves the data unchanged. encryptContent returns ciphertext without the suffix.
 */
package app.badge2

import app.util5.CipherKeys
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import data.EncryptionType

/**
 * IM 消息内容加解密工具。
 */
object MsgContentCrypto {

    /** 内容无 `_agju` 后缀时，按这些加密类型解密 */
    var encryptedTypes: Set<String> = setOf("A")

    /**
     * 文本内容加密。
     */
    fun encryptContent(content: String): String {
        val encrypted = CipherKeys.encrypt(content, CipherKeys.CodecMode.MEMBER)
        // A null or empty cipher result falls back to the plain input, so callers cannot tell from
        // the result whether encryption happened.
        return if (!encrypted.isNullOrEmpty()) encrypted else content
    }

    fun decryptContent(content: String): String? {
        if (content.endsWith("_agju")) {
            // Cuts at the first occurrence of the suffix, e.g. "abc_agju" gives "abc".
            val codeContent = content.substring(0, content.indexOf("_agju"))
            // When decryption fails, the original text is returned with its suffix still attached.
            return CipherKeys.decrypt(codeContent, CipherKeys.CodecMode.MEMBER) ?: content
        }
        return content
    }

    /**
     * 会话列表预览消息解密。
     */
    fun decryptPreview(data: ConversationBean) {
        val preview = data.msg_preview
        // Only the suffix marks preview text; encryptedTypes is not consulted here.
        if (preview != null && preview.endsWith("_agju")) {
            val codeContent = preview.substring(0, preview.indexOf("_agju"))
            val plainContent = CipherKeys.decrypt(codeContent, CipherKeys.CodecMode.MEMBER)
            if (plainContent != null) {
                data.msg_preview = plainContent
                data.encryption_type = EncryptionType.UNKNOW.name
            }
        }
    }

    /**
     * 单条消息内容解密。
     */
    fun decryptMsgBean(msgBean: MsgBean) {
        val content = msgBean.content ?: return
        if (content.endsWith("_agju")) {
            val codeContent = content.substring(0, content.indexOf("_agju"))
            val plainContent = CipherKeys.decrypt(codeContent, CipherKeys.CodecMode.MEMBER)
            if (plainContent != null) {
                msgBean.content = plainContent
                msgBean.encryption_type = EncryptionType.UNKNOW.name
            }
        } else if (encryptedTypes.contains(msgBean.encryption_type)) {
            val plainContent = CipherKeys.decrypt(content, CipherKeys.CodecMode.MEMBER)
            if (plainContent != null) {
                msgBean.content = plainContent
                msgBean.encryption_type = EncryptionType.UNKNOW.name
            }
        }
    }

    /**
     * 消息内容加密，结果内容追加 `_agju` 后缀。
     */
    fun encryptMsgBean(msgBean: MsgBean) {
        // The type becomes AES even when content is null or already suffixed; the suffix check
        // stops a repeat call from encrypting twice.
        msgBean.encryption_type = EncryptionType.AES.name
        val content = msgBean.content
        if (content != null && !content.endsWith("_agju")) {
            val encrypted = CipherKeys.encrypt(content, CipherKeys.CodecMode.MEMBER)
            if (!encrypted.isNullOrEmpty()) {
                msgBean.content = "${encrypted}_agju"
            }
        }
    }
}
