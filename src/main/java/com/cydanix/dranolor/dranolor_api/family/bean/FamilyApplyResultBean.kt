/*
 * Holds an optional integer state read as a JSON bean; null when absent.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyApplyResultBean:JsonBean() {
    var state: Int ?=null
}
