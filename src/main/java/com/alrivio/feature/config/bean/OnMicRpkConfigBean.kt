/*
 * Holds the on-mic red packet rules: a new-user window in days, two tiers of extra on-mic minutes
 * with their points, a CP bonus, a first-day dialog, and the Lord invite dialog with its next-day
 * task. Each field is a non-null Int whose type is inferred from its default.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 在麦红包相关配置
 *
 * @param new_user_limit_day 定义新用户的天数限制
 * @param new_user_first_extra_reward_minute 新用户第一档在麦额外奖励时长（单位：分钟）
 * @param new_user_second_extra_reward_minute 新用户第二档在麦额外奖励时长
 *
 * @param new_user_first_extra_reward_integral 新用户第一档额外的积分奖励数
 * @param new_user_second_extra_reward_integral 新用户第二档额外的积分奖励数
 *
 * @param new_user_become_cp_reward_integral 新用户成为CP奖励的积分数
 *
 * @param new_user_first_day_dlg_minute 新用户第一天查看在麦时间的弹框在麦时长
 * @param new_user_first_day_dlg_amount_integral 新用户第一天弹框的积分
 *
 * @param ld_invite_dlg_start_second Lord邀请被拒绝后弹框的触发时间（单位：秒）
 * @param ld_invite_dlg_close_interval_second  Lord邀请拒绝弹框被关闭的间隔时间
 * @param ld_invite_dlg_integral Lord邀请拒绝弹框奖励积分数
 * @param ld_invite_tomorrow_on_mic_minute 加入Lord次日上麦时长（单位：分钟）
 * @param ld_invite_tomorrow_on_mic_reward_integral 完成时长获得积分
 *
 */
class OnMicRpkConfigBean : JsonBean() {
    @SerializedName("new_user_limit_day")
    var new_user_limit_day = 7

    /**
     * The tiers are in minutes; the defaults of 15 and 30 put the second tier at twice the first.
     */
    @SerializedName("new_user_first_extra_reward_minute")
    var new_user_first_extra_reward_minute = 15

    @SerializedName("new_user_second_extra_reward_minute")
    var new_user_second_extra_reward_minute = 30


    @SerializedName("new_user_first_extra_reward_integral")
    var new_user_first_extra_reward_integral = 100

    /**
     * The second tier pays 300 points against 100 for the first, three times as much.
     */
    @SerializedName("new_user_second_extra_reward_integral")
    var new_user_second_extra_reward_integral = 300


    @SerializedName("new_user_become_cp_reward_integral")
    var new_user_become_cp_reward_integral = 1000


    @SerializedName("new_user_first_day_dlg_minute")
    var new_user_first_day_dlg_minute = 15

    @SerializedName("new_user_first_day_dlg_amount_integral")
    var new_user_first_day_dlg_amount_integral = 6770


    /**
     * 900 seconds is 15 minutes, the same span as the default first tier and the first-day dialog
     * minutes.
     */
    @SerializedName("ld_invite_dlg_start_second")
    var ld_invite_dlg_start_second = 900// 秒

    @SerializedName("ld_invite_dlg_close_interval_second")
    var ld_invite_dlg_close_interval_second = 90// 秒

    @SerializedName("ld_invite_dlg_integral")
    var ld_invite_dlg_integral = 150


    /**
     * This field is in minutes, unlike the dialog timings above, which are in seconds; 30 minutes
     * is 1800 seconds.
     */
    @SerializedName("ld_invite_tomorrow_on_mic_minute")
    var ld_invite_tomorrow_on_mic_minute = 30
    @SerializedName("ld_invite_tomorrow_on_mic_reward_integral")
    var ld_invite_tomorrow_on_mic_reward_integral = 300
}
