/*
 * Uploads a collected crash record through Analytics, then deletes or renames the crash log once
 * the upload succeeds. handleCrash builds a map of crash fields, keeps only a fixed set of keys,
 * adds member_id and code_tag as common data, and passes both to the uploader. The upload callback
 * goes to onUploadResult, which calls deleteLogAfterUpload only when success is true. Errors
 * thrown while collecting or submitting are logged, not rethrown.
 */
package app.crash3

import analytics.Analytics
import app.crash.CrashConfig
import app.crash.CrashLoggerHolder
import app.crash2.CrashDumpHandler
import crashinfo.CrashInfoCollector
import java.io.File

open class CrashReporter : CrashDumpHandler {
    @JvmField
    var tag = javaClass.simpleName
    @JvmField
    var bizType = "crash-android"
    @JvmField
    var channel: String? = "alrivio-android"

    override fun handleCrash(logPath: String?, emergency: String?) {
        try {
            val crashInfo = CrashInfoCollector.collect(logPath, emergency)
            val uploadKeys = listOf(
                "crash_type",
                "record_time",
                "record_time",
                "start_at",
                "rooted",
                "foreground",
                "reason",
                "java_stack",
                "native_stack",
                "backtrace",
                "signal",
                "code",
                "instance_id"
            )
            // Entries whose key is not listed are dropped, so an empty or unrelated crash map
            // leads to an empty upload map.
            val uploadData = crashInfo.filter {
                uploadKeys.contains(it.key)
            }
            // Missing values become empty strings, so the common map always carries both keys.
            val commonData = mapOf(
                "member_id" to (crashInfo["member_id"] ?: ""),
                "code_tag" to (crashInfo["code_tag"] ?: "")
            )
            CrashLoggerHolder.logger.info(tag, "onCrash :: uploading : file = $logPath, commonData = $commonData")
            // The callback may run after handleCrash returns, outside this try block.
            Analytics.getInstance().uploadData(channel, bizType, uploadData, commonData) { success ->
                onUploadResult(logPath, success)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            CrashLoggerHolder.logger.logError(tag, e, "onCrash :: upload exception")
        }
    }

    private fun onUploadResult(logPath: String?, success: Boolean) {
        if (success) {
            CrashLoggerHolder.logger.debug(tag, "onCrash :: upload success : file = $logPath")
            deleteLogAfterUpload(logPath)
        } else {
            CrashLoggerHolder.logger.error(tag, "onCrash :: upload failed : file = $logPath")
        }
    }

    /**
     * Returns at once for a null path and swallows any exception after printing it.
     */
    fun deleteLogAfterUpload(logPath: String?) {
        logPath ?: return
        try {
            if (!CrashConfig.shouldKeepLog()) {
                // 删除日志
                val logFile = File(logPath)
                if (logFile.exists()) {
                    logFile.delete()
                    CrashLoggerHolder.logger.verbose(tag, "onDeleteLogAfterUpload :: path = $logPath")
                }
            } else {
                // 重命名日志
                val logFile = File(logPath)
                // The file is kept under the same directory with an underscore prefix, so
                // /x/crash.log becomes /x/_crash.log.
                val newFile = File(logFile.parentFile, "_${logFile.name}")
                logFile.renameTo(newFile)
                CrashLoggerHolder.logger.verbose(tag, "onDeleteLogAfterUpload :: rename to ${newFile.absolutePath}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
