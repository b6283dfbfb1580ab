/*
 * Retrofit interface that posts an events request body to /stats/events and returns the raw
 * response body.
 */
package stats

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 上报统计消息
 */
interface StatsService {

    @POST("/stats/events")
    fun reportEvents(@Body properties: RequestBody): Call<ResponseBody>
}
