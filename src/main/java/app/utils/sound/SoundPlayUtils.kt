/*
 * Plays a short sound from the app's assets, choosing at call time between the shared RTC service
 * and a local SoundPool. When an RTC instance exists, the sound goes to its playEffect with an
 * "/assets/" path. Otherwise each call creates a SoundPlayer, loads the file, plays it from the
 * load callback, and releases it after the duration plus one second. Both paths launch on
 * Dispatchers.IO with a fresh SupervisorJob and a handler that only prints the stack trace.
 */
package app.utils.sound

import android.content.Context
import android.media.SoundPool
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.rtc.RtcService
import com.alrivio.core.rtc.service.IRtcService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SoundPlayUtils {
    /**
     * durationSecond and context are used only on the local path; the RTC path ignores both.
     */
    fun play(
        scope: CoroutineScope,
        context: Context?,
        assetFileName: String,
        durationSecond: Int
    ) {
        val rtcServer = RtcService.getSharedInstance()
        if (null == rtcServer) {
            playLocal(scope, context, assetFileName, durationSecond)
        } else {
            playByZego(scope, context, assetFileName, durationSecond, rtcServer)
        }
    }

    fun playByZego(
        scope: CoroutineScope,
        context: Context?,
        assetFileName: String,
        durationSecond: Int,
        rtcServer: IRtcService
    ) {
        // The SupervisorJob replaces the scope's job as parent, so cancelling scope does not
        // cancel this coroutine, and its failures do not reach the scope.
        scope.launch(
            context = Dispatchers.IO + SupervisorJob() + PlayByZegoHandler(
            CoroutineExceptionHandler
        )
        ) {
            // The effect id is the hash of the path, so repeated calls for the same asset use the
            // same id.
            var audioPath = "/assets/$assetFileName"
            rtcServer.playEffect(
                audioPath.hashCode(),
                "/assets/$assetFileName",
                0,
                false
            )
        }
    }

    /**
     * Built with the CoroutineExceptionHandler key, so it fills the handler slot of the coroutine
     * context.
     */
    internal class PlayByZegoHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun playLocal(
        scope: CoroutineScope,
        context: Context?,
        assetFileName: String,
        durationSecond: Int
    ) {
        // With no context nothing plays, and there is no fallback to the RTC path.
        if (context == null) return
        scope.launch(
            context = Dispatchers.IO + SupervisorJob() + PlayLocalHandler(
            CoroutineExceptionHandler
        )
        ) {
            val player = SoundPlayer(context)
            try {
                // The callback runs later, once loading finishes, while this coroutine waits in
                // delay.
                player.load(assetFileName) { soundPool, sampleId, status ->
                    onSoundLoaded(scope, player, assetFileName, soundPool, sampleId, status)
                }
                // Keep the pool alive one second longer than the sound, then free it
                delay((durationSecond + 1) * 1000L)
            } finally {
                // If durationSecond is 3, release runs 4000 ms after loading starts; it also runs
                // after that wait when load fails and the callback never fires.
                player.release()
            }
        }
    }

    private fun onSoundLoaded(
        scope: CoroutineScope,
        player: SoundPlayer,
        assetFileName: String,
        soundPool: SoundPool?,
        sampleId: Int,
        status: Int
    ) {
        // Plays by file name through the player's map, on a new coroutine launched on the caller's
        // scope.
        scope.launchSafe(Dispatchers.IO) {
            player.play(assetFileName)
        }
    }

    internal class PlayLocalHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
