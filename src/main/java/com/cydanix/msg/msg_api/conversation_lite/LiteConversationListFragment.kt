/*
 * Shows the user's conversation list and keeps it current. onCreateView inflates the layout once
 * and runs initView, which builds the presenter, adapter and layout manager and starts a network
 * load tagged "init". The presenter answers through loadConversationList, which removes
 * duplicates, attaches member online states and then fills the adapter. Pull-to-refresh,
 * load-more, onResume and EventBus events either ask the presenter for fresh data or edit the
 * adapter directly. The pullOrDown string records which kind of load is pending and is passed to
 * the presenter with each network request.
 */
package com.cydanix.msg.msg_api.conversation_lite

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.auth5.AuthManager
import app.badge2.ChatDbManager
import app.chat.MessagePreview
import app.data.ConversationRef
import app.data.TextPayload
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.msg.event.ConversationIdEvent
import app.msg.event.MsgEvent
import app.msg.event.MsgListEvent
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.report.ConversationListPresenter
import app.storage.mmkv.StorageManager
import app.text.isNullish
import chat.ui.ConversationListView
import chat.ui.ConversationLongClickListener
import com.cydanix.msg.msg_api.conversation.adapter.ScrollLinearLayoutManager
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationListBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import message.types.CodeConstants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiteConversationListFragment : BaseFragment(true), UiKitRefreshLayout.RefreshEventListener,
    ConversationListView, ConversationLongClickListener {

    private val TAG = LiteConversationListFragment::class.java.simpleName

    /**
     * Created in initView; until onCreateView has run, every presenter?. call in this class does
     * nothing.
     */
    internal var presenter: ConversationListPresenter? = null
    private var binding: MsgFragmentConversationListBinding? = null

    private var manager: LinearLayoutManager? = null
    internal var recyclerAdapter: LiteConversationListAdapter? = null
    private var isResume = false
    /**
     * Holds one of "init", "refresh", "load_more" or "static_load"; getData converts it with
     * toString, so a null value would reach the presenter as "null".
     */
    private var pullOrDown: String? = null

    enum class ListMode {
        NORMAL, SEARCH
    }

    private var mMode = ListMode.NORMAL

    private var mForbidNotifyWithResume = false
    /**
     * Maps user id to online state; it is cleared and refilled on every member-state load, so
     * states from earlier loads never remain.
     */
    private var mOnlineMembersSet: HashMap<String?, MemberStateExtModel?> = HashMap()

    /**
     * Id of the most recent previewable message seen through MsgEvent; other message types leave
     * it unchanged.
     */
    var maxMsgId: String? = null


    override fun onConversationListLongClick(position: Int, view: View) {
        MsgApiModule2.logger.info(TAG, "onConversationListLongClick position = $position")
        val data = recyclerAdapter?.getConversationAt(position)
        // Only conversations the adapter reports as normal get the block dialog; a null result or
        // any other kind does nothing.
        if (data?.isNormal() == true) {
            NavigationManager.showDialog(hintDialog {
                setTitle(LocaleManager.getString2(StringResIds.hintTitle).toString())
                setPositiveButton(LocaleManager.getString2(StringResIds.positiveText).toString()) {
                    // The conversation taken at long-press time is used when the button is
                    // pressed.
                    val conversation = data
                    // Passes the long-pressed position so the presenter can report which row to
                    // drop, for example through unMatchConversation.
                    presenter?.blockMember(conversation?.id, conversation?.user_id, true, position)
                }
                setNegativeButton(LocaleManager.getString2(StringResIds.negativeText).toString()) {}
            })
        }
    }

    /**
     * The show flag only toggles the loading view; lastId is the offset sent to the presenter and
     * defaults to 0, the start of the list.
     */
    private fun getData(show: Boolean, lastId: Int = 0) {
        MsgApiModule2.logger.info(
            TAG,
            "getDataFromService :: request api before :: showLoading = $show, offset = $lastId"
        )
        if (show) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
        presenter?.loadConversationsFromNet(pullOrDown.toString(), lastId)
    }

    private fun initSearchLayout() {
        binding?.stateLayout?.isVisible = false
    }

    private fun initView() {
        presenter = ConversationListPresenter(this)

        initSearchLayout()
        presenter?.let {
            recyclerAdapter = LiteConversationListAdapter(
                activity, it
            )
        }
        recyclerAdapter?.longClickListener = this
        // Vertical only: horizontal scrolling is always refused, so horizontal gestures are left
        // to enclosing views.
        manager = object : ScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        manager?.setItemPrefetchEnabled(true)
        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.adapter = recyclerAdapter
        binding?.refreshLayout?.setOnRefreshListener(this)

        // The first load is marked "init" and shows the loading view; loadConversationList later
        // turns this into "static_load".
        pullOrDown = "init"
        mMode = ListMode.NORMAL
        getData(true)
    }


    private fun notifyListWithOnResume() {
        LogFacade.info(TAG, "receiveGiveUpChatEvent -> notifyListWithOnResume :: mForbidNotifyWithResume = $mForbidNotifyWithResume")
        // The reload runs on the main thread after a 100 ms delay, tagged with this fragment's
        // name plus ":onResume" as its source.
        ThreadUtils.runOnMainDelayed(100L) {
            presenter?.defaultRequestConversations("$TAG:onResume")
        }
    }


    /*
        设置空布局
     */
    private fun setEmptyView(dataList: List<ConversationBean>?, s: String?) {
        // The notice text shows for both a null and an empty list.
        binding?.noticeText?.isVisible = dataList.isNullOrEmpty()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteConversation(id: ConversationIdEvent) {
        val conversationId = id.conversationId
        // Removes the conversation from both the adapter and the presenter's data, then posts
        // ConversationRef so other subscribers can refresh.
        recyclerAdapter?.removeConversationById(conversationId)
        presenter?.removeConversation(conversationId)
        EventBusHelper.post2(ConversationRef())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshConversationList(textPayload: TextPayload) {
        // The payload's text is handed to the presenter as the source label of the reload.
        presenter?.defaultRequestConversations(textPayload.text)
    }

    /**
     * 预览消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(evt: MsgEvent) {
        val msgBean = evt.msg
        if (MessagePreview.isPreviewableMsgType(msgBean)) {
            maxMsgId = msgBean.msgId
        }
    }

    override fun unMatchConversation(position: Int) {
        // Drops the row by position and posts ConversationRef, the same notice sent after a
        // deletion by id.
        recyclerAdapter?.removeConversationAt(position)
        EventBusHelper.post2(ConversationRef())
    }


    override fun loadConversationList(oriList: MutableList<ConversationBean>, showLeague: Boolean) {
        // Keeps the first conversation for each id, in order; for ids [a, b, a] the result is [a,
        // b]. HashSet also accepts one null, so only the first conversation with a null id
        // survives.
        val checkSet = HashSet<String?>()
        val conversationBeans = ArrayList<ConversationBean>()
        oriList.forEach {
            if (checkSet.add(it.id)) {
                //避免重复
                conversationBeans.add(it)
            }
        }
        // Only the first "GameThumbsUp" conversation gets its unread count, computed by
        // ChatDbManager from the conversations whose parent it is.
        conversationBeans.firstOrNull { it.conversation_type == "GameThumbsUp" }
            ?.also { conver ->
                ChatDbManager.countUnreadByParent(conver.id) {
                    conver.unreadCount = it
                }
            }
        // Rendering waits for member states, so the loading view and refresh spinner stay up until
        // this callback runs. Users without an entry in the map get a null state.
        presenter?.loadMemberStates {
            mOnlineMembersSet.clear()
            mOnlineMembersSet.putAll(it)
            conversationBeans.forEach { c ->
                c.user?.stateInfo = mOnlineMembersSet[c.user?.id]
            }
            binding?.loadingView?.hide()
            binding?.refreshLayout?.stopRefreshAndLoadMore()
            // 刷新到手后，真实渲染页面数据
            recyclerAdapter?.setConversations(conversationBeans)
            setEmptyView(conversationBeans, null)
            // After a full reload the mode becomes "static_load"; a "load_more" mode is left as it
            // is.
            if (pullOrDown == "refresh" || pullOrDown == "init") {
                pullOrDown = "static_load"
            }
        }

    }

    override fun notifyConversationList() {

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the single registration in onCreateView, since the binding and its
        // subscription survive view recreation.
        EventBusHelper.unregister2(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, bean: Intent?) {
        MsgApiModule2.logger.info(
            TAG,
            "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, bean = $bean"
        )
        if (requestCode == CodeConstants.code && resultCode == Activity.RESULT_OK && bean != null) {
            val isRemove = bean.getBooleanExtra("remove", false)
            // A missing id becomes "0", which the check below treats as no conversation.
            val conversationId = bean.getStringExtra("conversationId") ?: "0"
            MsgApiModule2.logger.info(
                TAG,
                "onActivityResult :: isRemove = $isRemove, conversationId = $conversationId"
            )
            if (isRemove && conversationId != "0") {
                // When the returned conversation is still in the adapter, its position is only
                // looked up and logged; the list is not changed here.
                if (recyclerAdapter?.getPositionMap()?.containsKey(conversationId) == true) {
                    val index = recyclerAdapter?.getPositionMap()?.get(conversationId) ?: -1
                    MsgApiModule2.logger.info(
                        TAG,
                        "onActivityResult :: id map contains key conversationData id, position = $index"
                    )
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is reused after the first inflation, so initView and EventBus registration
        // happen once per fragment instance.
        if (binding == null) {
            binding = MsgFragmentConversationListBinding.inflate(inflater, container, false)

            initView()
            EventBusHelper.register2(this)
        }
        // Tags the root view with the "fragment_type" argument on every call; without that
        // argument the tag is null.
        binding?.root?.setTag(arguments?.getInt("fragment_type"))
        return binding?.root
    }

    override fun onLoadMore() {
        // SEARCH mode only stops the spinner; no load is requested.
        if (mMode == ListMode.SEARCH) {
            binding?.refreshLayout?.stopRefreshAndLoadMore()
        } else {
            pullOrDown = "load_more"
            // Load-more reads from the local database, using the presenter's current conversation
            // count as the offset.
            presenter?.loadConversationListFromDb(presenter?.getConversationCount() ?: 0)
        }
    }


    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onRefresh() {
        if (mMode == ListMode.SEARCH) {
            binding?.refreshLayout?.stopRefreshAndLoadMore()
        } else {
            pullOrDown = "refresh"
            getData(false)
        }
    }


    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackPageView("message_page", AuthManager.isLoggedIn())
        setLightStatus(true)
        LogFacade.error(TAG, "receiveGiveUpChatEvent -> onResume ::")
        StorageManager.fallbackStorage.putLong("show_open_notify_guide", 0L)
        isResume = true
        // Each resume returns to NORMAL mode, empties and unfocuses the search box, and schedules
        // a delayed reload.
        mMode = ListMode.NORMAL

        val searchText = binding?.searchEdit?.text?.toString()
        if (!searchText.isNullish()) {
            binding?.searchEdit?.setText("")
        }
        binding?.searchEdit?.clearFocus()

        notifyListWithOnResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Sticky, so the last MsgListEvent posted before registration is delivered as soon as this
     * fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveConversationRefreshMsg(evt: MsgListEvent) {
        val msgBeans = evt.msgList
        presenter?.run {
            // Only messages whose conversation has no parent, as isNullish judges it, are passed
            // on, so messages from child conversations do not update the top-level list.
            val lastMsgList = ArrayList<MsgBean>()
            msgBeans.forEach {
                (it.conversation?.parent.isNullish()).also { isTree ->
                    // 只保留没有父会话的消息
                    if (isTree) {
                        lastMsgList.add(it)
                    }
                }
            }
            updateConversations(lastMsgList, true, true)
        }
    }

}
