/*
 * No-op item callback, passed as the battle list adapter's second listener so those clicks do
 * nothing.
 */
package com.alrivio.feature.game_caravan.dialog

import com.alrivio.feature.game_caravan.bean.CaravanBean

object EmptyItemClickHandler : (CaravanBean) -> Unit {
    override fun invoke(bean: CaravanBean) {
    }
}
