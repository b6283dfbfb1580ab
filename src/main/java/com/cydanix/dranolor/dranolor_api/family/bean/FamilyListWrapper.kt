/*
 * Wraps a page of family rooms: the list, a has_more flag, and a separate mine room kept apart
 * from the list.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.bean.JsonBean

class FamilyListWrapper : JsonBean() {
    var has_more: Boolean = false
    var list: List<DranoLorRoom>? = null
    var mine: DranoLorRoom? = null
}
