/*
 * Funnels the three outcomes of an untyped API request into one callback with a success flag.
 */
package family

import app.errorhandling.ApiCallbacks

internal class ObjectRequestSecond(
    private val callback: (success: Boolean, data: Any?) -> Unit
) {
    /**
     * Replaces any handlers already set on the request, and failure and error cannot be told
     * apart.
     */
    fun configure(request: ApiCallbacks<Any>) {
        request.onSuccess = { _, data -> callback(true, data) }
        request.onFailure = { _, _ -> callback(false, null) }
        request.onError = { _, _ -> callback(false, null) }
    }
}
