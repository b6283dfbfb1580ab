/*
 * A typed list of JalleRaBean items, with type defaulting to 0 when omitted.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.business.gift.common.bean.JalleRaBean
import com.alrivio.core.common.bean.JsonBean

class JalleRaResponse: JsonBean() {

    var type: Int = 0

    var data: List<JalleRaBean>? = null

}
