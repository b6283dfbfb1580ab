/*
 * Holds the current VIP state and the level config list, either possibly null.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

data class VipPrivilegeBean(var current_vip: CurrentVip?, var vip_config: List<VipLevel>?) :
    JsonBean()
