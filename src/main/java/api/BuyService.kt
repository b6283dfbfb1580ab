package api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import app.annotation.RuntimeMethodMarker

/**
 * Buying a mining gift pack with coins (the old first-recharge dialog's buy button). The path sits
 * beside gartevia.GarteViaApi's "/products/v6/mining_gift_pack/..." calls; no file names it, so it
 * is a judgement.
 */
interface BuyService {
    @FormUrlEncoded
    @POST("/products/v6/mining_gift_pack/buy")
    @RuntimeMethodMarker
    suspend fun buyGiftPackage(@Field("gift_pack_level") level: String?): Any?
}
