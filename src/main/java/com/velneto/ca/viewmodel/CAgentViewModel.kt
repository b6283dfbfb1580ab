/*
 * Drives the agent screens by wrapping calls to the agent API and publishing each result through
 * its own WrapLivedata field, posting null or an empty bean when a call fails. Most methods are
 * independent one-shot loaders. The order list keeps a paging cursor between calls: a refresh
 * restarts it, each successful page moves it on, and a page with no next id stops further loads.
 * Feedback submission builds a multipart upload from the selected media before the request.
 */
package com.velneto.ca.viewmodel

import androidx.lifecycle.ViewModel
import app.agent.CaAgentApi
import app.auth5.AuthManager
import app.client.NetworkManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import com.velneto.ca.bean.AssetsBalanceBean
import com.velneto.ca.bean.CAFeedbackReasonListWrapperBean
import com.velneto.ca.bean.CAgentListWrapperBean
import com.velneto.ca.bean.CAgentOrderListWrapperBean
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CAgentViewModel : ViewModel() {

    val agentListLiveData = WrapLivedata<CAgentListWrapperBean>()

    val orderListLiveData = WrapLivedata<CAgentOrderListWrapperBean>()

    val feedbackReasonLiveData = WrapLivedata<CAFeedbackReasonListWrapperBean>()

    val submitResultLiveData = WrapLivedata<Boolean>()

    val balanceLiveData = WrapLivedata<AssetsBalanceBean>()


    /**
     * Paging cursor for loadOrderList: 0 asks for the first page, and -1 means the last response
     * had no next id, so non-refresh loads stop.
     */
    private var nextId: Int = 0

    /**
     * Builds one multipart part per existing media file, then submits the order feedback and posts
     * true or false to submitResultLiveData.
     */
    fun submitFeedback(orderNo: String?, agentId: Long?, text: String, mediaList: ArrayList<LocalMedia>) {

        val multipartList: ArrayList<MultipartBody.Part> = ArrayList()

        if (!mediaList.isNullOrEmpty()) {

            for (index in 0 until mediaList.size) {
                val media = mediaList[index]
                // picture type 2 is video
                val isVideo = PictureMimeType.getMimeType(media.mimeType) == 2
                // Videos always upload the original path; images use the compressed copy only when
                // one was made.
                val path: String = if (isVideo) {
                    media.path
                } else if (media.isCompressed) {
                    media.compressPath
                } else {
                    media.path
                }
                try {
                    val file = File(path)
                    // Missing files, and any exception while building a part, leave that item out
                    // without stopping the other items.
                    if (file.exists()) {
                        val requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file)
                        val part = if (isVideo) {
                            // Videos and images go under different form field names, "videos" and
                            // "images[]".
                            MultipartBody.Part.createFormData("videos", file.name, requestFile)
                        } else {
                            MultipartBody.Part.createFormData("images[]", file.name, requestFile)
                        }
                        multipartList.add(part)
                    }
                } catch (e: Throwable) {
                    // files that cannot be attached are skipped
                }
            }
        }

        // With no usable media, one empty form field is added, so the request always carries at
        // least one part.
        if (multipartList.size <= 0) {
            multipartList.add(MultipartBody.Part.createFormData("", ""))
        }

        NetworkManager.createService(CaAgentApi::class.java)
            .submitOrderFeedback(orderNo, agentId, text, multipartList)
            .enqueueApi {
                onSuccess = { _, _ ->
                    submitResultLiveData.postValue(true)
                }
                // Failure and error are treated the same: observers only see false.
                onFailure = { _, _ ->
                    submitResultLiveData.postValue(false)
                }
                onError = { _, _ ->
                    submitResultLiveData.postValue(false)
                }
            }
    }

    fun loadAgentList() {
        NetworkManager.createService(CaAgentApi::class.java)
            .getAgentList()
            .enqueueApi {
                // Failure and error post null, so observers of this field and of the balance and
                // reason fields must handle null.
                onSuccess = { _, requestResult ->
                    agentListLiveData.postValue(requestResult)
                }
                onFailure = { _, _ ->
                    agentListLiveData.postValue(null)
                }
                onError = { _, _ ->
                    agentListLiveData.postValue(null)
                }
            }
    }

    fun loadBalance() {
        NetworkManager.createService(CaAgentApi::class.java)
            .getAssetsBalance()
            .enqueueApi {
                onSuccess = { _, requestResult ->
                    balanceLiveData.postValue(requestResult)
                }
                onFailure = { _, _ ->
                    balanceLiveData.postValue(null)
                }
                onError = { _, _ ->
                    balanceLiveData.postValue(null)
                }
            }
    }

    fun loadFeedbackReasons() {
        NetworkManager.createService(CaAgentApi::class.java)
            .getFeedbackOptions()
            .enqueueApi {
                onSuccess = { _, requestResult ->
                    feedbackReasonLiveData.postValue(requestResult)
                }
                onFailure = { _, _ ->
                    feedbackReasonLiveData.postValue(null)
                }
                onError = { _, _ ->
                    feedbackReasonLiveData.postValue(null)
                }
            }
    }

    fun loadOrderList(isRefresh: Boolean) {
        // Once paging has ended, a load-more posts an empty bean marked as non-refresh and makes
        // no network call.
        if (!isRefresh && nextId == -1) {
            val nullResult = CAgentOrderListWrapperBean()
            nullResult.isRefreshListRequest = false
            orderListLiveData.postValue(nullResult)
            return
        }
        // Members who are not coin agents query with agent id 0.
        val agentId = if (AuthManager.getMemberManager().currentMember.isCoinAgent()) {
            AuthManager.getMemberManager().currentMember.agent_id
        } else {
            0L
        }
        if (isRefresh) {//刷新
            // A refresh resets the cursor before the request, so it always fetches the first page
            // even after paging ended.
            nextId = 0
        }
        NetworkManager.createService(CaAgentApi::class.java)
            .loadOrderList(agentId, nextId)
            .enqueueApi {
                // A null body becomes an empty bean tagged with isRefresh. The cursor is updated
                // after posting. For example, a page returning nextId 40 makes the next load-more
                // send 40, and a later page with no nextId sets -1, which ends paging.
                onSuccess = { _, requestResult ->
                    val result = requestResult ?: CAgentOrderListWrapperBean()
                    result.isRefreshListRequest = isRefresh
                    orderListLiveData.postValue(result)
                    nextId = requestResult?.nextId ?: -1
                }
                // Failure posts an empty bean tagged with isRefresh and leaves nextId unchanged,
                // so a retry asks for the same page.
                onFailure = { _, _ ->
                    CAgentOrderListWrapperBean().apply {
                        this.isRefreshListRequest = isRefresh
                    }.let {
                        orderListLiveData.postValue(it)
                    }
                }
                onError = { _, _ ->
                    CAgentOrderListWrapperBean().apply {
                        this.isRefreshListRequest = isRefresh
                    }.let {
                        orderListLiveData.postValue(it)
                    }
                }
            }
    }

}
