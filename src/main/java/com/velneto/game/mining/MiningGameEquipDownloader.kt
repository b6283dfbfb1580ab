/*
 * Keeps the mining-game equipment resources under files/game_remote/equipment current. It
 * downloads and unpacks a new archive only when the configured remote MD5 differs from the MD5
 * stored after the last unzip. That stored value, kept in fallback storage, is what lets later
 * calls return the local mining_game_equipment_config file without using the network. Failures are
 * thrown as exceptions rather than returned as Result.failure.
 */
package com.velneto.game.mining

import app.common2.AppState
import app.config2.ConfigManager
import com.liulishuo.okdownload.DownloadTask
import app.storage.mmkv.StorageManager
import app.util5.FileUtils3
import app.util5.Md5Utils
import com.alrivio.feature.config.bean.AppConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.resumeWithException

object MiningGameEquipDownloader {

    suspend fun downloadAndUnzipResIfIsNeed(): Result<File> {
        val miningGameCfg: AppConfiguration? = ConfigManager.activeConfigPref.get()
        val remoteMd5 = miningGameCfg?.miningGameCfg?.remoteEquipResMd5
        val remoteDir = File(AppState.context.filesDir, "game_remote/equipment")
        val byResZipFile = File(remoteDir, "mining_game_equipment_config")
        val localMd5 = StorageManager.fallbackStorage.getString("game_equipment_remote_unzip_md5")
        // For example, remote "A" with stored "A" and a non-empty local file returns at once,
        // while remote "A" with stored "B" downloads even though the file exists.
        if (remoteMd5.isNullOrEmpty() || localMd5 == remoteMd5) {
            // 不需要更新
            if (byResZipFile.exists() && byResZipFile.length() > 0) {
                MiningGameEquipModule.logger.d("MiningGame", "remoteMd5 is null or equal localMd5, return local file")
                return Result.success(byResZipFile)
            }
        }
        val downloadByResZip = downloadRemoteEquipRes().getOrThrow()
        MiningGameEquipModule.logger.d("MiningGame", "download success")
        val downloadMd5 = Md5Utils.fileMd5(downloadByResZip)

        // Unpacks when the target file is missing or the archive's MD5 differs from the stored
        // one, and otherwise keeps the unpacked files already on disk.
        if (!byResZipFile.exists() || (downloadMd5 != localMd5)) {
            var result: Boolean = FileUtils3.unzip(
                ZipInputStream(FileInputStream(downloadByResZip)),
                remoteDir.absolutePath
            )
            // Throwing here comes before the MD5 is stored, so the next call downloads and unzips
            // again.
            if (!result) {
                throw RuntimeException("unzip file failed")
            }
            StorageManager.fallbackStorage.putString("game_equipment_remote_unzip_md5", downloadMd5)
        }
        MiningGameEquipModule.logger.d("MiningGame", "unzip success")
        return Result.success(byResZipFile)
    }

    private suspend fun downloadRemoteEquipRes(): Result<File> {
        val miningGameCfg: AppConfiguration? = ConfigManager.activeConfigPref.get()
        var url = miningGameCfg?.miningGameCfg?.gameRemoteEquipmentDownloadUrl
        var count = 0
        // Re-reads the config up to three times, 5 s apart. A URL that appears on the second
        // re-read costs 10 s, and one still empty after 15 s fails below.
        while (url.isNullOrEmpty() && count < 3) {
            delay(5000)
            count++
            val latestCfg: AppConfiguration? = ConfigManager.activeConfigPref.get()
            url = latestCfg?.miningGameCfg?.gameRemoteEquipmentDownloadUrl
        }
        val remoteByResDownloadUrl = url
        return suspendCancellableCoroutine<Result<File>> {
            if (!remoteByResDownloadUrl.isNullOrEmpty()) {
                // The target is a directory, so okdownload chooses the file name. Passing false
                // forces a fresh download, and the transfer can use up to 20 connections.
                val downloadTaskBuilder = DownloadTask.Builder(
                    remoteByResDownloadUrl,
                    File(AppState.context.filesDir, "game_remote/equipment")
                ).setPassIfAlreadyCompleted(false).setConnectionCount(20)
                val downloadTask: DownloadTask = downloadTaskBuilder.build()
                val downloadTasks = arrayOf(downloadTask)
                DownloadTask.enqueue(
                    downloadTasks,
                    MiningGameEquipDownloadListener(it)
                )
                // Returns without resuming; MiningGameEquipDownloadListener resumes the
                // continuation later from taskEnd.
                return@suspendCancellableCoroutine
            }
            it.resumeWithException(Exception("remoteEquipResUrl is null"))
        }
    }
}
