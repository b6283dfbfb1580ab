/*
 * Returns Router's language-code result, or "en" when not a String.
 */
package app.netutil

import app.router2.Router

object AppLanguage {
    @JvmStatic
    fun getLanguageCode(): String =
        (Router.route("/get/app/language/code").build() as? String) ?: "en"
}
