/*
 * JSON bean pairing an integer level, defaulting to 0, with an optional GiftReward.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class MidAutumnInfoBean : JsonBean() {
    var level = 0 // 等级
    var reward: GiftReward? = null
}
