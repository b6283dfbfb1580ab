/*
 * Retrofit service for talent applications: one suspend call reads the current application info,
 * the other posts an application as form fields. getApi builds the interface through
 * NetworkManager.createService, so the base address and client come from there.
 */
package app.superstar

import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.superstar.api.SuperStarApplyInfoResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface TalentApplyApi {
    /**
     * 获取申请信息
     */
    @GET("/live/v6/talent/apply_info")
    @RuntimeMethodMarker
    suspend fun getApplyInfo(): SuperStarApplyInfoResponse?

    /**
     * 提交申请
     */
    @FormUrlEncoded
    @POST("/live/v6/talent/apply")
    @RuntimeMethodMarker
    suspend fun applyTalent(
        @Field("report_status") reportStatus: Int,
        @Field("talent_type") talentType: Int
    ): Any?

    companion object {
        fun getApi() = NetworkManager.createService(TalentApplyApi::class.java)
    }
}
