/*
 * Shows the caravan reward dialog when the info bean's caravan has status 3 and is_read 0, copying
 * the caravan and rob award into an attack bean for it.
 */
package com.cydanix.home

import app.navigation2.NavigationManager
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import com.alrivio.feature.game_caravan.dialog.CaravanCompleteRewardDialog

val CaravanCompleteHandler: (CaravanInfoBean?) -> Unit = { bean ->
    if (bean?.caravan?.status == 3 && bean.caravan?.is_read == 0) {
        NavigationManager.showDialog(
            CaravanCompleteRewardDialog().apply {
                bindData(CaravanAttackBean().apply {
                    caravan = bean.caravan
                    rob_award = bean.rob_award
                })
            }
        )
    }
}
