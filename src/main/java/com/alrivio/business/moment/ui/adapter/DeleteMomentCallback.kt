package com.alrivio.business.moment.ui.adapter

import network.ApiCall
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.model2.TextHolder
import app.util5.AppUtils
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

class DeleteMomentCallback(private val type: MomentType) :
    (ApiCall<ResponseBaseBean<Moment>>, Moment?) -> Unit {

    override fun invoke(
        it: ApiCall<ResponseBaseBean<Moment>>,
        data: Moment?
    ) {
        // The flag is set before the liveness check, so it changes even after the screen is gone.
        MomentType.setDeleting(type, true)
        if (!AppUtils.isContextAlive(type.context)) {
            return
        }
        // Only a moment reported back as hidden counts as deleted; the member's count drops only
        // for their own moment.
        if (data != null && Moment.MomentStatus.HIDE.value == data.status) {
            val momentColumn = type.data
            if (momentColumn != null && momentColumn.isCurrMemberMoment(AuthManager.userId)) {
                AuthManager.memberManager.saveMember(MomentCountDecrementer)
            }

            MomentType.getListener(type)
                ?.onDeleteMoment(data, MomentType.getPosition(type))

        }
        MomentType.callTrackDelete(type)
        EventBusHelper.post(TextHolder("deleteMoment"))
    }
}
