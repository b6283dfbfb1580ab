/*
 * Retrofit endpoints for registration: creating a member, loading the default registration
 * resources, reading invite info, reg-to-chat data and uploading an avatar. The return styles
 * differ: one method returns Call, three return BaseUnifiedCall and one is a suspend function that
 * returns the bean itself. Paths without a leading slash resolve against the base URL's path,
 * while those with one start at the host root.
 */
package app.register.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import androidx.annotation.IntRange
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member
import com.velneto.register.InviteInfoBean
import com.velneto.register.RegChatBean
import com.velneto.register.RegResBean
import app.annotation.RuntimeMethodMarker

interface MemberRegisterApi {

    /**
     * 通过 authId 创建注册用户
     * @param authId authId，字符串
     * @param sex 性别
     * @param nickname 昵称
     * @param age 年龄
     * @param birthDay 生日
     */
    @POST("/auth/v6/members/create")
    @JvmSuppressWildcards
    fun createMember(
        @Query("auth_id") authId: String,
        @Query("iso_code") iso_code: String,
        @Query("sex") sex: Int,
        @Query("nickname") nickname: String,
        @Query("age") @IntRange age: Int,
        @Query("birthday") birthDay: String?,
        @Query("partition") partition: String?,
        @Query("click_table") click_table: String?,
        @Query("campaign") campaign: String?,
        @Query("invite_code") inviteCode: String?,
        @Query("google_install_referer") google_install_referer: String?
    ): Call<ResponseBaseBean<Member>>


    /**
     * Returns BaseUnifiedCall, not Call, so it depends on a matching call adapter being
     * registered.
     */
    @GET("members/v6/resource/def")
    @JvmSuppressWildcards
    fun getRegResource(@Query("iso_code") isoCode: String): BaseUnifiedCall<RegResBean>

    /**
     * Being a suspend function, it returns the parsed InviteInfoBean straight to the coroutine,
     * not a Call.
     */
    @GET("/auth/v6/invite_info")
    @RuntimeMethodMarker
    @JvmSuppressWildcards
    suspend fun getInviteInfo(@Query("click_label") clickLabel: String?): InviteInfoBean?


    @GET("members/v6/reg_to_chat")
    fun getRegToChat(): BaseUnifiedCall<RegChatBean>


    /**
     * A null avatar field is left out of the form body, so a caller can send just one of the two
     * avatar values.
     */
    @FormUrlEncoded
    @POST("members/v6/upload_avatar")
    fun uploadAvatar(
        @Field("default_avatar") defaultAvatar: String?,
        @Field("wx_avatar_url") wxAvatar: String?,
        @Field("source") source: Int
    ): BaseUnifiedCall<Any>

}
