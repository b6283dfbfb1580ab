/*
 * Removes the "web_local_cache" directory under the app's files directory and reports any thrown
 * error as a failed Result instead of rethrowing it.
 */
package app.sytetia

import androidx.annotation.WorkerThread
import app.common2.AppState
import app.log2.LogFacade
import app.util5.FileUtils3
import com.alrivio.feature.webview.local.SyteTiaSubpackageDownloader
import java.io.File

object LocalCacheCleaner {
    /**
     * 删除老版本缓存文件
     */
    private fun deleteOldCache() {
        // getCacheDir creates the directory when it is absent, so this exists check normally
        // passes and a freshly created empty directory is deleted too.
        val dir = getCacheDir()
        if (dir.exists()) {
            if (SyteTiaSubpackageDownloader.logger != null) {
                LogFacade.debug("OldVersionCleanUtils", "删除旧版文件夹:dir=$dir")
            }
            FileUtils3.delete(dir)
        }
    }

    /**
     * 清理缓存（耗时操作，不要在主线程运行）
     */
    @WorkerThread
    fun clearCacheAsync(): Result<Unit> {
        // Catches Throwable, so errors as well as exceptions end up in the returned Result.
        return try {
            deleteOldCache()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    fun getCacheDir(): File {
        val cacheDir = File(AppState.context.filesDir, "web_local_cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }
}
