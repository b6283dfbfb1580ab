package com.cydanix.dranolor.dranolor_api.family.adapter

/**
 * #### 删除: "申请升星"头部数据
 */
internal class NotifyApplyNewStarTitleRemoved(
    private val adapter: FamilyMemberTabAdapter,
    private val position: Int
) {
    fun run() {
        // Removal is notified only when isValidIndex accepts the position given.
        if (adapter.isValidIndex(position)) {
            adapter.notifyItemRemoved(position)
        }
    }
}
