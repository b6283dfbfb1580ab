package liveevent

/** Posted on the event bus when the room's screen share changes (type 1: this member started pushing). */
class ScreenShareEvent(val type: Int, val msg: String?)
