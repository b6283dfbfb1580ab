/*
 * Relation record between the current user and another Member. It holds a normal follow status, an
 * intimacy relation and a state, and the companion codes give those integers meaning.
 */
package com.alrivio.core.common.data.ralrirel

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class AllRelation : JsonBean() {

    var id: String? = null
    /**
     * 普通好友时关系状态，只有与好友有关
     */
    var normal_ship = 0
    var user: Member? = null

    var intimacy_ship: RalrirelFriendBean? = null
    var state: Int = 0

    companion object {
        /**
         * Shares the value 0 with FollowType_None.
         */
        const val NoneState_ = 0
        const val FollowType_None = 0
        const val FollowType_Follow = 1
        const val FollowType_BeFollowed = 2
        /**
         * 3 is Follow (1) plus BeFollowed (2), marking a mutual follow.
         */
        const val FollowType_BothFollow = 3
        /**
         *100 好友申请方 CPDD、闺蜜、兄弟、男闺蜜   请求状态
         */
        const val FriendApplying = 100
        /**
         * Codes 101 to 104 follow the order CPDD, bestie, brother, confidant given above for 100.
         */
        const val CPDDApplying = 101
        const val BestieApplying = 102
        const val BrotherApplying = 103
        const val ConfidantApplying = 104
        /**
         * 被好友申请方 状态
         */
        const val FriendBeApplying = 110


    }
}
