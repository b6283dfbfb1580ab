// Stand-in for the APM agent's launch tracer (com.bytedance.apm.agent.v2.instrumentation.AppAgent),
// whose onTrace(method, isStart) calls build-time instrumentation writes at the start and end of
// Application phases. The agent is not served by any registry: the marks are not recorded.
package com.bytedance.apm.agent.v2.instrumentation;

public class AppAgent {
    public static void onTrace(String method, boolean isStart) {
    }
}
