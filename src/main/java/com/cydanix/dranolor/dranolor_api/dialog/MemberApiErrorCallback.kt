/*
 * Turns an API-level error on a member request into onResult(null), dropping the call and the
 * ApiResult details.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member

class MemberApiErrorCallback(private val onResult: (Member?) -> Unit) : Function2<ApiCall<ResponseBaseBean<Member>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<Member>>, result: ApiResult?) {
        onResult(null)
    }
}
