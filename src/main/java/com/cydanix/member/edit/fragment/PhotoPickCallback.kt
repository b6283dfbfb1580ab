/*
 * Handles the image picker's result for the profile photo, using the same checks as the avatar
 * handler except the size limit. It needs a non-empty file list, a first path that is not nullish,
 * and a File built from that path. Each failure shows the upload_avatar_failed toast and returns.
 * When all pass, it shows the loading view and starts the upload. The fragment hides the loading
 * view when pictureLiveData or errorLiveData emits.
 */
package com.cydanix.member.edit.fragment

import android.os.Bundle
import app.locale2.LocaleManager
import media.FileItem
import res.StringRes
import app.text.isNullish
import app.common2.ToastUtils
import java.io.File

class PhotoPickCallback(private val fragment: MemberEditFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        onPhotoPicked(p1, p2)
    }

    /**
     * No size check is made here; this picker has auto compression and conversion turned on.
     */
    private fun onPhotoPicked(requestKey: String, bundle: Bundle) {
        val fileList = bundle.getParcelableArrayList<FileItem>(requestKey)
        if (fileList.isNullOrEmpty()) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.upload_avatar_failed))
            return
        }
        val avatarPath = fileList[0].path
        if (avatarPath.isNullish()) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.upload_avatar_failed))
            return
        }
        // runCatching turns an exception from the File constructor into null, which the following
        // check reports as a failure.
        val f = avatarPath?.let { runCatching { File(it) }.getOrNull() }
        if (f == null) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.upload_avatar_failed))
            return
        }
        fragment.mBinding?.l?.show()
        fragment.mViewModel?.uploadPicture(f)
    }
}
