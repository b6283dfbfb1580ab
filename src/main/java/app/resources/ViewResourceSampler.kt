/*
 * Shrinks the drawables a view already holds. apply rescales the background of any view and the
 * image of an ImageView through OptimizedResources.sampleDrawable, and leaves TextView drawables
 * alone. The attribute scan only supplies resource ids for logging; scaling works from the view's
 * current drawables. Any exception is caught so the caller continues.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

class ViewResourceSampler(private val optimizedResources: OptimizedResources) {
    /**
     * 获取属性对应的资源ID
     */
    fun getResourceIdAttribute(attrs: AttributeSet, attributeName: String): Int {
        val count = attrs.attributeCount
        for (i in 0..<count) {
            if (attrs.getAttributeName(i) == attributeName) {
                val attrValue = attrs.getAttributeValue(i)
                // Only values of the form "@<decimal id>" parse, so "@2131230890" gives
                // 2131230890; a missing attribute, a theme reference or a non-numeric value
                // returns 0.
                if (attrValue != null && attrValue.startsWith("@")) {
                    try {
                        return attrValue.substring(1).toInt()
                    } catch (e: NumberFormatException) {
                        // 忽略解析错误
                    }
                }
            }
        }
        return 0
    }

    /**
     * 处理背景Drawable
     */
    fun applyBackground(
        view: View,
        context: Context?,
        attrs: AttributeSet
    ) {
        @DrawableRes val bgResId = getResourceIdAttribute(attrs, "background")
        val background = view.background
        // A view with no background is skipped. A BitmapDrawable background is replaced by a new
        // scaled one; other types come back unchanged and are set again.
        if (background != null) {
            val scaledDrawable = optimizedResources.sampleDrawable(background, bgResId)
            // 采样结果不为空时才设置
            if (scaledDrawable != null) {
                view.background = scaledDrawable
            }
        }
    }

    /**
     * 处理ImageView的src属性
     */
    fun applyImageSource(
        view: ImageView,
        context: Context?,
        attrs: AttributeSet
    ) {
        val srcResId = getResourceIdAttribute(attrs, "src")
        val drawable = view.drawable
        if (drawable != null) {
            val scaledDrawable = optimizedResources.sampleDrawable(drawable, srcResId)
            if (scaledDrawable != null) {
                view.setImageDrawable(scaledDrawable)
            }
        }
    }

    /**
     * TextView中的图标暂不处理
     */
    fun applyText(view: TextView, context: Context?, attrs: AttributeSet?) {
    }
    /**
     * 采样
     */
    fun apply(view: View, context: Context, attrs: AttributeSet) {
        try {
            // 处理背景属性
            applyBackground(view, context, attrs)
            // 处理ImageView的src属性
            if (view is ImageView) {
                applyImageSource(view, context, attrs)
            } else if (view is TextView) {
                // TextView中的图标暂不处理
                applyText(view, context, attrs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
