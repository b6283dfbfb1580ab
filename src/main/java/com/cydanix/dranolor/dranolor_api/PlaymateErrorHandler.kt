/*
 * Receives the thrown failure from the playmate-list request set up in PlaymateListRequest. It
 * takes no action, so nothing is logged or shown and no cached list is changed.
 */
package com.cydanix.dranolor.dranolor_api

import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.bean.PlaymateUser
import com.alrivio.core.common.api.ResponseBaseBean

object PlaymateErrorHandler :
    (Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, Throwable?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, p2: Throwable?) {
        handleError(p1, p2)
    }

    private fun handleError(call: Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, e: Throwable?) {
        // 获取玩伴失败
    }
}
