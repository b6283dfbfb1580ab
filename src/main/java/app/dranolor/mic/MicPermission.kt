/*
 * Gates microphone actions in the current room, reading the room from DranoLorState and the user
 * from AuthManager. ensureNotOnMic returns at once for a seated user; otherwise it shows a dialog
 * whose confirm button picks a free seat and requests it over the network.
 */
package app.dranolor.mic

import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import locale.localeString
import app.navigation2.NavigationManager
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.component.hintDialog

object MicPermission {
    /**
     * 是否在麦下；不在麦上时弹出上麦提示
     */
    fun ensureNotOnMic(): Boolean {
        // isOwner is null when there is no current room, and the seat search treats null like
        // false.
        val isOwner = DranoLorState.currentRoom?.checkIsOwner(AuthManager.userId)
        val isOnMic = DranoLorState.currentRoom?.getMemberById(AuthManager.userId)?.isInMic() ?: false
        // Seated users get false and no dialog, so true means the prompt was shown.
        if (isOnMic) return false
        NavigationManager.showDialog(hintDialog {
            setTitle(StringRes2.mic_talk_failed_tips.localeString)
            setPositiveButton(StringRes2.audio_mic_up_title.localeString) {
                // 查找空闲麦位，非房主跳过 1 号麦
                var seat = -1
                // Seats are numbered i + 1, so a non-owner starts at seat 2; for example, with
                // five areas a non-owner checks seats 2 to 5.
                var i = if (isOwner != true) 1 else 0
                // With no room or no mic_areas, end is -1, the loop is skipped and seat stays -1,
                // which is handled as full.
                val end = (DranoLorState.currentRoom?.mic_areas?.size ?: 0)-1
                if (i <= end) {
                    while (true) {
                        val it =
                            DranoLorState.currentRoom?.mic_areas?.firstOrNull { mainSeat -> mainSeat.mic_num == i + 1 }
                        // The first seat whose uid is nullish, and which has no area entry or an
                        // area whose state is not 2, is taken.
                        if (it?.uid.isNullish() && (it == null || it.state != 2)) {
                            seat = i + 1
                            break
                        }
                        // Testing i == end before incrementing stops the scan on the last index.
                        if (i == end) break else i++
                    }
                }
                if (seat == -1) {
                    ToastUtils.showTextToast(
                        StringRes2.mic_full_tips.localeString
                    )
                    TrackingReporter.reportMicApi("api_up_mic", seat, isSuccess = false, error = "The mic is full")
                } else {
                    // 上麦
                    val roomId = DranoLorState.currentRoom?.id
                    if (roomId != null && roomId.isNullish()) return@setPositiveButton
                    // The success, error and failure callbacks only report to TrackingReporter and
                    // show no toast.
                    NetworkManager.createService(DranoLorApi::class.java)
                        .applyMic(DranoLorState.currentRoom?.id,1, seat, DranoLorState.recommendId)
                        ?.request {
                            onSuccess { _, _ ->
                                TrackingReporter.reportMicApi("api_up_mic", seat, isSuccess = true)
                            }
                            onError { _, result ->
                                TrackingReporter.reportMicApi("api_up_mic", seat, isSuccess = false, error = result?.error ?: "")
                            }
                            onFailure { _, throwable ->
                                TrackingReporter.reportMicApi("api_up_mic", seat, isSuccess = false, error = throwable.toString())
                            }
                        }
                }
            }
            setNegativeButton(StringRes2.BTN_CANCEL.localeString) { }
        })
        return true
    }

    /**
     * With no current room every check fails, so this returns false.
     */
    fun isPrivilegedMember(uid: String?): Boolean {
        val member = DranoLorState.currentRoom?.getMemberById(uid)
        if (DranoLorState.currentRoom?.mode == 50 && member?.isRoomOwnerOrManager() == true) {
            return true
        }
        // 非家族房的房主
        if (DranoLorState.currentRoom?.isFamilyRoom() != true && DranoLorState.currentRoom?.checkIsOwner(uid) == true) {
            return true
        }
        // In family rooms the ownership rule above is skipped, and family_role 4, 5 or 6 qualifies
        // instead.
        if (DranoLorState.currentRoom?.isFamilyRoom() == true && (member?.family_role == 4 || member?.family_role == 6 || member?.family_role == 5)) {
            // 家族房中的特定家族角色
            return true
        }
        return false
    }
}
