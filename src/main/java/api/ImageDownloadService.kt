package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads an image (or any file) from its full url.
 */
interface ImageDownloadService {

    @Streaming
    @GET
    fun download(@Url url: String?): Call<ResponseBody>
}
