/*
 * Holds balance data from the balance API as JsonBean fields; every number starts at zero until
 * filled, and the wealth progress is the only float.
 */
package com.velneto.ca.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 有关余额的接口数据
 */
class AssetsBalanceBean : JsonBean() {
    var piglet_num = 0L

    var total_count = 0L

    //银币
    var silver_coin = 0L

    //财富等级
    var wealth_lv = 0L
    var wealth_value = 0L

    //累计积分
    var total_score = 0L
    var total_transfer_score = 0L

    //当前财富进度
    var current_wealth_progress = 0f

    var next_wealth_value = 0L

    //财富标签
    var wealth_class = 0
}
