/*
 * Wealth and score figures whose unannotated properties map to identically named JSON keys. Each
 * figure, including the progress float, defaults to zero when its key is missing.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean

class GiftRoseResponse:JsonBean() {

    var wealth_value: Long  = 0 //财富值
    var wealth_lv: Long  = 0 //财富等级
    var wealth_class: Int  = 0 //等级
    var piglet_num:Long  = 0
    var last_wealth_value: Long  = 0 //上一等级经验
    var next_wealth_value: Long  = 0 //下一等级经验
    var silver_coin: Long  = 0
    var current_wealth_progress: Float  = 0f//当前等级进度

    var total_score: Long  = 0 //积分
    var total_count: Long  = 0 //总数
}
