/*
 * Carries one mic seat's state as nullable fields, with mic_create_ts defaulting to 0, plus
 * companion constants naming each field.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

/**
 *@Description :上麦信息
 */
data class OnMicInfo(
        var mic_num: Int? = null,           //麦位号
        var state: Int? = null,
        var uid: String? = null,            //被设置的uid
        var member_id: Int? = null,         //上麦人uid
        var mic_switch_nature: Int? = null, //麦位性质
        var income_value: Long? = null,     //上麦贡献值
        var mic_create_ts: Long = 0,        //上麦时间
) : JsonBean() {

    /**
     * Each constant's value equals its property name, so renaming a property means changing its
     * matching key too.
     */
    companion object {
        const val KEY_MIC_NUM = "mic_num"
        const val KEY_STATE = "state"
        const val KEY_UID = "uid"
        const val KEY_MEMBER_ID = "member_id"
        const val KEY_MIC_SWITCH_NATURE = "mic_switch_nature"
        const val KEY_INCOME_VALUE = "income_value"
        const val KEY_MIC_CREATE_TS = "mic_create_ts"
    }
}
