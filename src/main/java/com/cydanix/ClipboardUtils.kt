/*
 * Writes plain text to the system clipboard and reads it back. Each call looks up the
 * ClipboardManager from the given Context, and does nothing or returns null when the context is
 * null or the service is not a ClipboardManager.
 */
package com.cydanix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    /**
     * 写入空文本
     */
    fun copyToClipboard(context: Context?, label: String? = "close_friend_invite_code") {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(label, "")
        clipboard?.setPrimaryClip(clip)
    }

    fun copyToClipboard(context: Context?, value: String, label: String? = "close_friend_invite_code") {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(label, value)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * @param context 上下文
     * @return 复制到的 text
     */
    fun getClipboardText(context: Context?): String? {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = clipboard?.primaryClip
        // Only the first item of the primary clip is read, and a missing clip or an item without
        // text gives null.
        return clip?.getItemAt(0)?.text?.toString()
    }
}
