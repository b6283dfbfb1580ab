/*
 * Writes the room ID, the stream ID and the mic-not-open flag into a tracking map, with each value
 * as a string.
 */
package com.alrivio.core.rtc.engine.zego

class StartPlayingTrack(
    private val roomID: String,
    private val streamID: String,
    private val micNotOpen: Boolean
) : (HashMap<String, String>) -> Unit {
    override fun invoke(track: HashMap<String, String>) {
        track.put("room_id", roomID)
        track.put("steam_id", streamID)
        track.put("mic_not_open", micNotOpen.toString())
    }
}
