package crashguard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps optional helpers (view scanning and the like) from crashing the app: a helper catches
 * what it throws and reports it here, and from then on the helper (its class, or the object it
 * was reported for) counts as disabled, so it stops doing that work for the rest of the process.
 */
object CrashGuard {
    private const val TAG = "CrashGuard"

    private val disabled: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** True once a throwable was reported for [target] (a Class, or the object itself). */
    @JvmStatic
    fun isDisabled(target: Any): Boolean = synchronized(disabled) {
        disabled.contains(target) || disabled.contains(target.javaClass)
    }

    /** Records [t] for [target] and disables it. */
    @JvmStatic
    fun report(t: Throwable, target: Any) {
        synchronized(disabled) {
            disabled.add(if (target is Class<*>) target else target.javaClass)
        }
        Log.w(TAG, "disabled ${if (target is Class<*>) target.name else target.javaClass.name}", t)
    }
}
