/*
 * Shows an end-of-round card with a family's name, area and round icon, then closes itself after a
 * ten-second countdown. The bean travels through the fragment arguments: newInstance stores it,
 * and onCreate reads it back and uses its isMyFamily flag to pick the countdown text. onCreateView
 * binds the views and starts the countdown. A Runnable posted on the description view calls
 * updateText once per tick.
 */
package com.velneto.monopoly.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.ViewUtils
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.monopoly.bean.MonopolyEndBean
import com.velneto.monopoly.databinding.DialogMonopolyEndBinding
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.monopoly.MonopolyResIds
import app.router2.Router

class MonopolyEndDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "MonopolyEndDialog"
        private const val KEY_MONOPOLY_END_BEAN = "monopoly_end_bean"
        /**
         * Starting count in seconds. With 10, the text shows 10, 9, … 1, and the dialog closes
         * about ten seconds after the countdown starts.
         */
        const val COUNT_TIME = 10

        fun newInstance(info: MonopolyEndBean): MonopolyEndDialog {
            val dialog = MonopolyEndDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_MONOPOLY_END_BEAN, info)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var mBinding: DialogMonopolyEndBinding? = null

    private var mMonopolyBean: MonopolyEndBean? = null

    private var mDesRes: Int = MonopolyResIds.endCountdownDes

    private fun initData(binding: DialogMonopolyEndBinding) {
        // Without a bean, nothing is bound and no countdown is posted, so the dialog does not
        // close by itself.
        val bean = mMonopolyBean ?: return

        binding.tvFamilyName.text = bean.familyName ?: ""
        binding.tvFamilyArea.text = bean.familyArea ?: ""
        updateText(binding, COUNT_TIME)
        ImageLoader.loadUrlWithDefaults(
            binding.ivFamilyIcon,
            bean.familyIcon,
            isCircle = true,
        )
        updateCountTime(binding)
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMonopolyEndBinding) {
    }

    // Counts down once per second, then closes the dialog
    private fun updateCountTime(binding: DialogMonopolyEndBinding) {
        // Posted with zero delay, the first run shows 10 and drops the counter to 9. After the run
        // that shows 1, the counter is 0, so the next run one second later dismisses.
        var countTime = COUNT_TIME
        binding.tvDes.postDelayed(object : Runnable {
            override fun run() {
                if (countTime > 0) {
                    updateText(binding, countTime)
                    countTime--
                    binding.tvDes.postDelayed(this, 1000)
                } else {
                    // dismissAllowingStateLoss avoids the exception that a plain dismiss throws
                    // once the host has saved its state.
                    this@MonopolyEndDialog.dismissAllowingStateLoss()
                }
            }
        }, 0)
    }

    internal fun updateText(binding: DialogMonopolyEndBinding, countTime: Int) {
        binding.tvDes.text = LocaleManager.getFormattedString(mDesRes, countTime.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // A missing argument, or one of another type, leaves the bean null.
        mMonopolyBean = arguments?.getSerializable(KEY_MONOPOLY_END_BEAN).let {
            it as? MonopolyEndBean
        }
        // A bean with isMyFamily true selects the my-family countdown text. A false flag or a
        // missing bean keeps the general one.
        mDesRes = (mMonopolyBean?.takeIf { it.isMyFamily }
            ?.let { MonopolyResIds.endCountdownDesMyFamily }
            ?: (MonopolyResIds.endCountdownDes))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // An existing binding is reused, so initView runs only on first inflation. initData runs
        // on every view creation and restarts the countdown from COUNT_TIME.
        val binding = mBinding ?: DialogMonopolyEndBinding.inflate(inflater, container, false).also {
            mBinding = it
            initView(it)
        }
        initData(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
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
