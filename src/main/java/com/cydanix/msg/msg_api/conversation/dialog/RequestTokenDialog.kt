/*
 * Shows a full-screen dialog where the user enters a token amount to request from someone,
 * alongside that person's name, avatar, today's gift allowance and token balance. bindData stores
 * the values and pushes them into the views if they exist, and onCreateView applies whatever was
 * bound earlier, so bindData may be called before or after the view is created. Each text change
 * revalidates the amount: confirm is enabled only for a positive value within the allowance, and
 * the text turns red when the allowance is exceeded. Confirm runs the supplied suspend callback,
 * dismissing on success and re-enabling confirm on failure.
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
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.databinding.DialogMsgGiftTokenBinding
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.stateview.StateTextView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import java.text.DecimalFormat

/**
 * 找对方要代币的弹窗
 */
class RequestTokenDialog : BaseDialogFragment() {
    private var mBinding: DialogMsgGiftTokenBinding? = null

    private var mTargetName: String? = null
    private var mTargetAvatarUrl: String? = null
    /**
     * A null allowance shows "-" and imposes no limit on the amount.
     */
    private var mGiftsAvailableToday: Long? = null
    private var mTargetTokens: Long? = null
    private var mOnConfirm: (suspend (Long) -> Unit)? = null

    private val numberFormat by lazy(LazyThreadSafetyMode.NONE) { DecimalFormat("#,###") }

    private val normalInputColor = Color.parseColor("#111111")
    private val errorInputColor = Color.RED
    /**
     * Blocks a second submission while the callback runs; it is reset only on failure, because
     * success dismisses the dialog.
     */
    private var isSubmitting = false

    fun bindData(
        targetName: String?,
        targetAvatarUrl: String?,
        giftsAvailableToday: Long?,
        targetTokens: Long?,
        onConfirm: suspend (Long) -> Unit,
    ) {
        mTargetName = targetName
        mTargetAvatarUrl = targetAvatarUrl
        mGiftsAvailableToday = giftsAvailableToday
        mTargetTokens = targetTokens
        mOnConfirm = onConfirm
        // Changes no views until the binding exists; onCreateView makes the same call once it has
        // inflated.
        bindDataToView()
    }

    override fun onStart() {
        // The window fills the whole screen with no background or padding, so the layout alone
        // decides what is drawn; touching outside it cancels the dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Inflates once per view lifecycle; onDestroyView clears the binding, so a recreated view
        // is inflated and filled again.
        if (mBinding == null) {
            mBinding = DialogMsgGiftTokenBinding.inflate(inflater, container, false)
            initView()
            bindDataToView()
        }
        return mBinding?.root
    }

    private fun bindDataToView() {
        mBinding?.let { binding ->
            binding.tvTargetName.text = mTargetName ?: ""
            ImageLoader.loadUrlWithDefaults(
                binding.ivAvatar,
                mTargetAvatarUrl,
                isCircle = true
            )

            binding.tvGiftsAvailableToday.text = formatDisplay(mGiftsAvailableToday)
            binding.tvTargetTokens.text = formatDisplay(mTargetTokens)

            updateConfirmState()
        }
    }

    private fun formatDisplay(value: Long?): String {
        if (value == null) return "-"
        // Negative counts are shown as 0; for example, 1234567 is shown as "1,234,567".
        return numberFormat.format(value.coerceAtLeast(0L))
    }

    private fun getInputAmount(): Long? {
        val raw = mBinding?.etAmount?.text?.toString()?.trim().orEmpty()
        if (raw.isEmpty()) return null
        // Text that is not a valid number gives null, which keeps confirm disabled.
        return raw.toLongOrNull()
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.tvTitle.text = LocaleManager.getString2(StringResIds.requestTokenTitle)
            binding.tvTip.text = LocaleManager.getString2(StringResIds.requestTokenTip)

            binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
            binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }

            // Nine characters cap the input at 999,999,999, which fits in a Long, so a string of
            // digits cannot overflow toLongOrNull.
            binding.etAmount.filters = arrayOf(InputFilter.LengthFilter(9))
            binding.etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateConfirmState()
                }
            })

            binding.tvConfirm.setOnNoDoubleClickListener {
                val amount = getInputAmount()
                // The checks are repeated here rather than relying on the button state, and
                // isSubmitting stops a repeat while a request is pending.
                if (amount != null && isAmountValid(amount) && !isSubmitting) {
                    submitRequest(amount)
                }
            }
        }
    }

    private fun updateConfirmState() {
        val amount = getInputAmount()
        val isValid = amount != null && isAmountValid(amount)
        if (isValid) {
            mBinding?.tvConfirm?.let { ViewUtils.enable(it) }
        } else {
            mBinding?.tvConfirm?.let { ViewUtils.disable(it) }
        }

        // Red only when a non-negative allowance is known and exceeded: with an allowance of 50,
        // an input of 80 is red and confirm is disabled; with an allowance of -1 or null, the text
        // is never red.
        val isExceed =
            amount != null && amount > 0 && (mGiftsAvailableToday ?: -1L) >= 0L && amount > (mGiftsAvailableToday ?: 0L)
        mBinding?.etAmount?.setTextColor(if (isExceed) errorInputColor else normalInputColor)
    }

    private fun isAmountValid(amount: Long): Boolean {
        if (amount <= 0L) return false
        val max = mGiftsAvailableToday
        // a negative limit means no limit
        return max == null || max < 0L || amount <= max
    }

    private fun submitRequest(amount: Long) {
        isSubmitting = true
        mBinding?.tvConfirm?.let { ViewUtils.disable(it) }
        // The coroutine belongs to the fragment's lifecycle and is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launchSafe {
            try {
                mOnConfirm?.invoke(amount)
                dismissAllowingStateLoss()
            } catch (e: Throwable) {
                // Any throwable restores the confirm button and is passed to handleError, leaving
                // the dialog open for another try.
                isSubmitting = false
                mBinding?.tvConfirm?.let { ViewUtils.enable(it) }
                e.handleError()
            }
        }
    }
}
