/*
 * Mutable JSON bean of change amounts, each defaulting to 0 until parsed.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class StateChange : JsonBean() {
    var gold_change = 0
    var family_coin_change = 0
    var family_asset_change = 0
    var battle_power_change = 0
}
