/*
 * Shows a full-screen dialog for choosing a room's seating mode and asking for that change over
 * the event bus. The companion keeps one process-wide showing flag so that only one copy opens at
 * a time; lifecycle callbacks set and clear it. When the view is built, the current room's mode
 * value is mapped to a dialog mode constant. A grid list is then built with lock states taken from
 * remote config, room level and session permissions. Item clicks only change the pending
 * selection. The subtitle click checks that selection and posts it as a change request, then
 * closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.event4.ModerationEvent
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomModeSelectBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.dialog2.IdleTimer as DialogShowConfig
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common2.ToastUtils

class RoomModeSelectDialog : BaseDialogFragment() {

    /**
     * Nulled in onDestroyView, so a recreated view inflates again and reruns initViews and
     * initListeners.
     */
    private var mBinding: DialogRoomModeSelectBinding? = null
    private var mAdapter: RoomModeSelectAdapter? = null
    /**
     * The starting value is replaced by resolveCurrentMode whenever the view is built, so it holds
     * only before that.
     */
    private var mSelectedMode: Int = ROOM_TYPE_6

    companion object {

        const val ROOM_TYPE_6_MONOPOLY = 0
        const val ROOM_TYPE_6 = 1
        const val ROOM_TYPE_10 = 2
        const val ROOM_TYPE_20 = 3
        const val ROOM_TYPE_PARTY_MATCH = 4
        const val ROOM_TYPE_UN_SELECTED = -1

        /**
         * Shared by every instance. It is set in onCreate and cleared by onDismiss,
         * dismissAllowingStateLoss and onDestroy, so any one of those paths allows showDialog to
         * open a new copy.
         */
        private var isShowing = false

        fun isShowing(): Boolean = isShowing

        fun newInstance(): RoomModeSelectDialog {
            return RoomModeSelectDialog()
        }

        /**
         * Uses two guards: the static flag, and a check of the fragment NavigationManager reports
         * as current. Either one stops a second dialog from opening.
         */
        fun showDialog() {
            if (isShowing()) {
                return
            }
            val navigationManager = NavigationManager
            if (navigationManager.getCurrentFragment() is RoomModeSelectDialog) {
                return
            }
            navigationManager.showDialog(newInstance(), dialogShowConfig = DialogShowConfig())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister2 in onDestroy, so ModerationEvent delivery lasts for the whole
        // fragment lifetime and not just while a view exists.
        EventBusHelper.register2(this)
        isShowing = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Skips inflation and setup when a binding survives, so listeners and the adapter are not
        // attached twice to the same views.
        if (mBinding == null) {
            mBinding = DialogRoomModeSelectBinding.inflate(inflater, container, false)
            initViews()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Clears the background, removes decor padding and stretches the window to match parent,
        // so the layout fills the screen. A tap outside the content can still cancel it.
        val window = dialog?.window
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun initViews() {
        val dranoLorState = DranoLorState
        val roomHolder = dranoLorState.sessionHolder
        // With a loaded session holder, no buff info is requested and the list relies on the
        // refresh done in initListeners.
        if (roomHolder != null && roomHolder.isLoaded()) {
            return
        }
        val currentRoom = dranoLorState.currentRoom
        // The callback reaches the adapter through mAdapter?, so a callback that runs before
        // initListeners creates the adapter does nothing; initListeners then refreshes on its own.
        if (currentRoom?.id?.toLongOrNull() != null) {
            val roomIdLong = currentRoom.id!!.toLongOrNull()!!
            dranoLorState.liveManager?.requestBuffInfo(roomIdLong, true) {
                refreshRoomModeList()
            }
        }
    }

    private fun initListeners() {
        // The icon and title only close the dialog. The subtitle applies the pending selection
        // first.
        mBinding?.let {
            it.iconImage.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.titleText.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.subtitleText.setOnClickListener {
                this.changeRoomType()
                dismissAllowingStateLoss()
            }
        }
        mAdapter = RoomModeSelectAdapter { item -> handleItemClick(item) }
        mBinding?.modeList?.layoutManager = GridLayoutManager(context, 2)
        mBinding?.modeList?.adapter = mAdapter
        // Must run before refreshRoomModeList, because each item's selected flag is computed from
        // mSelectedMode.
        resolveCurrentMode()
        refreshRoomModeList()
    }

    private fun handleItemClick(item: RoomModeItem) {
        // The monopoly mode has an extra gate. The config switch must be on, and a missing config
        // or funcCfg counts as off; the lock check comes after. Other modes check only isLocked.
        if (item.roomType == ROOM_TYPE_6_MONOPOLY) {
            val config = ConfigManager
                .getActiveConfigPref()
                .get() as AppConfiguration?
            val funcCfgBean = config?.funcCfg
            val isEnabled = if (config != null && funcCfgBean != null) {
                funcCfgBean.room6MonopolySwitch
            } else {
                false
            }
            if (!isEnabled) {
                ToastUtils.show(LocaleManager.getString2(StringRes2.room_mode_monopoly_closed_tip))
                return
            } else if (item.isLocked) {
                ToastUtils.show(
                    LocaleManager.getFormattedString(StringRes2.room_mode_locked_tip, item.lockLevelHint)
                )
                return
            }
        } else if (item.isLocked) {
            ToastUtils.show(
                LocaleManager.getFormattedString(StringRes2.room_mode_locked_tip, item.lockLevelHint)
            )
            return
        }

        // Changes only the pending selection and the adapter highlight. Nothing is sent until
        // changeRoomType runs.
        mSelectedMode = item.roomType
        mAdapter?.updateSelection(item.roomType)
    }

    /**
     * Any ModerationEvent posted on the bus closes the dialog on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    private fun changeRoomType() {
        val selectedRoomType = mSelectedMode
        val dranoLorState = DranoLorState
        val currentRoom = dranoLorState.currentRoom
        // Each check below returns without posting when the chosen mode matches the room's current
        // mode value. For example, choosing ROOM_TYPE_10 in a mode 28 room does nothing.
        if (selectedRoomType == ROOM_TYPE_UN_SELECTED) {
            return
        }
        if (selectedRoomType == ROOM_TYPE_6_MONOPOLY) {
            if (currentRoom != null
                && currentRoom.mode == 20
                && currentRoom.show_type == 17
            ) {
                return
            }
        }
        if (selectedRoomType == ROOM_TYPE_6) {
            // A null show_type counts as 0. So a mode 20 room with show type 17 can still switch
            // to the plain 6-seat mode.
            if (currentRoom != null && currentRoom.mode == 20
                && (currentRoom.show_type ?: 0) == 0
            ) {
                return
            }
        }
        if (selectedRoomType == ROOM_TYPE_10
            && currentRoom != null && currentRoom.mode == 28
        ) {
            return
        }
        if (selectedRoomType == ROOM_TYPE_20
            && currentRoom != null && currentRoom.mode == 30
        ) {
            return
        }
        if (selectedRoomType == ROOM_TYPE_PARTY_MATCH
            && currentRoom != null && currentRoom.mode == 501
        ) {
            return
        }
        val currentRoom2 = dranoLorState.currentRoom
        // A gift PK room blocks any change with a toast, but only after the same-mode checks have
        // passed.
        if (currentRoom2 != null && currentRoom2.isGiftPk()) {
            ToastUtils.show(
                LocaleManager.getString2(StringRes2.room_mode_change_gift_pk_tip)
            )
            return
        }
        // Both 6-seat variants map to mode 20, so this extra value tells them apart. For example,
        // choosing monopoly posts ("change_type", 20, 17), and choosing 20-seat posts
        // ("change_type", 30, -1).
        val monopolyShowType = if (selectedRoomType == ROOM_TYPE_6_MONOPOLY) {
            17
        } else {
            -1
        }
        val changeType = this.getChangeType(selectedRoomType)
        val dialogEvent = DialogEvent("change_type", changeType, monopolyShowType)
        EventBusHelper.post2(dialogEvent)
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // The framework dismiss runs only while the fragment is attached with a manager. The
        // static flag is cleared either way, so repeat calls from the subtitle click path do not
        // throw.
        if (isAdded
            && fragmentManager != null
        ) {
            super.dismissAllowingStateLoss()
        }
        isShowing = false
    }

    private fun refreshRoomModeList() {
        val dranoLorState = DranoLorState
        val currentRoom = dranoLorState.currentRoom
        val config = ConfigManager
            .getActiveConfigPref()
            .get() as AppConfiguration?
        val funcCfgBean = config?.funcCfg

        // Fallback thresholds apply when config is missing. For example, at room level 15 with no
        // config, 10 < 15 unlocks the 10-seat mode, and 15 < 60 locks the 20-seat mode with hint
        // 60.
        val level10 = funcCfgBean?.roomMode10RoomLevel ?: 10
        val level20 = funcCfgBean?.roomMode20RoomLevel ?: 60
        val roomExp = currentRoom?.roomExp
        val currentLevel = roomExp?.currentLevel ?: 0

        val lock10 = currentLevel < level10
        val lock20 = currentLevel < level20

        val sessionHolder = dranoLorState.sessionHolder
        // Locked when there is no session holder or the holder lacks the permission. The hint then
        // falls back to 0 if no holder exists.
        val isLockMonopoly = sessionHolder == null || !sessionHolder.hasPermission("FEATURE_DICE_GAME")
        // Meant only for a tag on the item (RoomModeItem has none), not isLocked, so party match
        // stays selectable.
        val isLockPartyMatch = AuthManager.getMemberManager().getCurrentMember().cgy >= 10

        val monopoly6Item = RoomModeItem(
            ROOM_TYPE_6_MONOPOLY,
            DrawableIds.room_mode_6_monopoly_normal,
            DrawableIds.room_mode_6_monopoly_selected,
            StringRes2.room_mode_6_monopoly_title,
            mSelectedMode == ROOM_TYPE_6_MONOPOLY,
            isLockMonopoly,
            lockLevelHint = dranoLorState.sessionHolder?.getRequiredLevel("FEATURE_DICE_GAME") ?: 0
        )
        // No lock arguments are passed here, so the lock state comes from RoomModeItem's defaults.
        val defaultItem = RoomModeItem(
            ROOM_TYPE_6,
            DrawableIds.room_mode_6_normal,
            DrawableIds.room_mode_6_selected,
            StringRes2.room_mode_6_title,
            mSelectedMode == ROOM_TYPE_6
        )

        val partyMatchItem = RoomModeItem(
            ROOM_TYPE_PARTY_MATCH,
            DrawableIds.room_mode_party_match_normal,
            DrawableIds.room_mode_party_match_selected,
            StringRes2.room_mode_party_match_title,
            mSelectedMode == ROOM_TYPE_PARTY_MATCH
        )
        val defaultItem10 = RoomModeItem(
            ROOM_TYPE_10,
            DrawableIds.room_mode_10_normal,
            DrawableIds.room_mode_10_selected,
            StringRes2.room_mode_10_title,
            mSelectedMode == ROOM_TYPE_10,
            lock10,
            lockLevelHint = level10
        )
        val defaultItem20 = RoomModeItem(
            ROOM_TYPE_20,
            DrawableIds.room_mode_20_normal,
            DrawableIds.room_mode_20_selected,
            StringRes2.room_mode_20_title,
            mSelectedMode == ROOM_TYPE_20,
            lock20,
            lockLevelHint = level20
        )

        // This order sets the grid positions: two per row from initListeners' GridLayoutManager.
        val itemList = listOf(monopoly6Item, defaultItem, partyMatchItem, defaultItem10, defaultItem20)
        mAdapter?.setItems(itemList)
    }

    private fun resolveCurrentMode() {
        val currentRoom = DranoLorState.currentRoom
        // Mode 20 with show type 17 is the monopoly variant of the 6-seat room
        mSelectedMode = when {
            currentRoom?.mode == 20
                && currentRoom.show_type == 17 -> ROOM_TYPE_6_MONOPOLY
            currentRoom?.mode == 20 -> ROOM_TYPE_6
            currentRoom?.mode == 28 -> ROOM_TYPE_10
            currentRoom?.mode == 30 -> ROOM_TYPE_20
            currentRoom?.mode == 501 -> ROOM_TYPE_PARTY_MATCH
            else -> -1
        }
    }

    /**
     * The reverse of resolveCurrentMode's mapping without the show type. Any unknown value falls
     * back to 20.
     */
    private fun getChangeType(changedMode: Int): Int {
        return when (changedMode) {
            ROOM_TYPE_6_MONOPOLY -> 20
            ROOM_TYPE_6 -> 20
            ROOM_TYPE_10 -> 28
            ROOM_TYPE_20 -> 30
            ROOM_TYPE_PARTY_MATCH -> 501
            else -> 20
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        // Clears the flag again in case the fragment is destroyed without going through a dismiss
        // path.
        isShowing = false
    }
}
