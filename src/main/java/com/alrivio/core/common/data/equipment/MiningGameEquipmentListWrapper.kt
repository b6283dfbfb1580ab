/*
 * Wraps a list of equipment entries with an attribute map keyed by string; each field stays null
 * when its JSON key is absent.
 */
package com.alrivio.core.common.data.equipment

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MiningGameEquipmentListWrapper : JsonBean() {
    @SerializedName("equipment_list")
    var equipmentList: List<MiningGameEquipmentResponseBean>? = null

    @SerializedName("attr_map")
    var attrMap: Map<String, MiningGameEquipmentAttributeBean>? = null

}
