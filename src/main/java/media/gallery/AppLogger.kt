/*
 * Forwards info messages to the Logger service from ServiceLocator; if none is registered, the
 * message is dropped.
 */
package media.gallery

import log.xlog.Logger
import service.ServiceLocator

/**
 * 应用日志类，用于统一管理应用内的日志信息输出
 */
object AppLogger {
    
    fun logInfo(tag: String, msg: String) {
        logToDelegate(tag, msg)
    }
    
    private fun logToDelegate(tag: String, msg: String) {
        ServiceLocator.getService(Logger::class.java)?.i(tag, msg)
    }
}
