package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.emojicon.EmojiconHelper

/**
 * An edit field for text that may hold emoji: the app's own "[key]" emojis typed or pasted become
 * images of mEmojiconSize pixels (the text size until set) each time the text changes; unicode
 * emoji stay with the system's emoji font. It also keeps what the comment and chat inputs report
 * with a sent text: whether it was pasted ([isPaste]) and when editing started ([startEditTime]).
 */
open class UiKitEmojiconEditText : AppCompatEditText {

    protected var mEmojiconSize: Int = textSize.toInt()
    protected var mEmojiconAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE
    protected var mEmojiconTextSize: Int = textSize.toInt()
    protected var mUseSystemDefault: Boolean = false

    /** True once text was pasted in; false again when the field is emptied. */
    var isPaste: Boolean = false

    /** When the user started editing (ms); the inputs set it and reset it to 0 after sending. */
    var startEditTime: Long = 0L

    /** False while TextView's constructor sets the first text (before these fields exist). */
    private var initialized = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        initialized = true
    }

    /** Sets the emoji image size in pixels and redraws the current text with it. */
    fun setEmojiconSize(pixels: Int) {
        mEmojiconSize = pixels
        updateText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (!initialized) return
        if (text.isNullOrEmpty()) isPaste = false
        updateText()
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            isPaste = true
        }
        return super.onTextContextMenuItem(id)
    }

    /** Puts the emoji images into the current text. */
    protected open fun updateText() {
        val editable = text ?: return
        EmojiconHelper.applyEmojicon(context, editable, mEmojiconSize, mEmojiconAlignment,
            mEmojiconTextSize, mUseSystemDefault, null)
    }
}
