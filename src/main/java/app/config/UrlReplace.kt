/*
 * Holds two mutable string maps, each a new empty HashMap per instance, plus an enable flag
 * defaulting to true.
 */
package app.config

data class UrlReplace(

    var supportUrls: MutableMap<String, String> = HashMap(),

    var replacements: MutableMap<String, String> = HashMap(),

    var enable: Boolean = true
)
