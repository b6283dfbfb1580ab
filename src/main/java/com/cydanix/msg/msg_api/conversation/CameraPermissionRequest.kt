package com.cydanix.msg.msg_api.conversation

import app.permission4.PermissionResultConfig

/**
 * Configures the camera permission request: opens the camera once granted and shows a toast
 * when denied.
 */
internal class CameraPermissionRequest(private val fragment: ConversationFragment) : (PermissionResultConfig) -> Unit {
    /**
     * Invoking this only sets the two handlers; it does not start the request itself.
     */
    override fun invoke(p: PermissionResultConfig) {
        configurePermission(p)
    }

    fun configurePermission(p: PermissionResultConfig) {
        // The granted handler holds a reference to the fragment.
        p.setOnGranted(OpenCameraOnGranted(fragment))
        p.setOnDenied(PermissionDeniedToast)
    }
}
