/*
 * Hosts one routed message page with a back button and chooses that page from an action code.
 * newInstance packs a ConversationEvent's id, sync flag, action and title into the arguments, and
 * onCreate unpacks them into fields. The first onCreateView inflates the binding and runs
 * initView, which routes the child page and attaches it. hidden removes the fragment from its
 * manager with chat animations, and onResume sets the activity window to resize for the soft
 * keyboard.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.event7.ConversationEvent
import app.router2.Router
import android.os.Build
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogConversationBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment

class PublicLiveConversationFragment : BaseFragment() {
    companion object {
        const val KEY_CONVERSATION_ID = "KEY_CONVERSATION_ID"
        const val KEY_CONVERSATION_NEED_SYNC = "KEY_CONVERSATION_NEED_SYNC"
        const val KEY_ACTION = "KEY_ACTION"
        const val KEY_CONVERSATION_TITLE = "KEY_CONVERSATION_TITLE"

        /**
         * The values go into arguments rather than constructor parameters, so they come back when
         * the system recreates the fragment.
         */
        fun newInstance(event: ConversationEvent): PublicLiveConversationFragment {
            val instance = PublicLiveConversationFragment()
            val bundle = Bundle()
            bundle.putString(KEY_CONVERSATION_ID, event.conversationId)
            bundle.putBoolean(KEY_CONVERSATION_NEED_SYNC, event.needSync)
            bundle.putInt(KEY_ACTION, event.action)
            bundle.putString(KEY_CONVERSATION_TITLE, event.conversationTitle)
            instance.arguments = bundle
            return instance;
        }
    }

    private var mBinding: PublicLiveDialogConversationBinding? = null
    private var mNeedSync = false
    private var conversationId = ""
    private var action = -1
    private var conversationTitle = ""
    private fun initView() {
        if (Build.VERSION.SDK_INT >= 35) {
            setNewImmersive(true)
        }
        mBinding?.btnBack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                hidden()
            }
        })
        // The back button is wired first, so even a detached instance can be closed, but no child
        // page is routed unless the fragment is added.
        if (!isAdded) {
            return
        }

        // The embedded page depends on the action passed in the arguments
        val fragment = when (action) {
            // Codes 2, 3 and 4 open visitors, reply notifications with the title, and relation
            // applications. Every other code, including 0 and -1, opens the conversation detail
            // for conversationId with the sync flag.
            2 -> Router.route("route://member/visitors")
                .addParameter("from_page", "public_live").build()

            3 -> Router.route("route://message/reply_notification")
                .addParameter("conversation_title", conversationTitle)
                .addParameter("from_page", "public_live").build()

            4 -> {
                Router.route("route://alrivio/relation/apply/list")
                    .addParameter("from_page", "public_live").build()
            }

            else -> Router.route("route://msg/conversation_detail")
                .addParameter("conversation_id", conversationId)
                .addParameter("from_page", "public_live")
                .addParameter("conversation_sync", mNeedSync)
                .addParameter("show_invite_join", true)
                .addParameter("need_padding_top", false).build()
        }
        // A router result that is not a Fragment is dropped, which leaves the conversation
        // container empty.
        if (fragment is Fragment) {
            childFragmentManager.beginTransaction()
                .replace(ViewIds2.conversation_container, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * This is public so that hosts can close the page. It returns quietly when the fragment has no
     * manager, and it commits with state loss allowed so it still works after the state is saved.
     */
    public fun hidden() {
        val manager = fragmentManager ?: return
        val transaction =
            manager.beginTransaction() ?: return
        transaction.setCustomAnimations(
            AnimResIds.easy_anim_chat_open_a,
            AnimResIds.easy_anim_chat_close_a
        )
            ?.remove(this)?.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        conversationId = arguments?.getString(KEY_CONVERSATION_ID) ?: ""
        mNeedSync = arguments?.getBoolean(KEY_CONVERSATION_NEED_SYNC, false) ?: false
        // Bundle.getInt returns 0 for a missing key, so -1 appears only when there are no
        // arguments, and both cases fall through to the conversation detail. For example, an event
        // with action 3 and title "Replies" routes to reply notifications with conversation_title
        // "Replies".
        action = arguments?.getInt(KEY_ACTION) ?: -1
        conversationTitle = arguments?.getString(KEY_CONVERSATION_TITLE) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogConversationBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, so the resize mode is back in place whenever this page returns
        // to the foreground.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

}
