/*
 * Fetches ad data over the network, keeps the latest result in process-wide fields, and uses it to
 * decide whether to show an app ad dialog. showAppDialogAfterDelay waits on the main thread, calls
 * fetchAds, then hands the result to showAppDialog, which enforces a per-user, per-ad cooldown
 * read from fallback storage. Callbacks registered through setOnAdsReadyCallback run after each
 * successful fetch, or at once if data is already cached.
 */
package app.ads

import app.auth5.AuthManager
import app.client.NetworkManager
import app.dialog2.IdleTimer
import app.navigation2.NavigationManager
import app.network.ads.BannerApi
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import app.text.isNullish
import com.cydanix.ads.dialog.AppAdDialog
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.alrivio.core.common.api.enqueueApi

// App 广告管理器：拉取、缓存广告数据，并弹出 App 广告弹窗。
object AppAdManager {

    private const val DELAYED_DIALOG_MS = 2000L

    // 缓存默认广告数据（用于会话列表广告和 App 广告弹窗）
    private var cachedAds: AdsBean? = null
    // 缓存 preloadAds 获取的广告数据
    private var cachedPreloadAds: AdsBean? = null
    // 广告数据就绪回调
    private var onAdsReadyCallback: (() -> Unit)? = null
    // preloadAds 完成回调
    private var onPreloadReadyCallback: (() -> Unit)? = null

    // 弹出 app ads 的广告弹窗（首个 appAds 广告）
    private fun showAppDialog(adsBean: AdsBean?, showAbDialogCb: (Boolean) -> Unit) {
        val ad = adsBean?.appAds?.firstOrNull()
        if (ad != null && !isNullish(ad.picUrl)) {
            // 检查广告冷却时间 (appAdCd 冷却)
            val timeKey = "key_show_app_dlg_ts" + AuthManager.getUserId() + ad.id
            val lastShowTime = StorageManager.getFallbackStorage().getLong(timeKey, 0L)
            val currentTime = System.currentTimeMillis()
            // appAdCd is scaled to milliseconds: with appAdCd 60 and a last show 30,000 ms ago,
            // 30,000 < 60,000, so the dialog is skipped and the callback gets false.
            if (currentTime - lastShowTime < adsBean!!.appAdCd * 1000) {
                showAbDialogCb(false)
                return
            }
            // 显示弹窗
            val dlg = AppAdDialog()
            dlg.bindData(ad)
            val idleTimer = IdleTimer()
            idleTimer.limit = 100
            NavigationManager.showDialog(dlg, dialogShowConfig = idleTimer)
            showAbDialogCb(true)
        } else {
            showAbDialogCb(false)
        }
    }

    fun getConversationListAds(): List<AdInfo>? {
        return cachedAds?.conversationListAds
    }

    private fun fetchAds(cb: (AdsBean?) -> Unit) {
        val bannerApi = NetworkManager.createService(BannerApi::class.java)
        bannerApi.getDefaultBanners().enqueueApi {
            setOnSuccess { _, adsBean ->
                cachedAds = adsBean
                cb(adsBean)
                onAdsReadyCallback?.invoke()
            }
            setOnError { _, _ ->
                cb(null)
            }
            setOnFailure { _, _ ->
                cb(null)
            }
        }
    }

    fun preloadAds(cb: (AdsBean?) -> Unit) {
        val bannerApi = NetworkManager.createService(BannerApi::class.java)
        bannerApi.getBanners(3).enqueueApi {
            setOnSuccess { _, adsBean ->
                cachedPreloadAds = adsBean
                cb(adsBean)
                onPreloadReadyCallback?.invoke()
            }
            // 静默处理错误
            setOnError { _, _ -> }
            setOnFailure { _, _ -> }
        }
    }

    // 延迟 2 秒后拉取广告并尝试弹窗
    fun showAppDialogAfterDelay(showAbDialogCb: (Boolean) -> Unit) {
        ThreadUtils.runOnMainDelayed(DELAYED_DIALOG_MS) { -> fetchAds { adsBean -> showAppDialog(adsBean) { shown -> showAbDialogCb(shown) } } }
    }

    fun setOnAdsReadyCallback(cb: () -> Unit) {
        onAdsReadyCallback = cb
        // 如果广告数据已存在，直接回调
        if (cachedAds != null) {
            // The callback is still stored after this immediate call, so it fires again on the
            // next successful fetch.
            cb()
        }
    }
}
