/*
 * Groups the settings of each collector under one object. Each setting is a var with a default
 * instance and a function of the same name that applies a lambda to the current instance. Callers
 * can either assign a new sub-config or adjust the existing one, and later reads of the field see
 * the result either way. toString lists initialUploadDelay and the sub-configs, and shown ones
 * such as fps and block print as JSON through BaseConfig.
 */
package com.alrivio.apm.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
class CollectConfig {
  /**
   * Two days in milliseconds: 2 × 86,400,000 = 172,800,000.
   */
  var cachedDuration: Long = TimeUnit.DAYS.toMillis(2)

  /**
   * Five seconds in milliseconds: 5 × 1000 = 5000.
   */
  var initialUploadDelay: Long = TimeUnit.SECONDS.toMillis(5)

  var fpsConfig: FpsConfig = FpsConfig()

  /**
   * Edits whichever FpsConfig the field holds at call time. If a new FpsConfig is assigned to the
   * field afterwards, the edits stay with the old object.
   */
  fun fpsConfig(init: FpsConfig.() -> Unit) {
    fpsConfig.init()
  }

  var blockConfig: BlockConfig = BlockConfig()

  fun blockConfig(init: BlockConfig.() -> Unit) {
    blockConfig.init()
  }

  var okHttpConfig: OkHttpConfig = OkHttpConfig()

  fun okHttpConfig(init: OkHttpConfig.() -> Unit) {
    okHttpConfig.init()
  }

  var startupConfig: StartupConfig = StartupConfig()

  fun startupConfig(init: StartupConfig.() -> Unit) {
    startupConfig.init()
  }

  var batteryConfig: BatteryConfig = BatteryConfig()

  fun batteryConfig(init: BatteryConfig.() -> Unit) {
    batteryConfig.init()
  }

  var renderConfig: RenderConfig = RenderConfig()

  fun renderConfig(init: RenderConfig.() -> Unit) {
    renderConfig.init()
  }

  var inflateConfig: InflateConfig = InflateConfig()

  fun inflateConfig(init: InflateConfig.() -> Unit) {
    inflateConfig.init()
  }

  var functionConfig: FunctionConfig = FunctionConfig()

  fun functionConfig(init: FunctionConfig.() -> Unit) {
    functionConfig.init()
  }

  var actionConfig: ActionConfig = ActionConfig()

  fun actionConfig(init: ActionConfig.() -> Unit) {
    actionConfig.init()
  }

  var dbConfig: DbConfig = DbConfig()

  fun dbConfig(init: DbConfig.() -> Unit) {
    dbConfig.init()
  }

  var eventConfig: EventConfig = EventConfig()

  fun eventConfig(init: EventConfig.() -> Unit) {
    eventConfig.init()
  }

  var wssMsgLatencyConfig: WssMsgLatencyConfig = WssMsgLatencyConfig()

  fun wssMsgLatencyConfig(init: WssMsgLatencyConfig.() -> Unit) {
    wssMsgLatencyConfig.init()
  }

  /**
   * The printed text leaves out cachedDuration and dbConfig.
   */
  override fun toString(): String {
    val text = """
            |   initialUploadDelay  : $initialUploadDelay
            |   fps                 : $fpsConfig
            |   block               : $blockConfig
            |   okHttp              : $okHttpConfig
            |   startup             : $startupConfig
            |   battery             : $batteryConfig
            |   render              : $renderConfig
            |   inflate             : $inflateConfig
            |   function            : $functionConfig
            |   action              : $actionConfig
            |   event               : $eventConfig
            |   wssMsgLatency       : $wssMsgLatencyConfig
        """
    // trimMargin removes the indentation up to each '|' and drops the blank first and last lines,
    // leaving one aligned row per setting.
    return text.trimMargin()
  }
}
