/*
 * Same wiring as MidAutumnInfoRequest but with its own handler classes: success maps to true, and
 * both failure and error map to false. These handlers behave the same as the first set.
 */
package com.cydanix.dranolor.dranolor_api

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean

/**
 * 中秋节活动信息请求
 */
class MidAutumnInfoRetryRequest(private val callback: (Boolean) -> Unit) : (ApiCallbacks<MidAutumnInfoBean>) -> Unit {
    override fun invoke(api: ApiCallbacks<MidAutumnInfoBean>) {
        api.onSuccess = MidAutumnInfoSuccessHandler(callback)
        api.onFailure = MidAutumnInfoThrowableHandler(callback)
        api.onError = MidAutumnInfoRetryFailureHandler(callback)
    }
}
