/*
 * Lowers the given member's moment_count in place by one, so 5 becomes 4.
 */
package com.alrivio.business.moment.ui.adapter

import com.alrivio.core.common.data.member.Member

object MomentCountDecrementer : (Member) -> Unit {
    override fun invoke(saveMember: Member) {
        saveMember.apply { moment_count-- }
    }
}
