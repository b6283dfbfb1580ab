/*
 * Decides the app's language from the stored "pre_language" value, falling back to the system
 * locale when none is stored, and applies it to contexts and to date formatting. init must run
 * first: it builds the locale-wrapped appContext that getString, getFormattedString and
 * getCharSequence read, and before that they return "" or null. applyLocale and applyLocaleToAll
 * re-read the setting after a change, ask the web view module to drop its pages, and rewrap the
 * given contexts. Several getters turn the language into the forms other code expects: modern
 * codes for the app, backend codes for the API, region tags for the system language.
 */
package app.locale2

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.annotation.StringRes
import app.log2.LogFacade
import app.resources2.I18nResources
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.text.toLegacyLanguageCode
import app.text.toModernLanguageCode
import app.util5.DateTimeUtils
import java.util.Locale

object LocaleManager {
    private val tag = LocaleManager::class.java.simpleName

    val DEFAULT_LOCALE: Locale = Locale.ENGLISH
    /**
     * Set only by init.
     */
    var publishMode: Boolean = false
        private set
    /**
     * The context wrapped with the chosen locale; null until init runs, and replaced by
     * applyLocaleToAll.
     */
    var appContext: Context? = null
        private set

    @JvmStatic
    val appLanguageCode: String
        get() {
            val language = StorageManager.getFallbackStorage().getString("pre_language") ?: ""
            // An empty stored value means no user choice, so the system language is used; e.g. ""
            // on a French device gives "fr".
            var newLanguage = if (language.isEmpty()) systemLocale.language else language
            LogFacade.info(tag, "getAppLanguageCode:: $newLanguage ")
            // Converted only after the log line, so the log shows the unconverted value.
            newLanguage = newLanguage.toModernLanguageCode()
            return newLanguage
        }

    @JvmStatic
    val appLanguageCodeAlias: String
        get() {
            val language = StorageManager.getFallbackStorage().getString("pre_language") ?: ""
            var newLanguage = if (language.isEmpty()) systemLocale.language else language
            // Any Chinese code, bare or with a region such as "zh-TW", becomes "en" here;
            // otherwise this matches appLanguageCode.
            newLanguage = if (newLanguage.isChinese()) "en" else newLanguage
            LogFacade.info(tag, "getAppLanguageCode2:: $newLanguage ")
            newLanguage = newLanguage.toModernLanguageCode()
            return newLanguage
        }

    @JvmStatic
    val apiLanguageCode: String
        get() {
            var backendLang = appLanguageCode
            // Starts from the converted app code; "in" is sent as "id" and "fil" falls back to
            // "en", while every other code passes through.
            if (backendLang == "in") {
                backendLang = "id"
            } else if (backendLang == "fil") {
                backendLang = "en"
            }
            return backendLang
        }

    @JvmStatic
    fun toLocalTag(item: Locale): String {
        // Languages outside the five handled below return the bare language code, e.g. German
        // gives "de".
        var locale = item.language
        // Each branch keeps only its listed regions and maps any other to a default region: en-CA
        // gives "en-US", pt-BR stays "pt-BR", and zh with no country gives "zh-CN".
        when (item.language) {
            "en" -> locale = if (item.country.equals(
                    "US",
                    ignoreCase = true
                ) || item.country.equals("GB", ignoreCase = true)
            ) {
                "en-" + item.country.uppercase(Locale.getDefault())
            } else {
                "en-US"
            }

            "es" -> locale = if (item.country.equals(
                    "ES",
                    ignoreCase = true
                ) || item.country.equals("419", ignoreCase = true)
            ) {
                "es-" + item.country.uppercase(Locale.getDefault())
            } else {
                "es-ES"
            }

            "fr" -> locale = if (item.country.equals(
                    "FR",
                    ignoreCase = true
                ) || item.country.equals("CA", ignoreCase = true)
            ) {
                "fr-" + item.country.uppercase(Locale.getDefault())
            } else {
                "fr-FR"
            }

            "pt" -> locale = if (item.country.equals(
                    "BR",
                    ignoreCase = true
                ) || item.country.equals("PT", ignoreCase = true)
            ) {
                "pt-" + item.country.uppercase(Locale.getDefault())
            } else {
                "pt-PT"
            }

            "zh" -> locale = if (item.country.equals("TW", ignoreCase = true)
                || item.country.equals("HK", ignoreCase = true)
                || item.country.equals("CN", ignoreCase = true)
            ) {
                "zh-" + item.country.uppercase(Locale.getDefault())
            } else {
                "zh-CN"
            }
        }
        LogFacade.debug(tag, "getLocalTag:: language=$locale")
        return locale
    }

    @JvmStatic
    val appLocale: Locale
        get() {
            val language = StorageManager.getFallbackStorage().getString("pre_language")
            // The stored value is turned into a legacy code for the Locale constructor; no Chinese
            // or API mapping applies here.
            return if (language != null && !language.isNullish()) Locale(language.toLegacyLanguageCode()) else systemLocale
        }

    @JvmStatic
    fun getString2(res: Int): String {
        // Any exception from the wrapped lookup yields "" instead of propagating.
        return try {
            val resources: Resources? = appContext?.resources

            if (resources != null) {
                I18nResources.wrap(resources).getString(res)
            } else ""
        } catch (tr: Throwable) {
            ""
        }
    }

    /**
     * The text of a string resource in the app's language ("" before init); with arguments it is
     * formatted as getFormattedString does.
     */
    @JvmStatic
    fun getString(@StringRes res: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) getString2(res) else getFormattedString(res, *formatArgs)

    @JvmStatic
    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String {
        return try {
            val resources: Resources? = appContext?.resources

            if (resources != null) {
                // Arguments are forwarded to the wrapped getString; if the format and arguments do
                // not match, the exception is caught below and "" is returned after printing the
                // stack trace.
                I18nResources.wrap(resources).getString(id, *formatArgs)
            } else ""
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
            ""
        }
    }

    @JvmStatic
    val systemLanguage: String
        get() {
            // Reports the region tag from toLocalTag whatever language is stored, e.g. a device
            // set to en-CA returns "en-US".
            val newLanguage = toLocalTag(systemLocale)
            LogFacade.info(tag, "getSystemLanguage:: $newLanguage")
            return newLanguage

        }

    @JvmStatic
    val systemLocale: Locale
        get() {
            // From Android N the first entry of the system locale list is used; an empty list
            // falls back to the JVM default locale.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = Resources.getSystem().configuration.locales
                if (localeList.isEmpty) Locale.getDefault() else localeList[0]
            } else {
                Resources.getSystem().configuration.locale
            }
        }

    @JvmStatic
    fun getCharSequence(id: Int): CharSequence? {
        return try {
            // Returns the text with any styling spans; null before init or when the lookup throws.
            appContext?.resources?.getText(id)

        } catch (tr: Throwable) {
            null
        }
    }

    @JvmStatic
    val hasCustomLanguage: Boolean
        get() {
            val language = StorageManager.getFallbackStorage().getString("pre_language") ?: ""
            // True only when a value is stored that is neither empty nor nullish.
            return language.isNotEmpty() && !language.isNullish()
        }

    @JvmStatic
    fun init(context: Context, isPublish: Boolean) {
        publishMode = isPublish
        val language = StorageManager.getFallbackStorage().getString("pre_language")
        // Same choice as appLocale: a stored language wins, otherwise the system locale.
        val local: Locale = if (language != null && !language.isNullish()) {
            LogFacade.info(tag, "init:: language:$language")
            Locale(language.toLegacyLanguageCode())
        } else {
            systemLocale
        }
        LogFacade.info(tag, "init:: language:$language locale:${local.language}")
        // Stores the wrapped context, not the one passed in; on Android N and later this is a new
        // configuration context.
        appContext = wrapContext(local, context)
    }

    @JvmStatic
    val isRtlLayout: Boolean
        get() {
            val language = StorageManager.getFallbackStorage().getString("pre_language")
            // Uses the stored language when present, so choosing an RTL language gives an RTL
            // layout even on an LTR device.
            return TextUtils.getLayoutDirectionFromLocale(
                if (language.isNullish()) systemLocale else Locale(language.toLegacyLanguageCode())
            ) == View.LAYOUT_DIRECTION_RTL
        }

    // Asks the web view module to drop its pages; the callback then clears cookies and web storage.
    fun clearWebView(context: Context) {
        try {
            // ClearWebViewCallback receives a Boolean state and clears cookies and web storage
            // only when it is true; a routing exception is printed and swallowed so the locale
            // change still goes on.
            Router.route("/is/open/webview/destroy/for/language/change/async")
                .addParameter("callback", ClearWebViewCallback.instance)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyLocale(context: Context) {
        // The result of wrapContext is not kept, so appContext stays as it was; only this
        // context's resources get the new configuration.
        clearWebView(context)
        val language = StorageManager.getFallbackStorage().getString("pre_language")
        val local: Locale = if (!language.isNullish()) Locale(language.toLegacyLanguageCode()) else systemLocale
        wrapContext(local, context)
        // Date formatting follows the same locale as the resources.
        DateTimeUtils.setLocale(local)
    }

    fun applyLocaleToAll(contexts: List<Context>) {
        // An empty list changes nothing, not even the web view or the date locale.
        if (contexts.isEmpty()) {
            return
        }
        // The web view is cleared once for the whole list.
        clearWebView(contexts[0])
        val language = StorageManager.getFallbackStorage().getString("pre_language")
        val local: Locale = if (!language.isNullish()) Locale(language.toLegacyLanguageCode()) else systemLocale
        for (context in contexts) {
            wrapContext(local, context)
        }
        DateTimeUtils.setLocale(local)
        // appContext is rewrapped last so later getString calls use the new locale; if init never
        // ran it stays null.
        val context = appContext
        if (context != null) {
            appContext = wrapContext(local, context)
        }
    }

    /**
     * One shared instance is passed as the router callback; the private constructor keeps it to
     * that one.
     */
    private class ClearWebViewCallback private constructor() : (Boolean) -> Unit {
        override fun invoke(state: Boolean) {
            // Timing covers only the clearing, which is skipped when state is false, so the log
            // then shows close to zero.
            val startTime = System.currentTimeMillis()
            if (state) {
                try {
                    // Passing null means the result of the removal is not reported back.
                    CookieManager.getInstance().removeAllCookies(null)
                    CookieManager.getInstance().flush()
                    WebStorage.getInstance().deleteAllData()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            LogFacade.info(tag, "destroyWebView:: cost:" + (System.currentTimeMillis() - startTime))
        }

        companion object {
            val instance: ClearWebViewCallback = ClearWebViewCallback()
        }
    }

    fun wrapContext(local: Locale, context: Context): Context {
        // On N and later a new configuration context is returned; before N the passed context is
        // changed in place and returned, and the JVM default locale is set too.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createLocaleContext(local, context)
        } else {
            val newContext = context
            updateLegacyConfig(local, context)
            newContext
        }
    }

    fun formatString(originStr: String?, vararg formatArgs: Any?): String {
        // Null or empty format strings return "" without formatting.
        return if (originStr.isNullOrEmpty()) {
            ""
        } else {
            val language = StorageManager.getFallbackStorage().getString("pre_language")
            val local: Locale =
                if (language != null && !language.isNullish()) Locale(language.toLegacyLanguageCode()) else systemLocale
            // The locale, chosen as in appLocale, controls number forms in the output, e.g. %.1f
            // of 1.5 gives "1,5" when German is stored.
            String.format(local, originStr, *formatArgs)
        }
    }

    fun String?.isChinese(): Boolean {
        // Case is ignored, and a bare "zh" or one with a region after "_" or "-" counts; "zho"
        // does not.
        if (this.isNullOrEmpty()) return false
        val tempAppLanguageCode = this.lowercase(Locale.ROOT)
        return tempAppLanguageCode == "zh" ||
                tempAppLanguageCode.startsWith("zh_") ||
                tempAppLanguageCode.startsWith("zh-")
    }

    fun updateLegacyConfig(local: Locale, context: Context) {
        // Also sets the process-wide default locale, which every later Locale.getDefault call
        // sees.
        Locale.setDefault(local)
        val resources = context.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        // updateConfiguration changes this resources object in place, so every holder of it sees
        // the new locale.
        config.setLocale(local)
        resources.updateConfiguration(config, dm)
    }

    @TargetApi(Build.VERSION_CODES.N)
    fun createLocaleContext(local: Locale, context: Context): Context {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(local)
        // setLocales replaces the whole list with this single locale, so no fallback languages
        // remain.
        config.setLocales(LocaleList(local))
        resources.updateConfiguration(config, resources.displayMetrics)
        // The passed context's resources were already updated above, so both it and the returned
        // context carry the new locale.
        return context.createConfigurationContext(config)
    }

}
