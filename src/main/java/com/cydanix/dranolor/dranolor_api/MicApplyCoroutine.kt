/*
 * Turns the result of a mic check into either a failure toast or a mic application for the current
 * room.
 */
package com.cydanix.dranolor.dranolor_api

import app.common2.ToastUtils
import app.locale2.LocaleManager

/**
 * 申请连麦协程操作
 * @param success 是否成功
 */
suspend fun PublicLiveFragment.micApplyCoroutine(success: Boolean) {
    if (!success) {
        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.applyMicCheckFailedTip))
        return
    }

    // Nothing is sent when the presenter is null, and the room id is null when the manager or room
    // is absent.
    mDranoLorPresenter?.applyMicNum(mDranoLorManager?.currentRoom?.id,-1)
}
