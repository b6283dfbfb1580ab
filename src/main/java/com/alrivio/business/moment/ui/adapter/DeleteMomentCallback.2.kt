package com.alrivio.business.moment.ui.adapter

import app.auth5.AuthManager
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import app.event.EventBusHelper
import app.model2.TextHolder
import network.ApiCall
import app.util5.AppUtils

class DeleteMomentCallback(private val type: NoClickMomentType) : (ApiCall<ResponseBaseBean<Moment>>, Moment?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Moment>>, moment: Moment?) {
        // Deletion is re-enabled before the liveness check, so a closed screen still leaves the
        // flag reset.
        NoClickMomentType.setCanDelete(type, true)
        if (!AppUtils.isContextAlive(type.getContext())) {
            return
        }
        val body = moment
        if (null != body) {
            // Only a HIDE status drops the item, and the stored count for the current user's own
            // moment.
            if (Moment.MomentStatus.HIDE.value == body.status) {
                //被隐藏
                val p = type.getData()
                if (p != null) {
                    if (p.isCurrMemberMoment(AuthManager.getUserId())) {
                        //当前用户，动态数量减一
                        AuthManager.getMemberManager().saveMember(ClearHiddenMomentAction)
                    }
                }
                NoClickMomentType.removeMoment(type)
            }
        }
        // Tracking and the event still run when the body is null or not hidden.
        NoClickMomentType.trackDeleteMomentEventStatic(type)
        EventBusHelper.post2(TextHolder("deleteMoment"))
    }
}
