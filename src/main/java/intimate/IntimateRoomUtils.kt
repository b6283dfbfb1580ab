package intimate

/**
 * State of the intimate (one-to-one) room entry: whether the room now being entered was opened by
 * a notification tap (PushIntentHandler sets it before routing to "/live/join").
 */
object IntimateRoomUtils {

    /** True while the room being entered came from a notification tap. */
    var fromPush: Boolean = false
        private set

    fun setOpenedFromPush(opened: Boolean) {
        fromPush = opened
    }
}
