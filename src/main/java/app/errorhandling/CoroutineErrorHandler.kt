/*
 * Acts as a coroutine exception handler: it gives each exception and the autoHandleError flag to
 * the handleError extension, and forwards the ResultBean passed to its callback to the supplied
 * HttpExceptionHandler.
 */
package app.errorhandling

import com.alrivio.base.network.converter.bean.ResultBean
import com.alrivio.core.common.api.handleError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    val autoHandleError: Boolean,
    val httpExceptionHandler:HttpExceptionHandler
) :
    AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
    /**
     * Because this is registered under the CoroutineExceptionHandler key, coroutines running with
     * it in context report uncaught exceptions here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.handleError(autoHandleError) { _, bean ->
            dispatchError(context, exception, bean)
        }
    }

    fun dispatchError(context: CoroutineContext, exception: Throwable, error: ResultBean<*>?) {
        httpExceptionHandler.handle(context, exception, error)
    }

}
