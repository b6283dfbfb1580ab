package setting

import app.client.NetworkManager
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.cydanix.member.setting.bean.UserSetting
import member.api.UserSettingApi
import member.setting.SettingsListener
import network.ApiCall
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads and changes the member's own settings (members/v6/cfg/user_define: act 0 reads them,
 * act 1 sets scene_type to scene_value) for the settings pages.
 */
class SettingPresenter(private val listener: SettingsListener) {

    private val api get() = NetworkManager.createService(UserSettingApi::class.java)

    /** A reply with code 0 is handed to showSettings; other replies and failures show nothing. */
    fun loadSettings() {
        api.updateUserSetting(ACT_QUERY, null, null).enqueue(object : Callback<ResponseWrapper<UserSetting>> {
            override fun onResponse(call: ApiCall<ResponseWrapper<UserSetting>>, response: Response<ResponseWrapper<UserSetting>>) {
                val body = response.body() ?: return
                if (response.isSuccessful && body.code == 0) listener.showSettings(body.data)
            }

            override fun onFailure(call: ApiCall<ResponseWrapper<UserSetting>>, t: Throwable) {}
        })
    }

    /**
     * Asks the server to move [sceneType] from [oldValue] to [newValue]. The page is told
     * [newValue] once the server took it, and [oldValue] when it refused or could not be reached,
     * so the switch shows what the server holds.
     */
    fun toggleSetting(sceneType: String, oldValue: Int, newValue: Int) {
        api.updateUserSetting(ACT_SET, sceneType, newValue).enqueue(object : Callback<ResponseWrapper<UserSetting>> {
            override fun onResponse(call: ApiCall<ResponseWrapper<UserSetting>>, response: Response<ResponseWrapper<UserSetting>>) {
                val ok = response.isSuccessful && response.body()?.code == 0
                listener.notifySettingToggled(sceneType, if (ok) newValue else oldValue)
            }

            override fun onFailure(call: ApiCall<ResponseWrapper<UserSetting>>, t: Throwable) {
                listener.notifySettingToggled(sceneType, oldValue)
            }
        })
    }

    companion object {
        const val ACT_QUERY = 0
        const val ACT_SET = 1
    }
}
