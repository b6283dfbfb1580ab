/*
 * Describes one activity round for a room: its timing, the room and world progress against their
 * caps, and the rage and defense meters. Every field is nullable, so readers must handle a missing
 * value as well as the zero defaults.
 */
package com.cydanix.dranolor.dranolor_api.bean.packetrain

import com.alrivio.core.common.bean.JsonBean

class PacketRainInfo : JsonBean() {
    var activity_id: Int? = null
    var background_url:String? = null
    var room_id:Int? = null
    var open_timestamp:Long? = 0
    var close_timestamp:Long? = 0
    var current_progress:Int? = 0 //房间积分进度
    var progress_max: Int? = 0 //进度上限
    var world_progress: Int? = 0   // 全世界进度
    var world_progress_max: Int? = 0   // 全世界进度上限
    /**
     * The default of 0 matches the initial state in the listed codes; nothing here restricts the
     * value to 0 through 3.
     */
    var progress_status:Int? = 0 //房间积分状态，0初始状态，1准备，2开始（后台），3结束（后台判断）并开始结算
    var countdown_timestamp:Long? = 0
    var ending_timestamp:Long? = 0 //结束时间
    var next_start_timestamp:Long? = 0 //下一轮开始时间
    var rage_value:Int? = 0 //当前怒气值
    var max_rage:Int? = 0 //最大怒气值
    var defense_value:Int? = 0 //当前防御值
    var max_defense:Int? = 0 //最大防御值

}
