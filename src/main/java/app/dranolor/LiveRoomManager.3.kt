package app.dranolor

import app.errorhandling.ApiCallbacks
import app.log2.LogFacade
import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * This is the caller-facing result. The Boolean is the outcome, and the second value is whatever
 * payload the chosen config forwards: a response, an ApiResult, or null.
 */
private typealias PlainSuccessCallback = Function2<Boolean, Any?, Unit>

/**
 * Configures a request whose body type is String? by installing the success, error and failure
 * handlers on the given ApiCallbacks.
 */
private typealias StringReqConfig = Function1<ApiCallbacks<String?>, Unit>

private typealias ObjectSuccessCallback = Function2<ApiCall<ResponseBaseBean<Any?>>, Any?, Unit>
/**
 * Error handlers receive the parsed ApiResult for a completed call. Failure handlers receive the
 * Throwable raised by the call itself.
 */
private typealias ObjectErrorCallback = Function2<ApiCall<ResponseBaseBean<Any?>>, ApiResult?, Unit>
private typealias ObjectFailureCallback = Function2<ApiCall<ResponseBaseBean<Any?>>, Throwable?, Unit>
private typealias ObjectReqConfig = Function1<ApiCallbacks<Any?>, Unit>

private typealias StringSuccessCallback = Function2<ApiCall<ResponseBaseBean<String?>>, String?, Unit>
private typealias StringErrorCallback = Function2<ApiCall<ResponseBaseBean<String?>>, ApiResult?, Unit>
private typealias StringFailureCallback = Function2<ApiCall<ResponseBaseBean<String?>>, Throwable?, Unit>


/**
 * 房间内接口
 */
class LiveRoomManager internal constructor() {
    // Reports only a true or false outcome. Both the response body and the ApiResult are dropped,
    // so the second callback argument is always null.
    internal class PlainRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val manager: LiveRoomManager
    ) : ObjectReqConfig {
        /**
         * Each config and callback implements the Kotlin function type and forwards invoke to a
         * named method, so it can be passed wherever a lambda of that shape is expected.
         */
        override fun invoke(callbacks: ApiCallbacks<Any?>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<Any?>) {
            callbacks.setOnSuccess(ObjectFallbackSuccessCallback(callback))
            callbacks.setOnError(ObjectFallbackErrorCallback(callback))
            // Thrown failures go through the manager first and are then reported as false, so a
            // caller may see handleFailureFromInner's effects before its own callback runs.
            callbacks.setOnFailure(PlainErrorCallback(manager, callback))
        }

        internal class ObjectFallbackSuccessCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, response: Any?): Unit =
                onSuccess(call, response)

            fun onSuccess(call: ApiCall<ResponseBaseBean<Any?>>, response: Any?) {
                callback?.invoke(true, null)
            }
        }

        internal class ObjectFallbackErrorCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectErrorCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, error: ApiResult?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<Any?>>, error: ApiResult?) {
                callback?.invoke(false, null)
            }
        }

        internal class PlainErrorCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
        ) : ObjectFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, error: Throwable?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<Any?>>, error: Throwable?): Unit {
                manager.handleFailureFromInner(callback, error)
                callback?.invoke(false, null)
            }
        }
    }

    // Unlike PlainRequestConfig, this passes the payload through: the response on success, the
    // ApiResult on a server error, and null on a thrown failure.
    internal class SimpleRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val manager: LiveRoomManager
    ) : ObjectReqConfig {
        override fun invoke(callbacks: ApiCallbacks<Any?>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<Any?>) {
            callbacks.setOnSuccess(SimpleSuccessCallback(callback))
            callbacks.setOnError(SimpleFailureCallback(callback))
            callbacks.setOnFailure(SimpleErrorCallback(manager, callback))
        }

        internal class SimpleSuccessCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, response: Any?): Unit =
                onSuccess(call, response)

            fun onSuccess(call: ApiCall<ResponseBaseBean<Any?>>, response: Any?) {
                callback?.invoke(true, response)
            }
        }

        internal class SimpleFailureCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectErrorCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, error: ApiResult?): Unit =
                onFailure(call, error)

            fun onFailure(call: ApiCall<ResponseBaseBean<Any?>>, error: ApiResult?) {
                callback?.invoke(false, error)
            }
        }

        internal class SimpleErrorCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
        ) : ObjectFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, error: Throwable?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<Any?>>, error: Throwable?): Unit {
                manager.handleFailureFromInner(callback, error)
                callback?.invoke(false, null)
            }
        }
    }

    // A thrown failure is handed only to handleFailureFromInner, with no direct false call here,
    // unlike the plain and simple configs.
    internal class InviteFriendRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val manager: LiveRoomManager
    ) : ObjectReqConfig {
        override fun invoke(callbacks: ApiCallbacks<Any?>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<Any?>) {
            callbacks.setOnSuccess(InviteFriendSuccessCallback(callback))
            callbacks.setOnError(InviteFriendFailureCallback(manager, callback))
            callbacks.setOnFailure(InviteFriendErrorCallback(manager, callback))
        }

        internal class InviteFriendSuccessCallback(
            private val callback: PlainSuccessCallback?,
        ) : ObjectSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, response: Any?): Unit =
                onSuccess(call, response)

            fun onSuccess(call: ApiCall<ResponseBaseBean<Any?>>, response: Any?) {
                callback?.invoke(true, response)
            }
        }

        internal class InviteFriendFailureCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
        ) : ObjectErrorCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, error: ApiResult?): Unit =
                onFailure(call, error)

            /**
             * The error is logged before the caller sees it, so the log entry exists even if the
             * callback throws.
             */
            fun onFailure(call: ApiCall<ResponseBaseBean<Any?>>, error: ApiResult?): Unit {
                LogFacade.info(manager.TAG, "inviteFriend ::\nresult = $error")
                callback?.invoke(false, error)
            }
        }

        internal class InviteFriendErrorCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
        ) : ObjectFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, error: Throwable?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<Any?>>, error: Throwable?): Unit =
                manager.handleFailureFromInner(callback, error)
        }
    }

    // Only the success path reaches the caller's callback. Server errors and thrown failures are
    // reported to tracking but never delivered as false, so callers must not wait on a failure
    // result here.
    internal class InviteMicRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val micNum: Int,
        private val extra: String?
    ) : StringReqConfig {
        override fun invoke(callbacks: ApiCallbacks<String?>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<String?>) {
            callbacks.setOnSuccess(InviteMicSuccessCallback(callback, micNum, extra))
            // The error and failure handlers get no callback argument, which is what keeps
            // failures from reaching the caller.
            callbacks.setOnError(InviteMicFailureCallback(micNum, extra))
            callbacks.setOnFailure(InviteMicErrorCallback(micNum, extra))
        }

        internal class InviteMicSuccessCallback(
            private val callback: PlainSuccessCallback?,
            private val micNum: Int,
            private val extra: String?,
        ) : StringSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<String?>>, response: String?): Unit =
                onSuccess(call, response)

            /**
             * The callback runs before the tracking report, so if the callback throws, the success
             * report is skipped.
             */
            fun onSuccess(call: ApiCall<ResponseBaseBean<String?>>, response: String?): Unit {
                callback?.invoke(true, response)
                TrackingReporter.reportMicAction(
                    "api_invite_mic", micNum, extra,
                    isSuccess = true
                )
            }
        }

        internal class InviteMicFailureCallback(
            private val micNum: Int,
            private val extra: String?,
        ) : StringErrorCallback {
            override fun invoke(
                call: ApiCall<ResponseBaseBean<String?>>,
                error: ApiResult?
            ): Unit =
                onFailure(call, error)

            fun onFailure(call: ApiCall<ResponseBaseBean<String?>>, error: ApiResult?): Unit {
                // A null ApiResult is reported with an empty error message rather than omitted.
                TrackingReporter.reportMicAction(
                    "api_invite_mic", micNum, extra,
                    isSuccess = false, errorMsg = error?.error ?: ""
                )
            }
        }

        internal class InviteMicErrorCallback(
            private val micNum: Int,
            private val extra: String?,
        ) : StringFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<String?>>, error: Throwable?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<String?>>, error: Throwable?): Unit {
                // A null Throwable is reported as the text "null", since Kotlin's toString on a
                // nullable receiver never throws.
                TrackingReporter.reportMicAction(
                    "api_invite_mic", micNum, extra,
                    isSuccess = false, errorMsg = error.toString()
                )
            }
        }
    }

    // Both failure paths report "api_jump_mic" with the mic number, but only the server-error path
    // calls the callback directly. A thrown failure goes through the manager instead.
    internal class JumpMicRequestConfig(
        private val callback: PlainSuccessCallback?,
        private val micNum: Int,
        private val manager: LiveRoomManager
    ) : StringReqConfig {
        override fun invoke(callbacks: ApiCallbacks<String?>): Unit = configure(callbacks)

        fun configure(callbacks: ApiCallbacks<String?>) {
            callbacks.setOnSuccess(JumpMicSuccessCallback(callback, micNum))
            callbacks.setOnError(JumpMicFailureCallback(manager, callback, micNum))
            callbacks.setOnFailure(JumpMicErrorCallback(manager, callback, micNum))
        }

        internal class JumpMicSuccessCallback(
            private val callback: PlainSuccessCallback?,
            private val micNum: Int,
        ) : StringSuccessCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<String?>>, response: String?): Unit =
                onSuccess(call, response)

            fun onSuccess(call: ApiCall<ResponseBaseBean<String?>>, response: String?): Unit {
                callback?.invoke(true, response)
                TrackingReporter.reportMicAction(
                    "api_jump_mic", micNum,
                    isSuccess = true
                )
            }
        }

        internal class JumpMicFailureCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
            private val micNum: Int,
        ) : StringErrorCallback {
            override fun invoke(
                call: ApiCall<ResponseBaseBean<String?>>,
                error: ApiResult?
            ): Unit =
                onFailure(call, error)

            fun onFailure(call: ApiCall<ResponseBaseBean<String?>>, error: ApiResult?): Unit {
                // The order is log, then callback, then tracking. A throwing callback skips the
                // tracking report.
                LogFacade.info(manager.TAG, "jumpMicNum ::\nresult = $error")
                callback?.invoke(false, error)
                TrackingReporter.reportMicAction(
                    "api_jump_mic", micNum,
                    isSuccess = false,
                    errorMsg = error?.error ?: ""
                )
            }
        }

        internal class JumpMicErrorCallback(
            private val manager: LiveRoomManager,
            private val callback: PlainSuccessCallback?,
            private val micNum: Int,
        ) : StringFailureCallback {
            override fun invoke(call: ApiCall<ResponseBaseBean<String?>>, error: Throwable?): Unit =
                onError(call, error)

            fun onError(call: ApiCall<ResponseBaseBean<String?>>, error: Throwable?): Unit {
                // Tracking is reported after the manager has handled the failure, so it depends on
                // handleFailureFromInner returning normally.
                manager.handleFailureFromInner(callback, error)
                TrackingReporter.reportMicAction(
                    "api_jump_mic", micNum,
                    isSuccess = false,
                    errorMsg = error.toString()
                )
            }
        }
    }

    // This is a standalone success callback and is not wrapped in a request config. On success it
    // forwards the String response unchanged with true.
    internal class KickOutSuccessCallback(
        private val callback: PlainSuccessCallback?,
    ) : StringSuccessCallback {
        override fun invoke(call: ApiCall<ResponseBaseBean<String?>>, response: String?): Unit =
            onSuccess(call, response)

        fun onSuccess(call: ApiCall<ResponseBaseBean<String?>>, response: String?) {
            callback?.invoke(true, response)
        }
    }

    // On a server error it logs under the manager's TAG and then passes the ApiResult to the
    // callback with false.
    internal class KickOutFailureCallback(
        private val manager: LiveRoomManager,
        private val callback: PlainSuccessCallback?,
    ) : StringErrorCallback {
        override fun invoke(call: ApiCall<ResponseBaseBean<String?>>, error: ApiResult?): Unit =
            onFailure(call, error)

        fun onFailure(call: ApiCall<ResponseBaseBean<String?>>, error: ApiResult?): Unit {
            LogFacade.info(manager.TAG, "kickOutRoom ::\nresult = $error")
            callback?.invoke(false, error)
        }
    }

    internal class KickOutErrorCallback(
        private val manager: LiveRoomManager,
        private val callback: PlainSuccessCallback?,
    ) : StringFailureCallback {
        override fun invoke(call: ApiCall<ResponseBaseBean<String?>>, error: Throwable?): Unit =
            onError(call, error)

        /**
         * There is no direct callback invocation here, so any result on a thrown failure depends
         * entirely on handleFailureFromInner.
         */
        fun onError(call: ApiCall<ResponseBaseBean<String?>>, error: Throwable?): Unit {
            manager.handleFailureFromInner(callback, error)
        }
    }
}
