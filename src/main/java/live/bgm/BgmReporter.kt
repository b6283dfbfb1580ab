/*
 * Sends analytics events for room background-music playback. A "start" call stamps the current
 * time, and a later "end" call reports the seconds elapsed since then. Events go out only while a
 * current room exists, and any exception is swallowed.
 */
package live.bgm

import analytics.AnalyticsApi
import app.dranolor.state.DranoLorState
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

internal object BgmReporter {

    /**
     * Epoch seconds of the most recent "start". It is shared by every song, so an "end" always
     * measures from whichever start came last.
     */
    private var startTimeSeconds = 0L

    private fun getDurationSeconds(content: String): Int {
        // Only "end" yields a duration; "start" and any other content give 0, so attachment_id is
        // left out.
        return if (content == "end") {
            ((System.currentTimeMillis() / 1000) - startTimeSeconds).toInt()
        } else 0
    }

    fun reportEvent(content: String, songId: String, isAiSong: Boolean, songName: String) {
        try {
            val roomId = DranoLorState.currentRoom?.id
            if (content == "start") {
                startTimeSeconds = System.currentTimeMillis() / 1000
            }
            val durationSeconds = getDurationSeconds(content)
            // Drops the whole event when the duration is over 600 s. For example, a start at 1000
            // s and an end at 1700 s gives 700, so nothing is sent. An end with no earlier start
            // measures from 0 and is dropped too.
            if (durationSeconds > 600) return

            if (roomId != null) {
                BaseEvent("alrivio_mutual_click").apply {
                    put("title", "room_bgm")
                    put("element_content", content)
                    put("mutual_object_id", songId)
                    if (durationSeconds > 0) put("attachment_id", durationSeconds) // 停留时间，仅在content为end时有值
                    put("element_content_a", if (isAiSong) "ai" else "")
                    put("element_content_b", roomId)
                    put("element_content_c", songName)
                }.let {
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(it)
                }
            }
        } catch (e: Throwable) {
            // 忽略上报异常
        }

    }
}
