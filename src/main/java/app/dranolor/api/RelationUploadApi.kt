package app.dranolor.api

import app.request.RequestObservable
import network.ApiCall
import http.Body
import http.HttpPost
import http.Query2
import http.Multipart
import http.Part
import com.cydanix.dranolor.dranolor_api.bean.grab.ICardImageUploadResult
import com.alrivio.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface RelationUploadApi {

    /**
     * Images go as multipart parts while source travels in the query string, so the form body
     * carries only the image data.
     */
    @Multipart
    @HttpPost("/members/v6/normal/upload_image")
    fun uploadImage(
        @Part images: ArrayList<MultipartBody.Part>?,
        @Query2("source") source: String?
    ): ApiCall<ResponseBaseBean<ArrayList<ICardImageUploadResult>>>

    /**
     * The request body is built by the caller, and the response data is a bare Int.
     */
    @HttpPost("/members/v6/relations/follow")
    fun follow(@Body request: RequestBody): RequestObservable<ResponseBaseBean<Int>>
}
