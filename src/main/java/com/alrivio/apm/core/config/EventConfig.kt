package com.alrivio.apm.core.config

import androidx.annotation.Keep

/**
 * With the default empty map, no event has a configured rate.
 */
@Keep
class EventConfig : BaseConfig() {
  // 事件上报机率 key: 事件名称, value: 上报机率
  var eventUploadRate: Map<String, Float> = emptyMap()
}
