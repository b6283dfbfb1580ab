/*
 * Click handler that copies the room's id, as text, to the clipboard and then shows a localized
 * copy-success toast.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.cydanix.ClipboardUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.data.room_level.RoomInfo
import app.locale2.LocaleManager
import app.common2.ToastUtils

class CopyRoomIdClickListener(
    private val context: android.content.Context,
    private val info: RoomInfo?
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        // A null info or null id copies an empty string, and the toast still shows.
        ClipboardUtils.copyToClipboard(context, info?.id?.toString() ?: "")
        ToastUtils.showToast(LocaleManager.getString2(StringRes2.copySuccess))
    }
}
