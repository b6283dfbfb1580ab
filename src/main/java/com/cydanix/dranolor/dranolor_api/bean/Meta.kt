/*
 * Mutable bean whose fields all start null, so readers must null-check each one; frp nests an
 * FRPItemBean.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.velneto.playways.send.rp.bean.FRPItemBean

class Meta : JsonBean() {
    var content: String? = null
    var size: Int? = null
    var url: String? = null
    var gif_url: Int? = null
    var w: Int? = null
    var h: Int? = null
    var frp: FRPItemBean? = null
}
