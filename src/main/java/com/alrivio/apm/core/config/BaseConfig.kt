/*
 * Shared switches and upload batching defaults for each collector. toString uses Gson to turn the
 * runtime subclass, with its own fields, into JSON.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
abstract class BaseConfig {
  var enableStorage: Boolean = true

  var enableUpload: Boolean = true

  var uploadInterval: Long = 120000L

  var uploadCounts: Int = 50

  override fun toString(): String {
    return Gson().toJson(this)
  }
}
