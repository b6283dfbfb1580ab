/*
 * Declares member endpoints for uploading images and following a user. The upload returns an
 * ApiCall, while the follow call returns an RxJava Observable instead.
 */
package app.dranolor.api

import io.reactivex.Observable
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Multipart
import retrofit2.http.Part
import com.cydanix.dranolor.dranolor_api.bean.grab.ICardImageUploadResult
import com.alrivio.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface RelationUploadApi {

    /**
     * Sends every part in the list in a single multipart request, with source as a query string,
     * and returns one upload result per image.
     */
    @Multipart
    @POST("/members/v6/normal/upload_image")
    fun uploadImage(
        @Part images: ArrayList<MultipartBody.Part>?,
        @Query("source") source: String?
    ): ApiCall<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>

    /**
     * The body is a raw RequestBody, so the caller chooses its content type and encoding.
     */
    @POST("/members/v6/relations/follow")
    fun follow(@Body request: RequestBody): Observable<ResponseBaseBean<Int>>
}
