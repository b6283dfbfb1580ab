/*
 * Vibrates the device for a number of milliseconds, 80 by default or when null is passed. It
 * returns without vibrating if the context is null or the service is not a Vibrator.
 */
package app.common2

import android.content.Context
import android.os.Vibrator

typealias Duration = Long

object VibratorUtils {

         fun vibrate(context: Context?, duration: Duration? = 80L) {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE)

        if (vibrator !is Vibrator) return
        vibrator.vibrate(duration ?: 80)
    }
}
