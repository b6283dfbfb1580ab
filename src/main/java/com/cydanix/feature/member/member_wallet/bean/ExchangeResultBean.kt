/*
 * Holds the count and balance of an exchange, both nullable with 0 as default.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 兑换返回数据实体
 */
class ExchangeResultBean : JsonBean() {
    var count: Int? = 0
    var balance: Int? = 0
}
