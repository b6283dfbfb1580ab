package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import app.emojicon.EmojiconHelper
import com.alrivio.core.uikit.view.stateview.StateTextView

/**
 * A text view for text that may hold emoji (room names, countries, signatures), with the state
 * background and stroke of [StateTextView]. Unicode emoji are drawn by the system's emoji font;
 * the app's own "[key]" emojis become images of [setEmojiconSize] pixels (the text size until set).
 */
open class UiKitEmojiconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StateTextView(context, attrs, defStyleAttr) {

    protected var mEmojiconSize: Int = textSize.toInt()
    protected var mEmojiconAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE
    protected var mEmojiconTextSize: Int = textSize.toInt()
    protected var mTextStart: Int = 0
    protected var mTextLength: Int = -1
    protected var mUseSystemDefault: Boolean = false

    /** Set by the GIF-emoji subclass, which builds its own emoji spans. */
    var isUiKitGifEmojiTextView: Boolean = false

    /** False while TextView's constructor sets the first text (before these fields exist). */
    private var initialized = false

    init {
        initialized = true
    }

    /** Sets the emoji image size in pixels and redraws the current text with it. */
    fun setEmojiconSize(pixels: Int) {
        mEmojiconSize = pixels
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!initialized || isUiKitGifEmojiTextView || TextUtils.isEmpty(text)) {
            super.setText(text, type)
            return
        }
        val builder = SpannableStringBuilder(text)
        EmojiconHelper.applyEmojicon(context, builder, mEmojiconSize, mEmojiconAlignment,
            mEmojiconTextSize, mTextStart, mTextLength, mUseSystemDefault)
        super.setText(builder, type)
    }
}
