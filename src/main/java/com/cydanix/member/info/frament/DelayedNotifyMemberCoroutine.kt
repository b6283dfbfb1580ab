package com.cydanix.member.info.frament

import com.alrivio.core.common.data.member.Member
import kotlinx.coroutines.delay

/**
 * Util: notify member info on a fragment with a slight delay.
 */
suspend fun NoClickMemberInfoFragment.delayedNotifyMember(member: Member) {
    // Suspends 50 ms first; if the coroutine is cancelled meanwhile, no notify happens.
    delay(50)
    notifyMemberInfo(member)
}
