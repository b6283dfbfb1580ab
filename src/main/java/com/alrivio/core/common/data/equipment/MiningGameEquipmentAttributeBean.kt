/*
 * Pairs an integer attribute type code with its value, both defaulting to zero.
 */
package com.alrivio.core.common.data.equipment

import com.alrivio.core.common.bean.JsonBean

class MiningGameEquipmentAttributeBean : JsonBean() {
    var type: Int = 0
    var value: Int = 0

}
