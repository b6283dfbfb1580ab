package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 首充展示规则
 */
@Keep
class GarteViaCfgBean : JsonBean(){
    /**
     * 1级名称
     */
    val lv1Name: String = "lv1"

    /**
     * 达到 1级的 累计充值rp数
     */
    var lv1RpCount = 100L

    /**
     * 1级 每天挖矿上限
     */
    var lv1MiningLimit = 20

    /**
     * 2级名称
     */
    val lv2Name: String = "lv2"

    /**
     * 达到 2级的 累计充值rp数
     */
    var lv2RpCount = 300L

    /**
     * 2级 每天挖矿上限
     */
    var lv2MiningLimit = 40

    /**
     * 在app单次运行中 弹首充框最大次数
     */
    @c_2("fr_dlg_app_run_max_show_count")
    var frDlgAppRunMaxShowCount: Int = 10

    /**
     * 每天弹首充框最大次数
     */
    @c_2("fr_dlg_day_max_show_count")
    var frDlgDayMaxShowCount : Int = 20

    /**
     * 弹首充框间隔
     */
    @c_2("fr_auto_show_interval")
    var frAutoShowInterval : Int = 120
}
