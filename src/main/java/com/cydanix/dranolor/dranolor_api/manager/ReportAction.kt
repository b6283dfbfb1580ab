/*
 * Ignores the room message and evaluates isAdsReviewNotActive on the config returned by
 * DangerousFuncChecker.getCurrentConfig().
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.cydanix.DangerousFuncChecker
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import config.isAdsReviewNotActive

internal object ReportAction : Function1<DranoLorRoomMsg, Unit> {
    override fun invoke(msg: DranoLorRoomMsg) {
        DangerousFuncChecker.getCurrentConfig().isAdsReviewNotActive()
    }
}
