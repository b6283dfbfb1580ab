/*
 * Gathers process and thread diagnostics: the current process name read from /proc/self/cmdline,
 * the main thread's stack as text or as a tag plus text, the process memory figures from Debug,
 * and a trimmed stack of the caller. The process name is cached in a plain field with no locking,
 * so concurrent first calls may each read the file.
 */
package com.alrivio.apm.core.tools.base.utils

import android.os.Debug
import android.os.Looper
import android.text.TextUtils
import com.alrivio.apm.core.config.ApmConfig
import analytics.Analytics
import java.io.FileInputStream
import java.io.PrintWriter
import java.io.StringWriter

object CommonUtils {
    private val TAG = "CommonUtils"
    private val config: ApmConfig = Analytics.config

    private var processName: String? = null

    private fun getCurrentProcessNameInternal(): String? {
        var cmdlineReader: FileInputStream? = null
        try {
            cmdlineReader = FileInputStream("/proc/self/cmdline");
            val bytes = ByteArray(256);
            var idx = 0
            var nextChar: Int
            // Stops at the first zero byte (read returns 0), at end of stream (-1), or after 256
            // bytes, so the name ends at the first separator and is cut to at most 256 bytes.
            while (cmdlineReader.read().also { nextChar = it } > 0 && idx < bytes.size) {
                bytes[idx] = nextChar.toByte()
                idx++
            }
            // An empty first argument yields null rather than an empty string.
            if (idx <= 0) {
                try {
                    cmdlineReader.close()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                return null
            }

            // Decoded with the platform default charset.
            val processName = String(bytes, 0, idx);

            try {
                cmdlineReader.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            return processName;
        } catch (t: Throwable) {
            t.printStackTrace()
            try {
                cmdlineReader?.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return null
        }
    }

    /**
     * Only a non-null result is cached, so a failed read is retried on the next call.
     */
    fun getCurrentProcessName(): String? {
        if (processName == null) {
            processName = getCurrentProcessNameInternal()
        }
        return processName
    }

    fun getMainStack(): String? {
        val mainSb = StringBuilder()
        val exeThread = Looper.getMainLooper().thread
        exeThread.stackTrace.let { stack ->
            for (stackTrace in stack) {
                mainSb.append("$stackTrace\n")
            }
        }
        return mainSb.toString()
    }

    fun getMainStackInfo(): Pair<String, String>? {
        val mainSb = StringBuilder()
        val exeThread = Looper.getMainLooper().thread
        var mainStackTag = ""

        // The tag is the first frame whose class is outside the android., com.android. and java.
        // prefixes, written as Class#method; it stays empty when every frame is a framework frame.
        // The null result is returned only when stackTrace itself is null.
        exeThread.stackTrace?.let { stack ->
            for (stackTrace in stack) {
                if (!stackTrace.className.startsWith("android.") && !stackTrace.className.startsWith("com.android.") && !stackTrace.className.startsWith("java.")) {
                    if (mainStackTag.isEmpty()) {
                        mainStackTag = "${stackTrace.className}#${stackTrace.methodName}"
                    }
                }
                mainSb.append("$stackTrace\n")
            }
        } ?: return null

        return Pair(mainStackTag, mainSb.toString())
    }

    fun getMemoryInfo(): Debug.MemoryInfo {
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    fun getStack(): String? {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // A new Throwable captures the current call stack, including getStack's own frame.
        Throwable().printStackTrace(pw)
        val fullTrace = sw.toString()
        if (TextUtils.isEmpty(fullTrace)) {
            return ""
        }

        // Splitting on newline-tab-at puts the exception header at index 0 and one frame in each
        // later element. Indices 4 through 13 keep up to ten frames, skipping the header, getStack
        // and the next two callers. Each kept frame is followed by the separator again, so the
        // result ends with it, and fewer than five elements give an empty string.
        val traceElements = fullTrace.split("\n\tat".toRegex()).toTypedArray()
        val sb = StringBuilder()
        for (i in 4 until Math.min(14, traceElements.size)) {
            sb.append(traceElements[i]).append("\n\tat")
        }


        return sb.toString()
    }
}
