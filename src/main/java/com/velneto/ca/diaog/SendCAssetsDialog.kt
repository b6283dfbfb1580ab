/*
 * Shows a dialog where the user enters an amount to pay an order for an agent. Route parameters
 * (order number, agent id, message id, nickname) are injected in onCreate, before the view exists.
 * The view model loads the balance, and its observer posts each result to the main thread to show
 * or hide the balance row. Editing the amount toggles the send button, and a send click parses the
 * amount and passes it with the injected ids to AgentOrderManager.payOrder. The result callback
 * then dismisses the dialog.
 */
package com.velneto.ca.diaog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import chat.agent.AgentDrawableIds
import chat.agent.AgentOrderManager
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.ca.bean.AssetsBalanceBean
import com.velneto.ca.databinding.CaDialogSendCAssetsBinding
import com.velneto.ca.viewmodel.CAgentViewModel
import java.util.Locale

class SendCAssetsDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "SendCAssetsDialog"
    }

    /**
     * Filled by the route injection and passed to payOrder as is, so it may still be null there.
     */
    var orderNo: String? = null

    var agentId: Long? = null

    var msgId: String? = null

    var nickname: String? = null

    private var mBinding: CaDialogSendCAssetsBinding? = null
    private var viewModel: CAgentViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView so that nickname is set when initView renders it.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept across onCreateView calls, so observers and listeners are attached
        // only on the first inflation.
        if (mBinding == null) {
            mBinding = CaDialogSendCAssetsBinding.inflate(inflater, container, false)
            dialog?.run {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
            initViewModelObserver()
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog window exists, to stretch the dialog to full width
        // with content height.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val binding = mBinding ?: return

        // A trailing space is always appended, so a null nickname shows as a single space.
        binding.tvNickname.text = "${nickname ?: ""} "
        val watcher = AmountTextWatcher(binding)
        binding.etAmount.addTextChangedListener(watcher)
        binding.btnClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding.btnSend.setOnClickListener(SendClickListener(binding, this))
    }

    private fun initViewModelObserver() {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this)[CAgentViewModel::class.java]
        }
        viewModel?.balanceLiveData?.observeSticky(false, viewLifecycleOwner, BalanceObserver())
        // Requested after the observer is registered, so the observer receives the loaded balance.
        viewModel?.loadBalance()
    }

    override fun dismissAllowingStateLoss() {
        // Skips dismissal once the fragment is detached, so a late payOrder callback does nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    private class BalanceUpdater(private val bean: AssetsBalanceBean?, private val dialog: SendCAssetsDialog) : () -> Unit {
        override fun invoke() {
            val binding = dialog.mBinding
            val assetsBalance = bean
            // A null balance hides the whole balance row instead of showing zero.
            if (assetsBalance == null) {
                binding?.balanceLayout?.visibility = View.GONE
            } else {
                // Locale.ENGLISH keeps comma grouping on every device locale, e.g. 1234567 becomes
                // "1,234,567".
                val s = String.format(Locale.ENGLISH, "%,d", assetsBalance.total_transfer_score)
                dialog.mBinding?.tvBalance?.text = s
                dialog.mBinding?.balanceLayout?.visibility = View.VISIBLE
            }
        }
    }

    private inner class BalanceObserver : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            // The untyped LiveData value is cast here, and null passes through as "no balance".
            onBalanceChanged(p1 as AssetsBalanceBean?)
        }

        fun onBalanceChanged(bean: AssetsBalanceBean?) {
            // Posted to the main thread because the callback thread is not guaranteed, and views
            // must be touched on the main thread.
            ThreadUtils.runOnMain(block = BalanceUpdater(bean, this@SendCAssetsDialog))
        }
    }

    private class AmountTextWatcher(private val binding: CaDialogSendCAssetsBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val inputText = binding.etAmount.text.toString()
            // The enabled state and the background are switched together so the button's look
            // matches whether it can be clicked.
            if (inputText.isNullish()) {
                binding.btnSend.isEnabled = false
                binding.btnSend.setBackgroundResource(AgentDrawableIds.disabledBackground)
            } else {
                binding.btnSend.isEnabled = true
                binding.btnSend.setBackgroundResource(AgentDrawableIds.enabledBackground)
            }
        }
    }

    private class DismissOnResult(private val dialog: SendCAssetsDialog) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // Dismisses on both true and false results, so a failed payment also closes the
            // dialog.
            dialog.dismissAllowingStateLoss()
        }
    }

    private class SendClickListener(
        private val binding: CaDialogSendCAssetsBinding,
        private val dialog: SendCAssetsDialog,
    ) : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            val amountStr = binding.etAmount.text.toString()
            // Second guard, since the button may be clicked before any text change has disabled
            // it.
            if (amountStr.isNullish()) {
                return
            }
            // Input that is not a number, or that exceeds the Long range, becomes 0 and is still
            // sent.
            val amount = amountStr.toLongOrNull() ?: 0L
            AgentOrderManager.payOrder(dialog.msgId, dialog.orderNo, dialog.agentId, amount, DismissOnResult(dialog))
        }
    }
}
