/*
 * Binds chat-bubble backgrounds and text colors to views, using per-id nine-patch images and a
 * JSON setting stored under the app's files directory in svga_res. bindBubbleBackground is the
 * entry point. It tags the view with id, side, default color and fallback drawable, then does one
 * of three things: applies a cached setting, reads the setting on a single background thread, or
 * asks the loader to download the files while a default bubble is shown. waitingViews groups the
 * views that request the same id, so only the first request starts work. When a setting arrives,
 * onSettingLoaded rebinds every waiting view whose tag still matches and then clears that id.
 * Parsed settings live in settingCache, and with no loader registered, both check and download
 * report false.
 */
package chatbubble

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common2.AppState
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.text.isNullish
import app.util5.JsonUtils
import com.cydanix.ViewUtils
import com.cydanix.ninepatch.ChatBubbleProperties
import com.cydanix.ninepatch.ChatBubbleSetting
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import res2.DrawableRes2
import res2.ResourceIds

object ChatBubbleManager {
    /**
     * Parsed settings keyed by resource id; filled only by putSetting with non-null values and
     * never evicted here.
     */
    val settingCache = mutableMapOf<Int, ChatBubbleSetting>()
    /**
     * Views awaiting a load per resource id; a present key marks a load in flight for that id,
     * whether a download or a settings read, so later requests join the set instead of starting
     * another.
     */
    val waitingViews = mutableMapOf<Int, MutableSet<View>>()
    /**
     * Set through setLoadListener; while null, getLoadListener substitutes a loader that always
     * answers false.
     */
    private var loadListener: BubbleResourceLoader? = null
    /**
     * Created lazily with one thread on the first background task, so settings reads and download
     * requests run in submission order.
     */
    var bubbleExecutor: ExecutorService? = null

    fun logMessage(msg: String) {}

    private fun logEvent(resId: Int, msg: String) {}

    /**
     * Forwards the callback to the loader; with no listener set it receives false at once, so no
     * update load starts.
     */
    private fun checkResourceAndNotify(resId: Int, callback: (Boolean) -> Unit) {
        getLoadListener().checkResource(resId, callback)
    }

    fun setLoadListener(loadListener: BubbleResourceLoader) {
        this.loadListener = loadListener
    }

    private fun getLoadListener(): BubbleResourceLoader {
        // A fresh fallback loader on each call; answering false makes downloads count as failures
        // and update checks as no update.
        return loadListener ?: object : BubbleResourceLoader {
            override fun checkResource(resId: Int, callback: (Boolean) -> Unit) = callback(false)
            override fun downloadResource(resId: Int, callback: (Boolean) -> Unit) = callback(false)
        }
    }

    /**
     * Resolves a name to filesDir/svga_res/<name> and returns that path only if it is a non-empty
     * regular file, otherwise an empty string; a nullish name returns empty before the file system
     * is touched.
     */
    private fun resolveFilePath(fileName: String): String {
        val context = AppState.context
        if (fileName.isNullish()) return ""
        val fullPath = "${context.filesDir.absolutePath}${File.separator}svga_res"
        val path = if (!fileName.startsWith(fullPath)) {
            fullPath + File.separator + fileName
        } else ""
        val file = File(path)
        return if (file.isFile && file.exists() && file.length() > 0) path else ""
    }

    /**
     * Per-id file names, e.g. id 12 gives bubble_id_12_left.png, bubble_id_12_right.png and
     * bubble_id_12.json.
     */
    private fun leftBubbleFileName(resId: Int) = "bubble_id_${resId}_left.png"
    private fun rightBubbleFileName(resId: Int) = "bubble_id_${resId}_right.png"
    private fun settingFileName(resId: Int) = "bubble_id_${resId}.json"

    /**
     * True when any one of the three files is present, so a partial download counts as downloaded;
     * a missing image then yields no nine-patch in bindChatBubbleView.
     */
    fun hasDownloadedResource(resId: Int): Boolean {
        return !resolveFilePath(leftBubbleFileName(resId)).isNullish()
                || !resolveFilePath(rightBubbleFileName(resId)).isNullish()
                || !resolveFilePath(settingFileName(resId)).isNullish()
    }

    private fun createBubbleThread(runnable: Runnable): Thread {
        return Thread(runnable, "ChatBubbleThread")
    }

    private fun runTask(task: () -> Unit) {
        task()
    }

    private fun runOnBubbleThread(task: () -> Unit) {
        // Created on first use and reused afterwards; every bubble task goes through this one
        // executor.
        if (bubbleExecutor == null) {
            // 单线程池
            bubbleExecutor = Executors.newSingleThreadExecutor { r -> createBubbleThread(r) }
        }
        bubbleExecutor?.execute { runTask(task) }
    }

    /**
     * Null settings are ignored, so a failed read never overwrites or clears a cached entry.
     */
    private fun putSetting(settings: ChatBubbleSetting?, resId: Int) {
        if (settings == null) {
            return
        }
        settingCache[resId] = settings
    }

    private fun getSetting(resId: Int): ChatBubbleSetting? {
        return settingCache[resId]
    }

    // MARK: - Read Json
    private fun readSetting(resId: Int): ChatBubbleSetting? {
        try {
            val setting = ChatBubbleSetting()
            val jsonFile = resolveFilePath(settingFileName(resId))
            if (jsonFile.isNullish()) {
                return null
            }

            val jsonStr = File(jsonFile).readText()
            val jsonBean = JsonUtils.fromJson(jsonStr, ChatBubbleProperties::class.java)
            // If fromJson yields null, the setting is still returned with a null text color
            // string.
            setting.textColorStr = jsonBean?.textColor

            return setting
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * Only pending views are forgotten; cached settings and the executor stay, and loads already
     * running still finish, finding no waiting views to rebind.
     */
    fun clearResources() {
        logMessage("clearResource")
        waitingViews.clear()
    }

    // MARK: - Load
    private fun startLoadBubbleResource(targetView: View, resId: Int, callback: ((ChatBubbleSetting?) -> Unit)) {
        if (waitingViews.containsKey(resId)) {
            waitingViews[resId]?.add(targetView)
            logEvent(resId, "startLoadBubbleResTask, request resource is loading, waiting callback...... , view:$targetView")
            return
        }

        logEvent(resId, "startLoadBubbleResourceTask,  start download bubble resource,  view:$targetView")

        waitingViews[resId] = mutableSetOf(targetView)
        // The loader is captured now, so a listener set later does not affect this request.
        val loader = getLoadListener()
        runOnBubbleThread {
            loader.downloadResource(resId) { result -> onResourceDownloaded(resId, result, callback) }
        }
    }

    /**
     * Same de-duplication as the resource load, but it only reads the local JSON on the bubble
     * thread and hands the result on through ThreadUtils.runOnMainDelayed.
     */
    private fun startLoadBubbleSetting(targetView: View, resId: Int, callback: ((ChatBubbleSetting?) -> Unit)) {
        if (waitingViews.containsKey(resId)) {
            waitingViews[resId]?.add(targetView)
            logEvent(resId, "startLoadBubbleSettingTask, request resource is loading, waiting callback...... view:$targetView ")
            return
        }
        logEvent(resId, "startLoadBubbleSettingTask,  start download bubble resource, view:$targetView")
        waitingViews[resId] = mutableSetOf(targetView)
        runOnBubbleThread {
            val setting = readSetting(resId)
            ThreadUtils.runOnMainDelayed {
                // Cached before the callback so that bindWaitingViews, reached through
                // onSettingLoaded, finds it with getSetting.
                putSetting(setting, resId)
                callback(setting)
            }
        }
    }

    /**
     * Runs on whatever thread the loader calls back on; success re-reads the setting on the bubble
     * thread, while failure reports null so onSettingLoaded drops the waiting views.
     */
    private fun onResourceDownloaded(resId: Int, result: Boolean, callback: ((ChatBubbleSetting?) -> Unit)) {
        logEvent(resId, "download finished, download is success: $result")
        if (result) {
            markLoading(resId)
            // 读setting -> callback
            runOnBubbleThread {
                val setting = readSetting(resId)
                ThreadUtils.runOnMainDelayed {
                    putSetting(setting, resId)
                    callback(setting)
                }
            }
        } else {
            // 下载失败
            ThreadUtils.runOnMainDelayed {
                callback(null)
            }
        }
    }

    // MARK: - Bind
    fun bindBubbleBackground(
        view: View,
        resId: Int,
        isLeft: Boolean,
        defaultColorStr: String = "#303030",
        defaultBubbleRes: Int? = null,
        callback: ((ChatBubbleSetting?) -> Unit)? = null
    ) {
        // resId 0 means no custom bubble; the callback fires at once with null and the id tag is
        // cleared.
        if (resId == 0) {
            logMessage("bindBubbleBackground id == 0, return  view:$view,")
            view.setTag(ResourceIds.firstId, null)
            bindDefaultBubbleView(0, view, isLeft, defaultColorStr, defaultBubbleRes)
            callback?.invoke(null)
            return
        }

        // Bind tag
        view.setTag(ResourceIds.firstId, resId)
        // These tags are what bindWaitingViews reads later to rebind; the firstId tag lets it skip
        // views that were rebound to another id meanwhile.
        view.setTag(ResourceIds.secondId, isLeft)
        view.setTag(ResourceIds.fourthId, defaultColorStr)
        view.setTag(ResourceIds.thirdId, defaultBubbleRes)

        // Checks only for files on disk; a cached setting alone is not enough to take the custom
        // path.
        val hasRes = hasDownloadedResource(resId)
        logEvent(resId, "bindBubbleBackground isLeft:$isLeft, has download res:$hasRes, view:$view,")

        if (hasRes) {
            markLoading(resId)
            val setting = getSetting(resId)
            if (setting != null) {
                // 读取setting缓存成功
                setting.defaultTextColorStr = defaultColorStr
                bindChatBubbleView(view, resId, isLeft, defaultBubbleRes, setting.getTextColor())
            } else {
                // 发起加载任务
                bindDefaultBubbleView(resId, view, isLeft, defaultColorStr, defaultBubbleRes)
                logEvent(resId, "bindBubbleBackground, isLeft:$isLeft, no setting cache, startLoadBubbleSettingTask, view:$view")
                // The default bubble stays visible until the setting read finishes and
                // bindWaitingViews replaces it.
                startLoadBubbleSetting(view, resId) { result ->
                    onSettingLoaded(result, resId, callback)
                }
            }
        } else {
            // 无缓存文件
            startLoadBubbleResource(view, resId) { result ->
                onSettingLoaded(result, resId, callback)
            }
            // The callback can run twice on this path: null right away, then again from
            // onSettingLoaded with the setting, or with null, once the download attempt ends.
            bindDefaultBubbleView(resId, view, isLeft, defaultColorStr, defaultBubbleRes)
            callback?.invoke(null) // 容错回调
        }
    }

    private fun markLoading(resId: Int) {}

    /**
     * On success, every still-matching waiting view is rebound; on failure the views are just
     * dropped and keep the default bubble. The callback runs in both cases.
     */
    private fun onSettingLoaded(chatBubbleBean: ChatBubbleSetting?, resId: Int, callback: ((ChatBubbleSetting?) -> Unit)? = null) {
        logEvent(resId, "onBubbleSettingLoadFinished setting:${chatBubbleBean?.textColorStr}")
        if (chatBubbleBean != null) {
            bindWaitingViews(resId)
        } else {
            waitingViews.remove(resId)
        }
        callback?.invoke(chatBubbleBean)
    }

    private fun applyTextColor(view: View, textColor: Int) {
        if (view is TextView) {
            view.setTextColor(textColor)
        }
    }

    private fun bindChatBubbleView(view: View, resId: Int, isLeft: Boolean, defaultBubbleRes: Int?, textColor: Int) {
        val start = System.currentTimeMillis()
        var isLeftPosition = isLeft
        // In RTL layouts the sides swap, so a left bubble uses the right-hand image.
        if (LocaleManager.isRtlLayout) {
            isLeftPosition = !isLeftPosition
        }

        val filePath = if (isLeftPosition) {
            resolveFilePath(leftBubbleFileName(resId))
        } else {
            resolveFilePath(rightBubbleFileName(resId))
        }
        val nineDrawable = getNineImagePatch(File(filePath))
        if (nineDrawable != null) {
            view.background = nineDrawable
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            // The 6dp top margin is set only when a custom nine-patch is applied and the layout
            // params support margins.
            params?.setMargins(0, ViewUtils.dp2px(6.0f), 0, 0)
            if (params != null) {
                view.layoutParams = params
            }
        } else {
            // With no fallback id either, the view keeps its previous background.
            defaultBubbleRes?.let {
                view.setBackgroundResource(it)
            }
        }
        applyTextColor(view, textColor)

        logEvent(resId, "bindChatBubbleView, cost:${System.currentTimeMillis() - start}, $view")

        // 方案 检查气泡更新
        checkResourceAndNotify(resId) { isNewResource ->
            if (isNewResource) {
                logMessage("start load new resource")
                // No outer callback is passed, so only the waiting views see the result of this
                // update load.
                startLoadBubbleResource(view, resId) { result -> onSettingLoaded(result, resId) }
            }
        }
    }

    /**
     * Returns null for a missing file (an empty path counts as missing), an undecodable image, or
     * a bitmap without a valid nine-patch chunk; padding comes from parsing that same chunk.
     */
    private fun getNineImagePatch(file: File?): NinePatchDrawable? {
        if (file != null && file.exists()) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmap == null) {
                logMessage("getNineImagePatch: decodeFile returned null for " + file.absolutePath)
                return null
            }
            val ninePatchChunk = bitmap.ninePatchChunk
            if (!NinePatch.isNinePatchChunk(ninePatchChunk)) {
                logMessage("getNineImagePatch !NinePatch.isNinePatchChunk, return null")
                return null
            }
            return NinePatchDrawable(
                AppState.context.resources,
                bitmap,
                ninePatchChunk,
                NinePatchChunk.parse(ninePatchChunk).padding,
                null
            )
        }
        return null
    }

    /**
     * The fallback uses the explicit drawable if given, otherwise the side-specific default, which
     * is not RTL-flipped as in bindChatBubbleView.
     */
    private fun bindDefaultBubbleView(resId: Int, view: View, isLeft: Boolean, defaultTextColorStr: String, defaultBubbleRes: Int?) {
        if (defaultBubbleRes != null) {
            view.setBackgroundResource(defaultBubbleRes)
        } else {
            if (isLeft) {
                view.setBackgroundResource(DrawableRes2.leftBubbleDrawable)
            } else {
                view.setBackgroundResource(DrawableRes2.rightBubbleDrawable)
            }
        }
        // An unparseable color string such as "#zz" makes parseColor throw, and the text falls
        // back to #303030.
        val textColor = try {
            Color.parseColor(defaultTextColorStr)
        } catch (e: Throwable) {
            Color.parseColor("#303030")
        }
        applyTextColor(view, textColor)

        logEvent(resId, "bindDefaultChatBubbleView isLeft:$isLeft, defaultColorStr:$defaultTextColorStr, defaultRes:$defaultBubbleRes, view:$view")
    }

    /**
     * Rebinds the pending views for an id with the cached setting, then always removes the id's
     * entry, so the next request starts a fresh load.
     */
    private fun bindWaitingViews(resId: Int) {
        val chatBubbleBean = getSetting(resId)
        if (chatBubbleBean == null) {
            logEvent(resId, "bindWaitingViews, chatBubbleBean == null, return")
            waitingViews.remove(resId)
            return
        }

        val textViews = waitingViews[resId]
        if (textViews.isNullOrEmpty()) {
            logEvent(resId, "bindWaitingViews textViews is empty, return")
            waitingViews.remove(resId)
            return
        }

        logMessage("\n\n")
        logEvent(resId, "bindWaitingViews start bind waiting views")
        for (view in textViews) {
            val tagId = view.getTag(ResourceIds.firstId) as? Int
            // Views whose firstId tag now holds another id, or no id, are skipped, so a view
            // rebound meanwhile is not overwritten.
            if (tagId != null && tagId == resId) {
                val isLeft = view.getTag(ResourceIds.secondId) as? Boolean
                // A view without a side tag is skipped, but the loop goes on with the rest.
                if (isLeft == null) {
                    logEvent(resId, "bindWaitingViews not found chat bubble position tag, return")
                    continue
                }
                val defaultBubbleRes = view.getTag(ResourceIds.thirdId) as? Int
                val colorStr = (view.getTag(ResourceIds.fourthId) as? String) ?: ""
                // Each view sets its own default color on the shared setting right before reading
                // getTextColor, so colors do not leak between views in this loop.
                chatBubbleBean.defaultTextColorStr = colorStr
                bindChatBubbleView(view, resId, isLeft, defaultBubbleRes, chatBubbleBean.getTextColor())
            }
        }
        // Removed only after the loop, so requests for this id made while binding still join the
        // set being rebound.
        waitingViews.remove(resId)

        logEvent(resId, "bindWaitingViews bind waiting views complete.")
        logMessage("\n\n")
    }
}
