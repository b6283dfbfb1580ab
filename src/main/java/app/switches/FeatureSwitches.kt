/*
 * A process-wide flag that starts false and is set true by enable(); it is also publicly writable.
 */
package app.switches

import androidx.annotation.RestrictTo

@RestrictTo()
object FeatureSwitches {
    private val TAG = FeatureSwitches::class.java.canonicalName
    var enabled : Boolean = false
    @JvmStatic fun enable() {
        enabled = true
    }
}
