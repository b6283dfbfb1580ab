package com.cydanix.dranolor.dranolor_api.family.adapter

/**
 * #### 刷新: "加入申请"标题
 */
internal class NotifyApplyMemberTitleChanged(
    private val adapter: FamilyMemberTabAdapter,
    private val position: Int
) {
    fun run() {
        // Positions rejected by isValidIndex are skipped, so no change notification goes out.
        if (adapter.isValidIndex(position)) {
            adapter.notifyItemChanged(position)
        }
    }
}
