/*
 * Collects app-wide helpers: liveness checks for activities, contexts and fragments, lookups of
 * the app label, version and process, and an HMAC-SHA256 digest. The context and fragment checks
 * both end in isActivityAlive. The version lookups run inside getOrCreate on the two ValueCache
 * fields. The AppUtils object forwards to the top-level functions so Java code can call them
 * statically.
 */
package app.util5

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.common.commonLogger
import com.alrivio.base.common.utils.ValueCache
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

val versionCodeCache = ValueCache<String>("")
val versionNameCache = ValueCache<String>("")

/**
 * 判断activity是否存活
 */
fun isActivityAlive(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}

/**
 * 判断context是否存活
 */
fun isContextAlive(context: Context?, recursiveDepth: Int = 0): Boolean = when {
    context == null -> false
    // Unwrapping stops at five levels, and a deeper chain is reported as not alive. For example, a
    // wrapper around a wrapper around an Activity reaches the Activity at depth 2.
    recursiveDepth >= 5 -> false
    // Activity is itself a ContextWrapper, so this case must come before the wrapper case;
    // otherwise activities would be unwrapped instead of checked.
    context is Activity -> isActivityAlive(context)
    context is ContextWrapper -> isContextAlive(context.baseContext, recursiveDepth + 1)
    else -> true
}

/** The same test in extension form: context.isContextAlive(). */
@JvmName("isContextAliveExt")
fun Context?.isContextAlive(): Boolean = isContextAlive(this, 0)

/**
 * 判断fragment是否存活
 */
fun isFragmentAlive(fragment: Fragment?): Boolean {
    // A detached fragment has no activity, so it fails even when its lifecycle is at least
    // CREATED.
    return fragment != null && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && isActivityAlive(
        fragment.activity
    )
}

/**
 * 获取应用名称
 */
fun getAppName(context: Context?): String? {
    if (context == null) {
        return null
    }
    var applicationName: String
    try {
        val packageManager = context.applicationContext.packageManager
        val applicationInfo = context.applicationInfo
        // The label comes from the app's ApplicationInfo. A NameNotFoundException gives an empty
        // name rather than null, while a null context gives null.
        applicationName = packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        applicationName = ""
    }

    return applicationName
}

/**
 * 获取当前进程名称
 */
fun getCurrentProcessName(): String {
    return ProcessNameCache.getProcessName()
}

/**
 * 获取versionCode
 */
fun getVersionCode(context: Context?): String? {
    val ctx = context?.applicationContext ?: return null
    return versionCodeCache.getOrCreate {
        try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            info.versionCode.toString()
        } catch (exp: Exception) {
            commonLogger.logError("versionCode", exp, "获取版本code失败")
            null
        }
    }
}

/**
 * 获取应用的版本名称
 */
fun getVersionName(context: Context?): String? {
    val localContext = context?.applicationContext ?: return null
    return versionNameCache.getOrCreate {
        try {
            val packageInfo = localContext.packageManager.getPackageInfo(localContext.packageName, 0)
            packageInfo.versionName
        } catch (exp: Exception) {
            commonLogger.logError("versionName", exp, "获取版本名称失败")
            null
        }
    }
}

/**
 * 是否为主进程
 */
fun isMainProcess(context: Context?): Boolean {
    // TextUtils.equals accepts null, so a null context compares unequal to the non-null process
    // name and gives false. A process whose name differs from the package name also gives false.
    return TextUtils.equals(context?.packageName, getCurrentProcessName())
}

/**
 * Keys the MAC with the UTF-8 bytes of key, signs the UTF-8 bytes of the receiver, and returns
 * Base64 without line breaks. Any exception returns an empty string.
 */
fun String.hmacSha256(key: String): String {
    return try {
        val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
        Mac.getInstance("HmacSHA256").run {
            init(secretKeySpec)
            Base64.encodeToString(doFinal(toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * The helpers above in the object form that most callers use (AppUtils.isContextAlive(...)).
 */
object AppUtils {

    /**
     * Each member calls the top-level function by its full name, because an unqualified call of
     * the same name would resolve to the member itself and recurse.
     */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean = app.util5.isActivityAlive(activity)

    @JvmStatic
    fun isContextAlive(context: Context?): Boolean = app.util5.isContextAlive(context)

    @JvmStatic
    fun isFragmentAlive(fragment: Fragment?): Boolean = app.util5.isFragmentAlive(fragment)

    @JvmStatic
    fun isAlive(fragment: Fragment?): Boolean = app.util5.isFragmentAlive(fragment)

    @JvmStatic
    fun getAppName(context: Context?): String? = app.util5.getAppName(context)

    /** The application id, which is the package name of the app. */
    @JvmStatic
    fun getAppId(context: Context?): String? = context?.applicationContext?.packageName

    @JvmStatic
    fun getCurrentProcessName(): String = app.util5.getCurrentProcessName()

    @JvmStatic
    fun currentProcessName(): String = app.util5.getCurrentProcessName()

    @JvmStatic
    fun getVersionCode(context: Context?): String? = app.util5.getVersionCode(context)

    @JvmStatic
    fun getVersionName(context: Context?): String? = app.util5.getVersionName(context)

    @JvmStatic
    fun isMainProcess(context: Context?): Boolean = app.util5.isMainProcess(context)
}
