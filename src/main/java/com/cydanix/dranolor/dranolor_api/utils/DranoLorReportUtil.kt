/*
 * Samples Agora audio volume callbacks to remember which users spoke recently, and periodically
 * reports their member ids to the server. recordSpeakers stores qualifying speakers with a
 * timestamp in a map keyed by uid. A runnable on a dedicated HandlerThread prunes entries older
 * than the keep time and sends the rest. Both paths share speakerInfoMap and lastRecordTime under
 * one lock, and the reporting flag decides whether the runnable reposts itself. Nothing happens
 * unless configure has set switchRecord, and startReporting must be called to begin the cycle.
 */
package com.cydanix.dranolor.dranolor_api.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import app.auth5.AuthManager
import app.util5.CipherKeys
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.report.BuryReportLogBody
import com.alrivio.core.common.data.report.ReportData
import io.agora.rtc.IRtcEngineEventHandler
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import app.client.NetworkManager
import app.text.isNullish

object DranoLorReportUtil {
    private val tag = javaClass.simpleName

    /**
     * Created lazily by ensureWorkHandler and null until then, so stopReporting before
     * startReporting removes nothing.
     */
    private var workHandler: Handler? = null

    /**
     * Guards the map and lastRecordTime between the audio callback thread and the work thread, and
     * orders changes to reporting against a running report.
     */
    private val lock = Any()

    @Volatile
    private var speakerInfoMap = HashMap<Int, SpeakerInfoWapper>()

    private var lastRecordTime = 0L

    @Volatile
    private var reporting = false

    private var config = Config()


    class Config : JsonBean() {

        // default false
        var switchRecord = false

        // Milliseconds between report runs, and also the delay before the first one.
        var reportInterval = 10_000L

        // default 60_000L
        var speakersKeepTime = 60_000L

        // Minimum gap in milliseconds between accepted recordSpeakers batches; with 0 every call
        // passes.
        var recordSpeakersInterval = 0L

        // When true, only frames with vad == 1 are kept and reports are tagged "vad" instead of
        // "common".
        var enableVad = false
    }


    fun configure(init: (DranoLorReportUtil.Config.() -> Unit)) = this.config.init()

    @Synchronized
    fun ensureWorkHandler() {
        if (workHandler == null) {
            val workThread = HandlerThread("WorkHandler")
            workThread.start()
            workHandler = Handler(workThread.looper)
        }
    }

    /**
     * Returns the live instance, not a copy, so edits through it change the running config.
     */
    fun getConfigSnapshot(): Config {
        return config
    }

    /**
     * Accepts only uid 0 with volume from 30 to 255; for example, volume 20 is rejected, and with
     * enableVad a frame with vad 0 is rejected too.
     */
    fun shouldRecord(info: IRtcEngineEventHandler.AudioVolumeInfo): Boolean {
        return if (!info.isSpeakingInfo || info.uid != 0) {
            false
        } else if (info.volume !in 30..255) {
            false
        } else !config.enableVad || info.vad == 1
    }

    val IRtcEngineEventHandler.AudioVolumeInfo.isSpeakingInfo
        get() = this.let { true }


    fun recordSpeakers(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>) {
        if (!config.switchRecord) return
        synchronized(lock) {
            val now = SystemClock.elapsedRealtime()
            // With an interval of 500 and a batch accepted at 1000, a batch at 1300 is dropped and
            // one at 1500 is taken.
            if (now - lastRecordTime < config.recordSpeakersInterval) {
                return@synchronized
            }
            speakers.forEach {
                if (shouldRecord(it)) {
                    speakerInfoMap[it.uid] = SpeakerInfoWapper(it, now)
                    LogFacade.info(tag, "recordSpeakers:: uid:${it.uid}")
                }
            }
            // Updated even when no speaker qualified, so an empty batch still starts a new
            // throttle window.
            lastRecordTime = now
        }
    }

    fun startReporting() {
        if (!config.switchRecord) return
        ensureWorkHandler()
        // Clears any pending ReportRunnable so that repeated starts do not stack several report
        // cycles.
        stopReporting()
        reporting = true
        workHandler?.postDelayed(ReportRunnable, config.reportInterval)
    }

    fun stopReporting() {
        synchronized(lock) {
            reporting = false
            // Removes every pending callback on the handler; a report already running finishes,
            // but it sees reporting false and does not repost.
            workHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Pairs a volume info with the elapsedRealtime at which it was recorded.
     */
    private data class SpeakerInfoWapper(
        val speaker: IRtcEngineEventHandler.AudioVolumeInfo? = null,
        val speakAtTime: Long? = 0,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpeakerInfoWapper) return false

            if (speaker != other.speaker) return false
            if (speakAtTime != other.speakAtTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = speaker?.hashCode() ?: 0
            result = 31 * result + (speakAtTime?.hashCode() ?: 0)
            return result
        }
    }

    private object ReportRunnable : Runnable {
        override fun run() {
            synchronized(lock) {
                collectSpeakers()
                if (reporting) {
                    workHandler?.postDelayed(this, config.reportInterval)
                }
            }
        }

        private fun collectSpeakers() {
            val now = SystemClock.elapsedRealtime()
            // Keeps entries recorded within speakersKeepTime; with now at 100000 and a keep time
            // of 60000, only entries after 40000 survive.
            val keptSpeakers = speakerInfoMap.filter { (_, wrapper) ->
                (wrapper.speakAtTime ?: 0) > (now - config.speakersKeepTime)
            }
            speakerInfoMap.clear()
            speakerInfoMap.putAll(keptSpeakers)

            // A null speaker maps to uid -1, and blank ids are dropped before reporting.
            val speakerIds = speakerInfoMap.mapNotNull {
                resolveMemberId(it.value.speaker?.uid ?: -1).takeIf { id ->
                    !id.isNullish
                }
            }.toList()

            if (speakerIds.isNotEmpty()) {
                reportSpeakers(speakerIds.toTypedArray())
            }

            LogFacade.info(
                tag,
                "report:: speakerIds: $speakerIds, config:$config")
        }

        private fun reportSpeakers(speakerIds: Array<String>) {
            val api = NetworkManager.createService(DranoLorApi::class.java)
            val report = BuryReportLogBody().apply {
                MemberId = AuthManager.getUserId()
                Op = "anchor_talk"
                Type = if (config.enableVad) "vad" else "common"
                Data = ReportData().apply {
                    this.speakerIds = speakerIds
                }
                // Falls back to an empty room id when no room is current.
                room_id = DranoLorState.currentRoom?.id ?: ""
            }
            api.reportBuryingPoint(report).enqueueResponse(false) {
                onSuccess { call, response ->

                }
                onFailure { call, error ->

                }
                onError { call, response ->

                }
            }
        }

        /**
         * uid 0 maps to the signed-in user's id and any other uid to its encrypted form; a null
         * result becomes an empty string.
         */
        private fun resolveMemberId(uid: Int?): String {
            return if (uid == 0) {
                AuthManager.getUserId() ?: ""
            } else {
                CipherKeys.encrypt(uid.toString(), CipherKeys.CodecMode.MEMBER) ?: ""
            }
        }

    }

}
