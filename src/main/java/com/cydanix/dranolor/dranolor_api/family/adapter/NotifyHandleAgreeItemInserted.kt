package com.cydanix.dranolor.dranolor_api.family.adapter

internal class NotifyHandleAgreeItemInserted(
    private val adapter: FamilyMemberTabAdapter
) {
    fun run() {
        // The new item was appended at the end of the list
        val size = adapter.itemCount - 1
        // With 5 items this notifies position 4. An empty list yields -1, which is left to
        // isValidIndex.
        if (adapter.isValidIndex(size)) {
            adapter.notifyItemInserted(size)
        }
    }
}
