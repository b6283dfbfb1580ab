package app.dranolor

import app.errorhandling.ApiCallbacks

class LiveRoomManager {
    class RequestConfigBlock(private val callback: ((Boolean, Any?) -> Unit)?, private val manager: LiveRoomManager) :
        (ApiCallbacks<String>) -> Unit {
        override fun invoke(p1: ApiCallbacks<String>) {
            configure(p1)
        }

        /**
         * Installs all three handlers, replacing any set before; only the error and failure
         * handlers get the manager.
         */
        fun configure(callbacks: ApiCallbacks<String>) {
            callbacks.onSuccess = KickOutSuccessCallback(callback)
            callbacks.onError = KickOutFailureCallback(manager, callback)
            callbacks.onFailure = KickOutErrorCallback(manager, callback)
        }
    }
}
