package api

import app.annotation.RuntimeMethodMarker
import com.cydanix.feature.common.bean.bean.fr.TotalTopUpV2Bean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The total-top-up offer (TotalTopUpV2Dialog and its level pages): the member's progress with the
 * reward packs of each level, and claiming a reached level's pack by its index. The paths are a
 * judgement call, beside GarteViaApi's /products/v6/ first-recharge lists.
 */
interface TotalTopUpApi {

    @GET("/products/v6/total_recharge_list")
    @RuntimeMethodMarker
    suspend fun fetchTotalTopUp(): TotalTopUpV2Bean?

    @FormUrlEncoded
    @POST("/products/v6/total_recharge/receive")
    @RuntimeMethodMarker
    suspend fun claimReward(@Field("index") index: Int): Any?
}
