/*
 * Turns a remaining time in seconds into a localized countdown label and applies a matching text
 * color and background to a TextView. The single companion method picks one time bucket with a
 * `when`, builds the text from either a fixed string or a format string with a truncated unit
 * count, and styles it. The `isAlpha` flag chooses between two looks: green or grey text with the
 * `_s`/`_m` backgrounds, or white text with the `_s2`/`_m2` backgrounds. A null TextView makes
 * every call a no-op.
 */
package com.cydanix

import android.graphics.Color
import android.widget.TextView
import app.locale2.LocaleManager
import res2.R

class CountdownTextHelper {

    /**
     * The companion is named CountdownStyle, so callers can reach the method as
     * CountdownTextHelper.applyCountdownStyle or through that name.
     */
    companion object CountdownStyle {

        /**
         * 根据秒数设置文字和样式
         *
         * @param second    秒数
         * @param textView    需要设置的TextView
         * @param isAlpha    亮度
         */
        fun applyCountdownStyle(second: Int, textView: TextView?, isAlpha: Boolean = true) {
            // Green is used only for the two buckets under 30 minutes; every longer bucket uses
            // grey "#BDBDBD", and white replaces either one when isAlpha is false.
            val green = "#50E3C2"
            val white = "#FFFFFF"
            when {
                // The first two buckets differ only in their fixed string; neither shows a number,
                // and both use the `_s` backgrounds.
                second in 0..<5 * 60 -> {
                    textView?.text = LocaleManager.getString2(R.string.countdown_less_than_5min)
                    textView?.setTextColor(Color.parseColor(if (isAlpha) green else white))
                    textView?.setBackgroundResource(if (isAlpha) R.drawable.shape_countdown_s else R.drawable.shape_countdown_s2)
                }

                5 * 60 <= second && second < 30 * 60 -> {
                    textView?.text = LocaleManager.getString2(R.string.countdown_less_than_us)
                    textView?.setTextColor(Color.parseColor(if (isAlpha) green else white))
                    textView?.setBackgroundResource(if (isAlpha) R.drawable.shape_countdown_s else R.drawable.shape_countdown_s2)
                }

                // Minutes come from integer division and are truncated, so 2700 s gives 45 and
                // 3599 s gives 59.
                30 * 60 <= second && second < 3600 -> {
                    val minutes = second / 60
                    textView?.text = LocaleManager.getFormattedString(R.string.countdown_minute_format, minutes)
                    textView?.setTextColor(Color.parseColor(if (isAlpha) "#BDBDBD" else white))
                    textView?.setBackgroundResource(if (isAlpha) R.drawable.shape_countdown_m else R.drawable.shape_countdown_m2)
                }

                // Hours are truncated, so 5400 s (1.5 h) gives 1 and 86399 s gives 23.
                3600 <= second && second < 86400 -> {
                    val hours = second / 60 / 60
                    textView?.text = LocaleManager.getFormattedString(R.string.countdown_hour_format, hours)
                    textView?.setTextColor(Color.parseColor(if (isAlpha) "#BDBDBD" else white))
                    textView?.setBackgroundResource(if (isAlpha) R.drawable.shape_countdown_m else R.drawable.shape_countdown_m2)
                }

                // Days are truncated, so 172799 s gives 1 and the bucket tops out at 29.
                86400 <= second && second < 30 * 86400 -> {
                    val days = second / 60 / 60 / 24
                    textView?.text = LocaleManager.getFormattedString(R.string.countdown_day_format, days)
                    textView?.setTextColor(Color.parseColor(if (isAlpha) "#BDBDBD" else white))
                    textView?.setBackgroundResource(if (isAlpha) R.drawable.shape_countdown_m else R.drawable.shape_countdown_m2)
                }

                // A month is counted as 30 days (2592000 s), so 45 days (3888000 s) gives 1 and
                // the bucket ends before 180 days (15552000 s).
                30 * 86400 <= second && second < 180 * 86400 -> {
                    val months = second / 60 / 60 / 24 / 30
                    textView?.text = LocaleManager.getFormattedString(R.string.countdown_month_format, months)
                    textView?.setTextColor(Color.parseColor(if (isAlpha) "#BDBDBD" else white))
                    textView?.setBackgroundResource(if (isAlpha) R.drawable.shape_countdown_m else R.drawable.shape_countdown_m2)
                }

                else -> {
                    // Negative seconds and values of 180 days or more both land here and get the
                    // same fixed text.
                    textView?.text = LocaleManager.getString2(R.string.countdown_over_month)
                    textView?.setTextColor(Color.parseColor(if (isAlpha) "#BDBDBD" else white))
                    textView?.setBackgroundResource(if (isAlpha) R.drawable.shape_countdown_m else R.drawable.shape_countdown_m2)
                }
            }
        }
    }
}
