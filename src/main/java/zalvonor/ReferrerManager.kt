/*
 * Reads the Play install referrer at most once per app version code, keeps it as JSON in fallback
 * storage, binds its URL through ReferrerReporter and tracks it. fetchReferrer either rebinds the
 * stored record or opens an InstallReferrerClient whose ReferrerStateListener stores, binds and
 * schedules the event. The client and the cached record are shared object state that the listener
 * and the delayed tracker read later.
 */
package zalvonor

import app.common2.AppState
import app.log2.LogFacade
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import app.util5.AppUtils
import app.util5.JsonUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import install.referrer.InstallReferrerData
import referrer.ReferrerReporter
import analytics.Analytics

/**
 * 管理从 Google Play 获取安装引荐信息的过程。
 */
object ReferrerManager {
    private val LOG_TAG = "ReferrerManager"

    /**
     * Replaced each time fetchReferrer finds no matching stored version; the listener reads from
     * and ends whichever client this holds when setup finishes.
     */
    private var referrerClient: InstallReferrerClient? = null

    /**
     * Lazily loaded from storage or replaced by the listener; the delayed tracking parameters read
     * it at the moment they run.
     */
    private var cachedReferrerData: InstallReferrerData? = null

    /**
     * 获取Google Play渠道来源信息，同一版本只获取一次。
     */
    fun fetchReferrer() {
        val currentVersionCode = AppUtils.getVersionCode(AppState.context)
        // 本地缓存的Google Play安装时的Referrer数据
        val cachedInstallRefererData = loadCachedReferrerData()

        // 如果上次更新的版本刚好是当前版本，那么说明已经获取过一次了，不需要再获取
        if(cachedInstallRefererData?.versionCode == currentVersionCode) {
            // Example: a stored "120" and a current "120" open no connection, while after an
            // update to "121" the referrer is read again. With nothing stored, the left side is
            // null, so the check fails unless the current code is null too. A null URL is bound as
            // an empty string.
            LogFacade.info(LOG_TAG, "fetchReferrer::already fetched for versionCode=$currentVersionCode")
            // 重新绑定渠道来源
            ReferrerReporter.bindUserId(cachedInstallRefererData?.referrerUrl ?: "")
            return
        }

        LogFacade.info(LOG_TAG, "fetchReferrer::start fetching for currentVersionCode=$currentVersionCode,cachedInstallRefererData = ${JsonUtils.toJson(cachedInstallRefererData)}")

        // 获取Referrer信息
        referrerClient = InstallReferrerClient.newBuilder(AppState.context).build()
        // The version code travels in the listener so the saved record carries it for the next
        // comparison.
        referrerClient?.startConnection(ReferrerStateListener(currentVersionCode))
    }

    /**
     * 加载本地缓存的安装时Google Play渠道信息
     */
    fun loadCachedReferrerData(): InstallReferrerData? {
        // Storage is read only while the cache is null; once parsed or set by the listener, later
        // calls return the in-memory record.
        if (cachedReferrerData == null) {
            val storage = StorageManager.fallbackStorage
            val key = "install_referrer_data"
            val json = storage.getString(key, "")
            // A blank value leaves the cache null, so the next call tries storage again.
            if (json.length > 0) {
                cachedReferrerData = JsonUtils.fromJson(json, InstallReferrerData::class.java)
            }
        }
        return cachedReferrerData
    }

    /**
     * Google Play渠道信息回调接口
     */
    class ReferrerStateListener(private val versionCode: String?) : InstallReferrerStateListener {

        /**
         * Only OK stores and reports data; the two listed failure codes just log, and any other
         * code does nothing.
         */
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            LogFacade.info(LOG_TAG, "fetchReferrer::onInstallReferrerSetupFinished:: responseCode=$responseCode")
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // 连接成功，获取referrer
                    try {
                        // Any exception from reading, saving, binding or scheduling is caught
                        // below, and the connection is ended in finally either way.
                        val response = referrerClient?.installReferrer
                        // 缓存上次更新后的Google Play渠道信息
                        cachedReferrerData = InstallReferrerData(
                            response?.installReferrer, // 渠道链接
                            response?.referrerClickTimestampSeconds, // 点击该链接的Unix时间（距离1970年1月1日的秒数）
                            response?.installBeginTimestampSeconds, // 安装应用开始时的Unix时间（距离1970年1月1日的秒数）
                            response?.googlePlayInstantParam, // 标记是否开启Instant Experience功能
                            this.versionCode, // 版本号
                        )
                        // 缓存本次获取到的渠道来源数据
                        StorageManager.fallbackStorage.putString(
                            "install_referrer_data",
                            JsonUtils.toJson(cachedReferrerData)
                        )

                        // 绑定渠道来源
                        ReferrerReporter.bindUserId(cachedReferrerData?.referrerUrl ?: "")

                        // 延迟6s后上报安装渠道事件
                        ThreadUtils.runOnMainDelayed(6000L) { ReferrerTrackAction() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        referrerClient?.endConnection()
                    }
                }

                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    LogFacade.info(LOG_TAG, "fetchReferrer FEATURE_NOT_SUPPORTED")
                }

                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    LogFacade.info(LOG_TAG, "fetchReferrer SERVICE_UNAVAILABLE")
                }
            }
        }

        // 与Google Play服务的连接断开
        override fun onInstallReferrerServiceDisconnected() {
        }

        /**
         * 事件上报：安装渠道信息来源
         */
        object ReferrerTrackAction: () -> Unit {
            override fun invoke() {
                // Runs six seconds after a successful read and fills the map from
                // cachedReferrerData as it is at that moment.
                Analytics.getTracker().track("install/google_play_install_referrer", HashMap<String, String>().also(ReferrerTrackParams))
            }

            object ReferrerTrackParams: (HashMap<String, String>) -> Unit {
                override fun invoke(track: HashMap<String, String>) {
                    track["referrer_url"] = cachedReferrerData?.referrerUrl ?: ""//渠道来源
                    // A null numeric or flag field becomes the text "null" through Kotlin's
                    // nullable toString, while the URL and version code fall back to empty.
                    track["referrer_click_time"] = cachedReferrerData?.referrerClickTime.toString()//点击渠道链接的时间
                    track["app_install_time"] = cachedReferrerData?.appInstallTime.toString()//app 安装时间
                    track["instant_experience_launched"] = cachedReferrerData?.instantExperienceLaunched.toString()
                    track["version_code"] = cachedReferrerData?.versionCode ?: ""//版本号
                }
            }
        }
    }

}
