/*
 * Shows why matching failed and, for two failure kinds, offers a single action button. The bean
 * arrives through the fragment arguments set in newInstance and is read back in onCreate.
 * onCreateView wires the click handlers and fills the text and button from the bean. Pressing the
 * action button emits a MonopolyEvent on FlowEventBus, chosen from the bean's failure kind. Both
 * buttons close the dialog.
 */
package com.velneto.monopoly.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.monopoly.bean.MonopolyMatchBean
import com.velneto.monopoly.databinding.DialogMonopolyMatchFailBinding
import app.event.FlowEventBus
import app.locale2.LocaleManager
import events.MonopolyEvent
import app.monopoly.MonopolyResIds
import app.router2.Router

class MonopolyMatchFailDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "MonopolyMatchFailDialog"
        private const val KEY_MONOPOLY_INFO_BEAN = "key_monopoly_info_bean"

        fun newInstance(info: MonopolyMatchBean): MonopolyMatchFailDialog {
            val dialog = MonopolyMatchFailDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_MONOPOLY_INFO_BEAN, info)
            dialog.arguments = bundle
            return dialog
        }

    }

    private var mBinding: DialogMonopolyMatchFailBinding? = null

    private var mMonopolyBean: MonopolyMatchBean? = null

    private fun initData(binding: DialogMonopolyMatchFailBinding) {
        val bean = mMonopolyBean ?: return
        try {
            // The bean's promote text replaces the layout's default description only when it is
            // non-empty.
            if (bean.promote.isNotEmpty()) {
                binding.tvDes.text = bean.promote
            }
            // isNotFamily is tested before isAssetNotEnough, so a bean matching both gets the
            // not-family label. A bean matching neither hides the button.
            if (bean.isNotFamily()) {
                ViewUtils.setVisible(binding.joinButton, true)
                binding.joinButton.text = LocaleManager.getString(MonopolyResIds.notFamilyButtonText)
            } else if (bean.isAssetNotEnough()) {
                ViewUtils.setVisible(binding.joinButton, true)
                binding.joinButton.text = LocaleManager.getString(MonopolyResIds.assetNotEnoughButtonText)
            } else {
                ViewUtils.setGone(binding.joinButton)
            }
        } catch (e: Exception) {
            // Any exception while binding is printed and swallowed, leaving the views as far as
            // they had been set.
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMonopolyMatchFailBinding) {
        binding.close.setOnNoDoubleClickListener {
            this.dismissAllowingStateLoss()
        }
        // An asset-not-enough bean emits event code 6; otherwise a not-family bean emits code 5.
        // Any other bean, or a missing one, emits nothing.
        binding.joinButton.setOnNoDoubleClickListener {
            val bean = mMonopolyBean
            if (bean != null) {
                if (bean.isAssetNotEnough()) {
                    FlowEventBus.tryEmit(MonopolyEvent(6))
                } else if (bean.isNotFamily()) {
                    FlowEventBus.tryEmit(MonopolyEvent(5))
                }
            }
            // The dialog closes after every press, whether or not an event was emitted.
            this.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // A missing argument, or one of another type, leaves the bean null, and initData then
        // binds nothing.
        mMonopolyBean = arguments?.getSerializable(KEY_MONOPOLY_INFO_BEAN).let {
            it as? MonopolyMatchBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept across view recreation, so the listeners are attached once while
        // initData rebinds the texts each time.
        val binding = mBinding ?: DialogMonopolyMatchFailBinding.inflate(inflater, container, false).also {
            mBinding = it
            initView(it)
        }
        initData(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog is full width with wrap-content height, inset 16 dp on the left and right
        // through the decor view's padding.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
        dialog?.window?.decorView?.setPadding(
            ViewUtils.dpToPx(16),
            0,
            ViewUtils.dpToPx(16),
            0,
        )
    }
}
