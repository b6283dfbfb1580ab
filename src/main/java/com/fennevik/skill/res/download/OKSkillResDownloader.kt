/*
 * Keeps skill resource zips on the device up to date. It fetches the resource list from
 * SkillResourceApi, decodes each entry's url into decodeUrl, and caches the response both in
 * memory and as JSON in default storage, then downloads and unpacks zips with OkDownload. findRes
 * reads that cache. needDownload compares a per-skill stored zip name against the name derived
 * from the current url, so a skill is fetched again only when its url changes or a failure has
 * cleared the marker. Download endings, old file deletion, unzipping and cache writes all run on
 * one single-thread executor, so they never overlap. Storage checks guard both entry points that
 * start downloads.
 */
package com.fennevik.skill.res.download

import app.client.NetworkManager

import analytics.AnalyticsApi
import android.text.TextUtils
import android.util.Log
import app.skill2.SkillResourceApi
import app.common2.AppState
import com.google.gson.reflect.TypeToken
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.fennevik.skill.res.bean.SkillResResponse
import com.fennevik.skill.res.bean.SkillResResponse.SkillRes
import com.cydanix.StorageChecker
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.core.common.api.enqueueResponse
import skill.log.SkillDebugLog
import event.SkillResEvent
import app.analytics3.AnalyticsSdk
import skill2.SkillResources
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.queue.ThreadUtils
import analytics.Analytics
import app.util5.CipherKeys
import app.util5.FileUtils2
import app.util5.JsonUtils
import zip.ZipExtractor
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Takes no constructor arguments; creating an instance while no list JSON is stored starts a
 * network request straight from init.
 */
class OKSkillResDownloader : SkillResDownloader {

    private val tag = "SkillResDownLoad"

    /**
     * In-memory copy of the last list; null until a request succeeds or getSkillResUrl parses the
     * stored JSON. It is written inside executor tasks and read by findRes on whatever thread
     * calls it.
     */
    private var cachedResponse: SkillResResponse? = null

    /**
     * Exactly one worker thread, created on first use, so queued actions run strictly in
     * submission order.
     */
    private val executor by lazy {
        Executors.newFixedThreadPool(1)
    }

    /**
     * Every background step in this class goes through here, so no two of them run at the same
     * time.
     */
    private fun runInBackground(action: () -> Unit) {
        val executor= getExecutor()
        executor?.execute { action() }
    }

    /**
     * Requests the list only when no JSON is stored yet; otherwise getSkillResUrl loads the stored
     * copy on demand. A failed request stores nothing, so the next instance tries again.
     */
    init {
        if (StorageManager.defaultStorage.getString(SP_KEY_SKILL_RES, "").isNullish()) {
            SkillDebugLog.logDebug( "init json.isStrictEmpty()")
            requestSkillResList { success, res ->
                runInBackground {
                    if (success) {
                        val resList = res?.resource_array?.firstOrNull()?.resources
                        decodeUrls(resList)
                        cachedResponse = res
                        StorageManager.defaultStorage.putString(
                            SP_KEY_SKILL_RES,
                            JsonUtils.toJson(res)
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true when the stored marker for this skill differs from getZipName of the url, and
     * false for an empty skillId. Example: after markDownloadSuccess stored the zip name for skill
     * 12's url, the same url gives false, while a new url or a marker emptied by
     * reportDownloadError gives true.
     */
    override fun needDownload(skillId: String?, url: String?): Boolean {
        if (TextUtils.isEmpty(skillId)) {
            return false
        }
        var itemUrl = url
        // Without a url, the decoded url from the cached list is used; if the skill is not listed,
        // itemUrl stays null and getZipName receives null.
        if (itemUrl.isNullish()) {
            itemUrl = findRes(skillId)?.decodeUrl
        }
        return StorageManager.defaultStorage.getString(SP_KEY_SKILL_RES_URL_MD5 + skillId) != SkillResources
            .getZipName(itemUrl)
    }

    /**
     * Refreshes the list and then queues downloads for every entry of the first resource group.
     * When storage is insufficient it returns without making any request.
     */
    override fun cancel() {
        if (!StorageChecker.isStorageSufficient()) {
            SkillDebugLog.logDebug("downloadSkillResList storage not enough, return")
            return
        }
        SkillDebugLog.logDebug("downloadSkillResList start..")
        requestSkillResList { success, res ->
            if (success) {
                // Decoding, caching and persisting happen before downloadList, so findRes and
                // needDownload already see the new urls when tasks are built.
                runInBackground {
                    val resList = res?.resource_array?.firstOrNull()?.resources
                    decodeUrls(resList)
                    cachedResponse = res
                    StorageManager.defaultStorage.putString(
                        SP_KEY_SKILL_RES,
                        JsonUtils.toJson(res)
                    )

                    val resList2 = res?.resource_array?.firstOrNull()?.resources
                    // Uses default priority 0 and no forcing, so entries whose marker already
                    // matches their url are skipped.
                    downloadList(resList2, 10)
                }
            } else {
                SkillDebugLog.logDebug("downloadSkillResList failed")
            }
        }
    }

    /**
     * On success, cb gets the response on the main thread after the cache and storage write have
     * finished. On failure nothing is stored and cb is not invoked.
     */
    override fun fetchResources(cb: ((SkillResResponse?) -> Unit)?) {
        requestSkillResList { success, res ->
            if (success) {
                val resList = res?.resource_array?.firstOrNull()?.resources
                runInBackground {
                    decodeUrls(resList)
                    cachedResponse = res
                    StorageManager.defaultStorage.putString(
                        SP_KEY_SKILL_RES,
                        JsonUtils.toJson(res)
                    )
                    ThreadUtils.runOnMainDelayed {
                        cb?.invoke(res)
                    }
                }
            }
        }
    }

    /**
     * Downloads a single skill at priority 1, optionally forced. cb fires only for the result
     * whose id equals skillId.
     */
    override fun updateResource(
        skillId: String?,
        forceDownload: Boolean,
        newUrl: String?,
        cb: ((Boolean) -> Unit)?
    ) {
        // Insufficient storage returns here without invoking cb.
        if (!StorageChecker.isStorageSufficient()) {
            SkillDebugLog.logDebug("downSingleSkillRes start..")
            return
        }

        var res = findRes(skillId)
        if (res != null) {
            // This changes the cached entry object itself, so later findRes and needDownload calls
            // see newUrl; the stored JSON keeps the old url.
            if (!newUrl.isNullOrEmpty()) {
                res.decodeUrl = newUrl
            }
        } else {
            // A skill absent from the list gets a temporary entry. With a null or non-https
            // newUrl, downloadList filters it out.
            res = SkillRes().apply {
                this.id = skillId
                this.decodeUrl = newUrl
            }
        }
        SkillDebugLog.logDebug("downSingleSkillRes  forceDownload:$forceDownload start..  [SkillId:${res.id}] ${res.decodeUrl}")
        // downloadList reports an empty task list as (null, false), which matches only a null
        // skillId. Example: skillId "12", already up to date, forceDownload false: no task is
        // built and cb is not called.
        downloadList(listOf(res), 10, forceDownload, 1) { id, success ->
            if (id == skillId) cb?.invoke(success)
        }
    }

    /**
     * Parses the stored JSON lazily, only while the cache is null. A parse error is printed and
     * leaves the cache null, so each later call parses again.
     */
    private fun getSkillResUrl(): SkillResResponse? {
        if (cachedResponse == null) {
            val json = StorageManager.defaultStorage.getString(SP_KEY_SKILL_RES, "")
            if (!json.isNullish()) {
                try {
                    val type = object : TypeToken<SkillResResponse?>() {}.type
                    cachedResponse = GsonFactory.getSingletonGson().fromJson(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return cachedResponse
    }

    /**
     * Searches only the first resource group; returns null when the list, the group or the id is
     * missing.
     */
    private fun findRes(skillId: String?): SkillRes? {
        return getSkillResUrl()?.resource_array?.firstOrNull()?.resources?.firstOrNull {
            it.id == skillId
        }
    }

    /**
     * Calls loadResourceInfo with argument 2. Error and failure both collapse to (false, null), so
     * callers cannot tell them apart.
     */
    private fun requestSkillResList(cb: (Boolean, SkillResResponse?) -> Unit) {
        NetworkManager.createService(SkillResourceApi::class.java).loadResourceInfo(
            2
        ).enqueueResponse(false) {
            onSuccess { _, response ->
                cb(true, response)
            }
            onError { _, throwable ->
                cb(false, null)
            }
            onFailure { _, result ->
                cb(false, null)
            }
        }
    }


    companion object {
        /**
         * Key for the whole list stored as JSON.
         */
        private const val SP_KEY_SKILL_RES = "skill_res_url"
        /**
         * Prefix joined directly with the skill id, e.g. "skill_res_url_md5" + "12". The value is
         * getZipName of the last successfully unzipped url, or empty after an error.
         */
        private const val SP_KEY_SKILL_RES_URL_MD5 = "skill_res_url_md5"
    }

    private fun getExecutor(): Executor? {
        return executor
    }

    /**
     * Wraps the arguments in a SkillResEvent for the AnalyticsApi plugin and does nothing when no
     * plugin is found. In this class, scene is "download", "delete" or "unzip".
     */
    private fun trackEvent(
        success: Boolean,
        scene: String,
        skillId: String,
        failReason: String? = "",
        url: String? = null,
        zipList: String? = null
    ) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let {
            it.handleEvent(
                SkillResEvent(
                    skillId,
                    scene,
                    success,
                    failReason,
                    url,
                    zipList
                )
            )
        }
    }

    /**
     * task.tag holds the skill id, so this clears that skill's marker; a null task writes under
     * the key ending in "null".
     */
    private fun reportDownloadError(task: DownloadTask?, msg: String?) {
        // 标记md5为空，代表没有进行下载，则下次还会再次下载、解压
        StorageManager.defaultStorage.putString(
            SP_KEY_SKILL_RES_URL_MD5 + task?.tag.toString(),
            ""
        )

        Analytics.getInstance().track("/skill/download/skill_res/error") {
            put("skill_id", task?.tag.toString())
            put("url", task?.url.toString())
            put("status", "")
            put("msg", "download error msg=$msg")
        }
    }

    /**
     * Storing the zip name makes needDownload return false for this url until it changes. Only
     * unzipResource calls this, after a non-empty extraction.
     */
    private fun markDownloadSuccess(task: DownloadTask?) {
        StorageManager.defaultStorage.putString(
            SP_KEY_SKILL_RES_URL_MD5 + task?.tag.toString(),
            SkillResources.getZipName(task?.url)
        )

        Analytics.getInstance().track("/skill/download/skill_res/success") {
            put("skill_id", task?.tag.toString())
        }
    }

    /**
     * Fills decodeUrl in place from url using member mode. downloadList and findRes read
     * decodeUrl, so this must run before a fresh list is used.
     */
    private fun decodeUrls(resList: List<SkillRes>?) {
        resList?.forEach {
            it.decodeUrl =
                CipherKeys.decode(it.url, CipherKeys.CodecMode.MEMBER)
            SkillDebugLog.logDebug("decodeResUrl:" + it.decodeUrl)
        }
    }


    /**
     * Deletes the effect video, SVGA and buff video files for the numeric skill id and returns
     * their paths. A null or non-numeric id, or "-1", returns null and deletes nothing.
     */
    private fun getOldResPaths(skillIdStr: String?): List<String>? {
        val skillId = skillIdStr?.let {
            runCatching { it.toInt() }.getOrNull()
        } ?: -1

        if (skillId == -1) return null

        val paths = mutableListOf<String>()
        val manager = SkillResources

        val videoPath = manager.skillEffectVideoPath(skillId)
        // A path is added whenever it is non-empty, so a non-empty result does not prove that a
        // file existed.
        if (videoPath != null && !videoPath.isNullish()) {
            FileUtils2.deleteFile(videoPath)
            paths.add(videoPath)
        }
        val svgaPath = manager.skillEffectSvgaPath(skillId)
        if (svgaPath != null && !svgaPath.isNullish()) {
            FileUtils2.deleteFile(svgaPath)
            paths.add(svgaPath)
        }
        val buffPath = manager.skillBuffVideoPath(skillId)
        if (buffPath != null && !buffPath.isNullish()) {
            FileUtils2.deleteFile(buffPath)
            paths.add(buffPath)
        }
        return paths
    }

    /**
     * Builds one OkDownload task per https ".zip" entry that needs downloading, or per such entry
     * when forced, and enqueues them all under one listener. cb gets (skillId, success) per task,
     * or a single (null, false) when no task was built.
     */
    private fun downloadList(
        resList: List<SkillRes?>?, retryCounts: Int,
        forceDownload: Boolean = false,
        priority: Int = 0,
        cb: ((id:String?, success:Boolean) -> Unit)? = null
    ) {
        val parent = skillResDir()
        val parentFile = File(parent)
        // Created up front because every task writes its file into this directory.
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }

        // 构造task
        val httpsResList = resList?.filter { skillRes -> skillRes?.decodeUrl?.startsWith("https://") == true && skillRes?.decodeUrl?.endsWith(".zip") == true }
        val tasks = httpsResList?.let {
            it.map { skillRes ->
                if (!needDownload(skillRes?.id) && !forceDownload) {
                    return@map null
                }
                val tempUrl = skillRes?.decodeUrl ?: ""
                DownloadTask.Builder(tempUrl, parentFile)
                    .setPriority(priority)
                    .build().apply {
                        // The tag carries the skill id; the listener, the storage keys and the
                        // callbacks read it back via task.tag.toString().
                        tag = skillRes?.id
                    }
            }?.filterNotNull()?.toList();
        }
        // 任务队列是否为空
        if (tasks?.isNotEmpty() != true) {
            // This callback runs on the calling thread, not on the worker.
            cb?.invoke(null, false)
            return
        }

        //如果task不为空，发起请求
        DownloadTask.enqueue(tasks.toTypedArray(), object : DownloadListener {
            override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
                SkillDebugLog.logDebug("start downloadRes:[SkillId:${task.tag}]${task.url}")
            }
            // Work moves to the single worker, so the unzips of several tasks run one at a time.
            // Only COMPLETED and ERROR are handled; any other end cause gives no callback and
            // leaves the marker unchanged.
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                runInBackground {

                    // 资源zip下载完成
                    if (cause.name == EndCause.COMPLETED.name) {
                        // The zip is expected directly in skillResDir, the same parent that was
                        // passed to the builder.
                        var fileName = task.filename
                        val zipPath = skillResDir() + File.separator + fileName
                        if (!File(zipPath).exists()) {
                            reportDownloadError(task, realCause?.message)
                            cb?.invoke(task.tag.toString(), false)
                            trackEvent(
                                false,
                                "download",
                                task.tag.toString(),
                                realCause?.message,
                                task.url
                            )

                            SkillDebugLog.logDebug("download failed, end ${EndCause.COMPLETED.name}, not found, $zipPath")
                            return@runInBackground
                        }
                        // Order matters: old files are deleted before extraction so the new files
                        // land in cleared paths, and the zip is removed only after unzipResource
                        // has read it.
                        trackEvent(true, "download", task.tag.toString(), "", task.url)
                        try {
                            // 删除旧技能文件
                            getOldResPaths(task.tag.toString())?.let { deleteList ->
                                if (deleteList.isNotEmpty()) {
                                    trackEvent(
                                        true,
                                        "delete",
                                        task.tag.toString(),
                                        "delete old res ", task.url, deleteList.toString()
                                    )
                                    SkillDebugLog.logDebug("download success, start delete old res:")
                                    deleteList.forEach {
                                        SkillDebugLog.logDebug("\tdeleted file:$it")
                                    }
                                }
                            }
                            SkillDebugLog.logDebug("download success:[SkillId:${task.tag}], start unZip:$zipPath")

                            //解压zip文件
                            unzipResource(zipPath, task) { skillId, success ->
                                //执行回调
                                ThreadUtils.runOnMainDelayed {
                                    cb?.invoke(skillId, success)
                                }
                            }
                            //删除zip文件
                            FileUtils2.deleteFile(zipPath)
                        } catch (e: Throwable) {
                            SkillDebugLog.logDebug("download success, but has throwable,\n ${Log.getStackTraceString(e)}")
                            reportDownloadError(task, e.message)
                            trackEvent(false, "unzip", task.tag.toString(), e.message, task.url)
                            cb?.invoke(task.tag.toString(), false)
                        }
                    }

                    // A download error calls cb on the worker thread, then clears the marker so a
                    // later call retries.
                    if (cause.name == EndCause.ERROR.name) {
                        cb?.invoke(task.tag.toString(), false)
                        reportDownloadError(task, "download error msg=${realCause?.message}")
                        trackEvent(
                            false,
                            "download",
                            task.tag.toString(),
                            realCause?.message,
                            task.url
                        )
                        SkillDebugLog.logDebug("download failed, end ${EndCause.COMPLETED.name}, msg=${realCause?.message}")
                    }
                }
            }

            // The remaining listener callbacks are left empty; only downloadFromBeginning, which
            // logs, and taskEnd do work.
            override fun taskStart(task: DownloadTask) {
            }

            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
            }

            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            }

            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: Map<String, List<String>>
            ) {
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: Map<String, List<String>>
            ) {
            }

            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: Map<String, List<String>>
            ) {
            }

        })
    }

    /**
     * Extracts into skillResDir. The pair holds the extracted entry names and an error message. A
     * null or empty name list counts as failure: the marker is cleared and cb gets false.
     * Otherwise the marker is set before cb(true), and the entries are then logged, skipping
     * "__MACOSX/." metadata.
     */
    private fun unzipResource(path: String, task: DownloadTask?, cb: ((skillId:String?, success:Boolean) -> Unit)?) {
        val file = FileInputStream(path)
        val unzipResult = ZipExtractor.extractZip(file, skillResDir())
        if (unzipResult.first.isNullOrEmpty()) {
            trackEvent(false, "unzip", task?.tag.toString(), unzipResult.second, task?.url)
            reportDownloadError(task, "unzip error msg=${unzipResult.second}")
            cb?.invoke(task?.tag.toString(), false)
            return
        }
        markDownloadSuccess(task)
        trackEvent(true, "unzip", task?.tag.toString(), "", task?.url, unzipResult.first.toString())
        cb?.invoke(task?.tag.toString(), true)
        unzipResult.first?.forEach {
            if (it.startsWith("__MACOSX/.")) {
                return@forEach
            }
            SkillDebugLog.logDebug("\tunzip file ->: $it")
        }
    }

    /**
     * Shared target for both downloads and extraction: the app's internal files directory plus
     * "skill_res".
     */
    private fun skillResDir(): String = AppState.getContext().filesDir?.absolutePath + File.separator + "skill_res"

}
