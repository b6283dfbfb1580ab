/*
 * Supplies the SVGA player's file-download hook by fetching each requested URL with OkDownload
 * into an svga folder under the app's files directory. resume builds and enqueues one task per
 * call. When the download finishes, it hands the file to complete as an input stream, or passes a
 * wrapped exception to failure. Every other listener callback only logs the stage together with
 * the URL. The function returned from resume does nothing, so a started download cannot be stopped
 * through it.
 */
package app.lifecycle2

import android.util.Log
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.opensource.svgaplayer.load.download.IFileDownloader
import app.common2.AppState
import app.log2.LogFacade
import java.io.File
import java.io.InputStream
import java.net.URL

class SvgaFileDownloader : IFileDownloader {

    private val logTag = "SvgaFileDownloader"

    /**
     * Computed once per instance from the application context; if filesDir were null the string
     * template would produce a path starting with the text "null".
     */
    private val cacheDir: String = "${AppState.getContext().filesDir?.absolutePath}${File.separator}svga"

    override fun resume(
        url: URL,
        complete: (inputStream: InputStream) -> Unit,
        failure: (e: Exception) -> Unit
    ): () -> Unit {
        LogFacade.info(logTag, "resume:: url=$url")
        // The directory is created on each call when absent; targetFile names the parent folder,
        // not the downloaded file itself.
        val targetFile = File(cacheDir).apply {
            if (!this.exists()) {
                mkdirs()
            }
        }
        // Enqueueing is asynchronous, so resume returns before any listener callback runs.
        val downloadTask = DownloadTask.Builder(url.toString(), targetFile).setPriority(0).build()
        DownloadTask.enqueue(arrayOf(downloadTask), object : DownloadListener {
            override fun taskStart(task: DownloadTask) {
                LogFacade.info(logTag, "resume:: taskStart url=${url.toString()}")
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {

                LogFacade.info(logTag, "resume:: fetchEnd blockIndex：$blockIndex contentLength:$contentLength url=${url.toString()}")
            }

            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                LogFacade.info(logTag, "resume:: fetchStart url=${url.toString()}")
            }

            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                LogFacade.info(logTag, "resume:: fetchProgress blockIndex：$blockIndex url=${url.toString()}")
            }

            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                LogFacade.info(logTag, "resume:: downloadFromBreakpoint url=${url.toString()}")
            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info(logTag, "resume:: connectTrialEnd url=${url.toString()}")
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info(logTag, "resume:: connectStart url=${url.toString()}")
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                LogFacade.info(logTag, "resume:: taskEnd cause.name:${cause.name} url=${url.toString()}")
                // Success needs both a COMPLETED cause and a file that still exists; if task.file
                // is null or missing, neither complete nor failure is called.
                if (cause.name == EndCause.COMPLETED.name) {
                    (task.file?.takeIf { it.exists() })?.let { file ->
                        complete(file.inputStream())
                    }
                } else {
                    LogFacade.info(logTag, "resume:: taskEnd cause.name:${cause.name} url=${url.toString()}, \n ${Log.getStackTraceString(realCause)}")
                    // Any non-completed end cause, such as cancel or error, goes to failure; when
                    // realCause is null the wrapper exception simply has no cause.
                    failure(Exception(realCause))
                }
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info(logTag, "resume:: connectEnd url=${url.toString()}")
            }

            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: Map<String, List<String>>
            ) {
                LogFacade.info(logTag, "resume:: connectTrialStart url=${url.toString()}")
            }

            override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                LogFacade.info(logTag, "resume:: downloadFromBeginning url=${url.toString()}")
            }
        })
        // The cancel handle is empty, so invoking it leaves the queued task running.
        return {}
    }
}
