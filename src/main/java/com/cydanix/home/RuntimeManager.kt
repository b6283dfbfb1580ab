package com.cydanix.home

/** State of the running app kept in memory only: when the member last clicked the family tab. */
object RuntimeManager {
    var clickFamilyTabTime: Long = 0L
        private set

    fun setClickFamilyTabTime(time: Long) {
        clickFamilyTabTime = time
    }
}
