/*
 * Supplies the signed-in member as a callable object, reading it from AuthManager's member manager
 * on each call.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.auth5.AuthManager
import com.alrivio.core.common.data.member.Member

internal object CurrentMemberProvider : () -> Member {
    override fun invoke(): Member = AuthManager.memberManager.currentMember
}
