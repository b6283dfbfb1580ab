/*
 * Each emitted Unit ends both the refresh and load-more indicators; nothing happens if the
 * fragment's binding or refresh layout is null.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshStopCollector(
    private val fragment: RoomOnlineListFragment
) : FlowCollector<Unit> {
    suspend fun stopRefresh(ignored: Unit) {
        fragment.mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }
    override suspend fun emit(value: Unit) = stopRefresh(value)
}
