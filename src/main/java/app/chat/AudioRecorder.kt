/*
 * Records microphone audio into timestamped files in a record folder under the external music
 * directory. A caller either calls requestPermission, which starts recording once microphone
 * access is granted, or calls startRecording directly. stopRecording then finishes the file and
 * returns its length in milliseconds, while cancel tears down the recorder and deletes the file.
 * The recorder, file path and start time are shared state that startRecording sets and the other
 * methods read, so startRecording must come first.
 */
package app.chat

import android.Manifest
import android.content.Context
import android.media.MediaRecorder
import android.text.TextUtils
import app.common2.StoragePaths
import app.config2.ConfigManager
import app.msgapi.MsgApiModule2
import app.permission3.PermissionManager
import app.storage.mmkv.StorageManager
import com.alrivio.feature.config.bean.AppConfiguration
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AudioRecorder(context: Context?) {
    private val TAG = "AudioRecorderUtils"

    private var context: Context? = null
    private var recorder: MediaRecorder? = null
    private var startTime: Long = 0
    private var endTime: Long = 0
    private val recordDir: String
    private var filePath: String? = null
    private var recording = false

    init {
        this.context = context
        // The folder is created here so that MediaRecorder can write into it once recording
        // starts.
        recordDir = "${StoragePaths.getExternalMusicPath(context)}record/"
        val file = File(recordDir)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun isRecording() = recording

    fun requestPermission() {
        context?.let { context ->
            PermissionManager.getDefaultPermissionStore().requestPermission(context, arrayOf(Manifest.permission.RECORD_AUDIO)) {
                setOnGranted {
                    startFromPermission(this@AudioRecorder)
                }
                setOnDenied {
                    setRecording(this@AudioRecorder,false)
                }
            }
        }

    }
    /**
     * Names are timestamps to the second, so two recordings started in the same second get the
     * same path.
     */
    private fun createFileName(): String {
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        val date = Date(System.currentTimeMillis())
        return sdf.format(date)
    }

    fun cancel() {
        if (recorder != null) {
            // If stop throws, the recorder is released and replaced by a fresh instance, which the
            // lines after the catch release too, so recorder ends null either way.
            try {
                recorder?.stop()
            } catch (e: Exception) {
                recorder?.release()
                recorder = null
                recorder = MediaRecorder()
            }
            recorder?.release()
            recorder = null
        }
        // With no file path there is nothing to delete; otherwise the partial file is removed and
        // the path is cleared.
        if (TextUtils.isEmpty(filePath))return
        try {
            val file = File(filePath!!)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        filePath = ""
    }

    fun startRecording() {
        // The flag is set before setup, so it reads true even if prepare or start fails below.
        this@AudioRecorder.recording = true
        if (recorder == null) {
            recorder = MediaRecorder()
        }

        try {
            val appConfiguration = ConfigManager.getModuleConfig().get() as AppConfiguration?
            val msgAudio = appConfiguration?.tt_ab_switch?.msg_audio_use_m4a ?: true

            // When no configuration or switch is loaded, the default is true, which records AAC in
            // an MPEG-4 container; otherwise AMR-NB is used.
            if (msgAudio) {
                recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                filePath = "$recordDir${createFileName()}.m4a"
            } else {
                recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                filePath = "$recordDir${createFileName()}.mp3"
            }

            recorder?.setOutputFile(filePath)

            recorder?.prepare()
            recorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is taken after setup even when setup failed, and both getElapsedTime and
        // stopRecording measure from it.
        startTime = System.currentTimeMillis()
    }

    fun stopRecording(): Long {
        // The path is saved before the null check, so it is stored even when no recorder exists.
        StorageManager.getAppStorage().putString("voice_path",filePath)
        if (recorder == null) {
            return 0
        }
        endTime = System.currentTimeMillis()
        try {
            // The stop-failure handling matches cancel, and the fresh instance keeps the release
            // call below from hitting null.
            recorder!!.stop()
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            recorder = MediaRecorder()
        }
        recorder!!.release()
        recorder = null
        MsgApiModule2.logger.i(TAG, "The path of audio data saved under - $filePath")

        // For example, a start at 1000 ms and a stop at 4500 ms returns 3500.
        return endTime - startTime
    }

    fun getElapsedTime(): Long {
       return  System.currentTimeMillis() - startTime
    }

    companion object {
        private fun setRecording(audioRecorder: AudioRecorder, b: Boolean) {
            audioRecorder.recording = b
        }
        private fun startFromPermission(audioRecorder: AudioRecorder){
            audioRecorder.startRecording()
        }
    }
}
