/*
 * Event carrying an int action, a URL and optional post data. Both strings are private and
 * unchangeable from outside, so they are read only through their getters.
 */
package app.event7

import app.event.EventBase

class UrlPostEvent(
    var action: Int,
    private var url: String,
    private var postData: String = ""
) : EventBase() {

    companion object

    fun getPostData(): String {
        return postData
    }

    fun getUrl(): String {
        return url
    }
}
