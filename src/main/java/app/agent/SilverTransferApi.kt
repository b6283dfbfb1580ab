/*
 * Declares suspend Retrofit endpoints for silver transfers: checking a target's quota, creating a
 * transfer for an amount, confirming it by order number and message id, and reading the gift
 * balance. Bodies are returned directly as beans, so a failed request surfaces as an exception in
 * the calling coroutine.
 */
package app.agent

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager

import com.alrivio.core.common.data.member.GiftRoseBean
import com.velneto.ca.bean.SilverTransferCreateResponse
import com.velneto.ca.bean.SilverTransferQuotaBean

interface SilverTransferApi {

    @FormUrlEncoded
    @POST("/pays/v6/silver_transfer/confirm")
    @RuntimeMethodMarker
    suspend fun confirmSilverTransfer(@Field("order_no") orderNo: String, @Field("target_id") targetId: String,@Field("msg_id") msgId: String): Any

    @FormUrlEncoded
    @POST("/pays/v6/silver_transfer/quota")
    @RuntimeMethodMarker
    suspend fun getSilverTransferQuota(@Field("target_id") targetId: String): SilverTransferQuotaBean

    /**
     * Without a leading slash, this path is resolved relative to the base URL's path, unlike the
     * other endpoints here.
     */
    @GET("member-asset/v6/asset")
    @RuntimeMethodMarker
    suspend fun getGiftRoseBalance(): GiftRoseBean

    @FormUrlEncoded
    @POST("/pays/v6/silver_transfer/create")
    @RuntimeMethodMarker
    suspend fun createSilverTransfer(@Field("target_id") targetId: String, @Field("amount") amount: Long): SilverTransferCreateResponse

    /**
     * The getter calls NetworkManager.createService on every read of api.
     */
    companion object {
        /**
         * 获取我的对象实例
         */
        val api
            get() = NetworkManager.createService(
                SilverTransferApi::class.java
            )
    }
}
