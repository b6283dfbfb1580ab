/*
 * Plays a five-second high-value gift effect from mData. setImage fills the gift icon and the
 * fallback art. startAnimal scales the root, spins and scales the icon, adds twenty hearts every
 * 1.5 s and drops the side banners, and playAudio starts music for gifts priced 4999 or more. At
 * 4.6 s the root starts its exit move and at 5 s stopRunnable runs, while stopEffect stops and
 * releases the media player.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.log2.LogFacade
import app.text.isNullish
import app.util5.dpToPx
import com.alrivio.business.gift.effect.databinding.GiftSuperEffect1314Binding
import java.util.concurrent.TimeUnit
import giftres.AnimationRes
import giftres.DrawableRes2
import giftanim.RotateScaleAnimation

class WelvaLioHighPriceView : GiftBaseEffectCommon {

    /**
     * Set by playAudio, and stopped, released and cleared in stopEffect.
     */
    private var soundPlayer: MediaPlayer? = null

    private val TAG = "GiftEffect1314"

    private var _binding: GiftSuperEffect1314Binding? = null

    /**
     * Non-null accessor for the binding inflated in init; it throws if read while _binding is
     * null.
     */
    private val binding get() = _binding!!

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    init {
        _binding = GiftSuperEffect1314Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Returns null when no path resolves under svga_res or when MediaPlayer.create throws;
     * MediaPlayer.create may itself return null, so callers must check.
     */
    private fun createMediaPlayer(musicName: String): MediaPlayer? {
        val filePath = GiftResourceUtil.resolveExistingPath(context, "svga_res/$musicName")
        return if (filePath.isNullish()) {
            null
        } else try {
            MediaPlayer.create(context, Uri.parse(filePath))
        } catch (e: Exception) {
            null
        }
    }

    private fun playAudio() {
        LogFacade.info(TAG, "start :: forbidEffectMusic = ${mData?.effect?.forbidEffectMusic}")

        // A missing gift or price counts as 0, so only prices of 4999 and above get music.
        if ((mData?.gift?.price ?: 0) < 4999 ){
            return
        }

        // 音乐是否开启
        if (mData?.effect?.forbidEffectMusic == false) {

            // 默认音乐文件名
            val musicFilePath = "super_music_than_4999.mp3"
            // Reaching here needs forbidEffectMusic to be exactly false; a null effect or a null
            // flag skips the music.
            soundPlayer = createMediaPlayer(musicFilePath)
            if (soundPlayer == null) return
            soundPlayer?.let {
                it.start()
            }
        }
    }

    private fun setImage() {
        // A blank or missing icon URL uses the theme_cherry_blossom image; otherwise the URL is
        // loaded with the default placeholder.
        if (!mData?.gift?.icon_url.isNullish()) {
            ImageLoader.loadUrlWithDefaults(binding.giftW0, mData?.gift?.icon_url,
                placeHolder = DrawableRes2.android_default_img)
        } else {
            binding.giftW0.setImageResource(DrawableRes2.theme_cherry_blossom)
        }

        // 礼物背景
        if (mData?.gift == null) {
            // This branch runs only when mData has no gift; it sets the low background and the
            // side gift images at fixed dp sizes.
            binding.giftBg.setImageResource(DrawableRes2.dots_svga_gift_low_bg)
            ImageLoader.loadResourceSized(binding.giftLeft, DrawableRes2.dots_high_gift_left, 320.dpToPx, 102.dpToPx)
            ImageLoader.loadResourceSized(binding.giftRight, DrawableRes2.dots_high_gift_right, 260.dpToPx, 83.dpToPx)
        }
    }

    private fun startAnimal() {
        binding.heartLayout.visibility = View.VISIBLE
        // The root scale, the icon spin, the hearts and the four banner animations all start
        // together here.
        binding.getRoot().startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.gift_scale_1))
        startRotateWithScaleAnimation(binding.giftW0)

        mHandler.post(object : Runnable {
            override fun run() {
                for (i in 0..19) {
                    // The !! throws if getDrawable returns null for high_price_heart.
                    binding.heartLayout.addHeart(getDrawable(DrawableRes2.high_price_heart)!!)
                }
                mHandler.postDelayed(this, 1500)
            }
        })

        // 左右横幅坠落
        binding.bannerLeft.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.gift_falling_1))
        binding.bannerRight.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.gift_falling_2))
        binding.giftLeft.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.gift_widen_1))
        binding.giftRight.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.gift_widen_2))
    }

    // 礼物图标旋转的同时缩放，旋转结束后由监听器接着播放下一段动画
    private fun startRotateWithScaleAnimation(imageView: ImageView) {
        // The pivot is half the declared layout width on both axes; for example, a width of 200 px
        // gives a pivot of (100, 100).
        val center = imageView.layoutParams.width / 2.0f
        // Two full turns (0 to 720 degrees) in 800 ms; the listener then clears the whole set,
        // which also ends gift_scale_2, and fades the icon in.
        val rotateScale = RotateScaleAnimation(0f, 720f, center, center, 0f, RotateScaleAnimation.DEFAULT_MODE, true)
        rotateScale.duration = 800
        rotateScale.setAnimationListener(RotateScaleEndListener(imageView, rotateScale))
        val animationSet = AnimationSet(false)
        val scale = AnimationUtils.loadAnimation(imageView.context, AnimationRes.gift_scale_2)
        animationSet.addAnimation(rotateScale)
        animationSet.addAnimation(scale)
        imageView.startAnimation(animationSet)
    }

    override fun showEffect() {
        LogFacade.info(TAG, "showEffect:: ")
        // With no data, nothing is shown and no stop is scheduled.
        if (mData == null) return
        super.showEffect()

        setImage()
        startAnimal()
        playAudio()
        // The exit move starts 400 ms before the stop, at 5000 - 400 = 4600 ms.
        mHandler.postDelayed({
            binding.getRoot().startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.gift_super_move))
        }, TimeUnit.SECONDS.toMillis(5) - 400)

        mHandler.postDelayed(stopRunnable, TimeUnit.SECONDS.toMillis(5))
    }

    override fun stopEffect() {
        super.stopEffect()

        // Clearing the field after release keeps a later stopEffect from touching the released
        // player.
        soundPlayer?.let {
            it.stop()
            it.release()
            soundPlayer = null
        }
    }
}
