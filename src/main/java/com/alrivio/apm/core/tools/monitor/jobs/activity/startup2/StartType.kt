/*
 * String labels for the startup type that StartupData2 stores and branches on.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity.startup2

object StartType {
    const val INITIAL = "initial"     //首次安装启动
    const val COLD = "cold"          //冷启动
    const val WARM = "warn"          //热启动
    const val NONE = "unknown"       //未知
}
