/*
 * Loads the list of status entries and the current user's member record from the moment service,
 * using one method for each. Both methods use the enqueue builder. Its response callback gets a
 * success flag and the parsed wrapper, and its failure callback gets a throwable. The two loads
 * are independent and share errorMessage for every kind of failure.
 */
package com.alrivio.business.moment.publish.ui.publish.viewmodel

import androidx.lifecycle.ViewModel
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.moment.api.MomentApi
import com.alrivio.business.moment.publish.ui.publish.bean.StatusBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

class PublicStatusMomentModel : ViewModel() {

    val member = WrapLivedata<Member>()
    val errorMessage = WrapLivedata<String>()
    var statusList = WrapLivedata<ArrayList<StatusBean>>()

    fun loadStatusMoments() {
        val service = NetworkManager.createService(MomentApi::class.java)
        val call = service.getMomentStates()
        call.enqueue {

            // The success flag is decided by the enqueue helper, not here. A false flag routes the
            // wrapper's error text to errorMessage.
            setResponseCallback { success, response ->

                if (success)
                    statusList.postValue(response.data)
                else
                    errorMessage.postValue(response.error)

            }
            setFailureCallback {
                errorMessage.postValue(ApiErrorHandler.buildMessage(AppState.context, it))
            }
        }
    }

    fun loadMember() {
        val service = NetworkManager.createService(MomentApi::class.java)
        // With no logged-in user id, an empty string is sent, and the request still goes out.
        val call = service.getMemberInfo(AuthManager.getUserId() ?: "")
        call.enqueue {

            setResponseCallback { success, response ->
                if (success) {
                    // The member is saved before it is posted, so the stored copy is already
                    // updated when observers react.
                    AuthManager.getMemberManager().saveMember(response.data)
                    member.postValue(response.data)
                } else
                    errorMessage.postValue(response.error)

            }
            setFailureCallback {
                errorMessage.postValue(ApiErrorHandler.buildMessage(AppState.context, it))
            }
        }
    }

}
