package contract

import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.moment.common.bean.FriendFollow
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.RecommendMoment

/**
 * The close friends' moments list, as its presenter reports to it: a page of moments loaded (or
 * failed) and a moment liked.
 */
interface MomentView {
    fun notifyMomentsChanged(isSuccess: Boolean, isRefresh: Boolean, data: RecommendMoment?)

    fun onMomentPraised(moment: Moment?)
}

/**
 * The list of invitable close friends: a page of members loaded (with the server's limit and the
 * "more" link) and a friend unbound.
 */
interface InviteCloseFriendView {
    fun notifyInviteList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        memberList: List<Member>?,
        maxNum: Int? = null,
        moreText: String? = null,
        moreUrl: String? = null
    )

    fun notifyUnbindFriend(id: String?, maxNum: Int?)
}

/**
 * A follow list: a page of follows loaded and a follow operation done on one member.
 */
interface FollowFriendView {
    fun notifyFollowList(isSuccess: Boolean, isRefresh: Boolean, memberList: MutableList<FriendFollow>?)

    fun notifyOpFollowFriend(id: String?, followType: String?)
}

/**
 * What a close-friend screen asks of its presenter: send a close-friend request or answer one.
 */
interface CloseFriendContract {
    fun requestCloseFriend(targetId: String, action: String, type: String, intimacyType: String, withByeByeGift: Boolean)
}
