/*
 * Detects when the soft keyboard is shown, hidden or resized. It watches layout changes on a
 * view's root and compares the root height with the window's visible frame, subtracting the
 * navigation bar when that bar is judged visible. attachSoftInput must be called first: it stores
 * the anchor and the listener and registers the layout callback. Each callback updates shared
 * fields for navigation bar visibility, the last shown keyboard height and the shown state. The
 * listener is told only when the shown state flips, or when the height changes while the keyboard
 * is shown.
 */
package com.alrivio.business.moment.publish.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

class SoftInputUtil {

    private var navigationBarHeight = 0
    /**
     * This value carries over between layout passes. It is set to true only when the hidden strip
     * exactly equals the bar height, and to false only when the strip is zero; any other gap
     * leaves the previous value.
     */
    private var navigationBarVisible = false
    private var anchorView: View? = null
    private var softInputShown = false
    private var softInputHeight = 0 //用来判断高度是否改变
    private var heightChanged = false

    private var listener: OnSoftInputListener? = null

    /**
     * 将软键盘和监听器关联
     *
     * @param anyView  随便一个View
     * @param listener 监听器
     */
    fun attachSoftInput(anyView: View?, listener: OnSoftInputListener?) {
        if (anyView == null || listener == null) return
        val rootView = anyView.rootView ?: return
        navigationBarHeight = queryNavigationBarHeight(anyView.context)
        anchorView = anyView
        this.listener = listener
        rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                val h = rootView.height
                val rect = Rect()
                // view区域最底部所在坐标
                rootView.getWindowVisibleDisplayFrame(rect)
                // 1、判断是否有虚拟导航键盘
                val diff = h - rect.bottom
                // Example: with h=2400 and a bar of 120, a closed keyboard gives rect.bottom=2280
                // and diff=120, so the bar is marked visible. Opening the keyboard to
                // rect.bottom=1400 gives diff=1000; the flag stays true, and the keyboard height
                // is 2400-120-1400=880.
                if (diff == navigationBarHeight) {
                    navigationBarVisible = true
                } else if (h - rect.bottom == 0) {
                    navigationBarVisible = false
                }
                // 2、判断软键盘高度
                var softInputHeight = if (navigationBarVisible) {
                    h - navigationBarHeight - rect.bottom
                } else {
                    h - rect.bottom
                }
                val softInputShow = softInputHeight > 0

                // 3、判断软键盘是否显示
                if (softInputShow) {
                    // 4、判断软键盘高度是否有变化
                    if (this@SoftInputUtil.softInputHeight != softInputHeight) {
                        heightChanged = true
                        this@SoftInputUtil.softInputHeight = softInputHeight
                    } else {
                        heightChanged = false
                    }
                } else {
                    // Only the local value is zeroed, and the field keeps the last shown height.
                    // Reopening at that same height therefore sets heightChanged to false, but the
                    // callback still fires because the shown state flipped.
                    softInputHeight = 0
                }

                val anchorLocation = IntArray(2)
                anyView.getLocationOnScreen(anchorLocation)
                if (softInputShown != softInputShow || (softInputShow && heightChanged)) {
                    // The third value is the anchor's bottom edge on screen minus the bottom of
                    // the visible frame. A positive number is how many pixels of the anchor lie
                    // below the visible area.
                    listener.onSoftInputChanged(
                        softInputShow, softInputHeight,
                        anchorLocation[1] + anyView.height - rect.bottom
                    )
                    this@SoftInputUtil.softInputShown = softInputShow
                }
            }
        })
    }

    /**
     * 获取虚拟导航的高度
     *
     * @return 结果
     */
    fun queryNavigationBarHeight(context: Context?): Int {
        return context?.resources?.let {
            // Looks up the platform's navigation_bar_height dimension by name. With a null context
            // the whole expression falls back to 0.
            val res = it.getIdentifier("navigation_bar_height", "dimen", "android")
            return@let context.resources.getDimensionPixelSize(res)
        } ?: 0
    }

    /**
     * 隐藏软键盘
     *
     * @param anyView 随便一个View
     */
    fun hideSoftInput(anyView: View?) {
        if (anyView == null) return
        val imm =
            anyView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(anyView.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    /**
     * 软键盘状态监听器
     */
    fun interface OnSoftInputListener {

        /**
         * 当软键盘状态改变时回调
         *
         * @param softInputShow    软键盘显示
         * @param softInputHeight  软键盘高度
         * @param viewOffset       视图底部与屏幕最底部偏移量
         */
        fun onSoftInputChanged(
            softInputShow: Boolean,
            softInputHeight: Int,
            viewOffset: Int
        )
    }
}
