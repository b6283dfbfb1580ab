/*
 * Asks the server for a user list filtered by a sex code taken from the game flag. If the list is
 * empty it shows a toast; otherwise it opens the find-guest dialog on the fragment's child
 * fragment manager. Any Throwable thrown along the way goes to handleError and is not rethrown.
 */
package com.cydanix.dranolor.dranolor_api

import app.common2.ToastUtils
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.bean.HiUserListResponse
import com.cydanix.dranolor.dranolor_api.dialog.PartyMatchFindGuestDialog
import com.alrivio.core.common.api.handleError
import app.dranolor.api.DranoLorApi

/**
 * 查找嘉宾协程操作
 */
suspend fun PublicLiveFragment.checkFindGuestCoroutine(isGamePlaying: Boolean) {
    try {
        // true maps to "1" and false to "0"; the same flag also picks the toast text and the
        // dialog tag below.
        val sex = if (isGamePlaying) "1" else "0"
        val response: HiUserListResponse? = DranoLorApi.createApi().getHiUserList(sex)
        // A null response and an empty item list both lead to the no-guest toast.
        val items = response?.items

        // 检查结果
        if (items.isNullOrEmpty()) {
            // 没有找到嘉宾，显示提示
            ToastUtils.showTextToast(
                LocaleManager.getString2(
                    if (isGamePlaying) StringRes2.noFemaleGuestFoundTip
                    else StringRes2.noMaleGuestFoundTip
                )
            )
            return
        }
        
        // 找到嘉宾，显示对话框
        val showTag = if (isGamePlaying) {
            "PartyMatchFindGuestDialog_female"
        } else {
            "PartyMatchFindGuestDialog_male"
        }

        // Each flag value gets its own tag, so the two dialog variants are registered under
        // different names in the child fragment manager.
        PartyMatchFindGuestDialog.newInstance(isGamePlaying).show(
            this.childFragmentManager,
            showTag
        )
    } catch (e: Throwable) {
        // Failures from the request or from showing the dialog end here, so the caller's coroutine
        // carries on normally.
        e.handleError()
    }
}
