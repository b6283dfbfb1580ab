/*
 * Callbacks for a possibly null invite member list, with a refresh flag, and for each member's
 * invite result.
 */
package family2

import com.alrivio.core.common.data.member.Member

interface FamilyInviteCallback {
    fun onFetchInviteList(list: List<Member>?, success: Boolean, isRefresh: Boolean)
    fun onInviteJoin(memberId: String?, success: Boolean)
}
