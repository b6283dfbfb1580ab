/*
 * Carries push and pull URLs plus a push member id, all nullable strings.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class RtcServeBean : JsonBean() {

    var push_url: String? = null
    var push_member_id: String? = null
    var pull_url: String? = null

}
