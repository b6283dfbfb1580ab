/*
 * Wraps the agent_list array of CAgentBean items, the list CAgentListAdapter.setItems accepts; it
 * is null until filled.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.cydanix.feature.common.bean.bean.CAgentBean
import com.alrivio.core.common.bean.JsonBean

class CAgentListWrapperBean : JsonBean() {
    @SerializedName("agent_list")
    var agentList: ArrayList<CAgentBean>? = null
}
