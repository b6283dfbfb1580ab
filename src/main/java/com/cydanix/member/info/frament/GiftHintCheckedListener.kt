/*
 * When the gift hint dialog is confirmed, saves its checked state under GiftHintDialog.key in
 * default storage, then runs the callback if one was given.
 */
package com.cydanix.member.info.frament

import com.cydanix.view.dialog.GiftHintDialog
import app.storage.mmkv.StorageManager

/**
 * 礼物确认对话框监听器
 */
class GiftHintCheckedListener(private val callback: (() -> Unit)?) : GiftHintDialog.GiftHintDialogListener {
    override fun onConfirm(isChecked: Boolean) {
        StorageManager.getDefaultStorage().put(GiftHintDialog.key, isChecked)
        callback?.invoke()
    }
}
