/*
 * Banner item for a room boss entry that shows a static image or an SVGA animation, plus an
 * experience progress bar and count text. updateBannerData passes only RoomBossEnterInfo on to
 * updateView. updateView sets the whole view's visibility from isShow, refreshes the experience
 * display, then plays or stops the animation from isOpen. The info stored by updateRoomExp is what
 * the delayed runnable reads after window attachment; detaching stops the animation, and a tap
 * emits RoomClickEvent(7).
 */
package com.velneto.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.boss.RoomBossEnterInfo
import app.config2.ConfigManager
import app.event.FlowEventBus
import app.gift3.showSvgaOrFallback
import com.cydanix.view.banner.BannerItemHolder
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.room.boss.databinding.ViewRoomBossEnterBinding
import roomevent.RoomClickEvent

class RoomBossEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
), BannerItemHolder {

    private var mBinding: ViewRoomBossEnterBinding
    private var roomBossEnterInfo: RoomBossEnterInfo? = null
    private var bannerTag: Any? = null
    /**
     * Uses whatever info is stored when it runs; no info means the static image.
     */
    private val runnable = Runnable { playAnimation(roomBossEnterInfo?.isOpen ?: false) }

    init {
        val inflate = ViewRoomBossEnterBinding.inflate(LayoutInflater.from(context), this)
        mBinding = inflate
        setOnNoDoubleClickListener {
            FlowEventBus.tryEmit(RoomClickEvent(7))
        }

    }

    private fun playAnimation(play: Boolean) {
        if (play) {
            mBinding.roomBossEnterImage.visibility = GONE
            mBinding.roomBossEnterSvga.visibility = VISIBLE
            val apmConfig = ConfigManager.activeConfigPref.get()?.apmConfig
            // With the flag on, showSvgaOrFallback handles playback and init is skipped.
            if (apmConfig != null && apmConfig.is_open_anim_memory_optimize_in_room) {
                mBinding.roomBossEnterSvga.showSvgaOrFallback(assetsName = "room_boss_enter.svga")
                return
            }
            mBinding.roomBossEnterSvga.init("room_boss_enter.svga") {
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
        if (roomBossEnterInfo != null) {
            //延迟 50ms 再播放动画
            removeCallbacks(runnable)
            postDelayed(runnable, 50)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (roomBossEnterInfo != null) {
            playAnimation(false)
        }
    }

    override fun setBannerTag(tag: Any) {
        bannerTag = tag
    }

    override fun updateBannerData(data: Any?) {
        if (data is RoomBossEnterInfo) {
            updateView(data)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateRoomExp(roomBossEnterInfo: RoomBossEnterInfo) {
        // Storing here means calling updateRoomExp alone also changes what the next attach
        // replays.
        this.roomBossEnterInfo = roomBossEnterInfo
        "updateRoomExp: ${roomBossEnterInfo.roomExp}  ${roomBossEnterInfo.needExp}"
        try {
            val roomExp = roomBossEnterInfo.roomExp.coerceAtLeast(0L)
            val needExp = roomBossEnterInfo.needExp

            // Negative experience is clamped to 0 first. For example, roomExp 30 and needExp 120
            // give 30/120*100 = 25; with needExp 0 the divisor becomes 100, so 30 gives 30.
            val progress = (roomExp.toFloat() / (if (needExp == 0L) 100L else needExp) * 100).toInt()
            mBinding.roomExpProgress.progress = progress
            mBinding.roomExpProgress.max = 100
            // Shows the clamped roomExp beside the raw needExp, so needExp 0 reads as "30/0".
            mBinding.roomExpText.text = "$roomExp/$needExp"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateView(roomBossEnterInfo: RoomBossEnterInfo) {
        // A hidden view still gets its experience and animation state updated.
        setVisibility(if (roomBossEnterInfo.isShow) VISIBLE else GONE)
        updateRoomExp(roomBossEnterInfo)
        playAnimation(roomBossEnterInfo.isOpen)
    }
}
