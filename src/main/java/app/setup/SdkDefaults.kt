package app.setup

import app.apk.AdaptationLog

/**
 * SDK 默认值提供者。
 */
object SdkDefaults {

    /**
     * 默认日志配置。
     */
    val logConfig: AdaptationLog = AdaptationLog.instance

}
