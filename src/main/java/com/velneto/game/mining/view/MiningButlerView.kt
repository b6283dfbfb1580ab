/*
 * Shows a butler panel only once the mine level reaches a threshold, with a countdown label that
 * reflects whether a butler is present. update picks visibility, label background and the Lottie
 * animation, while setCountdownText and updateCountdown only rewrite the label text.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale2.LocaleManager
import app.util5.DateTimeUtils
import anim.setLottieAnimation
import com.cydanix.ViewUtils
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameButlerBinding

class MiningButlerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    var binding = ViewMiningGameButlerBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        // Minimum mine level for showing the panel: level 2 hides it, level 3 shows it.
        private const val SWITCH_MINE = 3
    }
    fun setCountdownText(text: String) {
        binding.tvCountdown.text = text
    }
    fun update(bean: MiningGameInfoBean?) {
        if (bean == null || bean.currentMineLevel() < SWITCH_MINE) {
            ViewUtils.hide(binding.root)
        } else {
            ViewUtils.show(binding.root)
            // Without a butler the label gets fixed localized text. With a butler its current text
            // is kept, left for updateCountdown or setCountdownText to fill.
            if (bean?.hasButler() != true) {
                binding.tvCountdown.text = LocaleManager.getString2(MiningStrings.noButlerText)
                binding.tvCountdown.setBackgroundResource(MiningDrawables.bgNoButler)
            } else {
                binding.tvCountdown.setBackgroundResource(MiningDrawables.bgHasButler)
            }
            binding.svgaButler.setLottieAnimation(MiningAnimAssets.butlerAnim)
        }
    }

    fun updateCountdown(countDown: Long) {
        binding.tvCountdown.text = DateTimeUtils.formatClock(countDown)
    }
}
