/*
 * Holds a parsed withdrawal task response. Gson fills each field from the JSON key named in its
 * SerializedName, including a nested list of TaskInfo entries, each with its own completion flag,
 * reward text, amount and jump_id.
 */
package com.alrivio.core.common.data.miner

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these classes, which Gson's reflection needs
 * to match fields to JSON keys.
 */
@Keep
class WithdrawTasksInfoBean(
        @SerializedName("can_exchange_vip")
        val canExchangeVip: Boolean,
        @SerializedName("task_info")
        val taskInfos: List<TaskInfo>,
        @SerializedName("total_money")
        val totalMoney: Int,
        @SerializedName("conversation_id")
        val conversation_id: String?,
        @SerializedName("user_family_id")
        val user_family_id: String?,
        @SerializedName("in_room_id")
        val in_room_id: String?,
        @SerializedName("recommend_room_id")
        val recommend_room_id: String?,
) : JsonBean() {

    @Keep
    data class TaskInfo(
        @SerializedName("desc")
        val desc: String = "",
        @SerializedName("is_complete")
        val isComplete: Boolean = false,
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("game_task_reward_desc")
        val game_task_reward_desc: String?,
        @SerializedName("game_task_reward_money")
        val game_task_reward_money: Int = 0,
        @SerializedName("jump_id")
        val jump_id: String?,
    ) : JsonBean()
}
