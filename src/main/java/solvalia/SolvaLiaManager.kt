package solvalia

import u5.a_2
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
        // Returns early when a_2.d flags this class; failures go to a_2.b instead of propagating.
        if (a_2.d(SolvaLiaManager::class.java)) {
            return
        }

        try {
            d.set(true)
        } catch (e: Throwable) {
            a_2.b(e, SolvaLiaManager::class.java)
        }
    }
}
