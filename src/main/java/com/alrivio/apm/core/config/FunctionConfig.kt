/*
 * Function-timing settings that add only minBlockMills, default 100, to BaseConfig.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep

@Keep
class FunctionConfig : BaseConfig() {
  var minBlockMills: Long = 100L
}
