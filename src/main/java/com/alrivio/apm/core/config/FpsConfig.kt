/*
 * Frame-rate settings whose defaults are a minFps of 30 and a collectInterval of 3000.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class FpsConfig : BaseConfig() {
  var minFps: Int = 30
  var collectInterval: Long = 3000L
}
