/*
 * Handles a debounced click by asking the room API to cancel the current room's PK, but only when
 * the signed-in user is the room owner or a manager. Anyone else gets a toast and no request is
 * made.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.member.common.utils.NoDoubleClickListener
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.room.request.RoomApiProvider
import app.common2.ToastUtils

class CancelPkClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        val pk = DranoLorState
        // Comparing with != true also rejects a missing room or a user who isn't a member of it.
        if (pk.currentRoom?.getMemberById(AuthManager.getUserId())?.isRoomOwnerOrManager() != true) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.only_owner_or_manager))
            return
        }
        // The second argument is 2 when audio_status is 1, and 1 otherwise, including when the
        // room or its status is null.
        RoomApiProvider.getApi().cancelPk(
            pk.currentRoom?.id,
            if ((pk.currentRoom?.audio_status ?: 0) == 1) 2 else 1,
            ShowToastOnSuccessCallbackTwo
        )
    }

}
