/*
 * Success handler for an intimacy-info call that passes the data, which may itself be null,
 * straight to the callback.
 */
package api.callbacks

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean

class IntimacyInfoSuccess(
    private val callback: (IntimacyInfoBean?) -> Unit
) : ((ApiCall<ResponseBaseBean<IntimacyInfoBean>>, IntimacyInfoBean?) -> Unit) {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<IntimacyInfoBean>>,
        data: IntimacyInfoBean?
    ) {
        callback(data)
    }
}
