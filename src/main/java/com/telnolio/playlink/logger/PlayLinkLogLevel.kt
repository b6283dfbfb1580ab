package com.telnolio.playlink.logger

import androidx.annotation.Keep

/**
 * 日志级别枚举
 * 
 * 定义日志的优先级，级别越高，日志越重要
 */
@Keep
enum class PlayLinkLogLevel(val level: Int, val levelName: String) {
    /**
     * 详细日志
     * 最低级别，输出所有日志信息
     */
    VERBOSE(0, "Verbose"),
    
    /**
     * 调试日志
     * 用于调试时的详细信息
     */
    DEBUG(1, "Debug"),
    
    /**
     * 信息日志
     * 记录正常的业务流程
     */
    INFO(2, "Info"),
    
    /**
     * 警告日志
     * 记录可能的问题或异常情况
     */
    WARN(3, "Warn"),
    
    /**
     * 错误日志
     * 记录错误和异常
     */
    ERROR(4, "Error"),
    
    /**
     * 不输出日志
     * 关闭所有日志输出
     */
    NONE(5, "None")
}
