package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

/**
 * @param action form_cp的SendCpAction 动作（1=申请绑定对方为cp 2=解绑对方cp 3=取消给对方的cp申请 4=取消对方给自己的cp申请）
 * @param hasAccept 是否同意或拒绝对方申请
 * @param sendApplySuccess 是否发起申请的结果成功
 *
 */
data class ZalvonorDialogSendCpEvent(
    var action: Int = 0,
    var hasAccept: Boolean = false,
    var sendApplySuccess: Boolean = false,
    var targetId: String? = null
): JsonBean(){
    /**
     * These are declared in the body, so equals, hashCode, toString and copy ignore mode, room_id
     * and room_type.
     */
    var mode: Int? = null
    var room_id: Int? = null
    var room_type: Int? = null
}
