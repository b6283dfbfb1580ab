package com.cydanix.dranolor.dranolor_api

import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.bean.PlaymateUser
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

object PlaymateResultHandler :
    (Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, ApiResult?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, p2: ApiResult?) {
        handleResult(p1, p2)
    }

    /**
     * An error result is ignored. RalrirelCache.playmateUsers keeps its previous value and the user
     * sees nothing.
     */
    private fun handleResult(call: Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, result: ApiResult?) {
    }
}
