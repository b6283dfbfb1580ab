/*
 * Plays a 15-second guardian angel gift animation on an inflated binding layout. setData keeps the
 * data only when it is an EffectAngelBean, and showEffect does nothing without it. Otherwise
 * showEffect loads both avatars, refills the star list, runs the fly-in and schedules the audio
 * and the automatic stop on mHandler. When the fly-in ends, four star twinkles start in turn,
 * flowers begin falling, and glow and flash animations run. stopEffect clears those animations,
 * hides the angel layout, stops the flower view and releases the media player.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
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
import androidx.annotation.DrawableRes
import image.loadUrl
import app.gift8.GiftResourceUtil
import app.text.isNullish
import com.alrivio.business.gift.common.bean.EffectAngelBean
import com.alrivio.business.gift.common.bean.EffectFlowerBean
import com.alrivio.business.gift.effect.databinding.GiftGuardianAngelSuperEffectBinding
import com.alrivio.core.common.data.gift.GiftSend
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit
import effectres.AnimationRes
import effectres.DrawableRes2

/**
 * 守护天使动画
 */
class WelvaLioAngelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    /**
     * 15000 ms; showEffect posts stopEffect with this delay.
     */
    private val mDuration = TimeUnit.SECONDS.toMillis(15)
    private val _binding: GiftGuardianAngelSuperEffectBinding?

    private val binding: GiftGuardianAngelSuperEffectBinding
        get() = _binding!!

    private var mAngleData: EffectAngelBean? = null

    private var soundPlayer: MediaPlayer? = null

    /**
     * Marks views that already received an image, so repeated shows skip reloading them.
     */
    private val viewMap = HashMap<View, Boolean>()
    private val imageViews = ArrayList<ImageView>()//所有的星星
    /**
     * Only stars actually started are tracked, so stopEffect clears exactly those.
     */
    private val imageViewWithAnim = ArrayList<ImageView>()//正在执行动画的星星
    private val random = Random()
    init {
        _binding = GiftGuardianAngelSuperEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val animIds = intArrayOf(AnimationRes.starTwinkle1, AnimationRes.starTwinkle2)

    private fun playAudio() {
        // Runs 500 ms after showing, so a stop that clears mHandler before then prevents playback.
        // The path is "svga_res" followed by audioFilePath, playback is skipped when isNullish
        // accepts the resolved path, and exceptions from creating or starting the player are
        // ignored.
        mHandler.postDelayed({
            val tmpPath = GiftResourceUtil.resolveExistingPath(context, "svga_res" + mAngleData?.audioFilePath)
            if (!isNullish(tmpPath)) {
                try {
                    soundPlayer = MediaPlayer.create(context, Uri.parse(tmpPath))
                    soundPlayer!!.start()
                } catch (e: Exception) {
                    // No op
                }

            }
        }, 500)
    }

    private fun setImage(view: View?, resid: Int) {
        // Null views and non-positive ids are skipped. An ImageView gets a source image and a
        // ViewGroup a background; any other view gets nothing yet is still marked as set.
        if (view == null || resid <= 0) return
        if (null != viewMap[view] && viewMap[view]!!) { // 设置过一次就直接return
            return
        }
        if (view is ImageView) {
            view.setImageResource(resid)
        } else if (view is ViewGroup) {
            view.setBackgroundResource(resid)
        }
        viewMap[view] = true // 已设置过图片
    }

    //头像
    private fun showAvastar() {
        // The same placeholder serves both avatars.
        @DrawableRes val res = DrawableRes2.avatarPlaceholder
        binding.ivMemberAvatar.loadUrl(mAngleData?.memberAvatarUrl, res)
        //对方头像
        binding.ivTargetAvatar.loadUrl(mAngleData?.targetAvatarUrl, res)
    }

    private fun startEnterAnimation() {
        setImage(binding.ivTopGlow, DrawableRes2.topGlow)//顶部金色发光
        setImage(binding.ivStarFlash, DrawableRes2.starFlash)//星星闪烁
        setImage(binding.ivStar1, DrawableRes2.star)//流星雨
        setImage(binding.ivStar2, DrawableRes2.star)
        setImage(binding.ivStar3, DrawableRes2.star)
        setImage(binding.ivStar4, DrawableRes2.star)
        setImage(binding.ivBottomGlow, DrawableRes2.bottomGlow)//底部金色发光
        setImage(binding.ivHeart, DrawableRes2.heart)//心形闪烁
        setImage(binding.ivHalo, DrawableRes2.halo)//光圈旋转
        binding.effectContainer.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, AnimationRes.angelEnter)//飞入
        // Everything but the images and avatars waits for the fly-in to end. stopEffect detaches
        // this listener before clearing the fly-in, so clearing it cannot start these follow-up
        // effects.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.angelLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startRandomStarAnimation(0, 0)
                //掉花
                val resources = resources
                // One drawable per entry of resIds, including the repeated flower2.
                val drawables = arrayOfNulls<Drawable>(resIds.size)
                for (k in resIds.indices) {
                    drawables[k] = resources.getDrawable(resIds[k], context.theme)
                }
                binding.flowerView.setData(EffectFlowerBean().apply {
                    drawableArr = drawables.requireNoNulls()
                    isAnimationSet = true
                    durationMillis = 8000
                    rateMillis = 250
                    sizeRatio = 0.5f
                })
                binding.flowerView.showEffect()
                //顶部金色发光动画
                binding.ivTopGlow.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.topGlow))
                //星星闪烁动画
                binding.ivStarFlash.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.starFlash))
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.angelLayout.startAnimation(animation)
    }

    /**
     * Initialized after the binding, in declaration order; it is read only in the fly-in end
     * callback, after construction has finished.
     */
    private val resIds = intArrayOf(
        DrawableRes2.flower1,//礼花
        DrawableRes2.flower2,
        DrawableRes2.flower3,
        DrawableRes2.flower4,
        DrawableRes2.flower2
    )

    private fun startRandomStarAnimation(count: Int, delay: Long) {//星星闪烁
        // Each step picks a random remaining star and removes it from imageViews so it cannot be
        // picked twice. It starts one of the two twinkles and posts the next step with the delay
        // raised by 100. From (0,0), stars start at 0, 100, 300 and 600 ms, since each delay
        // counts from the previous step, and count 4 ends the chain.
        mHandler.postDelayed(({
            if (count < 4) {
                val randomIndex = random.nextInt(imageViews.size)
                val imageView = imageViews.removeAt(randomIndex)
                val randomAnimIndex = random.nextInt(animIds.size)
                imageView.startAnimation(AnimationUtils.loadAnimation(context, animIds[randomAnimIndex]))
                imageViewWithAnim.add(imageView)
                startRandomStarAnimation(count + 1, delay + 100)
            }
        }), delay)
    }

    override fun <T : GiftSend> setData(data: T?) {
        super.setData(data)
        // The as? cast leaves mAngleData null for any other GiftSend type.
        mAngleData = data as? EffectAngelBean
    }

    override fun showEffect() {
        if (null == mAngleData) {
            return
        }
        super.showEffect()
        showAvastar()
        // Both lists are reset on every show, so a repeated show again has four stars to pick
        // from.
        imageViewWithAnim.clear()
        imageViews.clear()
        //星星
        imageViews.add(binding.ivStar1)
        imageViews.add(binding.ivStar2)
        imageViews.add(binding.ivStar3)
        imageViews.add(binding.ivStar4)
        startEnterAnimation()
        playAudio()
        // The automatic stop is cancelled by stopEffect's callback removal when the effect is
        // stopped earlier while visible.
        mHandler.postDelayed(({ stopEffect() }), mDuration)
    }

    override fun stopEffect() {
        // The super call runs first; while visible, it cancels pending handler posts such as star
        // steps, audio and the automatic stop.
        super.stopEffect()

        for (imageView in imageViewWithAnim) {
            imageView.clearAnimation()
        }
        binding.ivTopGlow.clearAnimation()
        binding.ivStarFlash.clearAnimation()
        binding.angelLayout.animation?.setAnimationListener(null)
        binding.angelLayout.clearAnimation()
        binding.angelLayout.visibility = View.GONE

        binding.flowerView.stopEffect()

        // Nulling the player after release makes later stops skip it.
        if (soundPlayer != null) {
            soundPlayer!!.stop()
            soundPlayer!!.release()
            soundPlayer = null
        }

    }
}
