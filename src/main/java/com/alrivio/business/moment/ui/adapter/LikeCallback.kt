/*
 * Handles the reply to a like request for a MomentType card.
 */
package com.alrivio.business.moment.ui.adapter

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

class LikeCallback(private val type: MomentType) :
    (ApiCall<ResponseBaseBean<Moment>>, Moment?) -> Unit {

    override fun invoke(
        it: ApiCall<ResponseBaseBean<Moment>>,
        data: Moment?
    ) {
        // A null reply does nothing, and tracking, reporting and the like-state update run only
        // with a returned moment.
        data?.let {
            // The server's is_like decides the event name; for example, true logs "like" and false
            // logs "unlike".
            type.trackEvent(if (it.is_like) "like" else "unlike")
            type.reportLike(it.is_like)
            type.updateLikeState(true)
        }
    }
}
