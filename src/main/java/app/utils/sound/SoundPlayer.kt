/*
 * Wraps one SoundPool that plays asset files by name, with at most five streams at once and media
 * usage with sonification content type. load opens the asset, queues it in the pool and records
 * the returned sound id under the file name. play looks that id up, and release frees the pool.
 */
package app.utils.sound

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.SoundPool
import java.io.IOException

class SoundPlayer(context: Context) {
    private val appContext: Context = context.applicationContext
    /**
     * Maps file name to pool sound id; a name is added only after soundPool.load has returned.
     */
    private val loadedSounds: MutableMap<String, Int> = LinkedHashMap()

    private val soundPool: SoundPool

    init {
        val attributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        soundPool = SoundPool.Builder()
            .setMaxStreams(5)
            .setAudioAttributes(attributes)
            .build()
    }

    fun load(fileName: String, onLoadCompleteListener: SoundPool.OnLoadCompleteListener): Boolean {
        // A name already present returns true without reloading and without setting the new
        // listener, so that listener never fires.
        if (loadedSounds.containsKey(fileName)) {
            return true
        }
        try {
            val assetFileDescriptor: AssetFileDescriptor = appContext.getAssets().openFd(fileName)
            val soundId: Int = soundPool.load(assetFileDescriptor, 1)
            assetFileDescriptor.close()

            loadedSounds.put(fileName, soundId)
            // The pool holds a single listener, so each load replaces the listener set by the one
            // before.
            soundPool.setOnLoadCompleteListener(onLoadCompleteListener)
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    fun play(fileName: String) {
        val soundId = loadedSounds[fileName]
        // A name that was never loaded, or failed to load, plays nothing.
        if (soundId != null) {
            // Left and right volume at full, priority 1, loop 0 so it plays once, rate 1.0 for
            // normal speed.
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
        }
    }

    fun release() {
        soundPool.release()
    }
}
