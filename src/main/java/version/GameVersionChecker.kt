package version

import app.common2.AppState
import app.util5.getVersionName

/**
 * Whether this app version can run a game: a game's support version (game_support_version) is the
 * lowest app version that runs it. No support version means every version can.
 */
object GameVersionChecker {

    @JvmStatic
    fun isSupported(supportVersion: String?): Boolean {
        if (supportVersion.isNullOrBlank()) return true
        val appVersion = getVersionName(AppState.getContext()) ?: return true
        return compareVersions(appVersion, supportVersion) >= 0
    }

    @JvmStatic
    fun isVersionSupported(supportVersion: String?): Boolean = isSupported(supportVersion)

    /**
     * Compares dotted versions part by part as numbers ("1.10.0" > "1.9.2"); a missing part counts
     * as 0 and the non-digit tail of a part ("3-beta") is ignored.
     */
    @JvmStatic
    fun compareVersions(a: String, b: String): Int {
        val pa = a.trim().split('.')
        val pb = b.trim().split('.')
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }
}
