package api.callbacks

import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.cydanix.member.setting.bean.UserSetting
import network.ApiCall
import retrofit2.Callback
import retrofit2.Response

/**
 * Reply of members/v6/cfg/user_define for the male prologue switch: a reply with code 0 hands on
 * the switch as the server now has it (missing = off). Other replies and failures call nothing.
 */
class UserSettingCallback(private val callback: (Boolean) -> Unit) : Callback<ResponseWrapper<UserSetting>> {
    override fun onResponse(call: ApiCall<ResponseWrapper<UserSetting>>, response: Response<ResponseWrapper<UserSetting>>) {
        val body = response.body() ?: return
        if (response.isSuccessful && body.code == 0) {
            callback(body.data?.switch_prologue_male == true)
        }
    }

    override fun onFailure(call: ApiCall<ResponseWrapper<UserSetting>>, t: Throwable) {
    }
}
