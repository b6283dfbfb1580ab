/*
 * Maps each OkHttp call to its trace in a concurrent map, so threads can store, look up and remove
 * it.
 */
package app.trace

import java.util.concurrent.ConcurrentHashMap

object HttpLatencyTraceStore {
   private val traces = ConcurrentHashMap<okhttp3.Call,HttpLatencyTrace>()

   fun getTrace(call:okhttp3.Call) = traces[call]

   fun putTrace(call:okhttp3.Call,trace: HttpLatencyTrace) {
        traces[call] = trace
   }

   fun removeTrace(call:okhttp3.Call) {
        traces.remove(call)
   }
}
