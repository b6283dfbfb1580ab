/*
 * Turns a debounced tap into an avatar click on the adapter's member action listener.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.View
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoViewBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class ApplyJoinPrimaryClickListener(
    private val bean: FamilyInfoViewBean,
    private val adapter: FamilyMemberTabAdapter
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // No member in the bean, or no listener set, means the tap does nothing.
        bean.member?.let { member ->
            adapter.memberActionListener?.onAvatarClick(member)
        }
    }
}
