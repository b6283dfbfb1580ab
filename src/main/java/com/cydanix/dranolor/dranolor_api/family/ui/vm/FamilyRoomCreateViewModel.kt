/*
 * Backs a family-room creation screen by loading random room names and background image URLs and
 * by submitting the creation request. Each public method starts its own coroutine in
 * viewModelScope and makes its request on the IO dispatcher. Only a success result changes
 * anything: the name and background flows are updated, or navigation is reset. These calls are
 * independent and can be made in any order.
 */
package com.cydanix.dranolor.dranolor_api.family.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomParam
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.HttpResult
import com.alrivio.core.common.kotlin_ext.awaitApiResponse
import com.alrivio.core.common.kotlin_ext.awaitResponse
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class FamilyRoomCreateViewModel : ViewModel() {
    /**
     * Starts empty, so collectors see an empty list until a successful name request emits.
     */
    private val _randomNames = MutableStateFlow<List<String>>(emptyList())
    val randomNameList = _randomNames
    private val _backgrounds = MutableStateFlow<List<String>>(emptyList())
    val backgrounds = _backgrounds

    fun createRoom(params: CreateRoomParam) {
        viewModelScope.launchSafe {
            // The request runs on the IO dispatcher, and the `when` then inspects the returned
            // HttpResult back in the launching coroutine's context.
            when (val it = withContext(Dispatchers.IO) {
                NetworkManager.createService(DranoLorApi::class.java).createRoom(params)
                    .awaitApiResponse()
            }) {
                is HttpResult.OnHttpSuccess -> {
                    // On success the stack is popped to root even when roomId is null or 0. In
                    // that case no live route is built, but the report below is still sent.
                    NavigationManager.popToRoot()
                    (it.data?.roomId ?: 0).takeIf { it != 0 }?.let { id ->
                        Router.route("/friend/live")
                            .addParameter("live_params",
                                (LiveParamsBean()).also {
                                    it.room_id = id
                                    it.n_type = 1
                                }).build()
                    }
                    // 埋点
                    LiveEventReporter.reportBeginnerGuide("33")
                }
                // An error or failure result changes nothing here.
                else -> {}
            }
        }
    }

    fun getBackgroundList() {
        viewModelScope.launchSafe {
            when (val it = withContext(Dispatchers.IO) {
                NetworkManager.createService(DranoLorApi::class.java)
                    .loadBackgroundList("1")
                    .awaitResponse()
            }) {
                is HttpResult.OnHttpSuccess -> {
                    // A fresh list is emitted on every success, and null image URLs are dropped.
                    // With three items where one has a null img_url, the list holds two. If data
                    // or mall_item_list is null, an empty list replaces the previous backgrounds.
                    _backgrounds.emit(mutableListOf<String>().apply {
                        it.data?.mall_item_list?.forEach {
                            it.img_url?.let {
                                add(it)
                            }
                        }
                    })
                }
                // An error or failure result changes nothing here.
                else -> {}
            }
        }
    }

    fun getRandomNames() {
        viewModelScope.launchSafe {
            when (val it = withContext(Dispatchers.IO) {
                NetworkManager.createService(DranoLorApi::class.java)
                    .getRandomRoomNames()
                    .awaitResponse()
            }) {
                is HttpResult.OnHttpSuccess -> {
                    // If data or rand_name_list is null, an empty list replaces any names loaded
                    // earlier.
                    _randomNames.emit(it.data?.rand_name_list ?: emptyList())
                }
                // An error or failure result changes nothing here.
                else -> {}
            }
        }
    }
}
