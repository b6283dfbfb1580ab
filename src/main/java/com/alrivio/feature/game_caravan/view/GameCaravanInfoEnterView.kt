/*
 * Shows a caravan entry inside a banner as one text view, holding either localized entry text with
 * a trailing arrow or a minutes:seconds time. Banner code passes data through updateBannerData,
 * and bindData picks the display from the caravan status and starts or stops the shared countdown
 * helper. A tap anywhere on the view emits a caravan type event on the flow event bus. Call
 * release to stop a running countdown.
 */
package com.alrivio.feature.game_caravan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.AppState
import app.event.FlowEventBus
import app.locale2.LocaleManager
import app.util5.CountDownHelper
import res.DrawableRes2
import res.StringRes2
import com.cydanix.view.banner.BannerItemHolder
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import com.velneto.feature.game_caravan.databinding.ViewGameCaravanInfoEnterBinding
import feature.caravan.CaravanTypeEvent

/**
 * 商队入口 view
 */
class GameCaravanInfoEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), BannerItemHolder {

    private var mBinding: ViewGameCaravanInfoEnterBinding? = null
    private var mData: CaravanInfoBean? = null
    /**
     * Created lazily by the status 1 branch and reused across binds; the other branches and
     * release only stop it.
     */
    private var mTimer: CountDownHelper? = null

    private var bannerTag: Any? = null

    init {
        mBinding = ViewGameCaravanInfoEnterBinding.inflate(LayoutInflater.from(context), this, true)

        // The listener is on the whole view and emits the same event whatever data is bound.
        setOnNoDoubleClickListener {
            FlowEventBus.tryEmit(CaravanTypeEvent(1))
        }
    }

    /**
     * Bounds are set because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws
     * nothing without them.
     */
    private fun showInitStateView() {
        mBinding?.c?.text = LocaleManager.getString(StringRes2.game_caravan_enter_info)
        val drawableEnter =
            AppState.getContext().resources.getDrawable(DrawableRes2.icon_caravan_arrow)
        drawableEnter.setBounds(
            0, 0, drawableEnter.getIntrinsicWidth(), drawableEnter.getIntrinsicHeight()
        )
        mBinding?.c
            ?.setCompoundDrawables(null, null, drawableEnter, null)

    }

    fun bindData(info: CaravanInfoBean) {
        mData = info
        when (mData?.caravan?.status) {
            2 -> {
                // Milliseconds become seconds, so 125000 gives 125 and is shown as 2:05, with
                // seconds below 10 zero-padded; a null time shows 0:00.
                val delay = (mData?.caravan?.countdown_time ?: 0L) / 1000
                mBinding?.c?.text =
                    "${delay / 60}:${if (delay % 60 < 10) "0${delay % 60}" else "${delay % 60}"}"
                mBinding?.c?.setCompoundDrawables(null, null, null, null)
                mTimer?.stopCountDown()
            }
            1 -> {// 倒计时
                mTimer = mTimer ?: CountDownHelper()
                mTimer?.startCountDown(
                    (mData?.caravan?.countdown_time ?: 0L),
                    1000,
                    {
                        // The tick value is formatted as seconds in the same m:ss layout as status
                        // 2.
                        val delay = it
                        mBinding?.c?.text =
                            "${delay / 60}:${if (delay % 60 < 10) "0${delay % 60}" else "${delay % 60}"}"
                        mBinding?.c?.setCompoundDrawables(null, null, null, null)
                    },
                    {
                        // When the countdown ends, the view falls back to the entry text and
                        // arrow.
                        showInitStateView()
                    }
                )
            }
            else -> {// 其他，展示初始状态
                showInitStateView()
                mTimer?.stopCountDown()
            }
        }
    }

    override fun getBannerTag(): Any? {
        return bannerTag
    }

    override fun setBannerTag(tag: Any) {
        bannerTag = tag
    }

    override fun updateBannerData(data: Any?) {
        // Other data types are ignored and leave the current display unchanged.
        if (data is CaravanInfoBean) {
            bindData(data)
        }
    }

    fun release() {
        mTimer?.stopCountDown()
    }
}
