/*
 * Groups extra data: game card, leader and female guest members, two nullable flags, family grade,
 * and nameplate text defaulting to a localized string.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.bean.JsonBean

data class Ext(
    var game_card: GameCard?,
    var leader: RoomMember?,
    var guest_female: RoomMember?,
    var is_max_hot: Boolean?,
    var is_max_msg: Boolean?,
    var family_grade: FamilyGrade? = null,
    var nameplates: String? = LocaleManager.getString2(StringRes2.default_nameplates)
) : JsonBean()
