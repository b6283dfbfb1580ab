/*
 * Chooses a listener for each OkHttp call. A URL that matches TraceSampler gets a trace stored in
 * HttpLatencyTraceStore, plus a timing or cleanup listener chosen by a random draw. Any other URL
 * gets EventListener.NONE.
 */
package app.trace

import kotlin.random.Random
import okhttp3.Call
import okhttp3.EventListener

/**
 * EventListener 工厂
 * 
 * 核心设计：
 * 1. TraceSampler.sampleRateFor(ActualFullUrl) 命中才创建 trace
 * 2. 若采样未命中：返回 NONE
 * 3. 若采样命中：putTrace + 返回 Timing/Cleanup listener
 */
class TracingEventListenerFactory : EventListener.Factory {
    
    override fun create(call: Call): EventListener {
        val request = call.request()
        val url: okhttp3.HttpUrl = request.url()
        val fullUrl = url.toString()
        
        // 仅当命中采样规则时才创建 trace
        val sampleRate = TraceSampler.sampleRateFor(fullUrl)
        if (sampleRate != null) {
            val sampled = shouldTrace(sampleRate)
            val newTrace = HttpLatencyTrace(
                url = url,
                method = request.method(),
                sampleRate = sampleRate,
                shouldSample = sampled,
            )
            // Every matched call is stored, sampled or not, so an unsampled call still needs
            // CleanupEventListener to remove its entry.
            HttpLatencyTraceStore.putTrace(call, newTrace)
            return if (sampled) TimingEventListener(call, newTrace) else CleanupEventListener(call)
        }

        // 未命中采样规则：不创建 trace，也不清理
        // 使用 EventListener.NONE 作为静默监听器
        return EventListener.NONE
    }
    
    private fun shouldTrace(rate: Float): Boolean {
        if (rate <= 0) return false
        if (rate >= 1) return true
        // Example: with rate 0.3 the call passes when nextFloat, which is uniform in [0,1), falls
        // below 0.3, so about 30% of calls are traced.
        return Random.nextFloat() < rate
    }
}
