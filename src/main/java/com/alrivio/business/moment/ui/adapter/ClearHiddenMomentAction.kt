/*
 * Decrements the given member's moment_count by one each time it is invoked.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.data.member.Member

object ClearHiddenMomentAction : (Member) -> Unit {
    override fun invoke(member: Member) {
        member.moment_count--
    }
}
