/*
 * Shows a dialog that announces a preheat activity and has a button that opens that activity's
 * live room. A caller builds the dialog with newInstance, which stores the bean in the fragment
 * arguments. onCreate reads the bean back, onCreateView inflates the binding once and fills the
 * views, and onStart widens the window. If either the bean or the binding is missing, initView
 * quietly does nothing.
 */
package com.velneto.preheat.activity.dialog

import res.ResKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.preheat.activity.databinding.EchoDialogPreheatActivityStartBinding

/**
 * 预热活动开始提示
 */
class PreheatActivityStartNotifyDialog : BaseDialogFragment() {
    /**
     * Cleared in onDestroyView, so a recreated view inflates a fresh layout instead of reusing a
     * detached one.
     */
    private var binding: EchoDialogPreheatActivityStartBinding? = null
    private var mActivityInfo: PreHeatActivityBean? = null

    companion object {
        fun newInstance(preHeatInfo: PreHeatActivityBean): PreheatActivityStartNotifyDialog {
            return PreheatActivityStartNotifyDialog().apply {
                arguments = Bundle().apply {
                    // Keeping the bean in arguments rather than only in a field lets it come back
                    // when the system recreates the fragment.
                    putSerializable(BUNDLE_KEY_ACTIVITY_INFO, preHeatInfo)
                }
            }
        }

        private const val BUNDLE_KEY_ACTIVITY_INFO = "activity_info"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves the field null when arguments are absent or hold another type.
        // initView then returns early and the views stay blank.
        mActivityInfo =
            arguments?.getSerializable(BUNDLE_KEY_ACTIVITY_INFO) as? PreHeatActivityBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The null check limits initView to one run per view lifetime.
        if (binding == null) {
            binding = EchoDialogPreheatActivityStartBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }



    private fun initView() {
        val preHeatInfo = this.mActivityInfo ?: return
        val binding = this.binding ?: return
        binding.tvActivityName.text = preHeatInfo.activityName ?: ""
        binding.tvStartTip.text = LocaleManager.getString(ResKeys.preheatStartTitle)
        binding.tvStatus.text = preHeatInfo.statusText ?: ""
        binding.tvRoomTip.text =
            LocaleManager.getString(ResKeys.preheatJoinRoomTip, preHeatInfo.roomId.toString())
        // A tap opens the live room for this activity's roomId. The entry is tagged with the
        // banner source in both come_from and enter_type.
        binding.btnJoin.setOnNoDoubleClickListener {
            Router.route("/friend/live")
                .addParameter("live_params", LiveParamsBean().apply {
                    room_id = preHeatInfo.roomId
                    n_type = 1
                    come_from = "prehead_activity_banner"
                    enter_type = "prehead_activity_banner"
                })
                .build()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists, so the dialog spans the full width and
        // its height wraps the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
