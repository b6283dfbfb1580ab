package app.dranolor

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import app.common2.AppState
import app.errorhandling.ApiCallbacks
import app.errorhandling.ApiErrorHandler
import app.log2.LogFacade
import network.ApiCall
import app.text.isNullish

class LiveRoomManager {

    /** Запрос комнаты: результат и текст ошибки передаются в callback */
    class RoomRequest2(private val callback: (Boolean, String) -> Unit) : (ApiCallbacks<DranoLorRoom>) -> Unit {
        override fun invoke(request: ApiCallbacks<DranoLorRoom>) {
            // Each assignment replaces whatever handler the request held before.
            request.onSuccess = RoomSuccessCallback(callback)
            request.onError = RoomApiErrorCallback(callback)
            request.onFailure = RoomFailureCallback(callback)
        }

        class RoomSuccessCallback(private val callback: (Boolean, String) -> Unit) : (ApiCall<*>, DranoLorRoom?) -> Unit {
            override fun invoke(call: ApiCall<*>, room: DranoLorRoom?) {
                // The room itself is dropped. The callback only learns that the request succeeded.
                callback(true, "")
            }
        }

        class RoomApiErrorCallback(private val callback: (Boolean, String) -> Unit) : (ApiCall<*>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: ApiResult?) {
                // A null result or a null error gives an empty message, the same text a success
                // sends. Callers must check the Boolean, not the string.
                callback(false, result?.error ?: "")
            }
        }

        class RoomFailureCallback(private val callback: (Boolean, String) -> Unit) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                // A null throwable is interpolated as the text "null", so this message is never
                // empty.
                callback(false, "$throwable")
            }
        }
    }

    /** Запрос без подробностей ошибки: при любой неудаче в callback уходит null */
    class ApplyRequestAlt(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCallbacks<Any>) -> Unit {
        override fun invoke(request: ApiCallbacks<Any>) {
            request.onSuccess = ApplyAltSuccessCallback(callback)
            request.onError = ApplyAltApiErrorCallback(callback)
            request.onFailure = ApplyAltFailureCallback(callback)
        }

        class ApplyAltSuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Any?) -> Unit {
            override fun invoke(call: ApiCall<*>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        class ApplyAltApiErrorCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: ApiResult?) {
                // API errors and network failures both arrive as (false, null), so callers cannot
                // tell them apart.
                callback?.invoke(false, null)
            }
        }

        class ApplyAltFailureCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                callback?.invoke(false, null)
            }
        }
    }

    /** Запрос, передающий в callback результат ошибки API; сбои обрабатывает менеджер */
    class ApplyRequest(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val manager: LiveRoomManager
    ) : (ApiCallbacks<Any>) -> Unit {

        override fun invoke(request: ApiCallbacks<Any>) {
            request.onSuccess = ApplySuccessCallback(callback)
            request.onError = ApplyApiErrorCallback(callback)
            request.onFailure = ApplyFailureCallback(manager, callback)
        }

        class ApplySuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Any?) -> Unit {
            override fun invoke(call: ApiCall<*>, data: Any?) {
                callback?.invoke(true, data)
            }
        }

        class ApplyApiErrorCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: ApiResult?) {
                callback?.invoke(false, result)
            }
        }

        class ApplyFailureCallback(private val manager: LiveRoomManager, private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                // Unlike onError, the callback gets no data here. handleFailure on the manager
                // takes the failure.
                manager.handleFailure(callback, throwable)
            }
        }
    }

    /** Запрос смены фона публичной комнаты */
    class ExchangeBgRequest(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val manager: LiveRoomManager
    ) : (ApiCallbacks<PublicLiveExchangeBgResult>) -> Unit {

    override fun invoke(request: ApiCallbacks<PublicLiveExchangeBgResult>) {
        request.onSuccess = ExchangeBgSuccessCallback(callback)
        request.onError = ExchangeBgApiErrorCallback(callback)
        request.onFailure = ExchangeBgFailureCallback(manager, callback)
    }

        class ExchangeBgSuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, PublicLiveExchangeBgResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: PublicLiveExchangeBgResult?) {
                callback?.invoke(true, result)
            }
        }

        class ExchangeBgApiErrorCallback(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<*>, result: ApiResult?) {
                // Ошибку с кодом 20301 общий обработчик не показывает
                if (result == null || result.code != 20301) {
                    // A null result still goes to the shared handler. Only a non-null result with
                    // code 20301 skips it, and the callback below runs in both cases.
                    ApiErrorHandler.handleApiError(AppState.context, result)
                }
                // The raw ApiResult, possibly null, goes to the callback, so the caller can look
                // at the code, including 20301.
                callback?.invoke(false, result)
            }
        }

        class ExchangeBgFailureCallback(private val manager: LiveRoomManager, private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                manager.handleFailure(callback, throwable)
            }
        }
    }

    /** Запрос на подъём на микрофон */
    class UpMicRequest(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val manager: LiveRoomManager,
        private val roomId: String?,
        private val micNum: Int,
        private val caller: String?
    ) : (ApiCallbacks<String?>) -> Unit {

        override fun invoke(request: ApiCallbacks<String?>) {
            // Room, mic number and caller are captured now, so the reports use the values from the
            // time of the request.
            request.onSuccess = UpMicSuccessCallback(callback, manager, roomId, micNum, caller)
            request.onError = UpMicErrorCallback(manager, callback, roomId, micNum, caller)
            request.onFailure = UpMicCallback(manager, callback, roomId, micNum, caller)
        }

        class UpMicCallback(
            private val manager: LiveRoomManager,
            private val callback: ((Boolean, Any?) -> Unit)?,
            private val roomId: String?,
            private val micNum: Int,
            private val caller: String?
        ) : (ApiCall<*>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<*>, throwable: Throwable?) {
                // The shared failure handling runs before the report, tracking and log calls that
                // follow.
                manager.handleFailure(callback, throwable)
                // A null roomId is reported as an empty string, so the event is still sent.
                manager.reportRoomEvent(roomId ?: "", "upMic", false, "$throwable")
                TrackingReporter.reportMicAction("api_up_mic", micNum, success = false, errorMessage = "$throwable")
                manager.logRoomMessage("applyMicNum :: failure, mic_num=$micNum, caller=$caller")
            }
        }

    }

    /** Успешный выход из комнаты */
    class QuitRoomSuccessCallback(
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val manager: LiveRoomManager,
        private val roomId: String?,
        private val reason: String?
    ) : (ApiCall<*>, String?) -> Unit {

        override fun invoke(call: ApiCall<*>, data: String?) {
            // The callback runs first. The event and tracking reports still go out when the
            // callback is null.
            callback?.invoke(true, data)
            manager.reportRoomEvent(roomId ?: "", "quitRoom", true, reason)
            TrackingReporter.reportQuitRoom(
                isSuccess = true,
                fromAgoraPlayback = true,
                action = reason,
                roomId = roomId
            )
        }

    }

    /** Ошибка API при выходе из комнаты */
    class QuitRoomApiErrorCallback(
        private val manager: LiveRoomManager,
        private val callback: ((Boolean, Any?) -> Unit)?,
        private val roomId: String?,
        private val reason: String?
    ) : (ApiCall<*>, ApiResult?) -> Unit {

        override fun invoke(call: ApiCall<*>, result: ApiResult?) {
            // The error is logged before the callback runs, so it is recorded even if the callback
            // throws.
            LogFacade.e(manager.TAG, "exitChatRoom ::\nresult = $result")
            // Only the error text is passed on here, not the ApiResult that ApplyApiErrorCallback
            // hands over.
            callback?.invoke(false, result?.error)
            // The detail joins reason, the isNullish(roomId) check and the error with underscores.
            // Null parts are interpolated as the text "null".
            manager.reportRoomEvent(roomId ?: "", "quitRoom", false, "${reason}_${isNullish(roomId)}_${result?.error}")
            TrackingReporter.reportQuitRoom(
                isSuccess = true,
                fromAgoraPlayback = false,
                errorMessage = result?.error ?: "",
                action = reason,
                roomId = roomId
            )
        }
    }

}
