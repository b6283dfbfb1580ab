/*
 * Thin facade over LocaleManager. setPublishing initialises it with the app context and publish
 * flag; the getters read its system locale and app language code, ignoring their route argument.
 * getErrorMessage maps a route's "key" string onto a CoreStrings resource and resolves it through
 * LocaleManager.
 */
package app.locale

import android.content.Context
import app.locale2.LocaleManager
import app.route.Route2
import io.CoreStrings
import java.util.Locale

object LocaleHelper {

    @JvmStatic
    fun setPublishing(appContext: Context, isPublish: Boolean) {
        LocaleManager.init(appContext, isPublish)
    }

    fun getLocale(@Suppress("UNUSED_PARAMETER") requireRoute: Route2): Locale {
        return LocaleManager.systemLocale
    }

    fun getAppName(@Suppress("UNUSED_PARAMETER") requireRoute: Route2): String {
        // The returned value is LocaleManager.appLanguageCode.
        return LocaleManager.appLanguageCode
    }

    fun getErrorMessage(requireRoute: Route2): String {
        // Example: "core_timeout" selects CoreStrings.core_timeout, which getString2 resolves; any
        // key outside the seven listed makes the method return "".
        val key = requireRoute.getString("key")
        val keyInt = when (key) {
            "common_unknown_mistake" -> CoreStrings.common_unknown_mistake
            "core_timeout" -> CoreStrings.core_timeout
            "core_insufficient_permission" -> CoreStrings.core_insufficient_permission
            "common_res_not_found" -> CoreStrings.common_res_not_found
            "common_server_error" -> CoreStrings.common_server_error
            "core_network_mistake" -> CoreStrings.core_network_mistake
            "core_network_disconnect" -> CoreStrings.core_network_disconnect

            else -> null

        } ?: return ""

        return LocaleManager.getString2(keyInt)
    }
}
