/*
 * Declares a Retrofit form-encoded POST to /v6/device_token that sends a device token and an
 * action in the body, and the risk SDK code as a query parameter.
 */
package risky

import com.cydanix.risky.UmidBean
import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import network.ApiCall

interface DeviceTokenApi {
    @FormUrlEncoded
    @POST("/v6/device_token")
    fun requestDeviceToken(
        @Field("device_token") deviceToken: String,
        @Field("action") action: String,
        @Query("risk_sdk_code") sdkCode: Int
    ): ApiCall<ResponseBaseBean<UmidBean>>?
}
