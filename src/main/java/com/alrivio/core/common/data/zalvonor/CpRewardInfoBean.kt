/*
 * Reward entry parsed from JSON, with a shared type id and name, then separate field groups for
 * frames, titles, gift pieces and gold.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

class CpRewardInfoBean : JsonBean() {
    /**
     * 奖励类型（1=头像框 2=称号 3=礼物碎片 4=金币）
     */
    var reward_id: Int? = null
    /**
     * 物品名字
     */
    var name: String? = null

    /**
     * 头像框，称号 奖励的 Icon
     */
    var frame_icon: String?= null
    var title_icon: String? = null

    /**
     * 头像框专属联动id
     */
    var frame2gift_id: Int? = 0

    /**
     * 称号专属联动id
     */
    var title2gift_id: Int? = frame2gift_id


    /**
     * title2gift_id above starts as 0, copied once from frame2gift_id at construction, so later
     * changes to one never reach the other.
     */
    var frame_id: Int? = null
    var frame_name: String? = null

    /**
     * 称号描述
     */
    var title_id: String? = null
    var title_name: String? = null


    /**
     * 碎片描述
     */
    var piece_id: Int? = null
    var piece_name: String? = null
    var piece_icon: String? = null
    /**
     * Unlike the nullable fields, both counts default to 0.
     */
    var piece_num: Int = 0

    /**
     * 金币描述
     */
    var gold_num: Long = 0
}
