/*
 * Shows the conversation tab's list and drives it through a ConversationListPresenter that loads
 * data from the network or local DB and calls back into loadConversationList or
 * notifyConversationList. loadConversationList removes duplicate ids and may filter family
 * entries. It then waits for member states to attach online status and hands the final list to the
 * ConversationListAdapter. A search box switches mMode to SEARCH, which stops pull-to-refresh and
 * load-more from fetching. EventBus subscribers are registered together with the first binding in
 * onCreateView and unregistered in onDestroy; they handle deletes, reloads, unread counts and
 * multi-select actions.
 */
package com.cydanix.msg.msg_api.conversation

import app.ads.AppAdManager
import analytics.AnalyticsApi
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.event.EventBusHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.conversation.adapter.ConversationListAdapter
import com.cydanix.msg.msg_api.conversation.adapter.ScrollLinearLayoutManager
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationListBinding
import com.cydanix.msg.msg_api.manager.ConversationPopupMenuManager
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import chat.ui.ConversationListView
import chat.ui.ConversationLongClickListener
import app.common2.DateUtils2
import app.util5.KeyboardUtils
import app.locale2.LocaleManager
import logging.LogUtils
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.badge2.ChatDbManager
import app.msg.event.ActionEvent
import app.msg.event.ConversationIdEvent
import app.msg.event.MsgEvent
import app.msg.event.MsgListEvent
import app.msg.event.UnreadCountEvent
import app.chat.MessagePreview
import app.navigation2.NavigationManager
import notification.NotificationChannelInfo
import notification.NotificationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import analytics2.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.report.ConversationListPresenter
import app.data.ConversationRef
import app.data.TextPayload
import message.types.CodeConstants
import app.event7.RoomMemberEvent
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.queue.ThreadUtils
import statistics.BaseEvent
import analytics.Analytics

class TabConversationListFragment : BaseFragment(true), UiKitRefreshLayout.RefreshEventListener,
    ConversationListView, ConversationLongClickListener {
    /**
     * Created once in onCreateView and then kept, so initView and EventBus registration run only
     * the first time a view is requested.
     */
    private var binding: MsgFragmentConversationListBinding? = null
    /**
     * True between onResume and onPause.
     */
    private var isResume: Boolean = false
    private var mForbidNotifyWithResume: Boolean = false
    /**
     * In-memory companion to the persisted REQUEST_POST_NOTIFICATION_PERMISSION flag; together
     * they keep the notification prompt from being shown more than once.
     */
    private var mHasRequestPostNotification: Boolean = false

    private var manager: LinearLayoutManager? = null
    /**
     * Holds the id of the most recent previewable message seen by receiveMsg.
     */
    var maxMsgId: String? = null
    private var presenter: ConversationListPresenter? = null
    /**
     * Set to "init", "refresh" or "load_more" before a load; getData passes it as text, so a null
     * value would be sent as "null".
     */
    private var pullOrDown: String? = null
    private var recyclerAdapter: ConversationListAdapter? = null

    /**
     * SEARCH while the search box holds a non-blank keyword; in SEARCH, onRefresh and onLoadMore
     * only stop the refresh layout.
     */
    internal enum class Mode {
        NORMAL,
        SEARCH
    }

    /**
     * When equal to FROM_PAGE_LIVE, initSearchLayout hides the state layout and attaches no search
     * listeners.
     */
    var fromPage: String = ""

    private val TAG: String = TabConversationListFragment::class.java.simpleName
    private var mMode = Mode.NORMAL
    /**
     * Member id to online state; cleared and refilled on every member-state callback, then read to
     * set each conversation user's stateInfo.
     */
    private val mOnlineMembersSet: MutableMap<String?, MemberStateExtModel?> = java.util.HashMap()
    private val mConversationPopupMenuManager = ConversationPopupMenuManager()

    /**
     * Shows or hides the loading view, then asks the presenter for a network load tagged with
     * pullOrDown and starting at offset (default 0); results return through loadConversationList.
     */
    private fun getData(showLoading: Boolean, offset: Int = 0) {
        MsgApiModule2.logger.info(
            TAG,
            "getDataFromService :: request api before :: showLoading = " + showLoading + ", offset = " + offset
        )
        if (showLoading) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
        this.presenter?.loadConversationsFromNet(
            pullOrDown.toString(),
            offset
        )
    }

    private fun initSearchLayout() {
        if (fromPage == FROM_PAGE_LIVE) {
            this@TabConversationListFragment.binding?.stateLayout?.visibility = View.GONE
        } else {
            this@TabConversationListFragment.binding?.searchEdit?.addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val keyword = s.toString().trim().toString()
                    // This check runs before mMode is updated, so the default list is requested
                    // only on the SEARCH to NORMAL transition, i.e. once when the box is cleared;
                    // each non-blank edit then starts a new search.
                    if (keyword.isNullish() && this@TabConversationListFragment.mMode == Mode.SEARCH) {
                        this@TabConversationListFragment.presenter?.defaultRequestConversations()
                    }
                    this@TabConversationListFragment.mMode = if (keyword.isNullish()) Mode.NORMAL else Mode.SEARCH
                    if (!keyword.isNullish()) {
                        this@TabConversationListFragment.presenter?.searchConversations(keyword)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // The clear icon is hidden only for empty text; a null sequence falls into the
                // else branch and shows it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s!=null && s.length == 0) {
                        this@TabConversationListFragment.binding?.searchImage?.visibility = View.GONE
                    } else {
                        this@TabConversationListFragment.binding?.searchImage?.visibility = View.VISIBLE
                    }
                }
            })
            // The keyboard search action searches at once and hides the keyboard; it returns true
            // for the search action even when the keyword is blank, so the IME event is consumed.
            this@TabConversationListFragment.binding?.searchEdit?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = this@TabConversationListFragment.binding?.searchEdit?.text?.trim()
                        .toString()
                    if (!keyword.isNullish()) {
                        this@TabConversationListFragment.mMode = Mode.SEARCH
                        this@TabConversationListFragment.presenter?.searchConversations(keyword)
                        KeyboardUtils.hideKeyboardClearFocus(requireActivity(), this@TabConversationListFragment.binding?.searchEdit)
                    }
                    true
                } else {
                    false
                }
            }

            this@TabConversationListFragment.binding?.searchImage?.setOnClickListener {
                // Emptying the text triggers afterTextChanged above, which restores the default
                // list when the fragment was in SEARCH.
                this@TabConversationListFragment.binding?.searchEdit?.setText("")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Order matters: the presenter must exist before the search listeners and the adapter, since
     * the adapter is only built when the presenter is non-null; getData at the end starts the
     * first load tagged "init".
     */
    private fun initView() {
        this@TabConversationListFragment.presenter =
            ConversationListPresenter(this@TabConversationListFragment)
        this@TabConversationListFragment.initSearchLayout()
        this@TabConversationListFragment.recyclerAdapter = this.presenter?.let {
            ConversationListAdapter(
                this@TabConversationListFragment.activity,
                it
            )
        }
        this@TabConversationListFragment.recyclerAdapter?.setListener(this)
        // Anonymous layout manager that only allows vertical scrolling.
        this@TabConversationListFragment.manager =  object :
            ScrollLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollHorizontally()=false
            override fun canScrollVertically()= true
        }
        this@TabConversationListFragment.manager!!.setItemPrefetchEnabled(true)
        this@TabConversationListFragment.binding?.recyclerView?.layoutManager = this@TabConversationListFragment.manager
        this@TabConversationListFragment.binding?.recyclerView?.adapter = this@TabConversationListFragment.recyclerAdapter
        // Keeps up to 10 recycled views for the adapter's normal view type, falling back to type 0
        // if the adapter is null.
        this@TabConversationListFragment.binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(
            this@TabConversationListFragment.recyclerAdapter?.normalViewType ?: 0, 10
        )
        this@TabConversationListFragment.binding?.refreshLayout?.setOnRefreshListener(this)

        this@TabConversationListFragment.pullOrDown = "init"
        this@TabConversationListFragment.mMode =
            Mode.NORMAL
        this@TabConversationListFragment.getData(true);

        // Binds the conversation-list banner ads when the ad manager reports them ready; binding
        // is read at callback time.
        AppAdManager.setOnAdsReadyCallback {
            val bannerAds = AppAdManager.getConversationListAds()
            binding?.bannerView?.bindData(bannerAds)
        }
    }

    /**
     * Re-requests the default conversation list 100 ms later on the main thread; used by onResume
     * and by the room-member event.
     */
    private fun notifyListWithOnResume(){
        LogUtils.error(TAG, "receiveGiveUpChatEvent -> notifyListWithOnResume :: mForbidNotifyWithResume = $mForbidNotifyWithResume")
        ThreadUtils.runOnMainDelayed(100) {
            presenter?.defaultRequestConversations("$TAG:onResume")
        }
    }

    /**
     * Only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission, and only while
     * it is denied; the prompt uses request code 100.
     */
    private fun requestPostNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            var activity = this.activity ?: return
            if (ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // If either the field or the persisted flag is already set, no prompt is shown;
                // the field is synced so later checks skip storage.
                if (mHasRequestPostNotification || StorageManager.fallbackStorage.getBoolean("REQUEST_POST_NOTIFICATION_PERMISSION", false)) {
                    mHasRequestPostNotification = true
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        100
                    )
                    // Persisted right after the request, whatever the user answers, so later
                    // launches never prompt again.
                    StorageManager.fallbackStorage.put("REQUEST_POST_NOTIFICATION_PERMISSION", true)
                    mHasRequestPostNotification = true
                }
            }
        }
    }

    /**
     * Pages from the local DB using the current count as offset: with 40 conversations loaded the
     * next page starts at 40; a missing presenter gives 0.
     */
    override fun onLoadMore() {
        if (this.mMode == Mode.SEARCH) {
            this@TabConversationListFragment.binding?.refreshLayout?.stopRefreshAndLoadMore()
            return
        }
        this@TabConversationListFragment.pullOrDown = "load_more"
        this@TabConversationListFragment.presenter?.loadConversationListFromDb(this@TabConversationListFragment.presenter?.getConversationCount() ?: 0)
    }

    /**
     * Shows the notice text when the list is null or empty and hides it otherwise.
     */
    private fun setEmptyView(list: List<ConversationBean>?, error: String?) {
        val i2: Int = if (list != null && !list.isEmpty()) 0 else 1
        if (i2 == 0) {
            this@TabConversationListFragment.binding?.noticeText?.visibility = View.GONE
        } else {
            this@TabConversationListFragment.binding?.noticeText?.visibility = View.VISIBLE
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteConversation(event: ConversationIdEvent) {
        val convid = event.conversationId
        this@TabConversationListFragment.recyclerAdapter?.removeById(convid)
        this@TabConversationListFragment.presenter?.removeConversation(convid)
        EventBusHelper.post(ConversationRef())
    }


    /**
     * Presenter callback with a fresh list. The duplicate family-entry check runs in the
     * background on the raw list and only reports. The visible list is deduplicated and optionally
     * filtered. It is shown only once loadMemberStates calls back, which also hides the loading
     * view and ends any refresh.
     */
    override fun loadConversationList(oriList: MutableList<ConversationBean>, showLeague: Boolean) {

        //检测家族入口是否多于1个
        ThreadUtils.executeAsync {
            try {
                val familyEntries = oriList.filter { it.conversation_type == "FamilyEntranceType" }

                if (familyEntries.size > 1) {
                    val conversationInfo = familyEntries.joinToString(", ") { "id:${it.id}, userId:${it.user_id}" }
                    MsgApiModule2.logger.error(TAG, "检测到多个家族入口: count=${familyEntries.size}, conversations=[$conversationInfo]")

                    Analytics.getTracker().track("/message/conversation/exception") {
                        put("error_type", "duplicate_family_entrance")
                        put("count", familyEntries.size.toString())
                        put("conversation_ids", conversationInfo)
                        put("from", "TabConversationListFragment")
                    }
                }
            } catch (e: Exception) {
                // Errors in the background report are printed and never reach the list.
                e.printStackTrace()
            }
        }

        // 如果id重复，只保留第一个
        val idSet = HashSet<String>()
        var list = mutableListOf<ConversationBean>()
        // list1 starts as the same object as list, so with showLeague true both names refer to the
        // deduplicated list; with it false, list1 becomes the filtered copy and list is pointed at
        // it.
        var list1 = list
        for (entity in oriList) {
            if (idSet.add(entity.id)) {
                list.add(entity)
            }
        }

        if (!showLeague) {
            list1 = mutableListOf<ConversationBean>()
            for (conversation in list) {
                val conversationType = conversation.conversation_type
                // Only family entrance entries whose user has hall_type exactly 1 are dropped;
                // entries with no user or a null hall_type are kept.
                if (conversationType == "FamilyEntranceType" && conversation.user != null && conversation.user!!.hall_type != null && conversation.user!!.hall_type == 1
                ) {
                    // hall_type为1的家族入口不展示
                } else {
                    list1.add(conversation)
                }
            }
            list = list1
        }
        // The first GameThumbsUp conversation takes its unread count from its child conversations,
        // assigned whenever ChatDbManager's callback runs.
        list.firstOrNull { it.conversation_type == "GameThumbsUp" }?.apply {
            ChatDbManager.countUnreadByParent(id){
                this.unreadCount = it
            }
        }
        // Everything shown on screen happens in this callback: online states attached, loading and
        // refresh stopped, family unread set, adapter filled, empty view updated.
        this@TabConversationListFragment.presenter?.loadMemberStates() { memberStates ->
            this@TabConversationListFragment.mOnlineMembersSet.clear()
            this@TabConversationListFragment.mOnlineMembersSet.putAll(memberStates)
            for (conversationView in list1) {
                conversationView.user?.apply {
                    stateInfo =  mOnlineMembersSet[this.id]
                }
            }
            binding?.loadingView?.hide()
            binding?.refreshLayout?.stopRefreshAndLoadMore()

            //家族入口未读数
            val flash =
                list1.firstOrNull { conversation ->
                    conversation.conversation_type == "FamilyEntranceType" && conversation.user?.hall_type != 1
                }
            if (flash != null) {
                // familyId is null when the logged-in member has no family.
                val family = AuthManager.getMemberManager().member.family
                val familyId =family?.id?.toString()
                flash.unreadCount = ChatDbManager.getFamilyOutOfRoomMsgCount(familyId)
            }
            this@TabConversationListFragment.recyclerAdapter?.setConversations(list1)
            this@TabConversationListFragment.setEmptyView(list1, null)
        }

        // Only reports: when more than one LeaguePushNotify entry has hall_type 1 the list is left
        // unchanged and a debug log plus an analytics event are emitted.
        if (showLeague) {
            //检测联赛重复入口（hall_type为1且多于1条）
            val list2 = mutableListOf<ConversationBean>()
            for (conversation in list) {
                val conversationType = conversation.conversation_type
                if (conversationType == "LeaguePushNotify" && conversation.user != null && conversation.user!!.hall_type != null && conversation.user!!.hall_type == 1
                ) {
                    list2.add(conversation)
                }
            }
            if (list2.isNotEmpty() && list2.size > 1) {
                MsgApiModule2.logger.debug(TAG, "conversation_duplicate: ${list2.size}")
                for (leagueWithDuplicate in list2) {
                    val uid = leagueWithDuplicate.user?.id
                    val convId = leagueWithDuplicate.id
                }
                val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                // The event name is firebase_error_track with key conversation_duplicate and an
                // empty value.
                analyticsApi?.handleEvent(BaseEvent("firebase_error_track").apply {
                    put("conversation_duplicate", "")
                })
            }
        }
    }

    /**
     * Posts ConversationRef immediately, while the default list reload follows 100 ms later on the
     * main thread.
     */
    override fun notifyConversationList() {
        ThreadUtils.runOnMainDelayed(100) {
            presenter?.defaultRequestConversations("$TAG:notifyConversationList")
        }
        EventBusHelper.post(ConversationRef())
    }

    /**
     * Acts only on CodeConstants.code results that are RESULT_OK and carry data; a missing
     * conversationId becomes "0", which is treated as no id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MsgApiModule2.logger.info(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, bean = $data")
        if (requestCode == CodeConstants.code && resultCode == Activity.RESULT_OK && data != null) {
            val isRemove = data.getBooleanExtra("remove", false)
            val id = data.getStringExtra("conversationId") ?: "0"
            MsgApiModule2.logger.info(TAG, "onActivityResult :: isRemove = $isRemove, conversationId = $id")
            if (isRemove && id != "0") {
                // When the removed id is in the adapter's index its position is looked up and
                // logged.
                if (recyclerAdapter?.getConversationIndex()?.containsKey(id) == true) {
                    val position = recyclerAdapter?.getConversationIndex()?.get(id) ?: -1
                    MsgApiModule2.logger.info(TAG, "onActivityResult :: id map contains key conversationData id, position = $position")
                }
            }
        }
    }

    /**
     * Only normal conversations get the menu, which holds block plus a pin toggle: rank 10 shows
     * cancel_top, any other rank shows set_top.
     */
    override fun onConversationListLongClick(position: Int, view: View) {
        MsgApiModule2.logger.info(TAG, "onConversationListLongClick position = $position")
        val c = recyclerAdapter?.getConversation(position)
        if (c != null && c.isNormal()) {
            val menuItems = ArrayList<String>()
            menuItems.add(LocaleManager.getString2(StringResIds.block).toString())
            menuItems.add(if (c.rank == 10) LocaleManager.getString2(StringResIds.cancel_top).toString() else LocaleManager.getString2(StringResIds.set_top)) //置顶
            mConversationPopupMenuManager.showPopupMenu(context,view,menuItems,c, object : ConversationPopupMenuManager.OnMenuItemClickListener {
                override fun onMenuItemClick(
                    itemName: String,
                    conversation: ConversationBean?
                ) {
                    // Each branch matches the clicked label against the localized string; set_top
                    // sends rank 10 and cancel_top sends rank 0, each reloading the default list
                    // when the rank request calls back.
                    val isBlock = itemName == LocaleManager.getString2(StringResIds.block)
                    if (isBlock) {
                        presenter?.blockMember(conversation?.id, conversation?.user_id, true, position)
                    } else if (itemName == LocaleManager.getString2(StringResIds.set_top).toString()) {
                        //置顶
                        presenter?.requestRank(
                            conversation,
                            conversation?.user_id,
                            10, { _, _ ->
                                presenter?.defaultRequestConversations("setTop")
                            }
                        )
                    } else if (itemName == LocaleManager.getString2(StringResIds.cancel_top).toString()) {
                        //取消置顶
                        presenter?.requestRank(
                            conversation,
                            conversation?.user_id,
                                0, { _, _ ->
                                presenter?.defaultRequestConversations("unSetTop")
                            }
                        )
                    } else if (itemName == LocaleManager.getString2(StringResIds.multi_select).toString()) {
                        // Multi-select turns on select mode and posts ActionEvent("show", 0); the
                        // resulting actions come back through receiveMsgHandleAction.
                        recyclerAdapter?.setSelectMode(true);
                        EventBusHelper.post(ActionEvent("show", 0))
                    }

                }
            })
        }
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects routed fields before any view is created.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?
    ): View? {
        // Inflation, initView and registration happen only when no binding exists, so returning to
        // this fragment reuses the existing view.
        if (this.binding == null) {
            this.binding = MsgFragmentConversationListBinding.inflate(inflater, container, false);
            initView()
            EventBusHelper.register(this)
        }

        // The tag is reset on every call from the fragment_type argument and is null when the
        // argument is absent.
        binding?.root?.tag = arguments?.getInt("fragment_type")

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, not in onDestroyView, keeps subscribers active while the fragment
        // exists even without a visible view.
        EventBusHelper.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        this@TabConversationListFragment.isResume = false
    }

    override fun onRefresh() {
        if (this.mMode == Mode.SEARCH) {
            this@TabConversationListFragment.binding?.refreshLayout?.stopRefreshAndLoadMore()
            return
        }
        this@TabConversationListFragment.pullOrDown = "refresh"
        this@TabConversationListFragment.getData(false)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPageView("message_page", AuthManager.isLoggedIn())
        AnalyticsTracker.trackPageView("msg_page_new", AuthManager.isLoggedIn())
        this.setLightStatus(true)
        LogUtils.debug(TAG, "receiveGiveUpChatEvent -> onResume ::")
        val timeStamp = StorageManager.fallbackStorage.getLong("show_open_notify_guide", 0)
        // The notification guide header shows only if it was not shown today and the subscribe
        // channel is disabled.
        recyclerAdapter?.setHeaderVisible(DateUtils2.isNotToday(timeStamp) && !NotificationHelper.isChannelEnabled(
            NotificationChannelInfo.subscribeChannel.id))
        this@TabConversationListFragment.isResume = true
        // mMode is set to NORMAL before the text is cleared, so the watcher sees NORMAL and sends
        // no extra default request; notifyListWithOnResume does the reload instead.
        this@TabConversationListFragment.mMode = Mode.NORMAL
        val searchStr = this@TabConversationListFragment.binding?.searchEdit?.text?.toString()
        if (!searchStr.isNullish()) {
            binding?.searchEdit?.setText("");
        }
        binding?.searchEdit?.clearFocus();
        notifyListWithOnResume()
        // ADJUST_NOTHING keeps the window from resizing when the keyboard opens over the list.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        requestPostNotificationPermission()
    }


    /**
     * Sticky, so the last posted MsgListEvent is also delivered at registration; only messages
     * whose conversation has no parent are passed to the presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveConversationRefreshMsg(event: MsgListEvent) {
        val brief = event.msgList
        this@TabConversationListFragment.presenter?.updateConversations(
            brief.filter { it.conversation?.parent.isNullish() },
            true,
            true
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        val msg = event.msg
        // Only previewable message types advance maxMsgId.
        if (MessagePreview.isPreviewableMsgType(msg)) {
            this@TabConversationListFragment.maxMsgId = msg.msgId
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsgHandleAction(event: ActionEvent) {
        // Both dialog buttons leave select mode; confirm first asks the presenter to remove the
        // currently selected ids.
        when (event.action) {
            "delete_confirm" -> {
                val dialog = hintDialog {
                    setTitle(LocaleManager.getString2(StringResIds.delete_confirm_title).toString())
                    setPositiveButton(LocaleManager.getString2(StringResIds.confirm).toString()) {
                        //确定
                        presenter?.removeConversationsAndNotify(recyclerAdapter?.selectedIdList)
                        recyclerAdapter?.setSelectMode(false)
                    }
                    setNegativeButton(LocaleManager.getString2(StringResIds.cancel).toString()) {
                        recyclerAdapter?.setSelectMode(false)
                        //取消
                    }
                }
                NavigationManager.showDialog(dialog)

            }
            "all_cancel" -> {
                // all_cancel and all_check clear or set every selection; cancel leaves select
                // mode.
                recyclerAdapter?.selectAll(false)
            }
            "all_check" -> {
                recyclerAdapter?.selectAll(true)
            }
            "cancel" -> {
                recyclerAdapter?.setSelectMode(false)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshConversationList(event: TextPayload) {
        presenter?.defaultRequestConversations(event.text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: TextPayload) {
        getData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFamilyUnreadCount(event: RoomMemberEvent) {
        notifyListWithOnResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncConversationUnreadCount(event: UnreadCountEvent) {
        this@TabConversationListFragment.presenter?.setUnreadCount(
            event.conversationId,
            event.unReadCount
        )
    }

    /**
     * Removes the row at position and posts ConversationRef for other listeners.
     */
    override fun unMatchConversation(position: Int) {
        recyclerAdapter?.removeAt(position) // 更新UI
        EventBusHelper.post(ConversationRef())
    }

    companion object {
        /**
         * Compared with fromPage in initSearchLayout to hide the search area.
         */
        const val FROM_PAGE_LIVE = "public_live"
    }

}
