/*
 * Contract a presenter uses to show or hide banners and attach a click listener.
 */
package app.jallera

import com.alrivio.business.gift.common.bean.JalleRaBean
import gift.panel.JalleRaPanel

interface BannerView {
    fun <T : JalleRaBean> showBanner(data: List<T>?)

    fun hideBanner()

    var bannerListener: JalleRaPanel.BannerListener?
}
