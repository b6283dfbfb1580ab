/*
 * Declares the two Retrofit GET calls for pay-failure feedback. One sends the chosen feedback id
 * as a query parameter, and the other fetches whether feedback is needed along with its options.
 */
package com.cydanix.pay.api.ui.fail

import com.cydanix.pay.api.bean.PayFailFeedback
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface PayFailApi {
    @GET("/pays/v6/add_pay_order_feedback")
    fun addPayOrderFeedback(
        @Query("feedback_id") feedbackId: Int
    ): Call<ResponseBaseBean<JsonBean>>

    @GET("/pays/v6/check_pay_order_feedback")
    fun checkPayOrderFeedback(): Call<ResponseBaseBean<PayFailFeedback>>
}
