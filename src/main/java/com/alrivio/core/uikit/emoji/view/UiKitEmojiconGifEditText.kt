/*
 * Edit text that acts as the drawable callback for animated emoji, so their frame updates redraw
 * this view. Redraws are throttled to at most one per 60 ms. Frame scheduling is routed to the
 * view's own message queue. updateText re-applies emoji spans and passes this view as the
 * callback.
 */
package com.alrivio.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import app.emojicon.EmojiconHelper

class UiKitEmojiconGifEditText : UiKitEmojiconEditText, Drawable.Callback {

    private var mLastTime: Long = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /*
    * GIF 表情播放
    * */
    override fun invalidateDrawable(drawable: Drawable) {
        onInvalidateGif()
    }


    fun onInvalidateGif() {
        val now = System.currentTimeMillis()
        // mLastTime starts at 0, so the first frame always redraws. With frames at 1000, 1030 and
        // 1070 ms, only 1000 and 1070 redraw, because 30 is not over 60 and 70 is.
        if (now - mLastTime > 60) {
            mLastTime = now
            invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // `when` is an uptime timestamp, so subtracting the current uptime gives the relative
        // delay that postDelayed expects.
        postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }


    override fun updateText() {
        // The early return skips span application entirely while the text is null.
        EmojiconHelper.applyEmojicon(
            context,
            text ?: return,
            mEmojiconSize,
            mEmojiconAlignment,
            mEmojiconTextSize,
            mUseSystemDefault,
            this
        )
    }
}
