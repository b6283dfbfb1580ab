/*
 * Holds the last activity name and the last fragment name passed in. Each call overwrites the
 * previous value, null included, and the names can be set only through the two record methods.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity.utils

object ApmBusinessPageRecordManger {
    var currentFragmentName: String? = null
        private set
    var currentActivityName: String? = null
        private set

    fun recordActivityPageStart(activityName: String?) {
        currentActivityName = activityName
    }

    fun recordFragmentPageStart(fragmentName: String?) {
        currentFragmentName = fragmentName
    }
}
