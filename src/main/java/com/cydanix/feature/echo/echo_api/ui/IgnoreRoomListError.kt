/*
 * Room list error callback with an empty body that discards both the call and the Throwable, so a
 * failed request leaves the fragment's country list and tabs as they were.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.common.bean.bean.liveroom.PublicLiveRoomListBean
import com.alrivio.core.common.api.ResponseBaseBean

internal object IgnoreRoomListError : (
        Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        Throwable?,
    ) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        error: Throwable?,
    ) = onRoomListError(call, error)

    private fun onRoomListError(
        call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        error: Throwable?,
    ) {
    }
}
