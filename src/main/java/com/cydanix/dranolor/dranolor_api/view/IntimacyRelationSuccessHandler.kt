/*
 * Draws intimacy relation lines for one mic seat when the relation list arrives. The container,
 * the seat index and three users are captured when the handler is built. On response it reads the
 * seat's target and two seat users again from the container, and it drops the result if that
 * target is no longer miniUser. Which seat users match currentUser and targetUser, together with
 * micIndex, decide which relation is bound to relationLineFirst or relationLineSecond.
 */
package com.cydanix.dranolor.dranolor_api.view

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.DranoLorMember
import java.util.ArrayList

/**
 * 亲密关系 lambda - 成功回调
 */
class IntimacyRelationSuccessHandler(
    private val container: PublicLiveThreeMicContainer,
    private val micIndex: Int,
    private val miniUser: DranoLorMember,
    private val currentUser: DranoLorMember?,
    private val targetUser: DranoLorMember?
) : (ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>, ArrayList<PersonsIntimacyRelation>?) -> Unit {
    override operator fun invoke(
        call: ApiCall<ResponseBaseBean<ArrayList<PersonsIntimacyRelation>>>,
        mineRelation: ArrayList<PersonsIntimacyRelation>?
    ) {
        val currentTarget = container.getTargetPerson(micIndex)
        val left = container.getPersonOne(micIndex)
        val right = container.getPersonTwo(micIndex)

        // 验证当前目标用户
        if (currentTarget?.id == null) return
        if (currentTarget.id != miniUser.id) return

        // 验证至少一个座位有用户
        if (left?.id == null && right?.id == null) return

        // The non-null id check stops a null seat id and a null user id from counting as a match.
        val containsCurrent = left?.id != null && left.id == currentUser?.id
        val containsTarget = right?.id != null && right.id == targetUser?.id

        when {
            // 两个座位都有，且两个用户都匹配
            containsCurrent && containsTarget -> {
                // When both match, entries are taken by position, with index 0 going to the first
                // line and index 1 to the second, and only for micIndex 5. A one-entry list binds
                // only the first line.
                val ship = mineRelation?.getOrNull(0)
                val shipB = mineRelation?.getOrNull(1)
                if (micIndex == 5) {
                    if (ship != null) {
                        container.mBinding?.relationLineFirst?.bindData(ship)
                    }
                    if (shipB != null) {
                        container.mBinding?.relationLineSecond?.bindData(shipB)
                    }
                }
            }
            // 只有左边的用户匹配
            containsCurrent && !containsTarget -> {
                // Takes the first relation whose user is the left seat user. For example, micIndex
                // 6 sends it to relationLineSecond, and an index other than 5 or 6 binds nothing.
                val ship = mineRelation?.find { it.user?.id == left?.id }
                when (micIndex) {
                    5 -> if (ship != null) {
                        container.mBinding?.relationLineFirst?.bindData(ship)
                    }
                    6 -> if (ship != null) {
                        container.mBinding?.relationLineSecond?.bindData(ship)
                    }
                }
            }
            // 只有右边的用户匹配
            !containsCurrent && containsTarget -> {
                val ship = mineRelation?.find { it.user?.id == right?.id }
                when (micIndex) {
                    4 -> if (ship != null) {
                        container.mBinding?.relationLineFirst?.bindData(ship)
                    }
                    5 -> if (ship != null) {
                        container.mBinding?.relationLineSecond?.bindData(ship)
                    }
                }
            }
        }
    }
}
