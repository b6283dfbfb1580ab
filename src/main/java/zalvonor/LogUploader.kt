/*
 * Gathers database files and log files from the app's external files directories, packs them into
 * one fixed-name zip and uploads it as a multipart form part. uploadLog is the entry point: on one
 * background task it runs collectLogFiles, then zipLogFiles2, then uploadToServer, so each step
 * consumes the previous one's output. Paths travel as pairs whose Boolean decides whether a path
 * is kept when external-storage read permission is missing. The size passes from the zip step to
 * the upload step in kilobytes, and each stage reports its outcome through reportUpload as an
 * analytics event.
 */
package zalvonor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.auth5.AuthManager
import app.common2.AppState
import app.log2.LogFacade
import app.queue.ThreadUtils
import app.util5.ZipUtils
import com.alrivio.base.log.db.LogDb
import com.alrivio.core.common.api.enqueueRequest
import startup.StartupApi
import app.client.NetworkManager
import analytics.Analytics
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object LogUploader {
    private val TAG: String = LogUploader::class.java.simpleName

    /**
     * Receives true with a null message on success, or false with a short text describing the
     * skip, error code or exception.
     */
    interface UploadCallback {
        fun onResult(result: Boolean, errMsg: String?)
    }

    /**
     * 收集日志文件
     */
    private fun collectLogFiles(): List<Pair<String, Boolean>> {
        // Every pair added below carries false, so each collected path survives the permission
        // filter in zipLogFiles2.
        val logFilePathList = ArrayList<Pair<String, Boolean>>()
        val context = AppState.context

        // 数据库
        val dbFileNames = arrayOf("${AuthManager.userId}.db", LogDb.dbName,)
        // Both database paths are added whether or not the files exist on disk.
        dbFileNames.forEach {
            val databasePath = context.getDatabasePath(it)
            if (databasePath?.path != null) {
                logFilePathList.add(databasePath.path to false)
                LogFacade.verbose(TAG, "collect :: add database ${databasePath.path}")
            }
        }

        // rtc
        val logDir = context.getExternalFilesDir("")
        if (logDir != null && logDir.exists() && logDir.isDirectory) {
            // Only top-level entries whose names have this prefix are kept; listFiles returns null
            // when the directory can't be read, and the safe call turns that into no entries.
            logDir.listFiles()?.filter { it.name.startsWith("zegoavlog") }?.forEach {
                logFilePathList.add(it.absolutePath to false)
                LogFacade.verbose(TAG, "collect :: add rtc log ${it.absolutePath}")
            }
        }

        // sud
        val sudLogDir = context.getExternalFilesDir("SudMGPLogs")
        LogFacade.verbose(TAG, "collect :: sudLogDir ${sudLogDir?.absolutePath}")
        if (sudLogDir != null && sudLogDir.exists() && sudLogDir.isDirectory) {
            // Every entry of this directory is added, including any subdirectories, with no name
            // filter.
            sudLogDir.listFiles()?.forEach {
                logFilePathList.add(it.absolutePath to false)
                LogFacade.verbose(TAG, "collect :: add rtc log ${it.absolutePath}")
            }
        }

        return logFilePathList
    }

    private fun renameLogFile(logFile: File?): File? {
        if (logFile == null) {
            return null
        }

        val logFileName = logFile.name
        // The first dot splits the name, so "a.tar.gz" with user id 7 becomes "a_7.tar.gz"; a name
        // without a dot is returned unchanged.
        val lastDotIndex = logFileName.indexOf(".")
        if (lastDotIndex < 0) {
            return logFile
        }

        val suffix = logFileName.substring(lastDotIndex)
        val prefix = logFileName.substring(0, lastDotIndex)
        val newFileName = "${prefix}_${AuthManager.userId}$suffix"

        val newFile = File(logFile.parentFile, newFileName)
        // An older file with the target name is removed first so the rename has a free
        // destination.
        if (newFile.exists()) {
            newFile.delete()
        }
        logFile.renameTo(newFile)
        return newFile
    }

    private fun uploadToServer(uploadFile: File?, size: Long, callback: UploadCallback?) {
        val file: File? = renameLogFile(uploadFile)
        // Size is in kilobytes, so a zip below 1024 bytes arrives as 0 and is treated like a
        // missing file: the callback gets false and no request is sent.
        if (file == null || size <= 0) {
            LogFacade.error(TAG, "uploadToServer :: file is null, skipped upload")
            callback?.onResult(false, "file is null, skipped upload")
            reportUpload(action = "upload", success = false, logSize = 0, reason = "log file is null(size=$size)")
            return
        }

        LogFacade.debug(TAG, "uploadToServer :: start upload")
        // The whole file becomes the body of a single part named "log", sent under the renamed
        // file name.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("log", file.name, requestBody)
        val api = NetworkManager.createService(StartupApi::class.java)

        api.uploadCrashLog(part).enqueueRequest {

            setOnSuccess { _, _ ->
                reportUpload(action = "upload", success = true, logSize = size)
                callback?.onResult(true, null)
            }

            // Error replies report only the response code, so log_size for this event stays at the
            // default 0.
            setOnError { _, error ->
                reportUpload(action = "upload", success = false, reason = "code: ${error?.code}")
                callback?.onResult(false, "code: ${error?.code}")
            }

            // Failures carry the exception message instead of a response code.
            setOnFailure { _, exp ->
                reportUpload(action = "upload", success = false, logSize = size, reason = "exp: ${exp?.message}")
                callback?.onResult(false, "exp: ${exp?.message}")
            }
        }
    }

    /**
     * 压缩日志
     */
    fun zipLogFiles2(context: Context, files: List<Pair<String, Boolean>>): Pair<File?, Long> {
        LogFacade.debug(TAG, "zipLogFiles()")
        try {
            val zipFileList: MutableList<String> = ArrayList()

            // With read permission every given path is zipped; without it only pairs whose second
            // value is false are kept.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // have permission, so add all
                val list = ArrayList<String>()
                files.forEach {
                    LogFacade.verbose(TAG, "zipLogFiles :: add custom log : ${it.first}")
                    list.add(it.first)
                }
                zipFileList.addAll(list)
            } else {
                // filter local file
                val filterFileList = files.filter { !it.second }
                val list = ArrayList<String>()
                filterFileList.forEach {
                    LogFacade.verbose(TAG, "zipLogFiles :: add custom log : ${it.first}")
                    list.add(it.first)
                }
                zipFileList.addAll(list)
            }

            // target log file
            val targetLogFile = File(context.getExternalFilesDir(null), "cydanix_log_local.zip")
            // The archive has a fixed name in the external files directory, so each call replaces
            // the previous archive.
            if (targetLogFile.exists()) {
                val deleteResult = targetLogFile.delete()
                LogFacade.verbose(TAG, "zipLogFiles :: target file deleted = $deleteResult")
            }

            val createResult = targetLogFile.createNewFile()
            LogFacade.verbose(TAG, "zipLogFiles :: target file created = $createResult")

            // The archive is used only if ZipUtils reports success and the file still exists
            // afterwards.
            val result = ZipUtils.zipFiles(zipFileList, targetLogFile.absolutePath)
            return if (result && targetLogFile.exists()) {
                // Size is whole kilobytes rounded down, and the log line shows megabytes, e.g.
                // 3,145,728 bytes gives 3072 and "3.00m".
                val size = targetLogFile.length() / 1024
                LogFacade.debug(TAG, String.format("zipLogFiles :: finished : size = %.2fm", size / 1024f))
                reportUpload(action = "zip", success = true, logSize = size)
                targetLogFile to size
            } else {
                reportUpload(action = "zip", success = false, reason = "zip file not exist or zip failed")
                null to 0
            }
        } catch (e: Exception) {
            // Any exception while preparing or zipping is reported with its stack trace and falls
            // through to the null result below, which uploadToServer then treats as a skipped
            // upload.
            LogFacade.error(TAG, "zipLogFiles :: exception = ${e.message}")
            e.printStackTrace()
            reportUpload(action = "zip", success = false, reason = "exp: ${e.message}", stackTrace = e)
        }
        return null to 0
    }

    private fun reportUpload(
        action: String,
        success: Boolean,
        logSize: Long = 0,
        reason: String? = null,
        stackTrace: Throwable? = null
    ) {
        // The "reason" and "stack_trace" keys are set only when those arguments are non-null.
        Analytics.getInstance().track("/base/log/upload") {
            this["action"] = action
            this["result"] = success.toString()
            this["log_size"] = logSize.toString()
            reason?.let {  reason -> this["reason"] = reason }
            stackTrace?.let { this["stack_trace"] = Log.getStackTraceString(it) }
        }
    }

    @JvmStatic
    fun uploadLog(context: Context, callback: UploadCallback?) {
        LogFacade.info(TAG, "doUploadLog()")
        // The start event is sent on the calling thread before any background work begins.
        reportUpload("startUpload", true, reason = "")

        // Collecting, zipping and the network call all run off the calling thread. The caller's
        // callback is passed on and receives the result.
        ThreadUtils.executeAsync {
            val files = collectLogFiles()
            val (file, size) = zipLogFiles2(
                context = context,
                files = files,
            )
            // This runs even when zipping failed, so a failed zip still reaches the callback as a
            // skipped upload.
            uploadToServer(file, size, callback)
        }
    }
}
