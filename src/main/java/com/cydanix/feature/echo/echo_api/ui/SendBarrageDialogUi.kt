/*
 * A bottom-anchored dialog lets the current member write a short barrage message, or take a preset
 * one from one of four categories, and send it through YoungUserMatchViewModel. Tapping a category
 * tile highlights it, sets selected to 0..3 and shows a random preset from the member's
 * sex-specific list as the input hint. A TextWatcher keeps the length counter, etText and
 * isUserInput in step with the input box. The send button submits etText or the typed text, and
 * matchData and resultLiveData report success or error back to the dialog.
 */
package com.cydanix.feature.echo.echo_api.ui

import analytics2.AnalyticsTracker as EventTracker
import app.common2.SceneManager
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.locale2.LocaleManager
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.config2.ConfigManager
import app.util5.KeyboardUtils
import com.cydanix.ViewUtils
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.feature.echo.echo_api.databinding.EchoDialogSendBarrageItemBinding
import com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView.BarrageType
import com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView.BarrageType.LOVE
import com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView.BarrageType.PLAYMATE
import com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView.BarrageType.POUR
import com.cydanix.feature.echo.echo_api.view.SendBarrageTypeView.BarrageType.SMALL_TALK
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.TypeAndTagsBean
import echo.DrawableIds
import echo.StringIds
import echo.youngmatch.YoungUserMatchViewModel
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import java.util.Collections

class SendBarrageDialogUi : BaseDialogFragment() {

    /**
     * Source of the preset lists that getSelectedList picks from; sex-specific lists per category.
     */
    private var typeData: TypeAndTagsBean? = null
    private var mTextWatcher: TextWatcher? = null
    private var mBinding: EchoDialogSendBarrageItemBinding? = null

    private var currentMember: Member? = null

    private var v3Config: AppConfiguration? = null
    /**
     * Its matchData signals a successful send and its resultLiveData carries API errors; both are
     * observed below.
     */
    internal var service: YoungUserMatchViewModel = YoungUserMatchViewModel()

    //输入框限制长度
    private val lengthMode = 150
    /**
     * Preset text to send instead of the typed text; null means the typed text is sent and the
     * 5-character minimum applies.
     */
    private var etText: String? = null
    /**
     * Category index 0..3 set by the tiles; 4 means no category, which disables send while the box
     * is empty.
     */
    var selected: Int? = 4
    /**
     * Null until the first text change or preset pick; a null value is sent as true.
     */
    private var isUserInput: Boolean? = null

    /**
     * Category key sent with the message; 4 or any other index maps to an empty string.
     */
    private fun getStr(type: Int): String {
        return when (type) {
            0 -> "love"
            1 -> "mate"
            2 -> "treehole"
            3 -> "chat"
            else -> ""
        }
    }

    private fun chooseRandomDefaultContent() {
    }

    /**
     * Does nothing when the list is missing or empty, or when the box already holds text, so a
     * typed draft is never replaced by a preset.
     */
    private fun chooseRandomContent() {
        //点击标签
        EventTracker.trackClick("choose_bullet_label", "bullet_release")
        val list = getSelectedList()?.toMutableList()
        list?.let {
            Collections.shuffle(it)
            val data =
                it.randomOrNull()
            data?.let {
                val text = mBinding?.etInput?.text
                if (!TextUtils.isEmpty(text.toString())) {
                    return
                }
                // setText runs the watcher, whose afterTextChanged stores the old hint in etText
                // while selected is 0..3.
                mBinding?.etInput?.setText("")
                mBinding?.tvNum?.setText("0/" + lengthMode)
                mBinding?.etInput?.setHint(data.content)
                mBinding?.tvSend?.isClickable = true
                mBinding?.tvSend?.setTextColor(Color.parseColor("#FF5ED2FF"))
                // Assigned after setText and setHint so the new preset replaces whatever the
                // watcher stored a moment earlier.
                etText = data.content
                isUserInput = false
            }
        }
    }

    /**
     * Sex 0 picks the Male list; any other sex, or no current member, picks the female list; an
     * index outside 0..3 returns null.
     */
    private fun getSelectedList(): List<TypeAndTagsBean.Data>? {
        if (selected == 0) {
            //两性情感
            if (currentMember?.sex == 0) {
                return typeData?.loveMale
            } else {
                return typeData?.lovefemale
            }
        } else if (selected == 1) {
            //脱单攻略
            if (currentMember?.sex == 0) {
                return typeData?.mateMale
            } else {
                return typeData?.matefemale
            }
        } else if (selected == 2) {
            //聊聊树洞
            if (currentMember?.sex == 0) {
                return typeData?.treeholeMale
            } else {
                return typeData?.treeholefemale
            }
        } else if (selected == 3) {
            //闲聊吹水
            if (currentMember?.sex == 0) {
                return typeData?.chatMale
            } else {
                return typeData?.chatfemale
            }
        }
        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so on a later view the old root is reused. The watcher
        // removed in onDestroyView is added again, and resultLiveData is observed again for the
        // new view lifecycle.
        if (mBinding == null) {
            mBinding = EchoDialogSendBarrageItemBinding.inflate(inflater, container, false)
            initView()
            initListener()
        } else {
            mBinding?.etInput?.addTextChangedListener(mTextWatcher)
            service.resultLiveData?.observe(
                viewLifecycleOwner
            ) {
                mBinding?.loading?.hide()
                ApiErrorHandler.handleApiError(context, it)
            }
        }
        return mBinding?.root
    }

    /**
     * Cancelling by back press is tracked with the same "back" event as the back icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        //关闭
        EventTracker.trackClick("back", "bullet_release")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initListener() {
        dialog?.setCanceledOnTouchOutside(false)
        // The root fills the window, so a tap outside the content areas dismisses even though
        // touch-outside cancel is off.
        mBinding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.ivBack?.setOnClickListener {
            EventTracker.trackClick("back", "bullet_release")
            dismissAllowingStateLoss()
        }
        mTextWatcher = object : TextWatcher {
            // Length seen by the last onTextChanged, so beforeTextChanged shows the count from
            // before the edit.
            var textLength = 0
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                mBinding?.tvNum?.setText("$textLength/$lengthMode")
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The length is refreshed on every change.
                textLength = mBinding?.etInput?.getText()?.length ?: 0
                isUserInput = isUserInput(p0?.toString() ?: "")
            }

            // Typed text clears etText and enables send. With an empty box and a category chosen,
            // the shown hint becomes etText, so tapping send sends the preset. With an empty box
            // and selected at 4, send is disabled.
            override fun afterTextChanged(p0: Editable?) {
                mBinding?.tvNum?.setText("$textLength/$lengthMode")
                if (textLength > 0) {
                    etText = null
                    mBinding?.tvSend?.isClickable = true
                    mBinding?.tvSend?.setTextColor(Color.parseColor("#FF5ED2FF"))
                } else {
                    if (selected != null && selected == 4) {
                        etText = null
                        mBinding?.tvSend?.isClickable = false
                        mBinding?.tvSend?.setTextColor(Color.parseColor("#4dffffff"))
                    } else {
                        etText = mBinding?.etInput?.hint.toString()
                        mBinding?.tvSend?.isClickable = true
                        mBinding?.tvSend?.setTextColor(Color.parseColor("#FF5ED2FF"))
                    }
                }
            }
        }
        mBinding?.etInput?.addTextChangedListener(mTextWatcher)
        mBinding?.llYuanfen?.setOnClickListener {
            //两性情感
            setBarrageLove(LOVE)
            selected = 0
            chooseRandomContent()
        }
        mBinding?.llAvg?.setOnClickListener {
            //脱单攻略
            setBarrageLove(PLAYMATE)
            selected = 1
            chooseRandomContent()
        }
        mBinding?.llTree?.setOnClickListener {
            //聊聊树洞
            setBarrageLove(POUR)
            selected = 2
            chooseRandomContent()
        }
        mBinding?.llLove?.setOnClickListener {
            //闲聊吹水
            setBarrageLove(SMALL_TALK)
            selected = 3
            chooseRandomContent()
        }
        // Observed with the fragment lifecycle, and only on first inflation; a non-null value
        // means the send succeeded.
        service.matchData.observe(this) {
            mBinding?.loading?.hide()
            if (it != null) {
                hiheInputMethod()
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.sendSuccess).toString())
                dismissAllowingStateLoss()
            }
        }
        service.resultLiveData?.observe(
            viewLifecycleOwner
        ) {
            mBinding?.loading?.hide()
            ApiErrorHandler.handleApiError(context, it)
        }
        mBinding?.tvSend?.setOnClickListener {
            EventTracker.trackClick("send", "bullet_release")
            var content = mBinding?.etInput?.text.toString()
            //发送按钮
            val selectedIndex = selected
            // Example: typed " hi " trims to 2 characters with etText null, so a toast shows and
            // nothing is sent; an empty box with a preset in etText passes.
            if ((content.trim().length < 5) && etText == null) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringIds.contentTooShort).toString())
                return@setOnClickListener
            }
            // Typed text with no category still sends, with index 4 and an empty category key.
            if (selectedIndex != null) {
                mBinding?.loading?.show()
                service.sendMatchMessage(
                    selectedIndex,
                    etText ?: content,
                    isUserInput ?: true,
                    getStr(selectedIndex)
                )
            }

        }
    }

    private fun initView() {
        // Config and member are read once per inflation; the avatar and nickname below use this
        // member.
        v3Config = ConfigManager.getModuleConfig().get() as AppConfiguration?
        currentMember = AuthManager.getMemberManager().currentMember
        dialog?.setCanceledOnTouchOutside(false)
        ImageLoader.loadBackgroundWithDefaults(
            mBinding?.rlRoot,
            DrawableIds.barrageDialogBackground,
            ViewUtils.dpToPx(360), ViewUtils.dpToPx(350)
        )

        EventTracker.trackPageShow("bullet_release", AuthManager.isLoggedIn())

        chooseRandomDefaultContent()
        // The keyboard is requested 100 ms after posting, once the dialog window holds the input
        // box, after focus is enabled on it.
        mBinding?.etInput?.postDelayed({
            mBinding?.etInput?.isFocusable = true
            mBinding?.etInput?.isFocusableInTouchMode = true
            mBinding?.etInput?.requestFocus()
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(mBinding?.etInput, 0)
        }, 100)
        // Null leaves all four tiles unhighlighted until the user picks one.
        setBarrageLove(null)
        ImageLoader.loadUrlWithDefaults(mBinding?.ivAvatar, currentMember?.avatar, 0, true)
        mBinding?.tvNick?.text = currentMember?.nickname
        mBinding?.etInput?.post {
            mBinding?.etInput?.requestFocus()
        }
    }

    /**
     * Returns false for empty text or text equal to a preset of the selected list, e.g. retyping
     * the hinted preset exactly. With no list, including selected at 4, any non-empty text counts
     * as user input.
     */
    private fun isUserInput(textText: String): Boolean {
        if (TextUtils.isEmpty(textText)) {
            return false
        }
        val list = getSelectedList()
        list ?: return true
        list.forEach {
            if (it.content.equals(textText)) {
                return false
            }
        }
        return true
    }

    /**
     * Every dismiss in this dialog goes through here, so the keyboard is hidden first.
     */
    override fun dismissAllowingStateLoss() {
        hiheInputMethod()
        super.dismissAllowingStateLoss()
    }

    /**
     * requireActivity throws if the fragment is no longer attached.
     */
    fun hiheInputMethod() {
        KeyboardUtils.hideKeyboard(requireActivity(), mBinding?.etInput)
    }

    /**
     * Resets all four tiles, then highlights only the one matching type.
     */
    fun setBarrageLove(type: BarrageType?) {
        val view = mBinding
        view?.llYuanfen?.setView(LOVE, false)
        view?.llAvg?.setView(PLAYMATE, false)
        view?.llTree?.setView(POUR, false)
        view?.llLove?.setView(SMALL_TALK, false)
        when (type) {
            POUR -> mBinding?.llTree?.setView(POUR, true)
            PLAYMATE -> mBinding?.llAvg?.setView(PLAYMATE, true)
            SMALL_TALK -> mBinding?.llLove?.setView(SMALL_TALK, true)
            LOVE -> mBinding?.llYuanfen?.setView(LOVE, true)
            else -> {}
        }
    }

    override fun onDestroyView() {
        // The watcher goes with the view, but the binding stays; onCreateView adds the watcher
        // again.
        mBinding?.etInput?.removeTextChangedListener(mTextWatcher)
        super.onDestroyView()
        SceneManager.removeScene("SEND_BARRAGE")
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SEND_BARRAGE", false)
    }

    override fun onResume() {
        super.onResume()
        // The "SEND_BARRAGE" scene is marked active only while the dialog is resumed, and removed
        // with the view.
        SceneManager.setSceneStatus("SEND_BARRAGE", true)
    }

    override fun onStart() {
        // Window attributes are set before super.onStart shows the dialog: bottom gravity, no
        // dimming, no background, full width and no decor padding.
        dialog?.window?.getAttributes()?.gravity = Gravity.BOTTOM
        dialog?.window?.getAttributes()?.dimAmount = 0f
        dialog?.window?.setBackgroundDrawable(null)
        var params = dialog?.window?.getAttributes()
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.getDecorView()?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}
