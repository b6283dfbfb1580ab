/*
 * Shows a received invitation to a close relationship and lets the user act on it. The card text
 * is picked by relation type 1 to 4. Tapping the action button asks the server for the
 * invitation's current state, and the answer then decides what happens. A state of 0 opens the
 * relation apply list at that record, 1 and 2 show toasts, and any failure shows an error toast.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteIntimacyFriendLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.api.ResponseBaseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class InviteIntimacyFriendViewHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {

    var binding: MsgItemHolderInviteIntimacyFriendLeftBinding? =
        MsgItemHolderInviteIntimacyFriendLeftBinding.bind(itemView)

    fun bindCard(msg: MsgBeanImpl?) {
        val cardMsg = msg?.inviteIntimacyFriendMsg
        // Relation types outside 1 to 4, or a missing invite, leave the content empty.
        binding?.tvContent?.text = when (cardMsg?.relation_type) {
            1 -> LocaleManager.getString2(StringResIds.inviteTextType1)
            2 -> LocaleManager.getString2(StringResIds.inviteTextType2)
            3 -> LocaleManager.getString2(StringResIds.inviteTextType3)
            4 -> LocaleManager.getString2(StringResIds.inviteTextType4)
            else -> ""
        }
        binding?.btnAction?.setOnClickListener { view ->
            // The invite data is read again at click time
            val clickedMsg = msg?.inviteIntimacyFriendMsg
            val relationName = when (clickedMsg?.relation_type) {
                // Type 1 uses a fixed English name, and types 2 to 4 use localized names. Any
                // other type gives an empty name, which then shows as a blank after the toast
                // prefix.
                1 -> "Soulmate"
                2 -> LocaleManager.getString2(StringResIds.relationNameType2).toString()
                3 -> LocaleManager.getString2(StringResIds.relationNameType3).toString()
                4 -> LocaleManager.getString2(StringResIds.relationNameType4).toString()
                else -> ""
            }
            requestRelationApply(clickedMsg?.record_id, relationName)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    /**
     * The network call runs on the io scheduler and its result is handled on the main thread, so
     * the toasts and routing happen on the UI thread. A null recordId is passed to the API as it
     * is.
     */
    fun requestRelationApply(recordId: Int?, intimacyType: String) {
        val apiService = NetworkManager.createService(ChatApi::class.java)
        apiService.getIntimacyInvitationState(recordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Int>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: ResponseBaseBean<Int>) {
                    if (result.isSuccess) {
                        // State 0 routes to the apply list with position 1. State 1 shows the
                        // prefix followed by the relation name, for example the prefix plus
                        // "Soulmate" for type 1. State 2 shows a fixed tip, and any other state
                        // does nothing.
                        when (result.data) {
                            0 -> {
                                Router.route("/alrivio/relation/apply/list")
                                    .addParameter("jump_id", recordId)
                                    .addParameter("position", 1)
                                    .build()
                            }
                            1 -> {
                                ToastUtils.showTextToast("${LocaleManager.getString2(StringResIds.stateOneTipPrefix)} $intimacyType")
                            }
                            2 -> {
                                ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.stateTwoTip).toString())
                            }
                        }
                    } else {
                        // A response that is not successful shows the server's error text.
                        // Transport failures go to onError instead.
                        ToastUtils.showTextToast(result.error)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.requestFailedTip).toString())
                }

                override fun onComplete() {}
            })
    }
}
