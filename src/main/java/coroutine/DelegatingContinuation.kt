package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import mr.e_2

/**
 * Published so public inline functions may construct it and read delegate.
 */
@PublishedApi
internal class DelegatingContinuation<T>(
    @PublishedApi
    internal val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, e_2 {
    /**
     * The caller frame is the delegate only when it implements e_2, otherwise null.
     */
    override val callerFrame: e_2?
        get() = delegate as? e_2

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
