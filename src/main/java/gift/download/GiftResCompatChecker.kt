/*
 * Decides which gift animation zip a device should use: a low-resolution one, an H.265 one or a
 * standard H.264 one. The methods only check and report; they download nothing. Each check reads
 * tt_gift_config from the active AppConfiguration, checks the URL's prefix and .zip suffix, and
 * probes decoder support. The low-resolution device answer is cached in isLowResolution, written
 * by the async check in downloadIfSupported or by the sync probe in isLowResolutionDevice,
 * whichever runs first.
 */
package gift.download

import android.media.MediaFormat
import app.config2.ConfigManager
import app.domain.DomainUrlHelper
import app.gift.tracking2.GiftApmTracker
import app.gift3.GiftMp4Checker
import app.text.isNullish
import app.util5.CodecUtils
import com.cydanix.DangerousFuncChecker
import com.alrivio.business.gift.common.bean.GiftResCompatDownloadBean
import com.alrivio.feature.config.bean.AppConfiguration
import config.VideoCodec

object GiftResCompatChecker {
    /**
     * Null until a device check runs; async results overwrite it each time, while the sync probe
     * fills it only when it is still null.
     */
    private var isLowResolution: Boolean? = null

    /**
     * 检查低分辨率资源是否可用
     * 先检查配置是否开启低分辨率效果，再检查设备分辨率
     */
    fun downloadIfSupported(low_url: String?, callback: (Boolean) -> Unit) {
        when {
            // 1. 检查配置是否开启低分辨率效果
            !supportsLowResolutionEffects() -> {
                callback(false)
            }
            // 2. 检查URL是否有效（必须是http开头，.zip结尾）
            low_url.isNullish() || low_url == null || !low_url.startsWith("http") || !low_url.endsWith(".zip") -> {
                callback(false)
            }
            else -> {
                // 3. 检查设备分辨率
                GiftMp4Checker.checkLowResolutionDevice(1500, 1624) { isLow ->
                    isLowResolution = isLow
                    callback(isLow)
                }
            }
        }
    }

    /**
     * 检查GiftResCompatDownloadBean中是否有可用资源
     */
    fun downloadCompat(res: GiftResCompatDownloadBean?, callback: (Boolean) -> Unit) {
        if (res == null) {
            callback(false)
            return
        }
        downloadByUrls(res.url, res.h265Url, res.lower_url, callback)
    }

    /**
     * 根据多个URL检查资源是否可用（按优先级：低分辨率 > H265 > 正常H264）
     */
    fun downloadByUrls(
        h264Url: String?,
        h265Url: String?,
        lowUrl: String?,
        callback: (Boolean) -> Unit
    ) {
        downloadIfSupported(lowUrl) { isLowResSupported ->
            if (isLowResSupported) {
                // 1. 优先使用低分辨率URL
                callback(true)
            } else if (isH265UrlUsable(h265Url)) {
                // 2. 其次使用H265编码的URL
                callback(true)
            } else {
                // 3. 最后使用正常的H264 URL
                val isOk = h264Url?.startsWith("https://") == true
                        && h264Url.endsWith(".zip")
                callback(isOk)
            }
        }
    }

    /**
     * 根据设备能力选择最适合的礼物资源URL
     */
    fun pickDownloadUrl(res: GiftResCompatDownloadBean?): String? {
        // The outer test runs the same three checks, so reaching res?.url means that URL already
        // passed the https and .zip test.
        val raw = when {
            // 只要有任意一个可用地址则进行处理
            hasDownloadableUrl(res) -> when {
                // 1. 最高优先级：低分辨率设备使用降级资源
                shouldUseLowUrl(res?.lower_url) -> res?.lower_url
                // 2. 次优先级：支持H265的设备使用H265编码
                isH265UrlUsable(res?.h265Url) -> res?.h265Url
                // 3. 默认使用标准H264格式
                else -> res?.url
            }
            // 无可用下载地址
            else -> null
        }
        // With nothing usable an empty string goes to rewriteResUrl, so the result is whatever it
        // returns for that, not null.
        return DomainUrlHelper.rewriteResUrl(raw ?: "")
    }

    //如果是低分辨率设备，承载下降级的分辨率进行播放
    fun isLowResolutionDevice(): Boolean {
        // A device is low resolution if either AVC or HEVC cannot handle 1500x1624; for example
        // H264 true and H265 false gives true. Logging and tracking happen only on this first
        // computation.
        if (isLowResolution == null) {
            val isVideoSizeSupportH264 = GiftMp4Checker.isVideoSizeSupported(
                MediaFormat.MIMETYPE_VIDEO_AVC, 1500, 1624
            )
            val isVideoSizeSupportH265 = GiftMp4Checker.isVideoSizeSupported(
                MediaFormat.MIMETYPE_VIDEO_HEVC, 1500, 1624
            )
            isLowResolution = (!isVideoSizeSupportH264 || !isVideoSizeSupportH265)
            DangerousFuncChecker.logMessage(
                "isLowResolutionDevice:: isVideoSizeSupportH264:$isVideoSizeSupportH264, isVideoSizeSupportH265:$isVideoSizeSupportH265,isLowResolutionDevice:$isLowResolution"
            )
            GiftApmTracker.trackLowResolutionDevice(
                isVideoSizeSupportH264,
                isVideoSizeSupportH265,
                isLowResolution ?: false
            )
        }
        return isLowResolution ?: false
    }

    /**
     * 检查礼物资源配置的视频编码是否允许使用H265
     */
    private fun isCodecSupported(): Boolean {
        // A missing config, tt_gift_config or videoCodecType all give null and so true; any codec
        // other than H265 gives false.
        val giftVideoCodec =
            (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.tt_gift_config?.videoCodecType
        return when {
            // 1. 未配置编码类型时默认可用
            giftVideoCodec == null -> true
            // 2. 配置了编码类型时，仅H265可用
            giftVideoCodec != VideoCodec.H265 -> false
            else -> true
        }
    }

    /**
     * 检查配置是否支持低分辨率效果
     */
    private fun supportsLowResolutionEffects(): Boolean =
        (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.tt_gift_config?.support_low_resolution_effects == true

    /**
     * 检查H265 URL是否可用
     */
    fun isH265UrlUsable(h265Url: String?): Boolean =
        isCodecSupported()
                && !h265Url.isNullish()
                && h265Url?.startsWith("https://") == true
                && h265Url.endsWith(".zip")
                && CodecUtils.supportsHevcDecoder()

    /**
     * 检查H265编码是否可用
     */
    fun canUseH265(): Boolean =
        isCodecSupported()
                && CodecUtils.supportsHevcDecoder()

    /**
     * 检查低分辨率URL是否应该使用
     */
    private fun shouldUseLowUrl(lowUrl: String?): Boolean =
        // 1. 配置支持低分辨率效果
        supportsLowResolutionEffects()
                // 2. 是低分辨率设备
                && isLowResolutionDevice()
                // 3. URL不为空且符合规范(http开头且以.zip结尾)
                && !lowUrl.isNullish()
                && lowUrl?.startsWith("http") == true
                && lowUrl.endsWith(".zip")

    /**
     * 检查是否有任何可用的下载URL
     */
    fun hasDownloadableUrl(res: GiftResCompatDownloadBean?): Boolean {
        return hasAnyUsableUrl(res?.url, res?.h265Url, res?.lower_url)
    }

    /**
     * 综合检查是否有任意一个可用的下载URL（优先级：低分辨率 > H265 > 正常H264）
     */
    fun hasAnyUsableUrl(h264Url: String?, h265Url: String?, low_url: String?): Boolean {
        // Short-circuits in priority order, so isLowResolutionDevice and its one-time probe run
        // only when the config enables low-resolution effects.
        return shouldUseLowUrl(low_url)
                || isH265UrlUsable(h265Url)
                || (h264Url?.startsWith("https://") == true
                && h264Url.endsWith(".zip"))
    }
}
