/*
 * Request configurer that sets no ApiCallbacks fields, so the request runs with no handlers.
 */
package com.cydanix.pay.api.ui.fail

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.bean.JsonBean

object PayFailNoopRequestBuilder : (ApiCallbacks<JsonBean>) -> Unit {
        override fun invoke(request: ApiCallbacks<JsonBean>) {
        }
    }
