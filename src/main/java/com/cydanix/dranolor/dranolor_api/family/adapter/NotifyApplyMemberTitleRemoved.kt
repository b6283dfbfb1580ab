package com.cydanix.dranolor.dranolor_api.family.adapter

/**
 * #### 删除: "加入申请"头部数据
 */
internal class NotifyApplyMemberTitleRemoved(
    private val adapter: FamilyMemberTabAdapter,
    private val position: Int
) {
    fun run() {
        // Removal is announced only for a position isValidIndex accepts; otherwise nothing.
        if (adapter.isValidIndex(position)) {
            adapter.notifyItemRemoved(position)
        }
    }
}
