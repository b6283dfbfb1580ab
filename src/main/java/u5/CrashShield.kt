// Short package name standing for the Facebook SDK's crash shield
// (com.facebook.internal.instrument.crashshield.CrashShieldHandler): d = isObjectCrashing,
// b = handleThrowable.
package u5

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object a_2 {
    @JvmStatic
    fun d(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun b(e: Throwable, o: Any) = CrashShieldHandler.handleThrowable(e, o)
}
