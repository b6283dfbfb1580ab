/*
 * Wraps a boss entry banner whose visibility and SVGA animation switch together: show makes the
 * view visible and starts the named asset through showSvgaOrFallback, while hide hides the view
 * and stops the animation.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.velneto.game.mining.databinding.ViewFarmGameBossEntryBinding
import app.gift3.showSvgaOrFallback

class FarmGameBossEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    var binding = ViewFarmGameBossEntryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stops the animation but leaves visibility unchanged.
     */
    fun releaseVideo() {
        binding.svgaImage.stopAnimation()
    }

    fun show() {
        ViewUtils.show(this)
        binding.svgaImage.showSvgaOrFallback("farm_game_boss_entry.svga")
    }

    fun hide() {
        ViewUtils.hide(this)
        binding.svgaImage.stopAnimation()
    }

}
