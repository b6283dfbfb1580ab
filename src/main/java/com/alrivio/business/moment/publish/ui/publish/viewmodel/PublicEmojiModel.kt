/*
 * Fetches the emoticon list and splits the outcome into two live-data fields: the list on success
 * and a message otherwise. Each loadEmoticons call builds a fresh service and call. Three paths
 * end in errorMessage: an unsuccessful HTTP status, a body that is null or has a non-zero code,
 * and a transport failure.
 */
package com.alrivio.business.moment.publish.ui.publish.viewmodel

import androidx.lifecycle.ViewModel
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import app.moment.api.MomentApi
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.business.moment.publish.ui.publish.bean.EmoticonBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

class PublicEmojiModel : ViewModel() {

    var emoticons = WrapLivedata<ArrayList<EmoticonBean>>()
    val errorMessage = WrapLivedata<String>()

    fun loadEmoticons() {
        val service = NetworkManager.createService(MomentApi::class.java)
        val call = service.getEmoticons("0", "0")
        call.enqueue(object : Callback<ResponseWrapper<ArrayList<EmoticonBean>>> {
            override fun onResponse(call: ApiCall<ResponseWrapper<ArrayList<EmoticonBean>>>, response: Response<ResponseWrapper<ArrayList<EmoticonBean>>>) {
                // A response that is not successful posts the error text for its HTTP status code.
                if (response.isSuccessful) {
                    val body = response.body()
                    // Only a non-null body with code 0 counts as success. A body with code 0 but
                    // null data still posts null to emoticons.
                    if (body != null && body.code == 0) {
                        emoticons.postValue(body.data)
                    } else {
                        // When the body itself is null, body?.error is null, so errorMessage
                        // receives a null message.
                        errorMessage.postValue(body?.error)
                    }
                } else {
                    errorMessage.postValue(ApiErrorHandler.getHttpErrorText(AppState.context, response.code()))
                }
            }

            override fun onFailure(call: ApiCall<ResponseWrapper<ArrayList<EmoticonBean>>>, t: Throwable) {
                // Reached when no HTTP response arrives at all. The message text is built from the
                // throwable.
                errorMessage.postValue(ApiErrorHandler.buildMessage(AppState.context, t))
            }
        })
    }


}
