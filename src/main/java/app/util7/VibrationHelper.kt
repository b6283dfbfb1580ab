/*
 * Runs one vibration, skipping quietly when there is no vibrator, the duration is not positive or
 * permission is lacking.
 */
package app.util7

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationHelper {

    /** Vibrates for durationMs; amplitude 1..255 (other values: the device default). */
    fun vibrate(context: Context, durationMs: Long, amplitude: Int) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator() || durationMs <= 0) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For example 0 or 300 fall back to DEFAULT_AMPLITUDE, since createOneShot takes
                // only 1..255 or that default.
                val level = if (amplitude in 1..255) amplitude else VibrationEffect.DEFAULT_AMPLITUDE
                vibrator.vibrate(VibrationEffect.createOneShot(durationMs, level))
            } else {
                // Before Android O there is no amplitude, so it is ignored.
                @Suppress("DEPRECATION")
                vibrator.vibrate(durationMs)
            }
        } catch (e: SecurityException) {
            // no VIBRATE permission: nothing to do
        }
    }
}
