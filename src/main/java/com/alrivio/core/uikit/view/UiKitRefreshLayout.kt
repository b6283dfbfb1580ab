/*
 * Wraps a SmartRefreshLayout so that pull-to-refresh and load-more gestures reach one app-level
 * RefreshEventListener and, on selected pages, are reported as analytics events. The layout
 * registers itself as both library listeners in init, so its onRefresh and onLoadMore overrides
 * are the entry point for both gestures. Each override calls the stored listener first and then
 * trackEvent. trackEvent sends the event only when the analytics plugin's current page title
 * matches one of the localized titles in supportTitles. In the layout editor the class skips
 * listener setup and sizes every child to fill the layout so previews render.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.locale2.LocaleManager
import app.pullup.PullPageUp
import app.uikit.PullDownRefresh
import app.uikit.StringResources
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import statistics.BaseEvent

class UiKitRefreshLayout : SmartRefreshLayout, OnRefreshListener, OnLoadMoreListener {
    private var overloadRefreshListener: OverloadRefreshListener? = null
    /**
     * Holds at most one app listener; each call to setOnRefreshListener(RefreshEventListener) or
     * setListener replaces the previous one.
     */
    private var listener: RefreshEventListener? = null

    /**
     * Both methods have empty default bodies, so implementers override only the callbacks they
     * need.
     */
    interface RefreshEventListener {
        fun onRefresh() {}

        fun onLoadMore() {}

    }

    interface OverloadRefreshListener


    // Page titles on which refresh / load-more events are tracked
    private val supportTitles: Array<String> by lazy {
        // Built on first use only, so the array keeps the strings resolved in the locale active at
        // that moment.
        arrayOf(
            LocaleManager.getString(StringResources.firstTrackedTitle),
            LocaleManager.getString(StringResources.secondTrackedTitle),
            LocaleManager.getString(StringResources.thirdTrackedTitle),
            LocaleManager.getString(StringResources.fourthTrackedTitle),
            LocaleManager.getString(StringResources.fifthTrackedTitle),
            LocaleManager.getString(StringResources.sixthTrackedTitle),
            LocaleManager.getString(StringResources.seventhTrackedTitle),
            LocaleManager.getString(StringResources.eighthTrackedTitle),
            LocaleManager.getString(StringResources.ninthTrackedTitle),
            LocaleManager.getString(StringResources.tenthTrackedTitle),
            LocaleManager.getString(StringResources.eleventhTrackedTitle)
        )
    }

    /**
     * Returns whatever header the library currently holds, which may be null.
     */
    fun getHeader(): RefreshHeader? {
        return mRefreshHeader
    }

    private val TAG = UiKitRefreshLayout::class.java.simpleName

    /**
     * Both constructors end in init, so views made from code or from XML both wire their own
     * refresh callbacks.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    override fun onFinishInflate() {
        // In edit mode the library's inflate handling is skipped and every child is forced visible
        // so previews show the content.
        if (isInEditMode) {
            for (i in 0 until this.childCount) {
                val child: View? = this.getChildAt(i)
                if (child != null) {
                    child.visibility = View.VISIBLE
                }
            }
        } else {
            super.onFinishInflate()

        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // In edit mode each child fills the layout; sizes are taken relative to the layout (r - l,
        // b - t) because child coordinates are local, e.g. l=40, r=1120 gives a child width of
        // 1080.
        if (this.isInEditMode) {
            for (i in 0 until this.childCount) {
                val child: View? = this.getChildAt(i)
                child?.layout(0, 0, r - l, b - t)
            }
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In edit mode the layout takes the incoming spec sizes and measures every child EXACTLY
        // to them, matching the full-size placement in onLayout.
        if (this.isInEditMode) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            this.setMeasuredDimension(width, height)
            for (i in 0 until this.childCount) {
                val child: View? = this.getChildAt(i)
                child?.measure(
                    MeasureSpec.makeMeasureSpec(
                        width,
                        MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

    }


    /**
     * Makes this view the library's refresh and load-more listener; skipped in edit mode.
     */
    private fun init() {
        if (isInEditMode) {
            return
        }


        setOnRefreshListener(this)
        setOnLoadMoreListener(this)
    }

    fun setRefreshEnable(enable: Boolean) {
        this.setEnableRefresh(enable)
    }

    fun setLoadMoreEnable(enable: Boolean) {
        this.setEnableLoadMore(enable)
    }

    /**
     * Overloads the library's setOnRefreshListener by parameter type: this one only stores the app
     * listener, while the library listener stays this view.
     */
    fun setOnRefreshListener(listener: RefreshEventListener?) {
        this.listener = listener
    }

    fun setOverloadRefreshListener(refreshListener: OverloadRefreshListener?) {
    }

    fun getOverloadRefreshListener(): OverloadRefreshListener? {
        return null
    }

    /**
     * Builds a listener from two optional lambdas, installs it and returns it; a null lambda makes
     * that callback do nothing.
     */
    fun setListener(onRefresh: (() -> Unit)? = null, onLoadMore: (() -> Unit)? = null): RefreshEventListener {
        val listener = object : RefreshEventListener {
            override fun onRefresh() {
                onRefresh?.invoke()
            }

            override fun onLoadMore() {
                onLoadMore?.invoke()
            }
        }
        setOnRefreshListener(listener)
        return listener
    }

    fun stopLoadMore() {
        finishLoadMore()
    }

    fun stopRefresh() {
        finishRefresh()
    }

    fun stopRefreshAndLoadMore() {
        stopRefresh()
        stopLoadMore()
    }

    /**
     * The app listener runs before tracking, and tracking still runs when no listener is set.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        listener?.onLoadMore()
        trackEvent(event = PullPageUp())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        listener?.onRefresh()
        trackEvent(event = PullDownRefresh())
    }

    /**
     * Sends only when the plugin exists and its current title is in supportTitles; a missing
     * plugin or data store gives a null title, which no entry matches, so nothing is sent.
     */
    private fun trackEvent(event: BaseEvent) {
        val api = AnalyticsSdk.findPlugin(
            AnalyticsApi::class.java
        )
        val currentTitle = api?.dataStore()?.currentTitle
        if (supportTitles.contains(currentTitle)) {
            api?.handleEvent(event)
        }
    }
}
