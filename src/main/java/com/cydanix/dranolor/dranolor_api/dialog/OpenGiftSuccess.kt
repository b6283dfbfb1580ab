/*
 * Runs when the gift-open request succeeds. It passes the returned GiftSend, possibly null, to the
 * dialog's openAction if one is set, posts a ResumeEvent, then dismisses the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.event.EventBusHelper
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.GiftSend
import chat.event.ResumeEvent
import network.ApiCall

class OpenGiftSuccess(
    private val dialog: PublicLiveCPGiftCountDownDialog,
) : Function2<ApiCall<ResponseBaseBean<GiftSend>>, GiftSend?, Unit> {

    override fun invoke(p1: ApiCall<ResponseBaseBean<GiftSend>>, p2: GiftSend?) {
        dialog.openAction?.invoke(p2)
        EventBusHelper.post2(ResumeEvent())
        dialog.dismissAllowingStateLoss()////关闭当前Dialog
    }
}
