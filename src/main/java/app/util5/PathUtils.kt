/*
 * Joins path segments onto a base using the platform separator.
 */
package app.util5

import java.io.File

object PathUtils {

    /**
     * ex:
     * ```
     * PathUtils.joinPath("", "cache", "demo")             ""
     * PathUtils.joinPath("cache", "demo/")                "cache/demo/"
     * PathUtils.joinPath("/", "cache", "demo", "subDemo") "/cache/demo/subDemo"
     * ```
     */
    @JvmStatic
    fun joinPath(base: String?, vararg target: String?): String {
        if (base.isNullOrBlank()) {
            return ""
        }
        // Blank segments are dropped and each remaining one is trimmed of separators at both ends,
        // so joinPath("/", "cache/", "/demo") gives "/cache/demo".
        val result = target
            .filterNot { it.isNullOrBlank() }
            .filterNotNull()
            .joinToString(File.separator, transform = { it.trim(File.separatorChar) })
        return if (result.isNotBlank()) {
            // A trailing separator is kept only when the last raw argument ends with one.
            if (target.lastOrNull()?.endsWith(File.separator) == true) {
                "${base.trimEnd(File.separatorChar)}${File.separatorChar}$result${File.separator}"
            } else {
                "${base.trimEnd(File.separatorChar)}${File.separatorChar}$result"
            }
        } else {
            // If every segment was blank, the base comes back unchanged, with no trimming.
            base
        }
    }
}
