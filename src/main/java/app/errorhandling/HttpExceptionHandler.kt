/*
 * A single-method callback that receives a coroutine failure and any ResultBean linked to it.
 */
package app.errorhandling

import com.alrivio.base.network.converter.bean.ResultBean
import kotlin.coroutines.CoroutineContext

fun interface HttpExceptionHandler {
    fun handle(context: CoroutineContext, exception: Throwable, errorData: ResultBean<*>?)
}
