/*
 * Keeps translated message text in memory, keyed by integer index, and checks whether the app
 * language is a translation target for a given source language.
 */
package com.cydanix.dranolor.dranolor_api.utils

import app.config2.ConfigManager
import app.locale2.LocaleManager

object TranslateCache {

    private val translations = HashMap<Int, String>()

    /**
     * Set the translation of a message
     * - If translateContent is null, it will be set to empty string
     */
    fun putTranslation(index: Int, translateContent: String?) {
        this.translations[index] = translateContent ?: ""
    }

    fun clearTranslations() {
        translations.clear()
    }

    fun getTranslation(index: Int): String? {
        return this.translations[index]
    }

    fun isLanguageSupported(languageCode: String?): Boolean {
        val appLanguage = LocaleManager.appLanguageCode
        // Takes the first support_list entry whose ori_language matches; if the config, the list
        // or a matching entry is missing, the check returns false.
        val supportedLanguages = ConfigManager.getModuleConfig().get()?.translateCfg?.support_list?.firstOrNull { it.ori_language == languageCode }?.to_language
        return supportedLanguages?.contains(appLanguage) ?: false
    }
}
