/*
 * Bundles one order with its agent and that agent's config entries; each of the three is null
 * until filled.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.cydanix.feature.common.bean.bean.CAgentBean
import com.alrivio.core.common.bean.JsonBean

class CAOrderWrapperBean : JsonBean() {
    @SerializedName("order")
    var order: CAOrderBean? = null

    @SerializedName("agent_config")
    var agentConfig: ArrayList<CAgentConfigBean>? = null

    @SerializedName("agent")
    var agent: CAgentBean? = null
}
