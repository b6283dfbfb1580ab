/*
 * Suspending task that waits 50 ms and then passes a member to the fragment's notifyMemberInfo.
 */
package com.cydanix.member.info.frament

import com.alrivio.core.common.data.member.Member
import kotlinx.coroutines.delay

class DelayedNotifyCoroutine(private val fragment: MemberInfoFragmentV2,
                             private val member: Member
) {
    suspend fun run() {
        // Must run inside a coroutine; delay suspends the coroutine without blocking the thread.
        delay(50)
        fragment.notifyMemberInfo(member)
    }
}
