/*
 * Uploads a local image file as a multipart form part and hands the resulting URL to an optional
 * callback. A null or nonexistent file only shows a toast, and the callback is never invoked.
 */
package com.cydanix.dranolor.dranolor_api.utils

import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.enqueueApi
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import app.client.NetworkManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.common2.ToastUtils
import java.io.File
import java.util.UUID

object ImageUploader {
    fun uploadImage(file: File?, callback: ((String?) -> Unit)?) {
        if (file == null || !file.exists()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.file_not_exist))
            return
        }

        // 构建Multipart请求
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The part name is a fresh random UUID for each upload, while the file's own name is sent
        // as given.
        val body = MultipartBody.Part.createFormData(
            UUID.randomUUID().toString(),
            file.name,
            requestFile
        )
        val service = NetworkManager.createService(DranoLorApi::class.java)
        service.uploadImage(body).enqueueApi {
            // Success passes the first returned item's url, or null when the list is empty; errors
            // and failures pass an empty string instead.
            onSuccess { _, response ->
                callback?.invoke(response?.firstOrNull()?.url)
            }
            onError { _, response ->
                callback?.invoke("")
            }
            onFailure { _, throwable ->
                callback?.invoke("")
            }
        }
    }


}
