/*
 * Low-frame-rate report: measured fps, window length in milliseconds, main-thread stack, and the
 * activity and fragment shown at report time.
 */
package com.alrivio.apm.core.tools.monitor.jobs.fps

import com.alrivio.apm.core.tools.monitor.base.BaseData

class FpsData : BaseData() {
    var fps: Int = 0
    var stackInfo: String? = null

    var currentActivityName: String? = null
    var currentFragmentName: String? = null

    var duration = 0f
}
