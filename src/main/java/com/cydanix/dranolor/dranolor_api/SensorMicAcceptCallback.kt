/*
 * Forwards sensorMicInviteAcceptClicked(true) only when success is true.
 */
package com.cydanix.dranolor.dranolor_api

internal class SensorMicAcceptCallback(
    private val fragment: PublicLiveFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.sensorMicInviteAcceptClicked(true)
        }
    }
}
