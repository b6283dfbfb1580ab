/*
 * Used by MomentPopupListener for the ignore request; installs an UnlikeResultCallback bound to
 * the same NoClickMomentType as the success handler.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.api.ApiResult
import app.errorhandling.ApiCallbacks

class UnlikeRequestConfigurer(private val type: NoClickMomentType) : (ApiCallbacks<ApiResult>) -> Unit {
    override fun invoke(callbacks: ApiCallbacks<ApiResult>) {
        callbacks.setOnSuccess(UnlikeResultCallback(type))
    }
}
