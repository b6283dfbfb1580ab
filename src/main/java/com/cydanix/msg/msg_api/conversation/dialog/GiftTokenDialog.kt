/*
 * Shows a dialog for giving tokens to a target user. The caller passes the target's name and
 * avatar, today's remaining gift allowance, its own token count and a confirm callback through
 * bindData, and the dialog also fetches the current balance over the network once its view is
 * created. Each edit of the amount field re-runs updateConfirmState, which enables the confirm
 * button only for a positive amount within every known limit and paints the text red when a limit
 * is exceeded. Confirming hands the parsed amount to the callback and dismisses. bindData may run
 * before or after the view exists, because bindDataToView returns early without a binding and
 * onCreateView binds the stored fields.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.agent.SilverTransferApi
import app.client.NetworkManager
import app.image2.ImageLoader
import app.router2.Router
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.databinding.DialogMsgGiftTokenBinding
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import java.text.DecimalFormat
import androidx.lifecycle.lifecycleScope

/**
 * 赠送代币弹窗
 */
class GiftTokenDialog : BaseDialogFragment() {

    /**
     * Non-null only between view creation and onDestroyView; every view access goes through it
     * with safe calls, so updates made while there is no view are skipped.
     */
    private var mBinding: DialogMsgGiftTokenBinding? = null

    private var mTargetName: String? = null
    private var mTargetAvatarUrl: String? = null
    /**
     * Null means unknown: the label shows "-" and this limit is not checked. A negative value is
     * also not checked and displays as 0. mMyTokens follows the same rules.
     */
    private var mGiftsAvailableToday: Long? = null
    private var mMyTokens: Long? = null
    private var mOnConfirm: ((Long) -> Unit)? = null

    /**
     * Groups thousands, e.g. 1234567 becomes "1,234,567" in an English locale.
     */
    private val numberFormat by lazy(LazyThreadSafetyMode.NONE) { DecimalFormat("#,###") }
    private val normalInputColor: Int = Color.parseColor("#111111")
    private val errorInputColor: Int = android.graphics.Color.RED

    /**
     * Stores the values and refreshes the view if it already exists; otherwise onCreateView
     * applies them later.
     */
    fun bindData(
        targetName: String?,
        targetAvatarUrl: String?,
        giftsAvailableToday: Long?,
        myTokens: Long?,
        onConfirm: (Long) -> Unit
    ) {
        mTargetName = targetName
        mTargetAvatarUrl = targetAvatarUrl
        mGiftsAvailableToday = giftsAvailableToday
        mMyTokens = myTokens
        mOnConfirm = onConfirm

        bindDataToView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject2(this)

        // Setup runs once per binding; after onDestroyView clears it, a recreated view is inflated
        // again and the balance is reloaded.
        if (mBinding == null) {
            mBinding = DialogMsgGiftTokenBinding.inflate(inflater, container, false)
            initView()
            bindDataToView()
            loadMyTokens()
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    private fun initView() {
        val binding = mBinding ?: return

        binding.viewMask.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Caps input at 9 characters, so any parsed amount is at most 999,999,999 and fits easily
        // in a Long.
        binding.etAmount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        })

        binding.tvConfirm.setOnNoDoubleClickListener {
            // The amount is parsed and validated again on click rather than trusting the button's
            // enabled state.
            val amount = getInputAmount() ?: return@setOnNoDoubleClickListener
            if (!isAmountValid(amount)) return@setOnNoDoubleClickListener
            mOnConfirm?.invoke(amount)
            dismissAllowingStateLoss()
        }
    }

    private fun bindDataToView() {
        val binding = mBinding ?: return
        binding.tvTargetName.text = mTargetName.orEmpty()
        ImageLoader.loadUrlWithDefaults(
            binding.ivTargetAvatar,
            mTargetAvatarUrl
        )
        binding.tvTodayAvailable.text = formatDisplay(mGiftsAvailableToday)
        binding.tvMyTokens.text = formatDisplay(mMyTokens)
        // The limits may have changed, so the confirm state is recomputed.
        updateConfirmState()
    }

    private fun loadMyTokens() {
        lifecycleScope.launchSafe {
            try {
                val res = NetworkManager.createService(SilverTransferApi::class.java).getGiftRoseBalance()
                // A null response counts as a zero balance, which then rejects every positive
                // amount.
                mMyTokens = res?.silver_coin ?: 0L
                mBinding?.tvMyTokens?.text = formatDisplay(mMyTokens)
                updateConfirmState()
            } catch (e: Throwable) {
                // On failure the balance passed to bindData stays in place.
                e.handleError()
            }
        }
    }

    private fun formatDisplay(value: Long?): String {
        if (value == null) return "-"
        // Negative values display as 0.
        return numberFormat.format(value.coerceAtLeast(0L))
    }

    private fun getInputAmount(): Long? {
        val rawInput = mBinding?.etAmount?.text?.toString()?.trim().orEmpty()
        if (rawInput.isEmpty()) return null
        // Text that is not a whole number, e.g. "12a", yields null and counts as no amount.
        return rawInput.toLongOrNull()
    }

    /**
     * A limit that is null or negative is skipped. Example: with 50 available today and 30 tokens,
     * 40 fails the token check while 30 passes both.
     */
    private fun isAmountValid(amount: Long): Boolean {
        if (amount <= 0L) return false
        val todayAvailable = mGiftsAvailableToday
        if (todayAvailable != null && todayAvailable >= 0L && amount > todayAvailable) {
            return false
        }
        val myTokens = mMyTokens
        if (myTokens != null && myTokens >= 0L && amount > myTokens) {
            return false
        }
        return true
    }

    private fun updateConfirmState() {
        val amount = getInputAmount()
        val valid = amount != null && isAmountValid(amount)
        if (valid) {
            mBinding?.tvConfirm?.let { ViewUtils.enable(it) }
        } else {
            mBinding?.tvConfirm?.let { ViewUtils.disable(it) }
        }

        // Uses the same limit checks as isAmountValid, but ignores non-positive amounts, so an
        // empty field or 0 keeps the normal color while the button is still disabled.
        val isOverLimit = amount != null && amount > 0L &&
            ((mMyTokens != null && (mMyTokens ?: 0L) >= 0L && amount > (mMyTokens ?: 0L)) ||
                (mGiftsAvailableToday != null && (mGiftsAvailableToday ?: 0L) >= 0L &&
                    amount > (mGiftsAvailableToday ?: 0L)))
        mBinding?.etAmount?.setTextColor(if (isOverLimit) errorInputColor else normalInputColor)
    }
}
