package solvalia

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object SolvaLiaManager {

    @JvmField
    val b: String = SolvaLiaManager::class.java.toString()

    @JvmField
    val c = lazy { Executors.newCachedThreadPool() }

    @JvmField
    val d = AtomicBoolean(false)


    @JvmStatic
    fun a() {
        // Returns early when the crash shield flags this class; failures go to its handler instead of propagating.
        if (CrashShieldHandler.isObjectCrashing(SolvaLiaManager::class.java)) {
            return
        }

        try {
            d.set(true)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, SolvaLiaManager::class.java)
        }
    }
}
