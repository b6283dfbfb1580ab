/*
 * Shows a vertical stack of gift banners: showEffect takes the bean stored by setData and does one
 * of three things. It adds the batch to a visible banner whose tag equals the bean, inflates a new
 * banner at the top of roseWrapper, or parks it in a waiting list when four banners are showing. A
 * new banner slides in, then plays its count animation once per cached batch, in arrival order.
 * When the cache is empty, showWaitRose schedules a runnable that removes the banner after the
 * gift's duration, frees its slot and promotes the oldest waiting banner. The slot counter, the
 * two index-aligned waiting lists and per-bean flags (hasStarted, numberAnimEnd, isRemove,
 * runnable, cacheQueue) are shared across these steps, so setData must run before each showEffect.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.children
import app.gift6.GiftConstants
import app.image2.ImageLoader
import app.text.isNullish
import com.alrivio.business.gift.common.bean.EffectGiftSameBean
import com.alrivio.business.gift.effect.databinding.GiftRoseEffectBinding
import com.alrivio.business.gift.effect.databinding.GiftViewMsgSidebarBinding
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.uikit.view.effect.EffectView
import gift2.GiftNumberToImageUtils
import member.GiftMemberRepository
import res.AnimationRes
import res.DrawableRes2
import res.StringRes2

/**
 * 玫瑰礼物特效View
 */
class WelvaLioRoseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {
    private val TAG = WelvaLioRoseView::class.java.simpleName
    /**
     * Set by setData; while null, showEffect logs and does nothing.
     */
    private var mGiftData: EffectGiftSameBean? = null

    /**
     * 当前显示的人数
     */
    private var currShowRoseCount = 0

    /**
     * 最大显示的人数为4..超出的进入等待队列
     */
    private val MAX_SHOW_COUNTS = 4

    /**
     * 等待队列的消息
     */
    private val waitRoseMsgs = mutableListOf<EffectGiftSameBean>()

    /**
     * 等待队列的View
     */
    private val waitRoseView = mutableListOf<View>()

    /**
     * Used only to look up a member's nickname and avatar when the bean does not carry them.
     */
    private val mRepository = GiftMemberRepository
    private var flashListener: FlashEffectListener? = null

    private var _binding: GiftRoseEffectBinding? = null
    /**
     * Valid from init onward, because the inflate in init always assigns _binding.
     */
    private val binding get() = _binding!!

    interface FlashEffectListener {

    }


    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this makes roseWrapper a child of the view, so banners added to it are
        // drawn inside this effect.
        _binding = GiftRoseEffectBinding.inflate(inflater, this, true)
    }

    fun setFlashEffectLsitener(listener: FlashEffectListener) {
    }

    /**
     * 第一次显示直接执行滑入动画
     * 重复的礼物数字逐渐累加
     */
    override fun showEffect() {
        GiftConstants.featureLogger.info(TAG, "showEffect:: (mGiftData == null) == ${mGiftData == null}")
        // Returning before super.showEffect means nothing is started when no bean was set.
        val tempGiftData = mGiftData ?: return
        super.showEffect()

        // The match uses the bean's equals against each banner's tag, so a repeat send of an equal
        // bean reaches the banner already showing.
        val oldRoseView: View? = findViewByGift(tempGiftData)
        GiftConstants.featureLogger.info(TAG, "showEffect:: find oldRoseView")
        if (oldRoseView != null) {
            val oldGift = oldRoseView.tag as EffectGiftSameBean
            GiftConstants.featureLogger.info(TAG, "showEffect:: oldGift=$oldGift")
            // A banner whose removal runnable has already run is not reused; the gift gets a fresh
            // banner or waits for a slot.
            if (oldGift.isRemove) {
                //显示新的或进入等待队列
                showEffectOrAddQueue(tempGiftData)
            } else {
                //缓存队列
                oldGift.gift?.let { gift ->
                    gift.count = gift.count + (tempGiftData.gift?.count ?: 0)
                }

                tempGiftData.gift?.let { gift ->
                    oldGift.cacheQueue.add(gift)
                }
                // numberAnimEnd is true only between count animations; if one is still running,
                // its end listener picks up the cached batch instead.
                if (oldGift.numberAnimEnd) {
                    //显示缓存
                    //是否执行过动画结束
                    startCountAnimation(context, oldRoseView, true)
                }
            }
        } else {
            //显示新的或进入等待队列
            showEffectOrAddQueue(tempGiftData)
        }
    }


    /**
     * 显示还是加入等待中
     */
    private fun showEffectOrAddQueue(customMsg: EffectGiftSameBean) {
        GiftConstants.featureLogger.info(TAG, "showEffectOrAddQueue:: data =$customMsg")
        // At most four banners count as shown; with four on screen, a fifth gift waits until a
        // removal runnable frees a slot.
        if (currShowRoseCount < MAX_SHOW_COUNTS) {
            val roseView = inflateRoseView(context, customMsg)

            // Index 0 puts the newest banner first in roseWrapper.
            binding.roseWrapper.addView(roseView, 0)
            startSlideInEffect(context, customMsg, roseView)
        } else {
            addToWaitMsg(customMsg)
        }
    }

    private fun inflateRoseView(context: Context, customMsg: EffectGiftSameBean): View {
        val itemBinding = GiftViewMsgSidebarBinding.inflate(LayoutInflater.from(context))

        setBackground(customMsg, itemBinding)

        // Every later step reads the bean back from this tag, so the tag must stay an
        // EffectGiftSameBean.
        itemBinding.root.tag = customMsg

        return itemBinding.root
    }

    /**
     * 加入消息队列
     */
    private fun addToWaitMsg(customMsg: EffectGiftSameBean) {
        // waitRoseMsgs and waitRoseView are always appended and removed together, so index i in
        // one matches index i in the other.
        if (waitRoseMsgs.size == 0) {
            waitRoseMsgs.add(customMsg)
            val roseView = inflateRoseView(context, customMsg)
            waitRoseView.add(roseView)
        } else {
            //判断等待队列中是否有相同的消息..有的话累加缓存就可以了
            waitRoseView.forEach { itemView ->
                val existGift = itemView.tag as EffectGiftSameBean
                // An equal bean already waiting absorbs the batch into its count and cache, and
                // the return skips creating another waiting banner.
                if (existGift == customMsg) {
                    customMsg.gift?.let { gift ->
                        existGift.gift?.let {
                            it.count = it.count + gift.count
                        }
                        existGift.cacheQueue.add(gift)
                    }
                    return
                }
            }

            waitRoseMsgs.add(customMsg)
            val roseView = inflateRoseView(context, customMsg)
            waitRoseView.add(roseView)
        }
    }

    /**
     * 执行玫瑰滑入动画
     */
    private fun startSlideInEffect(context: Context, customMsg: EffectGiftSameBean, rose: View?) {
        // The names, gift icon and starting count are filled in before the slide-in, so the banner
        // never appears empty.
        fetchUserInfo(context, customMsg, rose)

        rose ?: return
        val tempGift = rose.tag as EffectGiftSameBean
        // Price decides the entrance: 500 or more uses slideInHighPrice, so 499 slides in normally
        // and 500 does not.
        val slideInAnimation: Animation = if (tempGift.gift?.price ?: 0 >= 500) {
            AnimationUtils.loadAnimation(context, AnimationRes.slideInHighPrice)
        } else {
            AnimationUtils.loadAnimation(context, AnimationRes.slideIn)
        }
        slideInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The slot is counted when the slide-in is started below, and is released by the
                // removal runnable in showWaitRose.
            }

            // Only after the slide-in ends do the count animation and, for prices of 500 or more,
            // the svga effect start.
            override fun onAnimationEnd(animation: Animation) {
                startCountAnimation(context, rose, false)
                showSvgaEffect(rose, tempGift)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // The slot is taken as soon as the slide-in starts, so a showEffect arriving during the
        // animation already sees the banner as counted.
        currShowRoseCount += 1
        rose.startAnimation(slideInAnimation)

        // Clears every pending callback and message on mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 根据消息匹配view
     */
    private fun findViewByGift(customMsg: EffectGiftSameBean): View? {
        binding.roseWrapper.children.forEach { itemView ->
            val existGift = itemView.tag as? EffectGiftSameBean
            if (existGift == customMsg) {
                return itemView
            }
        }

        return null
    }

    /**
     * 显示数字动画
     * 使用缓存队列参数
     */
    private fun startCountAnimation(
            context: Context,
            rose: View?,
            isSameGift: Boolean
    ) {
        // Requires a banner view whose tag is an EffectGiftSameBean; a null rose makes this cast
        // throw.
        val tempGift = rose?.tag as EffectGiftSameBean
        // A repeat send that arrives before the banner's first count animation is ignored here;
        // its batch stays cached for that first animation.
        if (isSameGift && !tempGift.hasStarted) {
            return
        }
        tempGift.hasStarted = true

        val rotationAnimation = AnimationUtils.loadAnimation(context, AnimationRes.roseCountAnim)
        //重复消息则结束掉等待
        if (isSameGift) {
            // Cancels the pending removal so the banner stays while the new batch plays;
            // showWaitRose later reposts the same runnable.
            tempGift.runnable?.let { handler.removeCallbacks(it) }
        }

        // A gift with zero or no count skips the number animation and goes straight to scheduling
        // removal.
        if ((tempGift.gift?.count ?: 0) > 0) {
            val itemBinding = getRoseBinding(rose)
            val mGift = tempGift.gift
            showRepeatSendFlashEffect(tempGift, mGift?.count ?: 0)
            itemBinding?.roseCount?.visibility = View.VISIBLE

            // Records whether the number just shown came from the head of cacheQueue, so only that
            // head is dropped when the animation ends.
            var shownFromQueue = tempGift.cacheQueue.size > 0
            showRoseNumber(tempGift, rose, isSameGift)

            rotationAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // When the batch just shown came from cacheQueue, it is the head. Drop it, then chain the next
                    // batch by reusing this same listener, so batches display one at a time in
                    // arrival order.
                    if (shownFromQueue && tempGift.cacheQueue.size > 0) {
                        tempGift.cacheQueue.removeAt(0)
                    }
                    tempGift.numberAnimEnd = true
                    if (tempGift.cacheQueue.size > 0) {
                        // Each chained animation shows one more cached batch on top of the current
                        // label, and reusing this listener repeats the loop until the cache is
                        // empty.
                        val addCount = showRoseNumber(tempGift, rose, true)
                        shownFromQueue = true
                        GiftConstants.featureLogger.info(TAG, "showRoseNumber :: 显示数字   $addCount")
                        showRepeatSendFlashEffect(tempGift, addCount)
                        val rotationAnim = AnimationUtils.loadAnimation(context, AnimationRes.roseCountAnim)
                        rotationAnim.setAnimationListener(this)
                        itemBinding?.roseCount?.startAnimation(rotationAnim)
                    } else {
                        // Posted so showWaitRose runs after this animation callback has returned.
                        handler.post {
                            showWaitRose(context, rose, tempGift)
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            itemBinding?.roseCount?.startAnimation(rotationAnimation)
        } else {
            handler.post {
                showWaitRose(context, rose, tempGift)
            }
        }
    }

    /**
     * 显示数字
     */
    internal fun showRoseNumber(tempEffectGift: EffectGiftSameBean, rose: View?, isSameGift: Boolean): Int {
        // The batch size is 10 for a ten-rose gift, otherwise its count, taken from the cache head
        // when the cache is non-empty and from gift otherwise.
        var addCount: Int = (if (tempEffectGift.cacheQueue.size > 0) {
            if (tempEffectGift.cacheQueue[0]?.isTenRose == true) {
                10
            } else {
                tempEffectGift.cacheQueue[0]?.count
            }
        } else {
            if (tempEffectGift.gift?.isTenRose == true) {
                10
            } else {
                tempEffectGift.gift?.count
            }
        }) ?: 0
        rose?.let {
            val itemBinding = getRoseBinding(it)
            itemBinding?.countText?.let { countTV ->
                if (isSameGift || tempEffectGift.cacheQueue.size > 0) {
                    // For a repeat or cached batch, the current label is added to it, so "X3" plus
                    // a batch of 2 becomes "X5"; toInt throws if the label holds anything other
                    // than an X and digits.
                    addCount += countTV.text.toString()
                        .replace("X", "").toInt()
                }
                countTV.text = "X$addCount"
            }
        }
        GiftConstants.featureLogger.info(TAG, "showRoseNumber :: addCount = $addCount")
        addImageNumber(addCount, rose)
        // Marks a number animation as in progress until the rotation listener sets it back to
        // true.
        tempEffectGift.numberAnimEnd = false
        return addCount
    }

    private fun addImageNumber(counts: Int, rose: View?) {
        val tempEffectGift = rose?.tag as EffectGiftSameBean

        // Prices up to 18888 get white digit images and higher prices yellow ones; the images
        // replace whatever roseCount held before.
        val objList = GiftNumberToImageUtils.createNumberImages(
                counts, context,
                if (tempEffectGift.gift?.price ?: 0 <= 18888) {
                    GiftNumberToImageUtils.ImageType.WHITE
                } else {
                    GiftNumberToImageUtils.ImageType.YELLOW
                }, 16
        )
        if (objList != null && objList.size > 0) {
            val itemBinding = getRoseBinding(rose)
            itemBinding?.roseCount?.let { layout ->
                layout.removeAllViews()
                objList.forEach { view ->
                    layout.addView(view as View)
                }
            }
        }
    }

    /**
     * 显示多次发送的闪光灯特效
     * 有svga的..不用加了
     */
    internal fun showRepeatSendFlashEffect(tempEffectGift: EffectGiftSameBean, count: Int) {
        // The flash plays only for gifts priced 999 or more with a total of at least 5, for
        // example 999 with 5 but not 999 with 4.
        if ((tempEffectGift.gift?.price ?: 0) >= 999 && count >= 5) {
            // It needs an svga name and is created at most once per bean, because the view is kept
            // in svgaImageView.
            if (!tempEffectGift.svgaName.isNullish() && tempEffectGift.svgaImageView == null) {
                val rose = EffectView(context)
                rose.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                rose.mLoopCount = 1000
                tempEffectGift.svgaImageView = rose
                binding.roseWrapper.addView(tempEffectGift.svgaImageView)
                tempEffectGift.svgaImageView?.showEffect(tempEffectGift.svgaName)
            }
        }
    }

    /**
     * Schedules the banner's removal; when the runnable runs it removes the banner and its flash
     * view, frees a slot and slides in the oldest waiting banner.
     */
    internal fun showWaitRose(context: Context, rose: View?, sameEffectGift: EffectGiftSameBean?) {
        val tempGift = rose?.tag as EffectGiftSameBean
        val rotationAnim = Runnable {
            tempGift.isRemove = true
            binding.roseWrapper.removeView(rose)
            tempGift.svgaImageView?.let { binding.roseWrapper.removeView(it) }
            currShowRoseCount -= 1
            // Promotion takes index 0 from both waiting lists, so waiting gifts show in the order
            // they were queued.
            if (currShowRoseCount < MAX_SHOW_COUNTS && waitRoseMsgs.size > 0) {
                // The batches merged while it waited are already in gift.count, which its label
                // starts with, so they are not counted again.
                waitRoseMsgs[0].cacheQueue.clear()
                binding.roseWrapper.addView(waitRoseView[0], 0)
                startSlideInEffect(context, waitRoseMsgs[0], waitRoseView[0])
                waitRoseMsgs.removeAt(0)
                waitRoseView.removeAt(0)
            }
        }
        // The first runnable is kept on the bean, so the removeCallbacks in startCountAnimation
        // cancels the same instance that was posted.
        if (tempGift.runnable == null) {
            tempGift.runnable = rotationAnim
        }
        tempGift.runnable?.let {
            // The delay is the bean's duration, or 4500 ms when no bean is passed.
            handler.postDelayed(it, sameEffectGift?.duration ?: 4500L)
        }
    }

    /**
     * 根据价格设置背景
     */
    private fun setBackground(tempEffectGift: EffectGiftSameBean, rose: GiftViewMsgSidebarBinding?) {
        // Background tiers by price: 750 gives roseBgLevel2 and 9000 or more gives roseBgLevel5;
        // prices below 100 keep the layout's background.
        val resId: Int? = when (tempEffectGift.gift?.price ?: 0) {
            in 100..499 -> DrawableRes2.roseBgLevel1
            in 500..1999 -> DrawableRes2.roseBgLevel2
            in 2000..4999 -> DrawableRes2.roseBgLevel3
            in 5000..8999 -> DrawableRes2.roseBgLevel4
            in 9000..Int.MAX_VALUE -> DrawableRes2.roseBgLevel5
            else -> null
        }
        val bg = resId ?: return
        rose?.bgView?.setBackgroundResource(bg)
    }

    /**
     * 显示svga
     */
    private fun showSvgaEffect(rose: View?, tempEffectGift: EffectGiftSameBean) {
        val price: Int = tempEffectGift.gift?.price ?: 0
        // Uses the same 500 threshold as the high-price slide-in.
        if (price < 500) {
            return
        }
        val itemBinding = getRoseBinding(rose)
        itemBinding?.let {
            it.svgaImageView.mLoopCount = 1000
            // The background is cleared before the svga name is checked, so a priced gift without
            // an svga name still ends with a transparent background.
            it.bgView.setBackgroundColor(0) //透明背景
            val effect1 = tempEffectGift.effect ?: return
            val svgaName = effect1.svgaName
            if (svgaName.isNullish()) {
                return
            }
            it.svgaImageView.showEffectWithAsset(
                    svgaName!!,
                    effect1.dynamicImageKeyList,
                    effect1.dynamicImageUrlList,
                    setupTypes = effect1.dynamicSetups
            )
        }
    }

    private fun getRoseBinding(view: View?): GiftViewMsgSidebarBinding? {
        // Binds the banner's views again on each call instead of keeping an item binding per
        // banner.
        return view?.let { GiftViewMsgSidebarBinding.bind(it) }
    }

    /**
     * 获取用户信息
     */
    private fun fetchUserInfo(
            context: Context,
            customMsg: EffectGiftSameBean?,
            rose: View?
    ) {
        rose ?: return
        val roseMemberBinding = getRoseBinding(rose)
        roseMemberBinding?.let { itemBinding ->
            //获取用户信息
            val userNickName = customMsg?.member?.nickname
            val userPortrait = customMsg?.member?.avatar
            // Both nickname and avatar must be present; otherwise they are fetched by member id
            // and applied only when the lookup reports success.
            if (!userNickName.isNullish() && !userPortrait.isNullish()) {
                itemBinding.nickname.text = userNickName
                ImageLoader.loadUrlWithDefaults(itemBinding.portrait, userPortrait, DrawableRes2.defaultAvatar, true)
            } else {
                //获取用户信息并显示
                customMsg?.member?.id?.let { memberId ->
                    mRepository.showMemberPanel(memberId) { success, member ->
                        if (success) {
                            itemBinding.nickname.text = member?.nickname
                            ImageLoader.loadUrlWithDefaults(itemBinding.portrait, member?.avatar, DrawableRes2.defaultAvatar, true)
                        }
                    }
                }
            }

            val targetNickName = customMsg?.target?.nickname
            if (!targetNickName.isNullish()) {
                // The target line uses the nickname from the bean, or the one from the lookup when
                // the bean lacks it.
                itemBinding.toText.text = context.getString(StringRes2.giftToTarget, targetNickName)
            } else {
                //获取用户信息并显示
                customMsg?.target?.id?.let { userId ->
                    mRepository.showMemberPanel(userId) { _, member ->
                        member?.nickname?.let { nickName ->
                            if (!nickName.isNullish()) {
                                itemBinding.toText.text = context.getString(StringRes2.giftToTarget, nickName)
                            }
                        }
                    }
                }
            }

            //显示礼物icon
            val giftIcon = customMsg?.gift?.icon_url
            ImageLoader.loadUrlWithDefaults(itemBinding.gift, giftIcon, DrawableRes2.defaultGiftIcon)

            //显示玫瑰专属之内容
            itemBinding.roseCount.visibility = View.VISIBLE

            //显示多个玫瑰字样等
            if ((customMsg?.gift?.count ?: 0) > 0) {
                addImageNumber(customMsg?.gift?.count ?: 0, rose)
                // This "X<count>" label is the starting value that showRoseNumber later parses and
                // adds to.
                itemBinding.countText.text = "X" + customMsg?.gift?.count
            }
        }
    }

    /**
     * 设置当前Gift数据
     */
    override fun <T : GiftSend> setData(data: T?) {
        // Data of any other type becomes null, so the next showEffect does nothing.
        mGiftData = data as? EffectGiftSameBean
    }

    /**
     * 停止特效
     */
    override fun stopEffect() {
        super.stopEffect()
    }
}
