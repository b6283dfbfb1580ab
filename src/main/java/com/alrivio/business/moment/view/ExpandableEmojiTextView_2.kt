/*
 * Shows expandable text with emojicon spans: every text passed to setText first has a short
 * bracketed tag cut by handleExpandableEmojiText, then gets emojicon spans from EmojiconHelper
 * before reaching the superclass. The emojicon size, alignment, span range and system-default flag
 * come from styled attributes in init, or from the view's text size when there are none.
 * setContent works out a content width once and writes it into the superclass's private mWidth
 * field by reflection before delegating. That width sits in the companion object, so all instances
 * of this class share it.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import app.emojicon.EmojiconHelper
import java.lang.reflect.Field
import app.locale2.LocaleManager
import app.ids.group2.AnalyticsTags
import app.ids.group2.ShadowStyleable
import app.ids.group2.StringRes2

class ExpandableEmojiTextView_2 : ExpandableTextView {

    private var TAG = ExpandableEmojiTextView_2::class.java.simpleName

    private var mTextStart: Int = 0
    /**
     * -1 is the attribute default and is passed through unchanged to EmojiconHelper as the span
     * length.
     */
    private var mTextLength: Int = -1//string  length
    private var mEmojiconSize = 0
    private var mEmojiconTextSize = 0
    private var mEmojiconAlignment = 0
    private var mUseSystemDefault = false

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Only acts when the text contains the localized emoji tag string, has a "[", has no "]" at or
     * after that "[" (a missing "]" gives -1, which also passes), and has a first space that lies
     * after the "[" by 5 chars or fewer. The "[" and what follows it up to the space become one
     * space, and the original space stays. Example: "x]y[ab cd" has "[" at 3, "]" at 1 and a space
     * at 6, and 6-3=3, so it becomes "x]y  cd". In every other case the text comes back unchanged.
     */
    private fun handleExpandableEmojiText(text: CharSequence?): CharSequence? {
        if (text != null && text.contains(LocaleManager.getString(StringRes2.emojiTag))) {
            val startIndex = text.indexOf("[")
            if (startIndex != -1 && text.indexOf("]") < startIndex) {
                val endIndex = text.indexOf(" ")
                if (endIndex > startIndex && endIndex - startIndex <= 5) {
                    return text.replaceRange(startIndex, endIndex, " ")
                }
            }
        }
        return text
    }

    /**
     * The emojicon text size always follows the view's current text size. The emojicon size only
     * falls back to it when no attributes are given or when the attribute is absent.
     */
    private fun init(attrs: AttributeSet?) {
        mEmojiconTextSize = this.textSize.toInt()
        if (attrs == null) {
            mEmojiconSize = this.textSize.toInt()
        } else {
            val typedArray = context.obtainStyledAttributes(attrs, ShadowStyleable.EmojiTextView)
            mEmojiconSize = typedArray.getDimension(ShadowStyleable.emojiconSize, this.textSize).toInt()
            mEmojiconAlignment = typedArray.getInt(ShadowStyleable.emojiconAlignment, 1)
            mTextStart = typedArray.getInteger(ShadowStyleable.textStart, 0)
            mTextLength = typedArray.getInteger(ShadowStyleable.textLength, -1)
            mUseSystemDefault = typedArray.getBoolean(ShadowStyleable.useSystemDefault, false)
            typedArray.recycle()
        }
        // Re-sets the current text so it runs through setText again, now with the loaded emojicon
        // settings.
        this.text = text
    }

    override fun setContent(content: String) {
        // Width is only measured once it is still unknown and the view has been laid out. Left and
        // right padding are subtracted, so a 1080 px view with 24 px padding on each side stores
        // 1032.
        if (mWidth <= 0 && width > 0) {
            mWidth = width - paddingLeft - paddingRight
        }
        try {
            if (mWidth > 0) {
                // Only NoSuchFieldException is caught here, so a missing field is logged and
                // super.setContent still runs.
                val mWidthField: Field? = ExpandableEmojiTextView_2::class.java.superclass?.getDeclaredField("mWidth")
                mWidthField?.isAccessible = true
                mWidthField?.setInt(this, mWidth)
            }
        } catch (e: NoSuchFieldException) {
            AnalyticsTags.businessMomentTag.wtf(TAG, "setContent:: ${e.message}")
        }
        super.setContent(content)
    }


    /**
     * Only stores the flag. It affects the next setText and does not re-apply spans to the current
     * text.
     */
    fun setUseSystemDefault(flag: Boolean) {
        mUseSystemDefault = flag
    }

    /**
     * Set the size of emojicon in pixels.
     */
    fun setEmojiconSize(pixels: Int) {
        mEmojiconSize = pixels
        // Re-sets the current text so it goes through setText again with the new size.
        super.setText(text)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val textLoc = handleExpandableEmojiText(text)
        var spannableStringBuilder: SpannableStringBuilder? = null
        // For null or empty input, null is passed to super, so no spans are built for empty text.
        if (!TextUtils.isEmpty(textLoc)) {
            spannableStringBuilder = SpannableStringBuilder(textLoc)
            EmojiconHelper.applyEmojicon(
                    context,
                    spannableStringBuilder,
                    mEmojiconSize,
                    mEmojiconAlignment,
                    mEmojiconTextSize,
                    mTextStart,
                    mTextLength,
                    mUseSystemDefault
            )
        }
        super.setText(spannableStringBuilder, type)
    }

    /**
     * Shared by every instance: once one view measures a width, later views skip their own
     * measurement in setContent.
     */
    companion object {
        private var mWidth: Int = 0
    }
}
