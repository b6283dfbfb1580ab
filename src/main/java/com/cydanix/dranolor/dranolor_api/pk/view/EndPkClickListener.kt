/*
 * Handles a debounced click by asking the room API to end the PK for the current room id, which
 * may be null. A success toast follows.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import com.cydanix.member.common.utils.NoDoubleClickListener
import app.dranolor.state.DranoLorState
import app.room.request.RoomApiProvider

class EndPkClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        RoomApiProvider.getApi().endPk(DranoLorState.currentRoom?.id, ShowToastOnSuccessCallback)
    }

}
