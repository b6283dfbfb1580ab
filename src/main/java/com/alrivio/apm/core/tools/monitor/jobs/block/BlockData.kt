/*
 * Carries one main-thread stall record. BlockMonitor sets its cost, the main-thread stack and the
 * page names; the other fields stay at their defaults there.
 */
package com.alrivio.apm.core.tools.monitor.jobs.block

import com.alrivio.apm.core.tools.monitor.base.BaseData

class BlockData : BaseData() {
    //产生blockCost的原因
    var reason: String? = null

    //block总耗时
    var blockCost: Long = 0

    var checkTimes: Long = 0

    var checkInterval: Long = 0

    var msgId: String? = null

    var anrInfo: String? = null

    var stackInfo: String? = null

    var currentActivityName: String? = null

    var currentFragmentName: String? = null

}
