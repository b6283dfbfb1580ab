/*
 * Records audio through the RTC service into a timestamped AAC file in the cache directory,
 * uploads it, and posts the returned URL as an audio chat message to the current room.
 * startRecording sets recordingStarted and starts a one-second timer whose ticks run on the main
 * thread and call stopRecording once the configured interval since recordStartTime or the maximum
 * length is exceeded. stopRecording's callback clears both flags and passes the file to
 * uploadFile, which calls sendAudioUrl on success and runs onDone, deleting the file, on success,
 * error or failure. The two flags block a second start while recording, or while a stop still
 * awaits its callback.
 */
package app.dranolor.floatview

import android.content.Context
import app.client.NetworkManager
import app.errorhandling.ApiCallbacks
import app.dranolor.api.DranoLorApi
import app.dranolor.api.RelationUploadApi
import app.dranolor.state.DranoLorState
import app.queue.runOnMainDelayed
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.rtc.service.IRtcService
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import text.NumberParser
import util.ListUtils2
import java.io.File
import java.util.Timer
import java.util.TimerTask

class AiAudioRecorder {
    private var recordingStarted = false
    private var stopRequested = false
    private var recordStartTime = 0L

    private val appConfig: AppConfiguration? =
        ConfigManager.getModuleConfig().get() as AppConfiguration?

    fun startRecording(context: Context?, rtc: IRtcService?) {
        // A start is ignored while a recording runs or while a stop is still waiting for its
        // callback.
        if (stopRequested || recordingStarted) {
            return
        }
        recordingStarted = true
        val filepath = "${context?.cacheDir?.path}/audio_${System.currentTimeMillis()}.aac"
        rtc?.startAudioRecording(filepath, 100)
        val timer = Timer()
        var elapsedSeconds = 0
        // Checked once per second until the recording is stopped.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnMainDelayed {
                    if (!recordingStarted) {
                        timer.cancel()
                        elapsedSeconds++
                        return@runOnMainDelayed
                    }
                    // A recordStartTime of zero means setRecordStartTime was never called, so only
                    // the length limit applies.
                    if (recordStartTime != 0L) {
                        val delta = System.currentTimeMillis() - recordStartTime
                        // Defaults to 2000 ms when the config or field is absent; e.g. a start
                        // time set 2500 ms ago gives delta 2500 > 2000 and stops.
                        val maxIntervalMs = appConfig?.live_room_ai_config?.time_interval ?: 2000
                        if (delta > maxIntervalMs) {
                            stopRecording(rtc)
                            timer.cancel()
                            elapsedSeconds++
                            return@runOnMainDelayed
                        }
                    }
                    // The count is checked before it is incremented, so tick k sees k-1; with the
                    // default 15 the stop happens on the 16th tick, about 16 s after start.
                    val maxSeconds = appConfig?.live_room_ai_config?.record_max_time ?: 15
                    if (elapsedSeconds >= maxSeconds) {
                        stopRecording(rtc)
                        timer.cancel()
                    }
                    elapsedSeconds++
                }
            }
        }, 1000L, 1000L)
    }

    fun sendAudioUrl(url: String?) {
        // Nothing is sent when isNullish reports the URL as missing.
        if (url.isNullish()) {
            return
        }
        val api = NetworkManager.createService(DranoLorApi::class.java)
        val msg = PublicLiveChatMsgBean().apply {
            // room_id stays null when there is no current room.
            room_id = DranoLorState.currentRoom?.id?.let { NumberParser.parseInteger(it) }
            meta_type = "audio"
        }
        msg.meta = Meta().apply {
            this.url = url
        }
        // All callbacks are empty, so the send result is ignored.
        api.sendChatMessage(msg)?.enqueueApi { SendAudioRequest.configureSend(this) }
    }

    object SendAudioRequest {
        fun configureSend(request: ApiCallbacks<PublicLiveChatMsgBean>) {
            request.setOnSuccess { _, _ -> }
            request.setOnError { _, _ -> }
            request.setOnFailure { _, _ -> }
        }
    }

    fun stopRecording(rtc: IRtcService?) {
        // Repeated stop calls before the callback fires do nothing.
        if (stopRequested) {
            return
        }
        stopRequested = true
        // The flags are reset once the stop callback reports, whether or not stopping succeeded.
        rtc?.stopAudioRecording { success, filepath ->
            recordingStarted = false
            stopRequested = false
            // Only a successful recording is uploaded; deleting the file is deferred to the
            // upload's completion callback.
            if (success) {
                val file = File(filepath)
                uploadFile(File(filepath)) {
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Feeds the timer's interval check; passing 0 turns that check off.
     */
    fun setRecordStartTime(time: Long) {
        recordStartTime = time
    }

    fun uploadFile(file: File?, onDone: () -> Unit) {
        // A null or missing file returns without calling onDone.
        val imageFile = file ?: return
        if (!imageFile.exists()) {
            return
        }
        val imageParts = ArrayList<MultipartBody.Part>()
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
        imageParts.add(MultipartBody.Part.createFormData("images[image0]", imageFile.name, body))
        val api = NetworkManager.createService(RelationUploadApi::class.java)
        api.uploadImage(imageParts, "ai").enqueueApi {
            setOnSuccess { _, result ->
                val url = result?.let { ListUtils2.getItem(it, 0) }?.url
                sendAudioUrl(url)
                onDone()
                Unit
            }
            setOnError { _, errorResponse ->
                onDone()
                Unit
            }
            setOnFailure { _, _ ->
                onDone()
                Unit
            }
        }
    }
}
