/*
 * Downloads mesh game archives with OkDownload and unpacks them into per-game, per-version folders
 * under the app's files directory. The companion functions build every path from gameId and
 * gameVersion: a zip named <gameId>-<version>.zip is saved into filesDir/mesh/<gameId>/v<version>/
 * and extracted there by unzip. A game counts as present when web-mobile/index.html exists under
 * that folder. downloadGame suspends its caller until one task has finished, been cleaned up and
 * been unzipped, while preDownloadMeshGames queues several games without waiting and falls back to
 * downloadGame after an error. Both handle task completion in a new IO coroutine on
 * CoreCommon.appScope, removing older installed files before unzipping.
 */
package mesh.downloader

import app.common2.AppState
import app.gift3.ZipUtils
import android.util.Log
import app.util5.FileUtils3
import com.cydanix.StorageChecker
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.velneto.game.mesh.MeshGame
import core.common.CoreCommon
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Instances hold no fields; each call builds its own DownloadTask and listener, so calls share
 * nothing but the on-disk paths derived in the companion.
 */
class MeshGameDownloader {
    companion object {

        /**
         * Returns true only when path names an existing regular file, so a null path or a
         * directory gives false. Callers pass the index.html path from getIndexHtmlPath, which
         * makes this the "already installed" test for one version.
         */
        suspend fun checkGameIsDownload(path: String?): Boolean = withContext(Dispatchers.IO) {
            path?.let {
                val file = File(path)
                return@withContext file.exists() && file.isFile
            }
            false
        }

        /**
         * Folder holding every version of one game, e.g. gameId 42 gives <filesDir>/mesh/42. A
         * null bean or an id of zero or below gives null, and so does every path helper below for
         * that bean.
         */
        fun getMeshGamePath(gameBean: MeshGameBean?): String? {
            gameBean ?: return null
            if (gameBean.gameId <= 0L) return null
            return AppState.context.filesDir?.absolutePath + File.separator + "mesh" + File.separator + gameBean.gameId
        }

        /* 游戏资源文件根目录 */
        fun getGameRootDir(gameBean: MeshGameBean?): String? {
            gameBean ?: return null
            // Works back two levels from index.html, so gameId 42 with version 1.2 gives
            // <filesDir>/mesh/42/v1.2/. Both the downloaded zip and its extracted content live in
            // this folder.
            val indexPath = getIndexHtmlPath(gameBean)
            if (indexPath.isNullOrBlank()) return null
            // 游戏 indexPath 结构: version/web-mobile/index.html
            // 根据 indexPath 获取游戏根文件夹, 包括 version
            val gameResourcePath = File(indexPath).parentFile?.parentFile?.absolutePath
            // The trailing separator lets callers append a file name directly (root +
            // task.filename) and is matched by the listFiles comparison in downloadGame.
            return gameResourcePath + File.separator
        }

        fun getIndexHtmlPath(gameBean: MeshGameBean?): String? {
            gameBean ?: return null
            val gameId = gameBean.gameId
            val gameVersion = getGameVersionOrDefault(gameBean)
            if (gameId <= 0L) return null
            // Layout is <mesh path>/v<version>/web-mobile/index.html, e.g.
            // <filesDir>/mesh/42/v1.2/web-mobile/index.html; a blank version yields the folder
            // vno_version.
            return getMeshGamePath(gameBean) + File.separator + "v" + gameVersion + File.separator + "web-mobile" + File.separator + "index.html"
        }

        /**
         * A blank version maps to the fixed name no_version, so folder and zip names never get an
         * empty version segment; only a null bean returns null.
         */
        fun getGameVersionOrDefault(game: MeshGameBean?): String? {
            game ?: return null
            return if (game.gameVersion.isBlank()) {
                "no_version"
            } else {
                game.gameVersion
            }
        }
    }

    /**
     * Suspends until download, cleanup and unzip are done and returns true only when the zip was
     * unpacked. A missing path or URL, low storage, any end cause other than COMPLETED, or a
     * failed unzip all give false. Cancelling the caller cancels the OkDownload task.
     */
    suspend fun downloadGame(gameBean: MeshGameBean?): Boolean {
        return suspendCancellableCoroutine {
            // The work runs in appScope rather than the caller's scope; the outer continuation
            // `it` is what each exit path below resumes, and each early return resumes it with
            // false before leaving.
            CoreCommon.appScope.launchSafe(Dispatchers.IO) {
                MeshGame.logger.d("start downloadGame")
                val gameDownloadPath = getGameRootDir(gameBean)
                if (gameDownloadPath == null) {
                    MeshGame.logger.d("downloadGame gameDownloadPath == null")
                    it.resume(false)
                    return@launchSafe
                }
                val url = gameBean?.downloadUrl
                // A null bean already fails the root check above, so this test mainly rejects a
                // missing or blank downloadUrl.
                if (gameBean == null || url.isNullOrBlank()) {
                    MeshGame.logger.d("downloadGame downloadUrl == null")
                    it.resume(false)
                    return@launchSafe
                }
                val gameDownloadDir = File(gameDownloadPath)
                if (!gameDownloadDir.exists()) {
                    gameDownloadDir.mkdirs()
                }
                val savePath = gameDownloadPath
                // The zip name joins id and version, e.g. 42-1.2.zip, the same name and folder
                // preDownloadMeshGames uses for that game.
                val fileName = "${gameBean.gameId}-${getGameVersionOrDefault(gameBean)}.zip"
                // Priority 99 is set above the 10 given to pre-download tasks.
                val task = DownloadTask.Builder(url, savePath, fileName)
                    .setPriority(99)
                    .build()
                // Registered before the task is enqueued, so cancelling the caller at any later
                // point stops the transfer.
                it.invokeOnCancellation {
                    task.cancel()
                }
                MeshGame.logger.d("start downloadGame url:$url")
                // Cancels a pre-download of the same file, which would end this task as busy.
                task.cancel()

                // check storage
                if (!StorageChecker.isStorageSufficient()) {
                    // Checked before enqueueing, so low storage gives false without starting a
                    // transfer; the folder made above is left in place.
                    MeshGame.logger.d("!checkStorageEnough() return")
                    it.resume(false)
                    return@launchSafe
                }

                // A one-task batch; only taskEnd does real work, the other callbacks just log
                // connection and progress steps.
                DownloadTask.enqueue(arrayOf(task), object : DownloadListener {
                    override fun taskStart(task: DownloadTask) {
                        MeshGame.logger.d("downloadGame taskStart:" + task.url)
                    }

                    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                        MeshGame.logger.d("downloadGame fetchEnd:$contentLength")
                    }

                    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                        MeshGame.logger.d("downloadGame fetchStart:$contentLength")
                    }

                    override fun fetchProgress(
                        task: DownloadTask,
                        blockIndex: Int,
                        increaseBytes: Long
                    ) {
                        MeshGame.logger.d("blockIndex:$blockIndex fetchProgress:$increaseBytes")
                    }

                    override fun taskEnd(
                        task: DownloadTask,
                        cause: EndCause,
                        realCause: Exception?
                    ) {
                        MeshGame.logger.d("downloadGame taskEnd ${cause.name}")
                        // Completion moves to a new IO coroutine because deleting files and
                        // unzipping are blocking or suspending work that a plain callback cannot
                        // await.
                        CoreCommon.appScope.launchSafe(Dispatchers.IO) {
                            if (cause.name == "ERROR") {
                                MeshGame.logger.d("downloadGame taskEnd ${Log.getStackTraceString(realCause)}")
                            }
                            // Every cause other than COMPLETED, such as ERROR, a cancel or a busy
                            // cause, resolves the call as false; there is no retry on this path.
                            if (cause.name != EndCause.COMPLETED.name) {
                                it.resume(false)
                                return@launchSafe
                            }
                            // Absolute zip path, e.g. <filesDir>/mesh/42/v1.2/42-1.2.zip; plain
                            // concatenation works because the root already ends with a separator.
                            val fileDirPath = getGameRootDir(gameBean) + task.filename
                            MeshGame.logger.d("taskEnd EndCause.COMPLETED zipFileName:$fileDirPath")
                            val gameDir = getIndexHtmlPath(gameBean)
                            // Cleanup runs only when index.html for this same version is already
                            // installed; a first install goes straight to unzip.
                            if (gameDir != null && checkGameIsDownload(gameDir)) {
                                MeshGame.logger.d("old dir exits, try delete")
                                // try delete old dir
                                try {
                                    // delete other v* dirs and the old web-mobile dir of this game, keep the zip
                                    val gameAllVerPath = getMeshGamePath(gameBean)
                                    // Each entry's path gets File.separator appended before the
                                    // comparison because getGameRootDir returns the root with a
                                    // trailing one; without it the current version folder would
                                    // never match and would be deleted along with the new zip. Any
                                    // error during deletion is swallowed so unzip is still
                                    // attempted.
                                    if (gameAllVerPath != null) {
                                        val currentRoot = getGameRootDir(gameBean)
                                        File(gameAllVerPath).listFiles()
                                            ?.filter { f -> f.absolutePath + File.separator != currentRoot }
                                            ?.forEach { f -> FileUtils3.delete(f) }
                                        // The parent of index.html is v<version>/web-mobile, so
                                        // files from the old install do not mix with the new
                                        // extraction.
                                        File(gameDir).parentFile?.let { d -> FileUtils3.delete(d) }
                                        MeshGame.logger.d("delete $gameAllVerPath success")
                                    }
                                } catch (e: Throwable) {
                                }
                            }
                            // The call's result is whatever unzip reports, so a completed download
                            // with a bad or unreadable archive still returns false.
                            val unzip = unzip(fileDirPath, gameBean)
                            it.resume(unzip)
                        }
                    }

                    override fun connectTrialStart(
                        task: DownloadTask,
                        requestHeaderFields: MutableMap<String, MutableList<String>>
                    ) {
                        MeshGame.logger.d("downloadGame connectTrialStart:" + task.url)
                    }

                    override fun connectStart(
                        task: DownloadTask,
                        blockIndex: Int,
                        requestHeaderFields: MutableMap<String, MutableList<String>>
                    ) {
                        MeshGame.logger.d("downloadGame connectStart:" + task.url)

                    }

                    override fun downloadFromBeginning(
                        task: DownloadTask,
                        info: BreakpointInfo,
                        cause: ResumeFailedCause
                    ) {
                        MeshGame.logger.d("downloadGame downloadFromBeginning:" + task.url)

                    }

                    override fun connectTrialEnd(
                        task: DownloadTask,
                        responseCode: Int,
                        responseHeaderFields: MutableMap<String, MutableList<String>>
                    ) {
                        MeshGame.logger.d("downloadGame connectTrialEnd:" + task.url)
                    }

                    override fun downloadFromBreakpoint(
                        task: DownloadTask,
                        info: BreakpointInfo,
                    ) {
                        MeshGame.logger.d("downloadGame downloadFromBreakpoint:" + task.url)
                    }

                    override fun connectEnd(
                        task: DownloadTask,
                        blockIndex: Int,
                        responseCode: Int,
                        responseHeaderFields: MutableMap<String, MutableList<String>>
                    ) {
                        MeshGame.logger.d("downloadGame connectEnd:" + task.url)
                    }
                })
                MeshGame.logger.d("download request end")
            }
        }
    }

    /**
     * Queues background downloads for every listed game not yet installed and returns at once; a
     * null or empty list returns before any coroutine starts. Results are only logged, never
     * reported to the caller.
     */
    fun preDownloadMeshGames(games: List<MeshGameBean>?) {
        if (games.isNullOrEmpty()) {
            MeshGame.logger.d("start preDownloadMeshGames, game list is empty,return")
            return
        }
        CoreCommon.appScope.launchSafe(Dispatchers.IO) {
            MeshGame.logger.d("start preDownloadMeshGames")
            val tasks = ArrayList<DownloadTask>()
            games.forEach { gameBean ->
                val gameDownloadPath = getGameRootDir(gameBean)
                // Games with no usable path, an installed index.html or a blank URL are skipped
                // one by one; return@forEach acts as continue, so one bad entry does not stop the
                // rest.
                if (gameDownloadPath == null) {
                    MeshGame.logger.d("start build download task, gameDownloadPath == null, ${gameBean.gameId}")
                    return@forEach // continue
                }
                // Unlike downloadGame, a version whose index.html already exists is not downloaded
                // again.
                val existsOldDir = checkGameIsDownload(getIndexHtmlPath(gameBean))
                if (existsOldDir) {
                    return@forEach // continue
                }
                val url = gameBean.downloadUrl
                if (url.isBlank()) {
                    MeshGame.logger.d("start build download task, downloadUrl == null, ${gameBean.gameId}")
                    return@forEach // continue
                }

                val gameDownloadDir = File(gameDownloadPath)
                if (!gameDownloadDir.exists()) {
                    gameDownloadDir.mkdirs()
                }
                val savePath = gameDownloadPath
                val fileName = "${gameBean.gameId}-${getGameVersionOrDefault(gameBean)}.zip"
                val task = DownloadTask.Builder(url, savePath, fileName)
                    .setPriority(10)
                    .build()
                // The bean rides on the task tag because one listener serves the whole batch;
                // taskEnd reads it back to know which game finished.
                task.tag = gameBean
                tasks.add(task)
                MeshGame.logger.d("start build download task success, [" + gameBean.gameId + "-" + getGameVersionOrDefault(gameBean) + "]" + " url:$url")
            }
            // check storage
            if (!StorageChecker.isStorageSufficient()) {
                // Storage is checked only after all tasks are built, so the folders made above
                // stay when this returns; nothing is enqueued or retried.
                MeshGame.logger.d("!checkStorageEnough() return")
                return@launchSafe
            }

            // Every task in the batch shares this listener, so per-game handling depends entirely
            // on task.tag.
            DownloadTask.enqueue(tasks.toTypedArray(), object : DownloadListener {
                override fun taskStart(task: DownloadTask) {
                    MeshGame.logger.d("preDownloadMeshGames taskStart:" + task.url)
                }

                override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    MeshGame.logger.d("preDownloadMeshGames downloadGame fetchEnd:$contentLength")
                }

                override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    MeshGame.logger.d("preDownloadMeshGames fetchStart:$contentLength")
                }

                override fun fetchProgress(
                    task: DownloadTask,
                    blockIndex: Int,
                    increaseBytes: Long
                ) {
                    MeshGame.logger.d("preDownloadMeshGames blockIndex:$blockIndex fetchProgress:$increaseBytes")
                }

                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                    MeshGame.logger.d("preDownloadMeshGames downloadGame taskEnd ${cause.name}")
                    // Each task end gets its own IO coroutine, keeping the unzip and the retry
                    // delay out of the download callback.
                    CoreCommon.appScope.launchSafe(Dispatchers.IO) {
                        // Only COMPLETED and ERROR are handled; other causes, such as a cancel
                        // including the one downloadGame issues on a same-file task, end with
                        // neither unzip nor retry.
                        when (cause.name) {
                            EndCause.COMPLETED.name -> {
                                // A task without a MeshGameBean tag cannot be mapped back to its
                                // paths, so it is logged and dropped.
                                val gameBean = task.tag as? MeshGameBean
                                if (gameBean == null) {
                                    MeshGame.logger.d("preDownloadMeshGames complete, task.tag as? MeshGameBean == null, taskUrl:" + task.url)
                                    return@launchSafe
                                }
                                val fileDirPath = getGameRootDir(gameBean) + task.filename
                                MeshGame.logger.d("taskEnd EndCause.COMPLETED zipFileName:$fileDirPath")
                                val gameDir = getIndexHtmlPath(gameBean)
                                if (gameDir != null && checkGameIsDownload(gameDir)) {
                                    MeshGame.logger.d("old dir exits, delete")
                                    // Only the old index.html file is deleted here, not the
                                    // web-mobile folder or other versions as in downloadGame; the
                                    // game counts as missing until unzip writes a new index.html.
                                    FileUtils3.delete(File(gameDir))
                                }
                                // The result is only logged; if unzip fails, no index.html exists,
                                // so a later pass does not treat the game as installed.
                                val unzip = unzip(fileDirPath, gameBean)
                                MeshGame.logger.d("preDownloadMeshGames unzip [" + gameBean.gameId + "-" + gameBean.gameVersion + "] success:" + unzip)
                            }
                            EndCause.ERROR.name -> {
                                MeshGame.logger.d("preDownloadMeshGames downloadGame taskEnd ${Log.getStackTraceString(realCause)}")
                                val taskErrorGame = task.tag as? MeshGameBean
                                if (taskErrorGame == null) {
                                    MeshGame.logger.d("preDownloadMeshGames error, task.tag as? MeshGameBean == null, taskUrl:" + task.url)
                                    return@launchSafe
                                }
                                // After an error the game gets one retry 10 000 ms later through
                                // downloadGame, which uses priority 99 and first cancels any task
                                // for the same file. Its Boolean result is ignored, and this
                                // coroutine stays suspended until that retry finishes.
                                delay(10 * 1000)
                                MeshGame.logger.d("try retry download [" + taskErrorGame.gameId + "-" + taskErrorGame.gameVersion + "]")
                                this@MeshGameDownloader.downloadGame(taskErrorGame)
                            }
                            else -> {

                            }
                        }
                    }

                }

                override fun connectTrialStart(
                    task: DownloadTask,
                    requestHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    MeshGame.logger.d("preDownloadMeshGames connectTrialStart:" + task.url)
                }

                override fun connectStart(
                    task: DownloadTask,
                    blockIndex: Int,
                    requestHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    MeshGame.logger.d("preDownloadMeshGames connectStart:" + task.url)

                }

                override fun downloadFromBeginning(
                    task: DownloadTask,
                    info: BreakpointInfo,
                    cause: ResumeFailedCause
                ) {
                    MeshGame.logger.d("preDownloadMeshGames downloadFromBeginning:" + task.url)

                }

                override fun connectTrialEnd(
                    task: DownloadTask,
                    responseCode: Int,
                    responseHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    MeshGame.logger.d("preDownloadMeshGames connectTrialEnd:" + task.url)
                }

                override fun downloadFromBreakpoint(
                    task: DownloadTask,
                    info: BreakpointInfo,
                ) {
                    MeshGame.logger.d("preDownloadMeshGames downloadFromBreakpoint:" + task.url)
                }


                override fun connectEnd(
                    task: DownloadTask,
                    blockIndex: Int,
                    responseCode: Int,
                    responseHeaderFields: MutableMap<String, MutableList<String>>
                ) {
                    MeshGame.logger.d("preDownloadMeshGames connectEnd:" + task.url)
                }
            })
            MeshGame.logger.d("download request end")
        }
    }

    /**
     * Extracts the zip at filePath into the game's version root, the same folder that holds the
     * zip, so the game counts as installed only if the archive puts web-mobile/index.html at that
     * level. Returns false for a null or blank root, a missing zip, or any thrown error, and
     * otherwise returns what ZipUtils.suspendUnzip returns.
     */
    private suspend fun unzip(filePath: String, gameBean: MeshGameBean?): Boolean =
        withContext(Dispatchers.IO) {
            val fileDirPath = getGameRootDir(gameBean)
            if (fileDirPath == null) {
                return@withContext false
            }
            if (fileDirPath.isBlank()) {
                MeshGame.logger.d("unzip failed fileDirPath:$fileDirPath")
                return@withContext false
            }
            MeshGame.logger.d("unzip source: $filePath")
            MeshGame.logger.d("unzip to: $fileDirPath")

            // The root is created here too, so extraction has a target folder even if it is
            // missing when unzip runs.
            val fileDir = File(fileDirPath)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }

            val zipFile = File(filePath)
            val exists = zipFile.exists()
            if (!exists) {
                MeshGame.logger.d("unzip not exits: $filePath")
                return@withContext false
            }
            try {
                // The catch takes Throwable, so Errors as well as Exceptions from extraction are
                // logged and turned into false, leaving callers with only a Boolean.
                return@withContext ZipUtils.suspendUnzip(filePath, fileDirPath)
            } catch (e: Throwable) {
                MeshGame.logger.d("unzip exception: ${Log.getStackTraceString(e)}")
                return@withContext false
            }
        }
}
