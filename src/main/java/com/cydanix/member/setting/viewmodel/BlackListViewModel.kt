/*
 * Serves the block-list screen: it loads pages of blocked members and cancels a block through
 * BlockListApi, then publishes the results in three WrapLivedata holders. Each method builds a
 * fresh service through NetworkManager and enqueues its call. A success writes to blockMemberList
 * or cancelResult. A non-success response or a failure is passed to ApiErrorHandler with
 * AppState.context. loadingState only ever receives 0, and only from the error paths of
 * loadBlockList.
 */
package com.cydanix.member.setting.viewmodel

import androidx.lifecycle.ViewModel
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.text.isNullish
import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import member.api2.BlockListApi

class BlackListViewModel: ViewModel() {
    val blockMemberList = WrapLivedata<MutableList<BlockMemberWrapper>>()
    val cancelResult = WrapLivedata<String>()
    val loadingState = WrapLivedata<Int>()

    fun cancelBlock(memberId:String?){
        // Ids that isNullish rejects send no request and post nothing.
        if (memberId.isNullish()) return
        NetworkManager.createService(BlockListApi::class.java).blockMember("cancel",memberId)
            .enqueue {
                setResponseCallback { success, response->
                    if (success){
                        // Posts the same id that was sent, so an observer can tell which member to
                        // drop.
                        cancelResult.postValue(memberId)
                    }else{
                        ApiErrorHandler.handleResponse(AppState.context,response.raw)
                    }
                }
                setFailureCallback {
                    ApiErrorHandler.showException(AppState.context,it)
                }
            }
    }

    fun loadBlockList(page:Int){
        NetworkManager.createService(BlockListApi::class.java).getBlockList(page)
            .enqueue {
                setResponseCallback { success, response->
                    if (success){
                        blockMemberList.postValue(response.data)
                    }else{
                        loadingState.postValue(0)
                        ApiErrorHandler.handleResponse(AppState.context,response.raw)
                    }
                }
                setFailureCallback {
                    loadingState.postValue(0)
                    ApiErrorHandler.showException(AppState.context,it)
                }
            }
    }
}
