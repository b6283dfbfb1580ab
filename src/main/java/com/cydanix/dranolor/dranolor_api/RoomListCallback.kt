/*
 * Reports the room list count to the fragment after a successful call; the error and exception
 * handlers do nothing.
 */
package com.cydanix.dranolor.dranolor_api

import retrofit2.Call
import app.errorhandling.ApiResponseCallback
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRoomListBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

private class RoomListCallback(
    private val firstType: String,
    private val fragment: PublicLiveFragment,
    private val secondType: String
) : ApiResponseCallback<PublicLiveRoomListBean>() {
    override fun onError(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, result: ApiResult?) {
    }

    override fun onException(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, t: Throwable) {
    }

    override fun onSuccess(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, data: PublicLiveRoomListBean?) {
        // Each type that is not "0" sends its own notification, so two such types give two calls
        // that differ only in the second flag: false for firstType, true for secondType.
        if (firstType != "0") {
            // A null body is reported as a count of 0.
            fragment.notifyMemberRoomEnterCountChange(data?.count ?: 0, false, true)
        }
        if (secondType != "0") {
            fragment.notifyMemberRoomEnterCountChange(data?.count ?: 0, true, true)
        }
    }
}
