/*
 * Holds one live-task scoreboard entry as a JsonBean: paired counts and scores for several user
 * and CP categories, plus the live duration, the gap to the previous entry, the current and
 * accumulated totals, and the rank. Every numeric field defaults to 0, so a field that is never
 * set reads as zero.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLiveTaskInfoBean : JsonBean() {
    /* 非新用户数量
     */
    var non_newbies_count: Int = 0

    /* 非新用户得分
     */
    var non_newbies_count_score: Int = 0

    /* 新用户数量
     */
    var newbies_count: Int = 0

    /* 新用户得分
     */
    var newbies_count_score: Int = 0

    /* CP总对数
     */
    var cp_count: Int = 0

    /* CP总对得分
     */
    var cp_count_score: Int = 0

    /* 首次CP箱子配对对数
     */
    var first_cp_box_count: Int = 0

    /* 首次CP箱子配对得分
     */
    var first_cp_box_count_score: Int = 0

    /* 招募女用户数量
     */
    var recruit_female_user_count: Int = 0

    /* 招募女用户得分
     */
    var recruit_female_user_count_score: Int = 0

    /* 与上一名的分差
     */
    var distance_to_prev_score: Int = 0

    /* 直播时长（分钟）
     */
    var live_duration_minutes: Int = 0
    /**
     * Unlike the numeric fields, this text paired with live_duration_minutes stays null until it
     * is set.
     */
    var live_duration_minutes_tips: String? = null

    /* 总得分
     */
    var total_score: Int = 0

    /* 累计总得分
     */
    var accumulated_total_score: Int = 0

    /* 当前排行
     */
    var rank: Int = 0
}
