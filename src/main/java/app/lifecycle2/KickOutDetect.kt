package app.lifecycle2

/**
 * Whether the "account logged in elsewhere" dialog is on screen, so that a second kick-out message
 * doesn't stack another dialog over it.
 */
object KickOutDetect {

    @Volatile
    private var kickOutShowing = false

    @JvmStatic
    fun isKickOutShowing(): Boolean = kickOutShowing

    @JvmStatic
    fun setKickOutShowing(showing: Boolean) {
        kickOutShowing = showing
    }
}
