/*
 * An entry view that shows a dice count, a progress bar of dice against a level limit, and a
 * looping SVGA animation, and receives its data through the banner-holder interface.
 * updateBannerData passes a MonopolyDisplayState to updateView. updateView hides the view when the
 * mining level is below a configured limit; otherwise it stores the state, refreshes the progress
 * bar and text, and starts or stops the animation. The attach and detach hooks share the stored
 * state: attaching replays the animation 50 ms later, detaching stops it, and both do nothing
 * until some state has been stored.
 */
package com.velneto.monopoly.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigManager
import app.gift3.showSvgaEffectOrFallback
import monopolyres.MonopolyRes
import app.monopoly2.MonopolyDisplayState
import app.router2.Router
import app.util5.dpToPx
import com.cydanix.ViewUtils
import com.cydanix.view.banner.BannerItemHolder
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.monopoly.databinding.ViewMonopolyEnterBinding

/**
 *Desc ：大富翁icon
 */
@SuppressLint("ClickableViewAccessibility")
class MonopolyEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BannerItemHolder {
    companion object {
        private const val KEY_DRAG_OVER_X = "key_monopoly_drag_over_x"
        private const val KEY_DRAG_OVER_Y = "key_monopoly_drag_over_y"
    }

    private var mBinding = ViewMonopolyEnterBinding.inflate(LayoutInflater.from(context), this)
    private var monopolyEnterInfo: MonopolyDisplayState? = null
    private var bannerTag: Any? = null
    /**
     * The runnable reads monopolyEnterInfo when it runs, not when it is posted, so it uses
     * whatever state was stored last before the delay ends.
     */
    private val runnable = Runnable {
        playAnimation(getSvgaAssetName(monopolyEnterInfo), monopolyEnterInfo?.isPlayAnimation ?: false)
    }

    init {
        // The whole view and its inner tip area each get their own click handler, and each handler
        // emits a different event code.
        this.setOnNoDoubleClickListener(onClick = RootClickHandler)

        getTipView().setOnNoDoubleClickListener(onClick = TipClickHandler)
    }

    /**
     * Swaps the static icon for the SVGA player; when playing, the player loops endlessly (loop
     * count -1), otherwise the icon returns and the effect is stopped.
     */
    private fun playAnimation(assetsName: Pair<String, Int>, isPlay: Boolean) {
        if (isPlay) {
            mBinding.icon.setVisibility(View.GONE)
            mBinding.svgaImage.setVisibility(View.VISIBLE)

            mBinding.svgaImage.setmLoops(-1)
            val configuration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            val apmConfig = configuration?.apmConfig
            // When the config flag is set, the resource id from the pair is passed along as well;
            // otherwise only the asset name is used.
            if (apmConfig != null && apmConfig.is_open_anim_memory_optimize_in_room) {
                mBinding.svgaImage.showSvgaEffectOrFallback(
                    assetsName.first,
                    assetsName.second
                )

            } else {
                mBinding.svgaImage.showEffect(assetsName.first)
            }
        } else {
            mBinding.icon.setVisibility(View.VISIBLE)
            mBinding.svgaImage.setVisibility(View.GONE)
            mBinding.svgaImage.stopEffect()
        }
    }

    override fun getBannerTag(): Any? {
        return bannerTag
    }

    /**
     * For example, totalDice 3 picks the "enter_2" pair, while 0, a negative count or a null state
     * picks "enter_1".
     */
    fun getSvgaAssetName(monopolyEnterInfo: MonopolyDisplayState?): Pair<String, Int> {
        return if ((monopolyEnterInfo?.totalDice ?: 0) > 0) {
            Pair("monopoly_enter_2.svga", MonopolyRes.ENTER_ICON_2)
        } else {
            Pair("monopoly_enter_1.svga", MonopolyRes.ENTER_ICON_1)
        }
    }

    fun getTipView(): View {
        return mBinding.constraintLayout
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        monopolyEnterInfo?.let {
            // Removing before posting keeps repeated attaches from queuing more than one runnable.
            this.removeCallbacks(runnable)
            this.postDelayed(runnable, 50)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        monopolyEnterInfo?.let {
            // The empty pair is harmless because the stop branch never reads the asset name.
            playAnimation(Pair("", 0), false)
        }
    }

    override fun setBannerTag(tag: Any) {
        this.bannerTag = tag
    }

    override fun updateBannerData(data: Any?) {
        if (data is MonopolyDisplayState) {
            this.updateView(data)
        }
    }

    fun updateDiceCount(monopolyEnterInfo: MonopolyDisplayState) {
        // The label is hidden at zero dice, but its text is still set.
        mBinding.secondaryText.let { ViewUtils.setVisibleIf(it, monopolyEnterInfo.totalDice > 0) }
        mBinding.secondaryText.text = "${monopolyEnterInfo.totalDice}"
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun updateRoomExp(roomBossEnterInfo: MonopolyDisplayState) {
        // The state is stored here too, so the runnable and the detach hook see it even when this
        // method is called directly.
        this.monopolyEnterInfo = roomBossEnterInfo

        val b = roomBossEnterInfo.totalDice
        val a = roomBossEnterInfo.levelLimit
        "updateRoomExp: $b  $a"
        try {
            val a = roomBossEnterInfo.levelLimit

            var b = roomBossEnterInfo.totalDice
            //这里做一个防御兼容，当b为负数时，为0
            if (b < 0) b = 0

            val sceneMax = 100
            mBinding.progressBar.max = sceneMax
            // A limit of 0 counts as full and avoids dividing by zero; for example, b 30 and a 120
            // gives 30/120*100 = 25.
            val sceneProgress = if (a == 0) sceneMax
            else (b.toFloat() / a * sceneMax).toInt()
            mBinding.progressBar.progress = sceneProgress
            mBinding.primaryText.text = "$b/$a"
            // A value above 100, such as b 150 and a 100, still takes the full style, while the
            // text shows the raw "150/100".
            if (sceneProgress >= sceneMax) {
                mBinding.progressBar.progressDrawable = context.getDrawable(MonopolyRes.PROGRESS_FULL)
                mBinding.primaryText.setStrokeShadowColor(Color.parseColor("#025333"), dpToPx(0.5))
            } else {
                mBinding.progressBar.progressDrawable = context.getDrawable(MonopolyRes.PROGRESS_NORMAL)
                mBinding.primaryText.setStrokeShadowColor(Color.parseColor("#943600"), dpToPx(0.5))
            }
            ViewUtils.showView(mBinding.contentGroup)
        } catch (e: Exception) {
            // Any failure is only printed, so the remaining updates, including showing
            // contentGroup, are skipped.
            e.printStackTrace()
        }

    }

    fun updateView(monopolyEnterInfo: MonopolyDisplayState) {
        val configuration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val monopolyMineLimitLevel: Int = configuration?.productLab?.monopolyMineLimitLevel ?: 4
        // A route result that is not an Int counts as level 0, so with the default limit of 4 the
        // view is hidden.
        val level = Router.route("/get/mining/level/with/upgrade").build() as? Int ?: 0
        if (level < monopolyMineLimitLevel) {
            ViewUtils.hideView(this)
            return
        }
        // isShow sets only the visibility; the state is still stored and the animation call still
        // runs when the view is GONE.
        visibility = if (monopolyEnterInfo.isShow) View.VISIBLE else View.GONE
        this.monopolyEnterInfo = monopolyEnterInfo
        updateRoomExp(monopolyEnterInfo)
        playAnimation(getSvgaAssetName(monopolyEnterInfo), monopolyEnterInfo.isPlayAnimation)
    }
}
