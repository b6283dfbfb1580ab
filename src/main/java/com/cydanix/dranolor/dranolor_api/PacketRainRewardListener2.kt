/*
 * Reacts to a packet-rain selection by showing a reward rank dialog that carries this listener's
 * scene type and id. The scene type decides which no-op callback is passed to bindData.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.pk.dialog.PKFamilyGamePublicLivePacketRainRewardRankDialog
import com.cydanix.dranolor.dranolor_api.view.packetrain.PublicLivePacketRainFallingView
import live.packetrain.PacketRainItem
import app.navigation2.NavigationManager

class PacketRainRewardListener2(
    val sceneType: String?,
    val sceneId: Int?
) : PublicLivePacketRainFallingView.SelectListener {
    override fun onSelected(mSelectDatas: List<PacketRainItem>) {
        // This is an exact, case-sensitive match. A null sceneType or any other value, such as
        // "family", takes the else branch.
        if (sceneType == "family_boss") {
            NavigationManager.showDialog(
                PKFamilyGamePublicLivePacketRainRewardRankDialog().apply {
                    // The qualified this is required because inside apply, a plain sceneType would
                    // refer to the dialog's own property.
                    this.sceneType = this@PacketRainRewardListener2.sceneType
                    this.sceneId = this@PacketRainRewardListener2.sceneId
                    bindData(NoOpAction)
                }
            )
        } else {
            NavigationManager.showDialog(
                PKFamilyGamePublicLivePacketRainRewardRankDialog().apply {
                    this.sceneType = this@PacketRainRewardListener2.sceneType
                    this.sceneId = this@PacketRainRewardListener2.sceneId
                    // NoOpAction2 does nothing, so the dialog gets an empty callback here.
                    bindData(NoOpAction2)
                })
        }
    }
}
