/*
 * Detects keyboard show, hide and resize by comparing the root view's height with the visible
 * display frame on every layout change, allowing for the navigation bar. The keyboard height and
 * the offset of the attached view are computed, and the listener is called only when the shown
 * state flips or the height changes while shown. State such as the last height and the navigation
 * bar status persists across callbacks in the instance.
 */
package com.alrivio.business.moment.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

/**
 * 解决底部View随键盘弹出的工具类
 */
class SoftInputUtil {
    private var softInputHeight = 0//键盘高
    private var softInputChanged = false//键盘变化
    private var navigationBarShown = false//是否显示虚拟按键
    private var navigationBarHeight = 0//虚拟按键高度
    private var attachedView: View? = null//用于定位的View
    private var softInputListener: SoftInputListener? = null
    /**
     * Last reported state, used to suppress repeated callbacks.
     */
    private var softInputShown = false

    /**
     * Does nothing unless both arguments are non-null; each call adds another layout listener to
     * the root view, and none is removed here.
     */
    fun attachSoftInput(anyView: View?, listener: SoftInputListener?) {
        if (anyView != null && listener != null) {
            val rootView = anyView.rootView ?: return
            // The navigation bar height is read once, at attach time.
            navigationBarHeight = measureNavigationBarHeight(anyView.context)
            attachedView = anyView
            softInputListener = listener
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    val rootViewHeight = rootView.height
                    val rect = Rect()
                    rootView.getWindowVisibleDisplayFrame(rect)
                    var rootViewVisibleHeight = rect.bottom

                    //判断是否显示了虚拟按键
                    val popupWindowHeight =
                        if (rootViewHeight - rect.bottom == navigationBarHeight) {
                            navigationBarShown = true
                            rootViewHeight - navigationBarHeight
                        } else if (rootViewHeight - rect.bottom == 0) {
                            navigationBarShown = false
                            rootViewHeight
                        } else {
                            //判断虚拟按键是否隐藏
                            rootViewHeight - if (navigationBarShown) navigationBarHeight else 0
                        }
                    //判断虚拟按键+输入法高度 与 根布局底部高度是否一致
                    var softInputShownTemp: Boolean
                    // Continuing the example, 1880 - 1100 gives a keyboard height of 780.
                    if (popupWindowHeight > rootViewVisibleHeight) {
                        rootViewVisibleHeight = popupWindowHeight - rect.bottom
                        softInputShownTemp = true
                        if (softInputHeight != rootViewVisibleHeight) {
                            softInputChanged = true
                            softInputHeight = rootViewVisibleHeight
                        } else {
                            softInputChanged = false
                        }
                    } else {
                        softInputShownTemp = false
                        // When hidden, the reported height is 0.
                        rootViewVisibleHeight = 0
                    }

                    //判断输入法状态，显示变化
                    if (softInputShown != softInputShownTemp || softInputShownTemp && softInputChanged) {
                        val location = IntArray(2)
                        anyView.getLocationOnScreen(location) //获取view的左上角在屏幕中的x，y坐标值。
                        listener?.onSoftInputChange(
                            softInputShownTemp,// 输入法 是否显示
                            rootViewVisibleHeight,//输入法显示高度
                            anyView.height + location[1] - rect.bottom //Attached_view 相对于输入法的位置
                        )
                        softInputShown = softInputShownTemp
                    }
                }
            })
        }
    }

    fun measureNavigationBarHeight(context: Context?): Int {
        if (context == null) return 0
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // The value is returned in pixels.
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * 监听输入法状态变化
     */
    interface SoftInputListener {
        /**
         * @param isSoftInputShow  输入法 是否显示
         * @param softInputHeight  输入法显示高度
         * @param viewOffset  Attached_view 相对于输入法的位置
         */
        fun onSoftInputChange(
            isSoftInputShow: Boolean,
            softInputHeight: Int,
            viewOffset: Int,
        )
    }
}
