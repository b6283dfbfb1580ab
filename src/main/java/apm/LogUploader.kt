/*
 * Periodically asks the server whether logs may be uploaded and, when allowed, tells the logging
 * service to flush and upload. The upload listener installed here renames the log file, passes it
 * with other collected log files to LogZipper.zipLogFiles2 and posts the result as multipart form
 * data. initialize registers a config observer that configures and opens the logger, installs that
 * listener and, if enabled, starts the check loop on the main thread. checkRunnable reschedules
 * itself through scheduleCheck. release closes the logger and cancels every pending main-handler
 * message.
 */
package apm

import analytics.Analytics
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.auth5.AuthManager
import app.client.NetworkManager
import com.alrivio.core.common.api.enqueueCall
import app.common2.AppState
import app.config2.ConfigManager
import app.log2.LogFacade
import service.ServiceLocator
import service.UploadListener
import zalvonor.LogUploader as LogZipper
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.queue.ThreadUtils
import startup.StartupApi
import log.xlog.Logger
import java.io.File

object LogUploader {

    private val TAG = "TTLogInitializer::ttlog"
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts at three minutes, then is overwritten on each check with the configured interval,
     * raised to at least 60,000 ms.
     */
    private var checkIntervalMs = 3 * 60 * 1000L
    /**
     * Holds the application context from the last initialize call, and is used only to detect a
     * repeat call with the same application.
     */
    private var application: Context? = null

    /**
     * Each run asks the server for permission, triggers an upload when it is granted, then posts
     * itself again. A configured interval of zero or less schedules nothing, which ends the loop
     * until scheduleCheck is called again. Example: a configured 30,000 ms becomes 60,000 ms,
     * while 300,000 ms stays unchanged.
     */
    private val checkRunnable = object : Runnable {
        override fun run() {
            requestCanUpload { canUpload ->
                LogFacade.info(TAG, "mCheckRunnable::mCheckInternal::${getCheckInterval()},canUpload:$canUpload")
                if (canUpload) {
                    runUpload()
                }
                if (getCheckInterval() > 0) {
                    // never check more often than once a minute
                    checkIntervalMs = getCheckInterval()
                    if (checkIntervalMs < 60_000) {
                        checkIntervalMs = 60_000L
                    }
                    scheduleCheck(checkIntervalMs)
                }
            }
        }
    }

    /** Once per process (its one application): each call adds another config observer. */
    fun initialize(context: Context) {
        // Compared by identity, so a second call with the same application returns before adding
        // another observer.
        if (application === context.applicationContext) return
        application = context.applicationContext
        Log.i(TAG, "pref_key_config_v3_configuration TTLogInitializer.initialize")
        // The body runs on each invocation of the observer, and each run re-initializes
        // ServiceLocator, opens the logger and sets the upload listener again.
        ConfigManager.activeConfigPref.observe { conf ->
            val enable = conf?.tt_ab_switch?.ab_ttlog?.is_switch_on ?: true
            val c = ServiceLocator.XLogConfig().apply {
                setEnable(enable)
                setMaxFileSize(10 * 1024 * 1024L)
                // 2 * 24 * 60 * 60 = 172,800, the number of seconds in two days.
                setMaxAliveTime(2 * 24 * 60 * 60L)
                setNamePrefix("cydanix_xlog")
            }
            ServiceLocator.init(context, c)
            ServiceLocator.getService(Logger::class.java)?.open()
            ServiceLocator.setUploadListener(object : UploadListener {
                override fun onUpload(logFile: File?) {
                    LogFacade.info(TAG, "onUpload: logFile->${logFile?.absolutePath}")
                    // The renamed file goes first in the list handed to the zipper.
                    var uploadFile = renameWithTimestamp(logFile)
                    val logFiles = collectLogFiles(uploadFile)
                    val pair = LogZipper.zipLogFiles2(context, logFiles)
                    // A nonzero second value switches the upload to the returned first file;
                    // otherwise the renamed log itself is sent.
                    if (pair.second != 0L) {
                        uploadFile = pair.first
                    }
                    LogUploader.uploadFile(uploadFile) { result ->
                        trackUploadResult("ttLogUpload", result, logFile?.name)
                        LogFacade.info(TAG, "doUploadFile: uploadFile->${uploadFile?.absolutePath},success:${result}")
                        // The uploaded file is deleted whether the upload succeeded or failed.
                        uploadFile?.delete()
                    }
                }
            })
            if (enable) {
                // A delay of 0 posts the first check immediately instead of waiting an interval.
                scheduleCheck(0)
            }
            LogFacade.info(TAG, "initialize:enable=${c.isEnable()} ,${enable}")
        }
    }

    /**
     * Reports true only when the request succeeds and the response's has_me is true. A null
     * response, an error status or a transport failure all give false.
     */
    private fun requestCanUpload(callback: (Boolean) -> Unit) {
        val api = NetworkManager.createService(StartupApi::class.java)
        api.canUploadCrashReport().enqueueCall(autoHandleError = false) {
            onSuccess { _, response ->
                callback(response?.has_me ?: false)
            }
            onError { status, _ ->
                callback(false)
            }
            onFailure { _, _ ->
                callback(false)
            }
        }
    }

    /**
     * Sends the file as a form part named "log" under its own name. A null or missing file sends
     * nothing, and uploadCallback is not invoked.
     */
    private fun uploadFile(file: File?, uploadCallback: (Boolean) -> Boolean?) {
        if (file != null && file.exists()) {
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val multipartBody = MultipartBody.Part.createFormData("log", file.name, requestBody)
            val api = NetworkManager.createService(StartupApi::class.java)
            api.uploadCrashLog(multipartBody).enqueueCall(autoHandleError = false) {
                onSuccess { _, response ->
                    uploadCallback(true)
                }
                onError { status, _ ->
                    uploadCallback(false)
                }
                onFailure { _, _ ->
                    uploadCallback(false)
                }
            }
        }
    }

    /**
     * Sends one analytics event. reason and stack_trace are added only when given, and a null file
     * name is recorded as an empty string.
     */
    private fun trackUploadResult(
        action: String,
        success: Boolean,
        fileName: String?,
        reason: String? = null,
        stackTrace: Throwable? = null
    ) {
        Analytics.getInstance().track("/base/log/upload") {
            put("action", action)
            put("result", success.toString())
            put("fileName", fileName ?: "")

            if (reason != null) {
                put("reason", reason)
            }
            if (stackTrace != null) {
                put("stack_trace", Log.getStackTraceString(stackTrace))
            }
        }
    }

    fun release() {
        ServiceLocator.getService(Logger::class.java)?.close()
        cancelChecks()
    }

    /**
     * Returns absolute paths, each paired with false: the renamed log, then matching files in the
     * external files root, every file in a named external subdirectory, and every file in the
     * mini-game logs folder under internal storage. Locations that are missing, are not
     * directories, or whose listFiles returns null are skipped.
     */
    private fun collectLogFiles(uploadFile: File?): MutableList<Pair<String, Boolean>> {
        val pathASlist = mutableListOf<Pair<String, Boolean>>()
        if (uploadFile != null) {
            pathASlist.add(uploadFile.absolutePath to false)
        }

        //zego
        val externalFilesDir = AppState.context.getExternalFilesDir("")
        if (externalFilesDir != null && externalFilesDir.exists() && externalFilesDir.isDirectory) {
            externalFilesDir.listFiles()?.filter {
                // Only direct children are checked, matched by a substring of the name; nothing
                // below them is searched.
                it.name.contains("zegoavlog")
            }?.forEach {
                pathASlist.add(it.absolutePath to false)
                LogFacade.verbose(TAG, "collect :: add rtc log " + it.absolutePath)
            }
        }

        //sud
        val sudLogDir = AppState.context.getExternalFilesDir("SudMGPLogs")
        LogFacade.verbose(TAG, "collect :: sudLogDir " + (sudLogDir?.absolutePath))
        if (sudLogDir != null && sudLogDir.exists() && sudLogDir.isDirectory) {
            sudLogDir.listFiles()?.forEach {
                pathASlist.add(it.absolutePath to false)
                LogFacade.verbose(TAG, "collect :: add rtc log " + it.absolutePath)
            }
        }

        //cocos
        var cocosLogFilePath = AppState.context.filesDir.absolutePath + File.separator +"mini-games/pets_game/logs/"
        var cocosLogDir = File(cocosLogFilePath)
        LogFacade.verbose(TAG, "collect :: cocos LogDir " + cocosLogDir.absolutePath)

        if (cocosLogDir.exists() && cocosLogDir.isDirectory) {
            cocosLogDir.listFiles()?.forEach {
                pathASlist.add(it.absolutePath to false)
                LogFacade.verbose(TAG, "collect :: cocos  add cocos log " + it.absolutePath)
            }
        }
        return pathASlist
    }

    private fun getCheckInterval(): Long {
        // Falls back to 180,000 ms (three minutes) when the config or any nested field on the path
        // is null.
        return ConfigManager.activeConfigPref.get()?.tt_ab_switch?.ab_ttlog?.check_interval ?: (3 * 60 * 1000L)
    }

    /**
     * Inserts "_" plus the user id before the first dot. For example, with user id 42, "log.xlog"
     * becomes "log_42.xlog" and "a.b.c" becomes "a_42.b.c". A name without a dot is returned as
     * is.
     */
    private fun renameWithTimestamp(logFile: File?): File? {
        if (logFile == null) {
            return null
        }
        val fileName = logFile.name
        val dotIndex = fileName.indexOf(".")
        if (dotIndex == -1) {
            return logFile
        }
        val fileType = fileName.substring(dotIndex)
        val fileNameWithoutExt = fileName.substring(0, dotIndex)
        val newName  = fileNameWithoutExt + "_" + AuthManager.userId + fileType
        val newFile = File(logFile.parentFile, newName)
        // An existing file with the target name is deleted first so the rename can take that name.
        if (newFile.exists()) {
            newFile.delete()
        }
        logFile.renameTo(newFile)
        return newFile
    }

    private fun scheduleCheck(delay: Long) {
        // Removing earlier posts first keeps at most one check queued, so repeated config
        // emissions don't start parallel loops.
        mainHandler.removeCallbacks(checkRunnable)
        if (delay == 0L) {
            mainHandler.post(checkRunnable)
        } else {
            mainHandler.postDelayed(checkRunnable, delay)
        }
    }

    private fun cancelChecks() {
        // Passing null clears everything queued on this handler, not only checkRunnable.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun runUpload() {
        // Runs off the main thread, requesting the flush before the upload.
        ThreadUtils.executeAsync {
            ServiceLocator.getService(Logger::class.java)?.flush(true)
            ServiceLocator.getService(Logger::class.java)?.upload()
        }
    }
}
