package com.cydanix.member.info.frament

/**
 * Notifies member info for the fragment's target member, if one is set.
 */
fun NoClickMemberInfoFragment.notifyTargetMember() {
    // When mTargetMember is null nothing is notified and no error occurs.
    mTargetMember?.let { notifyMemberInfo(it) }
}
