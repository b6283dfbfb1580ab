/*
 * Exposes a lazily created gift resource downloader and, at app start, schedules a delayed
 * background call that cancels all of its downloads.
 */
package gift.download

import android.content.Context
import com.alrivio.business.gift.download.OKGiftResDownloader
import core.common.CoreCommon
import app.gift.resource.GiftResDownloader
import app.gift7.GiftRepository
import app.util.AppTimeRecorder
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/**
 * 礼物资源下载模块
 * 负责管理礼物资源的下载功能
 */
object GiftResDownloadModule {

    /**
     * 资源下载管理器
     */
    private val downloader: GiftResDownloader by lazy {
        // giftStore is lazy as well, so declaring it below is fine; it is created on this first
        // access.
        OKGiftResDownloader(giftStore)
    }

    /**
     * 礼物存储实例
     */
    private val giftStore: GiftRepository by lazy {
        GiftRepository()
    }

    /**
     * 获取资源下载器实例
     * @return GiftResDownloader 实例
     */
    fun obtainDownloader(): GiftResDownloader = downloader

    /**
     * 初始化礼物资源下载模块
     * @param newUser 是否为新用户
     */
    fun initialize(application: Context, newUser: Boolean) {
        AppTimeRecorder.measureDuration(
            "AppLifecycle.onCreate",
            "GiftResDownloadModule.initialize"
        )
        CoreCommon.appScope.launchSafe(Dispatchers.IO) {
            // The delay is computed when the coroutine starts on IO, so isDownloading is read
            // then, not at initialize time.
            delay(delaySeconds(newUser) * 1000)
            downloader.cancelAllDownloads()
        }
        AppTimeRecorder.measureDuration(
            "AppLifecycle.onCreate",
            "GiftResDownloadModule.initialize.Observable.just.end"
        )
    }

    /**
     * 延迟秒数计算
     * @param newUser 是否为新用户
     * @return 延迟的秒数
     */
    private fun delaySeconds(newUser: Boolean): Long = when {
        // An active download with a new user waits 60 s, any other active download 30 s, and idle
        // 10 s; the caller multiplies by 1000 because delay takes milliseconds.
        downloader.isDownloading() && newUser -> 60
        downloader.isDownloading() -> 30
        else -> 10
    }
}
