/*
 * Wrapper holding an optional group_task object; null when absent.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class GroupTaskInfoBean : JsonBean() {
    var group_task: GroupTask? = null
}
