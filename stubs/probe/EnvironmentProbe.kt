// Stand-in for the environment probe library (package probe) that the device environment checks
// call; no registry serves it. Without the library nothing is probed: neither environment type
// matches, so the probe position of the environment string reads 0.
package probe

import android.content.Context

object EnvironmentProbe {
    @JvmStatic
    fun matchesFirstType(context: Context): Boolean = false

    @JvmStatic
    fun matchesSecondType(context: Context): Boolean = false
}
