/*
 * Shows PK score gift banners inside roseWrapper, keeping at most MAX_SHOW_COUNTS of them on
 * screen and queueing the rest in two index-aligned lists. showEffect first looks for a visible
 * banner equal to the incoming gift. If it finds one, it adds the new count to that banner and
 * replays the number animation. Otherwise it inflates a new banner or queues it. A banner goes
 * through slide-in, then the count animation, then a delayed removal runnable that promotes the
 * head of the queue, while a separate stop timer clears everything once it stops being renewed.
 * showEffectSync blocks its caller on roseLock until showEffect calls notifyAll or the timeout
 * passes.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.children
import com.alrivio.business.gift.common.bean.EffectGiftSameBean
import com.alrivio.business.gift.effect.databinding.GiftPkScoreRoseEffectBinding
import com.alrivio.business.gift.effect.databinding.GiftViewPkScoreSidebarBinding
import com.alrivio.core.common.data.gift.GiftSend
import gift2.GiftNumberToImageUtils
import gift2.GiftNumberToImageUtils.ImageType
import app.image2.ImageLoader
import app.gift6.GiftConstants
import member.GiftMemberRepository
import res.AnimationRes
import res.DrawableRes2
import app.queue.ThreadUtils
import app.util5.dpToPx

/**
 * The mHandler, mListener and hasShow members used below are not declared here and come from
 * GiftBaseEffect; all delayed work goes through mHandler.
 */
class WelvaLioPKScoreRoseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction time; the binding getter dereferences it
     * with !!.
     */
    private var _binding: GiftPkScoreRoseEffectBinding? =
        GiftPkScoreRoseEffectBinding.inflate(LayoutInflater.from(context), this, true)
    private val binding: GiftPkScoreRoseEffectBinding
        get() = _binding!!
    /**
     * Holds the data from the last setData call; any GiftSend that is not an EffectGiftSameBean is
     * stored as null, which makes showEffect return early.
     */
    private var mGiftData: EffectGiftSameBean? = null

    /**
     * Incremented when a slide-in starts and decremented when a banner is removed; the capacity
     * checks use roseWrapper.childCount instead.
     */
    private var currShowRoseCount = 0
    /**
     * With a value of 1, a second gift that is not equal to the one on screen goes to the wait
     * queue until the visible banner is removed.
     */
    private val MAX_SHOW_COUNTS = 1 // 限制再显示几个就开始往下排队

    /**
     * waitRoseMsgs[i] and waitRoseView[i] describe the same queued banner: both are appended
     * together in addToWaitMsg and both drop index 0 together in showWaitRose.
     */
    private val waitRoseMsgs: MutableList<EffectGiftSameBean?> = mutableListOf()
    private val waitRoseView: MutableList<View> = mutableListOf()

    private val TAG = WelvaLioPKScoreRoseView::class.java.simpleName


    private var mRepository = GiftMemberRepository

    /**
     * Monitor shared by showEffectSync, which waits on it, and releaseNextLock, which wakes the
     * waiters.
     */
    private val roseLock = Object()


    /**
     * One Animation instance serves every banner, and each startCountAnimation call replaces its
     * listener with one bound to that call's banner.
     */
    private val numberAnimation by lazy {
        AnimationUtils.loadAnimation(context, AnimationRes.giftNumber)
    }

    private fun getRoseBinding(rose: View?): GiftViewPkScoreSidebarBinding? {
        return if (rose == null) {
            null
        } else {
            GiftViewPkScoreSidebarBinding.bind(rose)
        }
    }

    /**
     * The view's tag carries its bean, and findViewByGift, addToWaitMsg, showWaitRose and
     * startSlideInEffect all read the tag to map a view back to its gift.
     */
    private fun inflateRoseView(context: Context, sameEffectGift: EffectGiftSameBean?): View {
        val tempBinding = GiftViewPkScoreSidebarBinding.inflate(LayoutInflater.from(context))
        ImageLoader.loadBackgroundWithDefaults(
            tempBinding.viewBackground,
            DrawableRes2.sidebarBackground,
            237.dpToPx(),
            45.dpToPx()
        )
        tempBinding.root.tag = sameEffectGift
        return tempBinding.root
    }
    /**
     * Uses EffectGiftSameBean equality and returns the first matching child, or null when no child
     * matches.
     */
    private fun findViewByGift(sameEffectGift: EffectGiftSameBean?): View?{
          return  binding.roseWrapper.children.find { child->
            (child.tag as? EffectGiftSameBean) == sameEffectGift
        }
    }

    private var flashListener: FlashListener? = null

    interface FlashListener


    /**
     * Precondition: rose must be non-null and tagged with a bean, otherwise the cast throws. A
     * price up to 18888 (or a missing price, read as 0) gives white digits, and anything higher
     * gives yellow; old digits are replaced only when the new list is non-empty.
     */
    private fun addImageNumber(counts: Int, rose: View?) {
        val sameEffectGift = rose?.tag as EffectGiftSameBean
        val numBottomView: List<View>? = GiftNumberToImageUtils.createNumberImages(
            counts, this.context,
            if ((sameEffectGift.gift?.price ?: 0)
                <= 18888) ImageType.WHITE else ImageType.YELLOW, 16
        )
        if (numBottomView != null && numBottomView.size > 0) {
            getRoseBinding(rose)?.let {
                it.layoutNumber.removeAllViews()
                numBottomView.forEach { view ->
                    it.layoutNumber.addView(view)
                }
            }
        }
    }

    /**
     * Merges into an equal queued entry instead of adding a duplicate. For example, with a queued
     * count of 3 and an incoming count of 2, the queued bean reaches 5 and shows X5 when it slides
     * in.
     */
    private fun addToWaitMsg(customMsg: EffectGiftSameBean?) {
        GiftConstants.featureLogger.info(
            TAG,
            "${"addToWaitMsg::gift"}=${customMsg?.gift?.name},waitRoseMsgs.size=${waitRoseMsgs.size}"
        )
        if (waitRoseMsgs.isEmpty()) {
            waitRoseMsgs.add(customMsg)
            waitRoseView.add(inflateRoseView(context, customMsg))
            return
        }
        var hasAddSameGift = false
        // Searches the view tags instead of waitRoseMsgs, which relies on the two lists staying
        // aligned.
        for (waitView in waitRoseView) {
            val tempGift = waitView.tag as EffectGiftSameBean

            if (tempGift == customMsg) {
                GiftConstants.featureLogger.info(TAG, "addToWaitMsg::isSame::tempGift=${tempGift.gift?.name}")
                customMsg?.gift?.let { newGift ->
                    tempGift.gift?.count = tempGift.gift!!.count + newGift.count
                    tempGift.cacheQueue.add(newGift)
                }
                hasAddSameGift = true
                break
            }
        }
        if (!hasAddSameGift) {
            GiftConstants.featureLogger.info(
                TAG,
                "${"addToWaitMsg::gift"}=${customMsg?.gift?.name},hasAddSameGift=$hasAddSameGift"
            )
            waitRoseMsgs.add(customMsg)
            waitRoseView.add(inflateRoseView(context, customMsg))
        }
    }

    private fun fetchUserInfo(context: Context, customMsg: EffectGiftSameBean?, rose: View?) {
        if (rose == null) {
            return
        }
        getRoseBinding(rose)?.apply {
            tvTitle1.text = customMsg?.title1
            tvTitle2.text = customMsg?.title2
            ImageLoader.loadUrlWithDefaults(ivAvatar, customMsg?.member?.avatar, DrawableRes2.defaultAvatar, true)
            ImageLoader.loadUrlWithDefaults(ivGiftIcon, customMsg?.gift?.icon_url, DrawableRes2.defaultGiftIcon)
            layoutNumber.visibility = View.VISIBLE
            // Digits and the X label are set only for a positive count, so a count of 0 leaves
            // whatever layoutNumber already holds.
            if ((customMsg?.gift?.count ?: 0) > 0) {
                addImageNumber(customMsg?.gift?.count ?: 0, rose)
                tvCount.text =
                    "X${customMsg?.gift?.count}"
            }

        }
    }

    /**
     * The runnable sets isRemove, removes this banner, and then, if there is room, moves the head
     * of the queue into slot 0 and starts its slide-in. The delay is the bean's duration, or 4500
     * ms when none is set.
     */
    private fun showWaitRose(context: Context, rose: View?, sameEffectGift: EffectGiftSameBean?) {
        GiftConstants.featureLogger.info(
            TAG,
            "showWaitRose:: sameEffectGift=${sameEffectGift?.gift?.name}"
        )
        val tempEffectGift = rose?.tag as EffectGiftSameBean
        val runnable = Runnable {
            tempEffectGift.isRemove = true
            if (tempEffectGift.svgaImageView != null) {
            }
            binding.roseWrapper.removeView(rose)
            currShowRoseCount--
            GiftConstants.featureLogger.info(
                TAG, "${"showWaitRose::"} waitRoseMsgs.size=${waitRoseMsgs.size},binding.roseWrapper.childCount=${binding.roseWrapper.childCount}"
            )

            /**
             * 等待刷新PK竖幅
             */
            if (binding.roseWrapper.childCount < MAX_SHOW_COUNTS && waitRoseMsgs.size > 0) {
                GiftConstants.featureLogger.info(
                    TAG, "${"showWaitRose::"} waitRoseMsgs[0]:${waitRoseMsgs[0]?.gift?.name}"
                )
                // startSlideInEffect reads index 0 of both lists, so both entries are removed only
                // after it returns.
                binding.roseWrapper.addView(waitRoseView[0], 0)
                startSlideInEffect(context, waitRoseMsgs[0], waitRoseView[0])
                waitRoseMsgs.removeAt(0)
                waitRoseView.removeAt(0)
            }
        }
        // Keep the first scheduled removal task so it can be cancelled when the same gift arrives again
        if (tempEffectGift.runnable == null) {
            tempEffectGift.runnable = runnable
        }
        // Every call posts the same stored instance, so the single removeCallbacks in
        // startCountAnimation cancels every pending copy.
        tempEffectGift.runnable?.let {
            mHandler.postDelayed(it, sameEffectGift?.duration ?: 4500)

        }
    }


    /*礼物数目的动画*/
    private fun startCountAnimation(context: Context, rose: View?, isSameGift: Boolean) {
        // If an equal gift arrives while its banner is still sliding in (hasStarted is false),
        // nothing runs here. The merged count is already in the bean, so the slide-in end call
        // (isSameGift false) displays it.
        val tempEffectGift = rose?.tag as EffectGiftSameBean
        if (isSameGift && !tempEffectGift.hasStarted) {
            return
        } else {
            tempEffectGift.hasStarted = true
        }
        // A repeat gift cancels the pending removal, and a new one is scheduled when this number
        // animation ends.
        if (isSameGift) {
            tempEffectGift.runnable?.let { mHandler.removeCallbacks(it) }
        }

        GiftConstants.featureLogger.info(
            TAG,
            "startCountAnimation:: name=${tempEffectGift.gift?.name}" +
                    ", isSameGift=$isSameGift" +
                    ",tempGift.gift?.count=${tempEffectGift.gift?.count}" +
                    ""
        )
        // A count of 0 skips the animation and schedules removal straight away.
        if ((tempEffectGift.gift?.count ?: 0) > 0) {

            //处理礼物堆叠逻辑
            getRoseBinding(rose)?.let {
                it.layoutNumber.visibility = View.VISIBLE
            }
            showRoseNumber(tempEffectGift, rose, isSameGift)
            numberAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    tempEffectGift.numberAnimEnd = true
                    GiftConstants.featureLogger.info(
                        TAG,
                        "startCountAnimation:: onAnimationEnd::tempGift.cacheQueue.size=${tempEffectGift.cacheQueue.size}"
                    )
                    mHandler.post {
                        showWaitRose(context, rose, tempEffectGift)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            getRoseBinding(rose)?.let {
                // Each run of the number animation drops the oldest merged gift from cacheQueue.
                if (tempEffectGift.cacheQueue.size > 0) {
                    tempEffectGift.cacheQueue.removeAt(0)
                }
                    it.layoutNumber.startAnimation(numberAnimation)
                    // Restarts the overall stop timer so the container is not cleared while this
                    // banner is still animating.
                    scheduleStopEffect()
            }
        } else {
            mHandler.post {
                showWaitRose(context, rose, tempEffectGift)
            }
        }
    }

    private fun showRoseNumber(
        tempEffectGift: EffectGiftSameBean,
        rose: View?,
        isSameGift: Boolean
    ): Int {
        // Shows the cumulative count held in the bean, not the increment: 3 followed by a merged 2
        // displays X5.
        val addCount = tempEffectGift.gift?.count ?: 0

        if (rose != null) {
            getRoseBinding(rose)?.let {
                it.tvCount.text =
                    "X${addCount}"
            }
        }
        GiftConstants.featureLogger.info(
            TAG,
            "${"showRoseNumber"} :: addCount = ${addCount}"
        )
        addImageNumber(addCount, rose)
        // Reset here and set back to true by the number animation listener when it ends.
        tempEffectGift.numberAnimEnd = false
        return addCount
    }


    /**
     * Fills in the banner first, then slides it in. A price of 500 or more picks the high-price
     * animation, and the end of the animation starts the count animation with isSameGift false,
     * which marks the banner as started.
     */
    private fun startSlideInEffect(
        c: Context,
        customMsg: EffectGiftSameBean?,
        d: View?
    ) {
        fetchUserInfo(c, customMsg, d)
        if (d == null) {
            return
        }
        val tempGift = d.tag as EffectGiftSameBean

        val fileId = if ((tempGift.gift?.price ?: 0) >= 500) AnimationRes.slideInHighPrice else AnimationRes.slideIn
        val anim = AnimationUtils.loadAnimation(c, fileId)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                currShowRoseCount++
                GiftConstants.featureLogger.info(
                    TAG,
                    "${"startSlideInEffect"}::onAnimationStart::gift=${tempGift.gift?.name}"
                )
            }

            override fun onAnimationEnd(animation: Animation) {
                startCountAnimation(c, d, false)
                GiftConstants.featureLogger.info(
                    TAG,
                    "${"startSlideInEffect"}::onAnimationEnd::gift=${tempGift.gift?.name}"
                )
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        d.startAnimation(anim)
        GiftConstants.featureLogger.info(
            TAG,
            "${"startSlideInEffect"}:gift=${tempGift.gift?.name},childCount = ${binding.roseWrapper.childCount}"
        )
    }


    private fun showEffectOrAddQueue(customMsg: EffectGiftSameBean?) {
        GiftConstants.featureLogger.info(
            TAG,
            "showEffectOrAddQueue:: data =${customMsg?.gift?.name}" +
                    ", binding.roseWrapper.childCount :${binding.roseWrapper.childCount}"
        )
        // A new banner goes to index 0 of roseWrapper only when there is room; otherwise it goes
        // through the merge-or-queue path.
        if (binding.roseWrapper.childCount < MAX_SHOW_COUNTS) {
            val rose = inflateRoseView(context, customMsg)
            binding.roseWrapper.addView(rose, 0)
            startSlideInEffect(context, customMsg, rose)
        } else {
            addToWaitMsg(customMsg)
        }
    }

    override fun <T : GiftSend> setData(data: T?) {
        mGiftData = data as? EffectGiftSameBean
    }

    override fun showEffect() {
        GiftConstants.featureLogger.info(
            TAG,
            "showEffect:: (mGiftData == null) == ${mGiftData == null}, mGiftData=${mGiftData?.gift?.name}"
        )
        // Returns before super.showEffect when there is no usable data.
        mGiftData?:return

        super.showEffect()
        var customMsg = mGiftData?:return
          val oldRoseView = findViewByGift(customMsg)

          GiftConstants.featureLogger.info(TAG,"showEffect:: find oldRoseView,oldRoseView is null=${oldRoseView == null}")
          if(oldRoseView != null){
              val oldGift = oldRoseView.tag as EffectGiftSameBean
              GiftConstants.featureLogger.info(TAG,"showEffect::oldGift=${oldGift.gift?.name}")

              // A matched banner already flagged for removal is treated as if nothing matched.
              if (oldGift.isRemove) {
                  showEffectOrAddQueue(customMsg)
              } else {
                  // Adds the new count to the visible banner, records the gift in its cacheQueue,
                  // and replays the number animation, which also cancels the banner's pending
                  // removal.
                  oldGift.gift?.count =
                      oldGift.gift!!.count + ((customMsg.gift?.count) ?: 0)
                  customMsg.gift?.let { oldGift.cacheQueue.add(it)  }
                  GiftConstants.featureLogger.info(
                      TAG,
                      "${"showEffect"}::${"oldGift"}.numberAnimEnd=${oldGift.numberAnimEnd},giftCount:${oldGift.gift?.count}"
                  )
                  startCountAnimation(context,oldRoseView, true)
              }

          }else{
              showEffectOrAddQueue(customMsg)
          }

        scheduleStopEffect()

        // Posted to run after this pass on the handler, so showEffectSync is released only once
        // this call's work has been queued.
        mHandler.post {
            releaseNextLock()
        }

    }


    /**
     * Kept as one instance so scheduleStopEffect can cancel the earlier schedule before posting
     * again.
     */
    private val stopRunnable = Runnable {
        stopEffect()
    }

    /**
     * Each call pushes the stop back to duration (or 5000 ms when none is set) from now, so the
     * stop fires only after that long with no new calls.
     */
    private fun scheduleStopEffect() {
        GiftConstants.featureLogger.info(
            TAG,
            "${"scheduleStopEffect::"}mGiftData?.duration= ${mGiftData?.duration ?: 5000},sendMember=${mGiftData?.member?.nickname} "
        )
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(
            stopRunnable,
            mGiftData?.duration ?: 5000
        )
    }

    private fun releaseNextLock() {
        synchronized(roseLock) { roseLock.notifyAll() }
    }

    /**
     * timeOut is passed to Object.wait in milliseconds, and a value of 0 waits with no time limit.
     */
    override fun showEffectSync(timeOut: Long) {
        GiftConstants.featureLogger.info(TAG, "${"showEffectSync"}::id= ${this.hashCode()},timeout=$timeOut ")
        ThreadUtils.runOnMainDelayed { this.showEffect() }
        // Blocks until showEffect releases the lock or the timeout passes
        synchronized(roseLock) {
            roseLock.wait(timeOut)
        }
    }

    override fun stopEffect() {
        // Cancels every pending banner removal and the stop timer, then drops all visible and
        // queued banners before notifying the listener.
        mHandler?.removeCallbacksAndMessages(null)
        binding.roseWrapper.removeAllViews()
        waitRoseMsgs.clear()
        waitRoseView.clear()
        mListener?.refresh()
        hasShow = false
    }

}
