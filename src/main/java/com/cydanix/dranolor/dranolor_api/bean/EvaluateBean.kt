/*
 * One evaluation text with an id, starting at 0 and unselected.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class EvaluateBean : JsonBean() {
    var id = 0
    var evaluate: String? = null
    var selected = false
}
