/*
 * Error handler for an intimacy-info API call that ignores both the call and the ApiResult and
 * reports null to the callback.
 */
package api.callbacks

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean

class IntimacyInfoApiError(
    private val callback: (IntimacyInfoBean?) -> Unit
) : ((ApiCall<ResponseBaseBean<IntimacyInfoBean>>, ApiResult?) -> Unit) {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<IntimacyInfoBean>>,
        result: ApiResult?
    ) {
        callback(null)
    }
}
