/*
 * Marks room info followed and refreshes the follow icon on the main and overlay top views.
 */
package com.cydanix.dranolor.dranolor_api

internal class FollowStateRefresh(private val fragment: PublicLiveFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.roomInfo?.set_followed(true)
        fragment.mBinding?.topView?.updateFollowIcon()
        fragment.mPublicLiveRichManSixRoomOverlayView?.getTopView()?.updateFollowIcon()
    }
}
