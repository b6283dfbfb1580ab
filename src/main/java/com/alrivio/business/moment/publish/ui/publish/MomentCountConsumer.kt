/*
 * Increments a member's moment_count by one, changing the passed member directly.
 */
package com.alrivio.business.moment.publish.ui.publish

import com.alrivio.core.common.data.member.Member

internal class MomentCountConsumer : (Member) -> Unit {

    override fun invoke(member: Member) {
        member.moment_count++
    }
}
