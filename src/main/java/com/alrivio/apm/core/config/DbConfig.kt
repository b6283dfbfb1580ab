/*
 * Database-timing settings: a minTime threshold plus database and table name sets, which start
 * empty.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep
import java.util.HashSet

@Keep
class DbConfig : BaseConfig() {
  var minTime = 20L

  var databases: HashSet<String> = HashSet()

  var tables: HashSet<String> = HashSet()
}
