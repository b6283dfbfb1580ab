package app.badge2

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.chat.ConversationLimitConfig
import app.common2.AppState
import app.config2.ConfigManager
import app.msgapi.MsgApiModule2
import app.text.isNullish
import java.util.Locale

object BadgeManager {

    private val TAG = BadgeManager::class.java.simpleName
    /**
     * The brand getter returns this only when it is not nullish; otherwise it reads Build.BRAND on
     * every access.
     */
    private var brandCache: String? = null
    private var launcherClassNameCache: String? = null
    /**
     * Cleared whenever a vendor call reports failure or the brand is not recognized. Both public
     * entry points check it first, and no code here sets it back to true, so one failure stops all
     * later badge updates.
     */
    private var enabled = true
    /**
     * On Xiaomi devices this counts posted notifications. On other brands it holds the last count
     * passed to setBadgeNum.
     */
    private var badgeNum = 0

    @JvmStatic
    fun setBadgeOnConfigLoaded(num: Int) {
        // The brand and limit checks and the badge update run inside the callback given to
        // getConfig, not at call time.
        ConfigManager.getActiveConfigPref().getConfig {
            // Xiaomi devices are skipped because their badge is attached to each notification in
            // onNotificationPosted.
            if (enabled && !BadgeManager.isXiaomiBrand && !ConversationLimitConfig.isConversationLimitEnabled()) {
                BadgeManager.setBadgeNum(num)
            }
        }
    }

    @JvmStatic
    fun onNotificationPosted(notification: Notification) {
        if (enabled && isXiaomiBrand && !ConversationLimitConfig.isConversationLimitEnabled()) {
            // The pre-increment numbers notifications from 1: the first post sets the count to 1,
            // the second to 2. A failed reflection call sets enabled to false.
            enabled = setXiaomiBadgeNum(notification, ++badgeNum)
        }
    }

    private val brand: String?
        get() {
            if (brandCache.isNullish()) {
                // Lowercasing lets a brand such as "Samsung" match the lowercase literals
                // "samsung" in setBadgeNum and "xiaomi" or "redmi" in isXiaomiBrand.
                return Build.BRAND.lowercase(Locale.getDefault())
            }
            return brandCache
        }

    private val launcherClassName: String?
        get() {
            val appContext = AppState.getContext()
            if (launcherClassNameCache.isNullish()) {
                // The result is null when the package has no launch intent. Vendor requests then
                // carry a null class name.
                val intent = appContext.packageManager?.getLaunchIntentForPackage(appContext.packageName)
                return intent?.component?.className
            }
            return launcherClassNameCache
        }

    private val isXiaomiBrand: Boolean
        get() {
            val brand = brand
            return brand == "xiaomi" || brand == "redmi"
        }

    private fun setBadgeNum(num: Int) {
        MsgApiModule2.logger.info(TAG, "setBadgeNum :: num -> $num")
        // Xiaomi badges are set per notification instead
        if (isXiaomiBrand) {
            return
        } else {
            badgeNum = num
        }

        val brand = brand
        // Honor shares Huawei's content provider call. Any brand not listed yields false, which
        // disables badge updates.
        enabled = when (brand) {

            "huawei" -> setHuaweiBadgeNum(num)
            "lenovo" -> setLenovoBadgeNum(num)
            "oppo" -> setOppoBadgeNum(num)
            "vivo" -> setVivoBadgeNum(num)
            "honor" -> setHuaweiBadgeNum(num)
            "samsung" -> setSamsungBadgeNum(num)
            else -> false
        }
    }


    private fun setVivoBadgeNum(num: Int): Boolean {
        MsgApiModule2.logger.info(TAG, "setVivoBadgeNum :: num -> $num")
        // True only means sendBroadcast did not throw. It does not confirm that a launcher handled
        // the broadcast.
        return try {
            val appContext = AppState.getContext()
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", appContext.packageName)
            intent.putExtra("className", launcherClassName)
            intent.putExtra("notificationNum", num)
            appContext.sendBroadcast(intent)
            true
        } catch (e: Exception) {
            MsgApiModule2.logger.error(TAG, "setVivoBadgeNum :: e -> ${e.message}")
            e.printStackTrace()
            false
        }
    }

    private fun setHuaweiBadgeNum(num: Int): Boolean {
        return try {
            val appContext = AppState.getContext()
            val bundle = Bundle().apply {
                putString("package", appContext.packageName)
                putString("class", launcherClassName)
                putInt("badgenumber", num)
            }
            // The provider's reply is ignored, so the method returns true unless the call throws.
            // If contentResolver is null, the call is skipped and true is still returned.
            appContext.contentResolver?.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, bundle
            )
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun setOppoBadgeNum(num: Int): Boolean {
        return false
    }

    private fun setSamsungBadgeNum(count: Int): Boolean {
        return try {
            val appContext = AppState.getContext()
            appContext.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", appContext.packageName)
                putExtra("badge_count_class_name", launcherClassName)
            })
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }

    private fun setLenovoBadgeNum(num: Int): Boolean {
        var isSuccess = false
        try {
            val appContext = AppState.getContext()
            val bundle = Bundle().apply {
                putStringArrayList("app_shortcut_custom_id", ArrayList<String>())
                putInt("app_badge_count", num)
            }
            val uri = Uri.parse("content://com.android.badge/badge")
            // Success here requires a non-null Bundle from the provider. A thrown exception leaves
            // isSuccess false.
            if (appContext.contentResolver.call(uri, "setAppBadgeCount", null, bundle) != null) {
                isSuccess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isSuccess
    }

    private fun setXiaomiBadgeNum(notification: Notification, num: Int): Boolean {
        var isSuccess = false
        MsgApiModule2.logger.info(TAG, "setXiaomiBadgeNum :: num -> $num")
        try {
            // The count is set through the hidden extraNotification object of the notification
            val field = notification.javaClass.getDeclaredField("extraNotification")
            // If the Notification class lacks this field, getDeclaredField throws. The catch block
            // then leaves isSuccess false.
            val extraNotification = field[notification]
            // javaPrimitiveType makes the lookup match a method with a primitive int parameter
            // rather than an Integer parameter.
            val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
            method.invoke(extraNotification, num)
            isSuccess = true
        } catch (e: Exception) {
            MsgApiModule2.logger.error(TAG, "setXiaomiBadgeNum :: e -> ${e.message}")
            e.printStackTrace()
        }
        return isSuccess
    }

}
