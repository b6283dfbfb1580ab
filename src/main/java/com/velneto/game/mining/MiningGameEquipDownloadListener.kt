/*
 * Connects an okdownload task to a suspended coroutine, and only taskEnd does anything. When the
 * task ends, the listener checks the downloaded file and resumes the continuation with the file,
 * or with an exception if the end cause, the file or its MD5 is wrong. Its only state is that
 * continuation, which can be resumed just once, so each instance must serve a single task.
 */
package com.velneto.game.mining

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import app.config2.ConfigManager
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import app.util5.FileUtils3
import app.util5.Md5Utils
import com.alrivio.feature.config.bean.AppConfiguration
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MiningGameEquipDownloadListener(private val continuation: CancellableContinuation<Result<File>>) : DownloadListener {

    override fun taskStart(task: DownloadTask) {
    }

    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) {
    }

    override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
    }

    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
    }

    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
    }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        // Any end other than COMPLETED, such as an error or a cancel, fails with realCause, or
        // with a generic exception when realCause is null.
        if (cause.name != EndCause.COMPLETED.name) {
            continuation.resumeWithException(realCause ?: Exception("download file error"))
            return
        }
        val file = task.file
        // A zero-length file counts as invalid even after a completed task.
        if (file == null || !file.exists() || file.length() <= 0) {
            continuation.resumeWithException(Exception("download file invalid"))
            return
        }
        // The expected MD5 comes from the active configuration read when the task ends; if none is
        // configured, the file is accepted without a check.
        val miningGameCfg: AppConfiguration? = ConfigManager.activeConfigPref.get()
        val remoteMd5 = miningGameCfg?.miningGameCfg?.remoteEquipResMd5
        if (!remoteMd5.isNullOrEmpty()) {
            val md5 = Md5Utils.fileMd5(file)
            if (remoteMd5 != md5) {
                // The mismatched file is deleted, and any error from deleting it is ignored so
                // that the continuation still resumes.
                runCatching {
                    FileUtils3.delete(file)
                }
                continuation.resumeWithException(Exception("download not equal remote $remoteMd5, current : $md5"))
            } else {
                continuation.resume(Result.success(file))
            }
        } else {
            continuation.resume(Result.success(file))
        }
    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
    }
}
