/*
 * Retrofit multipart POST to v6/burying_point/upload. The caller builds the named part, and the
 * raw response body is returned.
 */
package app.tracking

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Upload endpoint for tracking events.
 */
interface TrackingApi {

    @Multipart
    @POST("v6/burying_point/upload")
    fun uploadBuryingPoint(@Part body: MultipartBody.Part): Call<ResponseBody>
}
