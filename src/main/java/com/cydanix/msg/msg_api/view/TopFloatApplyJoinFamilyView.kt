/*
 * Shows a floating request to join a family, with the applicant's nickname in the tip text, and
 * lets the user answer it from the view. bindData fills the text and wires the title and close
 * views. Each click sends answerJoinRoom through ChatApi with type 3 or 4, and when the call
 * returns it runs the agree or reject callback. setListener may be called before or after
 * bindData, because the callbacks are read only when a response arrives.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.locale2.LocaleManager
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds
import com.cydanix.feature.common.bean.bean.family.ApplyJoinFamilyData
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.msg.msg_api.databinding.TopFloatJoinFamilyRequestBinding
import com.alrivio.core.common.api.enqueueApi

/**
 *@ClassName:TopFloatApplyJoinFamilyView
 *@Description：悬浮在顶部的入族申请
 */
class TopFloatApplyJoinFamilyView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding : TopFloatJoinFamilyRequestBinding? = null

    private var agreeCallback : (() -> Unit)? = null
    private var rejectCallback : (() -> Unit)? = null

    init {
        binding = TopFloatJoinFamilyRequestBinding.bind(inflate(context, LayoutIds2.top_float_join_family_request, this))
    }

    fun bindData(data : ApplyJoinFamilyData?) {
        binding?.mess?.apply {
            // A null data or member gives an empty nickname in the formatted tip.
            text = LocaleManager.getFormattedString(StringResIds.join_family_request_tip, data?.member?.nickname ?: "")
        }
        binding?.title?.setOnClickListener(object :NoDoubleClickListener() {
            override fun onNoDoubleClick(v : View?) {
                // The Boolean result is ignored, so the agree callback runs after success, error
                // and failure alike; the close path below behaves the same with reject.
                agreeOrRejectRequest(3, data) {
                    agreeCallback?.invoke()
                }
            }
        })
        binding?.close?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v : View?) {
                agreeOrRejectRequest(4, data) {
                    rejectCallback?.invoke()
                }
            }
        })
    }

    private fun agreeOrRejectRequest(type : Int, data : ApplyJoinFamilyData?, callback : (Boolean) -> Unit) {
        val chatApi = NetworkManager.createService(ChatApi::class.java)
        // The callback receives true from onSuccess and false from both onError and onFailure.
        chatApi.answerJoinRoom(data?.room_id, data?.unique_id, type, "").enqueueApi {
            onSuccess { _, _ ->
                callback.invoke(true)
            }
            onError { _, _ ->
                callback.invoke(false)
            }
            onFailure { _, _ ->
                callback.invoke(false)
            }
        }
    }

    fun setListener(agree : () -> Unit, reject : () -> Unit) {
        // Stored fields are read at response time, so replacing them also affects requests already
        // in flight.
        agreeCallback = agree
        rejectCallback = reject
    }
}
