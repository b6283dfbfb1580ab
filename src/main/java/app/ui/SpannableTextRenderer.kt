/*
 * Builds spannable text for a TextView by replacing placeholder keys in a template with plain,
 * colored or clickable text and with inline images. renderWithImages is the asynchronous path: it
 * tags the view, renders once with resource drawables and transparent blanks for URL images, then
 * loads each URL through ImageLoader and renders again through applySpans once every load has
 * called back. Both renders compare the view's tag with the render's tag, so a view rebound to
 * another tag is not overwritten by a stale render. The other functions build and set their text
 * synchronously, and every function prints exceptions instead of throwing them.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import app.text.span.TextStyleSpan
import app.image2.ImageLoader
import app.textspan.AutoHeightImageSpan

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alrivio.core.common.data.member.Member

/**
 * 富文本渲染器
 * 用于在 TextView 中渲染带图片、可点击、变色的文本
 */
object SpannableTextRenderer {
    
    /**
     * 渲染带图片的富文本
     * @param context 上下文
     * @param template 文本内容，使用占位符，如 "我是文字[emoji]我是文字"
     * @param imageMap 图片映射 Map<占位符, RichImageSpanItem>
     * @param textMap 文字映射 Map<占位符, 替换文字>
     * @param colorMap 变色映射 Map<占位符, 颜色值>
     * @param tag 视图标记，异步加载回调时用于校验 TextView 是否仍对应本次渲染
     * @param textView 目标 TextView
     */
    fun renderWithImages(
        context: Context,
        template: String,
        imageMap: Map<String, RichImageSpanItem>,
        textMap: Map<String, String>,
        colorMap: Map<String, String>,
        tag: Any?,
        textView: TextView
    ) {
        try {
            // Shared by every image callback below: it starts with the resource drawables and
            // gains each loaded bitmap under its placeholder key.
            val imageSpanResult = mutableMapOf<String, Drawable>()
            
            // 首先填充所有无网络图片（drawableRes）
            textView.tag = tag
            // The tag was set just above, so the initial applySpans call passes its tag check. An
            // item with a drawableRes is sized to width by height now, and a null drawable leaves
            // its placeholder out of the map.
            imageMap.forEach { (placeholder, imageItem) ->
                if (imageItem.drawableRes != null) {
                    val drawable = ContextCompat.getDrawable(context, imageItem.drawableRes!!)
                    drawable?.setBounds(0, 0, imageItem.width, imageItem.height)
                    drawable?.let { imageSpanResult[placeholder] = it }
                }
            }
            
            // 为所有有网络图片的占位符设置默认空白图片
            val defaultImageMap = imageMap.filter { it.value.imageUrl != null }.mapValues { (_, imageItem) ->
                // 创建空白Drawable作为默认值
                GradientDrawable().apply {
                    // setSize gives the blank an intrinsic size and setBounds sizes it for
                    // drawing, so the placeholder takes the image's space before the bitmap
                    // arrives.
                    shape = GradientDrawable.RECTANGLE
                    setSize(imageItem.width, imageItem.height)
                    setColor(Color.TRANSPARENT)
                    setBounds(0, 0, imageItem.width, imageItem.height)
                }
            }
            
            // 首次设置文本（包含已加载的图片和默认空白图片）
            applySpans(context, template, imageSpanResult + defaultImageMap, textMap, colorMap, tag, textView, "initial")
            
            // 统计需要加载的网络图片数量
            val networkImages = imageMap.filter { it.value.imageUrl != null }
            // Each URL item counts as one expected callback, and a callback with a null bitmap
            // still counts. With no URL items the loop never runs and only the initial render
            // happens.
            val totalNetworkImages = networkImages.size
            // Changed only inside callbacks. A callback that finds a different tag returns without
            // counting, so the final render never happens for a superseded render.
            var loadedCount = 0
            
            // 加载网络图片，加载完成后更新
            networkImages.forEach { (placeholder, imageItem) ->
                imageItem.imageUrl?.let { imageUrl ->
                    ImageLoader.loadUrlWithCallbackWithDefaults(
                        context = context,
                        url = imageUrl,
                        targetWidth = imageItem.width,
                        targetHeight = imageItem.height,
                        isCircle = imageItem.circle,
                        callback = { bitmap ->
                            // 检查 textView 当前 tag
                            if (textView.tag == tag) {
                                // A null bitmap leaves the transparent blank in place for this
                                // placeholder.
                                bitmap?.let {
                                    // The bitmap is stored under the same key as its blank. In
                                    // defaultImageMap + imageSpanResult the right-hand map wins on
                                    // equal keys, so it replaces the blank.
                                    imageSpanResult[placeholder] = BitmapDrawable(context.resources, it).apply {
                                        setBounds(0, 0, imageItem.width, imageItem.height)
                                    }
                                }
                                loadedCount++
                                // 所有图片加载完成后，更新一次文本
                                if (loadedCount == totalNetworkImages) {
                                    // Runs only once, after every network image has called back.
                                    // The map here holds the drawableRes images and the loaded
                                    // bitmaps, with blank placeholders for images that failed.
                                    applySpans(context, template, defaultImageMap + imageSpanResult, textMap, colorMap, tag, textView, "1")
                                }
                            }
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception stops this render and is only printed, so the view keeps whatever text
            // it had.
            e.printStackTrace()
        }
    }
    
    /**
     * 应用Span并设置文本
     * @param context 上下文
     * @param template 原始文本
     * @param imageMap 已处理的图片映射
     * @param textMap 文字映射
     * @param colorMap 变色映射
     * @param tag 视图标记，与 TextView 当前 tag 一致时才设置文本
     * @param textView 目标 TextView
     * @param from 调用来源标识
     */
    fun applySpans(
        context: Context,
        template: String,
        imageMap: Map<String, Drawable>,
        textMap: Map<String, String>,
        colorMap: Map<String, String>,
        tag: Any?,
        textView: TextView,
        from: String
    ) {
        try {
            // A builder is used because each text replacement changes the length, and later
            // searches must run on the updated text.
            val spannableString = SpannableStringBuilder(template)
            
            // 处理文字包含
            textMap.forEach { (key, value) ->
                val index = spannableString.indexOf(key)
                // Only the first occurrence of each text key is replaced. The color span covers
                // the inserted value, so key "[n]" at index 4 replaced by "Tom" gets a span from 4
                // to 7. An unparsable color makes parseColor throw, which aborts the whole render.
                if (index != -1) {
                    spannableString.replace(index, key.length + index, value)
                    // 处理文字颜色
                    colorMap[key]?.let { colorHex ->
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor(colorHex)),
                            index,
                            index + value.length,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            
            // 处理图片包含
            imageMap.forEach { (key, imageSpan) ->
                var currentIndex = spannableString.indexOf(key)
                // Unlike text keys, every occurrence of an image key gets a span. The placeholder
                // characters stay in the text and the span draws the drawable in their place.
                // Searching again from currentIndex + key.length moves past the match just
                // handled.
                while (currentIndex != -1) {
                    // A new span object is made for each occurrence, because setting an already
                    // attached span again only moves it to the new range.
                    val imageSpan2 = AutoHeightImageSpan(
                        imageSpan,
                        true
                    )
                                        
                    spannableString.setSpan(
                        imageSpan2,
                        currentIndex,
                        currentIndex + key.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    currentIndex = spannableString.indexOf(key, currentIndex + key.length)
                }
            }
            // The text is set only while the view still carries this render's tag; otherwise the
            // built text is dropped.
            if (textView.tag == tag) {
                textView.text = spannableString
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 设置带图片的文本（DrawableRes版本）
     * @param context 上下文
     * @param textView 目标 TextView
     * @param template 文本内容，使用占位符，如 "我是文字[emoji]我是文字"
     * @param imageMap 图片资源ID映射 Map<占位符, Pair<图片资源ID, 图片大小>>
     */
    fun setImageSpans(
        context: Context,
        textView: TextView,
        template: String,
        imageMap: Map<String, Pair<Int, IntSize>>,
    ) {
        try {
            val spannableString = SpannableStringBuilder(template)
            // Only the first occurrence of each key gets an image, and the key text stays in place
            // under the span. An absent key gives start -1 and no span, though its drawable is
            // still fetched.
            imageMap.forEach { (key, imageArgs) ->
                val imageResId = imageArgs.first
                val imageSize = imageArgs.second
                val start = spannableString.indexOf(key)
                val end = start + key.length
                val drawable = ContextCompat.getDrawable(context, imageResId)
                drawable?.let {
                    val imageHeight = imageSize.height
                    val imageWidth = imageSize.width
                    it.setBounds(0, 0, imageWidth, imageHeight)
                    val imageSpan = AutoHeightImageSpan(it, true)
                    if (start != -1) {
                        spannableString.setSpan(imageSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // No tag check here: the text is set as soon as it is built.
            textView.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 设置指定文字为变色样式（颜色值版本）
     * @param context 上下文
     * @param template 原始文本
     * @param textMap 需要替换的文字映射 Map<占位符, 替换文字>
     * @param colorMap 变色映射 Map<文字Key, 颜色值>
     * @param textView 目标 TextView
     */
    fun setColoredText(
        context: Context,
        template: String,
        textMap: Map<String, String>,
        colorMap: Map<String, String>,
        textView: TextView,
    ) {
        try {
            val spannableString = SpannableStringBuilder(template)
            
            // 处理文字包含
            textMap.forEach { (key, value) ->
                val index = spannableString.indexOf(key)
                // As in applySpans, only the first occurrence of each key is replaced, and only
                // keys with a color get a span.
                if (index != -1) {
                    spannableString.replace(index, key.length + index, value)
                    colorMap[key]?.let { colorHex ->
                        val clickableSpan = ColorClickSpan(Color.parseColor(colorHex))
                        spannableString.setSpan(
                            clickableSpan,
                            index,
                            index + value.length,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            textView.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 设置指定文字为可点击的成员昵称（颜色值版本）
     * @param context 上下文
     * @param template 原始文本
     * @param textMap 替换内容Map<占位符,成员>
     * @param colorMap 变色映射 Map<文字Key, 颜色值>
     * @param textView 目标 TextView
     * @param onClickListener 昵称点击回调
     */
    fun setClickableMembers(
        context: Context,
        template: String,
        textMap: Map<String, Member>,
        colorMap: Map<String, String>,
        textView: TextView,
        onClickListener: ((Member)->Unit)?
    ) {
        try {
            val spannableString = SpannableStringBuilder(template)
            
            // 处理文字包含
            textMap.forEach { (key, value) ->
                val index = spannableString.indexOf(key)
                // The nickname replaces the first occurrence of the key. A key without a color
                // entry still gets the nickname but no click span.
                if (index != -1) {
                    spannableString.replace(index, key.length + index, value.nickname)
                    colorMap[key]?.let { colorHex ->
                        val clickableSpan =
                            MemberClickSpan(onClickListener,value,Color.parseColor(colorHex))
                        
                        // The span covers the inserted nickname, so a key at index 3 replaced by
                        // "Ann" gets a span from 3 to 6.
                        spannableString.setSpan(
                            clickableSpan,
                            index,
                            index + (value.nickname?.length?: 0),
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // LinkMovementMethod routes taps on the text to clickable spans, so a tap on a
            // nickname can reach MemberClickSpan.onClick.
            textView.movementMethod=LinkMovementMethod.getInstance()
            textView.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    
    /**
     * 高亮显示文本
     * @param textView 目标 TextView
     * @param str 原始文本
     * @param targetStr 需要高亮的关键文字
     * @param targetColor 高亮颜色
     */
    fun highlightText(
        textView: TextView,
        str: String,
        targetStr: String,
        @ColorInt targetColor:Int
    ) {
        try {
            val spannableString = SpannableString(str)
            // Only the first occurrence of targetStr is colored. With no match the plain text is
            // still set, without a span.
            val index = str.indexOf(targetStr)
            if (index != -1) {
                val colorSpan = ForegroundColorSpan(targetColor)
                spannableString.setSpan(
                    colorSpan,
                    index,
                    index + targetStr.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Span used by setColoredText whose click does nothing except report the view to the analytics
     * tracker.
     */
    class ColorClickSpan(color:Int): TextStyleSpan(color){
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
    /**
     * Keeps the member that was inserted into the text, so a tap passes it to the listener and
     * then reports the view to analytics. With a null listener only the tracking runs.
     */
    class MemberClickSpan(val onClickListener:((Member)->Unit)?,
                          val member: Member,@ColorInt color:Int): TextStyleSpan(color){
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            onClickListener?.invoke(member)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
}
