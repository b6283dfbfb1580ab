package com.cydanix.dranolor.dranolor_api

import Bt.b_2
import com.cydanix.dranolor.dranolor_api.bean.PlaymateUser
import com.alrivio.core.common.api.ResponseBaseBean

object PlaymateErrorHandler :
    (b_2<ResponseBaseBean<MutableList<PlaymateUser>?>>, Throwable?) -> Unit {
    override fun invoke(p1: b_2<ResponseBaseBean<MutableList<PlaymateUser>?>>, p2: Throwable?) {
        handleError(p1, p2)
    }

    /**
     * The failure is dropped silently, so the cached playmate list stays as it was.
     */
    private fun handleError(call: b_2<ResponseBaseBean<MutableList<PlaymateUser>?>>, e: Throwable?) {
        // 获取玩伴失败
    }
}
