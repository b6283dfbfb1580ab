/*
 * Deferred action that shows the new CP gift box for the room message captured at construction.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

private class ShowNewCpGiftBoxAction(
    private val fragment: PublicLiveFragment,
    private val msg: DranoLorRoomMsg
) : () -> Unit {
    override fun invoke() {
        fragment.showNewCpGiftBox(msg)
    }
}
