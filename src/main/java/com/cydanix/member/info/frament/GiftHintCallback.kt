/*
 * Callback for the gift hint dialog: on confirm it stores the checkbox state under the dialog's
 * hint key and then runs the optional callback.
 */
package com.cydanix.member.info.frament

import com.cydanix.view.dialog.GiftHintDialog
import app.storage.mmkv.StorageManager

class GiftHintCallback(private val callback: (() -> Unit)?) : GiftHintDialog.Callback2 {
    /**
     * A negative choice keeps the interface default and stores nothing.
     */
    override fun onNegative(isChecked: Boolean) {
        super.onNegative(isChecked)
    }

    override fun onPositive(isChecked: Boolean) {
        StorageManager.getDefaultStorage().putBoolean(GiftHintDialog.getHintKey(), isChecked)
        callback?.invoke()
    }
}
