/*
 * Adapts a Boolean-and-Member callback to a request: success reports true with the member, while
 * error and failure both report false with null, dropping the message.
 */
package com.cydanix

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.data.member.Member

class RequestCallbacksConfigurer(val callback: (Boolean, Member?) -> Unit) : (ApiCallbacks<Member>) -> Unit {
    override fun invoke(request: ApiCallbacks<Member>) {
        request.onSuccess =  { call, member -> callback(true, member) }
        request.onError = { call, message -> callback(false, null) }
        request.onFailure = { call, message -> callback(false, null) }
    }
}
