/*
 * Publishes a new moment by sending text, attributes, image parts, video fields, location, theme,
 * visibility and reply data to the moment service in one request. publish forwards its arguments
 * to MomentApi, runs the request with IoMainTransformer, and reports the outcome through two
 * live-data fields. A response goes to momentResult and a thrown error goes to errorResponse, so
 * callers should observe both.
 */
package com.alrivio.business.moment.publish.ui.publish.viewmodel

import android.app.Application
import app.client.NetworkManager
import app.moment.api.MomentApi
import app.rx.ResponseObserver
import rx.schedule.IoMainTransformer
import com.cydanix.network.BaseErrorResponse
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.core.common.utils.lifecycle.WrapLivedata as BaseLiveData
import com.alrivio.mvvm.BaseModel
import com.alrivio.mvvm.BaseViewModel
import okhttp3.MultipartBody

class NewPublishViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Holds the whole response wrapper rather than only the Moment, so observers can read its code
     * as well as its data.
     */
    val momentResult  = BaseLiveData<ResponseBaseBean<Moment>>()
    val errorResponse = BaseLiveData<BaseErrorResponse<*>>()

    /**
     * Every argument is passed through unchanged, and nulls are forwarded as they are. Both
     * theme_id (Int) and themeId (String) are sent, as separate parameters.
     */
    fun publish(
        content: String?,
        attrs: String?,
        ids: List<String>?,

        video_size: String?,
        theme_id: Int,
        location: String?,
        province_name: String?,
        images: ArrayList<MultipartBody.Part?>?,
        longitude: String?,
        latitude: String?,
        category: String?,
        themeId: String?,
        location_detail: String?,
        visible_member_ids: ArrayList<String?>?,
        reply_member_id: String?,
        reply_moment_id: String?,
        reply_type:String?,
        reply_url:String?,
        video_url:String?,
        material_source:String?,
        content_category:String?,
    ) {
        // A new service proxy is created on each call. location and province_name are passed by
        // name, but the other arguments are positional and must stay in publishMomentWithVideo's
        // parameter order.
        NetworkManager.createService(MomentApi::class.java)
            .publishMomentWithVideo(
                content,
                attrs,
                ids,

                video_size,
                theme_id,
                location = location,
                province_name = province_name,
                images, longitude, latitude, category, themeId, location_detail, visible_member_ids,
                reply_member_id,
            reply_moment_id,reply_type,
                reply_url,
                video_url,
                material_source,content_category
            )
            .compose(IoMainTransformer())
            .subscribe(object : ResponseObserver<ResponseBaseBean<Moment>>(self) {
                // t.code is not checked here, so a response carrying a non-success code is still
                // posted to momentResult, and observers must inspect the code themselves.
                override fun onNext(t: ResponseBaseBean<Moment>) {
                    super.onNext(t)
                    StringBuilder().append("t code = ").append(t.code)
                    momentResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The throwable is wrapped together with Moment's class, which is the type the
                    // failed request was expected to return.
                    errorResponse.postValue(BaseErrorResponse(Moment::class.java, e))
                }
            })
    }
}
