package family

import app.errorhandling.ApiCallbacks

/** Reports a successful response as (true, response); failures and errors as (false, null). */
class DetailRequestConfigurer(
    private val callback: (
        Boolean,
        Any?
    ) -> Unit
) : Function1<ApiCallbacks<Any?>, Unit> {
    /**
     * Overwrites any earlier handlers on the request; only success reports true, and failure and
     * error both give (false, null).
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
     * Lets the instance be passed as an ApiCallbacks setup function.
     */
    override fun invoke(request: ApiCallbacks<Any?>) {
        configure(request)
    }
}
