/*
 * Sets the chat tab state from a playmate list response: true when at least one playmate exists
 * and the current tab is not home, otherwise false.
 */
package com.cydanix.home

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import network.ApiCall

class PlaymateListSuccessHandler(private val fragment: MainFragment) :
    (ApiCall<ResponseBaseBean<PlaymateListBean>>, PlaymateListBean?) -> Unit {
    override fun invoke(apiCall: ApiCall<ResponseBaseBean<PlaymateListBean>>, result: PlaymateListBean?) {
        // A null result or null list counts as zero, so updateChatTab(false) runs.
        val size = result?.list?.size ?: 0
        if (size > 0 && fragment.curTabIndex != HomeTabFactory.homeTabKey) {
            fragment.presenter.updateChatTab(true)
            return
        }
        fragment.presenter.updateChatTab(false)
    }
}
