package member.setting

import com.cydanix.member.setting.bean.UserSetting

/**
 * Page side of [setting.SettingPresenter]: the loaded settings, and the value a switch has after
 * a change was asked for.
 */
interface SettingsListener {
    fun showSettings(settings: UserSetting?)
    fun notifySettingToggled(sceneType: String?, sceneValue: Int?)
}
