/*
 * Loads a moment's detail either alone or together with its like and comment list for a preview.
 * The preview path zips two MomentApi requests. Each request turns its own failure into an entry
 * in the shared errors list plus an empty ResponseBaseBean, so the zip still emits one result.
 * requestPreview then posts either the first collected error or the combined ZipResponse.
 */
package com.alrivio.business.moment.viewmodel

import io.reactivex.Observable

import android.annotation.SuppressLint
import android.app.Application

import api.MomentApi

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.DynamicCommentBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.core.common.utils.lifecycle.WrapLivedata as BaseLiveData
import com.alrivio.mvvm.BaseModel
import com.alrivio.mvvm.BaseViewModel
import com.alrivio.mvvm.ViewModelObserver
import com.alrivio.mvvm.ZipResponse

import app.client.NetworkManager
import rx.schedule.IoMainTransformer

class MomentPreviewViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    private val zipLiveData = BaseLiveData<ZipResponse>()
    private val momentLiveData = BaseLiveData<ResponseBaseBean<Moment>>()
    private val errorLiveData = BaseLiveData<ApiResult>()
    /**
     * Both zipped requests write to this list and requestPreview reads it; only loadPreview clears
     * it.
     */
    private val errors = arrayListOf<Throwable>()

    fun getMomentLiveData(): BaseLiveData<ResponseBaseBean<Moment>> {
        return momentLiveData
    }

    fun getErrorLiveData(): BaseLiveData<ApiResult> {
        return errorLiveData
    }

    fun getZipLiveData(): BaseLiveData<ZipResponse> {
        return zipLiveData
    }


    fun loadMomentDetail(moment_id: String?) {
        NetworkManager.createService(MomentApi::class.java)
            .fetchMomentDetailNow(moment_id, "")
            .compose(IoMainTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<Moment>>(this@MomentPreviewViewModel) {
                override fun onSuccess(t: ResponseBaseBean<Moment>) {
                    super.onSuccess(t)
                    momentLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(parseErrorBody(e))
                }
            })
    }

    private fun loadPreview(moment_id: String?): Observable<ZipResponse>? {
        // Clearing first stops errors from an earlier preview from being reported for this one.
        errors.clear()
        return Observable.zip(
            fetchDynamicComments(moment_id),
            fetchMomentDetail(moment_id)
        ) { dynamicResponse, momentDetailResponse ->
            combineResponses(dynamicResponse, momentDetailResponse)
        }
            .compose(IoMainTransformer())
    }

    @SuppressLint("CheckResult")
    fun requestPreview(moment_id: String?) {
        loadPreview(moment_id)?.subscribe(object : ViewModelObserver<ZipResponse>(this@MomentPreviewViewModel) {
            override fun onNext(t: ZipResponse) {
                // One failed request is enough to discard the combined result. For example, if
                // comments fail and the detail succeeds, only the comment error reaches
                // errorLiveData.
                if (errors.isNotEmpty()) {
                    errorLiveData.postValue(parseErrorBody(errors.first()))
                } else {
                    zipLiveData.postValue(t)
                }
            }
        })
    }

    private fun fetchDynamicComments(moment_id: String?): Observable<ResponseBaseBean<List<DynamicCommentBean>>> {
        return NetworkManager.createService(MomentApi::class.java)
            .getLikeCommentList(moment_id)
            .compose(IoMainTransformer())
            .onErrorReturn {
                errors.add(it)
                ResponseBaseBean()
            }
    }

    private fun fetchMomentDetail(moment_id: String?): Observable<ResponseBaseBean<Moment>> {
        return NetworkManager.createService(MomentApi::class.java)
            .fetchMomentDetailNow(moment_id, "")
            .compose(IoMainTransformer())
            .onErrorReturn {
                errors.add(it)
                ResponseBaseBean()
            }
    }

    private fun combineResponses(
        dynamicResponse: ResponseBaseBean<List<DynamicCommentBean>>,
        momentDetailResponse: ResponseBaseBean<Moment>
    ): ZipResponse {
        val zipResponse = ZipResponse()
        // Observers look up the two responses by these exact key strings.
        zipResponse.zipMap =
            mapOf(
                "dynamic_parise" to dynamicResponse,
                "moment_detail" to momentDetailResponse
            )
        
        return zipResponse
    }
}
