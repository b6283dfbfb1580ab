package com.cydanix.dranolor.dranolor_api.family.adapter

import com.alrivio.core.common.data.member.Member

// A member's family role (family_role, as Member.memberRole reads it): 4 leader, 5 family host,
// 6 deputy leader, 8 administrator, 9 new star.

/** The family's host (role 5). */
fun Member.isHost(): Boolean = family_role == 5

/** The deputy leader (role 6). */
fun Member.isDeputy(): Boolean = family_role == 6

/** A family administrator (role 8). */
fun Member.isAdministrator(): Boolean = family_role == 8

/** A new star of the family (role 9). */
fun Member.isStar(): Boolean = family_role == 9
