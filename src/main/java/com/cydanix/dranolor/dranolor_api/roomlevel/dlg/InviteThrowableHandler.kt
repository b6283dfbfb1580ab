/*
 * Routes an exception thrown by an invite call to the shared handleError extension. A null
 * throwable is ignored, and a single object instance serves every invite call.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.handleError

internal object InviteThrowableHandler : (ApiCall<ResponseBaseBean<String>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, t: Throwable?) {
        onInviteException(call, t)
    }

    private fun onInviteException(call: ApiCall<ResponseBaseBean<String>>, t: Throwable?) {
        t?.handleError()
    }
}
