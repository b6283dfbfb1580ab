/*
 * Keeps a process-wide table of translated strings, keyed by resource entry name and then by
 * language code, and returns those strings in place of packaged resource text. A background
 * coroutine restores the table from a JSON file in the app cache directory, fetches further pages
 * from TranslateApi, merges them in, writes the whole table back to that file, and announces each
 * change on two event buses. getI18NText reads the table on demand, and the application and
 * activity hooks install I18NFactory2 on layout inflaters that have no factory yet. Each fetch
 * resumes from a pull cursor stored in fallbackStorage per token and language code. When no cursor
 * is stored, a timestamp from an asset file is used.
 */
package com.alrivio.language

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.LayoutInflaterCompat
import app.client.NetworkManager
import app.common2.AppState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.toModernLanguageCode
import app.translate.TranslateApi
import app.util5.JsonUtils
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.language.update.factory.I18NFactory2
import core.common.CoreCommon
import i18n.FlowValue
import strings.CommonStringKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

object I18NDynamicUpdater {

    /**
     * A constant false, so logDebug output and the "*" marker in getI18NText are never active as
     * written.
     */
    private val debug = false

    /**
     * Read only by onApplicationCreate, which installs no application-level factory unless this is
     * switched on, since it defaults to false.
     */
    var exchangeApplicationFactory2: Boolean = false
        set(value) {
            field = value
            logDebug("set exchangeApplicationFactory2: $value")
        }

    var exchangeActivityFactory2: Boolean = true
        set(value) {
            field = value
            logDebug("set exchangeActivityFactory2: $value")

        }

    /**
     * Master switch for every lookup and load below. loadUpdateI18NByLanguageCode also overwrites
     * it with its own argument on each call.
     */
    var useServerI18N: Boolean = true
        set(value) {
            field = value
            logDebug("set useServerI18N: $value")
        }

    var useNewResource: Boolean = true
        set(value) {
            field = value
            logDebug("set useNewResource: $value")

        }

    var preferLocalLanguage: Boolean = false

    /**
     * Second fallback in getI18NText, asked only when the table has no non-blank text for the
     * entry. A null result falls through to the packaged resource.
     */
    var textProvider: ((id: Int) -> CharSequence?)? = null

    var flagSupplier: () -> Boolean = { false }

    /**
     * Resolution order is a non-blank table text for the entry name, then textProvider, then the
     * packaged resource. Any exception that escapes the inner steps, including one thrown by a
     * fallback resource lookup, makes the method return an empty string.
     */
    fun getI18NText(context: Context, id: Int): CharSequence {
        return try {
            val res = context.resources
            // Writes 1 into the resources' configuration font scale on every call, before the
            // useServerI18N check.
            res.configuration.fontScale = 1f
            if (!useServerI18N) {
                return context.resources.getText(id)
            }

            var name: String = ""
            try {
                // Table keys are resource entry names, so the numeric id must first be mapped to
                // its name.
                name = res.getResourceEntryName(id)
            } catch (th: Throwable) {
                // the entry name stays empty
            }

            var text: CharSequence? = null
            try {
                val updatedText = getUpdatedText(name)

                // A blank server value counts as missing, so the packaged text is used instead of
                // showing an empty string.
                if (updatedText.isNullOrBlank()) {
                    text = null
                } else {
                    // The "*" marker shows which texts came from the server, in debug runs only.
                    if (debug) {
                        text = "*" + updatedText
                    } else {
                        text = updatedText
                    }
                }
            } catch (th: Throwable) {
                return context.resources.getText(id)
            }
            if (text == null) {
                return textProvider?.invoke(id) ?: context.resources.getText(id)
            }

            text
        } catch (th: Throwable) {
            ""
        }
    }

    /**
     * Looks up the entry, then the language. The code comes from getPreferredLanguageCode, not
     * getCurrentLanguageCode, so an unsupported preferred language is not replaced by English
     * here. It returns null when either level has no value.
     */
    fun getUpdatedText(key: String): String? {
        if (!useServerI18N) {
            return null
        }
        try {
            val languageMap = languageCache[key]
            val languageCode = getPreferredLanguageCode().toModernLanguageCode()
            val res = languageMap?.get(languageCode)
            return res
        } catch (th: Throwable) {
            // no updated text available
        }
        return null
    }

    /**
     * Concurrent because the IO coroutine in loadUpdateI18NByLanguageCode writes whole entries
     * while getI18NText reads on other threads. The inner maps are plain mutable maps.
     */
    private val languageCache = ConcurrentHashMap<String, MutableMap<String, String>>()
    private val resIdCache = ArrayMap<CharSequence, Int>()

    /**
     * Installs the factory only when both switches are on. An inflater that already has a factory2
     * is left alone, because Android allows factory2 to be set only once per inflater.
     */
    fun onApplicationCreate(app: Application) {
        if (!useServerI18N) {
            return
        }
        if (!exchangeApplicationFactory2) {
            return
        }
        logDebug("onApplicationCreate")
        try {

            val inflater = LayoutInflater.from(app)
            if (inflater.factory2 == null) {
                LayoutInflaterCompat.setFactory2(
                    inflater,
                    I18NFactory2("application", inflater)
                )
                logDebug("onApplicationCreate inflater.factory2 == null set")
            } else {
                logDebug("onApplicationCreate")
            }
        } catch (th: Throwable) {
            // Errors are reported to Crashlytics rather than thrown, so application start
            // continues without the factory.
            recordError(th)
        }
    }

    /**
     * Same guard as onApplicationCreate, but for the activity's own inflater. For an
     * AppCompatActivity its delegate is handed to I18NFactory2, and for any other activity the
     * delegate stays null.
     */
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!useServerI18N) {
            logDebug("onActivityCreated, !useServerI18N, return")
            return
        }
        if (!exchangeActivityFactory2) {
            logDebug("onActivityCreated, !exchangeActivityFactory2, return")
            return
        }
        logDebug("onActivityCreated, $activity")

        try {
            var delegate: AppCompatDelegate? = null
            if (activity is AppCompatActivity) {
                delegate = activity.delegate
            }
            val inflater = activity.layoutInflater
            if (inflater.factory2 == null) {
                LayoutInflaterCompat.setFactory2(inflater, I18NFactory2("activity", inflater, delegate))
                logDebug("onActivityCreated inflater.factory2 == null set")
            }
        } catch (th: Throwable) {
            recordError(th)
        }
    }


    /**
     * Only isLanguageNeedUpdate reads this list. The code that decides which language is fetched
     * asks the router instead.
     */
    val supportedLanguages = arrayListOf(
        "zh",
        "en",
        "ar",
        "tr",
        "in",
        "es",
        "pt",
        "fil",
        "vi",
        "it",
        "ja",
        "hi",
        "ur",
        "bn",
    )

    /**
     * User-triggered loads pass limitUp = true and skip the random pause between pages, so every
     * page is requested back to back.
     */
    fun onUserChangeLanguage(progressCb: ((Int) -> Unit)? = null) {
        logDebug("onUserChangeLanguage ..")
        loadUpdateI18NByLanguageCode(useServerI18N, getCurrentLanguageCode(), limitUp = true, delayRequest = false, progressCb)
    }

    fun onUserDownloadLanguage(languageCode: String, progressCb: ((Int) -> Unit)? = null) {
        logDebug("onUserDownloadLanguage languageCode:$languageCode ..")
        loadUpdateI18NByLanguageCode(useServerI18N, languageCode, limitUp = true, delayRequest = false, progressCb)
    }

    /**
     * Startup-style load: limitUp is false and each page after the first waits 1 to 5 seconds.
     */
    fun loadUpdateI18NForCurrentLanguage(useServerI18N: Boolean) {
        loadUpdateI18NByLanguageCode(useServerI18N, getCurrentLanguageCode())
    }
    private fun loadUpdateI18NByLanguageCode(
        useServerI18N: Boolean,
        languageCode:String,
        limitUp:Boolean = false,
        delayRequest:Boolean = true,
        progressCb: ((Int) -> Unit)? = null,
    ) {
        logDebug("start loadUpdateI18N")

        // Done before the early return, so passing false here also turns off getI18NText and
        // getUpdatedText.
        this.useServerI18N = useServerI18N
        if (!useServerI18N) {
            logDebug("loadUpdateI18N, not use server i18n, return!")
            return
        }

        CoreCommon.appScope.launchSafe(Dispatchers.IO) {

            // 首次加载本地缓存
            val local = loadI18NzUpdateFromLocal()
            // putAll replaces each key's whole language map with the restored one, so entries held
            // only in memory for those keys are dropped.
            if (local.isNotEmpty()) {
                languageCache.putAll(local)
            }

            tryNotifyI18NChanged()
            logDebug("init languages from local size:${languageCache.size}")

            // 开始请求
            var count = 0
            // count and running are plain locals shared with the ticker coroutine below, which
            // reads them every 500 ms.
            var running = true
            this@launchSafe.launchSafe {
                var tick = 0
                while (running) {
                    delay(500)
                    // Each finished request adds 10 and each tick adds 1. For example, after 2
                    // requests and 7 ticks the progress is 2 * 10 + 7 = 27. Values are capped at
                    // 99, so only the end of the load reports 100.
                    var progress = count * 10 + (++tick)
                    progress = if (progress < 100) progress else 99
                    progressCb?.invoke(progress)
                }
            }

            // j is zero on the first pass, so the first request is never delayed. Later passes
            // sleep for the j seconds drawn on the pass before.
            var j = 0
            while (true) {

                if (delayRequest) {
                    if (j != 0) {
                        logDebug("will request next i18n after $j s")
                        delay(j * 1000L)
                    }
                    j = (1..5).random()
                }
                val max = 6
                // At most 6 pages are requested per load, even if the server keeps reporting more.
                if (count >= max) {
                    break
                }
                // A failed or skipped request comes back with hasMore false and an empty map,
                // which ends the loop after this pass.
                val triple = loadI18NUpdateFromServer(languageCode, limitUp)
                count++
                val update11 = triple.third
                if (update11.isNotEmpty()) {
                    for (key in update11.keys) {
                        // Keys were already trimmed when the page was built, so key2 matches an
                        // existing key. Replacing its value therefore changes no map structure
                        // during the key iteration.
                        val key2 = key.trim()
                        val map1 = languageCache[key2]
                        val map2 = update11[key2]
                        // 需要把线上字典和本地合并起来
                        val mergedMap = mergeLanguageMaps(map1, map2)
                        update11[key2] = mergedMap
                    }
                    // Merged maps replace the cached ones whole. Keys absent from this page are
                    // untouched.
                    languageCache.putAll(update11)
                    tryNotifyI18NChanged()
                    logDebug("init languages from server size:${update11.size}")
                }
                // The entire table is rewritten to the cache file after every page, even when the
                // page was empty.
                saveI18NUpdateJsonToCache(JsonUtils.toJson(languageCache))
                // The pull cursor advances when the page had entries or more pages follow. It is
                // stored per token and language code.
                if (update11.isNotEmpty() || triple.first) {
                    StorageManager.fallbackStorage.putLong("key_last_pull_i18n_update_ts" + AppState.token + languageCode, triple.second)
                }
                logDebug("saveI18NUpdateJsonToCache ${languageCache.size}")
                if (triple.first) {
                    logDebug("has more translation, request next")
                }
                // Stops as soon as the server reports no further page.
                if (!triple.first) {
                    break
                }

            }

            // The ticker sees this flag only after its current 500 ms delay. The pause below gives
            // it time to send its last value before 100 is reported.
            running = false

            delay(500)
            progressCb?.invoke(100)


        }
    }

    /**
     * Starts from a copy of map1, then lets map2's non-blank values win. A blank map2 value never
     * overwrites an existing text and only adds an empty entry for a language map1 lacks. Example:
     * map1 {en: "Hi", ar: "x"} and map2 {en: "Hello", ar: " ", tr: ""} give {en: "Hello", ar: "x",
     * tr: ""}.
     */
    private fun mergeLanguageMaps(map1: Map<String, String>?, map2: Map<String, String>?): MutableMap<String, String> {
        val mergedMap = mutableMapOf<String, String>()

        // 遍历第一个map的键值对，添加到合并后的map
        map1?.forEach {
            mergedMap[it.key] = it.value
        }

        // 遍历第二个map的键值对，更新合并后的map
        map2?.forEach {
            val k = it.key
            val v = it.value

            val v1 = mergedMap[k]

            if (v.isNotBlank()) {
                mergedMap[k] = v
            } else if (v1 == null) {
                if (!mergedMap.containsKey(k)) {
                    mergedMap[k] = ""
                }
            }
        }

        return mergedMap
    }
    private fun recordError(th: Throwable) {
        Firebase.crashlytics.recordException(th)
    }

    /**
     * The stored "pre_language" choice wins. When it is missing or empty, the language of the
     * system locale is used.
     */
    private fun getPreferredLanguageCode(): String {
        var languageCode = StorageManager.fallbackStorage.getString("pre_language") ?: ""
        if (languageCode.isEmpty()) {
            languageCode = getSystemLocale().language
        }
        return languageCode
    }

    /**
     * True for any code in supportedLanguages. For any other code it is true only when a positive
     * pull cursor is stored for the current token and that code. For example, a code outside the
     * list with no stored cursor reads as -1 and yields false.
     */
    fun isLanguageNeedUpdate(languageCode: String): Boolean {
        val systemDefault = supportedLanguages.contains(languageCode)
        if (systemDefault) {
            return true
        }
        val config = StorageManager.fallbackStorage.getLong("key_last_pull_i18n_update_ts" + AppState.token + languageCode, -1L)
        return config > 0
    }

    /**
     * Normalizes the preferred code, then falls back to English when the router's list does not
     * contain it.
     */
    private fun getCurrentLanguageCode(): String {
        var languageCode = getPreferredLanguageCode().toModernLanguageCode()
        if (!isSupportedLanguage(languageCode)) {
            languageCode = englishLocale.language
        }
        return languageCode
    }

    private fun isSupportedLanguage(code: String): Boolean {
        val res1 = Router.route("/get/support/language/code").build()
        // If the route returns null or something other than a List, the cast gives null and every
        // language counts as unsupported.
        val res = res1 as? List<String>
        return res != null && res.contains(code)
    }


    private val englishLocale = Locale.ENGLISH

    private val useFixedPullTs = false

    /**
     * A stored cursor is used as is. The asset default applies only when none is stored (-1). The
     * asset path can yield 0, which makes loadI18NUpdateFromServer skip the request.
     */
    private suspend fun getLastPullTs(languageCode: String): Long {
        return withContext(Dispatchers.IO) {
            var lastPullTs = StorageManager.fallbackStorage.getLong("key_last_pull_i18n_update_ts" + AppState.token + languageCode, -1L)
            if (lastPullTs == -1L) {
                if (useFixedPullTs) {
                    lastPullTs = 1674283173L
                } else {
                    lastPullTs = readDefaultI18NUpdateTimeFromAssets()
                }
            }
            lastPullTs
        }
    }

    /**
     * Reads "language_pull_time" from the i18n_update.properties asset. A missing file, missing
     * key or unparsable time gives 0.
     */
    private fun readDefaultI18NUpdateTimeFromAssets(): Long {
        val properties = Properties()
        // 读取asset目录下文件
        return try {
            val inputStream = AppState.getContext().getAssets().open("i18n_update.properties")
            inputStream.use { properties.load(it) }
            val timeStr = properties["language_pull_time"]?.toString()
            logDebug("readDefaultI18NUpdateTimeFromAssets:$timeStr")
            parseLastPullTs(timeStr)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns null when the file is absent or cannot be read, so loadI18NzUpdateFromLocal starts
     * from an empty table.
     */
    private suspend fun readI18NUpdateJsonFromCache(): String? {
        return withContext(Dispatchers.IO) {
            var json: String? = null
            try {
                val cacheDirectory = AppState.getContext().cacheDir
                val file = File(cacheDirectory, "hifami_i18n_update.json")
                if (file.exists()) {
                    json = file.readText()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            json
        }
    }

    /**
     * Overwrites the whole file with the given JSON and reports success as a Boolean.
     */
    private suspend fun saveI18NUpdateJsonToCache(jsonString: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val cacheDirectory = AppState.getContext().cacheDir
                val file = File(cacheDirectory, "hifami_i18n_update.json")
                file.writeText(jsonString)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }


    /**
     * Writes to the Android log under the "I18NUP" tag, and only when debug is true.
     */
    fun logDebug(msg: String) {
        if (debug) {
            Log.i("I18NUP", msg)
        }
    }

    /**
     * Parses the text as UTC "yyyy-MM-dd HH:mm:ss" and returns whole seconds since the Unix epoch.
     * For example, a time exactly one day after the epoch gives 86400. A null string gives 0, and
     * malformed text throws ParseException, which the asset reader catches.
     */
    private fun parseLastPullTs(timeStr: String?): Long {
        if (timeStr == null) {
            return 0
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val parse = simpleDateFormat.parse(timeStr)
        if (parse != null) {
            return parse.time / 1000
        }
        return 0
    }

    /**
     * triple: first:hasmore, second:最近一次更新时间, third:代翻译map
     */
    private suspend fun loadI18NUpdateFromServer(languageCode: String, limitUp: Boolean): Triple<Boolean, Long, HashMap<String, MutableMap<String, String>>> {

        // Returns (hasMore, cursor to store, entries). The cursor is the server's lastId when
        // present; otherwise it stays the cursor that was sent.
        return withContext(Dispatchers.IO) {

            var hasMore = false

            val update = HashMap<String, MutableMap<String, String>>()

            val lastPullTs = getLastPullTs(languageCode)

            // With no usable cursor, no request is made and hasMore is false, so the caller's loop
            // ends.
            if (lastPullTs <= 0) {
                return@withContext Triple<Boolean, Long, HashMap<String, MutableMap<String, String>>>(first = false, second = lastPullTs, third =update)
            }

            var newTs: Long = lastPullTs

            try {

                val pack =
                    NetworkManager.createService(TranslateApi::class.java).fetchTranslatePack(
                        lastPullTs,
                        osType = 2,
                        requestLanguage = languageCode,
                        limitUp = limitUp
                    )
                hasMore = pack?.hasMore == true
                newTs = pack?.lastId ?: newTs

                // Field names of CommonStringKeys act as an allow-list of keys. If reflection
                // yields nothing, the filter is skipped and every non-blank key is kept.
                val nativeKeys = getNativeI18NKeys()

                logDebug("loadI18NUpdateFromServer ${pack?.list?.size} nativeKeys:${nativeKeys.size}")
                pack?.list?.forEach { item ->
                    val lan = item.language
                    if (lan != null) {
                        var key = lan["origin_key"]
                        key = key?.trim()
                        // When the allow-list is non-empty, a null key is also dropped here
                        // because the set never contains null.
                        if (nativeKeys.isNotEmpty() && !nativeKeys.contains(key)) {
                            return@forEach
                        }
                        if (key == null || key.isNullOrBlank()) {
                            return@forEach
                        }
                        // The whole item map, including its "origin_key" entry, becomes the
                        // language map. A later item with the same key replaces an earlier one.
                        update[key] = lan
                    }
                }
                // Values are unescaped in place before the page reaches the caller's merge.
                unescapeValues(update)
            } catch (e: Throwable) {
                logDebug("loadI18NUpdateFromServer failed: ${Log.getStackTraceString(e)}")
            }

            Triple<Boolean, Long, HashMap<String, MutableMap<String, String>>>(first = hasMore, second = newTs, third = update)

        }

    }

    /**
     * Only values of existing keys are replaced, so iterating the same key sets while writing
     * causes no structural change.
     */
    private fun unescapeValues(update: HashMap<String, MutableMap<String, String>>) {
        for (key in update.keys) {
            val langPack = update[key]
            langPack ?: continue
            for (lanKey in langPack.keys) {
                var langValue = langPack[lanKey]
                if (!langValue.isNullOrBlank()) {
                    langPack[lanKey] = unescapeText(langValue)
                }

            }
        }
    }

    /**
     * Turns backslash-quote into a quote and backslash-n into a real newline, then strips CDATA
     * markers. For example, "It\'s" becomes "It's" and "<![CDATA[Hi]]>" becomes "Hi".
     */
    private fun unescapeText(inputText: String): String {
        val escapedSingleQuote = "\\'"
        val escapedNewline = "\\n"

        val newline = "\n"
        var outputText = inputText.replace(escapedSingleQuote, "'").replace(escapedNewline, newline)

        // Remove any <![CDATA[ and ]]> parts
        val cdataPattern = Regex("<!\\[CDATA\\[|]]>")
        outputText = outputText.replace(cdataPattern, "")

        return outputText
    }

    /**
     * Restores the table saved by saveI18NUpdateJsonToCache. If parsing yields null, an empty map
     * is returned.
     */
    private suspend fun loadI18NzUpdateFromLocal(): HashMap<String, MutableMap<String, String>> {

        return withContext(Dispatchers.IO) {
            val json = readI18NUpdateJsonFromCache()
            var saved: HashMap<String, MutableMap<String, String>>? = null
            val type = object : TypeToken<HashMap<String, MutableMap<String, String>>>() {}.type
            saved = JsonUtils.fromJson<HashMap<String, MutableMap<String, String>>>(json, type)
            val res = saved ?: HashMap<String, MutableMap<String, String>>()
            // Values restored from the file go through the same unescaping as freshly fetched
            // ones.
            unescapeValues(res)
            res
        }
    }

    /**
     * Collects the names of every declared field of CommonStringKeys. A reflection error is logged
     * and yields an empty set.
     */
    private suspend fun getNativeI18NKeys(): HashSet<String> {
        return withContext(Dispatchers.Default) {
            val res = HashSet<String>()
            try {
                val cls = CommonStringKeys::class.java
                val fields = cls.declaredFields
                for (f in fields) {
                    res.add(f.name)
                }

            } catch (th: Throwable) {
                logDebug(Log.getStackTraceString(th))
            }
            res
        }

    }

    /**
     * Emits a new FlowValue on both FlowEventBus and EventBusHelper, but only when the table holds
     * at least one key.
     */
    private fun tryNotifyI18NChanged() {
        if (languageCache.size > 0) {
            FlowEventBus.tryEmit(FlowValue())
            EventBusHelper.post2(FlowValue())
            logDebug("tryNotifyI18NChanged..")
        }
    }

    /**
     * Reads the system configuration, not the app's own, so an in-app locale override is not seen.
     * On API 24 and later it uses the first locale in the list, or Locale.getDefault() when the
     * list is empty.
     */
    fun getSystemLocale(): Locale {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().configuration.locales.let {
                if (it.isEmpty) {
                    Locale.getDefault()
                } else {
                    it[0]
                }
            }
        } else {
            return Resources.getSystem().configuration.locale
        }
    }
}
