/*
 * Declares a Retrofit POST endpoint that uploads a report log body and returns a call for the
 * response base bean.
 */
package app.analytics.report

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.wss.bean.WssReportLogBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BuryingPointApi {
    @POST("chats/v6/burying_point_log")
    fun reportLog(
        @Body body: WssReportLogBody?
    ): Call<ResponseBaseBean<Any>>
}
