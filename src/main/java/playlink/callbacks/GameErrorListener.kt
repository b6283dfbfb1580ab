package playlink.callbacks

import com.telnolio.playlink.exceptions.PlayLinkException

/**
 * Listener interface for handling errors that occur during a game session.
 */
interface GameErrorListener {

    /**
     * Called when a game-related error occurs.
     *
     * @param errorCode A numeric code representing the specific error.
     * @param description A human-readable description of the error.
     * @param exception Detailed information about the error [PlayLinkException].
     */
    fun onGameError(errorCode: Int, description: String, exception: PlayLinkException)
}
