/*
 * Holds one equipment configuration entry: Int id, level, icon and shard, a base name, four names
 * under suffixed keys, and a buff string.
 */
package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MiningGameEquipmentConfigBean : JsonBean() {
    var id = 0
    var name: String? = null
    var level = 0
    var icon = 0

    @SerializedName("name_zh")
    var nameZh: String? = null

    @SerializedName("name_tr")
    var nameTr: String? = null

    @SerializedName("name_ar")
    var nameAr: String? = null

    @SerializedName("name_en")
    var nameEn: String? = null

    var shard = 0
    var buff: String? = null
}
