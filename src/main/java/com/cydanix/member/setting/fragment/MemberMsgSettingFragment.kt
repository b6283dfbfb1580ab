/*
 * Shows a notification settings screen whose status label says whether notifications on the
 * "subscribe" channel can currently appear, plus an entry that opens the system page for this app.
 * The view binding is inflated once and reused, and initView wires the title bar's back button and
 * the app-details entry. onResume recomputes the label each time the fragment comes back to the
 * foreground, so changes the user makes in system settings show up on return. The label value
 * comes from isNotificationChannelEnabled, which checks the app-level permission or switch first
 * and then the channel's importance.
 */
package com.cydanix.member.setting.fragment

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentMemberSettingNotificationBinding
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import setting.SettingPresenter
import settingres.DrawableResIds
import app.ids.group1.StringResIds
import member.setting.SettingsListener

class MemberMsgSettingFragment : BaseNewImmersiveFragment(), SettingsListener {

    /**
     * Kept across view recreation; it is inflated only while null, so later onCreateView calls
     * return the same root view.
     */
    private var mBinding: FragmentMemberSettingNotificationBinding? = null

    private val mPresenter by lazy { SettingPresenter(this) }

    companion object {
        fun create() = MemberMsgSettingFragment()
    }

     override fun notifySettingToggled(sceneType: String?, sceneValue: Int?) {
        when (sceneType) {
            "no_disturb" -> {
            }
        }
    }

     override fun showSettings(settings: UserSetting?) {
        settings?.no_disturb
    }

    fun onEnterHostCertificationApplyPage(msg: String?, code: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding =
                FragmentMemberSettingNotificationBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.run {
            getLeftImage()?.setImageResource(DrawableResIds.backIcon)
            // The back icon pops to the navigation root rather than just one level back.
            getLeftImage()?.setOnClickListener { NavigationManager.popToRoot() }
            getMiddleTitle()?.text = LocaleManager.getString(StringResIds.notificationSettingTitle).toString()
            applyTopInsetMargin()
        }
        mBinding?.appDetailEntry?.setOnClickListener {
            goAppDetail()
        }
    }
    override fun onResume() {
        super.onResume()

        // Evaluated on every resume, so blocking the "subscribe" channel in system settings and
        // returning turns the label to the off text.
        mBinding?.secondaryText?.text = LocaleManager.getString(if (isNotificationChannelEnabled(context,
                "subscribe")) {
            StringResIds.notificationStatusOn
        }else {
            StringResIds.notificationStatusOff
        }).toString()
    }
    /**
     * 跳转到当前应用系统界面
     */
    private fun goAppDetail() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI built from this app's own package name makes the details action open this
        // app's page; requireActivity throws if the fragment is detached.
        val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Judge whether NotificationChannel enable
     *
     * @param context            context
     * @param notificationChannel NotificationChannel
     * @return isEnable
     */
    private fun isNotificationChannelEnabled(context: Context?, notificationChannel: String): Boolean {
        // Without a context the status is reported as off.
        if (context == null) {
            return false
        }
        val notificationsEnabled: Boolean
        // From API 33 the runtime POST_NOTIFICATIONS permission decides the app-level state; on
        // older versions the app-wide notification switch does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationsEnabled = ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            if (!notificationsEnabled) {
                return false
            }
        }else {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return false
            }
        }
        // Before API 26 there are no channels, and an empty channel id skips the channel check, so
        // the app-level result stands as true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || TextUtils.isEmpty(notificationChannel)) {
            return true
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel(notificationChannel)
        // A channel that was never created (null) or that the user set to IMPORTANCE_NONE counts
        // as disabled; any other importance counts as enabled.
        return !(channel == null || channel.importance == NotificationManager.IMPORTANCE_NONE)
    }
}
