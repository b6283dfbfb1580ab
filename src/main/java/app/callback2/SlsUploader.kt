/*
 * Turns APM monitoring records into log entries for the SLS log producer library, with one cached
 * LogProducerClient for each project and log store pair. Each upload method maps one record type's
 * fields to log content keys, gets a client from getOrCreateClient, and calls addLog once per
 * record. A client and its config are stored under the key project + "_" + logStore, so a later
 * call with the same pair reuses them. The shared latestToken is checked whenever a cached client
 * is reused. New credentials are copied into every cached config, both then and when the send
 * callback reports an unauthorized result. Event-like records pass a sampling check first, and the
 * Async variants run the synchronous methods on TaskScheduler.
 */
package app.callback2

import app.network2.OkHttpSender
import app.util.ProcessHelper
import aliyun.token.TokenManager
import com.alibaba.fastjson.JSON
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerHttpTool
import com.aliyun.sls.android.producer.LogProducerResult
import com.alrivio.apm.core.reporter.upload.token.TokenResult
import com.alrivio.apm.core.tools.base.utils.SerializeUtil
import com.alrivio.apm.core.tools.base.utils.TaskScheduler
import com.alrivio.apm.core.tools.dispatcher.collector.CollectManager
import com.alrivio.apm.core.tools.dispatcher.storage.constant.DataType
import com.alrivio.apm.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.alrivio.apm.core.tools.dispatcher.uploader.IUploader
import com.alrivio.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import com.alrivio.apm.core.tools.monitor.jobs.activity.render.RenderData
import com.alrivio.apm.core.tools.monitor.jobs.activity.startup2.StartupData2
import com.alrivio.apm.core.tools.monitor.jobs.block.BlockData
import com.alrivio.apm.core.tools.monitor.jobs.db.DBData
import com.alrivio.apm.core.tools.monitor.jobs.event.EventData
import com.alrivio.apm.core.tools.monitor.jobs.fps.FpsData
import com.alrivio.apm.core.tools.monitor.jobs.function.FunctionData
import com.alrivio.apm.core.tools.monitor.jobs.okhttp.OkHttpData
import com.alrivio.apm.core.tools.monitor.jobs.okhttp.OkHttpData2
import com.alrivio.apm.core.tools.monitor.jobs.okhttp.OkHttpData3
import com.alrivio.apm.core.tools.monitor.jobs.useraction.ActionData
import analytics.Analytics
import apm.ApmLoggerProvider
import util2.UuidUtil
import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements IUploader by writing each record as one SLS Log. Records are added to the producer's
 * buffer, and the producer sends them later, so no method here waits for a network result.
 */
class SlsUploader : IUploader {
    private val tag = SlsUploader::class.java.simpleName
    private val defaultProject = "alrivio-android"
    private val eventLogStore = "apm-android"
    private val defaultLogStore = "apm-android"
    private val startupLogStore = ""
    private val okHttpLogStore = ""
    private val blockLogStore = ""
    private val fpsLogStore = ""
    private val renderLogStore = ""
    private val inflateLogStore = ""
    private val functionLogStore = ""
    private val actionLogStore = ""
    private val dbLogStore = ""
    private val spareLogStore = ""

    /**
     * Cache of live clients keyed by project + "_" + logStore. It is read and filled only inside
     * the synchronized getOrCreateClient.
     */
    @Volatile
    private var clients: HashMap<String, LogProducerClient> = HashMap()
    /**
     * Config for each cached client under the same key. It is kept so updateTokens can reset
     * credentials on clients that already exist.
     */
    private var clientConfigs: HashMap<String, LogProducerConfig> = HashMap()
    /**
     * Last token obtained from TokenManager. It is set on client creation, on refresh when a
     * cached client is reused, and in the send callback after an unauthorized result.
     */
    private var latestToken: TokenResult? = null

    /**
     * Sets the topic, then adds one tag per key of the collected device data. A non-blank
     * commonData value replaces the collected one. A key present in commonData with a null or
     * blank value gets no tag at all. Keys found only in commonData are never added. Example:
     * collected {os, ver}, commonData {ver="2", extra="x"} gives tags os=collected value, ver=2,
     * plus type; extra is dropped.
     */
    private fun addCommonData(config: LogProducerConfig, type: String, topic: String, commonData: Map<String, String>): LogProducerConfig {
        config.setTopic(topic)
        try {
            val collectData = getCollectData()
            val iterator = collectData.keys()
            for (key in iterator) {
                if (commonData.containsKey(key)) {
                    val value = commonData.get(key)
                    if (null != value && !value.isBlank()) {
                        ApmLoggerProvider.getLogger().v(
                            tag,
                            "createLogGroup :: replace public field $key: ${collectData.optString(key)} to ${commonData[key].toString()}"
                        )
                        config.addTag(key, value)
                    }
                } else {
                    config.addTag(key, collectData.get(key).toString())
                }
            }
        } catch (e: Exception) {
            ApmLoggerProvider.getLogger().e(tag, "addCommonData :: error, exp = ${e.message}")
            e.printStackTrace()
        }

        // Outside the try, so the type tag is added even when collecting common data fails.
        config.addTag("type", type)
        return config
    }

    /**
     * 创建客户端
     */
    @Synchronized
    private fun getOrCreateClient(project: String?, mlogstore: String?, commonData: Map<String, String> = emptyMap()): LogProducerClient? {
        // Runs before the test-upload substitution below, so an empty log store name returns null
        // even when test upload is on. Nothing is cached in that case.
        if (mlogstore.isNullOrEmpty()) {
            ApmLoggerProvider.getLogger().e(tag, "getOrCreateClient ::logstore is null")
            return null
        }
        // A null or empty project falls back to defaultProject.
        val proj = if (project.isNullOrEmpty()) defaultProject else project
        // In test-upload mode every requested log store is replaced by defaultLogStore. All record
        // types then share one cache key, and therefore one client.
        val logStore = if (Analytics.config.enableTestUpload) {
            defaultLogStore
        } else {
            mlogstore
        }

        // Used only to build the persistent file path below.
        val context = Analytics.contextProvider.getContext()

        // Cache hit: the client is returned either way. If latestToken is no longer valid, a
        // refresh is tried first and its result is pushed into all configs. A null refresh leaves
        // the old credentials in place.
        return clients[proj + "_" + logStore]?.also {
            if (!TokenManager.isTokenValid(latestToken)) {
                val refreshToken = TokenManager.refreshToken()
                if (refreshToken != null) {
                    latestToken = refreshToken
                    updateTokens(refreshToken)
                }
            }
        } ?: kotlin.run {
            TokenManager.getValidToken().let { token ->
                if (token == null) {
                    ApmLoggerProvider.getLogger().e(tag, "initialize :: unable to get valid token")
                    return@let null
                }
                latestToken = token
                try {
                    // The config takes the endpoint from Analytics.config and the three credential
                    // parts of the token. addCommonData then receives the log store name as both
                    // type and topic.
                    LogProducerConfig(
                        Analytics.config.endpoint,
                        proj,
                        logStore,
                        token.access_key_id,
                        token.access_key_secret,
                        token.access_token
                    ).let { config ->
                        addCommonData(config, logStore, logStore, commonData)
                        // Packet limits are 1 MiB of log bytes, 1024 logs, or a 3000 ms timeout.
                        // The buffer is capped at 64 MiB, and a single send thread is used.
                        config.setPacketLogBytes(1024 * 1024)
                        config.setPacketLogCount(1024)
                        config.setPacketTimeout(3000)
                        config.setMaxBufferLimit(64 * 1024 * 1024)
                        config.setSendThreadCount(1)
                        // Persistence is on, with one file per cache key under filesDir, for
                        // example "<filesDir>/proj_store_log.dat". It is forced to flush and
                        // limited to 10 files of 1 MiB and 65536 logs.
                        config.setPersistent(1)
                        config.setPersistentFilePath("${context?.filesDir}/${proj + "_" + logStore}_log.dat")
                        config.setPersistentForceFlush(1)
                        config.setPersistentMaxFileCount(10)
                        config.setPersistentMaxFileSize(1024 * 1024)
                        config.setPersistentMaxLogCount(65536)
                        LogProducerClient(config) { resultCode, reqId, errorMessage, rawLogBytesSize, compressedBytesSize ->
                            String.format("%s %s %s %s %s",
                                LogProducerResult.fromInt(resultCode),
                                reqId,
                                errorMessage,
                                rawLogBytesSize,
                                compressedBytesSize).run {
                                    ApmLoggerProvider.getLogger()?.d(tag, "onCall: mlogstore = $mlogstore,realLogsore:$logStore, resultCode = " + resultCode + ",reqId = " + reqId+",errorMessage = "+errorMessage)

                                    // On an unauthorized send result, a token refresh is tried. A
                                    // non-null result becomes latestToken and is written into
                                    // every cached config, so later sends use it.
                                    if (LogProducerResult.fromInt(resultCode) == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED) {
                                        TokenManager.refreshToken().apply {
                                            // only whether a token came back is logged, never its keys
                                            ApmLoggerProvider.getLogger()?.d(tag, "onCall: refreshToken:" + (this != null))
                                            if (this != null) {
                                                latestToken = this
                                                updateTokens(this)
                                            }
                                        }
                                    }
                                }
                        }.also {
                            // The client and config are cached only after construction succeeds,
                            // both under the same key.
                            clients[proj + "_" + logStore] = it
                            clientConfigs[proj + "_" + logStore] = config
                        }
                    }
                } catch (le: UnsatisfiedLinkError) {
                    ApmLoggerProvider.getLogger().e(tag, "getOrCreateClient :: failed to load native library: ${le.message}")
                    return@let null
                } catch (ce: NoClassDefFoundError) {
                    ApmLoggerProvider.getLogger().e(tag, "getOrCreateClient :: class not found: ${ce.message}")
                    return@let null
                }
            }
        }
    }

    /**
     * Delegates to CollectManager. Its declared exceptions are caught inside addCommonData.
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    private fun getCollectData(): JSONObject {
       return CollectManager.getCollectData()
    }

    /**
     * Only when slsHttpDnsSwitch is set does the producer's HTTP traffic go through OkHttpSender.
     * Otherwise this does nothing.
     */
    override fun initialize(context: Context) {
        if (Analytics.config.slsHttpDnsSwitch) {
            LogProducerHttpTool.setNetworkInterface(OkHttpSender(context))
        }
    }

    /**
     * A null or empty event is always kept. Otherwise the first key, in the map's iteration order,
     * that is a prefix of the event decides: an empty key keeps the event, and any other key keeps
     * it with probability rate (1 if its value is null). Example: key "page_" with rate 0.25 keeps
     * "page_view" about one time in four. An event that matches no key is kept.
     */
    private fun shouldUploadEvent(event: String?): Boolean {
        if (event.isNullOrEmpty()) {
            return true
        } else {
            Analytics.config.collect.eventConfig.eventUploadRate.keys.forEach {
                if (event.startsWith(it)) {
                    if (it.isEmpty()) {
                        return true
                    }
                    val eventRate = Analytics.config.collect.eventConfig.eventUploadRate[it]?.toFloat() ?: 1F
                    return Math.random() < eventRate
                }
            }
            return true
        }
    }

    /**
     * Updates only the stored configs, not the client objects. The parameter shadows the field of
     * the same name. Being synchronized, it cannot run during getOrCreateClient.
     */
    @Synchronized
    private fun updateTokens(latestToken: TokenResult) {
        for (client in clientConfigs.values) {
            client.apply {
                setAccessKeyId(latestToken.access_key_id)
                setAccessKeySecret(latestToken.access_key_secret)
                resetSecurityToken(latestToken.access_key_id, latestToken.access_key_secret, latestToken.access_token)
            }
        }
    }

    /**
     * Passes no commonData, so only collected data and the type tag become tags. Sampling is
     * applied to each record, not to the whole batch.
     */
    override fun uploadEventData(datas: List<EventData>) {
        val client = getOrCreateClient(defaultProject, eventLogStore) ?: return
        for (data in datas) {
            if (!shouldUploadEvent(data.event))
                continue

            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("event", data.event)
            log.putContent("uuid", UuidUtil.uuid)

            // The addLog result is only logged. A record that is not accepted is not retried.
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadEventData add log ret:" + code)
        }
    }

    /**
     * Block records carry timing fields as strings plus message, reason, ANR, stack and the
     * current activity and fragment names.
     */
    override fun uploadBlockData(datas: List<BlockData>) {
        val logStore = blockLogStore
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("block_cost", "${data.blockCost}")
            log.putContent("check_times", "${data.checkTimes}")
            log.putContent("check_interval", "${data.checkInterval}")
            log.putContent("msg_id", data.msgId)
            log.putContent("reason", data.reason)
            log.putContent("anr_info", data.anrInfo)
            log.putContent("stack_info", data.stackInfo)
            log.putContent("current_activity_name", data.currentActivityName)
            log.putContent("current_fragment_name", data.currentFragmentName)
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadBlockData add log ret:" + code)
        }
    }

    /**
     * One log per FPS sample, with numeric fields turned into strings through templates.
     */
    override fun uploadFpsData(datas: List<FpsData>) {
        val logStore = fpsLogStore
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("fps", "${data.fps}")
            log.putContent("duration", "${data.duration}")
            log.putContent("stack_info", data.stackInfo)
            log.putContent("current_activity_name", data.currentActivityName)
            log.putContent("current_fragment_name", data.currentFragmentName)
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadFpsData add log ret:" + code)
        }
    }

    /**
     * functionMap is written as one JSON string by fastjson, and the timestamps are written one
     * field each.
     */
    override fun uploadStartupData2(datas: List<StartupData2>) {
        val logStore = startupLogStore
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("start_type", data.start_type)
            log.putContent("function_map", JSON.toJSONString(data.functionMap))
            log.putContent("first_shown_activity", data.firstShownActivity)
            log.putContent("application_start_at", "${data.applicationStartAt}")
            log.putContent("application_oncreate_start_at", "${data.applicationOnCreateStartAt}")
            log.putContent("application_oncreate_end_at", "${data.applicationOnCreateEndAt}")
            log.putContent("application_end_at", "${data.applicationEndAt}")
            log.putContent("launch_activity_start_at", "${data.launchActivityStartAt}")
            log.putContent("launch_activity_render_start_at", "${data.launchActivityRenderStartAt}")
            log.putContent("first_screen_at", "${data.firstScreenAt}")
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadStartupData2 add log ret:" + code)
        }
    }

    /**
     * url and ipList are stored through toString, and each network phase start and end time
     * becomes its own field.
     */
    override fun uploadOkHttpData3(datas: List<OkHttpData3>) {
        val logStore = okHttpLogStore
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("url", data.url.toString())
            log.putContent("method", data.method)
            log.putContent("request_size", "${data.requestSize}")
            log.putContent("response_size", "${data.responseSize}")
            log.putContent("response_code", "${data.responseCode}")
            log.putContent("hostname", data.hostName)
            log.putContent("ip_list", data.ipList.toString())
            log.putContent("start_at", "${data.startAt}")
            log.putContent("dns_start_at", "${data.dnsStartAt}")
            log.putContent("dns_end_at", "${data.dnsEndAt}")
            log.putContent("tcp_start_at", "${data.tcpStartAt}")
            log.putContent("tcp_end_at", "${data.tcpEndAt}")
            log.putContent("tls_start_at", "${data.tlsStartAt}")
            log.putContent("tls_end_at", "${data.tlsEndAt}")
            log.putContent("first_package_start_at", "${data.firstPackageStartAt}")
            log.putContent("first_package_end_at", "${data.firstPackageEndAt}")
            log.putContent("end_at", "${data.endAt}")
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadOkHttpData3 add log ret:" + code)
        }
    }

    /**
     * Intentionally a no-op, so records of this type are dropped.
     */
    override fun uploadOkHttpData2(datas: List<OkHttpData2>) {
        // do nothing
    }

    /**
     * Intentionally a no-op, like uploadOkHttpData2.
     */
    override fun uploadOkHttpData(datas: List<OkHttpData>) {
        // do nothing
    }

    /**
     * Render records give the load cost, render cost and a first-render flag per activity.
     */
    override fun uploadRenderData(datas: List<RenderData>) {
        val logStore = renderLogStore
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("activity_name", data.activityName)
            log.putContent("load_cost", "${data.loadCost}")
            log.putContent("render_cost", "${data.renderCost}")
            log.putContent("is_first_render", "${data.isFirstRender}")
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadRenderData add log ret:" + code)
        }
    }

    /**
     * Inflate records give the cost and a first-inflate flag per page.
     */
    override fun uploadInflateData(datas: List<InflateData>) {
        val logStore = inflateLogStore
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("page_name", data.pageName)
            log.putContent("page_type", data.pageType)
            log.putContent("inflate_cost", "${data.inflateCost}")
            log.putContent("is_first_inflate", "${data.isFirstInflate}")
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadInflateData add log ret:" + code)
        }
    }

    /**
     * Function records give class, function and cost.
     */
    override fun uploadFunctionData(datas: List<FunctionData>) {
        val logStore = functionLogStore
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("class_name", data.clsName)
            log.putContent("function_name", data.funcName)
            log.putContent("cost", "${data.cost}")
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadFunctionData add log ret:" + code)
        }
    }

    @Throws(JSONException::class)
    override fun uploadActionData(datas: List<ActionData>, type: String) {
        // The DEFAULT type uses actionLogStore. Any other type string is used directly as the log
        // store name, so each type gets its own client.
        val logStore = if (type == ActionData.ActionType.DEFAULT) actionLogStore else type
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("action_name", data.actionName)
            log.putContent("action_type", data.actionType)
            log.putContent("uuid", UuidUtil.uuid)
            // Each key of actionValue becomes its own content field, added after the fixed fields.
            // getString can throw JSONException, which this method declares.
            if (data.actionValue != null) {
                val keys = data.actionValue!!.keys()
                keys?.let {
                    for (key in it) {
                        log.putContent(key, data.actionValue?.getString(key))
                    }
                }
            }
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadActionData add log ret:" + code)
        }
    }

    /**
     * DB records include the SQL text and its parameters as given, next to the cost and the result
     * count.
     */
    override fun uploadDBData(datas: List<DBData>) {
        val logStore = dbLogStore
        val client = getOrCreateClient(defaultProject, logStore) ?: return
        for (data in datas) {
            val log = Log()
            log.putContent("record_time", "${data.recordTime}")
            log.putContent("dbName", data.dbName)
            log.putContent("version", "${data.version}")
            log.putContent("tableName", data.tableName)
            log.putContent("sql", data.sql)
            log.putContent("parameters", data.parameters)
            log.putContent("costTime", "${data.costTime}")
            log.putContent("resultCount", "${data.resultCount}")
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadDBData add log ret:" + code)
        }
    }

    /**
     * Sampling uses the "event" entry of properties. Uploading happens only in the main process. A
     * null context or another process reports false through the callback. commonData is applied
     * only when this call creates the client, because cached clients keep their tags.
     */
    override fun uploadData(project: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: ResultCallback?) {
        if (!shouldUploadEvent(properties["event"])) {
            return
        }
        val context = Analytics.contextProvider.getContext()
        if (null != context && ProcessHelper.isMainProcess(context)) {
            ApmLoggerProvider.getLogger()?.e(tag, "uploadData::project="+project+",logStore=" + logStore)
            val client = getOrCreateClient(project, logStore, commonData) ?: return
            val log = Log()
            for ((key, value) in properties) {
                log.putContent(key, "$value")
            }
            log.putContent("uuid", UuidUtil.uuid)
            val code = client.addLog(log)
            ApmLoggerProvider.getLogger()?.e(tag, "uploadData add log ret:" + code)
            // The callback reports true only when addLog returns LOG_PRODUCER_OK, meaning the log
            // was accepted into the buffer.
            callback?.onResult(code == LogProducerResult.LOG_PRODUCER_OK)
        } else {
            ApmLoggerProvider.getLogger()?.w(tag, "uploadData :: only allow use in main process :: logStore = " + logStore)
            callback?.onResult(false)
        }
    }

    /**
     * Any Throwable from uploadData is caught on the scheduler thread and not passed on.
     */
    override fun uploadDataAsync(project: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: ResultCallback?) {
        TaskScheduler.execute {
            try {
                uploadData(project, logStore, properties, commonData, callback)
            } catch (th: Throwable) {
                // 上传过程中的任何异常都被忽略
            }
        }
    }

    /**
     * Groups the entities by type, keeping first-seen order. Example: types A, B, A give groups A
     * with two items, then B with one. Each group is written to its type's log store.
     */
    override fun uploadLocalData(data: List<LocalDataEntity>, callback: DataCallback?) {
        val map = LinkedHashMap<DataType, MutableList<LocalDataEntity>>()
        for (item in data) {
            map.getOrPut(item.type) { mutableListOf() }.add(item)
        }
        // Becomes true if at least one addLog in any group returns OK. The callback then receives
        // this flag together with the whole input list.
        var ret = false
        for (entry in map) {
            val logStore = entry.key.logStore
            val client =
                getOrCreateClient(defaultProject, logStore) ?: return
            ApmLoggerProvider.getLogger()?.e(tag, "uploadData::project=$defaultProject,logStore=$logStore")
            for (d in entry.value) {
                val log = Log()
                val tempData = d.properties
                // The properties object is turned into JSON and back into a map, so its fields can
                // be copied key by key.
                val json = SerializeUtil.newJson(tempData)
                val propertiesMap = SerializeUtil.jsonToMap(json)
                for ((key, value) in propertiesMap) {
                    // recordTime, id and exJson are skipped, because record_time, instance_id and
                    // uuid are written from the entity's own fields below.
                    if (key == "recordTime" || key == "id" || key == "exJson") {
                        if (Analytics.config.enableTraceLog) {
                            ApmLoggerProvider.getLogger()?.w(tag, "uploadData :: name = ${entry.key.value}, key = ${key}, ignored")
                        }
                    } else {
                        // out turns lists into comma-joined text and maps into JSON. It is used in
                        // the trace line.
                        val out = if (value is List<*>) {
                            "${value.joinToString(",", "", "")}" // 集合转成字符串
                        } else if (value is Map<*, *>) {
                            JSON.toJSONString(value)
                        } else {
                            value?.toString() ?: ""
                        }

                        log.putContent(key, value?.toString() ?: "")
                        if (Analytics.config.enableTraceLog) {
                            ApmLoggerProvider.getLogger()?.v(tag, "uploadData :: name = ${entry.key.value}, key = ${key}, value = ${out}")
                        }
                    }
                }
                log.putContent("record_time", "${d.recordTime}")
                log.putContent("instance_id", d.instanceId)
                // The stored upload count plus one. Example: an entity with uploadTimes 2 is sent
                // with "3".
                log.putContent("upload_times", "${d.uploadTimes + 1}")
                // Uses the entity's own uuid instead of UuidUtil.uuid, as the other methods do.
                log.putContent("uuid", d.uuid)
                val code = client.addLog(log)
                if (code == LogProducerResult.LOG_PRODUCER_OK) {
                    ret = true
                }
                ApmLoggerProvider.getLogger()?.e(tag, "uploadLocalData add log ret:" + code)
            }
        }
        callback?.onDataLoaded(ret, data)
    }

    /**
     * Runs uploadLocalData on TaskScheduler. Unlike uploadDataAsync, nothing catches exceptions
     * here.
     */
    override fun uploadLocalDataAsync(data: List<LocalDataEntity>, callback: DataCallback?) {
        TaskScheduler.execute { uploadLocalData(data, callback) }
    }
}
