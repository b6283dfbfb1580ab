/*
 * Retrofit endpoints for member avatars. One uploads an image file as multipart, one fetches
 * random default avatars for a gender code, and one picks a default avatar by its URL. Both
 * uploads post to the same path and differ only in body encoding, and every call is a
 * BaseUnifiedCall that callers enqueue.
 */
package avatar

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import com.cydanix.feature.member.avatar.bean.SysAvatarBean
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import okhttp3.MultipartBody

interface AvatarApi {
    //-------------------头像上传------------------
    @POST("members/v6/upload_avatar")
    @Multipart
    fun uploadAvatar(@Part body: ArrayList<MultipartBody.Part>) : BaseUnifiedCall<Any>

    //系统头像预览
    @GET("members/v6/avatar/default_rand")
    fun getRandomDefaultAvatars(@Query("sex") gender: Int): BaseUnifiedCall<SysAvatarBean>

    /**
     * Here the server gets a default_avatar form field instead of a file part, and source is sent
     * as 0 unless a caller passes another value.
     */
    @FormUrlEncoded
    @POST("members/v6/upload_avatar")
    fun uploadSysAvatar(@Field("default_avatar") defaultAvatar: String?, @Field("source") source: Int = 0): BaseUnifiedCall<Any>
}
