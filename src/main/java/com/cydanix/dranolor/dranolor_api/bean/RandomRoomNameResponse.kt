/*
 * Wraps a list of candidate room names, which defaults to CollectionUtils.emptyList() when it is
 * not passed.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import util.CollectionUtils

data class RandomRoomNameResponse(
        var rand_name_list: List<String>? = CollectionUtils.emptyList()) : JsonBean()
