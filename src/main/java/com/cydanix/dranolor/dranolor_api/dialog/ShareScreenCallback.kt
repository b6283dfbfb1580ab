/*
 * Handles a successful screen-share request: closes the dialog and, when a push URL comes back,
 * stores it with the current member's id on the current room, starts screen capture to that URL
 * and posts a ScreenShareEvent.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.auth5.AuthManager
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import retrofit2.Call
import liveevent.ScreenShareEvent
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.alrivio.core.common.api.ResponseBaseBean

internal class ShareScreenCallback(
    private val dialog: PublicLiveTopMenuDialogV2,
) : Function2<Call<ResponseBaseBean<ShareScreenResultBean>>, ShareScreenResultBean?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<ShareScreenResultBean>>,
        resultBean: ShareScreenResultBean?,
    ) {
        // Runs before the URL check, so the dialog closes even when no push URL is returned.
        dialog.dismissAllowingStateLoss()
        if (!resultBean?.push_url.isNullish()) {
            DranoLorState.let {
                // A null current room skips storing the URL and member id, but capture still
                // proceeds.
                it.currentRoom?.apply {
                    push_url = resultBean?.push_url
                }
                it.currentRoom?.apply {
                    push_member_id = AuthManager.getMemberManager().member.member_id
                }
                // The capture source is set before capture starts; a null live manager or RTC
                // service skips both steps, yet the event below is still posted.
                it.liveManager?.rtcService?.apply {
                    setCaptureSource()
                }
                it.liveManager?.rtcService?.apply {
                    startScreenCapture(resultBean?.push_url)
                }
            }
            EventBusHelper.post(ScreenShareEvent(1, ""))
        }
    }
}
