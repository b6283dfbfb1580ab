/*
 * Pairs a message type string with a nullable charm upgrade read from the upgrade_charm_info key.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class CharmValueUpgradeMsgBean(
        var msgType: String = "",
        @SerializedName("upgrade_charm_info")
        var charm_info: CharmUpgradeMessage? = null
) : JsonBean()
