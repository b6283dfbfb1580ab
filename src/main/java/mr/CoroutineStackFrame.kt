// Short package name standing for the coroutine debug frame type of the Kotlin standard library.
package mr

typealias e_2 = kotlin.coroutines.jvm.internal.CoroutineStackFrame
