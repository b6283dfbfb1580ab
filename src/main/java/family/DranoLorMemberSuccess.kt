/*
 * Passes a successful member request to the shared callback as true plus the member.
 */
package family

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.DranoLorMember

class DranoLorMemberSuccess(private val callback: (Boolean, Any?) -> Unit) : (ApiCall<ResponseBaseBean<DranoLorMember>>, DranoLorMember?) -> Unit{
    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorMember>>, member: DranoLorMember?) {
        // The member may be null, and it is passed on as given.
        callback(true, member)
    }
}
