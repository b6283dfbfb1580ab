/*
 * Passes only a true answer on as sensorMicInviteAcceptClicked(true); false does nothing.
 */
package com.cydanix.dranolor.dranolor_api

private class MicAcceptSensorCallback(
    private val fragment: PublicLiveFragment
) : (Boolean) -> Unit {
    override fun invoke(isAccept: Boolean) {
        if (isAccept) {
            fragment.sensorMicInviteAcceptClicked(true)
        }
    }
}
