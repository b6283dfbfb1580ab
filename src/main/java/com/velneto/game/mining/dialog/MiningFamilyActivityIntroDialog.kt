/*
 * Shows a dismissible dialog with the family mining activity rules taken from the active config.
 * onCreateView inflates the binding once and keeps it in mBinding. onViewCreated then fills it
 * through initView, and onStart sets the window's cancel behaviour, centering, background and
 * padding. The close button goes through the overridden dismissAllowingStateLoss, which does
 * nothing once the fragment is detached.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config2.ConfigManager
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.databinding.DialogFamilyMiningActivityIntroBinding

class MiningFamilyActivityIntroDialog : BaseDialogFragment() {

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later
     * onCreateView returns the same root.
     */
    private var mBinding: DialogFamilyMiningActivityIntroBinding? = null

    companion object {
        const val TAG = "FMAIntroDialog"

        fun newInstance(): MiningFamilyActivityIntroDialog {
            val fragment = MiningFamilyActivityIntroDialog()
            val args = Bundle().apply {
            }
            fragment.arguments = args
            return fragment
        }
    }


    override fun dismissAllowingStateLoss() {
        // Skips dismissal when the fragment is not added or has no FragmentManager, so a late
        // click becomes a no-op instead of a dismiss call.
        val isValid = isAdded && fragmentManager != null
        if (isValid) {
            super.dismissAllowingStateLoss()
        }
    }


    private fun initView() {
        // Full width and content height; onStart later clears the background and decor padding, so
        // nothing insets this width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        mBinding?.let {
            // Read again on every view creation, so a changed config shows the next time the view
            // is built; a null config or rule field gives empty text through orEmpty.
            val config = ConfigManager.getActiveConfigPref().get()
            // the configured text stores line breaks as escaped "\n"
            val intro =
                config?.miningGameCfg?.familyMiningActivityRuleIntro.orEmpty().replace("\\n", "\n")
            it.introText.run {
                movementMethod = ScrollingMovementMethod.getInstance()
                text = intro
            }
            it.closeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogFamilyMiningActivityIntroBinding
                .inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            // Without a window the rest is skipped, but the two cancel flags above are already
            // applied.
            val window = this.window ?: return
            val params = window.attributes
            if (null != window && null != params) {
                params.gravity = Gravity.CENTER
            }
            window.setBackgroundDrawable(null)
            window.decorView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
