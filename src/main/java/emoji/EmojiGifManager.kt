/*
 * Keeps one shared manager that stores favourite gif URLs as a serialized list under the app's
 * files directory and fetches gif lists from the server through the emoji API. Collecting reads
 * that list, rejects URLs whose file name is already in it, puts the new URL first and writes the
 * list back, while loading hands the stored list to a GifCallback. Network results arrive
 * asynchronously through the callback classes, and moment gif lists can be queued on a serial
 * downloader that fills the image disk cache.
 */
package emoji

import android.content.Context
import android.os.Environment
import android.util.Log
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.expression.FileUtils2
import app.locale2.LocaleManager
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.uikit.StringResources
import app.uikit.UiKitModule
import app.util5.DateTimeUtils
import app.util5.isContextAlive as checkContext
import com.alrivio.core.uikit.emoji.bean.EmojiMomentGifModel
import emoji2.EmojiApi
import java.io.File
import java.util.Date

class EmojiGifManager {
    companion object {
        val TAG = EmojiGifManager::class.java.simpleName
        private val externalStoragePath: String = Environment.getExternalStorageDirectory().absolutePath
        /**
         * Created on first access under a lock, so every accessor below returns the same manager
         * even when first reached from several threads.
         */
        private val instance: Lazy<EmojiGifManager> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { EmojiGifManager() }

        fun instance(): EmojiGifManager = instance.value

        /** The same lazily made manager, in the call forms the callers use. */
        @JvmStatic
        fun getInstanceLazy(): EmojiGifManager = instance.value

        val instanceLazy: EmojiGifManager
            @JvmName("instanceLazyValue") get() = instance.value
    }

    fun isWeshineGifUrl(urlStr: String?): Boolean {
        if (urlStr.isNullOrEmpty()) {
            return false
        }
        if (urlStr.contains(".gif")) {
            return true
        }
        val ls = urlStr.split("/")
        val result = if (ls.size > 3) {
            val path2 = ls[2]
            path2.contains("weshineapp.com")
        } else {
            false
        }
        return result
    }

    fun collectGif(context: Context, url: String, callback: GifCallback?) {
        context.checkContext()
        if (!isWeshineGifUrl(url)) {
            return
        }
        val gifFolderDir = getGifDirectory(context)
        // File name of the gif without its extension, used to detect duplicates
        val clz = url.split("/").run {
            if (isNullOrEmpty()) return@run ""
            // For ".../a/abc.gif" the last segment is "abc.gif", and the part before its first
            // dot, "abc", becomes the key.
            this[this.size - 1].split(".").run {
                if (isNullOrEmpty()) return@run ""
                this[0]
            }
        }
        val dir = File(gifFolderDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val collectFilePath = getCollectFilePath(context)
        val urlList = (FileUtils2.readSerializable(collectFilePath) as? ArrayList<String>)
            ?.takeIf { it.isNotEmpty() } ?: arrayListOf()

        if (urlList.isNotEmpty()) {
            for (i in 0 until urlList.size) {
                // Matching is by substring, so a stored URL that contains the key anywhere counts
                // as a duplicate, and the method returns after the toast without writing.
                if (clz.isNotEmpty() && urlList[i].contains(clz)) {
                    ToastUtils.show(LocaleManager.getString2(StringResources.emoji_collect_exists))
                    return
                }
            }
        }
        // The newest favourite goes first and the whole list is rewritten; the callback fires only
        // when the write reports success.
        urlList.add(0, url)
        if (FileUtils2.writeSerializable(urlList, collectFilePath)) {
            callback?.onCollectionSuccess(url)
            ToastUtils.show(LocaleManager.getString2(StringResources.emoji_collect_success))
        } else {
            ToastUtils.show(LocaleManager.getString2(StringResources.emoji_collect_failed))
        }
    }

    fun getGifDirectory(context: Context): String {
        return "${context.filesDir.absolutePath}${File.separator}gif"
    }

    fun getCollectFilePath(context: Context): String {
        return getGifDirectory(context) + File.separator + "gifurl"
    }


    fun loadCollectedGifs(context: Context, callback: GifCallback?) {
        val urlList = FileUtils2.readSerializable(getCollectFilePath(context))
            as? ArrayList<String>
        // No callback is made when the read gives no list or an empty one.
        if (!urlList.isNullOrEmpty()) {
            callback?.getCollectionGif(urlList)
        }
    }

    //服务端  表情包加载
    fun loadHotGifs(context: Context, callback: GifCallback?) {
        val call = NetworkManager.createService(EmojiApi::class.java)
            .getHotEmoji(page = 0, limit = 100, UiKitModule.config.languageId)
        call.enqueue(HotGifCallback(callback))
    }

    fun searchGifs(
        context: Context,
        parentId: String,
        page: Int,
        cb: (Boolean, ArrayList<EmojiMomentGifModel>?) -> Unit
    ) {
        // parentId is sent as the desc argument and page, as a string, as type; MomentGifCallback
        // turns the reply into cb's flag and list.
        val call = NetworkManager.createService(EmojiApi::class.java)
            .getMomentEmojis(desc = parentId, type = page.toString())
        call.enqueue(MomentGifCallback(cb))
    }

    private val adownloader = EmojiSerialDownloader()

    fun cancelDownloads() {
        adownloader.cancelAll()
    }

    fun searchGifsIfConfigured(context: Context, desc: String?, callback: GifCallback?) {
        val stateStr = StorageManager.getDefaultStorage().getString("emoji")

        // Searches only when the stored "emoji" text holds desc in double quotes, e.g. desc hi
        // needs "hi"; a null desc is looked for as "null".
        if (stateStr?.contains("\"$desc\"") == true) {
            searchGifsByDesc(context, desc, callback)
        }
    }


    fun preloadGifs(dataList: List<EmojiMomentGifModel>?) {
        dataList?.forEach { model ->
            if (isNullish(model.link)) return@forEach

            adownloader.enqueue(model)
        }
    }

    fun preloadMessageEmoji() {
        Log.i("EmojiGifDbg", "preloadMsgEmoji")
        val ts = StorageManager.getDefaultStorage()
            .getLong("emoji_preload_emoji_ts", 0L)
        if (DateTimeUtils.isToday(Date(ts))) {
            Log.i("EmojiGifDbg", "preloadMsgEmoji today has load, return")
            return
        }

        // Fetches the top-level list under parent "0", then fetches and preloads the children of
        // each entry whose id parses to a positive integer. The timestamp is written only inside
        // the success branch, so a failed or empty top-level reply leaves the daily gate open for
        // the next call.
        searchGifs(AppState.context, "0", 0) { s, l ->
            if (s && l != null) {

                for (model in l) {
                    val id = model.id
                    if (id != null) {
                        val n = id.toIntOrNull()
                        if ((n ?: 0) > 0) {
                            searchGifs(AppState.context, id, 1) { suc, l2 ->
                                preloadGifs(l2)
                            }
                        }
                    }
                    StorageManager.getDefaultStorage()
                        .putLong("emoji_preload_emoji_ts", System.currentTimeMillis())

                }
            }
        }
    }

    fun searchGifsByDesc(context: Context, desc: String?, callback: GifCallback?) {
        val call = NetworkManager.createService(EmojiApi::class.java)
            .searchEmoji(page = 0, limit = 40, desc = desc, UiKitModule.config.languageId)
        call.enqueue(SearchGifCallback(callback, desc))
    }

}
