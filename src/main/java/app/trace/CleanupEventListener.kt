/*
 * Listener for calls that matched a sampling rule but lost the random draw: it records nothing and
 * only removes the call's store entry when the call ends or fails.
 */
package app.trace

import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/**
 * 清理事件监听器
 * 
 * 用于在命中规则但未被采样的请求结束时清理 Trace 数据
 * 不进行任何时间记录，只负责清理 HttpLatencyTraceStore
 */
class CleanupEventListener(
    private val call: Call
) : EventListener() {
    
    override fun callEnd(call: Call) {
        HttpLatencyTraceStore.removeTrace(call)
    }
    
    override fun callFailed(call: Call, ioe: IOException) {
        HttpLatencyTraceStore.removeTrace(call)
    }
}
