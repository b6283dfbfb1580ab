package member.api

import network.ApiCall
import http.Field2
import http.FormUrlEncoded
import http.HttpPost
import com.cydanix.member.setting.bean.UserSetting
import com.alrivio.base.network.legacy.bean.ResponseWrapper

/**
 * Sends act, scene_type and scene_value as form fields, and any of them may be null.
 */
interface UserSettingApi {

    /**
     * 修改用户设置
     */
    @FormUrlEncoded
    @HttpPost("members/v6/cfg/user_define")
    fun updateUserSetting(
        @Field2("act") act: Int?,
        @Field2("scene_type") sceneType: String?,
        @Field2("scene_value") sceneValue: Int?
    ): ApiCall<ResponseWrapper<UserSetting>>

}
