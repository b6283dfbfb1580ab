/*
 * Handles the reply to a moment delete request for either card kind. A private constructor holds
 * the one card that was supplied, and invoke picks the matching invokeFor. Each path first sets
 * the card's flag and then stops if the card's context is no longer alive. When the returned
 * moment has HIDE status, it updates the stored member if the moment is the signed-in user's and
 * removes or reports the card. Then it logs tracking and posts a "deleteMoment" TextHolder event.
 */
package com.alrivio.business.moment.ui.adapter

import network.ApiCall
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.model2.TextHolder
import app.util5.AppUtils
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

/**
 * Result of a delete request sent from a moment card: a MomentType card or a NoClickMomentType
 * card (one constructor each).
 */
class DeleteMomentCallback private constructor(
    private val type: MomentType?,
    private val noClickType: NoClickMomentType?
) : (ApiCall<ResponseBaseBean<Moment>>, Moment?) -> Unit {

    constructor(type: MomentType) : this(type, null)

    constructor(type: NoClickMomentType) : this(null, type)

    override fun invoke(
        it: ApiCall<ResponseBaseBean<Moment>>,
        data: Moment?
    ) {
        // The public constructors leave exactly one of the two fields non-null, so only one branch
        // runs.
        if (type != null) {
            invokeFor(type, data)
        } else if (noClickType != null) {
            invokeFor(noClickType, data)
        }
    }

    private fun invokeFor(type: MomentType, data: Moment?) {
        // The flag is set before the context check, so it is set even when the card is gone.
        type.deleting = true
        if (!AppUtils.isContextAlive(type.context)) {
            return
        }
        // A null reply or any status other than HIDE skips the count change and the listener, but
        // tracking and the event below still run.
        if (data != null && Moment.MomentStatus.HIDE.value == data.status) {
            val momentColumn = type.data
            if (momentColumn != null && momentColumn.isCurrMemberMoment(AuthManager.userId)) {
                // Applies MomentCountDecrementer to the saved member, lowering its moment_count by
                // one.
                AuthManager.memberManager.saveMember(MomentCountDecrementer)
            }

            // The listener gets the card's current position so its owner can drop that row.
            type.listener
                ?.onDeleteMoment(data, type.position)

        }
        type.trackDeleteMoment()
        EventBusHelper.post(TextHolder("deleteMoment"))
    }

    private fun invokeFor(type: NoClickMomentType, moment: Moment?) {
        // Set before the liveness check, the same as deleting on the other path.
        type.canDelete = true
        if (!AppUtils.isContextAlive(type.getContext())) {
            return
        }
        val body = moment
        if (null != body) {
            if (Moment.MomentStatus.HIDE.value == body.status) {
                //被隐藏
                val p = type.data
                if (p != null) {
                    if (p.isCurrMemberMoment(AuthManager.getUserId())) {
                        //当前用户，动态数量减一
                        AuthManager.getMemberManager().saveMember(ClearHiddenMomentAction)
                    }
                }
                // The card is removed only for a HIDE reply and whatever the result of the member
                // check above.
                type.removeMoment()
            }
        }
        type.trackDeleteMomentEvent()
        // This path posts through post2, while the MomentType path uses post.
        EventBusHelper.post2(TextHolder("deleteMoment"))
    }
}
