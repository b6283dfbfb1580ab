/*
 * Applies text, size, weight, text color and background from a configuration entry, fetched by key
 * from UIConfigureManager, onto an AppCompatTextView. configure(key) stores the entry in
 * mConfigureTextInfo and writes each usable field through the super setters. The overridden
 * setters check the same entry on every call and drop a caller's size, typeface, text color or
 * background whenever the matching field is configured, so configured style wins over layout
 * attributes or later code. Text itself is not guarded and can still be replaced. Until configure
 * is called, every setter passes straight through.
 */
package com.alrivio.core.uikit.view.configure_ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.log2.LogFacade
import com.alrivio.core.uikit.view.configure_ui.UIConfigureManager
import com.alrivio.core.uikit.view.configure_ui.bean.ConfigureTextInfo

/**
 * UI配置之文案
 *
 * <pre>
 *    bgcolor              背景颜色
 *    fontSize             文字大小很多业务方存放在"sp"这个维度
 *    color                字体颜色
 *    bold                 是否加粗  1-是 / 2-否
 *    content              内容
 * </pre>
 */
class ConfigureTextView @JvmOverloads constructor (context: Context, attr: AttributeSet? = null, style: Int = 0) : AppCompatTextView(context, attr, style) {
    companion object {
        const val TAG = "ConfigureTextView"
    }

    /**
     * Holds the entry last loaded by configure; it is null until then and is read again by each
     * guarded setter on every call.
     */
    private var mConfigureTextInfo: ConfigureTextInfo? = null

    /**
     * 获取配置的背景颜色，未配置或解析失败时返回 -1
     */
    private fun getConfigureBackgroundColor(): Int {
        return if (this.mConfigureTextInfo?.bgcolor.isNullOrBlank()) {
            -1
        } else {
            try {
                LogFacade.error(TAG, "[ConfigureTextView] >>> bgcolor = ${this.mConfigureTextInfo?.bgcolor}")
                Color.parseColor(mConfigureTextInfo?.bgcolor)
            } catch (e: Exception) {
                LogFacade.error(TAG, "[ConfigureTextView] >>> 解析bgcolor异常，不使用配置 ${e.message}")
                -1
            }
        }
    }

    /**
     * 获取配置的字体颜色，未配置或解析失败时返回 -1
     */
    private fun getConfigureColor(): Int {
        return if (mConfigureTextInfo?.color.isNullOrBlank()) {
            -1
        } else {
            try {
                LogFacade.error(TAG, "[ConfigureTextView] >>> color = ${mConfigureTextInfo?.color}")
                Color.parseColor(mConfigureTextInfo?.color)
            } catch (e: Exception) {
                LogFacade.error(TAG, "[ConfigureTextView] >>> 解析color异常，不使用配置 ${e.message}")
                -1
            }
        }
    }

    /**
     * Returns null rather than a sentinel for a blank or unparsable value, so callers test only
     * for null; for example "#FF0000" yields opaque red, while "red1" makes Color.parseColor throw
     * and yields null.
     */
    private fun parseConfiguredColor(value: String?): Int? {
        if (value.isNullOrBlank()) return null
        return try {
            Color.parseColor(value)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取配置的字体大小，未配置或解析失败时返回 -1
     */
    private fun getConfigureTextSize(): Float? {
        return if (mConfigureTextInfo?.fontSize.isNullOrBlank()) {
            -1f
        } else {
            try {
                LogFacade.error(TAG, "[ConfigureTextView] >>> fontSize = ${mConfigureTextInfo?.fontSize}")
                // toFloat throws NumberFormatException for text such as "14sp", which the catch
                // turns into -1f; "14" gives 14f.
                mConfigureTextInfo?.fontSize?.toFloat()
            } catch (e: Exception) {
                LogFacade.error(TAG, "[ConfigureTextView] >>> 解析fontSize异常，不使用配置 ${e.message}")
                -1f
            }
        }
    }

    /**
     * 是否配置了加粗
     */
    private fun hasConfigureBlod(): Boolean {
        LogFacade.error(TAG, "[ConfigureTextView] >>> bold = ${mConfigureTextInfo?.bold}")
        // After trimming, both "1" and "2" count as configured, so a "2" entry still locks the
        // typeface, to plain DEFAULT.
        return if ("1" == mConfigureTextInfo?.bold?.trim() || "2" == mConfigureTextInfo?.bold?.trim()) {
            true
        } else {
            false
        }
    }

    /**
     * 是否未配置内容
     */
    private fun isContentEmpty(): Boolean {
        LogFacade.error(TAG, "[ConfigureTextView] >>> content = ${mConfigureTextInfo?.content}")
        val content = mConfigureTextInfo?.content
        return content.isNullOrBlank()
    }

    /**
     * UI配置
     *
     * @param key ui对应的key
     */
    fun configure(key: String) {
        this.mConfigureTextInfo = UIConfigureManager.instance.getTextInfo(key)
        // Blank or missing content keeps whatever text the view already shows.
        if (!isContentEmpty()) {
            text = mConfigureTextInfo?.content
        }
        val configureTextSize = getConfigureTextSize()!!
        // A value of 14 reaches TextView.setTextSize(float), which reads it in sp; the -1f
        // sentinel fails this check and leaves the size unchanged.
        if (configureTextSize > 0F)  {
            // Each super call in this method skips this class's guarded override, which would
            // otherwise reject the value because the entry now configures that field.
            super.setTextSize(configureTextSize)
        }
        if (hasConfigureBlod()) {
            super.setTypeface(if ("1" == mConfigureTextInfo?.bold?.trim()) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            })
        }
        val configureColor = parseConfiguredColor(mConfigureTextInfo?.color)
        if (configureColor != null) {
            super.setTextColor(configureColor)
        }
        val configureBackgroundColor = parseConfiguredColor(mConfigureTextInfo?.bgcolor)
        if (configureBackgroundColor != null) {
            super.setBackground(ColorDrawable(configureBackgroundColor))
        }
    }

    /**
     * With no config loaded, including during the superclass constructor, no color is configured
     * and the call passes through.
     */
    override fun setBackground(background: Drawable?) {
        if (parseConfiguredColor(mConfigureTextInfo?.bgcolor) == null)  {
            super.setBackground(background)
        }
    }

    /**
     * Same guard as setBackground, keyed on bgcolor, so a configured background also blocks plain
     * color calls.
     */
    override fun setBackgroundColor(color: Int) {
        if (parseConfiguredColor(mConfigureTextInfo?.bgcolor) == null)  {
            super.setBackgroundColor(color)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
    }

    /**
     * Caller colors, including those from layout attributes set later, are ignored once a parsable
     * color is configured.
     */
    override fun setTextColor(color: Int) {
        if (parseConfiguredColor(mConfigureTextInfo?.color) == null)  {
            super.setTextColor(color)
        }
    }

    override fun setTextSize(size: Float) {
        // Caller sizes pass only while fontSize is blank or unparsable, which getConfigureTextSize
        // reports as -1f.
        if (getConfigureTextSize()!! < 0)  {
            super.setTextSize(size)
        }
    }

    override fun setTypeface(tf: Typeface?) {
        // Any caller typeface, not just its weight, is dropped while bold is "1" or "2".
        if (!hasConfigureBlod()) {
            super.setTypeface(tf)
        }
    }
}
