/*
 * Fetches one moment's detail through MomentApi and exposes the outcome as two streams: the full
 * response, or an ApiResult parsed from the failure.
 */
package com.alrivio.business.moment.viewmodel

import android.app.Application

import api.MomentApi

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.core.common.utils.lifecycle.WrapLivedata as BaseLiveData
import com.alrivio.mvvm.BaseModel
import com.alrivio.mvvm.BaseViewModel
import com.alrivio.mvvm.ViewModelObserver

import app.client.NetworkManager
import rx.schedule.IoMainTransformer

class MomentDetailViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {
    // 获取moment详情
    val momentDetailLiveData = BaseLiveData<ResponseBaseBean<Moment>>()
    val errorLiveData = BaseLiveData<ApiResult>()

    fun loadMomentDetail(moment_id: String?) {
        NetworkManager.createService(MomentApi::class.java)
            .fetchMomentDetailNow(moment_id, "")
            .compose(IoMainTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<Moment>>(this@MomentDetailViewModel) {
                override fun onSuccess(t: ResponseBaseBean<Moment>) {
                    // The base ViewModelObserver handling runs first. The whole response wrapper
                    // is then posted, so observers check its success and data themselves.
                    super.onSuccess(t)
                    momentDetailLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // parseErrorBody from BaseViewModel turns the throwable into an ApiResult
                    // before it is posted.
                    val result = parseErrorBody(e)
                    errorLiveData.postValue(result)
                }
            })
    }

}
