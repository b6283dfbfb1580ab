/*
 * Sends a mentor relation invitation for mineId in the given room. If the call throws, it restores
 * the container's invite state. The waiting flag and the controls are reset only on that failure
 * path. isApprentice chooses whether the apprentice toggle or textFourth is enabled again.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.error.ServerErrorException
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.handleError
import app.dranolor.api.MentorRelationApi
import app.locale2.LocaleManager
import app.common2.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 发起师徒关系邀请
 */
object RichMateInitiateCoroutine {
    @JvmStatic
    suspend operator fun invoke(
        mineId: String,
        room: DranoLorRoom,
        isApprentice: Boolean,
        container: PublicLiveThreeMicContainer
    ) {
        try {
            // An id of "12" is sent as 12, while a missing or non-numeric id is sent as 0.
            val roomId = room.id?.toIntOrNull() ?: 0

            val map = mapOf(
                "target_id" to mineId,
                "room_id" to roomId,
                "initiator_is_mentor" to isApprentice
            )

            MentorRelationApi.service.initMentorRelation(map)
        } catch (e: Throwable) {
            // Cancellation is rethrown before any UI reset, so a cancelled coroutine stays
            // cancelled and touches no views.
            if (e is CancellationException) throw e
            container.mRichMateWaiting = false
            if (isApprentice) {
                container.mBinding?.micBindRelationFirst?.setApprenticesEnabled(true)
            } else {
                val view = container.mBinding?.textFourth
                view?.isEnabled = true
                view?.alpha = 1f
                view?.text = LocaleManager.getString2(StringRes2.rich_mate_initiate)
            }

            // Non-empty server error text is shown as a toast; anything else goes to
            // handleError.
            val errorMessage = (e as? ServerErrorException)?.errorBean?.error
            if (errorMessage.isNullOrEmpty()) {
                e.handleError()
            } else {
                ToastUtils.show(errorMessage)
            }
        }
    }
}
