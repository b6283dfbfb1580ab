/*
 * Shows the auto-greeting switch and keeps it in step with the "switch_prologue_male" setting. A
 * lazily built SettingPresenter loads the settings and sends toggles; it answers through the
 * SettingsListener callbacks showSettings and notifySettingToggled, which set the switch state.
 * Each user toggle also sends an "app_click" analytics event naming the open or close action.
 */
package com.cydanix.member.setting.fragment.greet

import analytics.AnalyticsApi
import app.ids.group1.StringResIds
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import res.DrawableIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentGreetSettingBinding
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitSwitchButton
import member.setting.SettingsListener
import app.analytics3.AnalyticsSdk as LifecycleManager
import setting.SettingPresenter
import statistics.BaseEvent

class GreetSettingFragment : BaseFragment(), SettingsListener {
    private val TAG = GreetSettingFragment::class.java.simpleName
    private var mBinding: FragmentGreetSettingBinding? = null
    /**
     * Created on first use in initView, with this fragment as the listener it reports back to.
     */
    private val mPresenter by lazy { SettingPresenter(this) }

    private fun initTitleBar() {
        mBinding?.titleBar?.getMiddleTitle()?.text =
            LocaleManager.getString2(StringResIds.greetTitle).toString()
        mBinding?.titleBar?.getLeftImage()?.setImageResource(DrawableIds.iconBack)
        mBinding?.titleBar?.getLeftImage()?.setOnClickListener {
            NavigationManager.popToRoot()
        }

        // Both handlers send the same key: turning off passes 1 then 0, turning on passes 0 then
        // 1, and each logs and sends its own analytics event.
        mBinding?.switchItem?.setOnStateChangeListener(object :
            UiKitSwitchButton.OnStateChangedListener {
            override fun toggleToOff(view: UiKitSwitchButton?) {
                LogFacade.info(TAG, "itemGreet toggleToOff");
                mPresenter.toggleSetting("switch_prologue_male", 1, 0)
                LifecycleManager.getPlugin(AnalyticsApi::class.java)?.handleEvent(
                    BaseEvent("app_click")
                        .put("\$title", "install_page")
                        .put("\$element_content", "close_auto_greeting")
                )
            }

            override fun toggleToOn(view: UiKitSwitchButton?) {
                LogFacade.info(TAG, "itemGreet toggleToOn");
                mPresenter.toggleSetting("switch_prologue_male", 0, 1)
                LifecycleManager.getPlugin(AnalyticsApi::class.java)?.handleEvent(
                    BaseEvent("app_click")
                        .put("\$title", "install_page")
                        .put("\$element_content", "open_auto_greeting")
                )
            }
        });


    }

    private fun initView() {
        initTitleBar()
        mPresenter.loadSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so later calls skip inflating and only rerun
        // initView, which loads the settings again.
        if (mBinding == null) {
            mBinding = FragmentGreetSettingBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    override fun showSettings(userSetting: UserSetting?) {
        // A null setting or a null field leaves the switch as it is.
        userSetting?.switch_prologue_male?.let {
            mBinding?.switchItem?.toggleSwitch(it)
        }
    }

    override fun notifySettingToggled(sceneType: String?, sceneValue: Int?) {
        LogFacade.info(
            TAG,
            "notifySettingToggled, sceneType:" + sceneType + ",sceneValue:" + sceneValue
        );
        // Other scene types are ignored; the switch shows on only when sceneValue is 1, so 0, null
        // or any other value turns it off.
        if (sceneType == "switch_prologue_male") {
            mBinding?.switchItem?.toggleSwitch(sceneValue == 1)
        }
    }

    fun onEnterHostCertificationApplyPage(msg: String?, code: Int) {
    }
}
