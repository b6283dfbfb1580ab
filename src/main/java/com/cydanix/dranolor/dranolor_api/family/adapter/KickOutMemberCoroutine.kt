/*
 * Removes the first row whose member id matches the kicked member, then redraws all rows on the
 * main dispatcher. A null member or no match changes nothing.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import com.alrivio.core.common.data.member.Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FamilyMemberTabAdapter.kickOutMemberCoroutine(kickedMember: Member?) {
    kickedMember?.let { member ->
        val index = getItems().indexOfFirst { it.member?.id == member.id }
        if (index >= 0) {
            getItems().removeAt(index)
            withContext(Dispatchers.Main) {
                notifyDataSetChangedCoroutine()
            }

        }
    }

}
