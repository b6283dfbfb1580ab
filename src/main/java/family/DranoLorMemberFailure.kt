/*
 * Turns a failed member request into the shared callback's false result with no payload.
 */
package family

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.DranoLorMember

class DranoLorMemberFailure(private val callback: (Boolean, Any?) -> Unit) : (ApiCall<ResponseBaseBean<DranoLorMember>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorMember>>, e: Throwable?) {
        // The call and the throwable are both dropped, so the listener never learns the cause.
        callback(false, null)
    }
}
