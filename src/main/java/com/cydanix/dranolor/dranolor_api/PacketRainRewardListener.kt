/*
 * Selection listener for the falling packet-rain view. Whenever items are selected, it opens the
 * reward rank dialog through NavigationManager.
 */
package com.cydanix.dranolor.dranolor_api

import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKFamilyGamePublicLivePacketRainRewardRankDialog
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainFallingView
import live.packetrain.PacketRainItem

val PacketRainRewardListener = object : PublicLivePacketRainFallingView.SelectListener {
    // The selected items are never read, so even an empty list opens the dialog.
    override fun onSelected(selectDatas: List<PacketRainItem>) {
        NavigationManager.showDialog(
            PKFamilyGamePublicLivePacketRainRewardRankDialog().apply {
                // Data is bound before the dialog is shown, using a callback that does nothing.
                bindData(NoOpRewardRankCallback)
            }
        )
    }
}
