/*
 * Loads pages of recommended people for a list that can be limited to the same city, and looks up
 * chat ids for recommended members, publishing results through wrapped live data. loadPage keeps
 * an in-memory next-page counter per province, seeded from a persisted last non-empty page in
 * fallback storage, so a list resumes after the last page that returned items. Every loadPage
 * outcome posts a bean tagged with the refresh flag, page type and requested page so observers can
 * match it to its request.
 */
package com.alrivio.business.moment.viewmodel

import android.app.Application
import api.RecommendApi
import app.client.NetworkManager
import app.log2.LogFacade
import app.storage.mmkv.StorageManager
import com.alrivio.business.moment.bean.PRItemBean
import com.alrivio.business.moment.bean.PeopleRecommendBean
import com.alrivio.business.moment.bean.PeopleRecommendChatBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.alrivio.mvvm.BaseModel
import com.alrivio.mvvm.BaseViewModel
import java.net.URLEncoder

class SameCityPeopleRecommendViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    companion object

    var stringLiveData = WrapLivedata<String>()

    var recommendLiveData = WrapLivedata<PeopleRecommendBean>()
    var chatIdLiveData = WrapLivedata<String>()

    /**
     * Next page to request, keyed by province alone even though the persisted key also includes
     * page type.
     */
    private var pageCountMap = HashMap<String, Int>()

    fun loadPage(refresh: Boolean, pageType: Int, province: String) {
        if (pageCountMap[province] == null) {
            // The stored value is the last page that returned items, or -1 after an empty page or
            // when nothing is stored; a stored 4 makes this request page 5, and -1 makes it page
            // 1.
            val key = StorageManager.fallbackStorage.getInt("sc_lp_count$pageType" + URLEncoder.encode(province), -1)
            LogFacade.debug("SameCityDbg", "pageType:$pageType, $province page init:$key")
            if (key != -1) {
                pageCountMap[province] = key + 1
            } else {
                pageCountMap[province] = 1
            }
        }
        // Start over from the first page when the stored page is not positive or has hit the upper bound
        if ((pageCountMap[province] ?: 0) > 0) {
            if (pageCountMap[province] == Int.MAX_VALUE) {
                pageCountMap[province] = 1
            }
        } else {
            pageCountMap[province] = 1
        }
        // Captured once so every callback tags its result with the page actually requested, even
        // if the counter changes meanwhile.
        val page = pageCountMap[province] ?: 1
        NetworkManager.createService(RecommendApi::class.java).getRecommendList(page, sameCity = pageType).enqueueApi {
            setOnSuccess { _, body: PeopleRecommendBean? ->
                if (body != null) {
                    body.isRefresh = refresh
                    body.isRefresh = refresh
                    body.pageType = pageType
                    body.page = page
                    recommendLiveData.postValue(body)
                } else {
                    recommendLiveData.postValue(PeopleRecommendBean().apply {
                        this.isRefresh = refresh
                        this.pageType = pageType
                        this.page = page
                    })
                }
                // A non-empty page becomes the persisted resume point and the counter moves past
                // it; page 5 with items stores 5 and sets the counter to 6.
                if ((body?.list?.size ?: 0) > 0) {
                    StorageManager.fallbackStorage.putInt("sc_lp_count$pageType" + URLEncoder.encode(province), page)
                    LogFacade.debug("SameCityDbg", "pageType:$pageType, $province, save page:$page <-----")
                    pageCountMap[province] = page + 1
                } else {
                    // An empty page during a refresh past page 2 resets to page 1 and issues a new
                    // request, after the empty result has already been posted.
                    if (refresh && page > 2) {
                        pageCountMap[province] = 1
                        loadPage(refresh, pageType, province)
                    }
                    StorageManager.fallbackStorage.putInt("sc_lp_count$pageType" + URLEncoder.encode(province), -1)
                    LogFacade.debug("SameCityDbg", "pageType:$pageType, $province, this page: $page is empty -> save page:-1 <-----")
                }
            }
            // Errors and failures post an empty tagged bean and leave the counter and storage
            // untouched, so the next call asks for the same page again.
            setOnError { _, _ ->
                recommendLiveData.postValue(PeopleRecommendBean().apply {
                    this.isRefresh = refresh
                    this.pageType = pageType
                    this.page = page
                })
            }
            setOnFailure { _, _ ->
                recommendLiveData.postValue(PeopleRecommendBean().apply {
                    this.isRefresh = refresh
                    this.pageType = pageType
                    this.page = page
                })
            }
        }
    }

    fun requestChatId(bean: PRItemBean) {
        // A missing member id is sent as an empty id; on success a missing chat id is posted as an
        // empty string, and errors or failures post nothing.
        NetworkManager.createService(RecommendApi::class.java).getRecommendChat(id = bean.member?.id ?: "").enqueueApi {
            setOnSuccess { _, body: PeopleRecommendChatBean? ->
                chatIdLiveData.postValue(body?.chat_id ?: "")
            }
            setOnError { _, _ ->
            }
            setOnFailure { _, _ ->
            }
        }
    }
}
