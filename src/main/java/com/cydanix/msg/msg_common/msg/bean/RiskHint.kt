package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Content of a "PreventHarassment" message; enable turns false once the hint was dismissed.
 */
class RiskHint : JsonBean() {
    var enable: Boolean? = null
}
