package family

import app.errorhandling.ApiCallbacks

/** Reports a successful response as (true, response); failures and errors as (false, null). */
class ListRequestConfigurer(
    private val callback: (
        Boolean,
        Any?
    ) -> Unit
) : Function1<ApiCallbacks<Any?>, Unit> {
    /**
     * Overwrites any earlier handlers on the request; failure and error both give (false, null),
     * so the callback cannot distinguish them.
     */
    fun configure(request: ApiCallbacks<Any?>) {
        request.onSuccess = { _, response ->
            callback(true, response)
        }
        request.onFailure = { _, _ ->
            callback(false, null)
        }
        request.onError = { _, _ ->
            callback(false, null)
        }
    }

    /**
     * Makes the instance usable as an ApiCallbacks setup function.
     */
    override fun invoke(request: ApiCallbacks<Any?>) {
        configure(request)
    }
}
