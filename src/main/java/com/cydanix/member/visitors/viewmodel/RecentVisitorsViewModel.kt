/*
 * Fetches one page of visitors and exposes the outcome through two observable fields: the user
 * list on success, or 0 in pageState plus an error report on any failure.
 */
package com.cydanix.member.visitors.viewmodel

import androidx.lifecycle.ViewModel
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.visitors.VisitorsApi
import com.cydanix.member.visitors.bean.LikedMeMember
import com.cydanix.member.visitors.bean.VisitorsData
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

class RecentVisitorsViewModel : ViewModel() {
    val visitors = WrapLivedata<ArrayList<LikedMeMember>>()

    /**
     * Receives 0 when a request fails; no other value is posted here.
     */
    val pageState = WrapLivedata<Int>()

    fun loadVisitors(page: Int) {
        NetworkManager.createService(VisitorsApi::class.java)
            .getVisitors(page)
            .enqueue {
                setResponseCallback { success, response ->
                    if (success) {
                        // Only an ArrayList is posted; any other list type becomes null
                        visitors.postValue(response.data?.user_list as? ArrayList<LikedMeMember>)
                    } else {
                        // An unsuccessful response resets pageState to 0 before reporting the
                        // error, just as a request failure does below.
                        pageState.postValue(0)
                        ApiErrorHandler.handleResponse(AppState.context, response.raw)
                    }
                }
                setFailureCallback {
                    pageState.postValue(0)
                    ApiErrorHandler.showException(AppState.context, it)
                }
            }
    }
}
