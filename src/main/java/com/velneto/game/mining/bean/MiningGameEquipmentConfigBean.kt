package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Four localized names sit beside name, and any of them may be null.
 */
class MiningGameEquipmentConfigBean : JsonBean() {
    var id = 0
    var name: String? = null
    var level = 0
    var icon = 0

    @c_2("name_zh")
    var nameZh: String? = null

    @c_2("name_tr")
    var nameTr: String? = null

    @c_2("name_ar")
    var nameAr: String? = null

    @c_2("name_en")
    var nameEn: String? = null

    var shard = 0
    var buff: String? = null
}
