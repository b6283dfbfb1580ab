/*
 * Sends a rescue request for the caravan battle record in the attack bean, then shows a short
 * localized toast on the fragment's context.
 */
package com.cydanix.dranolor.dranolor_api

import android.widget.Toast
import app.caravan.CaravanApi
import app.locale2.LocaleManager
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean

suspend fun rescueCaravan(bean: CaravanAttackBean, fragment: PublicLiveFragment) {
        val recordId = bean.battle_record?.id
        val caravanId = bean.battle_record?.caravan_id
        // Both ids are null when battle_record is null; the toast appears only after this call
        // returns, and not at all if it throws.
        CaravanApi.getApi().rescue(recordId, caravanId)
        Toast.makeText(fragment.context, LocaleManager.getString2(StringRes2.rescue_toast), Toast.LENGTH_SHORT).show()
}
