/*
 * Room list callback taking the call and an ApiResult, both discarded by an empty body, so passing
 * it means that outcome has no effect on the screen.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.common.bean.bean.liveroom.PublicLiveRoomListBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object IgnoreRoomListSuccess : (
        Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        ApiResult?,
    ) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        result: ApiResult?,
    ) = onRoomListResult(call, result)

    private fun onRoomListResult(
        call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        result: ApiResult?,
    ) {
    }
}
