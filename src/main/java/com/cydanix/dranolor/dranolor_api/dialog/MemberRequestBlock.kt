/*
 * Fills a member request scope with one callback per outcome, each wrapping the same onResult:
 * success passes the member on, while network and API errors pass null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.alrivio.core.common.data.member.Member
import request.MemberRequestScope

class MemberRequestBlock(private val onResult: (Member?) -> Unit) : Function1<MemberRequestScope<Member>, Unit> {
    override fun invoke(scope: MemberRequestScope<Member>) {
        scope.onSuccess(MemberSuccessCallback(onResult))
        scope.onNetworkError(MemberNetworkErrorCallback(onResult))
        scope.onApiError(MemberApiErrorCallback(onResult))
    }
}
