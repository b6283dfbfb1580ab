/*
 * Asks the router at "/live/check/in/mic" whether the signed-in user, passed by user id, is on
 * mic; a missing or non-Boolean answer counts as false.
 */
package com.velneto.game.mining.component.subcomponent.model

import androidx.lifecycle.ViewModel
import app.auth5.AuthManager
import app.router2.Router

class MiningLiveRoomStateModel : ViewModel() {

    fun isOnMic(): Boolean {
        return Router.route("/live/check/in/mic")
            .addParameter("member_id", AuthManager.getUserId())
            .build() as? Boolean ?: false
    }

}
