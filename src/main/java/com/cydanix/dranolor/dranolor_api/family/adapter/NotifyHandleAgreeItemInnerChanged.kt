package com.cydanix.dranolor.dranolor_api.family.adapter

/**
 * #### 更新: 处理申请记录UI
 */
internal class NotifyHandleAgreeItemInnerChanged(
    private val adapter: FamilyMemberTabAdapter,
    private val position: Int
) {
    fun run() {
        // Nothing is notified unless isValidIndex accepts this position.
        if (adapter.isValidIndex(position)) {
            adapter.notifyItemChanged(position)
        }
    }
}
