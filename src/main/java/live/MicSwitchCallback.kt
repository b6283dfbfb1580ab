package live

/**
 * The answer to a mic switch in the live room (opening or closing a mic, for oneself or a member):
 * success is false when the server refused it.
 */
fun interface MicSwitchCallback {
    fun onResult(success: Boolean)
}
