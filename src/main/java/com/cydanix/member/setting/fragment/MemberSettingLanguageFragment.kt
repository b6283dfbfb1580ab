/*
 * Lists the supported languages as tappable rows and switches the whole app to the chosen one. A
 * tap stores the code in languageCode, then either asks for confirmation at once or first opens a
 * loading dialog whose callback asks for it. Confirming runs changeAppLanguage, which saves the
 * code, applies the locale to every known context, refreshes config and translations, then
 * relaunches the hosting activity in a fresh task. The binding is kept across view recreation, so
 * each onCreateView rebuilds the title bar and the list on the same binding.
 */
package com.cydanix.member.setting.fragment

import analytics.AnalyticsApi
import app.common2.AppState
import app.config2.ConfigManager
import app.config2.RouteConfigProvider
import app.i18n.I18nSwitchLogger
import res.DrawableIds
import app.ids.group1.StringResIds
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.text.toLegacyLanguageCode
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cydanix.member.common.view.MoreCommonItem
import com.cydanix.member.setting.databinding.FragmentMemberSettingLanguageBinding
import com.cydanix.member.setting.dialog.LanguageLoadingDialog
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import com.alrivio.language.I18NDynamicUpdater
import app.analytics3.AnalyticsSdk as LifecycleManager
import statistics.BaseEvent

class MemberSettingLanguageFragment : BaseNewImmersiveFragment() {
    /**
     * Target language code, written by row clicks and the loading-dialog callback and read by
     * changeAppLanguage; it stays at "zh" until a row is tapped.
     */
    private var languageCode: String? = "zh"
    /**
     * Kept when the view is destroyed, so a later onCreateView reuses the same inflated layout
     * instead of inflating a new one.
     */
    private var mBinding: FragmentMemberSettingLanguageBinding? = null

    /**
     * 切换应用语言
     */
    fun changeAppLanguage() {
        // 记录语言切换参数
        StorageManager.getFallbackStorage().put("pre_language", languageCode.toLegacyLanguageCode())

        // 收集需要应用新语言的Context、Activity和Service
        val allActivities = mutableListOf<android.content.Context>()

        // The application context goes first, then live activities and services, so all of them
        // receive the new locale; the logged contextListSize counts all three groups together.
        allActivities.add(AppState.getContext())
        allActivities.addAll(AppState.getActivities())
        allActivities.addAll(AppState.getServices())

        // 记录语言切换触发
        I18nSwitchLogger.logI18n("from=setting_page targetLang=${languageCode} contextListSize=${allActivities.size} willRestart=true")

        // 应用语言设置
        LocaleManager.applyLocaleToAll(allActivities)

        // 重新初始化配置和多语言更新
        reInitWithLanguage()

        // 延迟重启当前Activity
        ThreadUtils.postDelayed(100L) {
            // 获取当前的Activity
            val currentActivity = activity
            // The fragment may already be detached when the delayed task runs; then activity is
            // null and no restart happens.
            if (currentActivity != null) {
                // CLEAR_TASK together with NEW_TASK drops the existing back stack and starts this
                // activity class as the root of a new task, so its screens are rebuilt with the
                // new locale.
                val intent = Intent(context, currentActivity.javaClass)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                // 启动新的Activity实例
                startActivity(intent)
            }
        }

        // 埋点，记录切换语言
        LifecycleManager.getPlugin(AnalyticsApi::class.java)
            ?.handleEvent(
                BaseEvent("firebase_error_track").put(
                    "switch_language",
                    languageCode
                )
            )
    }

    private fun exitAndKillProcess() {
        requireActivity().finish();
        Process.killProcess(Process.myPid())
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.getMiddleTitle()?.text = LocaleManager.getString2(StringResIds.languageTitle).toString()
        mBinding?.titleBar?.getLeftImage()?.setImageResource(DrawableIds.iconBack)
        mBinding?.titleBar?.getLeftImage()?.setOnClickListener {
            NavigationManager.popToRoot()
        }
    }

    private fun initView() {
        context?.let {
            val container = mBinding?.container
            if (container != null) {
                // The reused binding still holds rows from an earlier onCreateView, so they are
                // cleared first to avoid duplicates.
                container.removeAllViews()
                val languageList = RouteConfigProvider.getSupportedLanguages()

                for (languageItem in languageList) {
                    val text = languageItem.text
                    val code = languageItem.code

                    // Rows whose text or code is null or nullish are skipped, so three languages
                    // with one missing code give two rows.
                    if (text != null && !isNullish(text) && code != null && !isNullish(code)) {
                        val itemView = MoreCommonItem(it)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, // width
                            ViewGroup.LayoutParams.WRAP_CONTENT  // height
                        )
                        itemView.setTitle(text)
                        itemView.setRightIcon(DrawableIds.iconArrowRight)
                        itemView.setLayoutParams(layoutParams)

                        // The click handler captures this row's code, so each row sets
                        // languageCode to its own value before either dialog opens.
                        itemView.setOnNoDoubleClickListener {
                            languageCode = code
                            if (I18NDynamicUpdater.isLanguageNeedUpdate(code)) {
                                // 需要显示确认对话框
                                showConfirmDialog()
                            } else {
                                // 先显示语言加载对话框
                                showLoadingLanguageDialog(code)
                            }
                        }

                        container.addView(itemView)
                    }
                }
                mBinding?.frame?.applyTopInsetMargin()
            }
        }
    }

    /**
     * Called by changeAppLanguage after the locale is applied, so the refreshed prefs and the
     * dynamic translation update see the new language.
     */
    private fun reInitWithLanguage() {
        // 重新初始化配置和多语言更新
        ConfigManager.refreshPrefs()
        I18NDynamicUpdater.onUserChangeLanguage()
    }

    private fun showConfirmDialog() {
        val alertDialog = hintDialog {
            setTitle(LocaleManager.getString2(StringResIds.changeLanguageMessage).toString())
            setPositiveButton(LocaleManager.getString2(StringResIds.confirmButtonText).toString()) {
                // The switch runs only on confirm; cancel leaves languageCode changed but applies
                // nothing.
                changeAppLanguage()
            }
            setNegativeButton(LocaleManager.getString2(StringResIds.cancelButtonText).toString()) {
                // Do nothing
            }
        }
        NavigationManager.showDialog(alertDialog)
    }

    private fun showLoadingLanguageDialog(languageCode: String) {
        LanguageLoadingDialog.newInstance(languageCode) {
            // Writes the outer field again from the dialog's argument, so the confirmed code is
            // the one the loading dialog was opened for.
            this@MemberSettingLanguageFragment.languageCode = languageCode
            showConfirmDialog()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentMemberSettingLanguageBinding.inflate(inflater, container, false)
        }
        initTitleBar()
        initView()
        return mBinding?.root
    }

    companion object {
        fun newInstance(): MemberSettingLanguageFragment {
            return MemberSettingLanguageFragment()
        }
    }
}
