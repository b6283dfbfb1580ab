/*
 * Implements MemberPanel.MemberListener with empty bodies, so member added, removed and loaded
 * events are ignored.
 */
package com.alrivio.business.gift.view.panel.panel

import com.alrivio.core.common.data.member.Member
import gift.panel.MemberPanel

class MemberSelectListener : MemberPanel.MemberListener {

    override fun <T : Member> onMemberAdded(member: T?) {
    }

    override fun <T : Member> onMemberRemoved(member: T?) {
    }

    override fun onMembersLoaded(multiMembers: List<Member>?) {
    }
}
