/*
 * Entry view for the fish game that also serves as a banner item. It inflates its binding into
 * itself and keeps whatever banner tag it is given. It ignores banner data. showEntryAnim plays
 * the entry SVGA, or FishEntryRes.svgaFallback, and then makes the view visible.
 */
package com.velneto.game.fish.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.show
import com.cydanix.view.banner.BannerItemHolder
import com.velneto.game.fish.databinding.ViewFishEntryBinding
import resource.FishEntryRes
import app.gift3.showSvgaOrFallback

/**
 * 捕鱼入口 view
 */
class FishEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    BannerItemHolder {

    /**
     * Inflated with attachToParent true, so the layout becomes this ConstraintLayout's child
     * during construction.
     */
    val binding: ViewFishEntryBinding =
        ViewFishEntryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setBannerTag is first called.
     */
    private var bannerTag: Any? = null

    override fun getBannerTag(): Any? = bannerTag

    override fun setBannerTag(tag: Any) {
        bannerTag = tag
    }

    /**
     * Intentionally empty: the view's content does not depend on banner data.
     */
    override fun updateBannerData(data: Any?) {
    }


    /**
     * 显示入场动画
     */
    fun showEntryAnim() {
        binding.fishEntrySvga.showSvgaOrFallback(
            "game_pk_entry.svga",
            FishEntryRes.svgaFallback
        )
        binding.fishEntrySvga.show()
    }
}
