/*
 * Group task counter of room playmate additions, defaulting to 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class GroupTask : JsonBean() {
    var room_add_new_playmate_times = 0
}
