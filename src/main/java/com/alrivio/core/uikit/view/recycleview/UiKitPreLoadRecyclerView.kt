/*
 * Wraps a RecyclerView so that a preload callback fires when scrolling brings the last visible
 * item within a configurable distance of the end of the adapter's items. Each constructor
 * registers one internal scroll listener. Its onScrolled records the scroll direction, and its
 * onScrollStateChanged checks the position, then passes both events to an optional delegate. The
 * callback fires only when the list is non-empty, the last movement was not upward, and more than
 * 500 ms have passed since the previous throttle check.
 */
package com.alrivio.core.uikit.view.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.uikit.UiKitLogs

/**
 * 在RecyclerView的基础上做了二次封装，加上一些预加载的功能
 */
class UiKitPreLoadRecyclerView : RecyclerView {
    private val TAG = UiKitPreLoadRecyclerView::class.java.simpleName

    /**
     * Set by setPreLoadListener. When it is null, the position checks still run and still update
     * the throttle timestamp, but nothing is called.
     */
    private var mPreLoadListener: PreLoadListener? = null

    fun setPreLoadListener(preLoadListener: PreLoadListener?) {
        mPreLoadListener = preLoadListener
    }

    //可配置的预加载偏移量
    private var mPreLoadInterval = 6

    /**
     * Sets how many final positions count as near the end. For example, with 20 items and the
     * default of 6, a last visible position of 14 or more qualifies.
     */
    fun setPreLoadInterval(preLoadInterval: Int) {
        mPreLoadInterval = preLoadInterval
    }

    //实现预加载的接口
    interface PreLoadListener {
        //预加载方法
        fun onPreLoad()
    }

    // 使用代理的方式，封装OnScrollListener
    interface OnPreLoadScrollListener {
        fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    }

    // 自定义的监听器,中转proxy调用
    private var mOnPreLoadScrollListener: OnPreLoadScrollListener? = null

    /**
     * The delegate receives every scroll event after the preload check, so callers can keep their
     * own scroll handling without adding a second listener.
     */
    fun setOnPreLoadScrollListener(onPreLoadScrollListener: OnPreLoadScrollListener?) {
        mOnPreLoadScrollListener = onPreLoadScrollListener
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    /**
     * Every constructor calls this, so each instance carries exactly one internal listener.
     */
    private fun initView(context: Context) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 列表有数据且滑到距末尾预加载偏移量以内时，才会触发预加载
                val count = recyclerView.adapter?.itemCount ?: 0
                // The check runs only when the scroll state changes, such as when the list settles
                // or goes idle, not on every scrolled pixel.
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    // For lists shorter than the interval, count - mPreLoadInterval is zero or
                    // negative, so any visible item qualifies.
                    if (count > 0 && (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition() >= count - mPreLoadInterval) {
                        if (isValidInterval() && mIsDownScroll) {
                            if (null != mPreLoadListener) {
                                mPreLoadListener!!.onPreLoad()
                            }
                        }
                    }
                } else if (recyclerView.layoutManager is GridLayoutManager) {
                    if (count > 0 && (recyclerView.layoutManager as GridLayoutManager?)!!.findLastVisibleItemPosition() >= count - mPreLoadInterval) {
                        if (isValidInterval() && mIsDownScroll) {
                            if (null != mPreLoadListener) {
                                mPreLoadListener!!.onPreLoad()
                            }
                        }
                    }
                } else if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                    // Staggered layouts report one last-visible position per span. Indexes 0 and 1
                    // are compared, and either one near the end is enough.
                    val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
                    val endPositions = layoutManager!!.findLastVisibleItemPositions(null)
                    UiKitLogs.logger.i(
                        TAG,
                        "end[0]: " + endPositions[0] + " end[1]: " + endPositions[1]
                                + " itemcount-preload: " + (recyclerView.adapter?.let { it.itemCount - mPreLoadInterval } ?: 0)
                    )
                    if (count > 0 && (endPositions[0] >= count - mPreLoadInterval
                                || endPositions[1] >= count - mPreLoadInterval)
                    ) {
                        // isValidInterval is evaluated before mIsDownScroll, so it records the
                        // current time even when the last scroll was upward and no preload
                        // follows.
                        if (isValidInterval() && mIsDownScroll) {
                            if (null != mPreLoadListener) {
                                mPreLoadListener!!.onPreLoad()
                            }
                        }
                    }
                }

                // This is forwarded whether or not a preload fired.
                mOnPreLoadScrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A dy of zero counts as downward, so a purely horizontal scroll leaves preloading
                // enabled.
                mIsDownScroll = dy >= 0
                mOnPreLoadScrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    //是否向下滑动
    private var mIsDownScroll = true

    private var mPreLoadTotalCount = 0
    //上一次预加载请求的时间戳
    private var mStoreLastRequestTime: Long = 0
    /**
     * Returns true only if more than 500 ms have passed since its previous call, and it stamps the
     * current time on every call. For example, checks made 300 ms apart each return false, because
     * each one restarts the window.
     */
    private fun isValidInterval(): Boolean {
        // The stamp starts at 0, so the first call always passes.
        val isValid = System.currentTimeMillis() - mStoreLastRequestTime > 500
        mStoreLastRequestTime = System.currentTimeMillis()
        return isValid
    }
}
