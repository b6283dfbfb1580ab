package i18n

/**
 * A view whose text comes from a language-pack string: it is given the new text when the
 * language pack changes.
 */
interface I18nTextListener {
    fun dynamicUpdateI18NText(txt: CharSequence)

    /** The hint text of the view, for views that show one. */
    fun dynamicUpdateI18NHintText(txt: CharSequence)
}
