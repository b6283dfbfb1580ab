package com.cydanix.view.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.storage.mmkv.StorageManager
import com.cydanix.R

/**
 * Asks the member to confirm spending roses, with a "don't remind me again" box. The box state is
 * handed to the callback, which stores it under the key given to [showSpendRosesDialog]; once it
 * is stored as true the dialog is no longer shown for that key.
 */
class GiftHintDialog(private val activity: Activity, private val callback: Callback2?) {

    /** Told which button closed the dialog and whether the box was checked. */
    fun interface Callback2 {
        fun onNegative(isChecked: Boolean) {}

        fun onPositive(isChecked: Boolean)
    }

    /** Callback2 whose confirm is [onConfirm]. */
    interface GiftHintDialogListener : Callback2 {
        fun onConfirm(isChecked: Boolean)

        override fun onPositive(isChecked: Boolean) = onConfirm(isChecked)
    }

    /** Callback2 whose confirm is [onPositiveClick]. */
    interface ConfirmCallback : Callback2 {
        fun onPositiveClick(isChecked: Boolean)

        override fun onPositive(isChecked: Boolean) = onPositiveClick(isChecked)
    }

    /** Callback2 whose confirm is [onConfirm]. */
    interface OnHintListener : Callback2 {
        fun onConfirm(state: Boolean)

        override fun onPositive(isChecked: Boolean) = onConfirm(isChecked)
    }

    private var dialog: AlertDialog? = null

    /**
     * Shows [msg] unless the member asked not to be reminded under [gotoBuyWhat] (the storage
     * key). Returns whether the dialog was shown: when not, the caller goes on at once.
     * [isClickDismiss] lets a touch outside close it (as a cancel).
     */
    fun showSpendRosesDialog(msg: String?, isClickDismiss: Boolean, gotoBuyWhat: String): Boolean {
        if (StorageManager.getDefaultStorage().getBoolean(gotoBuyWhat, false)) {
            return false
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }
        dismiss()
        val padding = (20 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
        }
        content.addView(TextView(activity).apply { text = msg })
        val checkBox = CheckBox(activity).apply { setText(R.string.gift_hint_no_more_remind) }
        content.addView(checkBox)
        dialog = AlertDialog.Builder(activity)
            .setView(content)
            .setPositiveButton(R.string.confirm) { _, _ -> callback?.onPositive(checkBox.isChecked) }
            .setNegativeButton(R.string.cancel) { _, _ -> callback?.onNegative(checkBox.isChecked) }
            .create()
            .apply {
                setCanceledOnTouchOutside(isClickDismiss)
                show()
            }
        return true
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        /** Where the "don't remind me again" choice for spending roses is kept. */
        const val KEY_BUY_TIP_NO_MORE = "gift_spend_roses_no_more_tip"

        val key: String = KEY_BUY_TIP_NO_MORE
        val storageKey: String = KEY_BUY_TIP_NO_MORE
        val spendRosesTipKey: String = KEY_BUY_TIP_NO_MORE
        val gotoBuyRoses: String = KEY_BUY_TIP_NO_MORE
        val NO_HINT_KEY: String = KEY_BUY_TIP_NO_MORE

        fun getHintKey(): String = KEY_BUY_TIP_NO_MORE

        fun getDefaultSource(): String = KEY_BUY_TIP_NO_MORE

        fun hintStorageKey(): String = KEY_BUY_TIP_NO_MORE

        fun getSpendRosesKey(): String = KEY_BUY_TIP_NO_MORE
    }
}
