package watcher

/**
 * Settings of the bitmap watcher (ActivityDrawableWatcher): whether it runs, how large a bitmap may
 * be for the view that shows it, how often a window is scanned and how often findings are
 * reported. AppInitializer fills it from the remote configuration (tt_ab_switch.ab_swith_bitmap_watch).
 */
class WatcherConfig {
    private var enabled = false
    private var watchEnabled = false
    private var debugEnabled = false
    private var maxDetectScale = 1.5f
    private var maxDetectSize = (4 * 1024 * 1024).toFloat()
    private var minDetectInterval = 500L
    private var reportInterval = 10 * 1000L

    /** Whether activities get a scanner at all. */
    fun isEnabled() = enabled
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Whether oversized bitmaps that a scan finds are reported. */
    fun isWatchEnabled() = watchEnabled
    fun setWatchEnabled(enabled: Boolean) {
        this.watchEnabled = enabled
    }

    /** Whether every scan and finding is also logged. */
    fun isDebugEnabled() = debugEnabled
    fun setDebugEnabled(enabled: Boolean) {
        this.debugEnabled = enabled
    }

    /** A bitmap wider or taller than this many times its view counts as oversized. */
    fun getMaxDetectScale() = maxDetectScale
    fun setMaxDetectScale(scale: Float) {
        this.maxDetectScale = scale
    }

    /** A bitmap of more bytes than this counts as oversized, whatever its view. */
    fun getMaxDetectSize() = maxDetectSize
    fun setMaxDetectSize(size: Float) {
        this.maxDetectSize = size
    }

    /** The least time between two scans of one window, in ms. */
    fun getDetectInterval() = minDetectInterval
    fun setMinDetectInterval(interval: Long) {
        this.minDetectInterval = interval
    }

    /** The least time between two reports, in ms. */
    fun getReportInterval() = reportInterval
    fun setReportInterval(interval: Long) {
        this.reportInterval = interval
    }
}
