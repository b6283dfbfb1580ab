/*
 * Gives Java static access to NetworkManager's logger, read once at initialization.
 */
package app.network

import app.log2.Logger

/**
 * Description: 日志持有类
 *
 */

object NetworkLoggerHolder {
    @JvmStatic
    val logger: Logger = NetworkManager.logger
}
