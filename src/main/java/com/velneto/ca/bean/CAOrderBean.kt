/*
 * Describes one order under its JSON keys, with its progress nested as a CaProgress. The amount
 * starts at -1 and both timestamps at 0 until filled. itemViewType has no SerializedName, so it
 * matches its own field name, and it selects the list layout: 0 for an order row, 1 for the
 * no-data row.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class CAOrderBean : JsonBean() {

    @SerializedName("agent_member_id")
    var agentMemberId: String? = null

    @SerializedName("member_id")
    var memberId: String? = null

    @SerializedName("amount")
    var amount : Long = -1

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("order_no")
    var orderNo: String? = null

    @SerializedName("agent_id")
    var agentId: Long? = null

    //订单创建时间
    @SerializedName("create_time")
    var createTime: Long = 0

    //订单更新时间
    @SerializedName("update_time")
    var updateTime: Long = 0

    @SerializedName("progress")
    var progress : CaProgress? = null

    // 表明上述订单实体列表的前端展示类型，为订单，无数据等；
    var itemViewType = 0

    companion object{
        /** 展示类型：订单列表 */
        const val ITEM_TYPE_ORDER = 0
        /** 展示类型：显示无数据的布局 */
        const val ITEM_TYPE_NO_MORE = 1
    }
}
