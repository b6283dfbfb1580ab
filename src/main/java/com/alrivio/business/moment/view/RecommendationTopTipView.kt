/*
 * A banner that inflates its layout into itself. When tapped, it asks the server to update the
 * user setting switch_personalized_recommendation and calls OnChangeSuccessListener.onSuccess only
 * after a successful reply. The request is asynchronous and each tap sends a new one. Failures and
 * non-zero codes produce no callback.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.client.NetworkManager
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.log2.LogFacade
import api.MomentApi
import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import com.alrivio.business.moment.bean.UserSetting
import com.alrivio.core.common.api.ResponseBaseBean

class RecommendationTopTipView constructor(
    context: Context,
    attrs: AttributeSet?  = null,
) : LinearLayout(context,attrs), View.OnClickListener {

    private val TAG = RecommendationTopTipView::class.java.simpleName
    var ivClose: ImageView? = null
    private var view: View? = null


    private var mOnClickChangeListener: OnChangeSuccessListener? = null

    interface OnChangeSuccessListener {
        fun onSuccess()
    }
    init {
        initView()
    }
    private fun initView() {
        if (view == null) {
            LogFacade.debug(TAG, "initView :: initializing")
            // Because this is passed as root, the inflated children are attached to this
            // LinearLayout and the call returns this.
            view = inflate(context, LayoutRes2.view_recommendation_top_tip, this)
            ivClose = view?.findViewById(ResourceIdsGroup2.iv_close)
            // The whole banner is the click target, so a tap anywhere on it starts the request.
            this.setOnClickListener(this)
        } else {
            LogFacade.debug(TAG, "initView :: view has been cached, skipped init")
        }
    }


    fun setOnClickChangeListener(onClickChangeListener: OnChangeSuccessListener) {
        this.mOnClickChangeListener = onClickChangeListener
    }

    override fun onClick(v: View?) {
        val updatePhone = NetworkManager.createService(MomentApi::class.java).updateUserDefineCall(1, "switch_personalized_recommendation",1)
        // If no call object is returned, nothing is sent and no callback follows.
        updatePhone?.enqueue(object : Callback<ResponseBaseBean<UserSetting>> {
            override fun onResponse(call: ApiCall<ResponseBaseBean<UserSetting>>,
                           response: Response<ResponseBaseBean<UserSetting>>) {
                if (response.isSuccessful()) {
                    val baseBean = response.body()
                    // Both an HTTP success status and a body code of 0 are required; a null body
                    // skips the callback.
                    if (baseBean?.code == 0) {
                        mOnClickChangeListener?.onSuccess()
                    }
                }
            }

            // Network failures are dropped without notifying the listener.
            override fun onFailure(call: ApiCall<ResponseBaseBean<UserSetting>>, t: Throwable) {

            }

        })
    }
}
