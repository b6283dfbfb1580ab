/*
 * Battery settings; collectInterval defaults to 120000, the same value as uploadInterval.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class BatteryConfig : BaseConfig() {
  var collectInterval = 120000L
}
