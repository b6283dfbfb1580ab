/*
 * Answers whether this device's decoders can play gift MP4s of a given size. Answers come from a
 * memory map first, then from a timestamped entry in fallback storage, and last from a scan of
 * MediaCodecList. The async entry points do the work through ThreadUtils.executeAsync and post
 * their results back with runOnMainDelayed. Analytics helpers send the findings as tracking
 * events.
 */
package app.gift3

import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.SystemClock
import app.log2.LogFacade
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import analytics.Analytics
import java.util.concurrent.ConcurrentHashMap

object GiftMp4Checker {
  private val TAG = "GiftMp4Checker"

  /**
   * Per-process answers keyed "mime|width|height"; this map is checked before persistent storage.
   */
  private val supportCache = ConcurrentHashMap<String, Boolean>()

  /**
   * The codec list is built once, on first use, even when several background threads ask for it at
   * the same time.
   */
  private val codecListLazy =
    lazy(
      LazyThreadSafetyMode.SYNCHRONIZED
    ) {
      MediaCodecList(
        MediaCodecList.ALL_CODECS
      )
    }

  private val codecList: MediaCodecList
    get() = codecListLazy.value

  fun checkLowResolutionDevice(w: Int, h: Int, callback: (isLow: Boolean) -> Unit) {
    ThreadUtils.executeAsync {
      // An exception from the probe counts as unsupported and is not cached, because it is thrown
      // before any cache write.
      val isH264Support =
        try {
          isVideoSizeSupported(
            MediaFormat.MIMETYPE_VIDEO_AVC,
            w,
            h
          )
        } catch (e: Exception) {
          LogFacade.error(TAG, "checkLowResolutionDevice h264 " + e.message)
          false
        }

      val isH265Support =
        try {
          isVideoSizeSupported(
            MediaFormat.MIMETYPE_VIDEO_HEVC,
            w,
            h
          )
        } catch (e: Exception) {
          LogFacade.error(TAG, "checkLowResolutionDevice h265 " + e.message)
          false
        }

      // The device counts as low-resolution when either AVC or HEVC cannot decode w×h.
      val isLowResolution = !isH264Support || !isH265Support

      ThreadUtils.runOnMainDelayed {
        callback(isLowResolution)
      }
    }
  }

  fun queryMaxSupportedResolution(
    mimeType: String,
    callback: (CodecSupportInfo) -> Unit
  ) {

    ThreadUtils.executeAsync {

      val codecSupportInfo = CodecSupportInfo()

      // The 100000 values are sentinels; if no decoder matches the type, the result keeps (0,0) as
      // max and (100000,100000) as min.
      var nMinSupportKD = 100000
      var mMaxSupport: Pair<Int, Int> = Pair(0, 0)
      var mMinSupport: Pair<Int, Int> = Pair(nMinSupportKD, nMinSupportKD)

      var max_width = 0
      var max_height = 0
      var min_width = 100000
      var min_height = 100000

      for (codecInfo in codecList.codecInfos) {

        if (codecInfo.isEncoder) continue

        for (type in codecInfo.supportedTypes) {
          if (!type.equals(mimeType, ignoreCase = true)) continue

          val caps = codecInfo.getCapabilitiesForType(mimeType)

          caps.videoCapabilities?.apply {

            val maxWidth = supportedWidths.upper
            val maxHeight = supportedHeights.upper

            val minWith = supportedWidths.lower
            val minHeight = supportedHeights.lower

            isSizeSupported(1500, 1624)
            // The pair is replaced only when both dimensions are larger. For decoders of 4096×2304
            // and then 1920×4096 it stays 4096×2304, while max_height alone becomes 4096.
            if (maxWidth > mMaxSupport.first && maxHeight > mMaxSupport.second) {
              mMaxSupport = Pair(maxWidth, maxHeight)
            }

            if (minWith < mMinSupport.first && minHeight < mMinSupport.second) {
              mMinSupport = Pair(minWith, minHeight)
            }

            // These four values track each dimension separately and are only logged.
            if (maxWidth > max_width) {
              max_width = maxWidth
            }

            if (maxHeight > max_height) {
              max_height = maxHeight
            }

            if (minWith < min_width) {
              min_width = minWith
            }

            if (minHeight < min_height) {
              min_height = minHeight
            }
          }
        }
      }

      codecSupportInfo.mimeType = mimeType
      codecSupportInfo.maxSupport = mMaxSupport
      codecSupportInfo.minSupport = mMinSupport
      LogFacade.info(TAG, "Max supported resolution for maxPair: $mMaxSupport,minPair: $mMinSupport, maxWidth: $max_width, maxHeight: $max_height, minWidth: $min_width, minHeight: $min_height")

      ThreadUtils.runOnMainDelayed { callback.invoke(codecSupportInfo) }
    }
  }

  fun checkVideoSizeSupport(
    codecMimeType: String,
    width: Int,
    height: Int,
    callback: (isSupported: Boolean) -> Unit
  ) {
    ThreadUtils.executeAsync {
      var be =
        try {
          isVideoSizeSupported(codecMimeType, width, height)
        } catch (e: Exception) {
          LogFacade.error(TAG, "checkVideoSizeSupport error " + e.message)
          false
        }

      ThreadUtils.runOnMainDelayed { callback(be) }
    }
  }

  fun isVideoSizeSupported(
    codecMimeType: String,
    width: Int,
    height: Int
  ): Boolean {
    // For example "video/avc|1080|1920"; the same key, with a prefix, names the persistent entry.
    val cacheKey = "${codecMimeType}|${width}|${height}"
    supportCache[cacheKey]?.let {
      LogFacade.info(TAG, "isVideoSizeSupport memory cache hit: $cacheKey => $it")
      return it
    }
    // Stored as "<currentTimeMillis>:<1|0>", valid for seven days.
    val persistentKey = "gift_video_support_$cacheKey"
    val cachedWithTs = StorageManager.getFallbackStorage().getString(persistentKey)
    if (cachedWithTs != null) {
      val nowElapsed = System.currentTimeMillis()
      val sep = cachedWithTs.indexOf(":")
      // For "5000:1", sep is 4, the timestamp is 5000 and the value is "1". A value with no colon,
      // or one at index 0, fails the check below and is re-probed.
      val tsStr = if (sep > 0) cachedWithTs.substring(0, sep) else ""
      val cachedTs = tsStr.toLongOrNull() ?: 0L
      val valueStr = if (sep > 0) cachedWithTs.substring(sep + 1) else cachedWithTs
      // Seven days is 604,800,000 ms; older entries fall through to a fresh scan, which overwrites
      // them.
      val ttl = 7L * 24 * 60 * 60 * 1000
      // A wall clock set backwards can make the difference negative. Such entries pass
      // this check.
      if (sep > 0 && nowElapsed - cachedTs <= ttl) {
        val cached = valueStr == "1"
        supportCache[cacheKey] = cached
        LogFacade.info(TAG, "isVideoSizeSupport app cache hit: $cacheKey => $cached")
        return cached
      }
    }

    for (codecInfo in codecList.codecInfos) {
      if (codecInfo.isEncoder) continue

      for (type in codecInfo.supportedTypes) {
        if (!type.equals(codecMimeType, ignoreCase = true)) continue

        val caps = codecInfo.getCapabilitiesForType(type)
        val videoCaps = caps.videoCapabilities

        // The first decoder of this type that accepts the size decides true; false is stored only
        // after every decoder has refused.
        if (videoCaps.isSizeSupported(width, height)) {
          supportCache[cacheKey] = true
          val nowElapsed = System.currentTimeMillis()
          StorageManager.getFallbackStorage().putString(persistentKey, "$nowElapsed:1")
          return true
        }
      }
    }
    supportCache[cacheKey] = false
    val nowElapsed = System.currentTimeMillis()
    StorageManager.getFallbackStorage().putString(persistentKey, "$nowElapsed:0")

    return false
  }

  fun trackMaxMinSupport(
    maxSupport: Pair<Int, Int>,
    minSupport: Pair<Int, Int>,
    codec: String?
  ) {
    Analytics.getInstance()
        .track("/device/mp4/support") {
          this["codec"] = "$codec"
          // The size goes out both as a "W*H" string and as four separate fields; a null codec is
          // sent as "null".
          this["maxSupport"] = "${maxSupport.first}*${maxSupport.second}"
          this["minSupport"] = "${minSupport.first}*${minSupport.second}"
          this["maxWidth"] = "${maxSupport.first}"
          this["maxHeight"] = "${maxSupport.second}"
          this["minWidth"] = "${minSupport.first}"
          this["minHeight"] = "${minSupport.second}"
        }
  }

  fun trackGiftMp4Support(
    path: String?,
    videoWidth: Int,
    videoHeight: Int,
    isSupport: Boolean,
    codec: String?
  ) {
    Analytics.getInstance()
        .track("/gift/mp4/support") {
          this["codec"] = "$codec"
          this["videoWidth"] = "$videoWidth"
          this["videoHeight"] = "$videoHeight"
          this["isSupport"] = "$isSupport"
          this["path"] = "$path"
        }
  }
}
