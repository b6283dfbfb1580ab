/*
 * Notifies a single-row removal only when removeItem(position) returns true.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

/*
* 移除申请项并刷新
* */
suspend fun FamilyMemberTabAdapter.removeApplyItemCoroutine(position: Int) {
    if (removeItem(position)) {
        notifyItemRemoved(position)
    }
}
