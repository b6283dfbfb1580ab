package family

import app.errorhandling.ApiCallbacks

/** Reports a successful response as (true, response); failures and errors as (false, null). */
class RequestConfigurer(
    private val callback: (
        Boolean,
        Any?
    ) -> Unit
) : Function1<ApiCallbacks<Any?>, Unit> {
    /**
     * Replaces all three handlers already on this request; failure and error both report (false,
     * null), so the callback cannot tell them apart.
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
     * Lets an instance be passed wherever an ApiCallbacks setup function is expected.
     */
    override fun invoke(request: ApiCallbacks<Any?>) {
        configure(request)
    }
}
