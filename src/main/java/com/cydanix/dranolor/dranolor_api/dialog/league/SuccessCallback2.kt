/*
 * Applies a finished room-list response to LeagueRoomListInnerFragment: it stops the refresh
 * spinner, passes the body's list to the adapter when the HTTP status is successful, and then
 * updates the empty view.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRoomListBean
import com.cydanix.dranolor.dranolor_api.bean.PublicRoomListData
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall
import retrofit2.Response

internal class SuccessCallback2(
    private val fragment: LeagueRoomListInnerFragment
) : (ApiCall<ResponseBaseBean<PublicLiveRoomListBean>>, Response<ResponseBaseBean<PublicLiveRoomListBean>>) -> Unit {

    override fun invoke(
        proxy: ApiCall<ResponseBaseBean<PublicLiveRoomListBean>>,
        response: Response<ResponseBaseBean<PublicLiveRoomListBean>>
    ) {
        fragment.mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        // On a non-2xx status the adapter keeps its previous list, while a missing body, data or
        // list passes null to setRoomList.
        if (response.isSuccessful) {
            val mAdapter = fragment.mAdapter
            if (mAdapter != null) {
                val roomList: ArrayList<PublicRoomListData>? = response.body()?.data?.list
                mAdapter.setRoomList(roomList)
            }
        }
        fragment.checkEmpty()
    }
}
