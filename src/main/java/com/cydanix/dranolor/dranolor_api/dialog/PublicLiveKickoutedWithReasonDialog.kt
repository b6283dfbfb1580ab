/*
 * Shows a centered dialog where the user picks a reason for kicking a member out, then sends that
 * reason with the request id given to bindData. The reason list comes from the module
 * configuration, or from two local strings when the configuration has no list. An "other" row with
 * a free-text field sits beside the list, and choosing either side clears the other, so
 * mSelectedOther and the adapter's selection never both hold a choice. Submitting builds the
 * reason text, hides the keyboard, and shortly after dismisses the dialog and enqueues the
 * kick-out call.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.ReasonListAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogKickoutedWithReasonBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.ReasonBean
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.config2.ConfigManager
import app.queue.ThreadUtils
import app.text.isNullish
import app.util5.KeyboardUtils
import com.cydanix.dp
import app.gift3.DensityUtil
import app.common2.ToastUtils
import app.locale2.LocaleManager

class PublicLiveKickoutedWithReasonDialog : BaseDialogFragment() {
    private var binding: DialogKickoutedWithReasonBinding? = null

    private var mReasonAdapter: ReasonListAdapter? = null

    /**
     * Fallback reasons, used only when the configured list is null; a configured but empty list
     * yields an empty list, not this one.
     */
    private val mReasonList: List<ReasonBean> by lazy {
        listOf(ReasonBean().also {
            it.reason = LocaleManager.getString2(StringRes2.kickout_reason_first)
            it.selected = false
        }, ReasonBean().also {
            it.reason = LocaleManager.getString2(StringRes2.kickout_reason_second)
            it.selected = false
        })
    }
    private var mSelectedOther: Boolean = false

    private fun initListener() {
        binding?.btnSubmit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                reportFeedback()
            }
        })
        binding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Records whether "other" is chosen and switches its check icon, bold text and input
     * visibility to match.
     */
    private fun initOtherReason(selected: Boolean) {
        mSelectedOther = selected
        if (selected) {
            binding?.ivOtherCheck?.setImageResource(DrawableIds.ic_reason_checked)
            binding?.tvOther?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding?.etOtherReason?.visibility = View.VISIBLE
        } else {
            binding?.ivOtherCheck?.setImageResource(DrawableIds.ic_reason_unchecked)
            binding?.tvOther?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding?.etOtherReason?.visibility = View.GONE
        }

        // 监听【其它】选择框
        binding?.layoutOther?.setOnClickListener {
            // Choosing "other" must clear the list selection so that only one source of reason
            // stays active.
            initOtherReason(true)
            mReasonAdapter?.clearSelection()
            showKeyBoard()
        }
    }

    private var mRequestId: Int? = null

    private fun initView() {
        binding?.rvReasons?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mReasonAdapter = ReasonListAdapter()
        binding?.rvReasons?.adapter = mReasonAdapter

        val moduleConfig: AppConfiguration? = ConfigManager.getModuleConfig().get()
        val reasons = moduleConfig?.live_room_reasons_config?.kickouted_reasons
        // Clears any selected flag left on the configured beans so the dialog opens with nothing
        // chosen.
        reasons?.forEach {
            it?.selected = false
        }
        mReasonAdapter?.setReasons(reasons?.filterNotNull() ?: mReasonList)
        // Picking a list reason turns "other" off and hides its input, keeping the two choices
        // exclusive.
        mReasonAdapter?.setOnReasonSelectedListener {
            initOtherReason(false)
            KeyboardUtils.hideKeyboard(binding?.etOtherReason)
        }
        initOtherReason(false)
    }

    private fun reportFeedback() {
        // Submit does nothing unless bindData supplied a non-null, non-zero id.
        mRequestId?:return
        if ((mRequestId ?: 0) == 0) return
        val selectedReason = if (mSelectedOther) {
            val other = binding?.etOtherReason?.text?.toString()
            // Typed text is appended after a full-width colon, e.g. input "spam" gives the other
            // label, then "：spam"; blank input sends the label alone.
            if (isNullish(other)) LocaleManager.getString2(StringRes2.reason_other) else LocaleManager.getString2(StringRes2.reason_other) + "：" + other
        } else {
            mReasonAdapter?.getSelectedReason()
        }
        // No list selection and no "other" leaves this null, so a tip is shown and nothing is
        // sent.
        if (isNullish(selectedReason)) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.reason_not_selected_tip))
            return
        }
        KeyboardUtils.hideKeyboard(binding?.etOtherReason)
        // Waits 100 ms after hiding the keyboard before dismissing and sending; the call's result
        // is ignored by the empty callback.
        ThreadUtils.runOnMainDelayed(100) {
            dismissAllowingStateLoss()
            NetworkManager.createService(DranoLorApi::class.java).kickOutMember(mRequestId, selectedReason).enqueueApi {

            }
        }
    }

    private fun showKeyBoard() {
        // Delayed so the input, just made visible, can take focus before the soft keyboard is
        // requested; the caret is then moved to the end of any text.
        binding?.etOtherReason?.postDelayed({
            binding?.etOtherReason?.isFocusable = true
            binding?.etOtherReason?.isFocusableInTouchMode = true
            binding?.etOtherReason?.requestFocus()
            val inputManager = context
                    ?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.showSoftInput(binding?.etOtherReason, 0)
            binding?.etOtherReason?.setSelection(binding?.etOtherReason?.text?.length ?: 0)
        }, 100)
    }


    fun bindData(requestId: Int?) {
        this.mRequestId = requestId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so views are inflated and listeners wired
        // only once.
        if (binding == null) {
            binding = DialogKickoutedWithReasonBinding.inflate(inflater, container, false)
            initView()
            initListener()

        }
        return binding?.root
    }

    override fun onStart() {
        dialog?.let {
            it.window?.attributes?.gravity = Gravity.CENTER
            it.window?.setBackgroundDrawable(null)
            // Width is the screen width minus 36dp on each side, e.g. a 1080px screen at density 3
            // gives 1080 - 216 = 864px.
            it.window?.attributes?.width = DensityUtil.getScreenWidth(context) - 36.dp * 2
            it.window?.decorView?.setPadding(0, 0, 0, 0)
            // Taps outside do not close it.
            it.setCanceledOnTouchOutside(false)
        }
        super.onStart()
    }

}
