/*
 * Shows an intro to the mic-on mining reward, with the reward string passed to `newInstance` and
 * an explanation text taken from the active app configuration. `onViewCreated` triggers
 * `initView`, which refreshes the member first and only then fills the views. Whether the current
 * member is in a family decides which config text appears, and whether the join-family button is
 * hidden or shown. That button routes to the join-family page and hands the Int it returns to the
 * listener set by `setOnFamilyApplyListener`.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.auth5.AuthManager
import app.callback.CallbackSlot
import app.config2.ConfigManager
import app.router2.Router
import com.cydanix.MicContainerViewHider
import com.cydanix.MicContainerViewUtils
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.databinding.DialogMiningMicOnRewardIntroBinding

class MiningRoomOnMicRewardIntroDialog : BaseDialogFragment() {

    private var mBinding: DialogMiningMicOnRewardIntroBinding? = null

    private var mineRewardStr: String? = null

    /**
     * Gets the Int delivered by the join-family route's callback; it must be set before that
     * callback fires, or the value is dropped.
     */
    private var applyListener: ((Int) -> Unit)? = null

    fun setOnFamilyApplyListener(function: (Int) -> Unit) {
        applyListener = function
    }

    private fun initView() {

        // Makes the dialog span the full width while its height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // The views are filled inside the refresh callback, so membership is read after the
        // refresh; `mBinding?.let` skips the work if there is no binding.
        AuthManager.getMemberManager().refreshMember {
            val isInFamily = AuthManager.getMemberManager().getCurrentMember().inFamily

            mBinding?.let {
                // A missing argument shows an empty string.
                it.tvTipInfo.text = mineRewardStr ?: ""
                // If the config is not an `AppConfiguration`, or `miningGameCfg` or the chosen
                // field is null, the intro is empty.
                val msg = when (val config = ConfigManager.getActiveConfigPref().get()) {
                    is AppConfiguration -> {
                        (if (isInFamily) {
                            config.miningGameCfg?.familyRoomMicOnRewardIntro
                        } else {
                            config.miningGameCfg?.familyRoomMicOnRewardIntroFamily
                        }) ?: ""
                    }

                    else -> ""
                }
                // Turns the two-character sequence backslash-n into a real line break; for
                // example, "a\\nb" shows as two lines.
                it.tvRewardIntro.text = msg.replace("\\n", "\n")
                it.ivClose.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        dismissAllowingStateLoss()
                    }
                })

                if (isInFamily) {
                    it.tvBtnJoinFamily.MicContainerViewHider()
                } else {
                    it.tvBtnJoinFamily.MicContainerViewUtils()
                    // 跳转家族
                    it.tvBtnJoinFamily.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            (Router.route("/apply/join/family").navigate() as? CallbackSlot<Int>)
                                ?.setCallback {
                                    applyListener?.invoke(it)
                                    dismissAllowingStateLoss()
                                }
                        }

                    })
                }
            }

        }

    }


    /**
     * Skips dismissal when the fragment is no longer added, for example when a refresh or route
     * callback arrives after the dialog has gone.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in `onCreate` so the string is ready before `initView` runs.
        mineRewardStr = arguments?.getString(KEY_GUIDE_INFO)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogMiningMicOnRewardIntroBinding.inflate(inflater, container, false)
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                // Centres the window, removes its background drawable and zeroes the decor
                // padding, so the layout alone sets the visible frame.
                attributes?.gravity = Gravity.CENTER
                setBackgroundDrawable(null)
                this.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here so that the dialog window already exists when `initView` sets its layout.
        initView()
    }

    companion object {

        const val TAG = "MiningRoomRewardIntro"

        private const val KEY_GUIDE_INFO = "key_guide_info"


        /**
         * Stores the reward string in the arguments so that `onCreate` can read it back.
         */
        fun newInstance(mineRewardStr: String): MiningRoomOnMicRewardIntroDialog {
            return MiningRoomOnMicRewardIntroDialog().apply {
                Bundle().also { bundle ->
                    bundle.putString(KEY_GUIDE_INFO, mineRewardStr)
                    arguments = bundle
                }
            }
        }
    }

}
