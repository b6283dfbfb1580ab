package events

import com.alrivio.core.common.data.voice_match.LorsaFenRoomBean

/**
 * A voice match has ended in a room: the push names the room and its two members. LorsaFenManager
 * posts it; the matching page closes when it is one of the two.
 */
class EnterVoiceRoomEvent(val room: LorsaFenRoomBean?)
