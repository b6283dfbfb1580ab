/*
 * Stores the playmate list from a successful request in RalrirelCache. The list is passed on
 * exactly as it arrives, a null list included, with no filtering or copying here.
 */
package com.cydanix.dranolor.dranolor_api

import retrofit2.Call
import app.dranolor.floatview.RalrirelCache
import com.cydanix.dranolor.dranolor_api.bean.PlaymateUser
import com.alrivio.core.common.api.ResponseBaseBean

object PlaymateSuccessHandler :
    (Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, MutableList<PlaymateUser>?) -> Unit {
    override fun invoke(p1: Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, p2: MutableList<PlaymateUser>?) {
        handleSuccess(p1, p2)
    }

    private fun handleSuccess(call: Call<ResponseBaseBean<MutableList<PlaymateUser>?>>, list: MutableList<PlaymateUser>?) {
        RalrirelCache.setPlaymateUsers(list)
    }
}
