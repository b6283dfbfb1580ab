/*
 * Extra sender details that the server attaches to a gift send, mapped by Gson names.
 * familyNameplates defaults to a localized string looked up when the object is built, and grade
 * defaults to -1.
 */
package com.alrivio.core.common.data.gift

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import app.locale2.LocaleManager
import relation.RelationStringIds

data class GiftSendExtInfo(
    @SerializedName("grade")
    var grade: Int? = -1,
    @SerializedName("family_nameplates")
    var familyNameplates: String =LocaleManager.getString2(RelationStringIds.default2),
    @SerializedName("fighting_level")
    var fightingLevel: Int? = 0,
    @SerializedName("vip_icon")
    var vipIcon: String? = null,
    @SerializedName("gift_num")
    var giftNum: Int? = null
):JsonBean()
