/*
 * Fetches gift banners for a scene, removes entries the current member should not see, and tells a
 * BannerView to show or hide the result. showJalleRa records the presenter id, then the repository
 * callback runs filterData, which checks a first-recharge flag and the presenter id for each item.
 * A non-empty result is shown and a click listener is bound once. A failed fetch, null data or an
 * empty list hides the banner.
 */
package app.jallera

import app.auth5.AuthManager
import app.gift.api.GiftRepository
import app.gift6.GiftConstants
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import com.alrivio.business.gift.common.bean.JalleRaBean
import com.alrivio.business.gift.common.configuration.GiftConfiguration
import com.alrivio.business.gift.common.panel.GiftPanel
import gift.panel.JalleRaPanel

class JalleRaPresenter(
    private val panel: GiftPanel?,
    private val bannerView: BannerView?,
    private val mRepository: GiftRepository?
) {

    private val tag = "JalleRaPresenter"
    private var presenterId: String? = null

    /**
     * Returns true when either the remote product config or the local per-member preference marks
     * a paid purchase. A missing config counts as false.
     */
    private fun hasBuyRose(): Boolean {
        //是否有首冲标识
        val remoteBuySign =
            GiftConfiguration.load()?.product_config?.paid
                ?: false
        //本地是否有首冲标识
        val localBuySign = StorageManager.fallbackStorage.getBoolean(getPrefKey())
        GiftConstants.featureLogger.info(
            tag,
            "hasBuyRose:: localHashBuyRose = $localBuySign" + "   remoteHasBuyRose = $remoteBuySign"
        )
        return localBuySign || remoteBuySign
    }

    /**
     * The key is the current member id plus a fixed suffix. With no member, the id part is empty,
     * so every logged-out state shares one key.
     */
    private fun getPrefKey(): String {
        return (AuthManager.memberManager.currentMember?.id ?: "") + "pref_has_buy_rose"
    }

    private fun bindBannerListener() {
        // Binds only when no listener is set yet, so repeated successful fetches keep the first
        // listener.
        if (bannerView?.bannerListener == null) {
            bannerView?.bannerListener = object : JalleRaPanel.BannerListener {
                override fun <T : JalleRaBean> onBannerSelected(data: T?) {
                    // The panel is hidden on every click, even when the url is not routed below.
                    panel?.hide()
                    GiftConstants.featureLogger.info(
                        tag,
                        "banner#onItemClick:: skip_url = ${data?.skip_url}"
                    )
                    // Only urls with this scheme are routed, passed whole as the url parameter.
                    // Any other url just closes the panel.
                    if (data?.skip_url?.startsWith("exampleapp://") == true) {
                        Router.route("/schema").addParameter("url", data.skip_url)
                            .build()
                        return
                    }
                }
            }
        }
    }

    //过滤数据，接口返回的数据并不需要全部显示在banner上
    private fun filterData(rawGiftBanners: List<JalleRaBean>?): List<JalleRaBean>? {
        // Makes two passes, and each active pass drops items whose skip_url is null, since null ==
        // false is false. For example, with hasBuyRose true, [a /first_pay, b /home, c null]
        // becomes [b]. hasBuyRose is re-read and logged for every item.
        return rawGiftBanners
            ?.filter {
                if (hasBuyRose()) {
                    GiftConstants.featureLogger.info(tag, "filterData :: hasBuyRose")
                    it.skip_url?.contains("/first_pay") == false
                } else {
                    true
                }
            }?.filter {
                // Active only when presenterId passes the isNullish check and equals the current
                // member's id. It then drops boost_lottery links.
                if (!presenterId.isNullish() && AuthManager.memberManager.currentMember?.id == presenterId) {
                    GiftConstants.featureLogger.info(tag, "filterData :: matcher")
                    it.skip_url?.contains("/boost_lottery") == false
                } else {
                    true
                }
            }
    }

    fun showJalleRa(presenterId: String?, banner_scene: String?) {
        GiftConstants.featureLogger.info(
            tag,
            "showJalleRa:: banner_scene=$banner_scene" + "，presenterId=$presenterId"
        )
        // Stored before the fetch so that filterData, running in the callback, compares against
        // it. A later call overwrites it for any callback still pending.
        this.presenterId = presenterId
        //获取banner数据并显示
        mRepository?.fetchGiftBanners(banner_scene) { success, response ->
            if (success) {
                // filterData returns null only when the response or its data is null, and the run
                // branch hides the banner in that case.
                filterData(response?.data)?.apply {
                    if (isEmpty()) {
                        bannerView?.hideBanner()
                    } else {
                        //显示
                        bannerView?.showBanner(this)
                        //绑定事件监听者
                        bindBannerListener()
                    }
                } ?: run {
                    bannerView?.hideBanner()
                }
            } else {
                //隐藏
                bannerView?.hideBanner()
            }
        }
    }

    companion object
}
