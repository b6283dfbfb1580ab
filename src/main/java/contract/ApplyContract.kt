package contract

import com.alrivio.feature.moment.friend.bean.ApplyFriendBean
import com.alrivio.feature.moment.friend.bean.FollowMeBean

/**
 * The friend requests list, as its presenter reports to it: a page of requests loaded (or failed),
 * a request answered, and the friend limit reached (with the page that explains it).
 */
interface ApplyListView {
    fun notifyApplyList(isSuccess: Boolean, isRefresh: Boolean, memberList: MutableList<ApplyFriendBean>?)

    fun notifyFriendStatusChanged(targetId: String?, action: Int?)

    fun showFriendLimitDialog(msg: String?, url: String?)
}

/**
 * The "followed me" list: a page of followers loaded (or failed) and a follow changed on one of them.
 */
interface FollowListView {
    fun notifyApplyList(isSuccess: Boolean, isRefresh: Boolean, memberList: MutableList<FollowMeBean>?)

    fun notifyFollowStatusChanged(targetId: String?, type: Int?)
}
