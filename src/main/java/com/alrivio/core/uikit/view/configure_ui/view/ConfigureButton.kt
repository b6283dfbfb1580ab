/*
 * Button whose label, text color and background come from UIConfigureManager's entry for a key.
 * configure(key) fetches the ConfigureButtonInfo into a field and applies each usable value
 * through the superclass setters. The overridden setters read that field on every call: a
 * non-blank content blocks setText, and a color that parses blocks the matching color or
 * background setter, so later layout or code changes cannot replace it. Until configure runs the
 * field is null, so every setter behaves normally.
 */
package com.alrivio.core.uikit.view.configure_ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.alrivio.core.uikit.view.configure_ui.UIConfigureManager
import com.alrivio.core.uikit.view.configure_ui.bean.ConfigureButtonInfo
import app.log2.LogFacade

class ConfigureButton : AppCompatButton {
    companion object {
        const val TAG = "ConfigureButton"
    }

    private var mConfigureButtonInfo: ConfigureButtonInfo? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, style: Int) : super(context, attr, style) {

    }

    /**
     * Returns -1 when bgcolor is null, blank or fails to parse; -1 is also opaque white
     * (0xFFFFFFFF), so configure tests parseConfigured rather than this result.
     */
    private fun getConfigureBackgroundColor(): Int {
        mConfigureButtonInfo?.bgcolor?.let {
            if (!it.isNullOrBlank()) {
                return try {
                    LogFacade.d(TAG, "[$TAG] >>> bgcolor = ${mConfigureButtonInfo?.bgcolor}")
                    val color: Int = Color.parseColor(mConfigureButtonInfo?.bgcolor)
                    color
                } catch (ex: Exception) {
                    LogFacade.d(TAG, "[$TAG] >>> 解析bgcolor异常，不使用配置 ${ex.message}")
                    -1
                }
            }
        }
        return -1
    }

    /**
     * Uses the same scheme for the text color: -1 on a null, blank or unparsable value.
     */
    private fun getConfigureColor(): Int {
        mConfigureButtonInfo?.color?.let {
            if (!it.isNullOrBlank()) {
                return try {
                    LogFacade.d(TAG, "[$TAG] >>> color = ${mConfigureButtonInfo?.color}")
                    val color: Int = Color.parseColor(mConfigureButtonInfo?.color)
                    color
                } catch (ex: Exception) {
                    LogFacade.d(TAG, "[$TAG] >>> 解析color异常，不使用配置 ${ex.message}")
                    -1
                }
            }
        }
        return -1
    }

    /**
     * Every guard in this class uses this to ask whether a value is configured: "#FF0000" gives
     * 0xFFFF0000, while "#GG0000", blank or null gives null.
     */
    private fun parseConfigured(value: String?): Int? =
        try { if (value.isNullOrBlank()) null else Color.parseColor(value) } catch (ex: Exception) { null }

    /**
     * True when no config is held or its content is null or blank, which is the only case in which
     * setText passes through.
     */
    private fun isNameEmpty(): Boolean {
        LogFacade.d(TAG, "[$TAG] >>> name = ${mConfigureButtonInfo?.content}")
        return mConfigureButtonInfo?.content.isNullOrBlank()
    }

    /**
     * Replaces any stored config, so calling it again with another key changes which values are
     * locked; the label goes through super.setText because the override would drop it once content
     * is non-blank.
     */
    fun configure(key: String) {
        this.mConfigureButtonInfo = UIConfigureManager.getInstance().getButtonInfo(key)
        if (!isNameEmpty()) {
            super.setText(mConfigureButtonInfo?.content, TextView.BufferType.NORMAL)
        }
        val color = getConfigureColor()
        // Calls super because the override now refuses text color changes.
        if (parseConfigured(mConfigureButtonInfo?.color) != null) {
            super.setTextColor(color)
        }
        val bgColor = getConfigureBackgroundColor()
        // Calls super because setBackground below rejects changes once bgcolor parses; the
        // ColorDrawable set here then stays in place.
        if (parseConfigured(mConfigureButtonInfo?.bgcolor) != null) {
            super.setBackground(ColorDrawable(bgColor))
        }
    }

    override fun setBackground(background: Drawable?) {
        if (parseConfigured(mConfigureButtonInfo?.bgcolor) != null) {
            return
        }
        super.setBackground(background)
    }

    /**
     * Follows the same rule as setBackground: a parsable configured bgcolor wins over any later
     * color.
     */
    override fun setBackgroundColor(color: Int) {
        if (parseConfigured(mConfigureButtonInfo?.bgcolor) != null) {
            return
        }
        super.setBackgroundColor(color)
    }

    /**
     * Text is accepted only while no non-blank content is configured; after configure sets
     * content, later calls to this overload are ignored.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (isNameEmpty()) {
            super.setText(text, type)
        }
    }

    override fun setTextColor(color: Int) {
        if (parseConfigured(mConfigureButtonInfo?.color) != null) {
            return
        }
        super.setTextColor(color)
    }

}
