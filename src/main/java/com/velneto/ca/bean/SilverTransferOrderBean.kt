/*
 * Holds a transfer order record as Gson maps it from snake_case JSON keys, with ids, amount,
 * initiator and create and update times as Long values; unset numbers default to 0 and the order
 * number and message id to null.
 */
package com.velneto.ca.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 转账订单
 */
data class SilverTransferOrderBean(
    @SerializedName("id")
    var id: Long = 0L,

    @SerializedName("agent_id")
    var agentId: Long = 0L,

    @SerializedName("member_id")
    var memberId: Long = 0L,

    @SerializedName("agent_member_id")
    var agentMemberId: Long = 0L,

    @SerializedName("amount")
    var amount: Long = 0,

    @SerializedName("initiator_id")
    var initiatorId: Long = 0L,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("order_no")
    var orderNo: String? = null,

    @SerializedName("msg_id")
    var msgId: String? = null,

    @SerializedName("create_time")
    var createTime: Long = 0L,

    @SerializedName("update_time")
    var updateTime: Long = 0L
) : JsonBean() {
    /**
     * Same codes and values as the message bean's status constants, so a new order starts as
     * STATUS_PENDING.
     */
    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_COMPLETED = 1
        const val STATUS_CANCELLED = 2
    }
}
