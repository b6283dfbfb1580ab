/*
 * Owner-side bottom-sheet dialog that fetches the current room's newbie mic data once, on first
 * view creation. It shows today's and this week's counts plus a localized tip built from the
 * target mic duration, with no reward or gift display. Binding reuse, the once-only request and
 * the early returns work the same way as in the user-facing reception dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.TimeFormatUtils
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.ImageRes
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.bean.NewBeeBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogNewUserReceptionOwnerBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class PublicLiveNewUserReceptionOwnerDialog : BaseBottomDialogFragment() {

    private val TAG = "PublicLiveNewUserReceptionOwnerDialog"

    private var binding: PublicLiveDialogNewUserReceptionOwnerBinding? = null

    private fun bindData(data: NewBeeBean?) {
        val binding = binding ?: return
        ImageLoader.loadBackgroundWithDefaults(
            binding.avatarImage,
            ImageRes.receptionDialogBackground,
            ViewUtils.dpToPx(360),
            ViewUtils.dpToPx(408))

        // A missing response or count falls back to 0L, so both fields show "0" instead of staying
        // blank.
        binding.cityText.text = (data?.todayCount ?: 0L).toString()
        binding.tagText.text = (data?.thisWeekCount ?: 0L).toString()

        // Only one format argument is passed here, the target seconds, unlike the two-argument
        // user tip.
        val modifiedText = LocaleManager.getFormattedString(
            StringRes.newUserReceptionOwnerTip,
            TimeFormatUtils.formatCountdown(data?.newbieInMicTargetSec ?: 0L))

        binding.nameText.text = modifiedText
    }

    private fun getNewUserReceptionInfo() {
        val roomId = DranoLorState.currentRoom?.id
        NetworkManager.createService(DranoLorApi::class.java)
            .getNewbieRoomMicCount(roomId)
            .enqueueApi {
                // The success callback is the only one that updates the view.
                onSuccess = { call, data ->
                    bindData(data)
                }
                onFailure = { call, result ->

                }
                onError = { call, throwable ->

                }
            }
    }

    /**
     * When the fragment is not attached or has no fragment manager, the call returns without
     * dismissing, so callers may invoke it at any point in the lifecycle.
     */
    override fun dismissAllowingStateLoss() {
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = PublicLiveDialogNewUserReceptionOwnerBinding.inflate(inflater, container, false)

            getNewUserReceptionInfo()
        }
        return binding?.root

    }

}
