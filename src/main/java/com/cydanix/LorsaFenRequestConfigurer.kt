/*
 * Fills a LorsaFenInfo request with success, error and failure handlers that all do nothing, so
 * the call's outcome is ignored.
 */
package com.cydanix

import app.errorhandling.ApiCallbacks
import com.velneto.voice.match.bean.LorsaFenInfo

object LorsaFenRequestConfigurer : (ApiCallbacks<LorsaFenInfo>) -> Unit {
    override fun invoke(request: ApiCallbacks<LorsaFenInfo>) {
        request.onSuccess = { _, info -> }
        request.onError = { _, message ->  }
        request.onFailure = { _, message ->  }
    }
}
