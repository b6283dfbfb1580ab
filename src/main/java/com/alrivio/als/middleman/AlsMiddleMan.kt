/*
 * Routes tracked analytics events either to the app's own backend or, filtered through
 * server-supplied event rules, to the analytics plugin found through AnalyticsSdk. init loads
 * previously saved rules from a cache file in the background. fetchRuleFromHiFamiServer downloads
 * and filters the rules, replaces them in memory and rewrites that cache file. handlerAlsTrack is
 * the entry point for each event. The rule set is shared between these coroutines: a fetch swaps
 * it as a whole, and a flag set under the same lock keeps a late cache load from adding stale
 * rules after a fetch.
 */
package com.alrivio.als.middleman

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.AppState
import app.text.isNullish
import app.util5.JsonUtils
import als.api.AlsEventApi
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.alrivio.als.middleman.bean.AlsEventRuleBean
import com.alrivio.core.common.api.launchHttp
import core.common.CoreCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import statistics.BaseEvent
import analytics.BaseAnalytics
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

class AlsMiddleMan {
    /**
     * Volatile because fetchRuleFromHiFamiServer replaces the whole set from another coroutine
     * while reportToFirebase reads it; the copy-on-write set lets init add into it while readers
     * iterate.
     */
    @Volatile
    private var eventRules = CopyOnWriteArraySet<AlsEventRuleBean>()

    /**
     * Set only by a completed fetch, under the lock on this instance; once true, rules loaded from
     * the cache by init are discarded so they are never mixed into server rules.
     */
    private var rulesFetched = false

    /**
     * Defaults to true until init runs, so events tracked before init are not sent to the own
     * backend when the event switch is on.
     */
    private var isPublish = true

    companion object

    /**
     * Only stores the flag and starts an asynchronous cache load; the load may finish before or
     * after a server fetch, which the rulesFetched check below handles.
     */
    fun init(isPublish: Boolean) {
        logInfo("AlsMiddleMan init isPublish $isPublish, ReportToHiFami:${CoreCommon.isEventSwitchEnabled}")
        this.isPublish = isPublish
        CoreCommon.appScope.launch {
            // 1. 从缓存文件读取 JSON 字符串
            val jsonString = readJsonFromCache()

            // 2. 检查是否有数据
            if (jsonString.isNullish()) {
                // 第一次运行，或本地未初始化，什么都不做
                return@launch
            }

            // 3. 解析 JSON 数据
            val listType = object : TypeToken<CopyOnWriteArraySet<AlsEventRuleBean>>() {}.type
            // The type token keeps the generic element type, which is erased at runtime, so the
            // JSON is read back as a set of rule beans.
            val eventRuleBeans: CopyOnWriteArraySet<AlsEventRuleBean>? =
                JsonUtils.fromJson(jsonString, listType)

            // 4. 更新内存中的 eventRules
            if (!eventRuleBeans.isNullOrEmpty()) {
                synchronized(this@AlsMiddleMan) {
                    // If a fetch has already completed, its rules are newer, so the cached ones
                    // are dropped instead of being added to the fetched set.
                    if (!rulesFetched) {
                        eventRules.addAll(eventRuleBeans)
                    }
                }
                logInfo("init from local: ")
            }
        }
    }

    private fun logInfo(msg: String) {}

    private fun logWarning(msg: String) {}

    private suspend fun readJsonFromCache(): String? =
        // 在 IO 线程读取缓存文件
        withContext(Dispatchers.IO) {
            // 设定和 key 一致的文件名
            val fileName = "hifami_event_rule"

            // Any failure, such as an unreadable file, is reported as null, which init treats the
            // same as a first run.
            try {
                val context = AppState.context
                val file = File(context.cacheDir, fileName)

                // 检查文件是否存在
                if (file.exists()) {
                    // 使用 Kotlin 的 readText() 扩展函数读取文件内容
                    return@withContext file.readText()
                } else {
                    // 文件不存在，返回 null
                    return@withContext null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 读取过程中发生错误，返回 null
                return@withContext null
            }
        }

    private suspend fun saveJsonToCache(jsonString: String): Boolean =
        withContext(Dispatchers.IO) {
            // Must match the name used in readJsonFromCache, or saved rules would never be loaded
            // at start-up.
            val fileName = "hifami_event_rule"
            try {
                val context = AppState.context
                val file = File(context.cacheDir, fileName)
                // Overwrites the whole file, so the cache holds only the latest fetched rule list;
                // a failure is returned as false and the caller only logs it.
                file.writeText(jsonString)
                return@withContext true
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext false
            }
        }

    fun handlerAlsTrack(
        eventName: String?,
        eventProperties: JSONObject?
    ) {
        if (CoreCommon.isEventSwitchEnabled) {
            logInfo("handlerAlsTrack -> [$eventName]-$eventProperties")
        }
        CoreCommon.appScope.launch {
            // Checked inside the coroutine, so a blank name is dropped without reaching either
            // destination.
            if (eventName.isNullOrBlank()) {
                logWarning("handlerAlsTrack eventName isNullOrBlank, return")
                return@launch
            }

            // JSONObject.getString throws when the key is missing, so runCatching turns a missing
            // key, like a null eventProperties, into null.
            val als_id: String? = kotlin.runCatching {
                eventProperties?.getString("als_id")
            }.getOrNull()

            val element_id: String? = kotlin.runCatching {
                eventProperties?.getString("\$element_id")
            }.getOrNull()

            val screen_name: String? = kotlin.runCatching {
                eventProperties?.getString("\$screen_name")
            }.getOrNull()

            val als_content: String? = kotlin.runCatching {
                eventProperties?.getString("als_content")
            }.getOrNull()

            val element_content: String? = kotlin.runCatching {
                eventProperties?.getString("\$element_content")
            }.getOrNull()


            // A non-blank als_id wins over $element_id; for example als_id "" and $element_id
            // "btn" give "btn". The content below is chosen the same way from als_content and
            // $element_content.
            var elementId: String? = if (als_id.isNullOrBlank()) {
                element_id
            } else {
                als_id
            }
            var elementContent: String? = if (als_content.isNullOrBlank()) {
                element_content
            } else {
                als_content
            }
            // With the switch on, events go only to the own backend and never to the analytics
            // plugin; with it off, they go only to the plugin, and only when a rule matches.
            if (CoreCommon.isEventSwitchEnabled) {
                // 发布版本不上报到 HiFami 后台
                if (isPublish) {
                    logWarning("handlerAlsTrack IS_PUBLISH, return")
                    return@launch
                }
                reportToHiFamiBackground(eventName, elementId, screen_name)
            } else {
                reportToFirebase(eventName, elementId, screen_name, elementContent)
            }
        }
    }

    // 按事件规则上报到 Firebase
    private fun reportToFirebase(
        eventName: String?,
        elementId: String?,
        screenName: String?,
        hifamiContent: String?
    ) {
        CoreCommon.appScope.launch {
            if (eventName.isNullOrBlank()) {
                logWarning("reportToFirebase: eventName.isNullOrBlank()")
                return@launch
            }
            // 0. 查找匹配的事件规则
            val hifamiEvent = eventRules.firstOrNull {
                // Matching uses plain equality on each field, so a null elementId or screenName
                // only matches a rule whose field is also null.
                it?.event == eventName &&
                        it.elementId == elementId &&
                        it.screenName == screenName &&
                        it.status == 1
            }

            if (hifamiEvent == null) {
                logWarning("reportToFirebase: hifamiEvent == null")
                return@launch
            }

            // 1. 获取标题
            val title = hifamiEvent.eventBakName?.trim() ?: ""

            // 2. 统一校验: 合并对 status 和 title 有效性的检查
            if (hifamiEvent.status != 1 || title.isEmpty()) {
                logWarning("reportToFirebase: hifamiEvent.status != 1 || eventBakName.isEmpty()")
                return@launch
            }

            // 3. 构建和发送事件
            val tracker: AnalyticsApi? = AnalyticsSdk.findPlugin(BaseAnalytics::class.java)
            // If no BaseAnalytics plugin is registered, the event is dropped without error.
            tracker?.handleEvent(
                BaseEvent(eventName)
                    .put("\$title", title)
                    .put("\$element_content", hifamiContent)
            )

            logInfo("reportToFirebase: eventName:[$eventName], title:[$title], element_content:[$hifamiContent]")
        }
    }

    // 上报到自己的服务器上
    private fun reportToHiFamiBackground(
        event: String?,
        elementId: String?,
        screenName: String?
    ) {
        CoreCommon.appScope.launchHttp(
            httpExceptionHandler = { context, exception, resultBean ->
                if (resultBean != null) {
                    // The result bean, when present, carries the server's code and error for the
                    // log.
                    logWarning("reportToHiFamiBackground: httpExceptionHandler:${resultBean?.code}, ${resultBean?.error}")
                }
                logWarning("reportToHiFamiBackground: httpExceptionHandler:${Log.getStackTraceString(exception)}")
            }
        ) {
            val alsEventApi = NetworkManager.createService(AlsEventApi::class.java)
            alsEventApi.uploadEvent(
                event = event,
                elementId = elementId,
                screenName = screenName,
            )
            logInfo("reportToHiFamiBackground:eventName:[$event], elementId:[$elementId], screenName:[$screenName]")
        }
    }

    fun fetchRuleFromHiFamiServer() {
        CoreCommon.appScope.launchHttp(
            httpExceptionHandler = { context, exception, resultBean ->
                if (resultBean != null) {
                    logWarning("fetchRuleFromHiFamiServer: httpExceptionHandler:${resultBean?.code}, ${resultBean?.error}")
                }
                logWarning("fetchRuleFromHiFamiServer: httpExceptionHandler:${Log.getStackTraceString(exception)}")
            },
            autoHandleError = false,
            block = {
                val alsEventApi = NetworkManager.createService(AlsEventApi::class.java)
                val hifamiAlsEvents: List<AlsEventRuleBean?>? = alsEventApi.fetchEventRules()
                val newEventRulesSet = HashSet<AlsEventRuleBean>()

                // 1. 若 hifamiAlsEvents 为空则无需处理, 不算异常
                if (!hifamiAlsEvents.isNullOrEmpty()) {
                    // 2. 过滤: 只保留已启用、event 非空且 platform 为 "1" 的规则
                    hifamiAlsEvents.forEach {
                        // Disabled rules, rules without an event name and rules for any platform
                        // other than "1" are dropped; the HashSet collapses duplicates according
                        // to the bean's equality.
                        if (it != null && it.status == 1 && !it.event.isNullOrBlank() && it.platform == "1") {
                            newEventRulesSet.add(it)
                        }
                    }
                }

                // 3. 替换记录到内存
                synchronized(this@AlsMiddleMan) {
                    // The set is swapped as a whole, so a reader sees either the old or the new
                    // rules.
                    rulesFetched = true
                    // A null or empty response also reaches this point, so it clears all rules and
                    // still sets rulesFetched, and the empty set is then written to the cache.
                    eventRules = CopyOnWriteArraySet(newEventRulesSet)
                }

                // 4. 替换记录到磁盘, 持久化 用于启动时轻量化加载
                val jsonString = JsonUtils.toJson(eventRules)
                val saveSuccess = saveJsonToCache(jsonString)
                logInfo("fetchRuleFromHiFamiServer save to cache saveSuccess:${saveSuccess}")
            }
        )
    }
}
