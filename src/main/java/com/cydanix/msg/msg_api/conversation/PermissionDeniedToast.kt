package com.cydanix.msg.msg_api.conversation

import locale.string
import app.msgapi.StringResIds
import app.common2.showTextToast

/**
 * Shows a toast when the requested permissions have been denied.
 */
internal object PermissionDeniedToast : (List<String>) -> Unit {
    /**
     * The denied permission list is ignored; every denial shows the same toast.
     */
    override fun invoke(it: List<String>) {
        showTextToast(string(StringResIds.cameraPermissionDenied))
    }
}
