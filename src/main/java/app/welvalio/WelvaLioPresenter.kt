/*
 * Queues gift sends and plays their effects one at a time on a dedicated worker thread, while rose
 * gifts skip the queue and reuse a single sliding effect view. showGift hands non-rose sends to a
 * background executor, which puts them into a blocking queue. start launches the worker, whose
 * loop takes each send and calls realShow. realShow creates the effect, posts its view attachment
 * to the main thread and then calls showEffectSync on the worker, so the next take waits until
 * that call returns. The volatile running flag and the mThread identity check let start replace
 * the worker and let clear stop it.
 */
package app.welvalio

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.gift.tracking2.GiftApmTracker
import app.gift.effect.WelvaLioManager
import app.gift.effect2.WelvaLioFactory
import app.gift6.GiftConstants
import app.log2.LogFacade
import app.config2.ConfigManager
import app.mic.MicSeatLayout
import app.queue.ThreadUtils
import com.alrivio.business.gift.common.bean.EffectGiftSameBean
import com.alrivio.business.gift.effect.view.GiftBaseEffect
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.MicPositionInfo
import com.alrivio.core.common.data.member.Member
import gift.BackgroundExecutor
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * 礼物效果显示具体执行类
 */
class WelvaLioPresenter(private val mView: WelvaLioHost, private val factory: WelvaLioFactory) : WelvaLio {

    private val tag = "WelvaLioPresenter"
    private var currentEffect: GiftBaseEffect? = null
    private var roseEffect: GiftBaseEffect? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Equals 20000 ms; every queued effect gets this value in showEffectSync.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(20)
    /**
     * Written by start and clear but read by the worker loop and posted main-thread blocks, so
     * changes must be visible across threads.
     */
    @Volatile
    private var running = true

    private var effectKey: String = ""
    // 礼物队列 - 根据配置开关选择优先级阻塞队列，否则使用数组阻塞队列
    private var mQueue: BlockingQueue<GiftSend>
    /**
     * Holds the last send taken by the worker; clear reports it in the cancel event even if its
     * effect already ended.
     */
    private var currentSend: GiftSend? = null
    private var listener: MicSeatLayout? = null
    @Volatile
    private var mThread: Thread? = null
    /**
     * True between posting a rose addView and that block running, when findViewWithTag cannot yet
     * find the view; this stops a second rose effect being built in that window.
     */
    @Volatile
    private var roseAddPending = false

    init{
        // With the 5000 argument, ArrayBlockingQueue is bounded at 5000 and put blocks when full,
        // while PriorityBlockingQueue treats it only as initial capacity and keeps growing.
        var welvaLioPriorityConfig = ConfigManager.appConfiguration.get()?.tt_gift_config?.gift_effect_priority_config
        if (welvaLioPriorityConfig != null && welvaLioPriorityConfig.switch_on == true) {
            LogFacade.info(tag, "use PriorityBlockingQueue")
            mQueue = PriorityBlockingQueue(5000)
        } else {
            LogFacade.info(tag, "use ArrayBlockingQueue")
            mQueue = ArrayBlockingQueue(5000)
        }
    }

    private fun runQueueLoop() {
        run{
            // Once start assigns a new thread to mThread, the old thread fails this check and
            // leaves the loop.
            while (running && Thread.currentThread() === mThread){
                try {
                    // Blocks until a send arrives; an interrupt from clear or start wakes it with
                    // InterruptedException.
                    currentSend = mQueue.take()
                    GiftConstants.featureLogger.info(tag, "mQueue::Test::take:id=${currentSend?.gift?.id},name=${currentSend?.gift?.name},price=${currentSend?.gift?.price},")
                    GiftConstants.featureLogger.info(tag, "mTaskRunnable:: run mQueueCount=${mQueue.size}")
                    realShow(currentSend)
                } catch (e: InterruptedException) {
                    GiftConstants.featureLogger.error(tag, "mTaskRunnable:: InterruptedException, isRun = $running")
                    // Reports an error only when the interrupt did not come from clear or from
                    // start replacing this thread.
                    if (running && Thread.currentThread() === mThread){
                        GiftApmTracker.trackGiftSend(
                                "/gift/effect/error",
                                currentTimestamp(),
                                currentSend,
                                error = "mTaskRunnable:: InterruptedException,detail=${e}",
                                tag = tag
                        )
                    }
                }
            }
        }
    }

    /**
     * Counts only waiting sends, not the one being shown and not rose sends.
     */
    override fun getCount(): Int {
        return mQueue.size
    }

    override fun clear() {
        if (mQueue.size > 0) {
            GiftApmTracker.trackGiftSend(
                    "/gift/effect/cancel",
                    count = "${mQueue.size}",
                    data = currentSend
            )
        }
        mQueue.clear()
        currentEffect?.stopEffect()
        mView.effectContainer?.removeAllViews()
        // Cleared before the interrupt so the woken loop exits silently and posted attach blocks
        // in realShow return early.
        running = false
        mThread?.interrupt()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun <T : GiftSend?> showGift(giftSend: T?) {
        if (giftSend != null){
            GiftConstants.featureLogger.info(
                    tag,
                    "showEffect:: show ${giftSend.type?.name}"
            )
            // 针对玫瑰花礼物
            if (giftSend.type == GiftSend.SendType.ROSE_PK_SCORE || giftSend.type == GiftSend.SendType.ROSE) {
                val effectName = "SlideRoseEffect"

                val effectViewExists = mView.roseEffectContainer?.findViewWithTag<GiftBaseEffect>(effectName) != null
                // Builds a new rose effect when none exists, or when its view has left the
                // container and no add is still pending.
                if (roseEffect == null || (!effectViewExists && !roseAddPending)) {
                    roseEffect = WelvaLioFactory.createEffect(mView.effectContainer?.context, giftSend.type)
                    roseEffect?.tag = effectName
                    roseAddPending = true
                    ThreadUtils.runOnMainDelayed {
                        mView.roseEffectContainer?.addView(roseEffect)
                        roseAddPending = false
                    }
                }
                GiftConstants.featureLogger.info(
                            tag,
                            "ROSE::showEffect:: show ${giftSend.type?.name},mRoseEffect?.isShow()=${roseEffect?.isShow()}, effectView exist:$effectViewExists"
                )
                // Runs on the executor rather than the effect worker, so roses play independently
                // of the queue; the duration falls back to 5000 when the send is not an
                // EffectGiftSameBean or has no duration.
                BackgroundExecutor.execute {
                    roseEffect?.setData(giftSend)
                    roseEffect?.showEffectSync(((giftSend as? EffectGiftSameBean)?.duration) ?: 5000)
                }
            } else {
                BackgroundExecutor.execute {
                    GiftConstants.featureLogger.info(
                            tag,
                            "showEffect:: put data"
                    )
                    giftSend.addQueueTimeStamp = SystemClock.elapsedRealtime()
                    // Runs on the executor because put can block when the bounded queue is full.
                    mQueue.put(giftSend)
                    GiftConstants.featureLogger.info(tag, "mQueue::Test::put:id=${giftSend.gift?.id},name=${giftSend.gift?.name},price=${giftSend.gift?.price}")
                    GiftApmTracker.trackGiftSend(
                            "/gift/effect/addQueue",
                            currentTimestamp(),
                            giftSend
                    )
                }
            }
            // Starts the worker lazily, only while no thread has been created.
            if (mThread == null) start()
        }
    }

    private fun currentTimestamp() = System.currentTimeMillis().toString()

    private fun realShow(sendGift: GiftSend?) {
        var effectType = sendGift?.type

        // A null send or type gives a null effect, so the effect calls below do nothing, but
        // properties loading and tracking still run.
        currentEffect = if (sendGift == null || effectType == null) {
            null
        } else {
            WelvaLioFactory.createEffect(mView.effectContainer?.context, effectType)
        }
        if (currentEffect != null) {
            // Captured so the posted block can tell whether this worker was replaced before it
            // ran.
            val worker = Thread.currentThread()
            ThreadUtils.runOnMainDelayed {
                if (!running || worker !== mThread) return@runOnMainDelayed
                mView.effectContainer?.removeAllViews()
                mView.effectContainer?.addView(currentEffect)
                // Elvis binds tighter than > and &&, so this reads (isBatch ?: false) &&
                // ((batchCount ?: 0) > 1); a batch of 3 shows the combo, a batch of 1 does not.
                if (sendGift?.isBatch ?: false && sendGift?.batchCount ?: 0 > 1) {
                    GiftConstants.featureLogger.info(
                            tag,
                            "realShow:: addBatchView effect=${sendGift?.gift?.id},batchCount=${sendGift?.batchCount}"
                    )
                    GiftComboEffect.showCombo(currentEffect?.context,mView.effectContainer,currentEffect,sendGift?.batchCount!!)
                }
                currentEffect?.setData(sendGift)
            }
        }

        // Each call reads listener when it happens, so a later setListener still reaches effects
        // already created.
        currentEffect?.setListener(object : MicSeatLayout {
            override fun refresh() {
                listener?.refresh()
            }

            override fun getSeatPosition(member: Member?): PointF? {
                return listener?.getSeatPosition(member)
            }

            override fun getSeatPositions(receivers: List<Member>?): List<PointF>? {
                return listener?.getSeatPositions(receivers)
            }

            override fun getMicPositions(receivers: List<Member>?): List<MicPositionInfo>? {
                return listener?.getMicPositions(receivers)
            }
        })

        WelvaLioManager.loadGiftLocalProperties(sendGift)

        GiftApmTracker.trackGiftSend(
                "/gift/effect/show",
                currentTimestamp(),
                sendGift
        )

        currentEffect?.setData(sendGift)
        // Runs on the worker thread; the stop event is sent only after it returns.
        currentEffect?.showEffectSync(timeoutMillis)

        GiftApmTracker.trackGiftSend(
                "/gift/effect/stop",
                currentTimestamp(),
                sendGift
        )
    }

    override fun setListener(listener: MicSeatLayout) {
        this.listener = listener
    }

    override fun start() {
        WelvaLioFactory.clearCache()
        GiftConstants.featureLogger.info(tag,"start")
        running = true
        // The new thread replaces mThread before the old one is interrupted, so the old loop fails
        // its identity check and exits without sending an error event.
        val oldThread = mThread
        mThread = Thread({ runQueueLoop() }, "gift_effect_thread")
        oldThread?.interrupt()
        mThread?.start()
        GiftConstants
            .featureLogger.info(tag,"mThread == null ${mThread == null}")
    }
}
