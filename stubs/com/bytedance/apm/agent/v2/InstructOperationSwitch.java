// Stand-in for the APM agent's instrumentation switches (com.bytedance.apm.agent.v2.
// InstructOperationSwitch), set by build-time instrumentation in the Application's constructor.
// The agent is not served by any registry: the switch is only held.
package com.bytedance.apm.agent.v2;

public class InstructOperationSwitch {
    public static boolean sPageLoadSwitch;
}
