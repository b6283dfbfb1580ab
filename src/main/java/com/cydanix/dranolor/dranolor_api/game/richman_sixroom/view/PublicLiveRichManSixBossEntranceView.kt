/*
 * Shows a room boss entrance as either an entrance image or a progress bar toward an experience
 * goal, and emits a click event on FlowEventBus when tapped. As a BannerItemHolder it takes data
 * through updateBannerData, which passes RoomBossEnterInfo values to updateView and ignores every
 * other type. updateView sets visibility from the info's show flag, then picks the image or the
 * progress layout by comparing clamped experience against the requirement.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.boss.RoomBossEnterInfo
import app.event.FlowEventBus
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRichManSixBossEntranceBinding
import com.cydanix.view.banner.BannerItemHolder
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import roomevent.RoomClickEvent

class PublicLiveRichManSixBossEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), BannerItemHolder {
    private var mBinding: PublicLiveRichManSixBossEntranceBinding? =
            PublicLiveRichManSixBossEntranceBinding.inflate(LayoutInflater.from(context), this, true)
    private var roomBossEnterInfo: RoomBossEnterInfo? = null

    /**
     * Opaque tag for the banner host; this view only stores it and hands it back.
     */
    private var bannerTag: Any? = null

    init {
        setOnNoDoubleClickListener {
            FlowEventBus.tryEmit(RoomClickEvent(7))
        }
    }

    override fun getBannerTag(): Any? = bannerTag

    override fun setBannerTag(tag: Any) {
        bannerTag = tag
    }

    override fun updateBannerData(data: Any?) {
        if (data is RoomBossEnterInfo) {
            updateView(data)
        }
    }

    fun updateView(roomBossEnterInfo: RoomBossEnterInfo) {
        visibility = if (roomBossEnterInfo.isShow) View.VISIBLE else View.GONE
        this.roomBossEnterInfo = roomBossEnterInfo
        val roomExp = roomBossEnterInfo.roomExp
        val needExp = roomBossEnterInfo.needExp
        StringBuilder().apply {
            append("updateRoomExp: ")
            append(roomExp)
            append("  ")
            append(needExp)
        }

        try {
            // Negative experience is clamped to 0 so the bar and label never show a negative
            // count.
            val roomExpC = roomBossEnterInfo.roomExp.let {
                if (it < 0L) 0L else it
            }

            // A zero requirement falls back to 100 to avoid dividing by zero
            val needExpC = roomBossEnterInfo.needExp.let { if (it == 0L) 100L else it }

            // Example: roomExp 30 and needExp 120 give 25f, which shows the bar; roomExp 150 and
            // needExp 0 fall back to 100 and give 150f, which shows the entrance image.
            val currentProgress = (roomExpC.toFloat() / needExpC.toFloat()) * 100

            mBinding?.let {
                if (currentProgress >= 100f) {
                    ViewUtils.show(it.ivBossEntrance)
                    ViewUtils.hide(it.layoutProgressEntrance)
                } else {
                    ViewUtils.hide(it.ivBossEntrance)
                    ViewUtils.show(it.layoutProgressEntrance)
                    // The int conversion truncates, so 99.7f shows as 99, while the label shows
                    // the clamped raw values, such as 30/120.
                    it.progressEntrance.progress = currentProgress.toInt()
                    it.progressEntrance.max = 100
                    it.tvProgress.text = "$roomExpC/$needExpC"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
