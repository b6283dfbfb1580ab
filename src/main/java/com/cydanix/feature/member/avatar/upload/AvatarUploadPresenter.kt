package com.cydanix.feature.member.avatar.upload

import avatar.AvatarService
import app.feature.avatar.AvatarFeature
import avatarmodule.AvatarStrings
import app.locale2.LocaleManager

class AvatarUploadPresenter(
    private val view: AvatarUploadView, private val repo: AvatarService, private val gender: Int
) {

    private val TAG = AvatarUploadPresenter::class.java.simpleName

    fun loadData(isInitial: Boolean) {
        AvatarFeature.getAvatarFeature().info(TAG, "loadData ::")
        // Only the first load shows the avatar spinner; refreshes do not. The callback clears it
        // either way.
        if (isInitial) view.setAvatarLoading(true)
        // gender is fixed at construction and picks which system avatar list is requested.
        repo.getSysAvatars(gender, onFinish = { list: List<String> ->
            AvatarFeature.getAvatarFeature().info(TAG, "loadData :: list = $list")
            view.setAvatarLoading(false)
            view.loadAvatars(list)
        })
    }

    fun uploadBySelect(path: String) {
        AvatarFeature.getAvatarFeature().info(TAG, "uploadBySelect :: path = $path")
        // The loading state is cleared in the callback on both success and failure, so the view
        // must not be torn down before it returns.
        view.setLoading(true)
        repo.uploadAvatar(path, onFinish = { success: Boolean, message: String? ->
            AvatarFeature.getAvatarFeature()
                .debug(TAG, "uploadBySelect :: success = $success, message = $message")
            view.setLoading(false)
            if (success) {
                // On success the message is shown before close(), so it has to survive the view
                // closing.
                view.showMessage(LocaleManager.localized(AvatarStrings.uploadSuccess).toString())
                view.close()
            } else {
                // A null or blank failure message shows nothing; only the loading state is
                // cleared.
                if (message != null && !message.isBlank()) view.showMessage(message)
            }
        })
    }

    fun uploadSysAvatar(sysAvatar: String) {
        AvatarFeature.getAvatarFeature().info(TAG, "uploadSysAvatar :: sysAvatar = $sysAvatar")
        view.setLoading(true)
        repo.uploadSysAvatar(sysAvatar, onFinish = { success: Boolean, message: String? ->
            AvatarFeature.getAvatarFeature()
                .debug(TAG, "uploadSysAvatar :: success = $success, message = $message")
            view.setLoading(false)
            if (success) {
                view.showMessage(LocaleManager.localized(AvatarStrings.uploadSuccess).toString())
                view.close()
            } else {
                if (message != null && !message.isBlank()) view.showMessage(message)
            }
        })
    }

}
