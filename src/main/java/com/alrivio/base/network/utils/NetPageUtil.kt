/*
 * Tracks the current page name, the page before it, and the page recorded when a lifecycle owner
 * is destroyed, all in shared mutable fields on one object. bindPageLifecycle makes a page current
 * at once and attaches an observer that makes it current again on create and resume. Returning to
 * a screen therefore moves the previously current page into lastPage. On destroy the observer
 * stores its page as pendingPage and detaches itself.
 */
package com.alrivio.base.network.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.log2.LogFacade

/**
 * 在网络请求中需要用到的一些变量
 *
 * 1. 当前页面
 * 2. 页面状态管理
 */
object NetPageUtil {

    /**
     * 当前页面
     */
    var currentPage: String = ""

    /**
     * 上一个页面
     */
    var lastPage: String = ""

    /**
     * 页面销毁时记录的页面
     */
    @JvmField
    var pendingPage: String = ""

    fun changePage(p: String) {
        // A repeated call with the same page is ignored, so lastPage keeps the page before it. For
        // example, changePage(A), changePage(A), changePage(B) leaves lastPage = A and currentPage
        // = B.
        if (p != currentPage) {
            // Copy currentPage into lastPage before overwriting it, or the previous page would be
            // lost.
            lastPage = currentPage
            currentPage = p

            LogFacade.info("NetPageUtil", "changePage:: current_page=$p, lastPage=$lastPage")
        }
    }

    fun setPendingPage(p: String) {
        pendingPage = p
    }

    fun bindPageLifecycle(lifecycleOwner: LifecycleOwner, page: String) {
        // The page becomes current at bind time, before any lifecycle callback runs.
        changePage(page)
        // An owner already past CREATED replays the missed events to this observer. The matching
        // page check in changePage makes those repeats no-ops.
        lifecycleOwner.lifecycle.addObserver(PageLifeCycleObserver(page))
    }

    @Suppress("all")
    class PageLifeCycleObserver constructor(
        var page: String
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(owner: LifecycleOwner?) {
            changePage(page)
            LogFacade.info(this::class.java.simpleName, "LifecycleOwner__onCreate :: ${owner?.javaClass?.simpleName}")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(owner: LifecycleOwner?) {
            LogFacade.info(this::class.java.simpleName, "LifecycleOwner__onStart :: ${owner?.javaClass?.simpleName}")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner?) {
            // Resuming makes this page current again after another page took over.
            changePage(page)
            LogFacade.info(this::class.java.simpleName, "LifecycleOwner__onResume ::${owner?.javaClass?.simpleName}")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause(owner: LifecycleOwner?) {
            LogFacade.info(this::class.java.simpleName, "LifecycleOwner__onPause ::${owner?.javaClass?.simpleName}")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(owner: LifecycleOwner?) {
            LogFacade.info(this::class.java.simpleName, "LifecycleOwner__onStop :: ${owner?.javaClass?.simpleName}")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner?) {
            LogFacade.info(this::class.java.simpleName, "LifecycleOwner__onDestroy ::${owner?.javaClass?.simpleName}")
            // Each destroy overwrites pendingPage, so it holds the page of the most recently
            // destroyed owner.
            setPendingPage(page)
            // Detaching here stops this observer from staying registered after destroy. A null
            // owner skips removal.
            owner?.lifecycle?.removeObserver(this)
        }
    }
}
