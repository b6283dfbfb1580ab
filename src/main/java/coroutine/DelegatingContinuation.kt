/*
 * Wraps a continuation so that it reports a different coroutine context, while every resume goes
 * straight to the delegate. It joins the stack-frame chain through the delegate but adds no stack
 * trace element of its own.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@PublishedApi
internal class DelegatingContinuation<T>(
    @PublishedApi
    internal val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    /**
     * The caller frame is the delegate only when it implements CoroutineStackFrame, otherwise null.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
