/*
 * Shows a dialog listing ways to earn more gold, where each button closes the dialog, routes
 * elsewhere, or both: the recharge page, an invite-friends dialog, a mission web page, a monopoly
 * room, or the member's family room. The two family buttons share enterRoomIfInFamily. It reads
 * the member's family id and the current room id from the router, then either shows a toast, only
 * closes, or closes and enters the family room. Closing goes through a guarded
 * dismissAllowingStateLoss, so a click that arrives after the dialog is detached does nothing.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.auth5.AuthManager
import auth.RoomJoinStrings
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.component.subcomponent.model.MiningLiveRoomStateModel
import com.velneto.game.mining.databinding.DialogFarmGameGoldInstructionBinding
import app.event7.MessageEvent
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.common2.ToastUtils
import app.ui.SocialUrls

class FarmGameGoldInstructionDialog(): BaseDialogFragment() {

    companion object {
        fun create(): FarmGameGoldInstructionDialog {
            return FarmGameGoldInstructionDialog()
        }
        /**
         * Builds a fresh instance and passes it to NavigationManager with the caller's fragment
         * manager, which may be null. The instance is returned so the caller can keep a reference.
         */
        fun show(childFragmentManager: FragmentManager?): FarmGameGoldInstructionDialog {
            return create().also {
                NavigationManager.showDialog(it, childFragmentManager)
            }
        }
    }

    /**
     * Set on the first onCreateView and never cleared here, so any later view creation reuses the
     * same inflated views.
     */
    private var binding: DialogFarmGameGoldInstructionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating only while binding is null means initView, and with it every click listener,
        // is attached once per dialog instance.
        if (binding == null) {
            binding = DialogFarmGameGoldInstructionBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun dismissAllowingStateLoss() {
        // Does nothing unless the fragment is attached and has a manager, so repeated dismiss
        // calls from click handlers are harmless once the dialog is gone.
        if(isAdded && fragmentManager != null){
            super.dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        binding?.run {
            ivClose.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
            }
            // Opens the recharge page tagged with its source. Unlike the other buttons, this one
            // leaves the dialog open.
            buttonGoGarteVia.setOnNoDoubleClickListenerWithEffect {
                Router.route("/page/first/recharge")
                    .addParameter("from", "mining_earn_more_gold")
                    .build()
            }
            buttonGo1.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
            }
            // Dismisses first, then shows the invite dialog on the current fragment's child
            // manager rather than on this dialog's own manager.
            buttonGo2.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
                openPlaymateDialog()
            }
            buttonGo3.setOnNoDoubleClickListenerWithEffect {
                // The two family buttons run the same room logic and differ only in the toast
                // shown when the member has no family.
                enterRoomIfInFamily(LocaleManager.getString2(RoomJoinStrings.joinFamilyFirst))
            }
            buttonGo4.setOnNoDoubleClickListenerWithEffect {
                dismissAllowingStateLoss()
                SocialUrls.openWebUrl(SocialUrls.getMissionUrl())
            }
            buttonGo5.setOnNoDoubleClickListenerWithEffect {
                enterRoomIfInFamily(LocaleManager.getString2(RoomJoinStrings.joinFamilySecond))
            }
            buttonGoMonopoly.setOnNoDoubleClickListenerWithEffect {
                goMonopolyClick()
            }
        }
    }

    /**
     * Routes first and dismisses afterwards, the reverse of the order used by the other buttons.
     */
    private fun goMonopolyClick() {
        Router.route("/monopoly/room/open").build()
        dismissAllowingStateLoss()
    }

    /**
     * 打开邀请朋友弹层
     */
    private fun openPlaymateDialog() {
        // The cast is unchecked, so a route result that is not a DialogFragment throws
        // ClassCastException here.
        val fragment = Router.route("router://playmate/main/dialog").build() as DialogFragment
        NavigationManager.showDialog(fragment, NavigationManager.getCurrentFragment()?.childFragmentManager)
    }

    private fun enterRoomIfInFamily(toastOnNotInFamily: String) {
        // A missing family maps to 0, so any id of 0 or less is treated as having no family.
        val familyId = AuthManager.memberManager.currentMember.family?.id ?: 0
        if (familyId > 0) {
            // A null or non-Int router result becomes 0, which means "not in any room".
            val currentRoomId: Int = (Router.navigate2("/get/room_id") as? Int) ?: 0
            if (currentRoomId > 0) {
                // gotoRoom is called with the family id as the room id, so a current room id equal
                // to the family id means the user is already in the family room.
                if (currentRoomId == familyId) {
                    // 如果当前已经在家族房间内，则简单关闭此弹窗：
                    dismissAllowingStateLoss()
                    //  且告知用户原因：正在当前家族房间中
                    ToastUtils.showTextToast(LocaleManager.getString2(RoomJoinStrings.sameRoom))
                } else {
                    // 如果在非当前家族其他房间，且在麦上，则直接提示
                    val miningLiveRoomStateModel = MiningLiveRoomStateModel()
                    // For example, in room 55 with family 12: on a mic the user only gets a toast
                    // and the dialog stays open; off the mic the dialog closes and room 12 is
                    // entered.
                    if(miningLiveRoomStateModel.isOnMic()){
                        // 在麦位上，提示用户
                        ToastUtils.showTextToast(LocaleManager.getString2(RoomJoinStrings.micOccupied))
                        // 不要做其他处理
                    } else {
                        // 不在麦位上直接入家族
                        dismissAllowingStateLoss()
                        gotoRoom(familyId)
                    }
                }
            } else {
                // 如果不在房间内，则直接进入家族房间
                dismissAllowingStateLoss()
                gotoRoom(familyId)
            }
        } else {
            // With no family, the dialog closes, the event is posted, and the button-specific text
            // is shown.
            dismissAllowingStateLoss()
            EventBusHelper.post(MessageEvent(4, 0))
            ToastUtils.showTextToast(toastOnNotInFamily)
        }
    }

    /**
     * Only builds the live-room parameters and routes to the live page. Callers dismiss the dialog
     * before calling this.
     */
    private fun gotoRoom(roomId: Int) {
        Router.route("/friend/live").addParameter("live_params",
            LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = "tt_jump"
            }
        ).build()
    }
}
