package com.alrivio.core.common.data.quzi

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 开始预测相关消息
 */
data class LorraNorMsgBean(
    /**
     * start_observe ：开始预测
     * start_widget  开始答题
     * finished_widget 结束答题
     * updated_widget_counting 在参与答题的人当中计数
     * send_gift 其他礼物的通知
     * send_gift_self 自己赠送礼物的通知
     * finished_observe 结束预测
     */
    @SerializedName("msgType")
    var msgType: String = "",
    /**
     * 当前时间的时间戳(秒)
     */
    @SerializedName("current_timestamp")
    var currentTimestamp: Long = 0,
    /**
     * 预测开始到游戏开始的时间 (秒)
     */
    @SerializedName("pre_game_time")
    var preGameTime: Long = 0,
    /**
     * 游戏开始的倒计时 (秒)
     */
    @SerializedName("game_start_time")
    var gameStartTime: Long = 0,
    /**
     * 游戏结束时间的倒计时 (s)
     */
    @SerializedName("game_end_time")
    var gameEndTime: Long = 0,
    /**
     * 游戏规则控制表情+key_prize_number
     */
    @SerializedName("is_farm_widget_open")
    var isFarmWidgetOpen: Boolean = false,
    /**
     * 0:截止投注    1:开启投注
     * 1 代表团队农场每局过程可以同时进行预测，message_room里面GameQuizMsgAvatarEntry显示在消息列表里面
     *  0代表不能同时进行预测，
     */
    @SerializedName("state")
    var state: Int = 0,
    @SerializedName("is_sign_up")
    var isSignUp: Boolean = false
) : JsonBean(){
    /**
     * 当为 0 时，表示截止投注
     * 1 代表用户可以进行预测
     */
    fun isEndMsg() = state == 0
}
