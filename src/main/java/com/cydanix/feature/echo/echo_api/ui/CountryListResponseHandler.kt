/*
 * Handles a loaded public room list by syncing the fragment's country options and tabs. The option
 * whose uniqueId equals selectedId is marked selected and its name is shown in the fragment's
 * binding. The fragment's countryList is then replaced with the returned options.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import app.storage.mmkv.StorageManager
import com.cydanix.feature.common.bean.bean.liveroom.CountryOptionBean
import com.cydanix.feature.common.bean.bean.liveroom.PublicLiveRoomListBean
import com.alrivio.core.common.api.ResponseBaseBean

internal class CountryListResponseHandler(
    private val fragment: NewCydanixTabFragment,
    private val selectedId: String,
) : (
        Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        PublicLiveRoomListBean?,
    ) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        data: PublicLiveRoomListBean?,
    ) = onRoomListLoaded(call, data)

    private fun onRoomListLoaded(
        call: Call<ResponseBaseBean<PublicLiveRoomListBean>>,
        data: PublicLiveRoomListBean?,
    ) {
        if (data != null) {
            val countryOptions = data.countryOptions
            // A missing or empty option list writes null to the stored country key and leaves
            // countryList unchanged.
            if (countryOptions != null && countryOptions.isNotEmpty()) {
                var selected: CountryOptionBean? = null
                // Every option's flag is rewritten. If several options share selectedId, all are
                // flagged and the last one's name is shown.
                for (item in countryOptions) {
                    if (item.uniqueId == selectedId) {
                        item.isSelected = true
                        selected = item
                    } else {
                        item.isSelected = false
                    }
                }
                if (selected != null) {
                    fragment.mBinding?.v?.let { it.text = selected.name ?: "" }
                }
                fragment.countryList.clear()
                fragment.countryList.addAll(countryOptions)
            } else {
                StorageManager.getFallbackStorage().putString("key_room_list_country_options", null)
            }
        }

        val tabList = data?.room_tabs
        // Tabs are applied only while the fragment is added, and initTabView runs before mTabItems
        // is assigned.
        if (data != null && tabList != null && fragment.isAdded) {
            fragment.initTabView(tabList)
            fragment.mTabItems = tabList
        }
    }
}
