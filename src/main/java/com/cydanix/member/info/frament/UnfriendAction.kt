/*
 * Confirm handler for unfriending: asks the view model for the friend-apply status of mMemberId,
 * then tracks a personal-page unfriend click.
 */
package com.cydanix.member.info.frament

import app.analytics.track.EventTracker

internal class UnfriendAction(
    private val fragment: MemberInfoFragmentV2
) : Function0<Unit> {
    override fun invoke() {
        fragment.mInfoViewModel?.fetchFriendApplyStatus(fragment.mMemberId)
        EventTracker.trackPersonalClick("personal_page", "unfriend", fragment.mMemberId)
    }
}
