package com.cydanix.dranolor.dranolor_api.family.adapter

/**
 * #### 更新: "申请升星"标题
 */
internal class NotifyApplyNewStarTitleChanged(
    private val adapter: FamilyMemberTabAdapter,
    private val position: Int
) {
    fun run() {
        // A position rejected by isValidIndex is skipped and nothing is notified.
        if (adapter.isValidIndex(position)) {
            adapter.notifyItemChanged(position)
        }
    }
}
