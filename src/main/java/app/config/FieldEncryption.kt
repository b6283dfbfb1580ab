/*
 * Holds field and API name lists for encryption; both flags default to on and both lists to empty.
 */
package app.config

data class FieldEncryption(

    var fields: List<String> = emptyList(),

    var enablePlainTextField: Boolean = true,

    var supportApi: List<String> = emptyList(),

    var enable: Boolean = true
)
