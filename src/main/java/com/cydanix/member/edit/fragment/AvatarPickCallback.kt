/*
 * Handles the image picker's result for the avatar. It reads the picked files from the bundle
 * under the request key and checks them in order: the list must not be empty, the first path must
 * not be nullish, the file must fit the configured size limit, and the path must build a File.
 * Each failed check shows a toast and returns. When all pass, it shows the loading view and asks
 * the view model to upload.
 */
package com.cydanix.member.edit.fragment

import android.os.Bundle
import com.alrivio.feature.config.bean.CydaNixABSwitch
import app.config2.ConfigManager
import app.util5.FileUtils2
import app.locale2.LocaleManager
import media.FileItem
import res.StringRes
import app.text.isNullish
import app.common2.ToastUtils
import java.io.File

class AvatarPickCallback(private val fragment: MemberEditFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        onAvatarPicked(p1, p2)
    }

    private fun onAvatarPicked(requestKey: String, bundle: Bundle) {
        val fileList = bundle.getParcelableArrayList<FileItem>(requestKey)
        if (fileList.isNullOrEmpty()) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.upload_avatar_failed))
            return
        }
        // Only the first item is used; the avatar picker is built with a maximum of one selection.
        val avatarPath = fileList[0].path
        if (avatarPath.isNullish()) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.upload_avatar_failed))
            return
        }
        // CydaNixABSwitch defaults apply when no active config is loaded.
        val uploadAvatarSizeLimit = (ConfigManager.activeConfigPref.get()?.tt_ab_switch
            ?: CydaNixABSwitch()).uploadAvatarSizeLimit
        val fileLengthBytes = FileUtils2.getFileSize(avatarPath)
        // The limit comes from the picker's uncompressed original, because the avatar picker turns
        // off auto compression and conversion.
        if (fileLengthBytes > uploadAvatarSizeLimit) {
            //限制上传大小
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.identity_auth_avatar_over_size))
            return
        }
        // runCatching turns an exception from the File constructor into null, which the next check
        // reports as a failed upload.
        val f = avatarPath?.let { runCatching { File(it) }.getOrNull() }
        if (f == null) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.upload_avatar_failed))
            return
        }
        // The fragment hides this loading view again when avatarLiveData or errorLiveData emits.
        fragment.mBinding?.l?.show()
        fragment.mViewModel?.uploadAvatar(f)
    }
}
