/*
 * Success callback for the sayHi request that routes the typed message through the dialog.
 */
package com.velneto.game.match.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.game.match.bean.GmChatId

class SuccessCallback2(
    private val dialog: GmGotoChatDialog,
    private val content: String
) : Function2<ApiCall<ResponseBaseBean<GmChatId>>, GmChatId?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<GmChatId>>, chatId: GmChatId?) {
        // The returned chat id is not used here.
        dialog.realSendMsg(content)
    }
}
