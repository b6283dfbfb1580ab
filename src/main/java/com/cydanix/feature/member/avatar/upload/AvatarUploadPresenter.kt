/*
 * Loads the list of system avatars for the given gender and uploads either a locally selected
 * image path or a chosen system avatar through the service. Each action switches a loading
 * indicator on, calls the service with a callback, and switches the indicator off again inside
 * that callback. On success both upload paths show the localized success text and close the view.
 * On failure they show the service's message, but only when it has text.
 */
package com.cydanix.feature.member.avatar.upload

import avatar.AvatarService
import app.feature.avatar.avatarFeature
import avatarmodule.AvatarStrings
import app.locale2.LocaleManager

class AvatarUploadPresenter(
    private val view: AvatarUploadView, private val repo: AvatarService, private val gender: Int
) {

    private val TAG = AvatarUploadPresenter::class.java.simpleName

    fun loadData(isInitial: Boolean) {
        avatarFeature.info(TAG, "loadData ::")
        // Only the first load shows the avatar spinner, yet the callback always clears it, so a
        // reload leaves the indicator off.
        if (isInitial) view.setAvatarLoading(true)
        repo.getSysAvatars(gender, cb = { list: List<String> ->
            avatarFeature.info(TAG, "loadData :: list = $list")
            view.setAvatarLoading(false)
            view.loadAvatars(list)
        })
    }

    fun uploadBySelect(path: String) {
        avatarFeature.info(TAG, "uploadBySelect :: path = $path")
        view.setLoading(true)
        repo.uploadAvatar(path, cb = { success: Boolean, message: String? ->
            avatarFeature
                .debug(TAG, "uploadBySelect :: success = $success, message = $message")
            view.setLoading(false)
            if (success) {
                view.showMessage(LocaleManager.getString(AvatarStrings.uploadSuccess).toString())
                view.close()
            } else {
                // A null or blank failure message shows nothing, and the view stays open with
                // loading already cleared.
                if (message != null && !message.isBlank()) view.showMessage(message)
            }
        })
    }

    fun uploadSysAvatar(sysAvatar: String) {
        avatarFeature.info(TAG, "uploadSysAvatar :: sysAvatar = $sysAvatar")
        view.setLoading(true)
        repo.uploadSysAvatar(sysAvatar, cb = { success: Boolean, message: String? ->
            avatarFeature
                .debug(TAG, "uploadSysAvatar :: success = $success, message = $message")
            view.setLoading(false)
            if (success) {
                view.showMessage(LocaleManager.getString(AvatarStrings.uploadSuccess).toString())
                view.close()
            } else {
                if (message != null && !message.isBlank()) view.showMessage(message)
            }
        })
    }

}
