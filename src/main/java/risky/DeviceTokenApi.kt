package risky

import com.cydanix.risky.UmidBean
import com.alrivio.core.common.api.ResponseBaseBean
import http.Field
import http.FormUrlEncoded
import http.HttpPost
import http.Query
import network.ApiCall

/**
 * Form-encoded POST: device_token and action go in the body, risk_sdk_code in the query string.
 */
interface DeviceTokenApi {
    @FormUrlEncoded
    @HttpPost("/v6/device_token")
    fun requestDeviceToken(
        @Field("device_token") deviceToken: String,
        @Field("action") action: String,
        @Query("risk_sdk_code") sdkCode: Int
    ): ApiCall<ResponseBaseBean<UmidBean>>?
}
