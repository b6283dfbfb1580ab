/*
 * Runs the network calls for editing a member profile. Each method builds a MemberApi service,
 * enqueues a request and reports through the LiveData fields instead of return values, except
 * submitInfoAsync, which suspends and returns its result directly. Successful results go to the
 * LiveData for that operation, while server errors and transport failures go to errorLiveData.
 * Fetching a member also stores it in the auth member manager, so observers should watch
 * errorLiveData alongside the result LiveData of each operation they start.
 */
package com.cydanix.member.edit.viewmodel

import app.analytics.track.RequestBodies
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.locale2.LocaleManager
import app.member.api.MemberApi
import app.res.StringRes2
import network.call.ApiResult2

import androidx.lifecycle.ViewModel

import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditInfoViewModel : ViewModel() {
    /**
     * Receives the whole response of a successful submitInfo call.
     */
    val responseLiveData = WrapLivedata<ApiResult2<Any>>()
    val memberLiveData = WrapLivedata<Member>()
    val avatarLiveData = WrapLivedata<String>()
    val pictureLiveData = WrapLivedata<String>()
    val errorLiveData = WrapLivedata<String>()

    /**
     * A null user id is sent as an empty string. An unsuccessful response posts nothing, so only
     * transport failures reach any observer.
     */
    fun fetchMember() {
        val memberService = NetworkManager.createService(MemberApi::class.java)

        val call = memberService.fetchMemberInfo(AuthManager.userId ?: "")
        call.enqueue {
            setResponseCallback { isSuccessful, response ->
                if (isSuccessful) {
                    // The member is stored before it is posted, so the stored copy is updated even
                    // when no one observes memberLiveData.
                    AuthManager.memberManager.saveMember(response.data)
                    memberLiveData.postValue(response.data)
                }
            }
            setFailureCallback {
                // Transport failures are turned into a readable message built with the application
                // context.
                errorLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), it))
            }
        }
    }

    fun submitInfo(params: Map<String, String?>) {
        val memberService = NetworkManager.createService(MemberApi::class.java)
        // Params are converted to a JSON request body, and null values are handed to that
        // conversion as they are.
        val request = RequestBodies.convertRequest2Json(params)
        val call = memberService.updateInfo(request)
        call.enqueue {
            setResponseCallback { isSuccessful, response ->
                if (isSuccessful) {
                    responseLiveData.postValue(response)
                } else {
                    errorLiveData.postValue(response.error)
                }
            }
            setFailureCallback {
                errorLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), it))
            }
        }
    }

    /**
     * Sends the same request as submitInfo but suspends and returns the raw result. It leaves
     * error handling to the caller and touches no LiveData.
     */
    suspend fun submitInfoAsync(params: Map<String, String?>): Any? {
        val memberService = NetworkManager.createService(MemberApi::class.java)
        val request = RequestBodies.convertRequest2Json(params)
        return memberService.updateInfoSuspend(request)
    }

    fun uploadAvatar(file: File?) {
        // A null or nonexistent file never reaches the network. In that case the toast and an
        // empty avatarLiveData value are the only signals.
        if (file != null && file.exists()) {
            val photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The part is sent under the form field name avatar and carries the file's own name.
            val photoPart = MultipartBody.Part.createFormData("avatar", file.name, photoRequestBody)
            val memberService = NetworkManager.createService(MemberApi::class.java)
            val call = memberService.uploadAvatar(photoPart)
            call.enqueue {
                setResponseCallback { successful, response ->
                    if (successful) {
                        avatarLiveData.postValue(response.data)
                    } else {
                        // An empty string marks failure on avatarLiveData, and the error message
                        // is posted only when the server supplied one.
                        avatarLiveData.postValue("")
                        response.error?.run {
                            errorLiveData.postValue(this)
                        }
                    }
                }
                setFailureCallback {
                    errorLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), it))
                }
            }
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.file_missing_tip).toString())
            avatarLiveData.postValue("")
        }
    }

    /**
     * Follows uploadAvatar but uses the picture form field. A server-side failure posts only to
     * errorLiveData and leaves pictureLiveData untouched, while a missing file still posts an
     * empty string there.
     */
    fun uploadPicture(file: File?) {
        if (file != null && file.exists()) {
            val photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            val photoPart = MultipartBody.Part.createFormData("picture", file.name, photoRequestBody)
            val memberService = NetworkManager.createService(MemberApi::class.java)
            val call = memberService.uploadPictures(photoPart)
            call.enqueue {
                setResponseCallback { successful, response ->
                    if (successful) {
                        pictureLiveData.postValue(response.data)
                    } else {
                        errorLiveData.postValue(response.error)
                    }
                }
                setFailureCallback {
                    errorLiveData.postValue(ApiErrorHandler.buildMessage(AppState.getContext(), it))
                }
            }
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.file_missing_tip).toString())
            pictureLiveData.postValue("")
        }
    }
}
