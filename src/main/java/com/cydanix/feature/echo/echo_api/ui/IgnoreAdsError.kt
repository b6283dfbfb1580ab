/*
 * Ads error callback that ignores both the call and the ApiResult, so a failed ads request leaves
 * the screen unchanged.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

internal object IgnoreAdsError : (
        Call<ResponseBaseBean<AdsBean>>,
        ApiResult?,
    ) -> Unit {
    override fun invoke(
        call: Call<ResponseBaseBean<AdsBean>>,
        error: ApiResult?,
    ) = onAdsResult(call, error)

    private fun onAdsResult(
        call: Call<ResponseBaseBean<AdsBean>>,
        error: ApiResult?,
    ) {
    }
}
