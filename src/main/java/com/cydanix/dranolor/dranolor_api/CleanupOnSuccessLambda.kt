/*
 * When passed true, refreshes AuthManager's member manager with NoopStringLambdaTwo as its
 * callback, then fetches the self red-packet info; false returns at once.
 */
package com.cydanix.dranolor.dranolor_api

import app.auth5.AuthManager
import app.dranolor.floatview.RedPacketCountDown

internal object CleanupOnSuccessLambda : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (!success) {
            return
        }
        AuthManager.memberManager.refresh(NoopStringLambdaTwo)
        RedPacketCountDown.fetchSelfRedPacketInfo()
    }
}
