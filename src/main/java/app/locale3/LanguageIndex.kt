/*
 * Turns the app's language code into a UiConstants index, lowercasing it with Locale.ROOT so
 * upper-case codes still match. Any code not listed falls back to DEFAULT_INDEX, including a
 * regional form like "pt-br" that does not exactly equal a listed code.
 */
package app.locale3

import app.locale2.LocaleManager
import app.ui.UiConstants
import java.util.Locale

object LanguageIndex {

    // Maps the app's language code to its language index.
    fun indexOfLanguage(): Int {
        return when (LocaleManager.appLanguageCode.lowercase(Locale.ROOT)) {
            "pt" -> UiConstants.PORTUGUESE_INDEX
            "es" -> UiConstants.SPANISH_INDEX
            "ar" -> UiConstants.ARABIC_INDEX
            "id" -> UiConstants.INDONESIAN_INDEX
            "fil" -> UiConstants.FILIPINO_INDEX
            "vi" -> UiConstants.VIETNAMESE_INDEX
            "tr" -> UiConstants.TURKISH_INDEX
            "bn" -> UiConstants.BENGALI_INDEX
            "ur" -> UiConstants.URDU_INDEX
            else -> UiConstants.DEFAULT_INDEX
        }
    }
}
