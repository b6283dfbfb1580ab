package com.cydanix.msg.msg_api.conversation

/**
 * Opens the camera once the requested permissions have been granted.
 */
internal class OpenCameraOnGranted(private val fragment: ConversationFragment) : (List<String>) -> Unit {
    /**
     * The granted permission list is ignored; any granted result opens the camera.
     */
    override fun invoke(it: List<String>) {
        fragment.openCamera()
    }
}
