/*
 * Banner item that shows either a static image or an SVGA animation for a family boss entry,
 * chosen by the isOpen flag of the latest data. The banner host feeds data through
 * updateBannerData, which accepts only FamilyBossEnterInfo and passes it to updateView. updateView
 * stores the info and starts or stops the animation. The stored info also drives window
 * attachment: attaching replays the animation state after a short delay, detaching stops it, and a
 * tap emits ClickEvent(7) on FlowEventBus.
 */
package com.velneto.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.boss.FamilyBossEnterInfo
import app.config2.ConfigManager
import app.event.FlowEventBus
import app.gift3.showSvgaOrFallback
import com.cydanix.view.banner.BannerItemHolder
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.family.boss.databinding.ViewFamilyBossEnterBinding
import bossevent.ClickEvent

class FamilyBossEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
), BannerItemHolder {

    private var mBinding: ViewFamilyBossEnterBinding
    private var familyBossEnterInfo: FamilyBossEnterInfo? = null
    private var bannerTag: Any? = null
    /**
     * Reads the field when it runs, not when it is posted, so it follows the newest data; with no
     * data it shows the static image.
     */
    private val runnable = Runnable { playAnimation(familyBossEnterInfo?.isOpen ?: false) }

    init {
        val inflate = ViewFamilyBossEnterBinding.inflate(LayoutInflater.from(context), this)
        mBinding = inflate
        setOnNoDoubleClickListener {
            FlowEventBus.tryEmit(ClickEvent(7))
        }

    }

    private fun playAnimation(play: Boolean) {
        if (play) {
            mBinding.roomBossEnterImage.visibility = GONE
            mBinding.roomBossEnterSvga.visibility = VISIBLE

            val apmConfig = ConfigManager.activeConfigPref.get()?.apmConfig
            // When the config flag is on, playback is left to showSvgaOrFallback and the init path
            // below is skipped; a missing config falls through to init.
            if (apmConfig != null && apmConfig.is_open_anim_memory_optimize_in_room) {
                mBinding.roomBossEnterSvga.showSvgaOrFallback(assetsName = "family_boss_enter.svga")
                return
            }
            mBinding.roomBossEnterSvga.init("family_boss_enter.svga") {
                startAnimation()
            }

        } else {
            mBinding.roomBossEnterImage.visibility = VISIBLE
            mBinding.roomBossEnterSvga.visibility = GONE
            mBinding.roomBossEnterSvga.stopAnimation()
        }
    }

    override fun getBannerTag(): Any? {
        return bannerTag
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (familyBossEnterInfo != null) {
            //延迟 50ms 再播放动画
            removeCallbacks(runnable)
            postDelayed(runnable, 50)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (familyBossEnterInfo != null) {
            playAnimation(false)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun setBannerTag(tag: Any) {
        bannerTag = tag
    }

    override fun updateBannerData(data: Any?) {
        if (data is FamilyBossEnterInfo) {
            updateView(data)
        }
    }

    fun updateView(familyBossEnterInfo: FamilyBossEnterInfo) {
        "updateView${this.hashCode()} $familyBossEnterInfo"
        // Stored before playing so a later attach can replay the same state.
        this.familyBossEnterInfo = familyBossEnterInfo
        playAnimation(familyBossEnterInfo.isOpen)
    }
}
