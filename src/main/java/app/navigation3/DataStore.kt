/*
 * Holds mutable current and previous pairs for a title, H5 URL and H5 title, plus a last event.
 */
package app.navigation3

/**
 * Every field is a nullable var defaulting to null, so equality compares current contents.
 */
data class DataStore(
    var currentTitle: String? = null,
    var lastTitle: String? = null,
    var lastEvent: String? = null,

    var currentH5Url: String? = null,
    var lastH5Url: String? = null,

    var currentH5Title: String? = null,
    var lastH5Title: String? = null,
) {

}
