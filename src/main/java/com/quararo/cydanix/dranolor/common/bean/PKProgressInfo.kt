/*
 * Tracks a room's PK round progress parsed from JSON: total and current rounds, both sides' mic
 * numbers, progress, status and result codes, score, and the PK and penalty deadlines. Note that
 * game_level starts at 1, not 0, when its key is absent.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class PKProgressInfo : JsonBean() {

    //内容
    var content: String? = null

    //显示总次数
    var total_num: Int = 0

    //当前进行到第几回合
    var cur_num: Int = 0

    //游戏icon
    var game_icon: String? = null

    //id集合
    var id_sets: List<String>? = null
    //随机文案
    var random_texts: List<String>? = null

    //麦位号
    var mic_num: Int? = null
    //对方麦位号
    var other_mic_num: Int = 0
    //左右对战进度
    var progress: Int = 0
    /**
     * PK状态
     */
    var pk_status: Int? = 0
    /**
     * PK结果
     */
    var pk_result: Int? = 0

    /**
     * 分数
     */
    var scores: Long? = 0
    /**
     * PK截止时间戳
     */
    var pk_deadline: Long? = 0
    /**
     * 惩罚截止时间戳
     */
    var penalty_deadline: Long? = 0
    /**
     * 游戏等级
     */
    var game_level: Int? = 1
}
