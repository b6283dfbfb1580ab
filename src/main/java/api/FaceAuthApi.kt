package api

import app.client.NetworkManager
import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.member.face_auth.FaceAuthBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The member's face authentication (real-person check): faceAuth reads whether the signed-in member
 * has passed it (is_real_auth, with the face photo once passed; the "my" page and the
 * /face/auth/check_bind consumer ask it), checkAuth hands the liveness SDK's pass result to the
 * server, which answers with the stored face photo (face_url) for the result page. The paths are a
 * judgement call beside the members' other v6 calls: no caller names them.
 */
interface FaceAuthApi {

    @GET("/members/v6/face_auth/info")
    fun faceAuth(): Call<ResponseBaseBean<FaceAuthBean>>

    @FormUrlEncoded
    @POST("/members/v6/face_auth/check")
    fun checkAuth(
        @Field("check_images") checkImages: String?,
        @Field("token") token: String?,
    ): Call<ResponseBaseBean<FaceAuthBean>>

    companion object {
        fun getService(): FaceAuthApi = NetworkManager.createService(FaceAuthApi::class.java)
    }
}
