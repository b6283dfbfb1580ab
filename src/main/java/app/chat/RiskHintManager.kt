/*
 * Keeps a per-member, per-conversation risk-hint flag in default key-value storage under keys of
 * the form "sensitive_<memberId>_<conversationId>". getRiskHintFlag reads with a default of 0, and
 * enableRiskHint writes 1 for the current member. requestRiskHintStatus sends a report request and
 * reports the outcome through a callback. disableRiskHint clears the hint on one stored message.
 */
package app.chat

import io.reactivex.Observable
import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import schedulers.IoSchedulers
import app.auth5.AuthManager
import app.badge2.MsgContentCrypto
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.chat.net.ChatApi
import app.storage.mmkv.StorageManager
import app.util5.JsonUtils
import com.cydanix.msg.msg_common.database.AppDatabase
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody

class RiskHintManager {

    companion object SensitiveFlagReader { // 敏感内容开关
        fun getRiskHintFlag(conversationId: String): Int {
            // For member "m1" and conversation "c9" the key is "sensitive_m1_c9", the same one
            // setRiskHintFlag builds.
            return StorageManager.getDefaultStorage().getInt("sensitive_" + AuthManager.getInstance().getCurrentMember()?.id + "_" + conversationId, 0)
        }
    }

    fun enableRiskHint(conversationId: String?) {
        setRiskHintFlag(AuthManager.getInstance().getCurrentMember().id.orEmpty(), conversationId.orEmpty(), 1)
    }

    fun setRiskHintFlag(memberId: String, conversationId: String, flag: Int) { // 敏感内容
        StorageManager.getDefaultStorage().putInt("sensitive_" + memberId + "_" + conversationId, flag)
    }
    fun requestRiskHintStatus(targetId: String,memberId:String, action: (Boolean) -> Unit) {
        val arrayList = java.util.ArrayList<MultipartBody.Part?>()
        // The multipart list carries one empty form part, since the report call takes a part list.
        arrayList.add(MultipartBody.Part.createFormData("", ""))
        NetworkManager
                .createService(ChatApi::class.java).reportMember(
                        targetId,
                        "",
                        "1",
                        "0",
                        "1",
                        "0",
                        "",
                        "0",
                        "3",
                       memberId,arrayList)?.enqueue(object :Callback<ResponseBaseBean<ApiResult>>{
                   override fun onResponse(call: ApiCall<ResponseBaseBean<ApiResult>>, response: Response<ResponseBaseBean<ApiResult>>) {
                       // On a successful HTTP response the action receives true; on an
                       // unsuccessful response the action is not called and only the error handler
                       // runs.
                       if(response.isSuccessful()){
                           action(true)
                       }else{
                        ApiErrorHandler.handleResponse(AppState.getContext(),response)
                       }

                   }

                   override fun onFailure(call: ApiCall<ResponseBaseBean<ApiResult>>, t: Throwable) {
                       // A network failure reports false before the exception is shown.
                       action(false)
                       ApiErrorHandler.showException(AppState.getContext(),t)
                   }

               })

    }

    fun disableRiskHint(messageId: String) {
        // The read-modify-write runs on the IO scheduler, and the empty error handler drops any
        // failure.
        Observable.create<Int> { emitter ->
            val messageDao = AppDatabase.getInstance(AppState.getContext()).syncDao
            val message = messageDao.getMessage(messageId)
            if (message != null) {
                // The stored content is decrypted before it is read and encrypted again before it
                // is saved back, so the row keeps its encrypted form.
                MsgContentCrypto.decryptMsgBean(message)
                val riskHint = message.newMsg().riskHint
                if(riskHint!=null){
                    riskHint.enable = false
                }
                // The message content becomes the risk-hint JSON with enable set to false.
                message.content = JsonUtils.toJson(riskHint)
                MsgContentCrypto.encryptMsgBean(message)
                messageDao.insertMessage(message)
            }
            emitter.onComplete()
        }.subscribeOn(IoSchedulers.io()).subscribe({ }, { })
    }
}
