/*
 * Shows a privacy settings screen with two recommendation switches backed by SettingPresenter.
 * onResume asks the presenter to load settings, and showSettings applies the loaded values to the
 * switches. When the user flips a switch, its listener calls toggleSetting with the matching
 * setting key; notifySettingToggled then handles a reported toggle by key, updates the switch, and
 * for personalized recommendation also stores local flags and posts events. Remote module
 * configuration decides which rows and dividers are visible.
 */
package com.cydanix.member.setting.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import com.cydanix.hide
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentMemberSettingPrivacyBinding
import com.cydanix.show
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitSwitchButton
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event7.RecommendFriendRefreshEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import recommendevent.RecommendSettingChangedEvent
import setting.SettingPresenter
import settingres.DrawableResIds
import app.ids.group1.StringResIds
import member.setting.SettingsListener
import app.storage.mmkv.StorageManager

class MemberPrivacySettingFragment : BaseFragment(),SettingsListener {

    private var mBinding: FragmentMemberSettingPrivacyBinding? = null

    /**
     * Created lazily on first use, with this fragment as the listener that receives its callbacks.
     */
    private val mPresenter by lazy { SettingPresenter(this) }

    companion object{
        /**
         * These keys are sent to toggleSetting and matched in notifySettingToggled; they share
         * names with the UserSetting fields read in showSettings.
         */
        const val PRIVACY_SETTING_TYPE_RECOMMEND = "switch_personalized_recommendation"
        const val SECOND_DEGREE_SETTING_TYPE_RECOMMEND = "recommend_second_degree"
    }

    override fun notifySettingToggled(sceneType: String?, sceneValue: Int?) {
        when(sceneType){
            PRIVACY_SETTING_TYPE_RECOMMEND -> {
                // A null sceneValue is treated as 0, so the switch shows off.
                mBinding?.secondSwitch?.toggleSwitch((sceneValue ?: 0) == 1)
                // Only exactly 1 is stored as 1; null or any other value is stored as 0.
                StorageManager.getFallbackStorage().putInt("tourist_app_recommendation_switch",if (sceneValue == 1) 1 else 0)
                if (sceneValue == 1) {
                    // Turning recommendation on refreshes the member data and resets the
                    // "app_close_recommend_tip" flag to false.
                    AuthManager.getMemberManager().refresh()
                    StorageManager.getFallbackStorage().putBoolean("app_close_recommend_tip",false)
                }
                // This event is posted for every toggle of this key, whether on or off.
                EventBusHelper.post(RecommendSettingChangedEvent())
            }
            SECOND_DEGREE_SETTING_TYPE_RECOMMEND -> {
                mBinding?.firstSwitch?.toggleSwitch((sceneValue ?: 0) == 1)
                "sceneValue = $sceneValue"
                // The friend refresh event is posted only when the value is exactly 0; null or 1
                // posts nothing.
                if (sceneValue == 0) EventBusHelper.post(RecommendFriendRefreshEvent())
            }
        }
    }

    override fun showSettings(settings: UserSetting?) {
        settings?.let {
            // Each switch is set only when its field is non-null, so a missing field leaves that
            // switch as it was.
            it.switch_personalized_recommendation?.run { mBinding?.secondSwitch?.toggleSwitch(this) }
        }
        "degree =${settings?.recommend_second_degree}"
        settings?.recommend_second_degree?.run { mBinding?.firstSwitch?.toggleSwitch(this) }
    }

    fun onEnterHostCertificationApplyPage(msg: String?, code: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding =
                FragmentMemberSettingPrivacyBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.run {
            getLeftImage()?.setImageResource(DrawableResIds.backIcon)
            getLeftImage()?.setOnClickListener { NavigationManager.popToRoot() }
            getMiddleTitle()?.text = LocaleManager.getString(StringResIds.privacySettingTitle).toString()
        }
        // Turning on passes the pair 0,1 and turning off passes 1,0 for the personalized
        // recommendation key.
        mBinding?.secondSwitch?.setOnStateChangedListener(object : UiKitSwitchButton.OnStateChangedListener{
            override fun toggleToOn(view: UiKitSwitchButton?) {
                mPresenter.toggleSetting(PRIVACY_SETTING_TYPE_RECOMMEND,0,1)
            }
            override fun toggleToOff(view: UiKitSwitchButton?) {
                mPresenter.toggleSetting(PRIVACY_SETTING_TYPE_RECOMMEND,1,0)
            }
        })
        // A missing config or field counts as false, which hides the row and leaves its switch
        // without a listener.
        val enableFirstDegreeRecommend = ConfigManager.getModuleConfig().get()?.recommend_function?.a_scroll ?: false
        if (enableFirstDegreeRecommend) {
            mBinding?.firstContainer?.show()
            mBinding?.firstSwitch?.setOnStateChangedListener(object : UiKitSwitchButton.OnStateChangedListener {
                override fun toggleToOn(view: UiKitSwitchButton?) {
                    mPresenter.toggleSetting(SECOND_DEGREE_SETTING_TYPE_RECOMMEND,0,1)
                }
                override fun toggleToOff(view: UiKitSwitchButton?) {
                    mPresenter.toggleSetting(SECOND_DEGREE_SETTING_TYPE_RECOMMEND,1,0)
                }
            })
        }else mBinding?.firstContainer?.hide()
        val enableSameCityRecommend = ConfigManager.getModuleConfig().get()?.tt_ab_switch?.same_city_people_recommend_switch2 ?: false
        // When the same-city flag is true, the personalized recommendation row and both dividers
        // are hidden; false or missing config shows them.
        if (enableSameCityRecommend) {
            mBinding?.divider1?.hide()
            mBinding?.divider2?.hide()
            mBinding?.secondContainer?.hide()
        }else{
            mBinding?.divider1?.show()
            mBinding?.divider2?.show()
            mBinding?.secondContainer?.show()
        }
        mBinding?.appDetailEntry?.setOnClickListener {
            goAppDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        // Settings are reloaded on every resume so the switches track server state after returning
        // to this screen.
        mPresenter?.loadSettings()
    }
    /**
     * 跳转到当前应用系统界面
     */
    private fun goAppDetail() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The URI from this app's package name opens its system details page; requireActivity
        // throws if the fragment is detached.
        val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
