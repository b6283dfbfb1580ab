/*
 * Base FrameLayout for gift effects that holds the GiftSend data, a main-thread handler and a
 * shown flag, and defines the show and stop lifecycle that subclasses extend through super calls.
 * showEffect makes the view visible and resets the seat layout. stopEffect hides it, drops every
 * pending handler callback, refreshes the seat layout and wakes threads waiting on lock.
 * showEffectSync lets a worker thread post showEffect to the main thread, then block on lock until
 * stopEffect notifies it or the timeout passes.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.WorkerThread
import app.gift6.GiftConstants
import app.mic.MicSeatLayout
import app.queue.ThreadUtils
import com.alrivio.core.common.data.gift.GiftSend
import java.util.concurrent.atomic.AtomicInteger

/**
 * 基类
 */
abstract class GiftBaseEffect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val TAG = "GiftBaseEffect"
    
    var mData: GiftSend? = null
    
    var hasShow: Boolean = false
    
    /**
     * Subclasses post timed steps here, so stopEffect can cancel all of them at once.
     */
    var mHandler = Handler(Looper.getMainLooper())
    
    /**
     * Monitor shared by the wait in showEffectSync and the notifyAll in stopEffect.
     */
    val lock = java.lang.Object()
    
    private var apmEvent = "/gift/effect/show"
    
    /**
     * 同步展示的计数，用于累加等待时长
     */
    var mCount = AtomicInteger(1)
    
    var mListener: MicSeatLayout? = null
    /**
     * 初始化数据,例如SVGA的url
     *
     * @param data
     */
    open fun <T : GiftSend> setData(data: T?) {
        this.mData = data
    }
    
    open fun setListener(listener: MicSeatLayout) {
        this.mListener = listener
    }
    
    /**
     * 放入异步展示view中执行动画
     */
    open fun showEffect() {
        visibility = View.VISIBLE
        mListener?.reset()
        hasShow = true
    }
    
    /**
     * 在工作线程中展示特效，并阻塞等待结束或超时
     */
    @WorkerThread
    open fun showEffectSync(timeOut: Long) {
        GiftConstants.featureLogger.i(TAG, "showEffectSync::id= ${this.hashCode()} start count=${mCount.get()}")
    
        ThreadUtils.runOnMainDelayed { showEffect() }
    
        synchronized(lock) {
            // The wait grows with overlapping callers: the counter starts at 1, so a first caller
            // waits timeOut and a second, arriving before the first wakes, waits timeOut*2. A
            // notify from stopEffect ends the wait early.
            lock.wait(timeOut * mCount.getAndIncrement())
            GiftConstants.featureLogger.i(TAG, "showEffectSync:: id= ${this.hashCode()} stop count=${mCount.decrementAndGet()}")
            // After decrementing, only the caller that brings the counter back to 1 posts the
            // stop.
            if (mCount.get() == 1) {
                //放到主线程执行
                ThreadUtils.runOnMainDelayed { stopEffect() }
            }
        }
    }
    
    open fun stopEffect() {
        // Hiding, callback removal and refresh run only while visible, but hasShow is reset and
        // waiters are woken on every call.
        if (visibility == VISIBLE) {
            visibility = View.INVISIBLE
            mHandler.removeCallbacksAndMessages(null)
            mListener?.refresh()
        }
        this.hasShow = false
        synchronized(lock) {
            lock.notifyAll()
        }
    }
    
    open fun isShow(): Boolean {
        return hasShow
    }
}
