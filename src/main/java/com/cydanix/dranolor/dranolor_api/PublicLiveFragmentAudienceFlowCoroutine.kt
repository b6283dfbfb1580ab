/*
 * Collects the fragment's audience list flow through throttleFirst(duration) and pushes each state
 * that gets through into the online member view. Clicking a member looks up that member's mic
 * state in the current room and opens the member dialog with it.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.model.AudienceListState
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.throttleFirst

class PublicLiveFragmentAudienceFlowCoroutine(
    private val fragment: PublicLiveFragment,
    private val duration: Long
) {
    suspend fun collectAudience() {
        fragment.audienceListFlow
            .throttleFirst(duration)
            .collect { audienceState: AudienceListState ->
                fragment.mBinding?.onlineMemberView?.updateAudienceList(
                    audienceList = audienceState.members?.toMutableList(),
                    onItemClick = { member: DranoLorMember? ->
                        val micInfo = fragment.mDranoLorManager
                            ?.currentRoom
                            ?.getMicStateInfoByMemberId(member?.id)
                        fragment.showMemberDialog(member, micInfo)
                    }
                )
                // A null member list shows a count of 0, and both view calls are skipped while
                // mBinding is null.
                fragment.mBinding?.onlineMemberView?.setOnlineMemberCount(audienceState.members?.size ?: 0)
            }
    }

}
