package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean

/**
 * 动态访问 房间信息 更新 字段
 */
open class MomentLivingRoomInfoBean: JsonBean() {

    /** 房间id */
    var  id: Int? = 0

    /** 进房模式  1.全员进  2.半开放  3.好友进 */
    var mode: Int? = null

    /**
     * Starts null rather than 0 as id does, so an unset type stays distinguishable.
     */
    var room_type: Int? = null

    /** 连麦主题*/
    var title_theme: String? = null

    /** 是否锁麦 */
    var lock_state: Boolean = false

    /** 扩展字段*/
    var ext: MomentLiveExtBean? = null

}
