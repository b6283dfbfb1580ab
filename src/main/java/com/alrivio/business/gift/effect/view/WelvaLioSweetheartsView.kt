/*
 * Plays the standard sweetheart gift effect for two users. showEffect checks both nicknames, loads
 * both avatars, runs the enter animation and the sound, then schedules stopEffect after mDuration.
 * The enter animation's end listener starts flowerView only once the content has finished
 * entering. setImage and viewMap share state so each decoration view gets its drawable once per
 * view instance, and stopEffect stops the content animation, the flower view and the media player.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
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
import com.alrivio.business.gift.effect.databinding.GiftSweetheartsEffectBinding
import com.alrivio.core.common.data.gift.GiftSend
import gift.GiftImageUtils
import res.AnimationRes
import res.DrawableRes
import app.gift8.GiftResourceUtil
import app.text.isNullish
import java.util.HashMap
import java.util.concurrent.TimeUnit

class WelvaLioSweetheartsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GiftBaseEffect(context, attrs, defStyleAttr) {

    private val _binding: GiftSweetheartsEffectBinding

    private val binding get() = _binding!!

    init {
        _binding = GiftSweetheartsEffectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var mSoundPlayer: MediaPlayer? = null
    private var mSweetData: EffectSweetheartBean? = null
    /**
     * 18 seconds, that is 18 000 ms, from showEffect to the scheduled stopEffect.
     */
    private val mDuration: Long = TimeUnit.SECONDS.toMillis(18)
    /**
     * Views already given a drawable. Nothing here clears the map, so each view is set at most
     * once.
     */
    private val viewMap: HashMap<View, Boolean> = HashMap()


    /**
     * Prefixes the bean's audioFilePath with "svga_res" and plays it only when the resolved path
     * is not nullish. Exceptions are swallowed so the effect runs on without sound.
     */
    private fun playAudio() {
        val audioUrl = GiftResourceUtil.resolveExistingPath(
            context,
            "svga_res" + mSweetData?.audioFilePath
        )
        if (!isNullish(audioUrl)) {
            try {
                mSoundPlayer = MediaPlayer.create(context, Uri.parse(audioUrl))
                mSoundPlayer?.start()
            } catch (e: Exception) {
            }
        }
    }

    private fun setImage(view: View?, resid: Int) {
        if (view == null || resid <= 0) {
            return
        }
        // A view already marked true keeps its first image, even when a different resid is passed.
        if (viewMap[view] == true) {
            return
        }

        // ImageViews get the resource as their image and other ViewGroups get it as a background.
        // A plain View gets neither but is still marked as done.
        if (view is ImageView) {
            view.setImageResource(resid)
        } else {
            (view as? ViewGroup)?.setBackgroundResource(resid)
        }
        viewMap[view] = true
    }

    private fun showAvastar() {

        // Thumbnail URLs use the width and height from each avatar binding's layout params.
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
        setImage(binding.leftDecoration, DrawableRes.leftDecoration)
        setImage(binding.rightDecoration, DrawableRes.rightDecoration)
        setImage(binding.centerDecoration, DrawableRes.centerDecoration)
        setImage(binding.topDecoration, DrawableRes.topDecoration)
        setImage(binding.bottomDecoration, DrawableRes.bottomDecoration)


        val anim = AnimationUtils.loadAnimation(context, AnimationRes.effectEnter)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.contentLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // Flowers start only when the enter animation ends, with a duration of 3 000 ms, a
                // rate of 50 and a size ratio of 0.8.
                binding.flowerView.setData(
                    EffectFlowerBean().apply {
                        durationMillis = 3_000
                        rateMillis = 50
                        sizeRatio = 0.8f
                    })

                binding.flowerView.showEffect()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.contentLayout.startAnimation(anim)
    }

    override fun <T : GiftSend> setData(data: T?) {
        super.setData(data)
        // Data of any other GiftSend type leaves mSweetData null.
        mSweetData = data as? EffectSweetheartBean?
    }

    override fun showEffect() {
        // Missing either nickname skips the whole effect, including super.showEffect.
        if (isNullish(mSweetData?.member?.nickname) || isNullish(mSweetData?.target?.nickname)) {
            return
        }
        super.showEffect()
        showAvastar()
        startEnterAnimation()
        playAudio()

        mHandler.postDelayed({
            stopEffect()
        }, mDuration)
    }

    override fun stopEffect() {
        super.stopEffect()

        binding?.contentLayout?.clearAnimation()
        binding?.flowerView?.stopEffect()


        // Nulling the player after release makes a repeated stopEffect skip this block.
        mSoundPlayer?.apply {
            stop()
            release()
            mSoundPlayer = null
        }
    }

}
