/*
 * Wraps an optional TaskInfoBean that defaults to null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class ClockInDataBean : JsonBean() {

    var task_info: TaskInfoBean? = null

}
