package com.cydanix.dranolor.dranolor_api.family.adapter

/**
 * #### 删除: "申请升星"头部数据
 */
internal class NotifyApplyNewStarTitleRemoved(
    private val adapter: FamilyMemberTabAdapter,
    private val position: Int
) {
    fun run() {
        // Removal is notified only when isValidPosition accepts the position given.
        if (adapter.isValidPosition(position)) {
            adapter.notifyItemRemoved(position)
        }
    }
}
