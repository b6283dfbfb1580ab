/*
 * Runs a set of independent probes for Frida and Xposed instrumentation in the current process and
 * device: stack frames, a system property, Java thread names, /proc maps, unix sockets, task
 * status, open file descriptors, known file paths and loopback ports. detectFrida runs the Frida
 * probes in a fixed order and stops at the first one that returns a non-zero bit mask. checkXposed
 * does the same for its own checks and returns a plain boolean. Every probe swallows its own
 * failures and reports "not found", so a blocked /proc read or a denied connection counts as a
 * negative. Hits are passed to log.
 */
package device.detection

import android.content.Context
import app.log2.Logger
import app.network.NetworkManager
import system.props.ReflectSystemProperties
import system.props.SystemProperties
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Detects Frida and Xposed instrumentation frameworks running on the device.
 * Multi-layered detection covering stack trace, system properties, threads, maps,
 * unix sockets, files, /proc/self/fd, task status and ports.
 */
internal object DeviceEnvironmentHookDetector {

    private val logger: Logger? = null

    /**
     * Created on first use; if construction throws, it stays null, and the checks that read
     * properties then skip that step.
     */
    private val systemProperties by lazy {
        runCatching { ReflectSystemProperties() }
            .onFailure { logger?.logErrorAndSave(LOG_TAG, it, "systemProperties init failed", false) }
            .getOrNull()
    }

    private const val LOG_TAG = "DeviceEnvironmentHookDetector"

    /**
     * Comprehensive Frida detection combining multiple checks.
     * Returns detection result and the flags of the first check that triggered.
     *
     * Bit flags:
     *   0x01 = frida library in maps
     *   0x02 = gum-js-loop in maps
     *   0x04 = port 27042 open
     *   0x08 = port 27043 open
     *   0x10 = fd or file detection
     *   0x20 = task status or thread detection
     *   0x40 = socket detection
     *   0x80 = system properties
     *   0x100 = stack trace
     */
    @JvmStatic
    fun detectFrida(): Pair<Boolean, Int> = runCatching {
        // 1. Stack trace detection
        val stackScore = checkFridaStackTrace()
        // Each step returns from detectFrida as soon as its mask is non-zero. The returned flags
        // therefore come only from that one probe, even if later probes would also match.
        if (stackScore != 0) { log("checkFrida :: detected at stackTrace, flags=$stackScore"); return true to stackScore }

        // 2. System properties detection
        val propScore = checkFridaSystemProps()
        if (propScore != 0) { log("checkFrida :: detected at systemProps, flags=$propScore"); return true to propScore }

        // 3. Thread name detection
        val threadScore = checkFridaThreads()
        if (threadScore != 0) { log("checkFrida :: detected at threads, flags=$threadScore"); return true to threadScore }

        // 4. /proc/self/maps detection
        val mapsScore = checkFridaMaps()
        if (mapsScore != 0) { log("checkFrida :: detected at maps, flags=$mapsScore"); return true to mapsScore }

        // 5. /proc/net/unix socket detection
        val unixScore = checkFridaSockets()
        if (unixScore != 0) { log("checkFrida :: detected at sockets, flags=$unixScore"); return true to unixScore }

        // 6. File artifact detection
        val fileScore = checkFridaFiles()
        if (fileScore != 0) { log("checkFrida :: detected at files, flags=$fileScore"); return true to fileScore }

        // 7. /proc/self/fd detection
        val fdScore = checkFridaFd()
        if (fdScore != 0) { log("checkFrida :: detected at fd, flags=$fdScore"); return true to fdScore }

        // 8. Task status detection
        val taskScore = checkFridaTaskStatus()
        if (taskScore != 0) { log("checkFrida :: detected at taskStatus, flags=$taskScore"); return true to taskScore }

        // 9. Port detection
        val portScore = checkFridaPorts()
        // The port probe runs last. Its connection attempts, up to 100 ms each, only happen when
        // every cheaper check has returned 0.
        if (portScore != 0) { log("checkFrida :: detected at ports, flags=$portScore"); return true to portScore }

        // Reached only when all nine probes return 0. An exception escaping any probe also yields
        // false to 0 through getOrElse.
        false to 0
    }.getOrElse { logger?.logErrorAndSave(LOG_TAG, it, "checkFrida failed", false); false to 0 }

    @JvmStatic
    fun isFridaDetected(): Boolean = runCatching {
        // Drops the flag mask and keeps only the detected/not-detected result.
        detectFrida().first
    }.getOrElse { logger?.logErrorAndSave(LOG_TAG, it, "isFridaDetected failed", false); false }

    @JvmStatic
    fun isXposedDetected(): Boolean = runCatching {
        checkXposed()
    }.getOrElse { logger?.logErrorAndSave(LOG_TAG, it, "isXposedDetected failed", false); false }

    /**
     * Check /proc/self/fd for file descriptors pointing to Frida artifacts.
     */
    fun checkFridaFd(): Int = runCatching {
        val fdDir = File("/proc/self/fd")
        // listFiles returns null if the directory can't be read, which leads to 0.
        fdDir.listFiles()?.forEach { fd ->
            runCatching {
                // canonicalPath resolves the fd symlink to the file or object it points at. A
                // descriptor that closes or can't be resolved throws, and the inner runCatching
                // skips just that entry.
                val target = fd.canonicalPath
                if (target.contains("frida", ignoreCase = true) ||
                    target.contains("linjector", ignoreCase = true)) {
                    log("checkFridaFd :: found frida fd: $target")
                    // runCatching and forEach are inline, so this returns 0x10 from checkFridaFd
                    // itself and ends the scan at the first match.
                    return 0x10
                }
            }
        }
        0
    }.getOrDefault(0)

    /**
     * Check for Frida-related file artifacts on the filesystem.
     */
    fun checkFridaFiles(): Int {
        val fridaFiles = listOf(
            "/data/local/tmp/frida-server",
            "/data/local/tmp/frida-server-arm",
            "/data/local/tmp/frida-server-arm64",
            "/data/local/tmp/re.frida.server",
            "/data/local/tmp/frida",
            "/sdcard/frida-server",
            "/system/bin/frida-server",
            "/system/xbin/frida-server",
        )
        for (path in fridaFiles) {
            try {
                val file = File(path)
                // Only whether the path exists is checked. An exception on one path is ignored and
                // the loop moves on to the next path.
                if (file.exists()) {
                    log("checkFridaFiles :: found $path")
                    return 0x10
                }
            } catch (_: Throwable) {}
        }
        return 0
    }

    /**
     * Check /proc/self/maps for Frida-injected libraries.
     * Look for frida in memory mapping entries.
     */
    fun checkFridaMaps(): Int = runCatching {
        val maps = File("/proc/self/maps").readText()
        val suspicious = listOf(
            "frida" to 0x01,
            "frida-agent" to 0x01,
            "frida-gadget" to 0x01,
            "gum-js-loop" to 0x02,
            "linjector" to 0x01,
        )
        var result = 0
        for ((pattern, flag) in suspicious) {
            // Every pattern is tested, so the bits combine. For example, a maps text with both
            // "frida-agent" and "gum-js-loop" matches "frida", "frida-agent" and "gum-js-loop",
            // giving 0x01 or 0x02 = 0x03.
            if (maps.contains(pattern, ignoreCase = true)) {
                result = result or flag
                log("checkFridaMaps :: found '$pattern' in maps")
            }
        }
        result
    }.getOrDefault(0)

    /**
     * Check common Frida ports (27042, 27043).
     */
    fun checkFridaPorts(): Int {
        val fridaPorts = mapOf(
            27042 to 0x04,
            27043 to 0x08,
        )
        var result = 0
        for ((port, flag) in fridaPorts) {
            runCatching {
                val socket = Socket()
                // A refused or timed-out connection throws out of runCatching before the flag is
                // set. If both ports accept, the result is 0x04 or 0x08 = 0x0C.
                socket.connect(InetSocketAddress("127.0.0.1", port), 100)
                socket.close()
                result = result or flag
                log("checkFridaPorts :: port $port is open")
            }
        }
        return result
    }

    /**
     * Check /proc/net/unix for frida unix sockets.
     */
    fun checkFridaSockets(): Int = runCatching {
        val unixSockets = File("/proc/net/unix").readText()
        // The whole table is searched as one string, so a match in any socket path counts.
        if (unixSockets.contains("frida", ignoreCase = true) ||
            unixSockets.contains("linjector", ignoreCase = true)) {
            log("checkFridaSockets :: found frida socket")
            0x40
        } else 0
    }.getOrDefault(0)

    /**
     * Check stack trace for Frida-related class names.
     */
    fun checkFridaStackTrace(): Int = runCatching {
        // A fresh Throwable captures the current thread's call stack at this point, including the
        // frames of whoever called detectFrida.
        val stackTrace = Throwable().stackTrace
        val suspiciousClasses = listOf("frida", "re.frida", "com.frida")
        for (element in stackTrace) {
            val className = element.className
            for (suspicious in suspiciousClasses) {
                if (className.contains(suspicious, ignoreCase = true)) {
                    log("checkFridaStackTrace :: found '$suspicious' in stack = $className")
                    return 0x100
                }
            }
        }
        0
    }.getOrDefault(0)

    /**
     * Check system properties for Frida-related settings.
     */
    fun checkFridaSystemProps(): Int = runCatching {
        // Returns 0 without checking when there is no context, because the property name needs the
        // package name.
        val context: Context = NetworkManager.context ?: return@runCatching 0
        val systemProperties = getSystemProperties()
        if (systemProperties == null) return@runCatching 0

        // A null result from getString fails the == true test, so it counts as not found.
        if (systemProperties.getString("wrap.${context.packageName}", "")
                ?.contains("frida", ignoreCase = true) == true) {
            log("checkFridaSystemProps :: found frida in wrap prop")
            0x80
        } else 0
    }.getOrDefault(0)

    /**
     * Check /proc/self/task for Frida thread names within tasks.
     */
    fun checkFridaTaskStatus(): Int = runCatching {
        val taskDir = File("/proc/self/task")
        if (taskDir.exists() && taskDir.isDirectory) {
            // Each entry is one thread of this process. An unreadable status file is skipped by
            // the inner runCatching.
            taskDir.listFiles()?.forEach { taskFile ->
                runCatching {
                    val status = File(taskFile, "status").readText()
                    if (status.contains("frida", ignoreCase = true) ||
                        status.contains("gum-js", ignoreCase = true)) {
                        log("checkFridaTaskStatus :: found frida in task ${taskFile.name}")
                        // Uses the same 0x20 bit as checkFridaThreads, so the two sources can't be
                        // told apart from the flags.
                        return 0x20
                    }
                }
            }
        }
        0
    }.getOrDefault(0)

    /**
     * Check thread names for Frida signatures.
     */
    fun checkFridaThreads(): Int {
        val suspiciousThreads = listOf("gum-js-loop", "frida", "pool-frida", "linjector")
        return runCatching {
            // Only threads the JVM knows about are listed here. Native-only threads are covered by
            // the task status scan instead.
            val threads = Thread.getAllStackTraces().keys
            for (thread in threads) {
                for (suspicious in suspiciousThreads) {
                    // The match is case-insensitive and on a substring, so a thread named
                    // "Frida-Worker" matches "frida".
                    if (thread.name.contains(suspicious, ignoreCase = true)) {
                        log("checkFridaThreads :: found thread '${thread.name}'")
                        return 0x20
                    }
                }
            }
            0
        }.getOrDefault(0)
    }

    /**
     * Xposed framework detection through multiple vectors.
     */
    fun checkXposed(): Boolean = runCatching {
        // 1. Check if Xposed class is loadable
        try {
            // Only ClassNotFoundException is caught here. Any other error from loading jumps to
            // the outer getOrElse, which returns false and skips steps 2 to 4.
            Class.forName("de.robv.android.xposed.XposedBridge")
            log("checkXposed :: Xposed found")
            return true
        } catch (e: ClassNotFoundException) { /* not found via class loading */ }

        // 2. Check LSPosed class directly
        try {
            Class.forName("io.github.lsposed.lspd.core.Main")
            log("checkXposed :: LSPosed found")
            return true
        } catch (e: ClassNotFoundException) { /* not found */ }

        // 3. Check stack trace for Xposed classes
        try {
            val stackTrace = Throwable().stackTrace
            val suspiciousClasses = listOf(
                "de.robv.android.xposed",
                "io.github.lsposed",
                "org.lsposed",
                "me.weishu.exposed",
                "me.weishu.exp",
                "top.canyie.dreamland",
                "com.elderdrivers.riru",
                "org.meowcat.edxposed",
            )
            for (element in stackTrace) {
                val className = element.className
                for (suspicious in suspiciousClasses) {
                    // Unlike the Frida checks, this is a case-sensitive prefix match on the fully
                    // qualified class name.
                    if (className.startsWith(suspicious)) {
                        log("checkXposed :: hook found in stack trace = $className")
                        return true
                    }
                }
            }
        } catch (_: Throwable) {}

        // 4. Check system properties for Xposed
        getSystemProperties()?.getBoolean("ro.xposed.installed", false)?.let {
            if (it) {
                log("checkXposed :: ro.xposed.installed = true")
                return true
            }
        }
        false
    }.getOrElse { logger?.logErrorAndSave(LOG_TAG, it, "checkXposed failed", false); false }

    fun getSystemProperties(): SystemProperties? = systemProperties

    fun log(message: String) {
        // Logging failures are swallowed so that a faulty listener can't change the outcome of a
        // check. The listener is only called when one is configured.
        runCatching {
            logger?.info(LOG_TAG, message)
            NetworkManager.config.logListener?.invoke(LOG_TAG, message)
        }
    }
}
