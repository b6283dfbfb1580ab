package app.i18n

import app.log2.LogFacade
import app.log2.Logger

/**
 * The log of language switching (from the settings page, the IP dialog, at app start), module
 * "i18n"; every line is also kept in the log database.
 */
object I18nSwitchLogger {

    private const val TAG = "I18nSwitch"

    private val logger: Logger by lazy { LogFacade.createLogger("i18n") }

    @JvmStatic
    fun logI18n(msg: String) = logger.iAndSave(TAG, msg, true)

    /** The language the app opens with: its code, whether the user chose it, the system's. */
    @JvmStatic
    fun logAppOpen(languageCode: String?, hasCustomLanguage: Boolean, systemLanguage: String?) =
        logI18n("app_open lang=$languageCode custom=$hasCustomLanguage system=$systemLanguage")
}
