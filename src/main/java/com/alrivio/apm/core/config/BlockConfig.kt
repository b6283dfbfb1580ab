/*
 * Block-detection thresholds minBlockMills, checkInterval and checkTimes, alongside the inherited
 * upload fields.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class BlockConfig : BaseConfig() {
  var minBlockMills = 4500L

  var checkInterval = 2000L

  var checkTimes = 3L
}
