/*
 * Serves as the central entry point for web pages. It keeps a weak reference to the application
 * context and one shared WebViewConfig. It turns Route2 parameters (url, js_enable, show_loading,
 * show_title) either into a WebViewDialogFragment or into an OpenWebViewEvent posted on the event
 * bus. Call initialize or configure before opening pages so that config and jsInterfaceClass
 * reflect the caller's settings. isCurrentPageUrl checks a route's url against the WebViewFragment
 * that is the current navigation fragment.
 */
package app.webview

import android.app.Application
import android.content.Context
import app.event.EventBusHelper
import app.navigation2.NavigationManager
import app.route.Route2
import app.webevent.OpenWebViewEvent
import com.alrivio.core.common.data.config.ClientLocalHtmlConfigBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.alrivio.feature.webview.ui.WebViewDialogFragment
import com.alrivio.feature.webview.ui.WebViewFragment
import java.lang.ref.WeakReference
import text.StringUtils2 as StringUtils
import text.StringUtils2

object WebViewManager {

    val TAG = WebViewManager::class.java.simpleName

    /**
     * Null until initialize runs; it always refers to an application-level context.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Keeps the default WebViewConfig until setConfig receives a non-null value.
     */
    private var config: WebViewConfig = WebViewConfig()

    /**
     * Mirrors the extJs of the last config passed to setConfig.
     */
    var jsInterfaceClass: Class<out MiJavascriptInterface>? = null

    /**
     * 初始化WebView管理器
     */
    @JvmStatic
    fun initialize(context: Context, config: WebViewConfig?) {
        WebViewLogHolder.logger.info(TAG, "initialize ::")
        // 只保存 Application 上下文，避免内存泄漏
        if (context is Application) {
            contextRef = WeakReference(context)
        } else {
            contextRef = WeakReference(context.applicationContext)
        }

        setConfig(config)
    }

    /**
     * Uses a prefix match, so a current url "page/detail?id=1" matches a route url "page/detail".
     * A missing or blank route url, or any other fragment type, gives false.
     */
    fun isCurrentPageUrl(requireRoute: Route2): Boolean {
        if (NavigationManager.getCurrentFragment() is WebViewFragment) {
            val currentFragment = NavigationManager.getCurrentFragment()
            val webViewFragment = if (currentFragment is WebViewFragment) currentFragment else null
            val routeUrl: String? = requireRoute.getString("url")
            val currentUrl: String? = webViewFragment?.url
            return routeUrl != null && !StringUtils2.isBlank(routeUrl) && currentUrl != null && StringUtils.startsWith(currentUrl, routeUrl)
        }
        return false
    }

    /**
     * Missing keys fall back to: url empty, JavaScript on, loading indicator on, title hidden.
     */
    fun createDialogFragment(requireRoute: Route2, ): BaseDialogFragment {
        val url = requireRoute.getString("url") ?: ""
        val jsEnable = requireRoute.getBoolean("js_enable", true)
        val showLoading = requireRoute.getBoolean("show_loading", true)
        val showTitle = requireRoute.getBoolean("show_title", false)
        return WebViewDialogFragment.newInstance(url, jsEnable, showLoading, showTitle)
    }

    /**
     * Mutates the existing config in place, so earlier settings persist unless the block changes
     * them. Passing it through initialize then refreshes contextRef and jsInterfaceClass.
     */
    fun configure(context: Context, init: WebViewConfig.() -> Unit) {
        val config = this.config
        config.init()
        initialize(context, config)
    }

    /**
     * 设置WebView配置
     * @param config WebView配置信息
     */
    fun setConfig(config: WebViewConfig?) {
        WebViewLogHolder.logger.info(TAG, "setConfig :: config = $config")
        if (config != null) {
            this.config = config
        }
        // Runs even when config is null. In that case the stored config stays as it was, but
        // jsInterfaceClass is cleared to null.
        jsInterfaceClass = config?.extJs
    }

    /**
     * 获取WebView配置
     * @return WebView配置信息
     */
    fun getConfig(): WebViewConfig {
        // Returns the live shared instance, so changes to its fields affect every later page.
        return config
    }

    fun currentConfig(): WebViewConfig {
        return config
    }

    /**
     * 打开网页页面
     * @param requireRoute  路由参数包含 url 、js_enable、show_loading、show_title
     * eg:
     * key:url value:http://page.example
     * key:js_enable value:true
     * key:show_loading value:true
     * key:show_title value:true
     */
    fun openPage(requireRoute: Route2) {
        // Takes the same defaults as createDialogFragment. No fragment is built here; a subscriber
        // to OpenWebViewEvent must open the page.
        val url = requireRoute.getString("url") ?: ""
        val jsEnable = requireRoute.getBoolean("js_enable", true)
        val showLoading = requireRoute.getBoolean("show_loading", true)
        val showTitle = requireRoute.getBoolean("show_title", false)
        EventBusHelper.post2(OpenWebViewEvent(url, jsEnable, showLoading, showTitle))
    }

    /**
     * Every field is mutable, and debug defaults to true.
     */
    class WebViewConfig(
        var debug: Boolean = true,
        var codeTag: String? = null,
        var apiKey: String? = null,
        var channelid: String? = null,
        var extJs: Class<out MiJavascriptInterface>? = null,
        var webViewLogListener: WebViewLogListener? = null,
        var getAppConfigFun: (() -> ClientLocalHtmlConfigBean?)? = null
    ){
        /**
         * Only debug is printed, so the setConfig log line leaves out apiKey, channelid and the
         * other fields.
         */
        override fun toString(): String {
            return "Config(debug=$debug)"
        }

        /**
         * Compares all seven fields. The listener and the function value use their own equals, so
         * two configs match only when they hold equal instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebViewConfig) return false

            if (debug != other.debug) return false
            if (codeTag != other.codeTag) return false
            if (apiKey != other.apiKey) return false
            if (channelid != other.channelid) return false
            if (extJs != other.extJs) return false
            if (webViewLogListener != other.webViewLogListener) return false
            if (getAppConfigFun != other.getAppConfigFun) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same seven fields that equals compares, keeping hashCode consistent
            // with equals.
            var result = if (debug) 1 else 0
            result = 31 * result + (codeTag?.hashCode() ?: 0)
            result = 31 * result + (apiKey?.hashCode() ?: 0)
            result = 31 * result + (channelid?.hashCode() ?: 0)
            result = 31 * result + (extJs?.hashCode() ?: 0)
            result = 31 * result + (webViewLogListener?.hashCode() ?: 0)
            result = 31 * result + (getAppConfigFun?.hashCode() ?: 0)
            return result
        }

    }
}
