package com.alrivio.core.common.data.equipment

import com.alrivio.core.common.bean.JsonBean
import serialization.JsonName

class MiningGameEquipmentResponseBean : JsonBean() {
    @JsonName("equipment_id")
    var equipmentId: Int = 0

    @JsonName("name")
    var name: String = ""

    var quality: Int = 0
    var status: Int = 0

    // 碎片数
    @JsonName("piece_num")
    var pieceNum: Int = 0

    /**
     * Null when attribute_list is absent, whereas name falls back to an empty string.
     */
    @JsonName("attribute_list")
    var attributeList: List<MiningGameEquipmentAttributeBean>? = null
}
