/*
 * Applies an approval to the FamilyMemberTabAdapter list in place. Role 9 updates the existing row
 * with the same member id; any other role appends data as a new row. Then memberCount on the first
 * item of view type 4 goes up by one. List edits run on the caller's context, and only the notify
 * calls switch to the main dispatcher.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoViewBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 直接在list进行插入/修改数据
 */
suspend fun FamilyMemberTabAdapter.agreeItemCoroutine(
    agree: Boolean,
    data: FamilyInfoViewBean,
    role: Int
) {
    // When agree is false, nothing is changed or notified.
    if (agree) {
        data.itemViewType = 2
        data.canWatchMemberData = true
        if (role == 9) {
            // If both member ids are null, they also count as a match.
            val position =
                getItems().indexOfLast { it.member?.id == data.member?.id }
            if (position >= 0) {
                getItems()[position].member?.family_role = role
                withContext(Dispatchers.Main) {
                    notifyItemChanged(position)
                }
            }
        } else {
            data.member?.family_role = role
            // There is no duplicate check, so agreeing twice adds two rows.
            getItems().add(data)
            withContext(Dispatchers.Main) {
                notifyDataSetChanged()
            }

        }

        val countPosition =
            getItems().indexOfFirst { it.itemViewType == 4 }
        if (countPosition >= 0) {
            // Example: 3 becomes 4. This happens in the role 9 branch too, even though no row was
            // added.
            getItems()[countPosition].let { it.memberCount = it.memberCount + 1 }
            withContext(Dispatchers.Main) {
                notifyItemChanged(countPosition)
            }

        }
    }
}
