/*
 * Handles a failed ads request as a stateless singleton function that takes the call and an
 * optional error and returns nothing.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.Call

public object AdsLoadErrorCallback : Function2<Call<ResponseBaseBean<AdsBean>>, Throwable?, Unit> {
  public override operator fun invoke(call: Call<ResponseBaseBean<AdsBean>>, e: Throwable?): Unit {
    // A failed ads request is ignored.
  }
}
