/*
 * Reads and edits the gift PK data of the room held in DranoLorState, maps a member's mic seat to
 * the red or blue team, and adds received-gift scores to that team's member list. Every change is
 * made in place on the room's ext objects, so nothing is published through LiveData here.
 * addPkScore looks for the member in the team list by member_id and adds to its score. If no entry
 * is found it falls back to addMemberToTeam, which creates any missing map or list before
 * appending.
 */
package com.cydanix.dranolor.dranolor_api.component.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import app.dranolor.state.DranoLorState

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean.PkTeamName
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean.RecvGiftBean
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean.SimpleMember
import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean.SimpleMemberList
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo

/**
 * Keeps no state of its own; every read and write goes through the room held by DranoLorState,
 * so changes show up wherever that room is read.
 */
class LiveGiftPkComponentViewModel : ViewModel() {

    fun getCurrentRoom(): DranoLorRoom? {
        return DranoLorState.roomLiveData.value
    }

    fun getGiftPkInfo(): LiveGiftPkInfoBean? {
        return getCurrentRoom()?.ext?.giftPkInfoBean
    }

    /**
     * When there is no room or ext, the assignment is skipped, but newPkInfo is still returned.
     */
    fun setGiftPkInfo(newPkInfo: LiveGiftPkInfoBean?): LiveGiftPkInfoBean? {
        getCurrentRoom()?.ext?.giftPkInfoBean = newPkInfo
        return newPkInfo
    }

    fun findMicByMemberId(memberId: Int): PublicLiveMicStateInfo? {
        return getCurrentRoom()?.mic_areas?.firstOrNull {
            it.member_id == memberId
        }
    }

    /**
     * Seats 1–7 map to red and 8–14 to blue, so mic_num 9 gives blue. A member with no mic, or a
     * seat such as 0 or 15, gives null.
     */
    fun getTeamByMemberId(memberId: Int) : PkTeamName? {
        val num = findMicByMemberId(memberId)?.mic_num
        return when (num) {
            in 1..7 -> PkTeamName.red
            in 8..14 -> PkTeamName.blue
            else -> null
        }
    }

    fun canOperateGiftPk(): Boolean {
        return getCurrentRoom()?.hasGiftPkOperatePermission() == true
    }

    fun observeOwner(owner: LifecycleOwner) {

    }


    /**
     * The incoming member's pkRecvScore is the amount to add. If member 5 already holds 100 in red
     * and arrives with 30, the stored entry becomes 130. When no entry matches, the passed object
     * itself is appended. addScoreOver runs even when there is no PK info, in which case nothing
     * changes.
     */
    fun addPkScore(team: PkTeamName, member: SimpleMember, addScoreOver: () -> Unit) {
        when (team) {
            PkTeamName.red -> {
                getGiftPkInfo()?.recvGiftMap?.red?.members?.firstOrNull {
                    it.member_id == member.member_id
                }?.also {
                    it.pkRecvScore += member.pkRecvScore
                } ?: run {
                    addMemberToTeam(team, member)
                }
            }
            PkTeamName.blue -> {
                getGiftPkInfo()?.recvGiftMap?.blue?.members?.firstOrNull {
                    it.member_id == member.member_id
                }?.also {
                    it.pkRecvScore += member.pkRecvScore
                } ?: run {
                    addMemberToTeam(team, member)
                }
            }
        }
        addScoreOver()
    }

    private fun addMemberToTeam(team: PkTeamName, member: SimpleMember) {
        // Without PK info there is nothing to attach the member to, so the member is dropped.
        val giftPkInfo = getGiftPkInfo() ?: return
        if (giftPkInfo.recvGiftMap == null) {
            giftPkInfo.recvGiftMap = RecvGiftBean(
                red = SimpleMemberList(ArrayList()),
                blue = SimpleMemberList(ArrayList())
            )
        }
        when (team) {
            PkTeamName.red -> {
                // This covers a map that exists but has no list for this team yet.
                if (giftPkInfo.recvGiftMap?.red == null) {
                    giftPkInfo.recvGiftMap?.red = SimpleMemberList(ArrayList())
                }
                giftPkInfo.recvGiftMap?.red?.members?.add(member)
            }
            PkTeamName.blue -> {
                if (giftPkInfo.recvGiftMap?.blue == null) {
                    giftPkInfo.recvGiftMap?.blue = SimpleMemberList(ArrayList())
                }
                giftPkInfo.recvGiftMap?.blue?.members?.add(member)
            }
        }
    }
}
