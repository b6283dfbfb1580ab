/*
 * Passes the member from a successful member request straight to onResult; a null member arrives
 * there unchanged, just as an error would.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member

class MemberSuccessCallback(private val onResult: (Member?) -> Unit) : Function2<ApiCall<ResponseBaseBean<Member>>, Member?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<Member>>, member: Member?) {
        onResult(member)
    }
}
