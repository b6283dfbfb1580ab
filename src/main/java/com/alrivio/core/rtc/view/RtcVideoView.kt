/*
 * Hosts an RTC video surface that shows either the local camera preview or a remote user's pulled
 * stream, under a replaceable decorator layer. switchMode calls are cached until bindRtcService
 * starts a main-looper handler, and are posted to that handler after that. Each effective switch
 * resets both surfaces first. Detaching from the window recycles the view, dropping the queue and
 * the handler.
 */
package com.alrivio.core.rtc.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.queue.ThreadUtils
import com.alrivio.core.rtc.databinding.RtcViewVideoBinding
import com.alrivio.core.rtc.service.IRtcService
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import rtc.log.RtcLogger
import text.StringUtils2

/**
 * 负责观众视频流的本地预览，切换模式，建立拉流通道
 *
 * 负责主播摄像头的本地预览
 */
class RtcVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    internal val TAG = RtcVideoView::class.java.simpleName

    /**
     * Set by bindRtcService and read by PullStreamTask when it attaches the remote view.
     */
    internal var mRtcService: IRtcService? = null
    private var mUid: String = ""
    /**
     * Starts at CDN with an empty uid, so an initial switchMode(CDN) counts as unchanged and is
     * ignored.
     */
    private var mRtcMode = RtcMode.CDN
    private var mDecoratorView: AbstractDecoratorView? = null

    enum class RtcMode {
        PUSH, PULL, CDN
    }
    internal val binding: RtcViewVideoBinding

    init {
        binding = RtcViewVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 队列锁
     */
    private val queueLock = ReentrantLock()

    /**
     * 事件队列
     */
    private var mCachedQueue: ArrayList<Runnable>? = ArrayList()

    /**
     * Null until startEventQueue runs and again after recycle; while it is null, runInQueue caches
     * work instead of posting it.
     */
    private var mHandler: Handler? = null

    private fun runInQueue(runnable: Runnable) {
        if (mHandler == null) {
            // After recycle the cache is also null, so the runnable is dropped.
            mCachedQueue?.add(runnable)
        } else mHandler?.post(runnable)
    }

    /**
     * Runs through the view's post, so the handler is created and the cache flushed on the UI
     * thread; cached runnables are posted in the order they were added.
     */
    private fun startEventQueue() = post {
        mHandler = Handler(Looper.getMainLooper())
        if (!mCachedQueue.isNullOrEmpty()) {
            RtcLogger.getLogger().v(TAG, "startEventQueue :: cached event = " + mCachedQueue?.size)
            synchronized(queueLock) {
                mCachedQueue?.forEach { mHandler?.post(it) }
                mCachedQueue?.clear()
            }
        } else RtcLogger.getLogger().v(TAG, "startEventQueue :: no cached event")
    }

    fun setDecoratorView(view: AbstractDecoratorView) {
        RtcLogger.getLogger().v(TAG, "setDecoratorView ::")
        mDecoratorView = view
        view?.bind(this)
        binding.b.removeAllViews()
        binding.b.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun switchMode(mode: RtcMode) = switchMode(mode, "", "")

    fun switchMode(mode: RtcMode, uid: String, channelId : String) = runInQueue {
        // A call counts as unchanged only when both mode and uid match; channelId is not compared.
        if (mode == mRtcMode && uid == mUid) {
            RtcLogger.getLogger().v(TAG, "switchMode :: mode = $mode, uid = $uid, unchanged, ignored")
            return@runInQueue
        }
        RtcLogger.getLogger().v(TAG, "switchMode :: mode = $mode, uid = $uid")
        // reset also removes runnables already posted to the handler, so switches queued behind
        // this one are discarded.
        reset()
        when (mode) {
            RtcMode.CDN -> {}
            RtcMode.PUSH -> startPreview()
            RtcMode.PULL -> {
                if (StringUtils2.isEmpty(uid) || StringUtils2.isEmpty(channelId)) {
                    RtcLogger.getLogger().e(TAG, "switchMode :: mode = PULL, uid is empty or channelId is empty")
                } else startPull(uid, channelId)
            }
        }
        // Recorded even when PULL was rejected for an empty uid or channelId.
        mRtcMode = mode
    }

    private fun startPreview() {
        RtcLogger.getLogger().v(TAG, "startCamera ::")
        binding.d.visibility = VISIBLE
        mRtcService?.setLocalPreview(binding.d)
    }

    private fun startPull(uid: String, channelId: String) {
        // Set before the task runs, so the next switchMode compares against this uid.
        mUid = uid
        binding.e.visibility = VISIBLE
        ThreadUtils.executeAsync(PullStreamTask(uid, this, channelId))
    }

    fun getUid(): String = mUid

    fun setUid(uid: String?) {
        mUid = uid ?: ""
    }

    fun bindRtcService(service: IRtcService) {
        RtcLogger.getLogger().v(TAG, "bindRtcService ::")
        mRtcService = service
        // Binding again replaces the handler and flushes whatever was cached since the last bind.
        startEventQueue()
    }

    /**
     * Leaves mUid and mRtcMode unchanged; only recycle clears the uid.
     */
    fun reset() {
        RtcLogger.getLogger().v(TAG, "reset ::")
        binding.e.visibility = GONE
        binding.d.visibility = GONE
        mCachedQueue?.clear()
        mHandler?.removeCallbacksAndMessages(null)
        binding.e.removeAllViews()
    }

    fun recycle() {
        RtcLogger.getLogger().v(TAG, "recycle ::")
        reset()
        // With the cache nulled, later runInQueue calls drop their work until bindRtcService
        // installs a new handler.
        mCachedQueue = null
        mHandler = null
        mUid = ""
    }

    public override fun onDetachedFromWindow() {
        recycle()
        super.onDetachedFromWindow()
    }

    abstract class AbstractDecoratorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) :
        View(context, attrs, defStyle) {

        /**
         * Held weakly so the decorator does not keep its RtcVideoView alive; getRtcView returns
         * null before bind or after the view is collected.
         */
        private var mRtcVideoViewRef = WeakReference<RtcVideoView>(null)

        fun bind(view: RtcVideoView) {
            mRtcVideoViewRef = WeakReference(view)
        }

        fun getRtcView(): RtcVideoView? {
            return mRtcVideoViewRef.get()
        }

        open fun onLoadStart() {}

        open fun onLoadEnd() {}

    }

}
