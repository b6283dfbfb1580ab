package playlink.callbacks

/**
 * GameCallback interface provides callbacks for various game lifecycle events and game-related actions.
 */
interface GameCallback {
    /**
     * Called when the game starts launching.
     */
    fun onGameStartLaunch()

    /**
     * Called before the game is launched.
     */
    fun onGamePrepare(){
        // no action
    }
    /**
     * Called when the game is launched.
     */
    fun onGameLaunch()

    /**
     * Called when the game is loaded.
     */
    fun onGameLoaded()

    /**
     * Called when the game is loading.
     */
    fun onGameLoading()
    /**
     * Intercept event
     */
    fun onInterceptEvent(json: String): Boolean{
        // The default declines every event: it returns false for any json string, including an
        // empty or malformed one, and never reads it. An implementation that wants to claim an
        // event must override this and return true, and any parsing of the string and handling of
        // parse failures then belongs to that override.
        return false
    }

    /**
     * Called when the game is playing.
     */
    fun onGamePlaying()
    /**
     * Called when the game is checked if it needs download or not
     */
    fun onGameChecked(needDownLoad: Boolean){
        // no action
    }
    /**
     * Called when the user requests to open player information.
     *
     * @param userId The ID of the player whose information is requested.
     */
    fun onOpenPlayerInfo(userId:String){
        // no action
    }

    /**
     * Called when the game reports a stage event.
     *
     * @param event  The stage event identifier.
     * @param eventData Additional data related to the event.
     */
    fun onGameStage(event: String,  eventData: String)

    /**
     * Called when the game ends.
     */
    fun onGameEnd()
    /**
     * Called when the background music is requested to be played.
     *
     * @param url   The URL of the background music.
     * @param loop  Whether the music should loop.
     * @param play  Whether the music should be played.
     */
    fun onPlayMusic(url: String, loop: Boolean, play: Boolean)

    /**
     * Called when a sound effect is requested to be played.
     *
     * @param url   The URL of the sound effect.
     * @param loop  Whether the sound effect should loop.
     * @param play  Whether the sound effect should be played.
     */
    fun onPlayEffect(url: String, loop: Boolean, play: Boolean)

    /**
     * Called when the game requests user information.
     *
     * @param callbackId  The ID of the callback. use this ID to respond
     */
    fun onGetUserInfo(callbackId: Int){
        // no action
    }

    /**
     * Called when the game requests room information.
     *
     * @param callbackId  The ID of the callback. use this ID to respond
     */
    fun onGetRoomInfo(callbackId: Int){
        // no action
    }

    /**
     * Called when a player requests to join a team in the game.
     *
     * @param userId     The ID of the player.
     * @param callbackId The ID of the callback.
     */
    fun onPlayerJoinTeam(userId: String,callbackId: Int){
        // no action
    }

    /**
     * Called when a player requests to quit their team.
     *
     * @param userId     The ID of the player.
     * @param callbackId The ID of the callback.
     */
    fun onPlayerQuitTeam(userId: String, callbackId: Int){
        // no action
    }

    /**
     * Called when a player's join team request fails.
     *
     * @param userId  The ID of the player attempting to join the team.
     * @param code    The error code indicating the reason for failure.
     * @param error   The error message.
     * @param details Optional details about the error.
     */
    fun onPlayerJoinTeamError(userId: String, code: Int, error: String, details: String?){
        // no action
    }


    /**
     * Called when the game should exit.
     *
     * @param callbackId The ID of the callback.
     */
    fun onExitGame(callbackId: Int){
        // no action
    }

    /**
     * Called when the game should rematch.
     *
     * @param callbackId The ID of the callback.
     */
    fun onRematchGame(callbackId: Int){
        // no action
    }

}
