package com.alrivio.core.common.data.equipment

import com.alrivio.core.common.bean.JsonBean
import serialization.JsonName

class MiningGameEquipmentListWrapper : JsonBean() {
    /**
     * Defaults to null, not an empty list, so an absent list must be null-checked.
     */
    @JsonName("equipment_list")
    var equipmentList: List<MiningGameEquipmentResponseBean>? = null

    @JsonName("attr_map")
    var attrMap: Map<String, MiningGameEquipmentAttributeBean>? = null

}
