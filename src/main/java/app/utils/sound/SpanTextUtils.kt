/*
 * Builds styled text for money amounts, using a coin drawable shown through an ImageSpan and an
 * amount colored with spans. buildMoneySpan appends a new line holding the icon and the amount
 * under optional leading text. highlightMatch colors the first occurrence of a substring and turns
 * the character just before it into the icon. Sizes are given in dp through dpToPx, and the
 * default color is "#FFFF5D".
 */
package app.utils.sound

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.util5.dpToPx
import com.velneto.game.mining.MiningDrawables

object SpanTextUtils {

    fun buildMoneySpan(context: Context?, preText: String?, money: String?, moneyColor: Int = Color.parseColor("#FFFF5D")): CharSequence {
        val builder = SpannableStringBuilder()
        if (null != preText) {
            builder.append(preText)
        }

        if (null != money) {
            builder.append("\n")
            // With a null context or a missing drawable, an empty BitmapDrawable with the same
            // bounds keeps the slot but draws nothing.
            val moneyIcon = (context?.getDrawable(
                MiningDrawables.MONEY_ICON) ?: BitmapDrawable()).apply {
                setBounds(0, 0, dpToPx(24), dpToPx(26))
            }
            builder.append(" ")
            // The ImageSpan covers only the space just appended; with preText "Win" the text is
            // "Win\n " and the span covers 4..5.
            builder.setSpan(ImageSpan(moneyIcon, ImageSpan.ALIGN_BOTTOM), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            builder.append(" ")
            // The second space separates icon and amount; continuing the example, money "100" is
            // colored and sized over 6..9.
            val moneyStart = builder.length
            builder.append(money)
            builder.setSpan(ForegroundColorSpan(moneyColor), moneyStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(dpToPx(20)), moneyStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return builder
    }

    fun highlightMatch(
        context: Context,
        sourceText: String,
        matchText: String,
        moneyColor: Int = Color.parseColor("#FFFF5D")
    ): CharSequence {
        val spannableString = SpannableString(sourceText)
        // Only the first occurrence is highlighted.
        val startIndex = sourceText.indexOf(matchText)
        val endIndex = startIndex + matchText.length
        if (startIndex == -1) return spannableString
        // 高亮匹配部分
        spannableString.setSpan(
            ForegroundColorSpan(moneyColor),
            startIndex, endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 添加金币图标
        val moneyIcon = ContextCompat.getDrawable(
            context, MiningDrawables.MONEY_ICON
        )?.apply {
            setBounds(0, 0, dpToPx(24), dpToPx(26))
        }
        // The icon replaces the character just before the match, so sourceText needs a placeholder
        // there; in "Get x100" matching "100", the 'x' at 4 becomes the icon and 5..8 is colored,
        // while a match at index 0 gets no icon.
        if (startIndex > 0) {
            spannableString.setSpan(
                ImageSpan(moneyIcon!!, ImageSpan.ALIGN_BOTTOM),
                startIndex - 1, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
