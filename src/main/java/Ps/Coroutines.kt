// Short package name standing for kotlinx.coroutines: each name hands on to the real library.
package Ps

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

typealias Job = kotlinx.coroutines.Job
typealias B0_2 = kotlinx.coroutines.Job
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias M_2 = kotlinx.coroutines.CoroutineExceptionHandler

/** Dispatchers: a = Default, b = IO, c = Main. */
object f0_2 {
    @JvmStatic
    fun a(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun b(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun c(): MainCoroutineDispatcher = Dispatchers.Main
}

/** SupervisorJob(parent). */
object V0_2 {
    @JvmStatic
    fun b(parent: kotlinx.coroutines.Job? = null): CompletableJob = SupervisorJob(parent)
}

/** GlobalScope: used as v0_2 itself or through its instance field a. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object v0_2 : kotlinx.coroutines.CoroutineScope by GlobalScope {
    @JvmField
    val a: kotlinx.coroutines.CoroutineScope = GlobalScope
}

/** MainScope(). */
object P_2 {
    @JvmStatic
    fun b(): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.MainScope()
}

@Suppress("FunctionName")
fun MainScope(): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.MainScope()

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

val kotlinx.coroutines.CoroutineScope.isActive: Boolean
    get() = coroutineContext[kotlinx.coroutines.Job]?.isActive ?: true
