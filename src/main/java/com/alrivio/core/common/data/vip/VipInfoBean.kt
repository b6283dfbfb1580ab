/*
 * Pairs the current VIP state with the list of per-level VIP configurations.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

class VipInfoBean(
    var current_vip: CurrentVip?,
    var vip_config: List<VipLevel>?

) : JsonBean()
