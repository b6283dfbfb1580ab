package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * One step of a CP task. event_id says what doing it opens (4 family room, 5 profile, 6 send
 * gift_info, 11 edit profile, 12 post a moment); task_status 0 = to do, 1 = done.
 */
class TaskItemBean : JsonBean() {
    var task_id: Int? = null
    var event_id: Int? = null
    var object_id: Int? = null
    var task_status: Int? = null
    var desc: String? = null
    var gift_info: GiftInfo? = null
}
