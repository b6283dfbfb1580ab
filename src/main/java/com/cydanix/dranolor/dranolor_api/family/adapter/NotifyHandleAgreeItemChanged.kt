package com.cydanix.dranolor.dranolor_api.family.adapter

internal class NotifyHandleAgreeItemChanged(
    private val adapter: FamilyMemberTabAdapter,
    private val position: Int
) {
    fun run() {
        // No notification is sent for a position isValidIndex rejects.
        if (adapter.isValidIndex(position)) {
            adapter.notifyItemChanged(position)
        }
    }
}
