/*
 * Order details carried in a message: the target member, order number, progress, status, agent and
 * config entries, plus two timeout values. Progress starts at -1, while status and both timeouts
 * start at 0.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class CaMsgOrderBean : JsonBean() {
    //买币的成员id msgOrderBean.target_id
    @SerializedName("target_id")
    var buyCoinMemberId: String? = null

    @SerializedName("order_no")
    var orderNo: String? = null

    @SerializedName("progress")
    var progress = -1

    @SerializedName("agent_config")
    var agentConfig: ArrayList<CAgentConfigBean>? = null

    @SerializedName("agent_id")
    var agentId: Long? = null

    @SerializedName("status")
    var status = 0

    @SerializedName("timeout_interval")
    var timeoutInterval = 0L

    @SerializedName("timeout_at")
    var timeoutAt = 0L
}
