package com.cydanix.app

import app.locale2.LocaleManager

/**
 * Text provider for dynamic i18n; delegates to LocaleManager to resolve the text for a resource id.
 */
object LanguageNameProvider {
    /**
     * Used as the I18NDynamicUpdater text provider; the result may be null.
     */
    fun languageName(id: Int): CharSequence? {
        return LocaleManager.getCharSequence(id)
    }
}
