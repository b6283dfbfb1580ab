/*
 * Failure handler for an intimacy-info call: whatever the throwable, including null, the callback
 * receives null.
 */
package api.callbacks

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean

class IntimacyInfoFailure(
    private val callback: (IntimacyInfoBean?) -> Unit
) : ((ApiCall<ResponseBaseBean<IntimacyInfoBean>>, Throwable?) -> Unit) {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<IntimacyInfoBean>>,
        error: Throwable?
    ) {
        callback(null)
    }
}
