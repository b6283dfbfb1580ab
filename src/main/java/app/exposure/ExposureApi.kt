/*
 * Declares the form-encoded POST that uploads recommended-room exposure data as one JSON string
 * field.
 */
package app.exposure

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import app.annotation.RuntimeMethodMarker

interface ExposureApi {
    @FormUrlEncoded
    @RuntimeMethodMarker
    @POST("live/v6/rooms/recommend/exposure_report")
    suspend fun reportExposure(@Field("report_data")jsonStr:String): Any
}
