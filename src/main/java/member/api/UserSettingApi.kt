/*
 * Declares one form-encoded endpoint that changes a user setting identified by scene type and
 * returns the resulting setting in a ResponseWrapper.
 */
package member.api

import network.ApiCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.cydanix.member.setting.bean.UserSetting
import com.alrivio.base.network.legacy.bean.ResponseWrapper

/**
 * Retrofit leaves out any null field.
 */
interface UserSettingApi {

    /**
     * 修改用户设置
     */
    @FormUrlEncoded
    @POST("members/v6/cfg/user_define")
    fun updateUserSetting(
        @Field("act") act: Int?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_value") sceneValue: Int?
    ): ApiCall<ResponseWrapper<UserSetting>>

}
