/*
 * Builds a member settings screen: each row in the inflated layout is wired to a route, a pushed
 * fragment, a web page or a dialog. Remote config and the current member decide which rows are
 * shown. The fragment registers with the event bus and creates the update service in onCreate, and
 * unregisters in onDestroy. In between, onCreateView inflates the binding once and reuses it, sets
 * up the title bar and rows, and then asks the presenter to load settings. The presenter callbacks
 * showSettings and notifySettingToggled have empty bodies here, so loaded settings do not change
 * the rows.
 */
package com.cydanix.member.setting.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import java.net.URLEncoder

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import app.auth5.AuthManager
import app.common2.AppState
import app.common2.ToastUtils
import config.ConfigStore as AppConfig
import app.event.EventBusHelper
import app.event.ResetEvent
import ids.DrawableResIds
import app.ids.group1.StringResIds
import locale.getString2
import app.log2.LogFacade
import app.event4.ModerationEvent
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.router2.Router
import setting.SettingPresenter
import member.setting.SettingsListener
import app.update.UpdateSDKServiceNew
import upgrade.UpdateManager
import app.url.AppUrls

import com.cydanix.ClipboardUtils
import com.cydanix.ViewUtils
import com.cydanix.feature.member.delete.view.AccountSafeFragment
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentMemberSettingBinding
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment
import com.alrivio.base.common.utils.NetworkUtil
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment

import org.greenrobot.eventbus.Subscribe

/**
 * Settings
 */
class MemberSettingFragment : BaseNewImmersiveFragment(), SettingsListener {

    private val TAG = "MemberSettingFragment"
    /**
     * Guards against stacking exit dialogs: it is set when the dialog opens and cleared by the
     * confirm, cancel and back handlers, so a second tap on the title while a dialog is open
     * returns early.
     */
    private var isShowingExitDialog = false

    private var updateManager: UpdateManager? = null

    private var updateManagerNew: UpdateSDKServiceNew? = null
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment reaches CREATED; it is handed to UpdateSDKServiceNew in onCreate,
     * and its callback only logs the returned result code.
     */
    private val mActivityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                result.resultCode
                LogFacade.info(TAG,"onActivityResult: resultCode:" +
                        "${result.resultCode} ")
            }

    /**
     * Created on first access, which is the loadSettings call in onCreateView; the fragment passes
     * itself as the listener.
     */
    private val mPresenter: SettingPresenter by lazy {
        SettingPresenter(this)
    }

    /**
     * Kept across view recreation: onCreateView inflates only when this is null, otherwise it
     * returns the same root again.
     */
    private var mBinding: FragmentMemberSettingBinding? = null
    override fun showSettings(settings: UserSetting?) {
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.getMiddleTitle()?.setText(getString2(StringResIds.setting_title).toString())
        mBinding?.titleBar?.getLeftImage()?.setImageResource(DrawableResIds.refactor_ic_back_black)
        mBinding?.titleBar?.getLeftImage()?.setOnClickListener {
            NavigationManager.popBackStack()
        }
        // the extension also accepts a null view
        mBinding?.container.applyTopInsetMargin()
    }

    /**
     * Returns this package's versionName. If the package lookup throws NameNotFoundException it
     * returns the initial empty string, and it can return null when the package info has no
     * version name; the feedback caller maps null to "".
     */
    fun getVersionName(context: Context): String? {
        var versionName: String? = ""
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    private fun initItems() {
        val member = AuthManager.memberManager.currentMember
        mBinding?.let {
            // Row 12 shows only when the member id is in the configured test list; a missing
            // config, section or list yields null, and the == true comparison turns that into
            // false so the row is hidden.
            val testBrowserUserList = AppConfig.getAppConfigHolder().get()?.h5_common_cfg?.test_browser_user_list
            if (testBrowserUserList?.contains(member.member_id) == true) {
                it.settingItem12.visibility = View.VISIBLE
                it.settingItem12.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/dev/browser").build()
                    }
                })
            } else {
                it.settingItem12.visibility = View.GONE
            }

            //运营权限
            val memberId = AuthManager.memberManager.currentMember.member_id
            // Same null handling as row 12: any missing link in the config chain falls through to
            // ?: false, which hides row 14.
            var isYunYing = AppConfig.getAppConfig().get()?.yunying_list_config?.show_list?.run {
                contains(memberId)
            }?:false
            it.settingItem14.visibility = if (isYunYing){
                View.VISIBLE
            }else{
                View.GONE
            }
            it.settingItem14.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The link is rebuilt on every click from the current config, with
                    // NetworkManager.baseUrl as the authentication parameter and
                    // AuthManager.userId as member_id; the dialog shows it, and its negative
                    // button copies it to the clipboard only while a context is attached.
                    val url = AppConfig.getAppConfig().get()?.h5_common_cfg?.operations_watch_data_url + "?authentication=${NetworkManager.baseUrl}" + "&member_id=${AuthManager.userId}"
                    showCommonDialog {
                        setTitle(getString2(StringResIds.operations_dialog_title).toString())
                        setHint(getString2(StringResIds.operations_dialog_link_label)+":\n" + url)
                        setContent2(getString2(StringResIds.operations_dialog_content).toString())
                        setOnNegativeClick {
                            context?.let { it1 -> ClipboardUtils.copyToClipboard(it1, url,getString2(StringResIds.copy_label).toString()) }
                        }
                    }
                }
            })

            //编辑详细资料
            it.settingItem8?.setOnClickListener {
                Router.route("/member/edit").build()
            }
            //问候语和自动招呼语
            it.settingItem5?.setOnClickListener {
                NavigationManager.navigate(GreetSettingFragment())
            }
            //消息提醒设置
            it.settingItem6.setOnClickListener {
                NavigationManager.navigate(MemberMsgSettingFragment.create())
            }
            //隐私政策
            it.settingItem10.setOnClickListener {
                Router.navigateWithParams("/webview" ,"url" to AppConfig.getUrlConfig().privacyUrl)
            }
            //用户协议
            it.settingItem7.setOnClickListener {
                Router.navigateWithParams("/webview" , "url" to AppConfig.getUrlConfig().serviceUrl)
            }
            //关于我们
            it.settingItem3.setOnClickListener {
                Router.navigateWithParams("/webview" ,"url" to AppConfig.getUrlConfig().aboutUrl)
            }
            //账号安全
            it.settingItem1.setOnClickListener {
                NavigationManager.navigate(AccountSafeFragment())
            }
            //黑名单
            it.settingItem2.setOnClickListener {
                NavigationManager.navigate(BlackListFragment.create())
            }
            //意见反馈
            it.settingItem4.setOnClickListener {
                // Picks one of two feedback pages from an Android-specific remote switch; a
                // missing config or switch counts as off.
                val feedbackSwitch = AppConfig.getAppConfig().get()?.tt_ab_switch?.ab_feed_back_switch
                val switch = feedbackSwitch?.is_switch_on_android == true
                if (switch) {
                    val openid = AuthManager.memberManager.currentMember.id
                    val nickname: String? = AuthManager.memberManager.currentMember.nickname
                    val icon: String? = AuthManager.memberManager.currentMember.avatar
                    val clientInfo = "${Build.BRAND} / ${Build.MODEL}"
                    val clientVersion: String = getVersionName(requireContext()) ?: ""
                    val os = "Android ${Build.VERSION.RELEASE}"
                    val netType = NetworkUtil.getNetworkType(context)
                    // The post_data string is form-encoded: each value goes through URLEncoder
                    // with UTF-8, so spaces and slashes in device brand or model are escaped.
                    Router.navigateWithParams("/webview",
                        "url" to AppUrls.supportUrl.toString(),
                        "post_data" to "nickname=${URLEncoder.encode("$nickname", "UTF-8")}&avatar=${URLEncoder.encode("$icon", "UTF-8")}&openid=${URLEncoder.encode("$openid", "UTF-8")}&clientInfo=${URLEncoder.encode(clientInfo, "UTF-8")}&clientVersion=${URLEncoder.encode(clientVersion, "UTF-8")}&os=Android&osVersion=${URLEncoder.encode(os, "UTF-8")}&netType=${URLEncoder.encode("$netType", "UTF-8")}",
                        "show_title" to false)
                } else {
                    // Appending the current time in milliseconds makes every opened suggestion URL
                    // differ, for example the base URL followed by 1700000000000.
                    Router.navigateWithParams("/webview", "url" to AppUrls.suggestionUrl + System.currentTimeMillis())
                }
            }
            // The version badge is set only while a context is attached, using getVersionName with
            // the localized version label.
            context?.let { context: Context ->
                //版本更新
                it.settingItem13.setBadge(getString2(StringResIds.setting_version) +": " + getVersionName(context))
                it.settingItem13.setBadgeTextColor("#303030")
                it.settingItem13.setBadgeTextSize(14f)
            }
            it.settingItem13.setOnClickListener {
                // Early-access builds open the update-check route flagged as a manual user action.
                // Other builds ask the update service built in onCreate; if the host activity is
                // not an AppCompatActivity, that service stays null and the tap does nothing.
                if (AppState.isEarlyAccess()) {
                    Router.route("/app/update/check").addParameter("isUserActive",true).addParameter("isManual", true).build()
                } else {
                    updateManagerNew?.checkUpdateOnDemand()
                }
            }
            it.titleText.setOnClickListener {
                if (isShowingExitDialog) {
                    return@setOnClickListener
                }
                isShowingExitDialog = true
                // Confirming posts a ModerationEvent for other subscribers to handle; each way of
                // closing the dialog resets the guard flag.
                val dialog = hintDialog {
                    setTitle(getString2(StringResIds.exit_dialog_title).toString())
                    setPositiveButton(getString2(StringResIds.exit_dialog_confirm).toString()) {
                        EventBusHelper.post2(ModerationEvent())
                        isShowingExitDialog = false
                    }
                    setNegativeButton(getString2(StringResIds.cancel).toString()) {
                        isShowingExitDialog = false
                    }
                    setOnBackListener {
                        isShowingExitDialog = false
                    }
                }
                NavigationManager.showDialog(dialog)
            }

            // The test entry is shown and clickable only when AppState reports that this is not
            // the first launch.
            val isFirstLaunch = AppState.isFirstLaunch
            ViewUtils.setVisible(it.itemTest,!isFirstLaunch)
            if (!isFirstLaunch) {
                it.itemTest.setOnClickListener {
                    Router.route("/TestFragment").addParameter("test", true).build()
                }
            }

        }
    }


    /**
     * Presenter callback with an empty body; toggles reported by the presenter are ignored here.
     */
    override fun notifySettingToggled(sceneType: String?, sceneValue: Int?) {
    }

    /**
     * Only delegates to the base class; update results arrive through the launcher callback
     * instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with register2 in onCreate, so the subscription lasts for the whole fragment
        // lifetime and not just the lifetime of its view.
        EventBusHelper.unregister2(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        // Binds network page tracking to this fragment's lifecycle under the given page name.
        NetPageUtil.bindPageLifecycle(this, "member_info_set_page")
        (activity as? AppCompatActivity)?.let {
            // The update service needs an AppCompatActivity host; with any other host, or none, it
            // is not created.
            updateManagerNew = UpdateSDKServiceNew(it,mActivityResultLauncher)
        }

    }


    /**
     * Hides any soft keyboard still open for the activity window each time this screen resumes.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(it.window.decorView.windowToken, 0)
        }
    }

    /**
     * On a ResetEvent, saves the current member with real_status set to 1 through the member
     * manager's update block.
     */
    @Subscribe
    fun onPrivacyAgreedEvent(event: ResetEvent) {
        AuthManager.memberManager.saveMember {
            real_status = 1
        }
    }

    /**
     * A code of 0 opens the configured certification page with a title bar, or shows a toast when
     * the URL is missing or empty. The code 10015 is silently ignored, and any other code toasts
     * the message it was given.
     */
    fun onEnterHostCertificationApplyPage(msg: String?, code: Int) {
        if (code == 0) {
            val certificationSwitch = AppConfig.getAppConfig().get()?.tt_ab_switch?.setting_host_certification
            val webUrl = certificationSwitch?.h5_url ?: ""

            if (!TextUtils.isEmpty(webUrl)) {
                Router.route("/webview")
                        .addParameter("url", webUrl)
                        .addParameter("show_title_bar", true)
                        .build()
            } else {
                ToastUtils.showTextToast(getString2(StringResIds.host_certification_url_missing).toString())
            }
        } else if (code != 10015) {
            ToastUtils.showTextToast(msg)
        }
    }

    /**
     * initTitleBar and initItems run on every view creation, so listeners and visibility are
     * reapplied even when the binding is reused; the presenter is asked to load only after the
     * rows are wired.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentMemberSettingBinding.inflate(inflater, container, false)
        }
        initTitleBar()
        initItems()
        mPresenter.loadSettings()
        return mBinding?.root
    }

    companion object {
        /**
         * Factory used by navigation callers; it takes no arguments and sets no bundle.
         */
        fun create() : MemberSettingFragment {
            return MemberSettingFragment()
        }
    }
}
