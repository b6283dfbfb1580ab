package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 导师状态信息返回
 */
data class MentorRelationInfoResponse(
    val relation_id: String?=null,
    val mentor_id: String?=null,
    val trainee_id: String?=null,
    val status: Int?=null, // 0=待确认（导师申请后等待师生双向确认） 1=已绑定 2=33天任务执行 3,五组队毕业(不再显示毕业状态) 4=已解绑 5=33天任务结束
    val created_at: Long?=null,
    val mentor_nickname: String?=null,
    val trainee_nickname: String?=null,
    val mentor_avatar: String?=null,
    val trainee_avatar: String?=null,
    val diamond_share_percent: Int?=null,
    val graduation_reward: Long?=null,    // 毕业奖励钻石（毕业的时候结算）
    val trainee_count: Int?=null,         // 师傅当前学生
    val max_trainee_count: Int?=null,     // 师傅最大学生数量
    val bind_at: Long?=null,              // 绑定时间，毫秒级时间戳
    val graduate_at: Long?=null,          // 毕业时间 毫秒级时间戳
    val task_expire_at: Long?=null,       // 任务过期时间（33天）毫秒级
    val settle_expire_at: Long?=null,     // 30天结算过期时间（绑定后的下一月1号0点）毫秒级
    val trainee_accum: Int?=null,         // 学生累计送礼钻石
    val mentor_accum: Int?=null,          // 师傅累计奖励钻石
    @SerializedName("is_has_on_mic_award")
    val isHasOnMicAward: Boolean?=null,   // 是否拥有上麦奖励
    val mic_accum_minutes: Int?=null,     // 累计上麦时长 分钟
    val mic_remain_minutes: Int?=null,    // 距离下一个奖励的上麦时长 分钟
    val on_mic_bonus_rewards: List<RewardItem>?=null, // 上麦奖励
    val can_show_invite_button: Boolean?=null) : JsonBean() {

}
