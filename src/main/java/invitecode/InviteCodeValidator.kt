/*
 * Pulls an invite code out of clipboard text: the text must start with the prefix, and the code is
 * its first LENGTH characters. hasInviteCode reads the clipboard and reports whether such a code
 * can be extracted.
 */
package invitecode

import android.content.Context
import android.text.TextUtils
import com.cydanix.ClipboardUtils

/**
 * 邀请码校验器
 * 负责从剪贴板中提取和验证邀请码格式
 */
object InviteCodeValidator {

    private const val PREFIX = "tt"
    private const val LENGTH = 10

    /**
     * 从剪贴板文本中提取邀请码
     * @param copyStr 剪贴板文本
     * @return 提取到的邀请码，如果不存在则返回 null
     */
    fun extractInviteCode(copyStr: String?): String? {
        if (copyStr.isNullOrEmpty()) {
            return null
        }

        if (!copyStr.startsWith(PREFIX)) {
            return null
        }

        // The text already starts with the prefix, so startIndex is 0; for "tt12345678xyz" the
        // code is "tt12345678", while "tt1234" is shorter than 10 characters and yields null.
        val startIndex = copyStr.indexOf(PREFIX)
        val endIndex = startIndex + LENGTH

        return if (copyStr.length >= endIndex) {
            copyStr.substring(startIndex, endIndex)
        } else {
            null
        }
    }

    /**
     * 检查剪贴板中是否有有效的邀请码
     * @param context Android Context
     * @return 是否有有效的邀请码
     */
    fun hasInviteCode(context: Context?): Boolean {
        val copyStr = ClipboardUtils.getClipboardText(context)
        val inviteCode = extractInviteCode(ClipboardUtils.getClipboardText(context))
        // 调试信息，未输出
        "isValidCode, checkHasCloseFriend copyStr =  $copyStr, getInviteCodeFromCopy = $inviteCode"

        val text = ClipboardUtils.getClipboardText(context) ?: return false
        val code = extractInviteCode(text) ?: return false

        return !TextUtils.isEmpty(code)
    }
}
