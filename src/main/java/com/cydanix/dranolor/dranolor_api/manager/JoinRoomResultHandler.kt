package com.cydanix.dranolor.dranolor_api.manager

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import app.common2.ToastUtils
import app.dranolor.floatview.DranoLorFloatManager
import app.locale2.LocaleManager

/**
 * Handles a room fetch result (the manager's timerUpdateRoomInfo poll). body is read only for the log
 * text.
 */
internal class JoinRoomResultHandler(
    private val manager: DranoLorManager,
    private val body: DranoLorRoomBody?
) : (Boolean, Any?) -> Unit {

    override fun invoke(success: Boolean, data: Any?) {
        if (success) {
            // If data is not a DranoLorRoom, it is treated like null. The room update is
            // skipped, but the refresh and the membership check below still run.
            val room = data as? DranoLorRoom
            if (room != null) {
                // The fetch refreshes the current room's members and seats (applyRoomUpdate makes a
                // room current at its entry).
                manager.applyMembersUpdate(room)
                // Update the room view
                manager.roomView?.notifyTopRoomInfo(room)
                manager.roomView?.notifyBottomGameUI(room)
                manager.roomView?.onFamilyMiningInfoChange(room.ext?.mineCart)
                // Forward room entry for party rooms
                if (room.isPartyRoom()) {
                    // If the id is null or not numeric, room entry is not forwarded.
                    val roomId = room.id?.toLongOrNull()
                    roomId?.let { manager.forwardRoomEntry(it) }
                }
            }
            // This runs even when no room came back, so the view and RTC state follow whatever
            // room the manager already holds.
            manager.roomView?.refreshRoomInfo()
            manager.updateRtcState()

            // Self no longer among the room members: the user has left the room
            val currentRoom = manager.currentRoom
            // If there is no current room, selfMember is also null, so the left-room path fires
            // then too.
            val selfMember = currentRoom?.getMemberById(manager.selfMemberId)
            if (selfMember == null) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.leftRoomTip))
                manager.dispatchTagMessage(manager.logTag,
                    "mRoomInfoRunnable::fetchDranoLorRoom::requestBody=$body" +
                            ",toast::you have currently left the room，" +
                            "DranoLorFloatViewManager.isExist()=${DranoLorFloatManager.isFloatViewShowing()}," +
                            "mView is NUll? = ${manager.roomView == null}")
                val fvm = DranoLorFloatManager
                // While minimised, the float manager quits the room, since the room view may not
                // be showing.
                if (fvm.isFloatViewShowing()) {
                    fvm.quitFloatRoom(false)
                    TrackingReporter.reportQuitRoom(false,
                        message = "you have left the room in min state")
                } else {
                    manager.roomView?.exitRoom(true, false, "refresh roomInfo")
                    TrackingReporter.reportQuitRoom(false,
                        message = "you have left the room")
                }
            }
        } else {
            // On failure only a toast is shown, and room state is left as it was.
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.fetchRoomFailed))
        }
    }
}
