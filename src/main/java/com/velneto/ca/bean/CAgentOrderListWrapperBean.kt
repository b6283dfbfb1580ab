/*
 * Holds one list of orders together with a next_id value; isRefreshListRequest has no
 * SerializedName and matches by its field name.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class CAgentOrderListWrapperBean : JsonBean() {
    @SerializedName("next_id")
    var nextId = 0

    @SerializedName("order_list")
    var orderList: ArrayList<CAOrderBean>? = null

    /**
     * 是否是刷新列表的请求返回
     */
    var isRefreshListRequest = false
}
