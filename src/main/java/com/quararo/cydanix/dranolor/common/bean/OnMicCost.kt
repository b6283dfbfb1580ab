package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 上麦花费
 */
class OnMicCost : JsonBean() {
    /// 花费类型
    var cost_type: Int? = null
    /// 花费
    var cost: Int? = null
}
