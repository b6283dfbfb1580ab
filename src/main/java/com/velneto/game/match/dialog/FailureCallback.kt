/*
 * Error callback for the sayHi request that ignores the failure and still sends the typed message
 * through the dialog.
 */
package com.velneto.game.match.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.game.match.bean.GmChatId

class FailureCallback(
    private val dialog: GmGotoChatDialog,
    private val content: String
) : Function2<ApiCall<ResponseBaseBean<GmChatId>>, ApiResult?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<GmChatId>>, result: ApiResult?) {
        // The error result is unused; the content is routed anyway.
        dialog.realSendMsg(content)
    }

}
