/*
 * Sends log calls to the native Xlog appender and copies each one to the app's own logger.
 * initialize must run before open, because open passes the paths it sets to appenderOpen, and
 * initialize also applies the file-size and file-age limits from the config provider. open
 * installs Xlog behind Log, and the error, info, debug and flush calls all go through Log. upload
 * zips the .xlog files in logPath and passes the zip to the upload listener, if one is registered.
 */
package log.xlog

import android.content.Context
import app.logging.LogProvider
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import service.ServiceLocator
import util.ZipUtils

class XlogAppender : Logger {

    @JvmField
    var initialized = false

    @JvmField
    val tag = XlogAppender::class.java.simpleName

    @JvmField
    var logPath: String? = null

    @JvmField
    var logNamePrefix: String? = null

    @JvmField
    var cachePath:String? = null

    @JvmField
    var libraryLoaded = false

    init {
        try {
            // c++_shared loads before marsxlog. Any failure is swallowed, leaving libraryLoaded
            // false; where the native library is absent (this build ships none), Xlog's plain-text
            // stand-in writes the log files itself.
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
            libraryLoaded = true
        } catch (je : Error){
        } catch (ex:Exception){
        }

    }

    override fun open() {
        // cachePath, logPath and logNamePrefix are all set in initialize, so they are still null
        // here if initialize has not run.
        Xlog.appenderOpen(
            2,
            0,
            cachePath,
            logPath,
            logNamePrefix,
            0,
            ""
        )
        // 关闭控制台日志
        Xlog.setConsoleLogOpen(false)
        // The level methods and flush write through Log, so their messages reach Xlog only after
        // this line runs.
        Log.setLogImp(Xlog())
        LogProvider.getLogger().info(tag,"open")
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    override fun flush(isSync: Boolean) {
        Log.appenderFlush(isSync)
    }

    override fun close() {
        Log.appenderClose()
        LogProvider.getLogger().info(tag,"close")
    }

    override fun upload() {
        LogProvider.getLogger().info(tag,"upload:file->$logPath/$logNamePrefix")
        // takeIf returns null when the path is missing or is not a directory, and then nothing is
        // zipped or uploaded.
        File(logPath).takeIf { it.exists() && it.isDirectory }?.apply {
            val files = listFiles()
            val sourceFiles = ArrayList<File>().apply {
                for (file in files) {
                    // Only .xlog files are collected, so zips left in this directory by earlier
                    // uploads are not packed again.
                    if (file.name.endsWith(".xlog")) {
                        add(file)
                    }
                }
            }
            // For prefix "app" and time 1700000000000, this gives
            // "<logPath>/app_1700000000000.zip", in the same directory as the logs.
            val zipFile = File("$logPath/$logNamePrefix" + "_" + System.currentTimeMillis() + ".zip")
            ZipUtils.zipFiles(sourceFiles, zipFile,"upload xlog zip file")
            // upload file to service.
            ServiceLocator.getLogUploadListener()?.apply {
                onUpload(zipFile)
            }
        }
    }

    override fun error(tag: String?, msg: String?) {
        Log.e(tag, msg)
        // This copies the message to the app logger under this class's tag, with the caller's tag
        // written into the text.
        LogProvider.getLogger().info(this.tag,"e:tag->$tag msg->$msg")
    }

    override fun info(tag: String?, msg: String?) {
        Log.i(tag, msg)
        LogProvider.getLogger().info(this.tag,"i:tag->$tag msg->$msg")
    }

    override fun initialize(context: Context?) {
        logPath = "${context?.getExternalFilesDir(null)?.absolutePath}/marssample/log"
        logNamePrefix = ServiceLocator.getLoggerConfigProvider().getLogNamePrefix()
        cachePath = "${context?.filesDir?.absolutePath}/xlog"

        Xlog.setMaxFileSize(ServiceLocator.getLoggerConfigProvider().getMaxFileSize())
        Xlog.setMaxAliveTime(ServiceLocator.getLoggerConfigProvider().getMaxAliveTime())
        LogProvider.getLogger().info(tag,"initialize:cachePath:$cachePath")
        LogProvider.getLogger().info(tag,"initialize:logPath:$logPath")
        // This is the only line that sets the flag, and it runs after the limits are applied;
        // close does not clear it.
        initialized = true
    }

    override fun debug(tag: String?, msg: String?) {
        Log.d(tag, msg)
        LogProvider.getLogger().info(this.tag,"d:tag->$tag msg->$msg")
    }
}
