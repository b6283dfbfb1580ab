/*
 * Counts how many characters of a text fit within a maximum, giving the index at which the text
 * can be cut. Each UTF-16 char counts as one. E.g. "hello" with 3 gives 3, with 10 gives 5, and
 * with 0 or less gives 0.
 */
package app.common2

import android.text.TextUtils

object TextLimiter {
    // 统计文字内容多少字, 目的是能找到最大字数对应的String的index
    @JvmStatic
    fun countWordsUpTo(text: String?, maxWordsCount: Int): Int {
        var count = 0
        var wordCount = 0
        if (TextUtils.isEmpty(text)) {
            return 0
        }
        text?.let {
            for (i in it.indices) {
                val c = text[i]
                ++wordCount
                if (wordCount > maxWordsCount) {
                    break
                }
                count++
            }
        }
        return count
    }
}
