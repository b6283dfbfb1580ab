/*
 * Downloads game packages through PRDownloader, unpacks them and installs them, publishing each
 * task's progress as a StateFlow of DownloadStatus. downloadGame sets up a task and launches a
 * coroutine that starts the transfer and waits for a terminal download state. It then extracts the
 * zip, sends a network report, or logs the outcome. Three concurrent maps link task ids to jobs,
 * downloader ids and game ids; each is filled when a task starts and cleared in the job's finally
 * block. downloadAndInstallGameSync wraps a task in a suspending true/false call, and
 * preDownloadGames runs that call for one game at a time.
 */
package com.telnolio.playlink.download

import analytics4.AnalyticsEvent
import analytics4.GuideTask
import android.content.Context
import androidx.annotation.Keep
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.logging.PlayLinkLogger
import app.storage.StorageManager
import app.storage.deleteOldVersions
import app.storage.extractZipFile
import util.toIntClamped
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Creating an instance calls PRDownloader.initialize with this context, so the library-wide
 * downloader configuration is set from here.
 */
class DownloadManager(
    private val context: Context,
    private val storageManager: StorageManager,
    val logger: PlayLinkLogger,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Active tasks keyed by task id; an entry lives from just after launch until the job's finally
     * block, and it is what makes a repeated downloadGame call return the same flow.
     */
    private val jobs = ConcurrentHashMap<String, DownloadJob>()
    /**
     * Maps a PRDownloader id back to its task id; the entry is removed by value in the finally
     * block.
     */
    private val taskIdsByDownloadId = ConcurrentHashMap<Int, String>()
    /**
     * Game id to its current task id; a later task for the same game overwrites the entry, and
     * whichever task ends first removes it.
     */
    private val gameTaskIds = ConcurrentHashMap<String, String>()
    /**
     * downloadId is a var because the downloader id is only known once startDownload returns
     * inside the job, after the entry was built without it.
     */
    @Keep
    data class DownloadJob(val taskId: String, val job: Job, val status: MutableStateFlow<DownloadStatus>,
        var downloadId: Int? = null
    )

    init {
        initDownloader()
    }

    private fun initDownloader() {
        // Read timeout is 600,000 ms (10 minutes) and connect timeout is 60,000 ms; the database
        // setting lets the library persist its download records.
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(10 * 60 * 1000)
            .setConnectTimeout(60 * 1000)
            .build()
        PRDownloader.initialize(context, config)
    }

    // Stable numeric key derived from the game id and version path
    private fun downloadKey(gamePackage: GamePackage): Long {
        return Math.abs("${gamePackage.gameId}_${gamePackage.versionPath}".hashCode()).toLong()
    }

    private fun resolveDownloadKey(gamePackage: GamePackage) {
        downloadKey(gamePackage)
    }

    /**
     * Returns the status flow for this package's task and starts a new download only when no task
     * with the same id is active; source is carried into the status and later into the extract
     * analytics event.
     */
    fun downloadGame(gamePackage: GamePackage, source: String = "default"): StateFlow<DownloadStatus> {
        val taskId = taskId(gamePackage)
        // The task id ignores versionCode, so a request with the same gameId and versionPath
        // reuses the running flow even if versionCode differs.
        jobs[taskId]?.let {
            logger.info(
                "DownloadManager",
                "Game ${gamePackage.gameId} is already downloading, returning existing flow"
            )
            return it.status.asStateFlow()
        }

        // Holds no value until the initial status is published below
        @Suppress("UNCHECKED_CAST")
        val statusFlow = MutableStateFlow<DownloadStatus?>(null) as MutableStateFlow<DownloadStatus>

        // Example: gameId g1, versionPath v2 and versionCode 7 give g1-v2_7.zip.
        val fileName = "${gamePackage.gameId}-${gamePackage.versionPath}_${gamePackage.versionCode}.zip"
        val tempFile = storageManager.createTempFile(fileName)
        // PRDownloader takes a directory and a file name separately; the cache directory is the
        // fallback when the temp file has no parent.
        val tempDir = tempFile.parent ?: context.cacheDir.absolutePath

        // Old versions on disk mark this as an update, which enables the patch lookup below and
        // the removal of old versions after install.
        val isUpdate = storageManager.hasOldVersions(gamePackage)
        if (isUpdate) {
            logger.info(
                "DownloadManager",
                "Detected update download for game ${gamePackage.gameId} to version ${gamePackage.versionName} (${gamePackage.versionCode})"
            )
        }

        // A patch is looked up only for updates; when one is found, its URL replaces the full
        // package URL, and its base directory is copied into the game directory before the patch
        // zip is extracted.
        val patchUpdate = if(isUpdate) { storageManager.findInstalledPatch(gamePackage) }else { null }
        val downloadUrl = patchUpdate?.patchDownLoadUrl ?: gamePackage.downloadUrl
        if(patchUpdate != null){
            logger.info("DownloadManager", "use patch update for game ${gamePackage.gameId} base on version ${patchUpdate.patchTag}")
        }
        val initialStatus = DownloadStatus(
            taskId = taskId,
            url = downloadUrl,
            fileName = fileName,
            targetFile = tempFile.absolutePath,
            state = DownloadStatus.State.PENDING,
            downloadStartTime = System.currentTimeMillis(),
            isUpdate = isUpdate,
            source = source,
            patchBaseLineDir = patchUpdate?.patchBaseDirectory
        )

        // Published before the job starts: a collector that came first would otherwise get no status.
        statusFlow.value = initialStatus
        // The job may begin running before the jobs entry below is written, which is why the body
        // polls for its own entry instead of reading it once.
        val downloadJob = coroutineScope.launch {
            // 启动下载
            try {
                resolveDownloadKey(gamePackage)
                // startDownload returns once the download is enqueued, not when it finishes; the
                // outcome arrives through statusFlow.
                val downloadId = startDownload(downloadUrl, tempDir, tempFile.name, statusFlow)
                taskIdsByDownloadId[downloadId] = taskId
                // The job entry is registered right after launch returns
                waitForActiveTask(taskId)?.downloadId = downloadId

                // Cancelling the job while it waits here also stops the transfer in PRDownloader,
                // then rethrows so the coroutine ends as cancelled and the finally block still
                // runs.
                val finalStatus = try {
                    awaitFinalStatus(statusFlow)
                } catch (e: CancellationException) {
                    PRDownloader.cancel(downloadId)
                    throw e
                }
                when (finalStatus.state) {
                    // Extraction runs inside this same job, so the task stays registered in jobs
                    // and the flow keeps receiving the EXTRACTING and final extract states.
                    DownloadStatus.State.DOWNLOAD_COMPLETED -> extractAndInstall(tempFile, gamePackage, { updatedStatus ->
                        logger.debug(
                            "DownloadManager",
                            "Extraction progress: ${updatedStatus.extractProgress}, state: ${updatedStatus.state}"
                        )
                        statusFlow.value = updatedStatus
                    }, finalStatus)
                    // Connection errors launch a separate coroutine for the diagnostics report, so
                    // the finally block runs without waiting for it; the URL and the report are
                    // both URL-encoded as UTF-8.
                    DownloadStatus.State.EXCEPTION -> finalStatus.let {
                        coroutineScope.launch {
                            val networkInfo = NetworkDiagnostics.getReport(it.url)
                            GuideTask.getInstance()?.track(
                                AnalyticsEvent.DownloadExpReportEvent(
                                    downloadUrl = URLEncoder.encode(it.url, "UTF-8"),
                                    gamePackageId = gamePackage.gameId,
                                    gameVersion = gamePackage.versionName,
                                    report = URLEncoder.encode(networkInfo, "UTF-8")
                                ),
                                null,
                                null
                            )
                        }
                    }
                    DownloadStatus.State.FAILED, DownloadStatus.State.CANCELLED -> logger.info(
                        "DownloadManager",
                        "Download of game ${gamePackage.gameId} ended with state ${finalStatus.state}"
                    )
                    else -> Unit
                }
            } finally {
                // Clearing the maps here, however the job ended, lets a later downloadGame call
                // for the same package start a fresh task.
                jobs.remove(taskId)
                gameTaskIds.remove(gamePackage.gameId)
                taskIdsByDownloadId.values.remove(taskId)
            }
        }

        // status is the same MutableStateFlow the job writes to, so callers who get the existing
        // flow see the same updates.
        jobs[taskId] = DownloadJob(taskId = taskId, job = downloadJob, status = statusFlow)
        gameTaskIds[gamePackage.gameId] = taskId

        return statusFlow.asStateFlow()
    }

    /**
     * Example: gameId g1 and versionPath v2 give task_g1_v2.
     */
    private fun taskId(gamePackage: GamePackage): String {
        return "task_${gamePackage.gameId}_${gamePackage.versionPath}"
    }

    // Suspends until the download reaches a terminal state
    private suspend fun awaitFinalStatus(statusFlow: MutableStateFlow<DownloadStatus>): DownloadStatus {
        // A StateFlow hands its current value to a new collector, so a status that already reached
        // a terminal state returns at once.
        return statusFlow.asStateFlow().filter {
            it.state == DownloadStatus.State.DOWNLOAD_COMPLETED ||
                it.state == DownloadStatus.State.EXCEPTION ||
                it.state == DownloadStatus.State.FAILED ||
                it.state == DownloadStatus.State.CANCELLED
        }.first()
    }

    /**
     * Enqueues the download and wires PRDownloader callbacks to statusFlow: progress updates bytes
     * and speed, completion sets DOWNLOAD_COMPLETED, errors set EXCEPTION for connection errors
     * and FAILED otherwise, and cancel sets CANCELLED.
     */
    private suspend fun startDownload(
        url: String,
        dirPath: String,
        fileName: String,
        statusFlow: MutableStateFlow<DownloadStatus>
    ): Int = suspendCancellableCoroutine { continuation ->
        var lastDownloadedBytes = 0L
        var lastProgressTime = System.currentTimeMillis()
        // lastDownloadedBytes and lastProgressTime are captured by the progress listener and
        // updated on each callback, so speed is measured between consecutive callbacks.
        val downloadId = PRDownloader.download(url, dirPath, fileName)
            .build()
            .setOnStartOrResumeListener {
                logger.info("DownloadManager", "Download started or resumed: $url")
            }
            .setOnPauseListener {
                logger.info("DownloadManager", "Download paused: $url")
            }
            .setOnCancelListener {
                logger.info("DownloadManager", "Download cancelled: $url")
                statusFlow.value = statusFlow.value.copy(state = DownloadStatus.State.CANCELLED)
            }
            .setOnProgressListener { progress ->
                val now = System.currentTimeMillis()
                val elapsed = now - lastProgressTime
                // Example: 512,000 bytes over 250 ms gives 512,000 * 1000 / 250 = 2,048,000 bytes
                // per second; with 0 ms elapsed the speed is 0 and no division happens.
                val speed = if (elapsed > 0) (progress.currentBytes - lastDownloadedBytes) * 1000 / elapsed else 0L
                lastDownloadedBytes = progress.currentBytes
                lastProgressTime = now
                // Each update copies the current status, so fields set earlier, such as state, are
                // kept.
                statusFlow.value = statusFlow.value.copy(
                    downloadedBytes = progress.currentBytes,
                    totalBytes = progress.totalBytes,
                    speedBytesPerSecond = speed
                )
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    logger.info("DownloadManager", "Download completed: $dirPath/$fileName")
                    statusFlow.value = statusFlow.value.copy(state = DownloadStatus.State.DOWNLOAD_COMPLETED)
                }

                override fun onError(error: Error) {
                    logger.info("DownloadManager", "Download failed: $url")
                    statusFlow.value = statusFlow.value.copy(
                        state = if (error.isConnectionError) DownloadStatus.State.EXCEPTION else DownloadStatus.State.FAILED
                    )
                }
            })
        // Resuming right away with the id makes the caller continue as soon as the download is
        // queued.
        continuation.resume(downloadId)
        continuation.invokeOnCancellation {
            logger.info("DownloadManager", "Download cancelled: $url")
            PRDownloader.cancel(downloadId)
        }
    }

    /**
     * Starts or joins the package's download and suspends until the task reaches a final state,
     * returning true only when EXTRACT_COMPLETED is seen.
     */
    suspend fun downloadAndInstallGameSync(
        gamePackage: GamePackage,
        source: String
    ): Boolean {
        return try {
            // The BooleanRef holds the result written from inside the collector coroutine; it
            // stays false unless extraction completes.
            val result = Ref.BooleanRef()
            val flow = downloadGame(gamePackage, source)

            val job = coroutineScope.launch {
                // Collecting a StateFlow never completes on its own, so the collector cancels its
                // own coroutine on a final state to let join return.
                flow.collect {
                    if (it.state == DownloadStatus.State.EXTRACT_COMPLETED) {
                        result.element = true
                        coroutineContext.cancel()
                    } else if (it.state == DownloadStatus.State.FAILED ||
                        it.state == DownloadStatus.State.EXCEPTION ||
                        it.state == DownloadStatus.State.CANCELLED ||
                        it.state == DownloadStatus.State.EXTRACT_FAILED
                    ) {
                        coroutineContext.cancel()
                    }
                }
            }

            // join returns normally even though the job ended by cancellation, so the result is
            // read afterwards.
            job.join()
            result.element
        } catch (e: Exception) {
            logger.errorWithThrowable("DownloadManager", "Download and install failed", e)
            false
        }
    }


    /**
     * Reports states through progressHandler instead of writing a flow directly; each report is a
     * copy of the completed download status with a new state.
     */
    private suspend fun extractAndInstall(
        file: File,
        gamePackage: GamePackage,
        progressHandler: (DownloadStatus) -> Unit,
        status: DownloadStatus
    ) {
        try {
            val installStartTime = System.currentTimeMillis()

            progressHandler(status.copy(state = DownloadStatus.State.EXTRACTING))

            val gameDir = storageManager.getGameDirectory(gamePackage)

            // The target directory is removed first so files from an earlier install do not mix
            // with the new contents.
            if (gameDir.exists()) {
                logger.info("DownloadManager", "Deleting existing game directory: ${gameDir.absolutePath}")
                gameDir.deleteRecursively()
            }

            val patchBaseLineDir = status.patchBaseLineDir
            // For a patch, the baseline files are copied in first, and the patch zip is then
            // extracted into the same directory.
            if(patchBaseLineDir != null) {
                copyDirectory(patchBaseLineDir, gameDir)
            }

            storageManager.extractZipFile(
                file,
                gameDir
            ) { progress ->
                progressHandler(status.copy(state = DownloadStatus.State.EXTRACTING, extractProgress = progress))
            }

            // The package is marked installed only after extraction returns; an exception before
            // this point skips it and leads to EXTRACT_FAILED.
            storageManager.markInstalled(gamePackage)

            if (status.isUpdate) {
                logger.info(
                    "DownloadManager",
                    "This was an update download. Cleaning up old versions."
                )
                val deletedCount = storageManager.deleteOldVersions(gamePackage)
                logger.info(
                    "DownloadManager",
                    "Deleted $deletedCount old version(s) of game ${gamePackage.gameId}"
                )
            }

            // EXTRACT_COMPLETED is reported before analytics and temp file removal, so a collector
            // waiting for it can finish while those steps still run.
            progressHandler(status.copy(state = DownloadStatus.State.EXTRACT_COMPLETED))

            val analyticsTracker = GuideTask.getInstance()
            analyticsTracker?.let {
                // timeCost covers only the install, measured from installStartTime and clamped to
                // an Int.
                it.track(
                    AnalyticsEvent.GameExtractEvent(
                        isUpdate = status.isUpdate,
                        isPatch = status.patchBaseLineDir != null,
                        timeCost = (System.currentTimeMillis() - installStartTime).toIntClamped(),
                        gamePackageId = gamePackage.gameId,
                        gameVersion = gamePackage.versionName,
                        source = status.source
                    )
                )
            }

            logger.info(
                "DownloadManager",
                "Game extraction completed. Total download and install duration: ${status.getDownloadDurationText()}"
            )

            // The downloaded zip is deleted only on this success path; the catch path leaves it in
            // place.
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            // Any exception from the steps above is reported as EXTRACT_FAILED through the same
            // handler.
            logger.errorWithThrowable("DownloadManager", "Extraction failed", e)
            progressHandler(status.copy(state = DownloadStatus.State.EXTRACT_FAILED))
        }
    }

    /**
     * Copies a directory tree recursively and overwrites existing files; a missing source or a
     * source that is not a directory copies nothing.
     */
    private fun copyDirectory(source: File, target: File) {
        if (!source.exists()) {
            return
        }
        if (!source.isDirectory) {
            return
        }
        if (!target.exists()) {
            target.mkdirs()
        }
        // listFiles returns null when the directory cannot be read, and then this level is
        // skipped.
        source.listFiles()?.forEach { file ->
            val targetFile = File(target, file.name)
            if (file.isDirectory) {
                copyDirectory(file, targetFile)
            } else {
                file.copyTo(targetFile, true)
            }
        }
    }

    /**
     * Polls jobs every 20 ms for up to timeoutMs (200 ms by default, about ten checks) and returns
     * null if the entry never appears, in which case downloadId is not recorded.
     */
    private suspend fun waitForActiveTask(taskId: String, timeoutMs: Long = 200L): DownloadJob? {
        val start = System.currentTimeMillis()
        var id = taskId

        while (System.currentTimeMillis() - start < timeoutMs) {
            val active = jobs[id]
            if (active != null) {
                return active
            }

            delay(20)
        }
        return null
    }

    /**
     * Runs in one background coroutine, one game after another: each game waits for the previous
     * game's download and install, and installed games are skipped.
     */
    fun preDownloadGames(gamePackages: List<GamePackage>) {
        if (gamePackages.isEmpty()) {
            logger.debug("DownloadManager", "No games to pre-download")
            return
        }

        coroutineScope.launch {
            logger.info("DownloadManager", "Starting pre-download for ${gamePackages.size} games")
            storageManager.touch()
            for (game in gamePackages) {
                // The try inside the loop keeps one game's error from stopping the games after it.
                try {
                    if (storageManager.isGameInstalled(game)) {
                        logger.debug(
                            "DownloadManager",
                            "Game ${game.gameId} already installed, skipping pre-download"
                        )
                        continue
                    }
                    logger.info("DownloadManager", "Pre-downloading game ${game.gameId}")

                    val success = downloadAndInstallGameSync(game, "preDownload")

                    if (success) {
                        logger.info(
                            "DownloadManager",
                            "Pre-download of game ${game.gameId} succeeded"
                        )
                    } else {
                        logger.info("DownloadManager", "Pre-download of game ${game.gameId} failed")
                    }
                } catch (e: Exception) {
                    logger.errorWithThrowable(
                        "DownloadManager",
                        "Error pre-downloading game ${game.gameId}",
                        e
                    )
                }
            }
            logger.info("DownloadManager", "Pre-download process completed")
        }
    }
}
