/*
 * Saves the checkbox state from the hint dialog's positive click under its hint key in default
 * storage, then runs the optional callback.
 */
package com.alrivio.business.gift.view.panel.panel

import app.storage.mmkv.StorageManager
import com.cydanix.view.dialog.GiftHintDialog

class GiftBasePanelHintConfirmB(private val callback: (() -> Unit)?) : GiftHintDialog.ConfirmCallback {

  override fun onPositiveClick(isChecked: Boolean) {
    StorageManager.getDefaultStorage().putBoolean(GiftHintDialog.getHintKey(), isChecked)
    callback?.invoke()
  }
}
