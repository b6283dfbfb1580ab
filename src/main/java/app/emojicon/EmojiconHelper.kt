package app.emojicon

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager

/**
 * Puts the app's own emojis into text: every "[key]" tag of a loaded custom emoji (see
 * UiKitEmojiResManager) within the given range becomes its image, emojiSize pixels high, aligned
 * as given. Unicode emojis are left to the system font. Tags of emojis that are not loaded stay
 * as text.
 */
object EmojiconHelper {

    /**
     * @param start first index to look at
     * @param length how many characters to look at; -1 (or past the end) means to the end
     * @param view the text view showing the text (kept for callers that redraw it; unused here)
     */
    /** [applyEmojicon] over the whole text (the edit fields' form). */
    @JvmStatic
    fun applyEmojicon(
        context: Context,
        text: Spannable,
        emojiSize: Int,
        alignment: Int,
        textSize: Int,
        useSystemDefault: Boolean,
        view: View?
    ) = applyEmojicon(context, text, emojiSize, alignment, textSize, 0, -1, useSystemDefault, view)

    @JvmStatic
    @JvmOverloads
    fun applyEmojicon(
        context: Context,
        text: Spannable,
        emojiSize: Int,
        alignment: Int,
        textSize: Int,
        start: Int,
        length: Int,
        useSystemDefault: Boolean,
        view: View? = null
    ) {
        val from = start.coerceIn(0, text.length)
        val end = if (length < 0 || from + length > text.length) text.length else from + length
        // Spans set before (on a reused text) are dropped first, so a tag is never drawn twice.
        text.getSpans(from, end, EmojiImageSpan::class.java).forEach { text.removeSpan(it) }
        val size = if (emojiSize > 0) emojiSize else textSize
        var i = from
        while (i < end) {
            if (text[i] == '[') {
                val close = text.indexOf(']', i + 1)
                if (close in (i + 1) until end) {
                    val emoji = UiKitEmojiResManager.parseEmoji(text.substring(i, close + 1))
                    val bitmap = emoji?.bitmap()
                    if (bitmap != null && size > 0) {
                        val drawable = BitmapDrawable(context.resources, bitmap)
                        val width = if (bitmap.height > 0) size * bitmap.width / bitmap.height else size
                        drawable.setBounds(0, 0, width, size)
                        val align = if (alignment == DynamicDrawableSpan.ALIGN_BOTTOM) DynamicDrawableSpan.ALIGN_BOTTOM else DynamicDrawableSpan.ALIGN_BASELINE
                        text.setSpan(EmojiImageSpan(drawable, align), i, close + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        i = close + 1
                        continue
                    }
                }
            }
            i++
        }
    }

    /** The span of one app emoji (so that a new pass can find and replace the old ones). */
    class EmojiImageSpan(drawable: BitmapDrawable, alignment: Int) : ImageSpan(drawable, alignment)
}
