// Stand-in for the native crash handler of the in-house crash library (package
// com.alrivio.micrash, a native library that no registry serves). Without the library no signal
// handler is installed: install returns NOT_INSTALLED and native crashes leave no record.
package com.alrivio.micrash.micrash.handler

import android.content.Context
import app.crash2.CrashDumpHandler
import app.crash2.SignalHook

object NativeCrashHandler {
    /** The result of install when the native handler could not be installed. */
    const val NOT_INSTALLED = -1

    @JvmStatic
    fun install(
        context: Context,
        signalHook: SignalHook?,
        processName: String,
        appId: String,
        tombstoneDir: String,
        enableLogcat: Boolean,
        enableAnr: Boolean,
        maxLines: Int,
        maxEvents: Int,
        maxFileSize: Int,
        enableFdDump: Boolean,
        enableMaps: Boolean,
        enableRegisters: Boolean,
        enableBacktrace: Boolean,
        enableLogs: Boolean,
        fdLimit: Int,
        nativeLibs: Array<String>,
        nativeReporter: CrashDumpHandler?,
        enableJavaStack: Boolean,
        enableNativeDump: Boolean,
        enableNativeLog: Boolean,
        lines: Int,
        events: Int,
        size: Int,
        enableOom: Boolean,
        enableSigQuit: Boolean,
        reporter: CrashDumpHandler?
    ): Int = NOT_INSTALLED
}
