/*
 * Uploads push tokens to the server through PushApi and, for FCM only, records in default storage
 * which token the server accepted. uploadPushId drops null or blank ids and saves the newest FCM
 * id under fcm_push_id. It skips the request when that id equals the stored uploaded one, and
 * otherwise enqueues an asynchronous call. The callback records the id only on an HTTP success.
 * Other channels are sent on every call because nothing is stored for them.
 */
package app.push

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.log2.LogFacade
import app.push.channel.PushChannel
import app.storage.mmkv.StorageManager

import com.alrivio.core.common.api.ApiResult
import push.PushListener

/**
 * For FCM, the last id the server accepted is remembered. An identical id is then not sent again.
 * As a push observer it uploads each client id (token) a push channel binds.
 */
object PushIdUploader : PushListener {
    private val TAG = PushIdUploader::class.java.simpleName

    /**
     * Holds the last FCM id the server accepted. This differs from fcm_push_id, which holds the
     * newest id received whether or not its upload succeeded.
     */
    private const val KEY_UPLOADED_FCM_PUSH_ID = "uploaded_fcm_push_id"


    /**
     * Called only from the success callback. Non-FCM channels are ignored, so they are never
     * deduplicated.
     */
    private fun storePushId(pushType: PushChannel, pushId: String?) {
        if (pushId.isNullOrBlank()) {
            return
        }
        when (pushType) {
            PushChannel.FCM -> {
                StorageManager.getDefaultStorage().putString(KEY_UPLOADED_FCM_PUSH_ID, pushId)
            }
            else -> {}
        }
    }

    /**
     * Push binding events reuse the same upload path, so they get the same blank check and FCM
     * dedup.
     */
    override fun bindClient(serviceType: PushChannel, clientId: String?) = uploadPushId(serviceType, clientId)

    fun uploadPushId(pushType: PushChannel, pushId: String?) {
        LogFacade.info(
            TAG,
            "uploadPushId :: pushType = " + pushType.value + ", pushId = " + pushId
        )
        if (pushId.isNullOrBlank()) {
            return
        }
        when (pushType) {
            PushChannel.FCM -> {
                // Saved before the dedup check, so the newest token is kept even when the upload
                // is skipped or later fails.
                StorageManager.getDefaultStorage().putString("fcm_push_id", pushId)
                val uploadedFcmPushId: String? =
                    StorageManager.getDefaultStorage().getString(KEY_UPLOADED_FCM_PUSH_ID)
                LogFacade.info(TAG, "uploadPushId :: uploadedFCMPushId = $uploadedFcmPushId")
                // already uploaded this id, nothing to do
                if (uploadedFcmPushId == pushId) {
                    return
                }
            }
            else -> {}
        }
        // The uploaded key is written only when a response arrives. Two calls made with the same
        // new id before the first reply therefore both send the request.
        NetworkManager.createService(PushApi::class.java).updatePushChannel(pushType.value, pushId)
            .enqueue(PushIdUploadCallback(pushType, pushId))
    }


    /**
     * Keeps the exact non-blank id that was sent, so a success records that id and not a later
     * one.
     */
    private class PushIdUploadCallback(private val pushType: PushChannel, private val pushId: String) :
        Callback<ApiResult?> {

        /**
         * Only the HTTP status is checked, and the body is merely logged. Any 2xx marks the id as
         * uploaded.
         */
        override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
            if (response.isSuccessful) {
                val body: ApiResult? = response.body()
                LogFacade.info(TAG, "uploadPushId :: onResponse ::"
                        + "\nbody = " + body)
                storePushId(pushType, pushId)
            } else {
                // The id is not stored here, so the next call with the same id will try again.
                val errorText: String? = ApiErrorHandler.getResponseErrorText(
                    AppState.getContext(), response
                )
                LogFacade.info(TAG, "uploadPushId :: onResponse :: error = $errorText")
            }
        }

        /**
         * Transport failures are only logged. Nothing is stored, so the same id is retried next
         * time.
         */
        override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
            val message: String = ApiErrorHandler.buildMessage(AppState.getContext(), t)
            LogFacade.info(TAG, "uploadPushId :: onFailure :: message = $message")
        }
    }
}
