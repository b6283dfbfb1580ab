/*
 * Plays the larger sweetheart gift effect for two users. showEffect checks both nicknames, loads
 * both avatars and the HTML content, refills the star pool, then starts the enter animation and
 * the sound, and schedules stopEffect after 36 seconds. The enter animation's end listener starts
 * the staggered random star animations and both flower views. stopEffect clears the star and
 * content animations, stops the flower views and releases the media player.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.alrivio.business.gift.common.bean.EffectFlowerBean
import com.alrivio.business.gift.common.bean.EffectSweetheartBean
import com.alrivio.business.gift.effect.databinding.GiftSweetheartsSuperEffectBinding
import com.alrivio.core.common.data.gift.GiftSend
import gift.GiftImageUtils
import gift.GiftUtils
import app.log2.LogFacade
import res.AnimationRes
import res.DrawableRes
import app.gift8.GiftResourceUtil
import app.text.isNullish
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit

class WelvaLioSweetheartsSuperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GiftBaseEffect(context, attrs, defStyleAttr) {
    private val TAG = WelvaLioSweetheartsSuperView::class.java.simpleName
    /**
     * Views whose drawable has already been set. setImage skips any view mapped to true, and
     * nothing here clears the map, so a later call with another resource leaves the first one in
     * place.
     */
    private val viewMap: HashMap<View, Boolean> = HashMap()

    /**
     * Stars not yet animated in the current show. showEffect refills this list with seven views,
     * and startRandomStarAnimation removes one per step.
     */
    private val imageViews = mutableListOf<ImageView>()
    /**
     * Stars that have been given an animation, so stopEffect clears exactly those.
     */
    private val imageViewWithAnim = mutableListOf<ImageView>()

    /**
     * Each star gets one of these two animations, picked at random per star.
     */
    private val animIds = intArrayOf(
        AnimationRes.starAnimation1,
        AnimationRes.starAnimation2
    )
    private val random: Random = Random()
    private val _binding: GiftSweetheartsSuperEffectBinding

    private val binding get() = _binding!!

    init {
        _binding = GiftSweetheartsSuperEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var soundPlayer: MediaPlayer? = null
    private var mSweetData: EffectSweetheartBean? = null

    private val resIds = intArrayOf(
        DrawableRes.flower1, DrawableRes.flower2,
        DrawableRes.flower3,
        DrawableRes.flower4,
        DrawableRes.flower5,
        DrawableRes.flower6,
        DrawableRes.flower7,
        DrawableRes.flower8,
        DrawableRes.flower9,
        DrawableRes.flower10,
        DrawableRes.flower11,
    )

    /**
     * Builds the path by prefixing the bean's audioFilePath with "svga_res". It plays only when
     * the resolved path is not nullish, and any exception from creating or starting the player is
     * swallowed so the visual effect still runs without sound.
     */
    private fun playAudio() {
        val audioUrl = GiftResourceUtil.resolveExistingPath(
            context,
            "svga_res" + mSweetData?.audioFilePath
        )
        if (!isNullish(audioUrl)) {
            try {
                soundPlayer = MediaPlayer.create(context, Uri.parse(audioUrl))
                soundPlayer?.start()
            } catch (e: Exception) {
            }
        }
    }

    private fun setImage(view: View?, resid: Int) {
        if (view == null || resid <= 0) {
            return
        }
        // A view already marked true keeps its existing image, even if a different resid is
        // passed.
        if (viewMap[view] != null) {
            viewMap[view]?.let {
                if (it) {
                    return@setImage
                }
            }
        }

        // ImageViews get the resource as their image and other ViewGroups get it as a background.
        // A plain View that is neither is left unchanged but is still marked as done.
        if (view is ImageView) {
            view.setImageResource(resid)
        } else {
            (view as? ViewGroup)?.setBackgroundResource(resid)
        }
        viewMap[view] = true
    }

    private fun showAvastar() {
        // Thumbnail URLs are requested with the width and height taken from each avatar binding's
        // layout params.
        val memberAvastar = GiftImageUtils.getThumbnailUrl(
            mSweetData?.member?.avatar,
            binding.memberAvatar.binding.e.layoutParams.width,
            binding.memberAvatar.binding.e.layoutParams.height
        )
        binding.memberAvatar
            .setAvatarBackground(DrawableRes.avatarBackground)
            .setAvatar(memberAvastar)

        val targetAvastar = GiftImageUtils.getThumbnailUrl(
            mSweetData?.target?.avatar,
            binding.targetAvatar.binding.e.layoutParams.width,
            binding.targetAvatar.binding.e.layoutParams.height
        )
        binding.targetAvatar
            .setAvatarBackground(DrawableRes.avatarBackground)
            .setAvatar(targetAvastar)
    }

    private fun startEnterAnimation() {
        // All seven stars get their drawable here, before startRandomStarAnimation animates them.
        setImage(binding.leftDecoration, DrawableRes.superLeftDecoration)
        setImage(binding.rightDecoration, DrawableRes.superRightDecoration)
        setImage(binding.centerDecoration, DrawableRes.superCenterDecoration)
        setImage(binding.giftTopStar, DrawableRes.star)
        setImage(binding.giftLeftStar1, DrawableRes.star)
        setImage(binding.giftLeftStar2, DrawableRes.star)
        setImage(binding.giftLeftStar3, DrawableRes.star)
        setImage(binding.giftRightStar1, DrawableRes.star)
        setImage(binding.giftRightStar2, DrawableRes.star)
        setImage(binding.bottomStar, DrawableRes.star)

        val anim = AnimationUtils.loadAnimation(context, AnimationRes.effectEnter)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.contentLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // Stars and flowers start only after the enter animation finishes, and the first
                // star fires with no delay.
                startRandomStarAnimation(0,0)
                val resources: Resources = resources
                // The loop fills every index, so requireNoNulls succeeds and the flower array
                // holds all eleven drawables.
                val drawables = arrayOfNulls<Drawable>(resIds.size)
                for (index in resIds.indices) {
                    drawables[index] = resources.getDrawable(resIds[index], context.theme)
                }
                binding.flowerView.setData(
                    EffectFlowerBean().apply {
                        drawableArr = drawables.requireNoNulls()
                        durationMillis = 5_000
                        rateMillis = 40
                        sizeRatio = 0.4f
                    })

                binding.flowerView.showEffect()

                // This view gets no drawable array, only its own timing and a larger size ratio
                // than flowerView.
                binding.defaultFlowerView.setData(
                    EffectFlowerBean().apply {
                        durationMillis = 5_000
                        rateMillis = 80
                        sizeRatio = 0.8f
                    })

                binding.defaultFlowerView.showEffect()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.contentLayout.startAnimation(anim)
    }

    // Starts the seven star animations one after another, each on a randomly picked star.
    private fun startRandomStarAnimation(count: Int, delayMillis: Long) {
        if (mHandler == null) {
            return
        }

        // Each step posts the next one with a delay 100 ms longer than its own, and each delay
        // counts from when the previous step ran. Stars therefore start at 0, 100, 300, 600, 1000,
        // 1500 and 2100 ms, and the eighth post at 2800 ms does nothing.
        mHandler?.postDelayed({
            if (count < 7) {
                // The bound shrinks from 7 to 1 as stars are removed, so no star is animated
                // twice. The limit of 7 must not exceed the number of stars showEffect puts in the
                // pool, since nextInt throws on a bound of zero.
                val index = random.nextInt(imageViews.size)
                LogFacade.error(TAG, "index =$index")
                val imageView = imageViews.removeAt(index)

                val animId = animIds[random.nextInt(animIds.size)]
                imageView.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        animId
                    )
                )

                imageViewWithAnim.add(imageView)
                startRandomStarAnimation(count + 1, delayMillis + 100)
            }
        }, delayMillis)
    }


    override fun <T : GiftSend> setData(data: T?) {
        super.setData(data)
        // Data of any other GiftSend type leaves mSweetData null.
        mSweetData = data as? EffectSweetheartBean?
    }

    override fun showEffect() {
        // Without both nicknames the whole effect is skipped, including super.showEffect.
        if (isNullish(mSweetData?.member?.nickname) || isNullish(mSweetData?.target?.nickname)) {
            return
        }
        super.showEffect()
        showAvastar()

        binding.contentText.text = GiftUtils.fromHtml(mSweetData?.content)

        // Both lists are reset on each show so the random picker starts again from all seven
        // stars.
        imageViewWithAnim.clear()
        imageViews.clear()
        imageViews.add(binding.giftTopStar)
        imageViews.add(binding.giftLeftStar1)
        imageViews.add(binding.giftLeftStar2)
        imageViews.add(binding.giftLeftStar3)
        imageViews.add(binding.giftRightStar1)
        imageViews.add(binding.giftRightStar2)
        imageViews.add(binding.bottomStar)

        startEnterAnimation()
        playAudio()

        // Schedules the end of the effect at 36 000 ms after the show starts.
        mHandler.postDelayed({
            stopEffect()
        }, TimeUnit.SECONDS.toMillis(36))
    }

    override fun stopEffect() {
        super.stopEffect()

        imageViewWithAnim.forEach {
            it.clearAnimation()
        }

        binding?.contentLayout?.clearAnimation()
        binding?.flowerView?.stopEffect()
        binding?.defaultFlowerView?.stopEffect()

        // Nulling the player after release makes a repeated stopEffect skip this block.
        soundPlayer?.apply {
            stop()
            release()
            soundPlayer = null
        }
    }

}
