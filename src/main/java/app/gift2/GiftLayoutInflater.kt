/*
 * Keeps a queue, targeting 32 entries, of pre-inflated gift panel item views so the panel can take
 * views without inflating on the UI thread. initCache reads the config flag and, when it is on,
 * schedules background inflations to fill the queue. obtainGiftItemView polls the queue, falls
 * back to synchronous inflation, and schedules a refill. Each inflation is posted to a dedicated
 * HandlerThread and run through AsyncLayoutInflater; its result is re-posted via
 * ThreadUtils.runOnMainDelayed before it touches the queue and counters. release tears everything
 * down and bumps a generation counter so results still in flight are discarded.
 */
package app.gift2

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigManager
import app.layout.LayoutIds
import app.log2.LogFacade
import app.queue.ThreadUtils
import java.util.LinkedList
import java.util.Queue

/**
 * 礼物面板itemView异步Inflate
 */
object GiftLayoutInflater {

    private var viewCache: Queue<View>? = null
    private const val TAG = "GiftLayoutInflate"
    private var inflateThread: HandlerThread? = null
    private var inflateHandler: Handler? = null
    /**
     * Counts inflations posted but not yet delivered. It is added to the queue size so refills do
     * not keep piling up.
     */
    private var pendingInflateCount = 0
    private const val CACHE_SIZE = 32
    /**
     * Captured by each inflation and compared on delivery. Incremented by release.
     */
    private var inflateGeneration = 0

    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * Set only by initCache, so until it runs obtainGiftItemView inflates synchronously.
     */
    private var useAsyncInflate = false

    fun inflateAsync(context: Context, finish: () -> Unit) {
        if (inflateThread == null) {
            inflateThread = HandlerThread("gift_inflate_thread").apply { start() }
        }
        if (inflateHandler == null && inflateThread?.looper != null) {
            inflateHandler = Handler(inflateThread!!.looper)
        }

        //先检查总数
        val cacheCount = viewCache?.size ?: 0
        // For example, 30 cached plus 3 pending gives 33, which exceeds 32, so finish runs at once
        // and nothing is posted.
        val total = cacheCount + pendingInflateCount
        if (total > CACHE_SIZE) {
            finish.invoke()
            return
        }

        LogFacade.error(TAG, "[kdTest] start AsyncLayoutInflater: remain:$cacheCount")

        val generation = inflateGeneration
        val r = Runnable {
            AsyncLayoutInflater(context).inflate(LayoutIds.gift_pannel_experience_item, null) { view, resId, parent ->
                ThreadUtils.runOnMainDelayed {
                    // Results from before a release are dropped without calling finish.
                    if (generation != inflateGeneration) return@runOnMainDelayed
                    viewCache?.offer(view)
                    pendingInflateCount--
                    finish.invoke()
                    LogFacade.error(TAG, "[kdTest] async inflate success: remain:${viewCache?.size ?: 0}")
                }
            }
        }

        inflateHandler?.post(r)
        // Incremented on the calling thread after the post. Decremented when the view is
        // delivered.
        pendingInflateCount++
    }

    fun obtainGiftItemView(parent: ViewGroup): View {
        if (!useAsyncInflate) {
            LogFacade.error(TAG, "[kdTest] notUseAsyncGiftPanel getGiftItemBinding cache is empty, inflate in ui thread")
            val retView = LayoutInflater.from(parent.context).inflate(LayoutIds.gift_pannel_experience_item, parent, false)
            return retView
        }

        val retItem = viewCache?.poll()

        // Schedules a refill before checking whether the poll found a view.
        notifyInflate(parent.context)

        if (retItem == null) {
            LogFacade.error(TAG, "[kdTest] getGiftItemBinding cache is empty, inflate in ui thread")
            return LayoutInflater.from(parent.context).inflate(LayoutIds.gift_pannel_experience_item, parent, false)
        } else {
            val remain = viewCache?.size ?: 0
            LogFacade.error(TAG, "[kdTest] getGiftItemBinding inflate view use cache, remain $remain")
            return retItem
        }
    }

    fun getRecycledViewPool(): RecyclerView.RecycledViewPool {
        val pool = recycledViewPool ?: RecyclerView.RecycledViewPool().apply {
            recycledViewPool = this
        }
        // Caps view type 0 at 12 recycled views and is reapplied on every call to the shared pool.
        pool.setMaxRecycledViews(0, 12)
        return pool
    }

    fun initCache(context: Context, finish: () -> Unit) {
        val flag = ConfigManager.getActiveConfigPref().get()?.tt_enable_list?.enableUseAsyncGiftPanel ?: false
        useAsyncInflate = flag
        if (!flag) {
            finish.invoke()
            return
        }

        val startTime = System.currentTimeMillis()
        if (viewCache == null) {
            viewCache = LinkedList()
        }

        val remain = (viewCache?.size ?: 0) + pendingInflateCount
        if (remain < CACHE_SIZE) {
            // One shared check counts the views scheduled here. For example, with 10 present, 22
            // inflations are posted and remaining is set to 22.
            val check = PoolFullCheck(finish).apply { remaining = CACHE_SIZE - remain }
            repeat(CACHE_SIZE - remain) {
                // finish waits until a delivered view brings the cache to 32, or all warm-up views are delivered.
                inflateAsync(context, check)
            }
        } else {
            finish.invoke()
        }

        // Measures only the scheduling, not the background inflation.
        val end = System.currentTimeMillis() - startTime
        Log.i(TAG, "${this.hashCode()} [kdTest] initGiftItemViewBinding used $end")
    }

    fun notifyInflate(context: Context) {
        val count = viewCache?.size ?: 0
        // Checks only the queued count here; inflateAsync also counts pending inflations before
        // posting.
        if (count < CACHE_SIZE) {
            LogFacade.error(TAG, "[kdTest] notifyInflate: remain:$count")
            inflateAsync(context, NoopAction)
        }
    }

    private object NoopAction : () -> Unit {
        override fun invoke() {

        }
    }

    fun release() {
        viewCache?.clear()
        viewCache = null
        // Drops runnables not yet started before the thread is quit.
        inflateHandler?.removeCallbacksAndMessages(null)
        inflateGeneration++
        inflateThread?.quitSafely()
        inflateThread = null
        inflateHandler = null
        // After this, obtainGiftItemView falls back to synchronous inflation until initCache
        // recreates the queue.
        pendingInflateCount = 0
    }

    class PoolFullCheck(val finish: () -> Unit) : () -> Unit {
        internal var remaining = 1
        private var done = false
        /**
         * Runs once per delivered view. done ensures finish is invoked at most once, whether the
         * queue reaches 32 first or the last counted view arrives first.
         */
        override fun invoke() {
            remaining--
            val size = viewCache?.size ?: 0
            if (!done && (size >= CACHE_SIZE || remaining <= 0)) {
                done = true
                finish.invoke()
            }
        }
    }
}
