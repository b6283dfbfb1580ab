package certify

import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.velneto.member.face_auth.AliCertifyBean
import com.velneto.member.face_auth.FaceAuthBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server side of the identity SDK's face check (FaceAuthAliFragment): getCertifyId sends the
 * SDK's meta info and gets the transaction the SDK verifies (transaction_id, with the protocol to
 * pass on); getFaceAuthResult asks the server for the outcome of that transaction (status "1" =
 * passed, desc, face_url). The paths are a judgement call beside the members' face_auth calls of
 * api.FaceAuthApi: no caller names them.
 */
interface AliCertifyApi {

    @FormUrlEncoded
    @POST("/members/v6/face_auth/ali/certify_id")
    @RuntimeMethodMarker
    suspend fun getCertifyId(@Field("meta_info") metaInfo: String): AliCertifyBean?

    @FormUrlEncoded
    @POST("/members/v6/face_auth/ali/result")
    @RuntimeMethodMarker
    suspend fun getFaceAuthResult(@Field("certify_id") certifyId: String): FaceAuthBean?

    companion object {
        fun getInstance(): AliCertifyApi = NetworkManager.createService(AliCertifyApi::class.java)
    }
}
