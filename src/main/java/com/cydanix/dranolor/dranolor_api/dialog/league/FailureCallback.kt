/*
 * Handles a failed room-list request for LeagueRoomListInnerFragment by stopping the refresh
 * spinner and re-checking the empty view against whatever list the adapter still holds; the
 * throwable is not used.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRoomListBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal class FailureCallback(
    private val fragment: LeagueRoomListInnerFragment
) : (ApiCall<ResponseBaseBean<PublicLiveRoomListBean>>, Throwable?) -> Unit {

    override fun invoke(
        proxy: ApiCall<ResponseBaseBean<PublicLiveRoomListBean>>,
        throwable: Throwable?
    ) {
        fragment.mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        fragment.checkEmpty()
    }
}
