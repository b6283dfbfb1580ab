/*
 * Maps a network failure on a member request to onResult(null), discarding the throwable, so
 * callers cannot tell it apart from a success with no member.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member

class MemberNetworkErrorCallback(private val onResult: (Member?) -> Unit) : Function2<ApiCall<ResponseBaseBean<Member>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<Member>>, e: Throwable?) {
        onResult(null)
    }
}
