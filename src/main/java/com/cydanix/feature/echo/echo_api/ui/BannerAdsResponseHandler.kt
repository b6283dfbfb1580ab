/*
 * Receives a loaded ads response and hands its room ads to the fragment as banners for the tab
 * list. Nothing happens when the data is null or holds no room ads.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.alrivio.core.common.api.ResponseBaseBean

internal class BannerAdsResponseHandler(
    private val fragment: NewCydanixTabFragment,
) : (
        Call<ResponseBaseBean<AdsBean>>,
        AdsBean?,
    ) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<AdsBean>>,
        data: AdsBean?,
    ) = onAdsLoaded(call, data)

    private fun onAdsLoaded(
        call: Call<ResponseBaseBean<AdsBean>>,
        data: AdsBean?,
    ) {
        if (data != null) {
            val bannerPlaceholders = ArrayList<AdInfo>()
            // A null roomAds list counts as empty, so the fragment is never called with zero
            // banners.
            bannerPlaceholders.addAll(data.roomAds ?: emptyList())
            if (bannerPlaceholders.isNotEmpty()) {
                fragment.showBannerInTabsList(bannerPlaceholders)
            }
        }
    }
}
