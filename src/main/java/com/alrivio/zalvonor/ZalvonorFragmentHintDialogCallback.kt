/*
 * Dialog callback whose positive button saves the checkbox state under the hint key in default
 * storage, then runs onConfirm if one was given.
 */
package com.alrivio.zalvonor

import com.cydanix.view.dialog.GiftHintDialog
import app.storage.mmkv.StorageManager

public class ZalvonorFragmentHintDialogCallback (private val onConfirm: (() -> Unit)?) :
    GiftHintDialog.Callback2 {

    /**
     * Stores nothing here, so only a confirm records the checkbox.
     */
    override fun onNegative(isChecked: Boolean) {
        super.onNegative(isChecked)

    }

    override fun onPositive(isChecked: Boolean) {
        StorageManager.getDefaultStorage()
            .putBoolean(GiftHintDialog.hintStorageKey(), isChecked)

        onConfirm?.invoke()
    }
}
