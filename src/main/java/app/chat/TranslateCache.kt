/*
 * Keeps process-wide in-memory maps from message id to translated text and to a fold flag. It also
 * checks whether the configured translation pairs cover the app language. A null id or text is
 * stored as "".
 */
package app.chat

import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.locale2.LocaleManager

object TranslateCache {
    // 翻译缓存
    private val translations = HashMap<String, String>()
    // 翻译折叠状态变量
    private val foldStates = HashMap<String, Boolean>()

    fun putTranslation(msgId: String?, translateText: String?) {
        translations[msgId ?: ""] = translateText ?: ""
    }

    /**
     * Only translations are cleared, and fold states are kept.
     */
    fun clearTranslations() {
        translations.clear()
    }

    fun getTranslation(msgId: String?): String? {
        // A null id looks up "", the key putTranslation stores it under.
        return translations[msgId ?: ""]
    }

    // 判断是否是支持翻译的语言
    fun isTranslatableTo(languageCode: String?): Boolean {
        // Takes the first support_list entry whose ori_language equals languageCode and tests
        // whether its to_language contains the app language. For example, an entry en→[fr, de]
        // with app language de gives true. No config, no entry or no list gives false.
        val appLanguage = LocaleManager.appLanguageCode

        val config = ConfigManager.getModuleConfig()
        val supportList = (config.get() as AppConfiguration?)?.translateCfg?.support_list
        val supportLanguages =
            supportList?.find { it.ori_language == languageCode }?.to_language


        return supportLanguages?.contains(appLanguage) ?: false
    }

    // 获取消息折叠状态
    fun isFolded(msgId: String?): Boolean {
        // An id that was never set reads as unfolded.
        return foldStates[msgId ?: ""] ?: false
    }

    // 设置消息折叠状态
    fun setFolded(msgId: String?, fold: Boolean) {
        foldStates[msgId ?: ""] = fold
    }
}
