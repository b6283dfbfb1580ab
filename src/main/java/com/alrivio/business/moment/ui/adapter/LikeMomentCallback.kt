/*
 * Handles the reply to a like request. When the returned Moment is non-null, it sends two tracking
 * events from its is_like flag and then toggles the like state on the held NoClickMomentType; a
 * null moment does nothing.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import network.ApiCall

class LikeMomentCallback(private val type: NoClickMomentType) : (ApiCall<ResponseBaseBean<Moment>>, Moment?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Moment>>, moment: Moment?) {
        val body = moment
        if (null != body) {
            // is_like true sends "like" and false sends "unlike".
            type.trackMomentActionEvent(if ((body.is_like)) "like" else "unlike")
            type.trackLikeActionEvent(body.is_like)
            type.toggleLikeState(true)
        }
    }
}
