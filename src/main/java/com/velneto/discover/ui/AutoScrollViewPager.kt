/*
 * A ViewPager that can switch off swipe paging and can advance itself every 3000 ms on the
 * main-thread handler. Advancing continues only while the adapter is a RankListAdapter whose
 * getBindingCount() is above 1. startScroll begins or restarts the cycle and pause stops it.
 * setItem moves the pager and also updates the counter that auto-scroll advances from.
 */
package com.velneto.discover.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.velneto.discover.adapter.RankListAdapter

/**
 * 自动滚动用
 */
class AutoScrollViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private var isPagingEnabled = true
    private var mCurrentRankPosition = 0
    private val mAutoScroll = Runnable {
        // Elvis binds tighter than the comparison, so a different adapter type counts as 0 and the
        // chain ends without re-posting.
        if ((adapter as? RankListAdapter)?.getBindingCount() ?: 0 > 1) autoScroll()
    }

    private var mTransformer: PageTransformer? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // When paging is disabled, both touch methods return false, so swipes never move the page.
        return if (isPagingEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isPagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    private fun autoScroll() {
        // Post-increment shows the counter's current value and then advances it. After setItem(2),
        // the first tick shows page 2 and does not move, and the next tick shows page 3.
        setCurrentItem(mCurrentRankPosition++, true)
        mHandler.postDelayed(mAutoScroll, 3000)
    }

    fun pause() {
        mHandler.removeCallbacks(mAutoScroll)
    }

    fun startScroll() {
        // Removing the callback first keeps repeated calls from running two timer chains at once.
        mHandler.removeCallbacks(mAutoScroll)
        mHandler.postDelayed(mAutoScroll, 3000)
    }

    fun setTransformer(reverse: Boolean) {
        // The transformer is built and installed only on the first call, and later calls change
        // nothing.
        if (mTransformer == null) {
            mTransformer = PageTransformer { page: View, position: Float ->
                val w = page.width
                val h = page.height
                if (position < -1) { // 页卡在屏幕左边
                    page.alpha = 0f
                } else if (position <= 1) { // 页卡在屏幕中间或者左右两边
                    page.alpha = 1f
                    //关键的是在下面两行
                    //取消横向位移
                    page.translationX = w * -position
                    //添加纵向位移
                    page.translationY = h * position
                } else { // 页卡在屏幕右边
                    page.alpha = 0f
                }
            }
            setPageTransformer(true, mTransformer)
        }
    }
    fun setItem(item: Int) {
        // The counter is synced so auto-scroll continues from the chosen page.
        super.setCurrentItem(item)
        mCurrentRankPosition = item
    }

    fun setItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
        mCurrentRankPosition = item
    }

    fun isPagingEnabled(): Boolean = isPagingEnabled

    fun setPagingEnabled(isPagingEnabled: Boolean) {
        this.isPagingEnabled = isPagingEnabled
    }

}
