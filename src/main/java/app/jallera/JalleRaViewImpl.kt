/*
 * Adapts a JalleRaPanel to BannerView. showBanner and hideBanner forward to the panel given to
 * setBanner2; when none is set, they log an error and do nothing. The listener setter stores the
 * value and forwards it to the current panel.
 */
package app.jallera

import app.gift6.GiftConstants
import com.alrivio.business.gift.common.bean.JalleRaBean
import gift.panel.JalleRaPanel

class JalleRaViewImpl : BannerView {

    private val tag = JalleRaViewImpl::class.java.simpleName
    private var banner: JalleRaPanel? = null

    /**
     * Does not pass an already stored bannerListener to the new panel, so call this before the
     * presenter binds its listener.
     */
    fun setBanner2(banner:JalleRaPanel?){
        this.banner = banner
    }

    override fun <T : JalleRaBean> showBanner(data: List<T>?) {
        if (banner == null) {
            GiftConstants.featureLogger.error(
                tag,
                "showBanner:: banner == null ,need setBanner()"
            )
        }
        banner?.setData(data)
    }


    override fun hideBanner() {
        if (banner == null) {
            GiftConstants.featureLogger.error(
                tag,
                "hideBanner:: banner == null,need setBanner()"
            )
        }
        banner?.hide()
    }

    override var bannerListener: JalleRaPanel.BannerListener? = null
        set(value) {
            GiftConstants.featureLogger.info(tag, "setBannerListener:: ")
            // A null value is stored but not forwarded, so the panel keeps whatever listener it
            // already had.
            field = value
            value?.apply { banner?.setListener(this) }
        }
}
