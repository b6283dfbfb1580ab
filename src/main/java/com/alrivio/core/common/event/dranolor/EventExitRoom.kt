/*
 * JsonBean data class holding one mutable Boolean flag, isMini.
 */
package com.alrivio.core.common.event.dranolor

import com.alrivio.core.common.bean.JsonBean

data class EventExitRoom(
    var isMini: Boolean
) : JsonBean()
