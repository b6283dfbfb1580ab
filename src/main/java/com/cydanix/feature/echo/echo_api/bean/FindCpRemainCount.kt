/*
 * Match counters for FindCp: free, available and total times, each zero by default.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

class FindCpRemainCount : JsonBean() {
    var free_times: Int = 0   //免费次数
    var match_times: Int = 0  //可用匹配次数
    var total_times: Int = 0  //总匹配次数
}
