/*
 * A singleton wraps gift-related GiftApi endpoints. Each method builds a service with
 * NetworkManager.createService, enqueues one asynchronous call and turns its outcome into a
 * caller-supplied callback. Nothing is shared between calls except TAG, so the methods can run in
 * any order and concurrently. Most methods use the enqueueApi DSL, which splits outcomes into
 * onSuccess, onFailure (a throwable) and onError (an error object with code and msg).
 * fetchGiftBanners instead uses a plain Retrofit Callback and also forwards problems to
 * ApiErrorHandler.
 */
package app.gift.api

import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.log.featureLogger
import com.alrivio.business.gift.view.panel.bean.JalleRaResponse
import com.alrivio.business.gift.view.panel.bean.GiftFrameSendBean
import com.alrivio.business.gift.view.panel.bean.GiftPackageResponse
import com.alrivio.business.gift.view.panel.bean.GiftPiecePackageResponse
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.business.gift.view.panel.bean.GiftSendBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.guard.GuardWallBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object GiftRepository {

    /**
     * TAG is the runtime simple name of this object's class and serves as the log tag for every
     * featureLogger call below.
     */
    private val TAG = javaClass.simpleName


    fun fetchGiftBanners(
            banner_scene: String?,
            cb: (isSuccess: Boolean, data: JalleRaResponse?) -> Unit) {
        // banner_scene is forwarded as given, including null, and a new service instance is
        // created for each request.
        val giftApi = NetworkManager.createService(GiftApi::class.java).getJalleRa(banner_scene)
        // The safe call means that if getJalleRa returns null, nothing is enqueued and cb is
        // never invoked, so callers must not rely on a reply.
        giftApi?.enqueue(object : Callback<JalleRaResponse> {

            override fun onResponse(call: Call<JalleRaResponse>, response: Response<JalleRaResponse>) {
                when {
                    // For a non-2xx response Retrofit's body() is null, so the else branch in
                    // practice calls cb(false, null) before handing the response to
                    // ApiErrorHandler.
                    response.isSuccessful -> cb(true, response.body())
                    else -> {
                        cb(false, response.body())
                        // cb runs before the error handler, so a caller reacting to the failure
                        // does so before any side effect of handleResponse.
                        ApiErrorHandler.handleResponse(AppState.context, response)
                    }
                }
            }

            override fun onFailure(call: Call<JalleRaResponse>, t: Throwable) {
                // Called for transport errors or response conversion exceptions; data is always
                // null here, and the handler receives the fixed message "request fail".
                cb(false, null)
                ApiErrorHandler.handleException(AppState.context, t, "request fail")
            }
        })
    }

    /**
     * Only item_list is passed on and the rest of the response is dropped. On the error path code
     * comes from the error object and msg from either failure path.
     */
    fun fetchGiftFrameList(cb: (isSuccess: Boolean, code: String?, msg: String?, data : List<Gift>?) -> Unit){
        featureLogger.info(TAG,"getGiftFrameList")
        NetworkManager.createService(GiftApi::class.java).getFrameList().enqueueApi {
            onSuccess { _, response ->
                cb(true, null, null, response?.item_list)
            }
            onFailure { _, throwable ->
                cb(false, null, throwable?.message, null)
            }
            // When error is null, error?.code.toString() gives the four-character string "null"
            // rather than a null code, because Kotlin's toString on a nullable receiver returns
            // "null". Callers therefore cannot test code for null to detect this case. The same
            // applies to every onError branch in this object.
            onError { _, error ->
                cb(false, error?.code.toString(), error?.msg, null)
            }
        }
    }

    /**
     * category, targetId and sceneType are all passed to getGiftList unchanged; only the gift list
     * from the response reaches cb.
     */
    fun fetchGiftList(
        category: String?, targetId: String?, sceneType: String?,
        cb : (isSuccess: Boolean, code: String?, msg: String?, data : List<Gift>?) -> Unit) {
        featureLogger.info(TAG,"getGiftList:: category=$category")
        NetworkManager.createService(GiftApi::class.java).getGiftList(category,targetId,sceneType).enqueueApi {
            onSuccess { _, response ->
                cb(true, null, null, response?.gift)
            }
            onFailure { _, throwable ->
                cb(false, null, throwable?.message, null)
            }
            onError { _, error ->
                cb(false, error?.code.toString(), error?.msg, null)
            }
        }
    }

    fun fetchGiftPackageList(
            category : String?,
            cb : (isSuccess: Boolean, code: String?, msg: String?, data : GiftPackageResponse?) -> Unit) {
        featureLogger.info(TAG,"getGiftPackageList")

        // Unlike the list fetches, the whole GiftPackageResponse is handed to cb.
        NetworkManager.createService(GiftApi::class.java).getPackageList(category).enqueueApi {
            onSuccess { _, response ->
                cb(true, null, null, response)
            }
            onFailure { _, throwable ->
                cb(false, null, throwable?.message, null)
            }
            onError { _, error ->
                cb(false, error?.code.toString(), error?.msg, null)
            }
        }
    }

    fun fetchGuardWall(targetId : String, cb : (ArrayList<GuardWallBean>?) -> Unit){
        // On failure or error cb receives null, so a caller waiting on cb to clear a loading
        // state always gets a reply.
        NetworkManager.createService(GiftApi::class.java).getGuardRank(targetId,2).enqueueApi{
            // The response goes to cb as-is, so it may still be null on success; callers must
            // treat null as both "failed" and "empty".
            onSuccess { _, response ->
                cb(response)
            }
            onFailure {_,_ ->
                cb(null)
            }
            onError { _, _ ->
                cb(null)
            }
        }
    }

    fun fetchPiecePackageList(
        category: String?,
        cb: (isSuccess: Boolean, code: String?, msg: String?, data: GiftPiecePackageResponse?) -> Unit) {
        // This is the only list fetch here that does not log before the request.
        NetworkManager.createService(GiftApi::class.java).getGiftPieceList(category).enqueueApi {
            onSuccess { _, response ->
                cb(true, null, null, response)
            }
            onFailure { _, throwable ->
                cb(false, null, throwable?.message, null)
            }
            onError { _, error ->
                cb(false, error?.code.toString(), error?.msg, null)
            }
        }
    }

    fun fetchGiftDetail(
        gift : Gift?,
        cb: (isSuccess: Boolean, code: String?, msg: String?, data: Gift?) -> Unit) {
        // The call made is composeGiftPiece, with the gift's id converted to a String. A null gift
        // or a null id becomes a null argument, and the Gift in the response is handed to cb.
        NetworkManager.createService(GiftApi::class.java).composeGiftPiece(gift?.id?.toString()).enqueueApi {
            onSuccess { _, response ->
                cb(true, null, null, response)
            }
            onFailure { _, throwable ->
                cb(false, null, throwable?.message, null)
            }
            onError { _, error ->
                cb(false, error?.code.toString(), error?.msg, null)
            }
        }
    }


    fun fetchRoseCount(cb : (isSuccess: Boolean, data : GiftRoseResponse?) -> Unit) {
        featureLogger.info(TAG,"getRoseCount")
        NetworkManager.createService(GiftApi::class.java).getAsset().enqueueApi {
            // cb is invoked before the log line, so an exception thrown inside cb would skip the
            // log.
            onSuccess { _, response ->
                cb(true, response)
                featureLogger.info(TAG,"getRoseCount:: data=$response")
            }
            onError { _, error ->
                cb(false, null)
                // This logs error?.error rather than msg, and neither value reaches cb, which only
                // gets false and null.
                featureLogger.error(TAG,
                    "getRoseCount:: onResponse:: onError:: code=${error?.code}, error=${error?.error}")
            }
            onFailure { _, fail ->
                cb(false, null)
                featureLogger.error(
                    TAG,
                    "getRoseCount:: onResponse:: onFailure:: error=${fail?.message} "
                )
            }
        }
    }

    fun sendGift(
        sendData : GiftSendBean,
        cb : (isSuccess: Boolean, code: String?, msg: String?, data : GiftSend?) -> Unit){
            // Bean fields are passed positionally up to target_id, so their order must match the
            // sendGift parameters. target_source is reduced to its value, so a null source becomes
            // a null argument.
            NetworkManager.createService(GiftApi::class.java).sendGift(
                sendData.gift_id,
                sendData.package_gift_id,
                sendData.count,
                sendData.target_source?.value,
                sendData.scene_type,
                sendData.scene_id,
                sendData.category,
                sendData.target_id,
                sku_type = sendData.sku_type,
                uuid = sendData.uuid).enqueueApi{
                    onSuccess{_,response ->
                        cb(true,null,null,response)
                    }
                    onError{_,error->
                        cb(false, error?.code.toString(), error?.msg, null)
                    }
                    onFailure{_,fail->
                        cb(false, null, fail?.message, null)
                    }
            }
    }

    fun sendGiftToTargets(
            sendData : GiftSendBean,
            cb : (isSuccess: Boolean, code: String?, msg: String?, data : GiftSend?) -> Unit){
        // Unlike sendGift, this call omits package_gift_id and adds targetsId as the last
        // argument; all ten arguments are positional.
        NetworkManager.createService(GiftApi::class.java).sendGiftsMulti(
                sendData.gift_id,
                sendData.count,
                sendData.target_source?.value,
                sendData.scene_type,
                sendData.scene_id,
                sendData.category,
                sendData.target_id,
                sendData.sku_type,
                sendData.uuid,
                sendData.targetsId).enqueueApi{
            onSuccess{_,response ->
                cb(true,null,null,response)
            }
            onError{_,error->
                cb(false, error?.code.toString(), error?.msg, null)
            }
            onFailure{_,fail->
                cb(false, null, fail?.message, null)
            }
        }
    }

    fun sendFrameGift(
            sendData : GiftFrameSendBean,
            cb : (isSuccess: Boolean, code: String?, msg: String?, data : GiftSend?) -> Unit){
        // Only package_gift_id and gift_id are sent to wearFrame. The reply is typed as GiftSend,
        // so callers share the same callback shape as the other send methods.
        NetworkManager.createService(GiftApi::class.java).wearFrame(
                sendData.package_gift_id,
                sendData.gift_id).enqueueApi{
            onSuccess{_,response ->
                cb(true,null,null,response)
            }
            onError{_,error->
                cb(false, error?.code.toString(), error?.msg, null)
            }
            onFailure{_,fail->
                cb(false, null, fail?.message, null)
            }
        }
    }
}
