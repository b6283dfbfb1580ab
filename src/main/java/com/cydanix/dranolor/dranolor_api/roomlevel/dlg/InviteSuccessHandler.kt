/*
 * Handles a successful invite by showing a toast, recording the target id in the fragment's
 * invited set, and then refreshing that member's row in the adapter.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import network.ApiCall
import app.common2.ToastUtils
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.ResponseBaseBean

internal class InviteSuccessHandler(
    private val fragment: RoomOnlineListFragment,
    private val targetId: String
) : (ApiCall<ResponseBaseBean<String>>, String?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, ok: String?) {
        onInviteSuccess(call, ok)
    }

    private fun onInviteSuccess(call: ApiCall<ResponseBaseBean<String>>, ok: String?) {
        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.INVITE_SUCCESS))
        // 标记为已邀请
        fragment.mInvitedUserIds.add(targetId)
        // 更新该用户的已邀请状态
        fragment.view?.post {
            // The refresh is posted to the view's message queue, so the fragment may be detached
            // by the time it runs; this check skips it then. If the view is already null when the
            // invite succeeds, no refresh is queued at all.
            if (fragment.isAdded && fragment.view != null) {
                fragment.mAdapter?.refreshMember(targetId)
            }
        }
    }
}
