/*
 * Text view that turns emoji codes into drawable spans and serves as the callback that animates
 * GIF emoji. Every constructor marks the view as a GIF emoji view and fixes the icon size at 24dp.
 * The setText override applies the emoji spans and passes this view as the drawable callback. The
 * invalidate and schedule callbacks then redraw at most once per 60 ms and run frame tasks on the
 * view's queue. dispatchTouchEvent adjusts the selection before normal touch handling runs.
 */
package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import app.emojicon.EmojiconHelper
import app.gift3.DensityUtil
import app.util5.AppUtils

class UiKitEmojiconGifTextView : UiKitEmojiconTextView, Drawable.Callback {

    private var handle: Handler = Handler()

    constructor(context: Context) : super(context) {
        isUiKitGifEmojiTextView = true
        // The icon size is set after the superclass constructor, so 24dp applies whatever the
        // attributes say.
        setEmojiconSize(DensityUtil.dpToPx(24f))

    }
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        try {
            var cursor = selectionStart
            var firstCursor = selectionEnd
            // A negative bound means there is no selection, so the cursor is placed at the end of
            // the text.
            if (cursor < 0 || firstCursor < 0) {
                // The cast throws if the text is not Spannable. The surrounding catch swallows it,
                // and the event still reaches super below.
                val spanString: Spannable = text as Spannable
                Selection.setSelection(spanString, text.length)
            } else if (cursor != firstCursor) {

                // When a range is selected, a finger-down re-assigns the same content. That sends
                // it back through the setText override below and rebuilds the emoji spans.
                when (event?.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val content = text
                        text = null
                        text = content
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var newText = text
        // Null or empty text bypasses span processing and is passed on as is.
        if (!TextUtils.isEmpty(newText)) {
            val spannableStringBuilder = SpannableStringBuilder(text)
            // Passing this view as the callback lets animated emoji drawables drive
            // invalidateDrawable and scheduleDrawable below.
            EmojiconHelper.applyEmojicon(
                context,
                spannableStringBuilder,
                mEmojiconSize,
                mEmojiconAlignment,
                mEmojiconTextSize,
                mTextStart,
                mTextLength,
                mUseSystemDefault,
                this
            )

            newText = spannableStringBuilder
        }

        super.setText(newText, type)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isUiKitGifEmojiTextView = true
        setEmojiconSize(DensityUtil.dpToPx(24f))

    };

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        isUiKitGifEmojiTextView = true
        setEmojiconSize(DensityUtil.dpToPx(24f))
    }

    /*
    * GIF 表情播放
    * */
    private var mLastTime: Long = 0
    override fun invalidateDrawable(drawable: Drawable) {
        onInvalidateGif()
    }


    fun onInvalidateGif() {
        val now = System.currentTimeMillis()
        // Frames that arrive after the context is no longer alive, as judged by AppUtils, do not
        // trigger a redraw.
        if (now - mLastTime > 60 && AppUtils.isContextAlive(context)) {
            mLastTime = now
            invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Converts the absolute uptime `when` into a delay for postDelayed.
        postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

}
