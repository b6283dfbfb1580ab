package echo.manager

import app.log2.LogFacade

/**
 * State of the echo (rooms tab) module: created with the app, initialized once EchoModule is
 * set up.
 */
object EchoManager {
    private const val TAG = "EchoManager"

    @Volatile
    var isInitialized = false
        private set

    fun onAppCreate() {
        LogFacade.info(TAG, "onAppCreate")
    }

    fun initialize() {
        isInitialized = true
        LogFacade.info(TAG, "initialize")
    }
}
