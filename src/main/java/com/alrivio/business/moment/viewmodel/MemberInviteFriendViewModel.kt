/*
 * Pages through the mutual follow list for the invite screen in a viewModelScope coroutine. Each
 * call either resets to page 1 and posts the whole FriendFollowList, or moves to the next page and
 * posts only its items. A failure posts errorSignal and steps the page back.
 */
package com.alrivio.business.moment.viewmodel

import app.friend.api.FriendApi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alrivio.base.network.converter.bean.ResultBean
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.feature.moment.common.bean.FriendFollow
import com.alrivio.feature.moment.common.bean.FriendFollowList

import app.client.NetworkManager

import kotlin.coroutines.CoroutineContext

/**
 * 邀请围观好友列表的ViewModel
 */
class MemberInviteFriendViewModel : ViewModel() {
    val followListData = WrapLivedata<FriendFollowList>()
    val errorSignal = WrapLivedata<Any>()

    val followItems = WrapLivedata<List<FriendFollow>>()

    var page = 1
        private set

    /**
     * 刷新邀请列表数据
     */
    fun requestRefreshInviteFriends(isFresh: Boolean) {
        // A false isFresh resets to page 1, and a true isFresh advances the page, for example from
        // 2 to 3.
        if (isFresh.not()) page = 1 else page++

        viewModelScope.launchHttp(
            onError = ::onRefreshError
        ) {
            // 拉取围观关系数据
            val fetchApi = NetworkManager.createService(FriendApi::class.java)
            val follows = fetchApi.mutualListSuspend(page)
            if (isFresh) followItems.postValue(follows?.list)
            else followListData.postValue(follows)
        }
    }

    private fun onRefreshError(context: CoroutineContext, exception: Throwable, bean: ResultBean<*>?) {
        errorSignal.postValue(Any())
        // Undoes the step so that a retry asks for the same page: a failed request for page 3
        // leaves page at 2, and the next advance requests 3 again.
        page--
    }
}
