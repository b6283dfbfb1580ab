/*
 * Wraps a (text, translate) callback so that a translation request reports its result together
 * with the source text. The text is fixed at construction and copied into each of the three
 * handlers that registerCallbacks installs. Success passes the content of the TranslateResultBean,
 * while failure and error pass null as the translation, so the first argument always identifies
 * which text the reply belongs to.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import network.ApiCall
import com.cydanix.feature.common.bean.bean.TranslateResultBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class TranslateRequest(
    private val callback: (text: String, translate: String?) -> Unit,
    private val text: String,
) : Function1<ApiCallbacks<TranslateResultBean>, Unit> {
    /**
     * Each handler receives both the callback and the text, because the handlers are separate
     * classes and cannot reach the outer instance's fields.
     */
    fun registerCallbacks(request: ApiCallbacks<TranslateResultBean>) {
        request.setOnSuccess(TranslateSuccessCallback(callback, text))
        request.setOnFailure(TranslateFailureCallback(callback, text))
        request.setOnError(TranslateErrorCallback(callback, text))
    }

    /**
     * Function1 entry point through which the object configures an
     * ApiCallbacks<TranslateResultBean>; it only delegates to registerCallbacks.
     */
    override fun invoke(p1: ApiCallbacks<TranslateResultBean>) {
        registerCallbacks(p1)
    }

    class TranslateSuccessCallback(
        private val callback: (text: String, translate: String?) -> Unit,
        private val text: String,
    ) : Function2<ApiCall<ResponseBaseBean<TranslateResultBean>>, TranslateResultBean?, Unit> {

        fun onSuccess(
            call: ApiCall<ResponseBaseBean<TranslateResultBean>>,
            bean: TranslateResultBean?
        ) {
            // For text "hi" and a bean whose content is "salut", the callback receives ("hi",
            // "salut"); a null bean gives ("hi", null), the same result as a failure.
            callback.invoke(text, bean?.content)
        }

        override fun invoke(
            p1: ApiCall<ResponseBaseBean<TranslateResultBean>>,
            p2: TranslateResultBean?
        ) {
            // Function2 entry point for the success hook; it delegates to onSuccess.
            onSuccess(p1, p2)
        }


    }

    class TranslateFailureCallback(
        private val callback: (text: String, translate: String?) -> Unit,
        private val text: String,
    ) :
        Function2<ApiCall<ResponseBaseBean<TranslateResultBean>>, Throwable?, Unit> {

        fun onFailure(
            call: ApiCall<ResponseBaseBean<TranslateResultBean>>,
            t: Throwable?
        ) {
            // The source text still goes back with a null translation, so the caller knows which
            // text could not be translated; the Throwable is dropped.
            callback.invoke(text, null)
        }

        override fun invoke(
            p1: ApiCall<ResponseBaseBean<TranslateResultBean>>,
            p2: Throwable?
        ) {
            onFailure(p1, p2)
        }


    }

    class TranslateErrorCallback(
        private val callback: (text: String, translate: String?) -> Unit,
        private val text: String,
    ) :
        Function2<ApiCall<ResponseBaseBean<TranslateResultBean>>, ApiResult?, Unit> {

        fun onError(
            call: ApiCall<ResponseBaseBean<TranslateResultBean>>,
            result: ApiResult?
        ) {
            // As with failure, the ApiResult is discarded and only the source text with a null
            // translation reaches the caller.
            callback.invoke(text, null)
        }

        override fun invoke(
            p1: ApiCall<ResponseBaseBean<TranslateResultBean>>,
            p2: ApiResult?
        ) {
            onError(p1, p2)
        }

    }
}
