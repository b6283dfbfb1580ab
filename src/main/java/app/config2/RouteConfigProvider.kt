/*
 * Reads switches and the language list from ConfigManager's active and module configurations for
 * callers that pass a Route2. The SVGA flag is cached in a volatile field, which the init listener
 * rewrites on each active-config change. The WebView and language queries instead read the current
 * config on every call. getSupportedLanguages builds the list that getLanguageCodes and
 * getLanguageCodesForRoute reduce to plain codes.
 */
package app.config2

import app.locale2.R
import app.route.Route2
import app.text.isNullish
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.LanguageCfgBean
import com.alrivio.feature.config.bean.LanguageItemBean
import text.StringUtils2

/**
 * 配置相关
 */

object RouteConfigProvider {
    /**
     * SVGA 同图比较开关
     * 默认 true，配置更新时刷新
     */
    @Volatile
    private var svgaSameCompare: Boolean = true

    /**
     * Runs once, on first access to the object. Until an active-config change fires,
     * svgaSameCompare keeps its default true; after that, a missing config or switch resolves to
     * false.
     */
    init {
        ConfigManager.getActiveConfigPref().addListener {
            val cfg = ConfigManager.getActiveConfigPref().get()
            setSvgaSameCompare(cfg?.liveBgmSwitch?.isOpenSVGASameCompare ?: false)
        }
    }

    /**
     * 国际化 xlog 是否启用
     *
     * 默认开启
     */
    fun isI18nXlogEnabled(requireRoute: Route2): Boolean {
        val cfg = ConfigManager.getModuleConfig().get() as AppConfiguration?
        return cfg?.tt_ab_switch?.i18n_xlog_switch ?: true
    }

    /**
     * 可选语言列表
     * 无可用语言时默认英语，末尾追加一个空代码的默认项
     */
    fun getSupportedLanguages(): List<LanguageItemBean> {
        val list = ArrayList<LanguageItemBean>()
        // A null active config or languageCfg becomes an empty LanguageCfgBean, so the loop adds
        // nothing and the English fallback applies.
        val languageCfg = ConfigManager.getActiveConfigPref().get()?.languageCfg ?: LanguageCfgBean()
        languageCfg.supportLan?.forEach {
            if (it.enable && !it.code.isNullOrBlank()) {
                list.add(it)
            }
        }
        // Example: supportLan of [zh enabled, fr disabled, enabled with blank code] yields [zh,
        // follow-system]; with no qualifying entry it yields [en, follow-system], so the list
        // always holds at least two items.
        if (list.size <= 0) {
            list.add(LanguageItemBean().apply { code = "en"; text = "English"; enable = true })
        }
        list.add(LanguageItemBean().apply { code = ""; text = StringUtils2.getString(R.string.language_follow_system); enable = true })
        return list
    }

    /**
     * 获取支持的语言代码列表
     *
     * 自动从语言列表中提取所有非空的语言代码
     */
    fun getLanguageCodes(): List<String> {
        val supportedList = getSupportedLanguages()
        // Codes keep list order; null codes are dropped and the isNullish check then filters what
        // remains.
        return supportedList.mapNotNull { it.code }.filter { !it.isNullish() }
    }

    /**
     * SVGA 同图比较
     */
    fun isSvgaSameCompare(requireRoute: Route2): Boolean {
        // Returns the cached value without touching ConfigManager, so it reflects the last
        // listener update.
        return svgaSameCompare
    }

    /**
     * WebView 因语言变化销毁
     * 默认 false
     */
    fun isWebViewDestroyForLanguageChange(requireRoute: Route2): Boolean {
        val cfg = ConfigManager.getActiveConfigPref().get() ?: return false
        return cfg.liveBgmSwitch?.isOpenWebViewDestroyForLanguageChange ?: false
    }

    /**
     * 注册语言变化回调
     * 配置更新时，触发回调告知 WebView 销毁开关当前值
     */
    fun registerLanguageChangeCallback(requireRoute: Route2) {
        @Suppress("UNCHECKED_CAST")
        val callback = requireRoute.getValue("callback") as? ((Boolean) -> Unit)
        // Each call adds another listener. The callback is read once here; if the route value is
        // missing or has another type, the listener still runs but reports nothing.
        ConfigManager.getActiveConfigPref().addListener { cfg ->
            callback?.invoke(cfg?.liveBgmSwitch?.isOpenWebViewDestroyForLanguageChange ?: false)
        }
    }

    /**
     * 获取语言代码列表
     */
    fun getLanguageCodesForRoute(requireRoute: Route2): List<String> {
        return getLanguageCodes()
    }

    fun setSvgaSameCompare(value: Boolean) {
        svgaSameCompare = value
    }
}
