/*
 * Shows a sentence template in which each "{}" is replaced, in order, by the name of one Href, and
 * makes each inserted name a clickable span. setTemplate posts to the view's queue, stores the
 * template and calls reCompile. reCompile does the replacement and builds the spans on a single
 * background thread, then hands the finished SpannableStringBuilder, wrapped in a TextApplier, to
 * ThreadUtils to set the text. A tap on a span passes the listener the stored Href copy, whose
 * indices are its range in the displayed text.
 */
package com.alrivio.core.uikit.view

import app.queue.ThreadUtils

import app.uikit.CircleProgressAttrs
import app.uikit.DialogAnimStyles
import app.uikit.UiKitLogs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

import java.io.Serializable
import java.util.concurrent.ExecutorService

/**
 * 创建一个可以动态线程定义跳转规则的文本视图。
 */
class UiKitHrefTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Equality covers every field, including the mutable indices.
     */
    data class Href(
        /**
         * 名称
         */
        val name: String,

        /**
         * 跳转地址。
         */
        val link: String,

        /**
         * 此术语在模板中的起始位置，从0开始。
         */
        var startIndex: Int = 0,

        /**
         * 此术语在模板中的结束位置。
         */
        var endIndex: Int = 0,
    ) : Serializable

    /**
     * Internal so TextApplier can log under the same tag.
     */
    internal val TAG: String = UiKitHrefTextView::class.java.simpleName

    /**
     * 定义一个占位字符串，在模板中出现的位置即是当前术语在文本中出现的位置。
     */
    private val placeholder = "{}"

    /**
     * Term的集合
     */
    private val mHrefSet = linkedSetOf<Href>()

    /**
     * 传递进来的句子模板，动态生成要用此模板。
     */
    private var mTemplate: String = placeholder

    /**
     * Created on the first reCompile; one worker thread runs compiles one after another in the
     * order they were submitted.
     */
    private val executor: ExecutorService by lazy(ExecutorFactory)

    /**
     * 可以点击的术语颜色，默认为紫色。
     */
    @ColorInt
    var hrefColor = Color.parseColor("#B241FF")

    private val linkStyle: Int

    init {
        isClickable = true
        isFocusable = true

        // The link style resource id comes from the view's XML attributes, falling back to
        // DialogAnimStyles.defaultLinkStyle; the array is recycled right after reading.
        val a: TypedArray = context.obtainStyledAttributes(attrs, CircleProgressAttrs.hrefTextView)
        linkStyle = a.getResourceId(CircleProgressAttrs.hrefTextViewLinkStyle, DialogAnimStyles.defaultLinkStyle)
        a.recycle()
    }

    /**
     * 创建映射对应术语的跳转点击回调接口。
     */
    private fun createClickSpan(href: Href): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The listener is read at click time, so one set after the text was compiled still
                // receives clicks.
                mHrefClickListener?.invoke(href)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Read each time the span is drawn, not when it is created.
                ds.color = hrefColor
                ds.isUnderlineText = false
            }
        }
    }

    private var mHrefClickListener: ((term: Href) -> Unit)? = null

    /**
     * 设置一个可以动态回调的点击事件。
     */
    fun setOnHrefClickListener(listener: (term: Href) -> Unit) {
        mHrefClickListener = listener
    }

    /**
     * 动态重新编译内容，生成要显示的文本内容。
     */
    private fun reCompile(refs: Collection<Href>) {
        executor.execute {
            // Cleared on every compile so only ranges from the current template remain.
            mHrefSet.clear()
            var temp = mTemplate + ""

            for (href: Href in refs) {
                // Each search starts from the already-substituted text; for "Hi {}, see {}" with
                // names "Tom" and "Docs", the first range is 3 to 6, the text becomes "Hi Tom, see
                // {}", and the second range is 12 to 16.
                val startIndex = temp.indexOf(placeholder)
                val endIndex = startIndex + href.name.length
                synchronized(mHrefSet) {
                    href.startIndex = startIndex
                    href.endIndex = endIndex
                }
                // Once no placeholder is left, indexOf gives -1; that Href is not inserted, not
                // added to the set and gets no span.
                if (startIndex >= 0) {
                    temp = temp.replaceFirst(placeholder, href.name)
                    // A copy carrying the computed range is stored, and it is this copy that the
                    // click listener receives.
                    mHrefSet.add(href.copy(startIndex = startIndex, endIndex = endIndex))
                    UiKitLogs.logger.verbose(
                        TAG, "reCompile :: template = $temp, index = [$startIndex, " + "$endIndex], term = $href"
                    )
                }
            }

            val builder = SpannableStringBuilder(temp)

            for (term: Href in mHrefSet) {
                val clickSpan = createClickSpan(term)
                // endIndex is exclusive, so the span covers exactly the inserted name.
                builder.setSpan(clickSpan, term.startIndex, term.endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }

            ThreadUtils.runOnMainDelayedWithDefaults(block = TextApplier(this, builder))
        }
    }

    /**
     * 设置要填充的行文本内容。
     * 例如要显示：<code>"欢迎你 xxx, 本APP目前支持 H5, Android, iOS, 微信公众号等多个平台."</code>， 但是部分术语要显示单独的样式。
     * 这时可以把文本模板内容定义成：`"欢迎你 {}, 本APP目前支持 {}, {}, {}, {} 等多个平台."`, 可以通过多次出现 [placeholder] 即可。
     * 按照模板上出现的顺序一次性传递列表用以后续展示具体每个 [Href] 要展示的文本具体内容。
     *
     * @param template 文本模板。
     * @param href 可以多个位置需要单独显示的文本内容。
     */
    fun setTemplate(template: String, vararg href: Href) {
        // Posting puts the template change on the view's message queue, so calls made one after
        // another are compiled in that same order.
        post {
            mTemplate = template
            reCompile(href.toList())
        }
    }
}
