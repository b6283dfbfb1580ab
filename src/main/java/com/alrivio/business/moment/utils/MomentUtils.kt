/*
 * Top-level helpers for the moment feature: grab and shrink a video frame, format a seconds
 * timestamp as month-day, detect and measure the navigation bar and screen, hide the soft
 * keyboard, send API error codes to screens or toasts, and check hex colour strings.
 * Navigation-bar detection has two paths: hasNavigationBar reads a framework resource plus a
 * system property read by reflection, while for an Activity getNavigationBarHeight inspects the
 * decor view's children instead. The MomentUtils object exposes most of these as static methods
 * for Java callers, and no state is kept between calls.
 */
package com.alrivio.business.moment.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alrivio.core.common.api.ApiResult
import app.ids.group2.AnalyticsTags
import app.util5.DateTimeUtils
import app.router2.Router
import app.common2.ToastUtils
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Reads one frame from the path or URL in params[0], ignoring any other params, and shrinks it so
 * its longer side is at most 512 px. An empty params array throws inside the try, is caught, and
 * yields null like any other read failure.
 */
@Throws(IOException::class)
fun extractVideoFrame(vararg params: String): Bitmap? {
    AnalyticsTags.businessMomentTag.info("VideoToImageUtils", "doInBackground")
    val retriever = MediaMetadataRetriever()
    var bitmap: Bitmap? = null
    try {
        // Sources starting with "http" (https included) use the overload that takes a header map,
        // here empty; anything else is treated as a local path.
        if (params[0].startsWith("http")) {
            retriever.setDataSource(params[0], HashMap())
        } else {
            retriever.setDataSource(params[0])
        }
        // The time is in microseconds, so this asks for the frame near 1 ms into the video.
        bitmap = retriever.getFrameAtTime(1000L)
    } catch (ex: RuntimeException) {
        // 读取失败时不返回帧
    } finally {
        // Release runs even after a failed read, and its own errors are swallowed so they cannot
        // replace the result.
        try {
            retriever.release()
        } catch (ignored: RuntimeException) {
        }
    }
    if (bitmap == null) return null
    val width = bitmap.width
    val height = bitmap.height
    val max = Math.max(width, height)
    // Example: a 1920x1080 frame gives scale 512/1920 ≈ 0.267 and is resized to 512x288 with
    // filtering; a 400x300 frame is returned unchanged.
    if (max > 512) {
        val scale = 512f / max
        val w = Math.round(scale * width)
        val h = Math.round(scale * height)
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
    }
    return bitmap
}

/**
 * Null gives an empty string rather than null. Example: 86400 seconds becomes 86,400,000 ms before
 * the "MM-dd" formatting.
 */
fun formatSecondsAsDate(timeSecond: Long?): String? {
    if (timeSecond == null) {
        return ""
    }
    val timeMillis = TimeUnit.SECONDS.toMillis(timeSecond)
    return DateTimeUtils.formatDate(Date(timeMillis), "MM-dd")
}

/**
 * 通过反射读取系统属性 qemu.hw.mainkeys，读取失败返回 null
 */
fun getQemuMainKeysProperty(): String? {
    // Any failure, from a missing class or method to a failed invoke, is caught as Throwable and
    // reported as null, and a non-String result is also null.
    try {
        val ownerClassName = "android.os.SystemProperties"
        val ownerClass = Class.forName(ownerClassName)
        val method = ownerClass.getDeclaredMethod("get", String::class.java)
        method.isAccessible = true
        val keys = method.invoke(null, "qemu.hw.mainkeys")
        return if (keys is String) {
            keys
        } else {
            null
        }
    } catch (e: Throwable) {
        return null
    }
}

/**
 * The framework flag config_showNavigationBar is the base answer, but a qemu.hw.mainkeys value of
 * "1" or "0" overrides it either way; for example, flag true with property "1" gives false.
 * Without the resource, a permanent menu key means no bar. A null context finds no resource and
 * returns false.
 */
fun hasNavigationBar(context: Context?): Boolean {
    var hasNav = 0
    val res = context?.resources
    val resourceId = res?.getIdentifier("config_showNavigationBar", "bool", "android") ?: 0
    if (resourceId != 0) {
        hasNav = if (res?.getBoolean(resourceId) == true) 1 else 0
        val sNavBarOverride = getQemuMainKeysProperty()
        // qemu.hw.mainkeys: 1 表示有实体按键(无虚拟导航栏); 0 表示有虚拟导航栏
        if ("1" == sNavBarOverride)
            hasNav = 0 else if ("0" == sNavBarOverride)
            hasNav = 1
    } else {
        // 没有对应资源时，根据是否有实体菜单键判断
        if (context != null) {
            hasNav = if (ViewConfiguration.get(context).hasPermanentMenuKey()) 0 else 1
        }
    }
    return hasNav != 0
}

/**
 * For an Activity the answer comes from the decor view's real children, for other contexts from
 * hasNavigationBar. The height is the framework dimen navigation_bar_height in pixels, and 0 comes
 * back when there is no bar, no such resource or a null context.
 */
fun getNavigationBarHeight(context: Context?): Int {
    val hasNavigationBar =
        if (context is Activity) hasNavigationBarBackgroundView(context) else hasNavigationBar(
            context
        )
    return if (hasNavigationBar) {
        //获取虚拟导航栏高度
        val resources = context?.resources
        val resourceId = resources?.getIdentifier(
            "navigation_bar_height", "dimen",
            "android"
        ) ?: 0
        if (resourceId > 0) {
            resources?.getDimensionPixelSize(resourceId) ?: 0
        } else 0
    } else 0
}

/**
 * getRealMetrics reports the full display height including system bars. A null context or missing
 * window manager leaves the new DisplayMetrics untouched, so the result is 0.
 */
fun getScreenHeight(context: Context?): Int {
    val metrics = DisplayMetrics()
    val manager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    manager?.defaultDisplay?.getRealMetrics(metrics)
    return metrics.heightPixels
}

/**
 * 隐藏软键盘
 * 如果有输入框，传入，将输入框内容清空，并失去焦点。
 */
fun hideKeyboard(activity: Activity?, editText: EditText?) {
    if (activity == null) {
        return
    }
    try {
        // Any exception here, such as from a decor view that has not been created yet, ends the
        // method before the EditText is cleared.
        val view = activity.window.peekDecorView()
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        //顺带手移除焦点，清除文本。
        if (editText != null) {
            editText.setText("")
            editText.clearFocus()
        }
    } catch (ignore: Exception) {
    }
}

/**
 * Unlike hideKeyboard, a null view only skips hiding the keyboard; the EditText is still emptied
 * and unfocused.
 */
fun hideKeyboardFromView(view: View?, editText: EditText?) {
    try {
        val imm = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        //顺带手移除焦点，清除文本。
        if (editText != null) {
            editText.setText("")
            editText.clearFocus()
        }
    } catch (ignore: Exception) {
    }
}

/**
 * Only a code of 0 or above 10000 is acted on; codes 1 to 10000 and a null result return without
 * effect. Codes not listed below show errorDetail as a toast.
 */
fun handleApiResult(result: ApiResult?) {
    if (result == null) {
        return
    }
    if (result.code == 0 || result.code > 10000) {
        when (result.code) {
            30001 -> {
                Router.navigateWithParams("/authentication/appeal", "api_result" to result)
            }
            30003 -> {
                Router.navigateWithParams("/authentication/video_auth/dialog", "error" to result.errorDetail)
            }
            40008 -> {
                Router.navigateWithParams("/authentication/video_auth", "source" to result.source)
            }
            50099 -> {
                val url = result.url
                if (url != null) {
                    Router.navigateWithParams("/webview", "page_url" to url)
                }
            }
            50059 -> {
                Router.navigate("/account/logout")
            }
            50051 -> {
                ToastUtils.showTextToast(result.errorDetail)
                Router.navigate("/account/vip/buy")
            }
            50002 -> {
                Router.route("/account/rose/buy")
                        .addParameter("toast_text", "")
                        .addParameter("rose_count", result.rose_count)
                        .addParameter("vip_guide_popup", result.vip_guide_pop_up)
                        .addParameter("action_from", "")
                        .addParameter("scene_id", "")
                        .build()
            }
            50056 -> {
                Router.navigateWithParams("/account/avatar/upload", "content" to result.errorDetail)
            }
            50061 -> {
                Router.route("/authentication/dialog")
                        .addParameter("type", "notify")
                        .addParameter("api_result", result)
                        .build()
            }
            50062 -> {
                Router.route("/authentication/dialog")
                        .addParameter("type", "error")
                        .addParameter("api_result", result)
                        .build()
            }
            // 这些错误码不做处理
            30005, 40013, 50052, 50053 -> {

            }
            else -> {
                ToastUtils.showTextToast(result.errorDetail)
            }
        }
    }
}

/**
 * Returns true for the same ten codes that handleApiResult sends to a screen or dialog, 50099
 * included even without a URL, so the two lists must change together.
 */
fun isDialogErrorCode(result: ApiResult?): Boolean {
    if (result == null) {
        return false
    }
    when (result.code) {
        30001,
        30003,
        40008,
        50002,
        50051,
        50056,
        50059,
        50061,
        50062,
        50099 -> return true
        else -> return false
    }
}

/**
 * Only direct children of the decor view are checked, and a child counts only if its id resolves
 * to the entry name navigationBarBackground. A null activity or a decor view that is not a
 * ViewGroup gives false.
 */
fun hasNavigationBarBackgroundView(activity: Activity?): Boolean {
    val view = activity?.window?.decorView
    if (view is ViewGroup) {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val packageName = view.getChildAt(i).context.packageName
            if (view.getChildAt(i).id != View.NO_ID && "navigationBarBackground" == activity?.resources?.getResourceEntryName(
                    view.getChildAt(i).id
                )
            ) {
                return true
            }
        }
    }
    return false
}

/**
 * Regular expression explained:
 *
 *  ^          beginning of the string
 *  $          end of the string
 *  #          the hash symbol
 *  {6}        exactly six of the preceding
 *  {8}        exactly eight of the preceding
 *  |          OR
 *  [A-Fa-f0-9] any character in ranges A-F, a-f, OR 0-9
 *
 * So the regex matches if the string contains exactly # followed by
 * exactly six or eight of (the character in the ranges a-f, A-F, or 0-9)
 */
fun isValidHexColor(colorStr: String?): Boolean {
    // Example: "#FF0000" and "#80FF0000" match, while "#FFF" and "FF0000" do not. The emptiness
    // check runs first, so the !! never sees null.
    val pattern = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$".toRegex()
    return !TextUtils.isEmpty(colorStr) && pattern.matches(colorStr!!)
}

/**
 * The moment helpers above in the object form the callers use (MomentUtils.hideKeyboard(...)).
 */
object MomentUtils {

    /**
     * Each wrapper names the top-level function by its full package path, because an unqualified
     * call with the same name inside the object would resolve to the wrapper itself and recurse.
     */
    @JvmStatic
    fun extractVideoFrame(vararg params: String): Bitmap? =
        com.alrivio.business.moment.utils.extractVideoFrame(*params)

    /** The date shown on the divider between moments of different days: "MM-dd" of a time in seconds. */
    @JvmStatic
    fun formatDivideDate(timeSecond: Long?): String? = formatSecondsAsDate(timeSecond)

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int =
        com.alrivio.business.moment.utils.getNavigationBarHeight(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = com.alrivio.business.moment.utils.getScreenHeight(context)

    @JvmStatic
    fun hideKeyboard(activity: Activity?, editText: EditText?) =
        com.alrivio.business.moment.utils.hideKeyboard(activity, editText)

    @JvmStatic
    fun hideKeyboardFromView(view: View?, editText: EditText?) =
        com.alrivio.business.moment.utils.hideKeyboardFromView(view, editText)

    @JvmStatic
    fun handleApiError(result: ApiResult?) = handleApiResult(result)

    @JvmStatic
    fun isDialogErrorCode(result: ApiResult?): Boolean = com.alrivio.business.moment.utils.isDialogErrorCode(result)

    @JvmStatic
    fun isValidHexColor(colorStr: String?): Boolean = com.alrivio.business.moment.utils.isValidHexColor(colorStr)

    /**
     * Resolves to the isValidHexColor wrapper in this object, which then calls the top-level
     * check.
     */
    @JvmStatic
    fun isValidColor(colorStr: String?): Boolean = isValidHexColor(colorStr)
}

/** True for null or empty text (the extension form of StringUtils2.isEmptyText). */
fun CharSequence?.isEmptyText(): Boolean = text.StringUtils2.isEmptyText(this)
