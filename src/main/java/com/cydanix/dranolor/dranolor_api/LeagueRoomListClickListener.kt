/*
 * Click listener built on NoDoubleClickListener that shows a LeagueRoomListDialog through
 * NavigationManager.
 */
package com.cydanix.dranolor.dranolor_api

import android.view.View
import com.cydanix.dranolor.dranolor_api.dialog.league.LeagueRoomListDialog
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.navigation2.NavigationManager

private class LeagueRoomListClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // A new dialog object is created on each call, so no dialog state carries over between
        // openings.
        NavigationManager.showDialog(LeagueRoomListDialog())
    }
}
