package com.cydanix

import app.superstar.TalentApplyApi
import com.alrivio.core.common.api.handleError
import kotlin.coroutines.cancellation.CancellationException

/**
 * 未来之星操作
 * @param applyType 0 为申请，1 为拒绝
 */
internal suspend fun submitSuperStarApply(
    activity: MainActivity,
    applyType: Int,
    bannerType: Int
) {
    try {
        TalentApplyApi.getApi().applyTalent(applyType, bannerType)
        val bannerView = activity.superStarApplyBanner
        // On success an apply shows the applied state; a dismiss (1) or a reject (2) closes the banner.
        when (applyType) {
            0 -> bannerView?.onApplySuccess()
            1, 2 -> bannerView?.onRejectSuccess()
        }
    } catch (e: Throwable) {
        // Every Throwable is caught here; coroutine cancellation is passed on.
        if (e is CancellationException) throw e
        e.handleError()
        val bannerView = activity.superStarApplyBanner
        // Any type other than 0, including 2, reports a reject failure.
        when (applyType) {
            0 -> bannerView?.onApplyFailed()
            else -> bannerView?.onRejectFailed()
        }
    }
}
