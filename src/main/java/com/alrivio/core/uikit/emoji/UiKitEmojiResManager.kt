/*
 * Downloads, unpacks and indexes emoji packs, and keeps a short stored record of recently used
 * emojis. downloadEmoticonList fetches and saves the tab list. The tab named "default_emoji"
 * becomes the default tab, and downloadTabRes fetches its zip and unpacks it into a folder for
 * that id; downloadSingleEmoticon then fetches the tab's details and pairs them with the local
 * files to fill emojiMap and the custom list. Other tabs only get their details, which are kept by
 * scene id in sceneEmojiMap and returned through getDownloadedTabs. Nearly all state lives in the
 * companion object and is shared through the single instance; failed pack downloads are retried on
 * the main looper from one retry budget shared by all tabs, and recent emojis sit in two
 * seven-entry LRU caches that are saved on each record and restored when the companion is first
 * initialized.
 */
package com.alrivio.core.uikit.emoji

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import resource.ResourceChecker
import app.client.NetworkManager
import app.common2.AppState
import app.expression.FileUtils2
import app.gift3.EmojiResLoader
import app.gift3.ZipUtils
import app.log2.LogFacade
import app.storage.mmkv.StorageManager
import app.uikit.UiKitLogs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.bean.EmojiDownloadRes
import emoji2.EmojiApi
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.LruCache
import okhttp3.ResponseBody
import org.json.JSONArray
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions", "LongParameterList")
public class UiKitEmojiResManager {

    /**
     * Compares without regard to case, so "GIF" and "Gif" both count; the argument is the text
     * after the last dot, without the dot.
     */
    fun isGifSuffix(str: String): Boolean = "gif" == str.lowercase(Locale.ROOT)

    fun isPngSuffix(str: String): Boolean = "png" == str.lowercase(Locale.ROOT)

    companion object {

        // Renames the Java getter so it does not clash with the explicit getInstance below, which
        // returns the same object.
        @get:JvmName("instanceValue")
        val instance: UiKitEmojiResManager = UiKitEmojiResManager()

        @JvmStatic
        fun getInstance(): UiKitEmojiResManager = instance

        // Stays false until a caller sets a list; downloadSingleEmoticon sets one after matching
        // the default tab's local files.
        fun isCustomListReady(): Boolean = customList != null

        private var customList: ArrayList<EmojiCustom>? = null
        private val TAG: String = UiKitEmojiResManager::class.java.simpleName


        // Starts as "1" and is replaced by the id of the tab named "default_emoji" when the tab
        // list arrives; the default tab is kept out of sceneEmojiMap and getDownloadedTabs.
        private var defaultTabId: String? = "1"

        // Read once when the companion is initialized; every pack folder is built under this path.
        private val cacheDir = AppState.getContext()?.filesDir?.absolutePath

        private const val resDirName: String = "emoticon_res"
        private const val resUrlKey: String = "emoticon_res_url"
        private const val resIdPrefix: String = "emoticon_res_id_"
        private const val idPrefix: String = "emoticon_id_"

        // One retry budget for every tab. scheduleRetry only posts while it is above zero and
        // retryDownload lowers it, so starting at 3 allows at most three retries in total, and
        // nothing here raises it again.
        private var maxRetries: Int = 3
        private var retryDelayMs: Int = 15_000

        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        private val threadCounter = AtomicInteger(0)

        private fun createThread(runnable: Runnable): Thread {
            return Thread(runnable, "UiKitEmojiResManager#$threadCounter")
        }

        // Twenty core and maximum threads over an unbounded queue, so at most twenty tasks run at
        // once and the rest wait. The core timeout lets idle threads end after 10 ms, and the pool
        // is built on first use.
        private val executor: ExecutorService by lazy {
            val threadPool = ThreadPoolExecutor(20, 20, 10, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(), { createThread(it) })
            threadPool.allowCoreThreadTimeOut(true)
            return@lazy threadPool
        }

        // Detail lists for non-default tabs, keyed by scene id and filled by
        // downloadSingleEmoticon.
        private val sceneEmojiMap = HashMap<String, ArrayList<EmojiCustom>>()
        // Emojis of the default tab by key; parseEmoji and hasEmojiResource look here.
        val emojiMap = HashMap<String, EmojiCustom>()

        // Each cache holds the seven keys put most recently. Putting an existing key makes it the
        // newest, and an eighth distinct key evicts the oldest.
        private var emojiCache: LruCache<String, EmojiCustom>? = LruCache(7)
        private var latelyCache: LruCache<String, String>? = LruCache(7)

        // Must stay after the cache declarations, because companion initializers run in textual
        // order and the restore methods would otherwise find the caches null. Previews are
        // restored first, and the plain keys are read only if that fails, since a preview restore
        // already fills latelyCache.
        init {
            instance.run {
                val loadRemoteLatelyEmoji = restoreLatelyPreview()
                UiKitLogs.logger.info(TAG, "init loadRemoteLatelyEmoji = $loadRemoteLatelyEmoji")
                if (!loadRemoteLatelyEmoji) {
                    restoreLatelyEmoji()
                }
            }
        }

        // Looks up the whole text with its brackets, so "[smile]" is searched as "[smile]"; a lone
        // "[" fails the end check and returns null.
        fun parseEmoji(text: String?): EmojiCustom? {
            if (TextUtils.isEmpty(text)) return null
            return if (text!![0] == '[' && text[text.length - 1] == ']') getEmojiByKey(text) else null
        }

        // Builds the bracket form that parseEmoji expects: "smile" becomes "[smile]", and null or
        // empty gives "" rather than "[]".
        fun buildEmojiText(text: String?): String {
            return if (TextUtils.isEmpty(text)) "" else "[$text]"
        }

        /** The key of the emoji with this name, or null when no loaded emoji has it. */
        fun getKeyByName(name: String?): String? {
            if (name == null) return null
            // Scans every entry; when two emojis share a name, the key returned depends on HashMap
            // order.
            return emojiMap.entries.firstOrNull { it.value.name == name }?.key
        }

        /** The same as the instance's setCustomList, in the call form some callers use. */
        fun setCustomList(list: ArrayList<EmojiCustom>?) = instance.setCustomList(list)

        fun getEmojiByKey(key: String): EmojiCustom? {
            return emojiMap[key]
        }

        fun getSceneEmojis(id: String?): ArrayList<EmojiCustom>? {
            return sceneEmojiMap[id]
        }

        // snapshot lists entries from least to most recently used. The stored array keeps that
        // order, and restoreLatelyEmoji replays it oldest first, which rebuilds the same recency.
        fun recordLatelyEmoji(key: String?) {
            if (key.isNullOrEmpty()) return
            latelyCache?.put(key, key)
            val snapshot = latelyCache?.snapshot()
            if (null != snapshot) {
                val arrayJson = JSONArray()
                snapshot.keys.forEach { str ->
                    snapshot[str]?.let(arrayJson::put)
                }
                StorageManager.fallbackStorage.putString(
                    "lately_emoji",
                    arrayJson.toString()
                )
            }
        }

        // Stores each emoji's toString text as one array element. restoreLatelyPreview reads these
        // back with Gson, so that text must be JSON that Gson can map onto EmojiCustom.
        fun recordLatelyPreview(emoji: EmojiCustom) {
            emojiCache?.put(emoji.key, emoji)
            val snapshot = emojiCache?.snapshot()
            if (null != snapshot) {
                val arrayJson = JSONArray()
                for (key in snapshot.keys) {
                    snapshot[key]?.let {
                        arrayJson.put(it.toString())
                    }
                }
                StorageManager.fallbackStorage.putString(
                    "lately_emoji_preview",
                    arrayJson.toString()
                )
            }
        }

        // Plain string order, so "10_a.png" sorts before "2_b.png"; the index pairing in
        // downloadSingleEmoticon follows this order.
        fun compareFileName(f1: File, f2: File): Int {
            return f1.name.compareTo(f2.name)
        }

        // Reads the tab list saved by downloadEmoticonList. A tab whose details are not yet in
        // sceneEmojiMap is left out and its details are requested, so a later call can include it.
        // A missing or empty stored list gives an empty result.
        fun getDownloadedTabs(): ArrayList<EmojiDownloadRes.EmojiTab> {
            val emojiTabs = ArrayList<EmojiDownloadRes.EmojiTab>()
            val giftTab = instance.loadDownloadRes(resUrlKey)
            val viewTabs = giftTab?.resUrlList
            if (viewTabs.isNullOrEmpty()) return emojiTabs
            for (tab in viewTabs) {
                if (tab.id == defaultTabId) {
                    continue
                }
                val ids = sceneEmojiMap[tab.id]
                if (ids != null) {
                    emojiTabs.add(tab)
                } else {
                    instance.downloadSingleEmoticon(tab.id)
                }
            }
            return emojiTabs
        }

        // For id "5" this gives "<filesDir>/emoticon_res/emoticon_id_5"; downloadTabRes unpacks
        // into it and loadLocalEmoticons reads from it.
        fun getEmoticonDir(emoticonId: String?): String {
            val cachePath =
                cacheDir + File.separator + resDirName + File.separator + idPrefix + emoticonId
            return cachePath
        }

        // Runs from scheduleRetry's delayed post and spends one unit of the shared budget before
        // downloading again; a null tab spends nothing.
        fun retryDownload(tab: EmojiDownloadRes.EmojiTab?) {
            UiKitLogs.logger.info(TAG, " downloadRetry :: giftRes = $tab ")
            if (tab != null) {
                maxRetries--
                instance.downloadTabRes(tab)
            }
        }

        // Adding each key at index 0 reverses the snapshot's oldest-first order, so the newest
        // comes first; keys that hasEmojiResource rejects are dropped.
        fun getLatelyEmojis(): ArrayList<String> {
            val previews = ArrayList<String>()
            val snapshot = latelyCache?.snapshot()
            if (null != snapshot) {
                for (key in snapshot.keys) {
                    val value = snapshot[key]
                    val checker = instance.hasEmojiResource(key)
                    value?.let {
                        if (checker) {
                            previews.add(0, it)
                        }
                    }
                }
            }
            return previews
        }

        // Same order and filter as getLatelyEmojis, applied to the full emoji objects.
        fun getLatelyPreviews(): ArrayList<EmojiCustom> {
            val previews = ArrayList<EmojiCustom>()
            val snapshot = emojiCache?.snapshot()
            if (null != snapshot) {
                for (key in snapshot.keys) {
                    val value = snapshot[key]
                    val checker = instance.hasEmojiResource(key)
                    value?.let {
                        if (checker) {
                            previews.add(0, it)
                        }
                    }
                }
            }
            return previews
        }
    }

    /**
     * Files are sorted, then grouped by the text between the last underscore and the last dot.
     * "01_smile.gif" and "01_smile.png" become one emoji with both paths, while "02_cry.png"
     * starts another. Files with the same name merge only if they are adjacent after sorting, and
     * a missing folder gives an empty list.
     */
    private fun loadLocalEmoticons(emoticonId: String): ArrayList<EmojiCustom> {
        val emoticonList = ArrayList<EmojiCustom>()
        val dirPath = getEmoticonDir(emoticonId)
        val emoticonDir = File(dirPath)
        val files = emoticonDir.listFiles() ?: return emoticonList
        files.sortWith { f1, f2 -> compareFileName(f1, f2) }
        var emoticon: EmojiCustom? = null
        var currentSource = ""
        for (file in files) {
            val suffix = file.name.substringAfterLast(".")
            val name = file.name.substringBeforeLast(".").substringAfterLast("_")
            val path = file.path
            // A new name closes the emoji built so far and starts another; the last one is added
            // after the loop.
            if (currentSource != name) {
                emoticon?.let(emoticonList::add)
                emoticon = EmojiCustom()
                currentSource = name
            }
            if (isGifSuffix(suffix)) {
                emoticon?.gifPath = path
            }
            if (isPngSuffix(suffix)) {
                emoticon?.pngPath = path
            }
            emoticon?.name = name
            LogFacade.error(
                TAG,
                "loadLocalEmotion emoticon emoticonId = $emoticonId, path = $dirPath, name = $name, suffix = $suffix"
            )
        }
        emoticon?.let(emoticonList::add)
        return emoticonList
    }


    /**
     * Returns true once the JSON parses, even for an empty array, and false when nothing is stored
     * or the JSON is bad.
     */
    private fun restoreLatelyEmoji(): Boolean {
        val arrayString = StorageManager.fallbackStorage.getString("lately_emoji", "")
        UiKitLogs.logger.info(TAG, "init arrayString = $arrayString")
        if (TextUtils.isEmpty(arrayString)) {
            return false
        }
        try {
            val arrayJson = JSONArray(arrayString)
            UiKitLogs.logger.info(TAG, "init arrayJson = $arrayJson")
            if (arrayJson.length() > 0) {
                for (i in 0 until arrayJson.length()) {
                    latelyCache?.put(arrayJson.getString(i), arrayJson.getString(i))
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Each element is itself the JSON text of one emoji and fills both caches with that emoji's
     * key. Any parse failure returns false, but entries read before the failure stay in the
     * caches.
     */
    private fun restoreLatelyPreview(): Boolean {
        val arrayString = StorageManager.fallbackStorage.getString("lately_emoji_preview", "")
        UiKitLogs.logger.info(TAG, "getDownloadRes key = lately_emoji_preview value = $arrayString")
        if (TextUtils.isEmpty(arrayString)) {
            return false
        }
        try {
            val arrayJson = JSONArray(arrayString)
            for (i in 0 until arrayJson.length()) {
                val tempJson = arrayJson.getString(i)
                val emoji = GsonFactory.getSingletonGson().fromJson(
                    tempJson,
                    EmojiCustom::class.java
                )
                emojiCache?.put(emoji.key, emoji)
                latelyCache?.put(emoji.key, emoji.key)
            }
            return true
        } catch (e: Exception) {

        }
        return false
    }

    fun setDefaultTabId(tabId: String?) {
        defaultTabId = tabId
    }

    fun getDefaultTabId(): String? {
        return defaultTabId
    }

    /**
     * A loaded bitmap in emojiMap counts as present without calling ResourceChecker; otherwise any
     * nonzero check result counts as present.
     */
    private fun hasEmojiResource(key: String): Boolean {
        return if (getEmojiByKey(key)?.bitmap != null) {
            true
        } else {
            ResourceChecker.check(null, key) != 0
        }
    }

    fun getExecutor(): ExecutorService {
        return executor
    }


    /**
     * Returns null both when nothing is stored under the key and when the stored text fails to
     * parse.
     */
    fun loadDownloadRes(keyUrl: String): EmojiDownloadRes? {
        val resString = StorageManager.fallbackStorage.getString(keyUrl, "")
        if (!TextUtils.isEmpty(resString)) {
            try {
                val type = object : TypeToken<EmojiDownloadRes>() {}.type
                return GsonFactory.getSingletonGson().fromJson(
                    resString,
                    type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }

    fun getCustomList(): ArrayList<EmojiCustom>? {
        return customList
    }

    fun getEmojiMap(): HashMap<String, EmojiCustom> {
        return emojiMap
    }

    fun setCustomList(list: ArrayList<EmojiCustom>?) {
        customList = list
    }

    /**
     * The zip response replaces this tab's folder. The old folder is deleted first so files from
     * an earlier pack cannot mix into the grouping in loadLocalEmoticons. An HTTP error, a
     * transport error or an unzip failure marks the resource failed and calls scheduleRetry, and
     * the optional callBack hears only of success.
     */
    fun downloadTabRes(emojiTab: EmojiDownloadRes.EmojiTab?, callBack: ZipUtils.Callback2? = null) {
        val id = emojiTab?.id
        val url = emojiTab?.url
        // For example, id "3" gives "emoticon_res_id_3", the key under which the file name and the
        // load state are stored.
        val resName = "$resIdPrefix${id}"

        EmojiResLoader.downloadEmojiRes(
            executor,
            resIdPrefix,
            emojiTab,
            object : Callback<ResponseBody> {
                override fun onResponse(
                    call: ApiCall<ResponseBody>?, response: Response<ResponseBody>?
                ) {
                    if (response?.isSuccessful() == true) {
                        UiKitLogs.logger.info(TAG, " onResponse :: 表情包资源下载成功，url = $url")
                        val sourceStream = response.body()
                        val path = getEmoticonDir(id)
                        UiKitLogs.logger.info(TAG, " onResponse :: 删除本地原有文件，path = $path")
                        FileUtils2.delete2(path)
                        val inputStream = sourceStream?.byteStream()
                        ZipUtils.writeZipToFileAsync(inputStream, path, object : ZipUtils.Callback2 {
                            override fun onStart() {
                                UiKitLogs.logger.info(TAG, "  ZipWriteCallBack -> onStart :: url = $url")
                            }

                            // Records the archive's file name under resName in default storage,
                            // then fetches the details so the newly unpacked files can be matched
                            // to them.
                            override fun onSuccess() {
                                UiKitLogs.logger.info(TAG, " ZipWriteCallBack -> onSuccess :: url = $url")
                                StorageManager.defaultStorage.putString(
                                    resName,
                                    EmojiResLoader.fileNameFromUrl(url)
                                )
                                EmojiResLoader.setResState(resName, EmojiResLoader.STATE_LOADED)
                                instance.downloadSingleEmoticon(id)
                                callBack?.onSuccess()
                            }

                            override fun onFailure(message: String?) {
                                EmojiResLoader.setResState(resName, EmojiResLoader.STATE_FAILED)
                                instance.scheduleRetry(emojiTab)
                                UiKitLogs.logger.info(TAG, " ZipWriteCallBack -> onFailure :: url = $url")
                            }

                            override fun onFinish() {
                                UiKitLogs.logger.info(TAG, " ZipWriteCallBack -> onEnd :: url = $url")
                            }
                        })

                    } else {
                        UiKitLogs.logger.info(TAG, " onResponse :: error = ${response?.message()}")
                        EmojiResLoader.setResState(resName, EmojiResLoader.STATE_FAILED)
                        instance.scheduleRetry(emojiTab)
                    }
                }

                override fun onFailure(call: ApiCall<ResponseBody>?, t: Throwable?) {
                    UiKitLogs.logger.info(TAG, " onFailure :: message = ${t?.message}")
                    EmojiResLoader.setResState(resName, EmojiResLoader.STATE_FAILED)
                    instance.scheduleRetry(emojiTab)
                }
            })
    }

    /**
     * The list is saved under resUrlKey only when it is non-empty, so an empty reply keeps the
     * previous list for getDownloadedTabs. Entries with empty ids are skipped.
     */
    fun downloadEmoticonList() {
        val giftProvider = NetworkManager.createService(EmojiApi::class.java)
        val giftCall: ApiCall<EmojiDownloadRes> = giftProvider.getEmojiList()
        giftCall.enqueue(object : Callback<EmojiDownloadRes> {
            override fun onResponse(
                call: ApiCall<EmojiDownloadRes>?,
                response: Response<EmojiDownloadRes>
            ) {
                if (response.isSuccessful()) {
                    UiKitLogs.logger.info(TAG, " downloadEmoticonRes:: isSuccessful :: ")
                    val giftRes = response.body()
                    if (giftRes != null && !giftRes.resUrlList.isNullOrEmpty()) {
                        StorageManager.fallbackStorage.putString(
                            resUrlKey,
                            Gson().toJson(giftRes)
                        )
                        giftRes.resUrlList?.forEach { resItem ->
                            if (!TextUtils.isEmpty(resItem.id)) {
                                UiKitLogs.logger.info(
                                    TAG,
                                    " downloadEmoticonRes:: isSuccessful :: welvaLio.id -> ${resItem.id}"
                                )
                                // Only the default tab downloads a zip here; the other tabs just
                                // fetch details, which end up in sceneEmojiMap.
                                if (resItem.name == "default_emoji") {
                                    instance.setDefaultTabId(resItem.id)
                                    instance.downloadTabRes(resItem)
                                } else {
                                    instance.downloadSingleEmoticon(resItem.id)
                                }
                            }
                        }
                    }
                } else {
                    UiKitLogs.logger.info(TAG, " downloadGiftRes :: onResponse :: error = ${response.message()}")
                }
            }

            override fun onFailure(call: ApiCall<EmojiDownloadRes>?, t: Throwable?) {
                UiKitLogs.logger.info(TAG, " downloadEmoticonRes:: onFailure :: message = ${t?.message}")
            }
        })
    }

    /**
     * Takes the scene id from the first item only. For the default tab, remote items are paired by
     * index with the local files sorted by name: with 5 remote items and 3 local ones, only the
     * first 3 pair up, and with no local files nothing changes. Any other scene stores the list as
     * received.
     */
    fun downloadSingleEmoticon(emoticonId: String?) {
        if (TextUtils.isEmpty(emoticonId)) return
        val singleCall: ApiCall<ArrayList<EmojiCustom>> =
            NetworkManager.createService(EmojiApi::class.java).getEmojiDetail(emoticonId)
        singleCall.enqueue(object : Callback<ArrayList<EmojiCustom>> {
            override fun onResponse(
                call: ApiCall<ArrayList<EmojiCustom>>,
                response: Response<ArrayList<EmojiCustom>>?
            ) {
                if (response?.isSuccessful() == true) {
                    UiKitLogs.logger.info(TAG, " downSingleEmoticonRes:: isSuccessful :: ")
                    val emoticonList = response.body()
                    if (emoticonList.isNullOrEmpty()) return

                    val sceneId = emoticonList[0].scene_id ?: return

                    if (instance.getDefaultTabId() == sceneId) {
                        val customList = loadLocalEmoticons(sceneId)
                        val cacheArray = JSONArray()
                        if (customList.isNotEmpty()) {
                            for (i in emoticonList.indices) {
                                if (i < customList.size) {
                                    val custom = customList[i]
                                    val emoticon = emoticonList[i]
                                    custom.gif = emoticon.gif
                                    custom.png = emoticon.png

                                    // Only emojis with a non-null key can be found through
                                    // parseEmoji and getEmojiByKey.
                                    custom.key?.let { instance.getEmojiMap()[it] = custom }

                                    val emojiStr = custom.toString()
                                    cacheArray.put(emojiStr)
                                }
                            }
                            instance.setCustomList(customList)
                            // Each element is one emoji's toString text, saved under
                            // "pref_emoji_list".
                            StorageManager.fallbackStorage.putString(
                                "pref_emoji_list",
                                cacheArray.toString()
                            )
                        }

                        // The default scene never enters sceneEmojiMap.
                        return
                    }

                    sceneEmojiMap[sceneId] = emoticonList
                } else {
                    UiKitLogs.logger.info(
                        TAG,
                        " downSingleEmoticonRes :: onResponse :: error = ${
                            response?.message()
                        }"
                    )
                }
            }

            override fun onFailure(call: ApiCall<ArrayList<EmojiCustom>>, t: Throwable) {
                UiKitLogs.logger.info(TAG, " downSingleEmoticonRes:: onFailure :: message = ${t.message}")
            }
        })
    }

    /**
     * Posts on the main looper after 15 000 ms; once the shared budget reaches zero, nothing more
     * is scheduled.
     */
    fun scheduleRetry(giftRes: EmojiDownloadRes.EmojiTab?) {
        if (maxRetries > 0) {
            mainHandler.postDelayed({ retryDownload(giftRes) }, retryDelayMs.toLong())
        }
    }

}
