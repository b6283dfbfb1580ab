/*
 * Fetches the like list for a moment through MomentApi and exposes it through two LiveData values:
 * one holds the list, and the other only signals that the request ended. Loading and error
 * handling are driven by ViewModelObserver, which calls the overridden hooks below.
 */
package com.alrivio.business.moment.viewmodel

import android.app.Application
import api.MomentApi
import app.client.NetworkManager
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.MomentCommentEmoJinBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata as BaseLiveData
import com.alrivio.mvvm.BaseModel
import com.alrivio.mvvm.BaseViewModel
import com.alrivio.mvvm.ViewModelObserver
import rx.schedule.IoMainTransformer

/**
 * Describe：点赞列表
 */
class DynamicCommentEmoJinViewModel(application: Application): BaseViewModel<BaseModel>(application) {

    val emojiListLiveData = BaseLiveData<MutableList<MomentCommentEmoJinBean>?>()

    /**
     * Carries no data; the 0 posted here only tells observers that the load finished.
     */
    val resultLiveData = BaseLiveData<Any?>()

    fun loadLikeList(page_like_id: String?, click_id: String?, moment_id: String?) {
        // 拼接参数信息，结果未使用
        "page_like_id ... = $page_like_id, click_id =$click_id, mement_id = $moment_id"
        NetworkManager.createService(MomentApi::class.java).getLikeList(page_like_id, click_id, moment_id).compose(IoMainTransformer()).subscribe(
            object :
                ViewModelObserver<ResponseBaseBean<MutableList<MomentCommentEmoJinBean>?>?>(this@DynamicCommentEmoJinViewModel) {

                override fun isEmptyResult(t: ResponseBaseBean<MutableList<MomentCommentEmoJinBean>?>?): Boolean {
                    // A null response, null data or an empty list all count as empty.
                    return t?.data.isNullOrEmpty()
                }

                override fun finishLoading() {
                    super.finishLoading()
                    // Posted whenever the base observer reports that loading is done, after its
                    // own handling runs.
                    resultLiveData.postValue(0)
                }

                override fun onSuccess(t: ResponseBaseBean<MutableList<MomentCommentEmoJinBean>?>?) {
                    super.onSuccess(t)
                    // May post null when the response carries no list.
                    emojiListLiveData.postValue(t?.data)
                }

            })
    }
}
