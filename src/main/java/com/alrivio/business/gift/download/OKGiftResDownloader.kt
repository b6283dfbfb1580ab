/*
 * Downloads gift effect archives with OkDownload into "svga_res" under the app files directory,
 * unzips them there, and records each gift's zip name in fallback storage under "gift_res_id" plus
 * the id, so later checks can tell whether a resource changed. Public entry points validate the
 * id, resolve a GiftResCompatDownloadBean from the argument, the cached resource list or a
 * repository fetch, and pass it to downloadSingleReal, then downloadResList, prepareTasks and
 * startDownloadTasks. Finished tasks are handled in the listener's taskEnd on a private pool,
 * which checks the file, unzips it, marks success and calls back. The resource list is shared
 * between cachedResponse and the "gift_res_url" storage entry, and the constructor must run first
 * because it installs the OkDownload singleton.
 */
package com.alrivio.business.gift.download

import android.os.SystemClock
import android.util.Log
import app.log2.Logger
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnCache
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.google.gson.reflect.TypeToken
import com.cydanix.StorageChecker
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.business.gift.common.bean.GiftResCompatDownloadBean
import com.alrivio.business.gift.common.bean.GiftResResponse
import app.common2.AppState
import com.liulishuo.okdownload.core.connection.DownloadConnection
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import app.dns.HttpDnsResolver
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import gift.download.GiftResCompatChecker
import app.gift8.GiftResourceUtil
import app.gift8.ZipFileWriter
import app.gift6.GiftConstants
import app.gift.resource.GiftResDownloader
import app.gift7.GiftSource
import app.gift.tracking2.GiftApmTracker
import log.interceptor.HttpLogInterceptor
import app.log2.LogFacade
import app.memory.MemoryOptimizer
import app.network.NetworkManager
import okhttp3.OkHttpClient
import service.ServiceLocator
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.queue.ThreadUtils
import app.util5.FileUtils2
import app.util5.JsonUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 礼物资源下载器
 */
class OKGiftResDownloader constructor(private val repository: GiftSource?) : GiftResDownloader {

    private val logTag = "OKGiftResDownloader"

    /**
     * Created lazily on first use. Its three worker threads run taskEnd post-processing (file
     * checks, unzip) and list-fetch handling, so results for different gifts can be processed at
     * the same time.
     */
    private val threadPool: Executor? by lazy {
        Executors.newFixedThreadPool(3)
    }

    /**
     * Connection factory handed to the OkDownload builder in init; OkDownload opens its
     * connections through it.
     */
    private val downloadBuilder: DownloadConnection.Factory by lazy {
        DownloadUrlConnection.Factory()
    }

    /**
     * Built by buildHttpClient the first time it is read; init reads it once so construction
     * happens during setup rather than on first download.
     */
    private val httpClient: OkHttpClient by lazy {
        buildHttpClient()
    }

    /**
     * Maps a task tag (the gift id) to SystemClock.elapsedRealtime() at taskStart;
     * markDownloadSuccess reads it to compute the download cost. A repeated taskStart for the same
     * id overwrites the earlier time.
     */
    private var taskStartTimes: ConcurrentHashMap<String, Long>

    /**
     * In-memory copy of the server resource list. It is filled by the init fetch or by
     * cancelAllDownloads, or parsed lazily from "gift_res_url" in getGiftResUrl. findGiftResBean
     * reads every lookup from it.
     */
    private var cachedResponse: GiftResResponse? = null

    init {
        // 提前创建下载用的OkHttpClient
        httpClient

        // Every OkDownload task in the process uses this configuration once it is installed as the
        // singleton below, so it must be complete before build() is called.
        val builder = OkDownload.Builder(AppState.context)
            .connectionFactory(downloadBuilder)
            .downloadDispatcher(DownloadDispatcher())

        // 低内存设备：配置缓存
        if (isDownloading()) {
            // isDownloading reports MemoryOptimizer.isLowMemoryDevice(). On such devices
            // breakpoint info is kept in an in-memory store, so resume data is lost when the
            // process ends.
            val cacheFactory = BreakpointStoreOnCache()
            builder.downloadStore(cacheFactory)
        }

        // 构建并初始化
        try {
            // The exception is swallowed, so constructing a second instance, or constructing one
            // after OkDownload has already been initialised, leaves the existing singleton in
            // place instead of crashing.
            OkDownload.setSingletonInstance(builder.build())
        } catch (e: Throwable) {
        }

        // 低内存设备：配置线程池
        try {
            // On low-memory devices parallel downloads are capped at 3.
            if (isDownloading()) {
                // setMaxParallelRunningCount is static on DownloadDispatcher, so the cap applies
                // to every OkDownload task in the process, not only gift downloads.
                setThreadCount(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned here rather than at declaration. Init blocks and initializers run in order, and
        // the listener only reads this map after enqueue, which happens after construction.
        taskStartTimes = ConcurrentHashMap()

        // The fetch runs only when no list JSON is stored. Any stored list, even an old one,
        // suppresses it; cancelAllDownloads is what refreshes it later.
        if (StorageManager.defaultStorage.getStringOrDefault("gift_res_url", "").isNullish()) {
            repository?.fetchGiftRes({ success, data ->
                if (success) {
                    // On failure nothing is cached or stored, so the next construction tries the
                    // fetch again.
                    cachedResponse = data
                    StorageManager.defaultStorage.putString(
                        "gift_res_url",
                        JsonUtils.toJson(data)
                    )
                }
            })
        }
    }

    // 在线程池中执行任务
    private fun runOnThreadPool(task: () -> Unit) {
        // Used from taskEnd and from the list-fetch callback, so their work runs off the thread
        // that delivered the callback.
        threadPool?.execute(task)
    }

    /**
     * Returns the in-memory list when present. Otherwise it parses the stored JSON once and keeps
     * the result. An empty stored value, or JSON that fails to parse, returns null and leaves the
     * cache empty, so the next call tries again.
     */
    private fun getGiftResUrl(): GiftResResponse? {
        if (null == cachedResponse) {
            val giftResUrl =
                StorageManager.defaultStorage.getStringOrDefault("gift_res_url", "")
            if (!giftResUrl.isNullish()) {
                try {
                    val type = object : TypeToken<GiftResResponse?>() {}.type
                    cachedResponse = GsonFactory.getSingletonGson()
                        .fromJson<GiftResResponse>(giftResUrl, type)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
        return cachedResponse
    }

    /**
     * The same directory is the OkDownload parent folder in prepareTasks, the unzip target, and
     * the base for the finished file path in taskEnd, so all three must agree.
     */
    private fun getDownloadDir(): String {
        val context1 = AppState.context
        var path: String? = null
        if (context1 != null) {
            val filesDir = context1.filesDir
            if (filesDir != null) {
                path = filesDir.absolutePath
            }
        }
        val downloadDir = path + File.separator + "svga_res"
        return downloadDir
    }

    private fun prepareTasks(
        filteredList: List<GiftResCompatDownloadBean>,
        forceDownload: Boolean,
        priority: Int,
        onComplete: (tasks: List<DownloadTask>) -> Unit,
    ) {
        // Runs off the caller's thread because canDownload reads storage and may look up the
        // cached list. onComplete is invoked on this background thread, with an empty list if
        // nothing qualifies.
        ThreadUtils.executeAsync {
            val parentFile = File(getDownloadDir())
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            // Beans with no downloadable URL are dropped even when forceDownload is true.
            val needList = filteredList
                .filter { bean -> GiftResCompatChecker.hasDownloadableUrl(bean) }

            // canDownload is evaluated before forceDownload is checked, so its fixH265Url side
            // effect runs for every bean. Example: three beans, one with no URL and one unchanged,
            // with forceDownload false, yields one task.
            val taskList = needList.mapNotNull { bean ->
                if (canDownload(bean) || forceDownload) {
                    val downUrl = GiftResCompatChecker.pickDownloadUrl(bean).orEmpty()
                    DownloadTask.Builder(downUrl, parentFile)
                        .setPriority(priority)
                        .build()
                        .apply {
                            // The gift id as tag is how the listener maps a task back to its gift.
                            // It is used for callbacks, start times and the "gift_res_id" storage
                            // key.
                            setTag(bean.id)
                        }
                } else {
                    null
                }
            }

            onComplete.invoke(taskList)
        }
    }

    /**
     * A nullish id does not throw. The stack trace of a fresh exception is logged so the caller
     * can be found, and false tells each public entry point to answer false at once.
     */
    private fun isValidGiftId(gift_id: String?): Boolean {
        if (gift_id.isNullish()) {
            val ex = Exception("传入了无效礼物id")
            val stackTrace = Log.getStackTraceString(ex)
            logDebug(logTag, "checkGiftId:: gift_id=$gift_id,stackTrace=$stackTrace")
            return false
        }
        return true
    }

    /**
     * 下载使用的Okhttp Client
     */
    private fun buildHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            // 连接超时设为60秒，写入和读取超时设为120秒
            .connectTimeout((60).toLong(), TimeUnit.SECONDS)
            .readTimeout((120).toLong(), TimeUnit.SECONDS)
            .writeTimeout((120).toLong(), TimeUnit.SECONDS)


        // 如果启用了DNS，则使用httpDns
        if (NetworkManager.config.dnsConfig.enabled) {
            // HttpDnsResolver is installed only when DNS is enabled and a context exists. With DNS
            // enabled but no context, the client falls back to OkHttp's default resolver.
            val context = NetworkManager.context
            if (context != null) {
                // 确保context不为null
                builder.dns(HttpDnsResolver(context))
            }
        }
        // The logging interceptor is added only when the HttpDns path is off, so the two options
        // never appear together on this client.
        if (!NetworkManager.config.dnsConfig.enabled && NetworkManager.config.isLogEnabled) {
            builder.addNetworkInterceptor(HttpLogInterceptor())
        }
        // The logs below read the timeouts back from the built client, so they show the values
        // actually in effect.
        val okHttpClient = builder.build()
        logDebug(logTag, "createDownloadOkHttpClient:: 自定义下载客户端配置完成")
        logDebug(
            logTag,
            "createDownloadOkHttpClient:: connectTimeout=" + okHttpClient.connectTimeoutMillis() + "ms"
        )
        logDebug(
            logTag,
            "createDownloadOkHttpClient:: readTimeout=" + okHttpClient.readTimeoutMillis() + "ms"
        )
        logDebug(
            logTag,
            "createDownloadOkHttpClient:: writeTimeout=" + okHttpClient.writeTimeoutMillis() + "ms"
        )
        logDebug(
            logTag,
            "createDownloadOkHttpClient:: dnsEnabled=" + NetworkManager.config.dnsConfig.enabled
        )
        return okHttpClient
    }

    /**
     * Entry shared by both single-gift paths. It refuses early when storage is short, clearing the
     * stored zip name through onDownloadFailed so the gift counts as changed next time, then hands
     * one bean to downloadResList.
     */
    private fun downloadSingleReal(
        downloadBean: GiftResCompatDownloadBean,
        forceDownload: Boolean,
        cb: ((success: Boolean) -> Unit)?,
    ) {
        logDebug(
            logTag,
            "downSingleGiftResReal:: downloadBean=$downloadBean, forceDownload=$forceDownload"
        )
        if (!StorageChecker.isStorageSufficient()) {
            onDownloadFailed(downloadBean.id, "", "storage not enough, not download gift res")
            logDebug(logTag, "downSingleGiftResReal::storage not enough, not download gift res")
            cb?.invoke(false)
            return
        }
        // The filter on giftId matters because downloadResList reports an empty list, or a list
        // with no tasks left, as (null, false). That report is passed on to cb as well. It happens
        // when canDownload says no change and forceDownload is false. Priority 1 ranks above the
        // list download's default of 0, and the final true cancels any queued copy of the same
        // task before it is re-enqueued.
        downloadResList(listOf(downloadBean), 10, forceDownload, 1, true) { giftId, success ->
            if (giftId == downloadBean.id || giftId == null) {
                // cb can run on different threads: on the background thread when no task is
                // created, on a pool thread for download errors, and on the main thread for unzip
                // results.
                cb?.invoke(success)
            }
        }
    }

    /**
     * The list path relies on the defaults: priority 0, no forced download and no cancel before
     * enqueue. retryCount appears only in the log line below.
     */
    private fun downloadResList(
        list: List<GiftResCompatDownloadBean>?,
        retryCount: Int,
        forceDownload: Boolean = false,
        priority: Int = 0,
        downSingleGiftRes: Boolean = false,
        downloadCallback: ((paramGiftId: String?, success: Boolean) -> Unit)? = null,
    ) {
        GiftConstants.featureLogger.info(
            logTag,
            "downloadRes:: list_size= ${list?.size}, retryCount=$retryCount, forceDownload=$forceDownload"
        )
        // Null or empty input reports (null, false) synchronously on the caller's thread, before
        // any background work starts.
        if (list.isNullOrEmpty()) {
            GiftConstants.featureLogger.info(logTag, "downloadRes:: list is empty")
            downloadCallback?.invoke(null, false)
            return
        }
        // The task list is built on a background thread, and the enqueue happens in that
        // completion callback.
        prepareTasks(list, forceDownload, priority) { taskList ->
            startDownloadTasks(taskList, downSingleGiftRes, downloadCallback)
        }
    }

    private fun startDownloadTasks(
        taskList: List<DownloadTask>, downSingleGiftRes: Boolean,
        downloadCallback: ((paramGiftId: String?, success: Boolean) -> Unit)?,
    ) {
        // After filtering this is the same (null, false) report as for an empty input, but it is
        // delivered on the prepareTasks background thread.
        if (taskList.isEmpty()) {
            GiftConstants.featureLogger.info(logTag, "downloadRes:: task is null after need check")
            downloadCallback?.invoke(null, false)
            return
        }
        GiftConstants.featureLogger.info(logTag, "downloadRes:: tasks_size=" + taskList.size)
        if (downSingleGiftRes) {
            DownloadTask.cancel(taskList.toTypedArray())
        }
        // One listener serves every task in the array. Per-task state is keyed by task.tag, so
        // tags must be unique within a batch for start times and callbacks to line up.
        DownloadTask.enqueue(
            taskList.toTypedArray(),
            object : DownloadListener {
                override fun taskStart(task: DownloadTask) {
                    LogFacade.error(logTag, "taskStart::" + task.tag)
                    task.tag?.let {
                        // Tags are set from bean.id, so toString() gives the same key that
                        // markDownloadSuccess looks up with a String cast.
                        taskStartTimes.put(it.toString(), SystemClock.elapsedRealtime())
                    }
                }

                // This callback and the other fetch and connect callbacks only log; only taskStart
                // and taskEnd change state or reach downloadCallback.
                override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    LogFacade.error(logTag, "fetchEnd::" + task.tag)
                }

                override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                    LogFacade.error(logTag, "fetchStart::" + task.tag)
                }

                override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                    LogFacade.error(logTag, "fetchProgress::" + task.tag)
                }

                override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                    LogFacade.error(logTag, "downloadFromBreakpoint::" + task.tag)
                }

                override fun connectTrialEnd(
                    task: DownloadTask,
                    responseCode: Int,
                    responseHeaderFields: Map<String, MutableList<String>>,
                ) {
                    LogFacade.error(logTag, "connectTrialEnd::" + task.tag)
                }

                override fun connectStart(
                    task: DownloadTask,
                    blockIndex: Int,
                    requestHeaderFields: Map<String, MutableList<String>>,
                ) {
                    LogFacade.error(logTag, "connectStart::" + task.tag)
                }

                override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    realCause: Exception?,
                ) {
                    LogFacade.error(
                        logTag,
                        "taskEnd::" + task.tag + ",endCase:" + cause.name + ",realCause:" + realCause?.message
                    )
                    // Completion handling reads files and unzips, so it runs on the pool instead
                    // of the thread that delivers OkDownload callbacks.
                    runOnThreadPool {
                        // Comparing enum names matches comparing the constants. Causes other than
                        // COMPLETED and ERROR, such as CANCELED when a single download cancels an
                        // earlier copy, report nothing and do not invoke downloadCallback.
                        if (cause.name == EndCause.COMPLETED.name) {
                            GiftConstants.featureLogger.info(
                                logTag,
                                "downloadRes:: completed task=" + task.url
                            )
                            // Rebuilds the location OkDownload wrote to from the same download
                            // directory and the task's resolved filename.
                            val filePath = getDownloadDir() + File.separator + task.filename
                            // A COMPLETED cause with no file on disk is treated as a failure. The
                            // stored zip name is cleared so canDownload will report a change next
                            // time.
                            if (!File(filePath).exists()) {
                                GiftConstants.featureLogger.error(
                                    logTag,
                                    "downloadRes:: completed:: download error code = " + task.tag + ",msg=" + realCause?.message + " url=" + task.url
                                )
                                onDownloadFailed(
                                    task.tag as? String,
                                    task.url,
                                    realCause?.message
                                )
                                // This failure callback runs directly on the pool thread, unlike
                                // unzip results, which are posted to the main thread.
                                downloadCallback?.invoke(task.tag.toString(), false)

                                reportResult(
                                    false, "download",
                                    task.tag.toString(), realCause?.message,
                                    task.url,
                                    null
                                )
                            } else {
                                reportResult(
                                    true, "download",
                                    task.tag.toString(), "",
                                    task.url,
                                    null
                                )
                                try {
                                    // Existing resources for this gift are looked up only to build
                                    // the "delete" report; they are not removed here.
                                    var gifts =
                                        GiftResourceUtil.getGiftResources(task.tag.toString())
                                    if (!gifts.isNullOrEmpty()) {
                                        reportResult(
                                            true,
                                            "delete",
                                            task.tag.toString(),
                                            "",
                                            task.url,
                                            gifts.toString()
                                        )
                                    }

                                    // unzipDownloadedRes calls back synchronously, and each result
                                    // is re-posted to the main thread through runOnMainDelayed.
                                    unzipDownloadedRes(
                                        filePath,
                                        task,
                                        { giftId, success ->
                                            // 解压结果切回主线程回调
                                            ThreadUtils.runOnMainDelayed {
                                                downloadCallback?.invoke(giftId, success)
                                            }
                                        }
                                    )
                                    // The zip is deleted after extraction whether unzip succeeded
                                    // or failed. If extraction throws, this line is skipped and
                                    // the catch only logs, so downloadCallback is not invoked for
                                    // that task.
                                    FileUtils2.deleteFile(filePath)
                                } catch (e: Throwable) {
                                    GiftConstants.featureLogger.error(
                                        logTag,
                                        "downloadRes:: completed start unzip task failed" + Log.getStackTraceString(
                                            e
                                        )
                                    )
                                }
                            }
                        }
                        // On error the callback fires first, then the stored zip name is cleared
                        // and the error is tracked.
                        if (cause.name == EndCause.ERROR.name) {
                            GiftConstants.featureLogger.error(
                                logTag,
                                "downloadRes::  error msg=" + realCause?.message
                            )
                            downloadCallback?.invoke(task.tag.toString(), false)
                            onDownloadFailed(
                                task.tag as? String,
                                task.url,
                                "download error msg=" + realCause?.message
                            )
                            reportResult(
                                false, "download",
                                task.tag.toString(), realCause?.message,
                                task.url,
                                null
                            )
                        }
                    }
                }

                override fun connectEnd(
                    task: DownloadTask,
                    blockIndex: Int,
                    responseCode: Int,
                    responseHeaderFields: Map<String, MutableList<String>>,
                ) {
                    LogFacade.error(logTag, "connectEnd::" + task.tag)
                }

                override fun connectTrialStart(
                    task: DownloadTask,
                    requestHeaderFields: Map<String, MutableList<String>>,
                ) {
                    LogFacade.error(logTag, "connectTrialStart::" + task.tag)
                }

                override fun downloadFromBeginning(
                    task: DownloadTask,
                    info: BreakpointInfo,
                    cause: ResumeFailedCause,
                ) {
                    LogFacade.error(logTag, "downloadFromBeginning::" + task.tag)
                }
            }
        )
    }

    /**
     * Mutates the caller's bean. A missing h265Url is filled from the cached list entry with the
     * same id. The log, with a stack trace, is written only when the cache actually had a value,
     * which records that the incoming bean lacked one.
     */
    private fun fixH265Url(downloadBean: GiftResCompatDownloadBean) {
        if (downloadBean.h265Url.isNullish()) {
            val beanFromServer: GiftResCompatDownloadBean? = findGiftResBean(downloadBean.id)
            downloadBean.h265Url = beanFromServer?.h265Url
            if (!downloadBean.h265Url.isNullish()) {
                Log.e(
                    "GiftRes",
                    "downloadBean=$downloadBean",
                    Exception("缺少h265Url，server可能忘了返回h265Url")
                )
            }
        }
    }

    /**
     * Takes the first cached entry whose id equals gift_id. A null gift_id can match an entry with
     * a null id, but that entry has no id to build from, so the result is still null.
     */
    private fun findGiftResBean(gift_id: String?): GiftResCompatDownloadBean? {
        // 从缓存的礼物资源列表中按id查找
        val resList = getGiftResUrl()
        var res = resList?.resUrlList?.find { it.id == gift_id }
        var beanFromServer: GiftResCompatDownloadBean? =
            res?.id?.let { id -> GiftResCompatDownloadBean(id, res.url, res.h265Url, res.compress_lower_url) }

        return beanFromServer
    }

    /**
     * 检查礼物资源是否需要更新
     */
    private fun checkLowerUrlUpdate(
        downloadBean: GiftResCompatDownloadBean,
        callback: (Boolean) -> Unit,
    ) {
        // 检查是否支持压缩
        GiftResCompatChecker.downloadIfSupported(downloadBean.lower_url) { isSupportCompress ->
            // 如果支持压缩，则获取压缩URL，否则获取h265URL
            val useUrl = if (isSupportCompress) {
                // The URL is chosen in this order: lower_url when downloadIfSupported reports
                // compression support, otherwise h265Url when isH265UrlUsable accepts it,
                // otherwise url. With no URL the answer is "needs update". Otherwise the answer is
                // true whenever the stored zip name for this id differs from getZipName of the
                // chosen URL.
                downloadBean.lower_url
            } else {
                if (!GiftResCompatChecker.isH265UrlUsable(downloadBean.h265Url)) {
                    downloadBean.url
                } else {
                    downloadBean.h265Url
                }
            }

            // 非空判断
            if (useUrl.isNullOrEmpty()) {
                // 如果URL为空，则更新检查结果为true
                callback.invoke(true)
                return@downloadIfSupported
            }

            // 获取URL的zip名称
            val zipName = GiftResourceUtil.getZipName(useUrl)
            // 获取本地存储的zip名称
            val localZipName =
                StorageManager.fallbackStorage.getString("gift_res_id" + downloadBean.id)
            // 判断是否有更新
            val needUpdate = localZipName != zipName
            // 更新检查结果
            callback.invoke(
                needUpdate,
            )
        }
    }

    /**
     * Uses pickDownloadUrl, the same choice prepareTasks downloads from, so the comparison matches
     * what would actually be fetched. No URL counts as changed. A stored name cleared by
     * onDownloadFailed differs from any non-empty zip name, so the gift is downloaded again.
     */
    private fun isResChanged(downloadBean: GiftResCompatDownloadBean): Boolean {
        val downUrl =
            GiftResCompatChecker.pickDownloadUrl(downloadBean) ?: return true
        val zipName =
            GiftResourceUtil.getZipName(downUrl)
        val localZipName =
            StorageManager.fallbackStorage.getString("gift_res_id" + downloadBean.id)
        return localZipName != zipName
    }

    /**
     * 检查礼物资源是否需要更新
     */
    private fun checkLowerUrlUpdateSecond(
        downloadBean: GiftResCompatDownloadBean,
        callback: (Boolean) -> Unit,
    ) {
        // 检查是否支持压缩
        GiftResCompatChecker.downloadIfSupported(downloadBean.lower_url) { isSupportCompress ->
            // 如果支持压缩，则获取压缩URL，否则获取h265URL
            val useUrl = if (isSupportCompress) {
                // Same URL choice and zip-name comparison as checkLowerUrlUpdate.
                // downGiftResByIdAsync calls it with a bean rebuilt from the cached list.
                downloadBean.lower_url
            } else {
                if (!GiftResCompatChecker.isH265UrlUsable(downloadBean.h265Url)) {
                    downloadBean.url
                } else {
                    downloadBean.h265Url
                }
            }

            // 非空判断
            if (useUrl.isNullOrEmpty()) {
                // 如果URL为空，则更新检查结果为true
                callback.invoke(true)
                return@downloadIfSupported
            }

            // 获取URL的zip名称
            val zipName = GiftResourceUtil.getZipName(useUrl)
            // 获取本地存储的zip名称
            val localZipName =
                StorageManager.fallbackStorage.getString("gift_res_id" + downloadBean.id)
            // 判断是否有更新
            val needUpdate = localZipName != zipName
            // 更新检查结果
            callback.invoke(
                needUpdate,
            )
        }
    }

    private fun reportResult(
        success: Boolean,
        scene: String,
        giftId: String,
        failReason: String? = "",
        url: String? = null,
        zipList: String? = null,
    ) {
    }

    /**
     * Clears the stored zip name rather than deleting the key, so each later change check sees a
     * mismatch and the gift becomes downloadable again. The failure is then sent to
     * GiftApmTracker.
     */
    private fun onDownloadFailed(
        giftId: String?,
        url: String?,
        msg: String?,
    ) {
        StorageManager.fallbackStorage.putString("gift_res_id" + giftId, "")

        GiftApmTracker.trackDownloadError(giftId, url, msg)
    }

    /**
     * Stores the zip name of the URL just downloaded. checkLowerUrlUpdate and isResChanged compare
     * against this name, so it is written only after a successful unzip.
     */
    private fun markDownloadSuccess(task: DownloadTask?) {
        StorageManager.fallbackStorage.putString(
            "gift_res_id" + task?.tag,
            GiftResourceUtil.getZipName(task?.url)
        )

        val startTime = taskStartTimes[task?.tag as? String]
        // -1 means no start time was recorded for this tag. Example: a start at 10000 and now
        // 12500 gives a cost of 2500 ms.
        var cost: Long = -1
        if (startTime != null) {
            cost = SystemClock.elapsedRealtime() - startTime
        }
        GiftConstants.featureLogger.info(
            logTag,
            "setDownloadSuccessStatus:: download success gift_id=" + task?.tag + ", downCost=" + cost + " ms"
        )
        GiftApmTracker.trackDownloadSuccess(task?.tag as? String, task?.url, cost)
    }

    /**
     * Static setter, so it affects every OkDownload dispatcher in the process.
     */
    private fun setThreadCount(count: Int) {
        DownloadDispatcher.setMaxParallelRunningCount(count)
    }

    /**
     * The Logger is looked up on each call; when ServiceLocator has none, the message is dropped
     * without error.
     */
    private fun logDebug(tag: String, paramString: String) {
        val logger = ServiceLocator.getService(Logger::class.java)
        logger?.info(tag, paramString)
    }

    /**
     * 解压下载完成的zip文件
     */
    @Throws(FileNotFoundException::class)
    private fun unzipDownloadedRes(
        filePath: String,
        task: DownloadTask?,
        downloadCallback: ((giftId: String?, success: Boolean) -> Unit)?,
    ) {
        // As the branches use it, the first element holds what was extracted and the second an
        // error message. Success requires a non-empty first element, so extracting nothing counts
        // as failure.
        val result = ZipFileWriter.extractZip(FileInputStream(filePath), getDownloadDir())
        if (!result.first.isNullOrEmpty()) {
            GiftConstants.featureLogger.info(
                logTag,
                "downloadRes:: unzip success url=" + task?.url
            )

            // Only this path records the zip name. A download that arrives but fails to unzip
            // stays marked as changed.
            markDownloadSuccess(task)
            reportResult(
                true, "unzip",
                task?.tag.toString(), "",
                task?.url,
                result.first.toString()
            )
            downloadCallback?.invoke(task?.tag.toString(), true)
        } else {
            GiftConstants.featureLogger.error(
                logTag,
                "downloadRes:: unzip error msg-=" + result.second + " url=" + task?.url
            )
            reportResult(
                false, "unzip",
                task?.tag.toString(), result.second,
                task?.url,
                null
            )
            // Clears the stored name before the callback, so a caller that retries at once sees
            // the gift as changed.
            onDownloadFailed(task?.tag as? String, task?.url, "unzip error msg=" + result.second)
            downloadCallback?.invoke(task?.tag.toString(), false)
        }
    }


    /**
     * 根据礼物id下载礼物资源
     * @param gift_id ,礼物id
     * @param forceDownload ,是否强制下载
     * @param cb ,回调返回是否下载成功
     */
    override fun downSingleGiftResById(
        gift_id: String?,
        forceDownload: Boolean,
        cb: ((success: Boolean) -> Unit)?,
    ) {
        // An invalid id answers false right away without touching the cache or the network.
        if (!isValidGiftId(gift_id)) {
            cb?.invoke(false)
            return
        }
        logDebug(
            logTag,
            "downSingleGiftResById:: gift_id=$gift_id,forceDownload=$forceDownload"
        )

        // Null when the cached list is missing or has no entry for this id. That forces the
        // repository path below whatever downloadCompat decides.
        val downloadBean = findGiftResBean(gift_id)
        GiftResCompatChecker.downloadCompat(downloadBean) { useNewUrl ->
            if (!useNewUrl || downloadBean == null) {
                // This path runs when the cached list has no entry for gift_id, or when
                // downloadCompat rejects the new URLs. If the fetch succeeds but the response is
                // null, it is treated as a failure.
                repository?.fetchGiftInfo(gift_id) { success, response, msg ->
                    logDebug(logTag, "downSingleGiftResById:: url is empty,getGiftInfo:: success=$success, response=$response")
                    // The bean is rebuilt from gift info, with special_effects_url in the plain
                    // url slot and the numeric id turned into a string.
                    if (success && response != null) {
                        response?.let { gift ->
                            downloadSingleReal(
                                GiftResCompatDownloadBean(
                                    gift.id.toString(),
                                    gift.special_effects_url,
                                    gift.h265Url,
                                    gift.compress_lower_url
                                ), forceDownload, cb
                            )
                        }
                    } else {
                        // Clears the stored zip name for this id, so a later check treats the gift
                        // as needing download.
                        onDownloadFailed(gift_id, "", "getGiftInfo error::$msg")
                        cb?.invoke(false)
                    }
                }
                return@downloadCompat
            }
            // The cached bean goes straight to download. It already carries the cache's h265Url,
            // so fixH265Url is not needed here.
            downloadSingleReal(downloadBean, forceDownload, cb)
        }
    }

    /**
     * 获取礼物资源下载路径
     *
     * @param giftId 礼物ID
     * @return 礼物资源下载路径，如果资源不存在则返回null
     */
    override fun getGiftResPath(giftId: String): String? {
        // Relative paths under the files directory, checked in order x1080, then h265, then plain
        // mp4. Example for id 7: "svga_res/gift_id_7_x1080.mp4" wins when present, and null means
        // none of the three exists.
        var path = "svga_res/gift_id_$giftId.mp4"
        val pathH265 = "svga_res/gift_id_${giftId}_h265.mp4"
        val pathZip1080p = "svga_res/gift_id_${giftId}_x1080.mp4"
        if (GiftResourceUtil.isFileExist(AppState.context, pathZip1080p)) {
            path = pathZip1080p
        } else if (GiftResourceUtil.isFileExist(AppState.context, pathH265)) {
            path = pathH265
        } else if (!GiftResourceUtil.isFileExist(AppState.context, path)) {
            return null
        }
        return path
    }

    /**
     * 根据礼物资源下载Bean下载礼物资源
     * @param downloadBean ,礼物资源下载Bean,注意，里面的gift_id不能为空
     * @param forceDownload ,是否强制下载
     * @param cb ,回调返回是否下载成功
     */
    override fun downSingleGiftRes(
        downloadBean: GiftResCompatDownloadBean,
        forceDownload: Boolean,
        cb: ((success: Boolean) -> Unit)?,
    ) {
        if (!isValidGiftId(downloadBean.id)) {
            cb?.invoke(false)
            return
        }
        // Mutates the caller's bean before the compat check, so downloadCompat sees any h265Url
        // taken from the cache.
        fixH265Url(downloadBean)

        GiftResCompatChecker.downloadCompat(downloadBean) { useNewUrl ->
            if (useNewUrl) {
                downloadSingleReal(downloadBean, forceDownload, cb)
            } else {
                // Falls back to the id path, which ignores this bean's URLs and uses the cached
                // entry or a fresh gift-info fetch instead.
                downSingleGiftResById(downloadBean.id, forceDownload, cb)
            }
        }
    }

    /**
     * 检查指定礼物资源是否已下载
     * @param giftId 礼物资源ID
     * @return 返回是否已下载
     */
    override fun isGiftResDownloaded(giftId: String?): Boolean {
        // A null giftId gives false. Otherwise the gift counts as downloaded when either the
        // legacy .svga file or the mp4 chosen by getGiftResPath resolves to a path; resPath may be
        // null when no mp4 exists.
        val result =
            giftId?.let {
                val fileName = "svga_res/gift_id_${giftId}.svga"
                val normalPath = GiftResourceUtil.getSvgaPath(AppState.context, fileName)
                val resPath = getGiftResPath(giftId)
                val zpPath = GiftResourceUtil.getSvgaPath(AppState.context, resPath)
                if (normalPath.isNullish() && zpPath.isNullish()) {
                    false
                } else {
                    true
                }
            } ?: false
        return result
    }

    /**
     * 根据设备内存状态判断
     * @return 是否为低内存设备
     */
    override fun isDownloading(): Boolean {
        // Returns the low-memory flag. init uses it to pick the in-memory breakpoint store and the
        // three-task cap.
        return MemoryOptimizer.isLowMemoryDevice()
    }

    /**
     * 根据礼物id检查礼物资源是否需要下载
     * @param giftId 礼物资源ID
     * @param callback 检查完成后的回调函数,参数为是否需要下载
     */
    override fun downGiftResByIdAsync(
        giftId: String,
        callback: (needDownloadRes: Boolean) -> Unit,
    ) {
        if (!isValidGiftId(giftId)) {
            callback.invoke(false)
            return
        }

        val beanFromServer = findGiftResBean(giftId)
        // With no cached entry there is nothing to compare against, so the answer is "needs
        // download".
        if (beanFromServer == null) {
            callback.invoke(true)
            return
        }
        checkLowerUrlUpdateSecond(beanFromServer) { needUpdate ->
            callback.invoke(needUpdate)
        }
    }

    /**
     * 拉取礼物资源列表并下载其中的资源
     */
    override fun cancelAllDownloads() {
        // Returns early with no fetch when storage is short. Otherwise it fetches the full
        // resource list, caches it, and queues a download for every entry.
        if (!StorageChecker.isStorageSufficient()) {
            GiftConstants.featureLogger.info(logTag, "storage not enough, not download gift res")
            return
        }
        GiftConstants.featureLogger.info(logTag, "downGiftResList:: ")
        repository?.fetchGiftRes { success, response ->
            if (success) {
                // The list is stored and converted on the pool, and the download is posted to the
                // main thread. downloadResList itself then moves task preparation off that thread.
                runOnThreadPool {
                    GiftConstants.featureLogger.info(
                        logTag,
                        "downGiftResList:: res list size=" + response?.resUrlList?.size
                    )
                    // Replaces the cached list in memory and in storage, so later findGiftResBean
                    // lookups see the new entries.
                    cachedResponse = response
                    StorageManager.defaultStorage.putString(
                        "gift_res_url",
                        JsonUtils.toJson(response)
                    )
                    // Entries with a null id are skipped. A null response yields a null list,
                    // which downloadResList logs as empty.
                    var downloadBeanList: List<GiftResCompatDownloadBean>? =
                        response?.resUrlList?.mapNotNull {
                            it.id?.let { id ->
                                GiftResCompatDownloadBean(
                                    id, it.url, it.h265Url, it
                                        .compress_lower_url
                                )
                            }
                        }

                    // No callback is passed, so results of this batch are seen only through stored
                    // zip names and tracking.
                    ThreadUtils.runOnMainDelayed {
                        downloadResList(downloadBeanList, 10)
                    }
                }
            } else {
                // On failure the previously cached list stays in use.
                GiftConstants.featureLogger.error(logTag, "downGiftResList:: error")
            }
        }
    }

    /**
     * 检查单个礼物资源是否需要下载
     * @param downloadBean 礼物资源下载Bean
     * @param callback 检查完成后的回调函数,参数为是否需要下载
     */
    override fun downGiftResAsync(
        downloadBean: GiftResCompatDownloadBean,
        callback: (needDownloadRes: Boolean) -> Unit,
    ) {
        if (!isValidGiftId(downloadBean.id)) {
            callback.invoke(false)
            return
        }
        // Fills a missing h265Url before downloadCompat decides, as in downSingleGiftRes.
        fixH265Url(downloadBean)

        GiftResCompatChecker.downloadCompat(downloadBean) { useNewUrl ->
            if (useNewUrl) {
                checkLowerUrlUpdate(downloadBean) { needUpdate ->
                    callback.invoke(needUpdate)
                }
            } else {
                // The answer then comes from the cached entry for this id, or is true when the
                // cache has none.
                downGiftResByIdAsync(downloadBean.id) { needUpdate ->
                    callback.invoke(needUpdate)
                }
            }
        }
    }

    /**
     * 在下载之前判断是否可以下载
     * 1. 资源文件不存在，需要下载
     * 2. 资源文件存在，但是版本不同，需要下载
     * @param downloadBean,礼物资源下载Bean,注意，里面的gift_id不能为空
     * @return 返回是否需要下载
     */
    override fun canDownload(downloadBean: GiftResCompatDownloadBean): Boolean {
        // prepareTasks calls this on a background thread for every bean. An invalid id means "do
        // not download".
        if (!isValidGiftId(downloadBean.id)) {
            return false
        }

        fixH265Url(downloadBean)

        // When the bean itself has a URL, the answer compares that URL's zip name with the stored
        // one.
        if (GiftResCompatChecker.hasDownloadableUrl(downloadBean)) {
            return isResChanged(downloadBean)
        }

        // 没有可下载的url时，从缓存的资源列表中查找
        val beanFromServer = findGiftResBean(downloadBean.id) ?: return true
        // Without a usable URL the cached bean decides. A gift missing from the cache returns true
        // from the line above, and prepareTasks still drops it when it has no URL.
        return isResChanged(beanFromServer)
    }
}
