/*
 * Expandable text view that strips a short bracket token from prefixed text and then renders emoji
 * codes as drawable spans. Emoji size, alignment, text range and system-default settings come from
 * styled attributes, or from the text size when no attributes are given. Every text change passes
 * through the setText override, so the settings in force at that moment decide how the spans are
 * built.
 */
package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import app.emojicon.EmojiconHelper
import app.locale2.LocaleManager
import app.uikit.CircleProgressAttrs
import app.uikit.StringResources
import com.ctetin.expandabletextviewlibrary.ExpandableTextView

class UiKitExpandableEmojiTextView : ExpandableTextView {

    private var TAG = UiKitExpandableEmojiTextView::class.java.simpleName
    private var mEmojiconSize = 0
    private var mEmojiconTextSize = 0
    private var mEmojiconAlignment = 0

    private var mTextStart = 0

    /**
     * Both range values are passed unchanged to applyEmojicon. They come from the
     * emojiconTextStart and emojiconTextLength attributes, with defaults 0 and -1.
     */
    private var mTextLength = -1
    private var mUseSystemDefault = false
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    private fun init(attrs: AttributeSet?) {
        // Captured once here, so later text size changes do not update this value.
        mEmojiconTextSize = textSize.toInt()
        if (attrs == null) {
            mEmojiconSize = textSize.toInt()
        } else {
            val a = context.obtainStyledAttributes(attrs, CircleProgressAttrs.emojicon)
            // Falls back to the current text size when the attribute is absent, matching the
            // no-attribute case.
            mEmojiconSize = a.getDimension(CircleProgressAttrs.emojiconSize, textSize).toInt()
            mEmojiconAlignment = a.getInt(CircleProgressAttrs.emojiconAlignment, DynamicDrawableSpan.ALIGN_BASELINE)
            mTextStart = a.getInteger(CircleProgressAttrs.emojiconTextStart, 0)
            mTextLength = a.getInteger(CircleProgressAttrs.emojiconTextLength, -1)
            mUseSystemDefault = a.getBoolean(CircleProgressAttrs.emojiconUseSystemDefault, false)
            a.recycle()
        }

        // 初始化自己展示的数据；
        text = super.getText()
    }

    fun setEmojiconSize(pixels: Int) {
        mEmojiconSize = pixels
        // TextView's one-argument setText forwards to the two-argument overload. The current text
        // therefore passes through the override below and its spans are rebuilt at the new size.
        super.setText(text)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val newText = handleExpandableEmojiText(text)
        var spannableStringBuilder: SpannableStringBuilder? = null
        if (!TextUtils.isEmpty(newText)) {
            spannableStringBuilder = SpannableStringBuilder(newText)
            EmojiconHelper.applyEmojicon(
                context, spannableStringBuilder, mEmojiconSize, mEmojiconAlignment,
                mEmojiconTextSize, mTextStart, mTextLength, mUseSystemDefault
            )
        }
        // For null or empty input, null is passed to super instead of the original text.
        super.setText(spannableStringBuilder, type)
    }

    /**
     * For text starting with the localized prefix, replaces a short "[" token
     * (up to the first space) with a single space.
     */
    private fun handleExpandableEmojiText(text: CharSequence?): CharSequence? {
        var mText: CharSequence? = text
        if (text != null) {
            // Only prefixed text is changed. A "]" that is missing or comes before the first "["
            // counts as unclosed. The first space in the whole text must follow the "[" within 5
            // characters. Example: "[" at index 3 and the first space at 7 gives 4, so indices 3
            // to 6 become one space.
            if(text.startsWith(LocaleManager.getString2(StringResources.textPrefix))){
                val leftIndex = text.indexOf("[")
                if(leftIndex != -1){
                    val rightIndex = text.indexOf("]")
                    if(rightIndex < leftIndex){
                        val spaceIndex = text.indexOf(" ")
                        if(spaceIndex > leftIndex && (spaceIndex - leftIndex) <= 5){
                            mText = text.replaceRange(leftIndex,spaceIndex," ")
                        }
                    }
                }
            }
        }
        return mText
    }

    fun setUseSystemDefault(useSystemDefault: Boolean) {
        // Only stored here, so the change shows on the next setText.
        mUseSystemDefault = useSystemDefault
    }

}
