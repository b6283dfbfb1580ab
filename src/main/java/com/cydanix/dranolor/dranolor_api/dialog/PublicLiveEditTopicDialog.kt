/*
 * Edits the current live room's topic and slogan in a bottom sheet dialog. Both fields are
 * prefilled from DranoLorState.currentRoom, and the keyboard is raised on the topic field. Save
 * sends the trimmed values through DranoLorApi.editSlogan and closes on success. Close compares
 * the fields with the room's stored values and asks for confirmation only when they differ.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.dranolor.api.DranoLorApi
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditTopicBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogEditTopicBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.UiKitTextHintDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.router2.Router
import app.dranolor.state.DranoLorState
import app.text.isNullish

/**
 * 编辑话题
 * */
class PublicLiveEditTopicDialog : BaseDialogFragment() {
    /**
     * Takes no arguments; all initial data is read from DranoLorState when the view is built.
     */
    companion object {
        fun create(): PublicLiveEditTopicDialog {
            val dialog = PublicLiveEditTopicDialog()
            return dialog
        }
    }

    /**
     * Kept across onCreateView calls so the view is inflated and wired only once per instance.
     */
    private var mBinding: PublicLiveDialogEditTopicBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets pan mode on the host activity's window, not on the dialog's own window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Inflation, prefill and listener wiring happen together, so each listener is attached
        // only once.
        if (mBinding == null) {
            mBinding = PublicLiveDialogEditTopicBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }
        return mBinding?.root
    }


    private fun initListeners() {
        mBinding?.btnClose?.setOnClickListener {
            val title = mBinding?.etTopic?.text.toString()
                .trim()
            val slogan = mBinding?.etSlogan?.text.toString()
                .trim()
            // A null stored title or slogan counts as empty, so an empty field against a null
            // value closes without a prompt.
            val state = DranoLorState
            // Nothing changed: close directly, otherwise ask before discarding
            if (title == (state.currentRoom?.title_slogan ?: "") && slogan == (state.currentRoom?.slogan
                    ?: "")
            ) {
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            // Confirming discards the edits and closes, while cancelling leaves the editor open
            // with its text intact.
            UiKitTextHintDialog(requireContext())
                .setTitleText(LocaleManager.getString2(StringRes2.edit_topic_quit_title))
                .setNegativeText(LocaleManager.getString2(StringRes2.edit_topic_quit_negative))
                .setPositiveText(LocaleManager.getString2(StringRes2.edit_topic_quit_positive))
                .setOnClickListener(object : UiKitTextHintDialog.TextHintClickListener {

                    override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {
                        dismissAllowingStateLoss()
                    }

                    override fun onCancel(customTextHintDialog: UiKitTextHintDialog) {
                    }
                }).show()
        }
        // NoDoubleClickListener filters rapid repeat taps, which limits duplicate save requests.
        mBinding?.btnSave?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                saveTopic()
            }
        })

        mBinding?.etTopic?.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Counts the raw length before trimming, so "hello" shows 5/15 while " hi " shows
                // 4/15.
                mBinding?.tvTopicCount?.text = "${(mBinding?.etTopic?.text?.length ?: 0)}/15"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mBinding?.btnClear?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Clears only the topic field, and the watcher above then updates the counter to
                // 0/15.
                mBinding?.etTopic?.setText("")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val state = DranoLorState
        val room = state.currentRoom
        // The prefill depends on title_theme, but the text placed in the field is title_slogan.
        // The cursor then moves to the end, and the counter is set here because the watcher is not
        // attached yet.
        if (!isNullish(room?.title_theme)) {
            mBinding?.etTopic?.setText(state.currentRoom?.title_slogan)
            mBinding?.etTopic?.setSelection((state.currentRoom?.title_slogan ?: "").length)
            mBinding?.tvTopicCount?.text = "${(mBinding?.etTopic?.text?.length ?: 0)}/15"
        }
        // The focus and keyboard request run 150 ms after initView. Context is read inside the
        // callback, so a detached fragment yields null and no keyboard is shown.
        mBinding?.etTopic?.postDelayed({
            mBinding?.etTopic?.isFocusable = true
            mBinding?.etTopic?.isFocusableInTouchMode = true
            mBinding?.etTopic?.requestFocus()
            val manager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.showSoftInput(mBinding?.etTopic, 0)
        }, 150)
        val room1 = state.currentRoom
        // The slogan field is filled only when a slogan is present, and it has no counter.
        if (!isNullish(room1?.slogan)) {
            mBinding?.etSlogan?.setText(state.currentRoom?.slogan)
        }
    }

    private fun saveTopic() {
        val title = mBinding?.etTopic?.text.toString().trim()
        // Only the topic is required, so an empty slogan is still sent as an empty string.
        if (isNullish(title)) {
            ToastUtils.show(LocaleManager.getString2(StringRes2.edit_topic_empty_toast))
            return
        }
        val slogan = mBinding?.etSlogan?.text.toString().trim()
        val api = NetworkManager.createService(
            DranoLorApi::class.java
        )
        val body = PublicLiveEditTopicBody()
        // A room id that is not numeric becomes null here instead of throwing.
        body.room_id =
            DranoLorState.currentRoom?.id?.toIntOrNull()
        body.title_slogan = title
        body.slogan = slogan
        // Only a success handler is registered, and it is the only path in this method that shows
        // the saved toast and closes the dialog.
        api.editSlogan(body).enqueueApi {
            onSuccess { _, _ ->
                ToastUtils.show(LocaleManager.getString2(StringRes2.edit_topic_saved_toast))
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        // Before super.onStart(), the window is placed at the bottom, stretched to full width,
        // given no background and no decor padding, and made to ignore outside touches.
        val params = dialog?.window?.attributes
        params?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        val attr = dialog?.window?.attributes
        attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val window = dialog?.window
        val decorView = window?.decorView
        decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }
}
