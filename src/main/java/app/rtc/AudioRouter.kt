/*
 * Picks the phone's audio output: with no wired or Bluetooth output device it turns the
 * speakerphone on, otherwise off, and records the choice in routeState. One shared instance comes
 * from getInstance, which builds it with the application context and runs updateRoute on every
 * call. updateRoute is what fetches the AudioManager that the route methods and
 * hasExternalAudioDevice dereference, so it has to run before them.
 */
package app.rtc

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import java.lang.ref.WeakReference

class AudioRouter(context: Context) {
    var contextRef: WeakReference<Context> = WeakReference(context)
    var audioManager: AudioManager? = null
    var routeState = 0//0 speaker 1 earpiece
    fun routeToEarpiece() {
        try {
            // routeState is set before the speakerphone call, so it changes even if that call
            // throws.
            this.routeState = 1
            audioManager!!.isSpeakerphoneOn = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getContext(): Context? {
        return contextRef.get();
    }

    fun routeToSpeaker() {
        try {

            this.routeState = 0


            audioManager!!.isSpeakerphoneOn = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateRoute() {
        try {
            if (audioManager == null) {
                audioManager = getContext()!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }

            // The mode is reset to MODE_NORMAL before the speakerphone choice is made.
            audioManager!!.mode = AudioManager.MODE_NORMAL
            if (!hasExternalAudioDevice()) {
                routeToSpeaker()
            } else {
                routeToEarpiece()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hasExternalAudioDevice(): Boolean {
        // Before API 23 (M), getDevices is not available, so the headset and A2DP flags are used
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return  (audioManager!!.isWiredHeadsetOn || audioManager!!.isBluetoothA2dpOn)

        } else {
            val audioOutputs: Array<AudioDeviceInfo> = audioManager!!.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

            // Returns true on the first output of one of these four types; other outputs, such as
            // the built-in speaker, are skipped.
            for (audioDevice in audioOutputs) {
                if (audioDevice.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || audioDevice.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || audioDevice.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || audioDevice.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true
                }
            }
        }

        return false
    }

    companion object {
        private val TAG: String = AudioRouter::class.java.simpleName
        @Volatile private var instance: AudioRouter? = null

        fun getInstance(context: Context): AudioRouter {
            // Double-checked locking on the @Volatile field lets only the first caller create the
            // instance.
            return (instance ?: synchronized(AudioRouter::class.java) {
                instance ?: AudioRouter(context.applicationContext).also { instance = it }
            }).also {
                // Runs on every lookup, not only the first, so each getInstance call checks the
                // devices again.
                it.updateRoute()
            }
        }
    }
}
