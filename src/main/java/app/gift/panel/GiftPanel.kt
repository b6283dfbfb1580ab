/*
 * Contract for a gift panel set up from a lifecycle, host and ViewStub, then updated per gift.
 */
package app.gift.panel

import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import com.alrivio.core.common.data.gift.Gift

/**
 * 展示礼物面板
 */
interface GiftPanel {
    fun init(lifecycle: Lifecycle, dataListener: GiftPanelHost, rootView: ViewStub)
    fun updateGift(isShowTab: Boolean, gift: Gift?)
}
