/*
 * Shows a full-width dialog where the user picks the red or blue team for a gift PK in the current
 * room, then reports that choice to the server. onCreateView inflates the binding and runs
 * initView, which sets the localized title and wires the close and team buttons. Each team tap
 * runs chooseTeam, which sends a progress change with prepare status and the chosen team name. The
 * dialog closes after a non-null response or through the close button, since onStart turns off
 * cancelling by back press and outside touch.
 */
package com.cydanix.dranolor.dranolor_api.gpk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.GiftPkChangeProgressBody
import com.cydanix.dranolor.dranolor_api.databinding.GpkDialogSelectTeamBinding
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class GPKChooseTeamDialog : BaseDialogFragment() {

    private var mBinding: GpkDialogSelectTeamBinding? = null

    //度量
    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding?.apply {
            tvTitle.text = LocaleManager.getString2(StringRes2.gpkChooseTeamTitle)
            ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            ivTeamRed.setOnNoDoubleClickListener {
                chooseTeam(TEAM_RED)
            }
            ivTeamBlue.setOnNoDoubleClickListener {
                chooseTeam(TEAM_BLUE)
            }
        }
        setOnBackListener {

        }
    }

    /**
     * Any value other than TEAM_BLUE maps to red. If there is no current room, nothing is sent and
     * the dialog stays open.
     */
    private fun chooseTeam(selectTeam: Int) {
        lifecycleScope.launchHttp {
            val currentRoom = DranoLorState.currentRoom ?: return@launchHttp
            val teamName = if (selectTeam == TEAM_BLUE) {
                LiveGiftPkInfoBean.PkTeamName.blue
            } else {
                LiveGiftPkInfoBean.PkTeamName.red
            }
            // For example, tapping ivTeamBlue sends status = prepare's status and team = blue's
            // pkTeamName. If the room has no id, roomId is sent as 0.
            val response = DranoLorApi.createApi().changeGiftPkProgress(
                GiftPkChangeProgressBody(
                    roomId = currentRoom.id?.toInt() ?: 0,
                    status = LiveGiftPkInfoBean.PKStatus.prepare.status,
                    team = teamName.pkTeamName
                )
            )
            // A null response leaves the dialog open, so the user can pick again.
            response ?: return@launchHttp
            dismissAllowingStateLoss()
        }
    }

    /**
     * Skips dismissal when the fragment is no longer added or has no fragment manager. This can
     * happen when the server reply arrives after the dialog has gone.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only the first time, and later view creations reuse it. initView
        // still runs each time and sets the listeners again.
        if (mBinding == null) {
            mBinding = GpkDialogSelectTeamBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Together with the guarded dismiss, the only ways out are the close button and a
        // successful team choice.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        const val TAG = "GmReceiveInviteDialog"
        private const val KEY_INVITE_INFO = "key_invite_info"

        fun newInstance(): GPKChooseTeamDialog {
            return GPKChooseTeamDialog()
        }

        /**
         * Only TEAM_BLUE is compared explicitly in chooseTeam.
         */
        private const val TEAM_RED = 0
        private const val TEAM_BLUE = 1
    }

}
