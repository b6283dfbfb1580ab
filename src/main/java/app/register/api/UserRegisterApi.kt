/*
 * Runs registration-time network calls (member creation, avatar uploads, tag edits, registration
 * resources and chat) through three lazily built services and turns each reply into a plain
 * callback. Apart from the null-url shortcut in uploadAvatarUrl, each method enqueues one request
 * and reports through the caller's lambda, which gets false or null on failure. Transport failures
 * in the avatar-file, avatar-url, tag and chat paths also go to ApiErrorHandler with the app
 * context. createMember instead asks the request helper not to handle errors itself. No state is
 * shared beyond the lazy service instances, so the calls need no particular order.
 */
package app.register.api

import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.login.LoginLog
import referrer.ReferrerReporter
import avatar.AvatarApi
import com.cydanix.feature.member.tags.bean.UserTag
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.member.Member
import com.velneto.register.RegChatBean
import com.velneto.register.RegResBean
import java.io.File
import member.tags.register.TagsApi
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserRegisterApi : MemberRegistrar {

    private val tag = UserRegisterApi::class.java.simpleName
    /**
     * Each service is created on first use, all with the FULL_FAST client type: userApi serves
     * member calls, uploadApi avatar uploads and tagApi tag edits.
     */
    private val userApi: MemberRegisterApi by lazy {
        NetworkManager.createDefaultService(
            NetworkManager.ClientType.FULL_FAST,
            MemberRegisterApi::class.java
        )
    }
    private val uploadApi: AvatarApi by lazy {
        NetworkManager.createDefaultService(
            NetworkManager.ClientType.FULL_FAST,
            AvatarApi::class.java
        )
    }
    private val tagApi by lazy {
        NetworkManager.createDefaultService(
            NetworkManager.ClientType.FULL_FAST,
            TagsApi::class.java
        )
    }
    override fun uploadWxAvatar(wxAvatar: String, cb: (Boolean) -> Unit) {
        // The callback gets only the server's success flag; the response body is ignored, and any
        // transport failure maps to false.
        userApi.uploadAvatar(defaultAvatar = null, wxAvatar = wxAvatar, source = 1).enqueue{
            setResponseCallback { isSuc, response ->
                cb.invoke(isSuc)
            }
            setFailureCallback {
                cb.invoke(false)
            }

        }
    }

    override fun getRegResource(countryCode: String, cb: (RegResBean?) -> Unit) {
        userApi.getRegResource(countryCode).enqueue{
            setResponseCallback {isSuc, response->
                if (response.data != null){
                    response.data?.let {
                        cb.invoke(it)
                    }
                }else {
                    cb.invoke(null)
                }
            }
            setFailureCallback {
                cb.invoke(null)
            }

        }

    }

    override fun uploadAvatarUrl(url: String?, source: Int, cb: (Boolean, String?) -> Unit) {

        // A null url fails at once, synchronously and with no message, before any request is made.
        if (url == null) {
            cb.invoke(false, null)
            return
        }
        uploadApi.uploadSysAvatar(url,  source).enqueue {
            setResponseCallback { isSuc, response ->
                if (isSuc) {
                        cb.invoke(true, null)
                } else {
                    // On an unsuccessful reply the server's error text is passed on; on transport
                    // failure the message is null and the exception goes to ApiErrorHandler after
                    // the callback has run.
                    cb.invoke(false, response.error)
                }
            }
            setFailureCallback {
                cb.invoke(false, null)
                ApiErrorHandler.handleException(AppState.context,it)
            }
        }
    }

    override fun createMember(
        authId: String,
        countryCode: String,
        sex: Int,
        nickname: String,
        age: Int,
        birthday: String,
        partition: String?,
        network: String?,
        campaign: String?,
        inviteCode: String?,
        cb: ((Boolean, String?, Member?) -> Unit)?
    ) {

        LoginLog.logger.i(
            tag,
            "createUser :: authId = $authId, sex = $sex, age = $age($birthday), name = $nickname " +
                "partition=$partition"
        )
        // The referrer from ReferrerReporter is passed as the last argument. With autoHandleError
        // false, the outcomes map separately: onSuccess passes the returned Member, onFailure
        // gives no message, and onError passes error.msg. The callback is optional.
        userApi.createMember(authId, countryCode, sex, nickname, age, birthday, partition, network, campaign, inviteCode,ReferrerReporter.DeviceInfo.referrer())
            .request(autoHandleError = false) {
                onSuccess = { _, data ->
                    cb?.invoke(true, null, data)
                }
                onFailure = { _, _ ->
                    cb?.invoke(false, null, null)
                }
                onError = { _, error ->
                    cb?.invoke(false, error?.msg, null)
                }
            }

    }

    override fun uploadAvatarFile(filePath: String, source: Int, cb: (Boolean, String?) -> Unit) {

        // The file is sent as the avatar part under its own file name, and source is added as a
        // text form field in the same multipart list.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),File(filePath))
        val list = arrayListOf<MultipartBody.Part>()

        list.add( MultipartBody.Part.createFormData("avatar",File(filePath).name,requestBody)    )
        list.add( MultipartBody.Part.createFormData("source",source.toString())    )
        uploadApi.uploadAvatar(list).enqueue {
            setResponseCallback { isSuc, response ->
                if (isSuc) {
                    cb.invoke(true, null)
                } else {
                    cb.invoke(false, response.error)
                }
            }
            setFailureCallback {
                cb.invoke(false, null)
                ApiErrorHandler.handleException(AppState.context,it)
                it.printStackTrace()
            }
        }
    }

    override fun updateUserTags(tags: List<UserTag>, cb: (Boolean, Int, String, Any?) -> Unit) {

        // Tags whose tag_id is null are dropped, so only the ids reach the server.
        tagApi.editTags(tags.mapNotNull { it.tag_id }).enqueue{
            setResponseCallback { success, response ->
                cb.invoke(success, response.statusCode, if (response.raw.isSuccessful) response.error?:"" else "", null)
            }
            setFailureCallback {
                it.printStackTrace()
                ApiErrorHandler.handleException(AppState.context,it)
                cb.invoke(false,-1,"",null)
            }
        }


    }

    /**
     * Declared without override, so it is reachable only through this class type. It returns the
     * chat data on success and null otherwise, including on transport failure.
     */
    fun fetchRegChat(cb: (RegChatBean?) -> Unit) {
        userApi.getRegToChat().enqueue{
            setResponseCallback {success, response->
                if (success){
                    cb.invoke(response.data)
                }else{
                    cb.invoke(null)
                }
            }
            setFailureCallback {
                it.printStackTrace()
                ApiErrorHandler.handleException(AppState.context,it)
                cb.invoke(null)
            }

        }

    }


}
