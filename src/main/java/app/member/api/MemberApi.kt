/*
 * Retrofit interface for members/v6 endpoints. It fetches one member by the member_id query,
 * uploads pictures or an avatar as a single multipart part, and posts profile updates as a raw
 * request body.
 */
package app.member.api

import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.data.member.Member
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.annotation.RuntimeMethodMarker as SuspendRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface MemberApi {

    @GET("members/v6/info")
    fun fetchMemberInfo(@Query("member_id") memberId: String): BaseUnifiedCall<Member>

    @Multipart
    @POST("members/v6/upload_pictures")
    fun uploadPictures(@Part file: MultipartBody.Part): BaseUnifiedCall<String>

    @Multipart
    @POST("members/v6/upload_avatar")
    fun uploadAvatar(@Part file: MultipartBody.Part): BaseUnifiedCall<String>

    @POST("members/v6/update_info")
    fun updateInfo(@Body body: RequestBody): BaseUnifiedCall<Any>

    /**
     * This hits the same update_info endpoint as updateInfo, but as a suspend call returning the
     * nullable body directly.
     */
    @POST("members/v6/update_info")
    @SuspendRequest
    suspend fun updateInfoSuspend(@Body body: RequestBody): Any?

}
