/*
 * Holds mining-level state that Gson fills from the JSON keys named in each annotation.
 */
package app.mining

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.data.member.Member

/**
 * Gson builds this through its no-argument constructor, so the defaults, such as 3600 seconds
 * duration, stay in place when a key is missing.
 */
class MineLevelState {
    // 手蓄能挖矿等级
    @SerializedName(value = "Level")
    var level: Int = 0
        private set

    // 挖矿持续的时间 秒
    @SerializedName(value = "duration")
    var duration: Int = 3600
        private set


    // 当前矿石数量
    @SerializedName(value = "curr_mineral_num")
    var mineralNum: Long = 0

    // 当前矿石值
    @SerializedName(value = "curr_mineral_val")
    var mineralVal: Long = 0
        private set

    // 提升等级需要的矿石值
    @SerializedName(value = "level_up_mineral_val")
    var levelUpMineralVal: Long = 0
        private set


    // 倒计时截至时间
    @SerializedName(value = "count_down_deadline")
    var countDownDeadline: Long = 0

    /**
     * Private with no accessor here, yet Gson still sets it by reflection.
     */
    @SerializedName(value = "startDeadline")
    private var startDeadline: Long = 0

    @SerializedName(value = "state")
    var state: Int = 0

    // 进入的麦位
    @SerializedName(value = "member")
    var member: Member? = null

    // 初始冷却时间 秒
    @SerializedName(value = "preheat_time")
    var preheatTime: Long = 600

    companion object
}
