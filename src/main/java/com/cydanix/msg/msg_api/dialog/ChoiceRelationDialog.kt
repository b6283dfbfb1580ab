/*
 * Presents a bottom-anchored choice between two relationship types for a chat partner and sends
 * the choice to the relation bind page. The target member id comes from the fragment arguments,
 * while the conversation is supplied separately through setConversation, which must run before a
 * tap for the conversation id, uid and valid_rounds parameters to carry values. Each tap routes to
 * the same bind path with a different bind_type, then reports the choice through sensorJoinRoom
 * with TrackRelationClick as the callback, and then dismisses.
 */
package com.cydanix.msg.msg_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.badge2.ChatDbManager
import app.msgapi.AppAnim
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.msg.msg_api.databinding.ChoiceRelationDialogBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class ChoiceRelationDialog : BaseDialogFragment() {
    private var mBinding: ChoiceRelationDialogBinding? = null
    /**
     * Read once in onCreate from the arguments written by newInstance; it stays null if the dialog
     * was created without them.
     */
    private var targetId: String? = null
    /**
     * Held only in memory, not in the arguments, so it is null until setConversation runs; while
     * it is null, the route gets null for the conversation parameters and tracking is skipped.
     */
    private var conversation : ConversationBean?=null

    companion object {
        const val BUNDLE_TARGET_ID = "bundle_target_id"
        const val TAG = "ChoiceRelationDialog"

        fun newInstance(data: String): ChoiceRelationDialog {
            val dialog = ChoiceRelationDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_TARGET_ID, data)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getWindowAnim(): Int {
        return AppAnim.dialogBottomAnim
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetId = arguments?.getString(BUNDLE_TARGET_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once, so a later onCreateView returns the same root.
        if (null == mBinding) {
            mBinding = ChoiceRelationDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Full width with content height, pinned to the bottom to match the bottom window
        // animation.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        mBinding?.also { binding->
            binding.firstImage.setOnClickListener(object : NoDoubleClickListener(){
                // bind_type 1 pairs with the tracking value "cp", and the second image pairs 2
                // with "friend". Navigation happens only when build returns a Fragment.
                override fun onNoDoubleClick(v: View?) {
                    (Router.route("/zalvonor/relation/bind")
                            .addParameter("member_id",targetId)
                            .addParameter("bind_type",1)
                            .addParameter("conversation_id",conversation?.id)
                            .addParameter("uid",conversation?.user?.member_id)
                            .addParameter("valid_rounds",conversation?.valid_rounds)
                            .build() as? Fragment)?.let { NavigationManager.navigate(it) }
                    sensorJoinRoom(conversation,"cp")
                    dismissAllowingStateLoss()
                }
            })
            binding.secondImage.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    (Router.route("/zalvonor/relation/bind")
                            .addParameter("member_id",targetId)
                            .addParameter("bind_type",2)
                            .addParameter("conversation_id",conversation?.id)
                            .addParameter("uid",conversation?.user?.member_id)
                            .addParameter("valid_rounds",conversation?.valid_rounds)
                            .build() as? Fragment)?.let { NavigationManager.navigate(it) }
                    sensorJoinRoom(conversation,"friend")
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Tracks only when the conversation id, user id and member_id are all non-null; if any is
     * missing, there is no query and no event. TrackRelationClick is passed as the (Boolean,
     * Boolean) callback of queryMsgSourceStatus, so the event is sent only if that query invokes
     * it.
     */
    private fun sensorJoinRoom(info: ConversationBean?, relationTypeB:String){
        info?.id?.let {conversationId->
            info.user?.id?.let {userId->
                info.user?.member_id?.let {memberId ->
                    ChatDbManager.queryMsgSourceStatus(conversationId,userId,TrackRelationClick(memberId, info.valid_rounds,relationTypeB))
                }
            }
        }
    }

    /**
     * The owner must call this after creating the dialog and before any tap, because the value is
     * not saved with the fragment state.
     */
    fun setConversation(conversation : ConversationBean?){
        this.conversation=conversation
    }
}
