/*
 * Shows room broadcast banners one after another inside an inflated container. addMsg hands each
 * message to a small thread pool, which puts it into a two-slot blocking queue and starts the loop
 * thread if none is running. The loop thread takes one message at a time, posts dealMsg to the
 * main thread, then waits on lock for up to 6 seconds. dealMsg picks a banner view by message type
 * and adds it to the container; when the banner's animation ends, it is removed and notifyNext
 * wakes the loop early. Attaching to a window starts the loop, and detaching clears the container
 * and stops it.
 */
package com.cydanix.dranolor.dranolor_api.view

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.common2.AppState
import app.dranolor.state.DranoLorState
import app.queue.ThreadUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveEnterViewContainerBinding
import config.isAdsReviewNotActive
import app.dranolor.model.SocketInitializer
import options.Alignment
import statistics.BaseEvent
import statistics.PopupExposeEvent
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class PublicLiveEnterViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveEnterViewContainer"
    private var mEnterQueue = arrayListOf<DranoLorRoomMsg>()
    /**
     * Holds at most two pending messages. When both slots are full, put blocks the pool thread, so
     * the pool's own queue buffers the surplus.
     */
    private var mMsgQueue = ArrayBlockingQueue<DranoLorRoomMsg>(2)
    /**
     * Identifies the one loop thread that may keep running. start replaces it and stop clears it,
     * and volatile makes the change visible to the loop's check.
     */
    @Volatile
    private var mThread: Thread? = null
    @Volatile
    private var isRun = false
    private val lock = Object()
    private var lifecycle: Lifecycle? = null
    /**
     * Numbers pool threads for their names, e.g. LiveEnterView#0, then LiveEnterView#1.
     */
    private val mAtomicCount = AtomicInteger(0)

    /**
     * One core thread and up to five in total; idle threads, the core one included via
     * allowCoreThreadTimeOut, end after 15 seconds. Threads beyond the core one are created only
     * once the 100-slot deque is full. When all five are busy and the deque is full,
     * DiscardOldestPolicy drops the oldest waiting task, and its message is never shown.
     */
    private var mExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        1, 5, 15, TimeUnit.SECONDS,
        LinkedBlockingDeque(100),
        { runnable -> Thread(runnable, "LiveEnterView#" + mAtomicCount.getAndIncrement()) },
        ThreadPoolExecutor.DiscardOldestPolicy()
    ).apply {
        allowCoreThreadTimeOut(true)
    }

    internal var mBinding: PublicLiveEnterViewContainerBinding? = null

    init {
        mBinding = PublicLiveEnterViewContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the lifecycle is stored; showEnterView later passes it to PublicLiveEnterView.bindData.
     */
    fun initialize(childFragmentManager: FragmentManager, lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    /**
     * Runs on the main thread, posted by the loop thread. Unmatched types and the early returns
     * add no view, so notifyNext is never called for them and the loop waits the full 6 seconds
     * before taking the next message. The blind box, ring, magic cat and big prize cases are
     * skipped while isAdsReviewNotActive() is true.
     */
    internal fun dealMsg(msg: DranoLorRoomMsg) {
        when (msg.msgType) {
            SocketInitializer.getInstance().BLIND_BOX_GIFT_BROADCAST -> {
                if (DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()) return
                showBlindBoxEnterView(msg)
            }
            SocketInitializer.getInstance().SEND_RING_WORLD_MSG -> {
                if (DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()) return
                showSendRingEnterView(msg)
            }
            SocketInitializer.getInstance().SMASHING_GOLDEN_PIG -> {
                showHitPigEnterView(msg)
            }
            SocketInitializer.getInstance().ENTER_ROOM_EFFECT -> {
                showEnterView(msg)
            }
            SocketInitializer.getInstance().RED_PACKET_RAIN_BOSS -> {
                showPacketRainStartView(msg)
            }
            SocketInitializer.getInstance().MAGIC_CAT_LOTTERY_BROADCAST -> {
                if (DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()) return
                showMagicCatRewardEnterView(msg)
            }
            SocketInitializer.getInstance().FAMILY_MEMBER_MANAGE -> {
                showApplyJoinFamilyEnterView(msg)
            }
            SocketInitializer.getInstance().SEND_GIFT_RECEIVE_COIN -> {
                // SEND_GIFT_RECEIVE_COIN shows a banner only when big_prize is set; otherwise it
                // is dropped silently.
                if (msg.big_prize) {
                    if (DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()) return
                    showBigPrizeEnterView(msg)
                }
            }
        }
    }

    @Synchronized
    private fun start() {
        isRun = true
        val loopThread = thread(start = false) {
            // Once stop or a later start replaces mThread, an older thread leaves the loop after
            // its current step instead of competing for messages.
            while (isRun && mThread === Thread.currentThread()) {
                try {
                    val msg = mMsgQueue.take()
                    ThreadUtils.runOnMainDelayed {
                        msg?.let {
                            dealMsg(it)
                        }
                    }
                    // 等待展示位空出，最多等待 6 秒
                    synchronized(lock) {
                        // Paces the display: notifyNext wakes this wait early when the container
                        // has fewer than 3 children; otherwise the next message is taken after 6
                        // seconds.
                        lock.wait(6000)
                    }
                } catch (e: Exception) {
                    // An interrupt from stop arrives here as an InterruptedException from take or
                    // wait. The loop then exits because isRun is false and mThread no longer
                    // matches.
                    e.printStackTrace()
                }
            }
        }
        mThread = loopThread
        loopThread.start()
    }

    @Synchronized
    private fun stop() {
        // isRun is cleared before the interrupt, so the woken thread fails the loop test.
        isRun = false
        mThread?.interrupt()
        mThread = null
    }

    /**
     * Every add method only forwards to addMsg; the banner shown depends on msgType in dealMsg,
     * not on which method was called.
     */
    fun addEnterView(roleEnterMessage: DranoLorRoomMsg) {
        addMsg(roleEnterMessage)
    }

    fun addBigPrizeEnterView(roomMsg: DranoLorRoomMsg) {
        addMsg(roomMsg)
    }

    fun addBlindBoxEnterView(roomMsg: DranoLorRoomMsg) {
        addMsg(roomMsg)
    }

    fun addHitPigEnterView(roomMsg: DranoLorRoomMsg) {
        addMsg(roomMsg)
    }

    fun addSendRingEnterView(roomMsg: DranoLorRoomMsg) {
        addMsg(roomMsg)
    }

    fun addMagicCatEnterView(msg: DranoLorRoomMsg) {
        addMsg(msg)
    }

    fun addApplyJoinFamilyEnterView(msg: DranoLorRoomMsg) {
        addMsg(msg)
    }

    fun addPacketRainStartEnterView(msg: DranoLorRoomMsg) {
        addMsg(msg)
    }

    /**
     * 添加到进场队列
     */
    fun addMsg(msg: DranoLorRoomMsg) {
        // Returns without queuing unless AppState.isInBackground is true.
        if (!AppState.isInBackground) {
            return
        }
        visibility = View.VISIBLE
        // The blocking put runs on a pool thread, so the caller is not blocked while the two-slot
        // queue is full.
        mExecutor.execute {
            mMsgQueue.put(msg)
            synchronized(this) {
                // Restarts the loop after stop has cleared mThread, e.g. when messages arrive
                // after the view was detached.
                if (mThread == null) {
                    start()
                }
            }
        }
    }

    private fun showEnterView(msg: DranoLorRoomMsg) {
        // No entrance banner is shown when the current room's mode is 24 or 27.
        if (DranoLorState.currentRoom?.mode == 24) return
        if (DranoLorState.currentRoom?.mode == 27) return
        val showEnterView = PublicLiveEnterView(context)
        showEnterView.bindData(msg.member, msg.intimacy_score_icon, msg.has_mount, msg.mount_data, lifecycle)
        mBinding?.container?.addView(showEnterView)
        showEnterView.startEnterAnimation {
            // Removal and notifyNext are posted to the container, so they run from its message
            // queue after the animation callback returns.
            mBinding?.container?.post {
                showEnterView.onDestroy()
                mBinding?.container?.removeView(showEnterView)
                notifyNext()
            }
        }
    }

    private fun showBigPrizeEnterView(msg: DranoLorRoomMsg) {
        val bigPrizeEnterView = PublicLiveBigPrizeEnterView(context)
        bigPrizeEnterView.bindData(msg)
        mBinding?.container?.addView(bigPrizeEnterView)
        bigPrizeEnterView.startEnterAnimation {
            mBinding?.container?.post {
                mBinding?.container?.removeView(bigPrizeEnterView)
                notifyNext()
            }
        }
    }

    private fun showApplyJoinFamilyEnterView(msg: DranoLorRoomMsg) {
        val applyJoinFamilyView = PublicLiveApplyJoinFamilyEnterView(context)
        applyJoinFamilyView.bindData(msg)
        // A click removes the view early. The animation end then skips remove and notifyNext()
        // because the view is no longer a child.
        applyJoinFamilyView.setClickCallback {
            applyJoinFamilyView.clearRootAnimation()
            mBinding?.container?.removeView(applyJoinFamilyView)
            notifyNext()
        }
        mBinding?.container?.addView(applyJoinFamilyView)
        applyJoinFamilyView.startEnterAnimation {
            mBinding?.container?.post {
                if (applyJoinFamilyView.parent != null) {
                    mBinding?.container?.removeView(applyJoinFamilyView)
                    notifyNext()
                }
            }
        }
    }

    private fun showPacketRainStartView(msg: DranoLorRoomMsg) {
        val packetRainStartView = PublicLivePacketRainStartNotifyView(context)
        packetRainStartView.bindData(msg)
        mBinding?.container?.addView(packetRainStartView)
        packetRainStartView.startEnterAnimation {
            mBinding?.container?.post {
                mBinding?.container?.removeView(packetRainStartView)
                notifyNext()
            }
        }
    }

    private fun showMagicCatRewardEnterView(msg: DranoLorRoomMsg) {
        val magicCatEnterView = PublicLiveMagicCatEnterView(context)
        magicCatEnterView.bindData(msg)
        mBinding?.container?.addView(magicCatEnterView)
        magicCatEnterView.startEnterAnimation {
            mBinding?.container?.post {
                mBinding?.container?.removeView(magicCatEnterView)
                notifyNext()
            }
        }
    }

    private fun showBlindBoxEnterView(msg: DranoLorRoomMsg) {
        val blindBoxEnterView = PublicLiveBlindBoxEnterView(context)
        blindBoxEnterView.bindData(msg)
        mBinding?.container?.addView(blindBoxEnterView)
        blindBoxEnterView.startEnterAnimation {
            mBinding?.container?.post {
                mBinding?.container?.removeView(blindBoxEnterView)
                notifyNext()
            }
        }
        // The exposure event is sent as soon as the banner is added, not when its animation ends.
        val baseEvent = BaseEvent("common_popup_expose")
        baseEvent.put("\$title", DranoLorState.currentRoom?.getSensorRoomType())
        baseEvent.put("popup_type", "wish_angel_post")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(baseEvent)
    }

    /**
     * 展示送戒指的进场礼物
     */
    private fun showSendRingEnterView(msg: DranoLorRoomMsg) {
        val ringBoxEnterView = PublicSendRingBoxEnterView(context)
        ringBoxEnterView.bindData(msg)
        mBinding?.container?.addView(ringBoxEnterView)
        ringBoxEnterView.startEnterAnimation {
            mBinding?.container?.post {
                mBinding?.container?.removeView(ringBoxEnterView)
                notifyNext()
            }
        }
        val baseEvent = BaseEvent("common_popup_expose")
        baseEvent.put("\$title", DranoLorState.currentRoom?.getSensorRoomType())
        baseEvent.put("popup_type", "ring_show")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(baseEvent)
    }

    /**
     * 展示砸金猪的进场礼物
     */
    private fun showHitPigEnterView(msg: DranoLorRoomMsg) {
        val liveHitGoldPigEnterView = PublicLiveHitGoldPigEnterView(context)
        liveHitGoldPigEnterView.bindData(msg)
        mBinding?.container?.addView(liveHitGoldPigEnterView)
        liveHitGoldPigEnterView.startEnterAnimation {
            mBinding?.container?.post {
                mBinding?.container?.removeView(liveHitGoldPigEnterView)
                notifyNext()
            }
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            PopupExposeEvent()
                .setTitle(DranoLorState.currentRoom?.getSensorRoomType())
                .setPosition(Alignment.CENTER)
                .setType("gold_pig_show")
        )
    }


    /**
     * Called on the main thread after a banner has been removed, so childCount counts the banners
     * still shown. For example, if 3 banners are still animating, no wake-up is sent and the loop
     * resumes after its 6-second timeout.
     */
    internal fun notifyNext() {
        val childCount = mBinding?.container?.childCount ?: 0
        if (childCount < 3) {
            synchronized(lock) { lock.notifyAll() }
        }
    }

    /**
     * start creates a new loop thread even if one exists; the previous thread leaves through the
     * identity check in its loop condition.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes banners that are still animating; stop then ends the loop, but messages left in
        // mMsgQueue stay queued.
        mBinding?.container?.removeAllViews()
        stop()
    }

}
