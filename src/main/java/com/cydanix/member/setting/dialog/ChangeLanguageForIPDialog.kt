/*
 * Dialog offering three language choices (ar, tr, en) and highlighting the code passed to
 * bindData. Picking a language dismisses the dialog, stores the legacy form of the code, applies
 * the locale to the application context and to every tracked activity and service, and refreshes
 * config prefs. It then restarts the top activity after 100 ms. Both the show and click analytics
 * carry the bound code.
 */
package com.cydanix.member.setting.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.Analytics
import app.analytics3.AnalyticsSdk
import app.common2.AppState
import app.config2.ConfigManager
import app.util5.dpToPx
import app.i18n.I18nSwitchLogger
import app.ids.group1.ResourceIdsGroup1
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import app.text.toLegacyLanguageCode
import com.cydanix.member.setting.databinding.DialogChangeLanguageBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent

class ChangeLanguageForIPDialog : BaseDialogFragment() {

    private var mBinding: DialogChangeLanguageBinding? = null
    /**
     * Empty until bindData runs; an empty or unknown code leaves no button highlighted.
     */
    private var mSelectLanguageCode: String = ""

    /**
     * Call this before the fragment is created, because onCreate reports the code and initView
     * styles the buttons from it.
     */
    fun bindData(code: String?){
        mSelectLanguageCode = code ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.tracker.track("/alrivio/setting/change_language/show"){
            put("select_language", mSelectLanguageCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreations, so listeners and styling are set up only on
        // the first inflation.
        if (mBinding == null) {
            mBinding = DialogChangeLanguageBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            // The icon only closes the dialog and changes no language.
            iconImage.setOnClickListener {v ->
                dismissAllowingStateLoss()
            }
            firstText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    changeLanguage("ar")

                }
            })
            fourthText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    changeLanguage("tr")
                }
            })
            thirdText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    changeLanguage("en")
                }
            })
            setSelectLanguageStyle()
        }
    }

    /**
     * 切换语言
     */
    private fun changeLanguage(languageCode: String) {
        // 将新语言持久化到存储
        val legacyLang = languageCode.toLegacyLanguageCode()
        // Stored under pre_language in the legacy code form, while the locale logs and events
        // below use the original code.
        StorageManager.fallbackStorage.put("pre_language", legacyLang)

        // Apply locale to all components
        val contexts = mutableListOf<android.content.Context>()
        // The application context comes first, then every activity and service AppState tracks, so
        // screens that are already open also get the new locale.
        contexts.add(AppState.context)
        contexts.addAll(AppState.activities)
        contexts.addAll(AppState.services)

        I18nSwitchLogger.logI18n("from=ip_dialog targetLang=$languageCode contextListSize=${contexts.size} willRestart=true")
        LocaleManager.applyLocaleToAll(contexts)

        reInitWithLanguage()

        // The restart is posted with a 100 ms delay, so the event and click tracking below run
        // before it.
        ThreadUtils.runOnMainDelayed(100) {
            // 切换语言后延时重启Activity
            RestartActivityAction()
        }

        //baseevent 参数：event name：“firebase_error_track”，存一个key: switch_language ，语言是什么存什么，比如“ar”“en”
        AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)?.apply {
            // This whole step is skipped when no ModuleLifecycle plugin is found.
            val event = BaseEvent("firebase_error_track")
            event.put("switch_language", languageCode)
            handleEvent(event)
        }

        Analytics.tracker.track("/alrivio/setting/change_language/click"){
            // select_language is the code that was highlighted when the dialog opened;
            // click_language is the code just picked.
            put("select_language", mSelectLanguageCode)
            put("click_language", languageCode)
        }
    }

    /**
     * Reinitialize components with new language
     */
    private fun reInitWithLanguage() {
        I18nSwitchLogger.logI18n("ip_dialog reInitWithLanguage loadUpdateI18N_not_called")

        // Only config prefs are refreshed here; the log above records that the i18n update load is
        // not called on this path.
        ConfigManager.refreshPrefs()
    }

    private fun setSelectLanguageButton(view: TextView?, isSelect: Boolean) {
        view?.apply {
            // A selected button gets the selected background and white text; an unselected one
            // gets the unselected background and #B241FF text.
            this.setBackgroundResource(if (isSelect) ResourceIdsGroup1.languageSelectedBg else ResourceIdsGroup1.languageUnselectedBg)
            this.setTextColor(Color.parseColor(if (isSelect) "#FFFFFF" else "#B241FF"))
        }
    }

    private fun setSelectLanguageStyle(){
        // At most one button is highlighted. For example, en marks thirdText and clears firstText
        // and fourthText.
        val isSelectM = mSelectLanguageCode == "ar"
        val isEn = mSelectLanguageCode == "en"
        val isTr = mSelectLanguageCode == "tr"
        setSelectLanguageButton(mBinding?.firstText, isSelectM)
        setSelectLanguageButton(mBinding?.fourthText, isTr)
        setSelectLanguageButton(mBinding?.thirdText, isEn)
    }
    override fun onStart() {
        // The window is centered, given no background, a width of 300 dp converted to pixels,
        // content height and zero padding, all before super.onStart runs.
        dialog?.window?.let {
            it.attributes?.gravity = Gravity.CENTER
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.let {
            it.width = dpToPx(300)
        }
        dialog?.window?.attributes?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

}
