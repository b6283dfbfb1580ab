/*
 * Carries a transfer message as Gson maps it from snake_case JSON keys; the order number,
 * initiator and member are strings, while amount, agent and deadline are Long values.
 */
package com.velneto.ca.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 转账消息体
 */
data class SilverTransferMsgBean(
    @SerializedName("order_no")
    var orderNo: String? = null,

    @SerializedName("amount")
    var amount: Long = 0,

    @SerializedName("initiator_id")
    var initiatorId: String? = null,

    @SerializedName("agent_id")
    var agentId: Long = 0,

    @SerializedName("member_id")
    var memberId: String? = null,

    @SerializedName("deadline")
    var deadline: Long = 0,

    @SerializedName("status")
    var status: Int = 0
) : JsonBean() {
    /**
     * Codes for status, whose default 0 means STATUS_PENDING.
     */
    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_COMPLETED = 1
        const val STATUS_CANCELLED = 2
    }
}
