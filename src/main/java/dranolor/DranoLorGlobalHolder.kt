package dranolor

import app.dranolor.state.DranoLorState
import app.route.Route2
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import dranolor.room.callback.DranoLorRoomCallback

/**
 * The live room's process-wide state as the route consumers and DranoLorModule read it. It holds
 * nothing itself: every member reads or forwards to DranoLorState, where the room screen and the
 * float view keep the current room.
 */
object DranoLorGlobalHolder {

    /** The room the user is in (on screen or minimized), or null. */
    val roomInfo: DranoLorRoom?
        get() = DranoLorState.currentRoom

    /** The room screen while it is open, or null. */
    val liveView: DranoLorRoomCallback?
        get() = DranoLorState.dataHolder

    /** True while the user plays a game, when no room may be entered. */
    fun isInGame(): Boolean = DranoLorState.inGame

    /** Route /play/effect: plays the sound effect at url in the room's audio (play defaults to true). */
    fun playEffect(requireRoute: Route2) {
        DranoLorState.playGameEffect(requireRoute)
    }

    /** Route /play/music: starts (play=true, loop) or stops the game music in the room's audio. */
    fun playMusicForGame(requireRoute: Route2) {
        DranoLorState.playGameMusic(requireRoute)
    }
}
