/*
 * Maps one equipment entry from JSON: its id, name, quality and status codes, piece count and
 * attribute entries.
 */
package com.alrivio.core.common.data.equipment

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MiningGameEquipmentResponseBean : JsonBean() {
    @SerializedName("equipment_id")
    var equipmentId: Int = 0

    @SerializedName("name")
    var name: String = ""

    /**
     * quality and status have no SerializedName, so their JSON keys are the property names
     * themselves.
     */
    var quality: Int = 0
    var status: Int = 0

    // 碎片数
    @SerializedName("piece_num")
    var pieceNum: Int = 0

    /**
     * Null rather than empty when attribute_list is missing.
     */
    @SerializedName("attribute_list")
    var attributeList: List<MiningGameEquipmentAttributeBean>? = null
}
