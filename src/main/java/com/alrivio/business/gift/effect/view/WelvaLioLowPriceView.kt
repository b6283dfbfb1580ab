/*
 * A gift effect view that, when shown, sets the gift icon and then picks an icon animation and a
 * heart effect by gift price. It starts the inner effectView after one second and schedules
 * stopRunnable after 3 or 5 seconds. Prices 200–499 add twenty staggered ImageView hearts to
 * layoutHeart, while 500–998 start a self-reposting HeartsRunnable on the favor layout. stopEffect
 * empties and hides both heart containers, and all delayed work goes through the base class's
 * mHandler.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import app.image2.ImageLoader
import app.text.isNullish
import com.alrivio.business.gift.common.widget.GiftPeriscopeLayout
import com.alrivio.business.gift.effect.databinding.GiftSuperEffect666Binding
import java.util.concurrent.TimeUnit
import res.AnimationRes
import res.DrawableRes

//666 礼物
class WelvaLioLowPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private var _binding: GiftSuperEffect666Binding? = null
    /**
     * Throws if read before init assigns _binding.
     */
    private val binding get() = _binding!!

    init {
        _binding = GiftSuperEffect666Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun showEffect() {
        // Without data nothing is shown, and super.showEffect is skipped too.
        if (mData == null) {
            return
        }
        super.showEffect()

        if (!isNullish(mData?.gift?.icon_url)) {
            //下载图片
            ImageLoader.loadUrlWithDefaults(
                binding.icon,
                mData?.gift?.icon_url,
                DrawableRes.placeholder
            )

        } else {
            binding.icon.setImageResource(DrawableRes.defaultIcon)
        }

        var anim = AnimationUtils.loadAnimation(context, AnimationRes.fadeIn)

        // A missing price counts as 0. Price 300 keeps fadeIn and adds twenty hearts, and 700 uses
        // favorAnim with periscope hearts. Prices under 200, or 999 and above, add no hearts.
        when (mData?.gift?.price ?: 0) {
            in 200 until 500 -> {
                startHeartsEffect(binding.layoutHeart, DrawableRes.heartIdMain)
            }
            in 500 until 999 -> {
                anim = AnimationUtils.loadAnimation(context, AnimationRes.favorAnim)
                startHeartsEffect(
                    binding.favor,
                    DrawableRes.favorHeartId,
                    DrawableRes.heartIdA,
                    DrawableRes.heartIdB,
                )
            }
            else -> {

            }
        }

        binding.icon.startAnimation(anim)

        mHandler.postDelayed({
            binding.effectView.showEffect()
        }, 1000)

        // Removing first leaves only one pending stop when showEffect repeats. A price of 199 or
        // less stops after 3 s, and anything higher stops after 5 s.
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(stopRunnable, TimeUnit.SECONDS.toMillis(when {
            (mData?.gift?.price ?: 0) <= 199 -> {
                3
            }
            else -> {
                5
            }
        }))
    }

    override fun stopEffect() {
        super.stopEffect()
        // Clears leftover hearts so that the next showEffect starts with empty, hidden containers.
        binding.effectView.stopEffect()
        binding.layoutHeart.removeAllViews()
        binding.layoutHeart.visibility = View.GONE
        binding.favor.removeAllViews()
        binding.favor.visibility = View.GONE
    }

    private fun startHeartsEffect(layoutHeart: RelativeLayout, ids: Int) {
        // Returns without adding hearts when mHandler is null.
        val handler = mHandler ?: return
        repeat(20) { position ->
            ImageView(context).let { heartView ->
                heartView.setImageResource(ids)
                heartView.visibility = View.GONE
                layoutHeart.addView(heartView)
                // Heart n appears at 800 + 400·n ms, so the last one (n = 19) appears at 8400 ms.
                // Even and odd positions use different animations.
                handler.postDelayed({
                    layoutHeart.visibility = View.VISIBLE
                    heartView.visibility = View.VISIBLE
                    if (position % 2 == 0) {
                        heartView.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                AnimationRes.heartAnimEven
                            )
                        )
                    } else {
                        heartView.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                AnimationRes.heartAnimOdd
                            )
                        )
                    }
                    // Each heart is removed 1500 ms after it appears.
                    mHandler.postDelayed({
                        layoutHeart.removeView(heartView)
                    }, TimeUnit.SECONDS.toMillis(3) / 2)
                }, position * 400 + 800L)
            }
        }
    }

    private fun startHeartsEffect(
        favor: GiftPeriscopeLayout,
        ids: Int,
        ids2: Int,
        ids3: Int
    ) {
        // The ids go in as idFirst = ids2, idSecond = ids3, idThird = ids, so each batch shows the
        // favor heart four times and the others three times each.
        favor.visibility = View.VISIBLE
        // Create heart
        mHandler.post(HeartsRunnable(ids2, ids3, ids, this, favor))
    }

}
