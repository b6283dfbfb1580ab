/*
 * Callback for an attack result: on success it shows a CaravanBattleVSDialog bound with 1 and the
 * result, then closes the list dialog. On failure it does nothing.
 */
package com.alrivio.feature.game_caravan.dialog

import com.alrivio.feature.game_caravan.bean.CaravanAttackBean

import app.navigation2.NavigationManager

class BattleResultHandler(
    private val dialog: CaravanBattleListDialog
) : (Boolean, CaravanAttackBean?) -> Unit {
    override fun invoke(res: Boolean, resInfo: CaravanAttackBean?) {
        if (res) {
            NavigationManager.showDialog(CaravanBattleVSDialog().apply {
                this.bindData(1, resInfo)
            })
            // Allowing state loss avoids an exception if the activity state was already saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
