/*
 * Sets up an ApiCallbacks instance so that success reports true, and both failure and error report
 * false, all to one shared Boolean callback. The returned bean is never passed on to that
 * callback.
 */
package com.cydanix.dranolor.dranolor_api

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean

/**
 * 中秋节活动信息请求
 */
class MidAutumnInfoRequest(private val callback: (Boolean) -> Unit) : (ApiCallbacks<MidAutumnInfoBean>) -> Unit {
    override fun invoke(api: ApiCallbacks<MidAutumnInfoBean>) {
        api.onSuccess = MidAutumnInfoRequestSuccessHandler(callback)
        api.onFailure = MidAutumnInfoRequestThrowableHandler(callback)
        api.onError = MidAutumnInfoFailureHandler(callback)
    }
}
