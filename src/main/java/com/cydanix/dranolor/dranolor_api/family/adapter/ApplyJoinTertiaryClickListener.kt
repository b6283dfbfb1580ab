/*
 * Reports a debounced tap to the adapter's member action listener as an apply event coded 0, where
 * the secondary listener sends 1.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.View
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoViewBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class ApplyJoinTertiaryClickListener(
    private val bean: FamilyInfoViewBean,
    private val adapter: FamilyMemberTabAdapter,
    private val position: Int
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Skipped if the bean has no member.
        bean.member?.let { member ->
            adapter.memberActionListener?.onApplyEvent(position, member, 0)
        }
    }
}
