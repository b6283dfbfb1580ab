package htmlconfig

import app.config2.ConfigManager
import app.route.Route2
import com.alrivio.core.common.data.config.ClientLocalHtmlConfigBean

/**
 * Answers "/get/client/local/html/config/bean": the client-local H5 config of the active app
 * config (the same value the web view cache reads). The route carries nothing; without a config
 * the bean's defaults apply (switch on).
 */
object LocalHtmlConfigParser {
    fun parse(@Suppress("UNUSED_PARAMETER") route: Route2): ClientLocalHtmlConfigBean {
        return ConfigManager.activeConfigPref.get()?.clientLocalHtmlConfig ?: ClientLocalHtmlConfigBean()
    }
}
