/*
 * Renders an intimacy-friend invitation on the right side of a conversation and lets the user
 * check its state. bindData shows a localized relation label chosen by relation_type and wires the
 * action button to onRecordClick. On click, onRecordClick maps the same relation_type to a
 * separate type name and passes it, with record_id, to submitIntimacyChoice. That method queries
 * the invitation state through ChatApi, and IntimacyResponseObserver turns the server's result
 * code into a toast, appending the type name for code 1.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.chat.net.ChatApi
import com.cydanix.msg.msg_api.databinding.MsgItemHolderInviteIntimacyFriendRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.api.ResponseBaseBean
import io.reactivex.disposables.Disposable
import app.locale2.LocaleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import app.client.NetworkManager
import io.reactivex.Observer
import app.msgapi.StringResIds
import schedulers.IoSchedulers
import app.common2.ToastUtils

class InviteIntimacyFriendViewHolderRight(val rootView: View): BaseMsgViewHolder(rootView){
    /**
     * Bound once to itemView when the holder is created, so every later bindData call reuses the
     * same views.
     */
    var binding: MsgItemHolderInviteIntimacyFriendRightBinding? = MsgItemHolderInviteIntimacyFriendRightBinding.bind(itemView)

    companion object{
        // Lives in the companion, so it reaches the holder only through the holder argument; view
        // is the clicked button passed in by the listener.
        private fun onRecordClick(msg: MsgBeanImpl?, holder: InviteIntimacyFriendViewHolderRight, view: View){
            // Starts empty, so a null message or a relation_type outside 1 to 4 sends an empty
            // type name, and a code-1 toast then ends with the prefix and a trailing space.
            var relationRobot: String? = ""
            when(msg?.inviteIntimacyFriendMsg?.relation_type){
                1->{
                    relationRobot = "Soulmate"
                }
                2->{
                    relationRobot = LocaleManager.getString2(StringResIds.intimacyTypeNameTwo).toString()
                }
                3->{
                    relationRobot = LocaleManager.getString2(StringResIds.intimacyTypeNameThree)
                }
                4->{
                    relationRobot = LocaleManager.getString2(StringResIds.intimacyTypeNameFour)
                }
            }
            // record_id is passed through unchanged, including when it is null.
            holder.submitIntimacyChoice(msg?.inviteIntimacyFriendMsg?.record_id, relationRobot)
        }
    }

    private fun submitIntimacyChoice(recordId: Int?, intimacyType: String?) {
        // The request runs on the IO scheduler and results are delivered on the main thread, so
        // every toast below is shown from the main thread.
        NetworkManager.createService(ChatApi::class.java).getIntimacyInvitationState(recordId)
            .subscribeOn(IoSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(IntimacyResponseObserver(intimacyType))
    }

    // Shows a tip depending on the result code returned by the server
    private class IntimacyResponseObserver(private val intimacyType: String?): Observer<ResponseBaseBean<Int>> {
        /**
         * The Disposable is not stored, so nothing in this class cancels the request once it
         * starts.
         */
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(result: ResponseBaseBean<Int>) {
            if (result.isSuccess) {
                // Only codes 0, 1 and 2 show a toast; any other code, or null data, shows nothing.
                when(result.data) {
                    0 -> {
                        ToastUtils.showToast(LocaleManager.getString2(StringResIds.intimacyInviteResultZero).toString())
                    }
                    1 -> {
                        // For example, relation_type 1 gives the prefix followed by " Soulmate".
                        ToastUtils.showToast(LocaleManager.getString2(StringResIds.intimacyInviteResultOnePrefix) + " " + intimacyType)
                    }
                    2 -> {
                        ToastUtils.showToast(LocaleManager.getString2(StringResIds.intimacyInviteResultTwo).toString())
                    }
                }
            } else {
                // A response that is not successful shows the server's error text instead of a
                // code message.
                ToastUtils.showToast(result.error)
            }
        }

        /**
         * Transport or parsing failures reach here and show a generic failure message.
         */
        override fun onError(e: Throwable) {
            ToastUtils.showToast(LocaleManager.getString2(StringResIds.intimacyInviteRequestFailed).toString())
        }

        override fun onComplete() {
        }

    }

    fun bindData(msg: MsgBeanImpl?){
        var relationRobot: String? = ""
        // These labels are separate from the type names used on click; an unmatched or null type
        // leaves the label empty.
        when(msg?.inviteIntimacyFriendMsg?.relation_type){
            1->{
                relationRobot = LocaleManager.getString2(StringResIds.relationLabelOne)
            }
            2->{
                relationRobot = LocaleManager.getString2(StringResIds.relationLabelTwo)
            }
            3->{
                relationRobot = LocaleManager.getString2(StringResIds.relationLabelThree)
            }
            4->{
                relationRobot = LocaleManager.getString2(StringResIds.relationLabelFour)
            }
        }
        binding?.tvRelationType?.setText(relationRobot)
        // The listener captures the msg from this bind and is replaced on each bind, so a recycled
        // holder acts on its current message.
        binding?.btnAction?.setOnClickListener ({onRecordClick(msg,this, it)})
    }


}
