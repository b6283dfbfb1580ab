package com.cydanix.dranolor.dranolor_api

import Bt.b_2
import com.cydanix.dranolor.dranolor_api.bean.PlaymateUser
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

object PlaymateResultHandler :
    (b_2<ResponseBaseBean<MutableList<PlaymateUser>?>>, ApiResult?) -> Unit {
    override fun invoke(p1: b_2<ResponseBaseBean<MutableList<PlaymateUser>?>>, p2: ApiResult?) {
        handleResult(p1, p2)
    }

    /**
     * An error result is ignored. RalrirelCache.playmateUsers keeps its previous value and the user
     * sees nothing.
     */
    private fun handleResult(call: b_2<ResponseBaseBean<MutableList<PlaymateUser>?>>, result: ApiResult?) {
    }
}
