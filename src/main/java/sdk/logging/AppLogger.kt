/*
 * Puts log entries on an in-memory queue for background handling. A caller passes a level, tag and
 * text; `log` stamps the current time and hands the entry to a bounded channel without blocking. A
 * shared `enabled` flag, which starts false, gates every entry. Lazy time-zone and date formatters
 * and an IO coroutine scope are held next to the queue.
 */
package sdk.logging

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import java.text.SimpleDateFormat

/**
 * A single process-wide object, so the flag, channel and formatters are shared by every caller.
 */
@SuppressLint("StaticFieldLeak")
object AppLogger {

    // region 静态实例（懒加载）
    private val locale = Locale("zh", "CN")
    private val shanghaiZone by lazy { TimeZone.getTimeZone("Asia/Shanghai") }
    /**
     * The device zone is read once, on first use, so later changes to the default zone are not
     * seen by formatters built from it.
     */
    private val defaultZone by lazy { TimeZone.getDefault() }

    // 文件相关格式化（按需计算）
    private val countryCode by lazy { Locale.getDefault().country } 
    /**
     * A date-only pattern pinned to Shanghai time, so the date does not depend on the device zone.
     */
    private val dateFormatFile by lazy { 
        SimpleDateFormat("yyyy-MM-dd", locale).apply { timeZone = shanghaiZone } 
    }
    private val dateTimeFormatShanghai by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", locale).apply { timeZone = shanghaiZone }
    }
    /**
     * The same pattern as the Shanghai formatter, but in the device zone. `SimpleDateFormat` keeps
     * mutable state, so each instance must not be used by several threads at once.
     */
    private val dateFormatOriginal by lazy { 
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", locale).apply { timeZone = defaultZone } 
    }
    // endregion

    // region 日志队列
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e("FileLogger", "Coroutine exception: ${throwable.message}", throwable)
    }
    /**
     * `SupervisorJob` keeps one failed child from cancelling the others, and `Dispatchers.IO`
     * suits blocking work.
     */
    private val fileScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )
    
    // 日志队列（容量 1000）
    private val logChannel = Channel<LogMessage>(
        capacity = 1000
    )

    // 日志消息数据类
    data class LogMessage(
        val level: LogLevel,
        val tag: String,
        val msg: String,
        val time: Long
    )

    // 日志级别枚举
    enum class LogLevel {
        // Levels are declared from least to most severe, so ordinal order follows severity.
        VERBOSE, DEBUG, INFO, WARN, ERROR
    }
    // endregion

    private val enabled = AtomicBoolean(false)

    @JvmStatic
    fun init(context: Context) {
        // 当前无初始化逻辑
    }

    // -----------------------------------------------------------------------
    // 外部调用接口 - 静默模式（无控制台输出）
    // -----------------------------------------------------------------------
    @JvmStatic
    fun log(level: LogLevel, tag: String, msg: String) {
        // Checking the flag first means a disabled logger costs one atomic read and allocates
        // nothing.
        if (!enabled.get()) return
        
        // 非阻塞写入队列
        val message = LogMessage(
            level = level,
            tag = tag,
            msg = msg,
            time = System.currentTimeMillis()
        )
        // `trySend` never suspends. Once 1000 messages are buffered, or if the channel is closed,
        // the send fails and the ignored result means the message is dropped.
        logChannel.trySend(message)
    }

    @JvmStatic fun debug(tag: String, msg: String) = log(LogLevel.DEBUG, tag, msg)
    @JvmStatic fun error(tag: String, msg: String) = log(LogLevel.ERROR, tag, msg)
    @JvmStatic fun info(tag: String, msg: String) = log(LogLevel.INFO, tag, msg)
    @JvmStatic fun verbose(tag: String, msg: String) = log(LogLevel.VERBOSE, tag, msg)
    @JvmStatic fun warn(tag: String, msg: String) = log(LogLevel.WARN, tag, msg)
}
