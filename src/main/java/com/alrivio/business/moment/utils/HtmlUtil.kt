/*
 * Turns stored HTML moment text into text for display. fromHtml2 returns styled spans, while
 * convertUrlSpansToMarkdown flattens every link into [label](url) text. As a side effect,
 * convertUrlSpansToMarkdown also switches the ExpandableTextView's self mode and colour, depending
 * on whether any link was found.
 */
package com.alrivio.business.moment.utils

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.URLSpan
import com.ctetin.expandabletextviewlibrary.ExpandableTextView

object HtmlUtil {
    fun fromHtml2(content: String?): CharSequence? {
        if (TextUtils.isEmpty(content)) {
            return ""
        }
        // From API 24 the compact mode is used, which separates block elements with single
        // newlines; older versions fall back to the one-argument call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(content)
        }
    }

    fun convertUrlSpansToMarkdown(
        momentContent: String?,
        textContent: ExpandableTextView,
    ): String {
        if (momentContent == null || momentContent.isEmpty()) {
            return ""
        }

        // The legacy one-argument parse is used here on every API level, so spacing can differ
        // from fromHtml2.
        val text: CharSequence = Html.fromHtml(momentContent)
        val spannableString = SpannableStringBuilder(text)
        val urlSpans = spannableString.getSpans(
            0, text.length, URLSpan::class.java
        )
        if (urlSpans.isNotEmpty()) {
            val builder = StringBuilder()
            var last = 0
            // Sorting by start keeps last moving forward, so each gap subSequence(last, start) is
            // valid; for example "a <a href='u'>b</a> c" becomes "a [b](u) c".
            for (span in urlSpans.sortedBy { spannableString.getSpanStart(it) }) {
                val start = spannableString.getSpanStart(span)
                val end = spannableString.getSpanEnd(span)
                builder.append(text.subSequence(last, start).toString())
                builder.append("[")
                builder.append(text.subSequence(start, end).toString())
                builder.append("]")
                builder.append("(")
                builder.append(span.url)
                builder.append(")")
                last = end
            }
            // Appends the plain text after the final link.
            builder.append(text.subSequence(last, text.length).toString())
            textContent.setNeedSelf(true)
            textContent.setSelfTextColor(Color.parseColor("#F7B500"))
            return builder.toString()
        }
        // With no links the original HTML string is returned unparsed, so any tags in it stay in
        // the result.
        textContent.setNeedSelf(false)
        textContent.setSelfTextColor(Color.parseColor("#303030"))
        return momentContent
    }
}
