/*
 * Collects the fragment's top room info flow through throttleFirst(duration) and passes each
 * value's roomInfo that gets through to updateTopRoomInfoUI. Collection suspends the calling
 * coroutine for as long as the flow runs.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.kotlin_ext.throttleFirst

class PublicLiveFragmentTopRoomInfoCoroutine(
    private val fragment: PublicLiveFragment,
    private val duration: Long
) {
    suspend fun collectTopRoomInfo() {
        fragment.topRoomInfoFlow
            .throttleFirst(duration)
            .collect { topInfo ->
                fragment.updateTopRoomInfoUI(topInfo.roomInfo)
            }
    }

}
