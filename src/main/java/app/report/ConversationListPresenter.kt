/*
 * Keeps an in-memory conversation list for a list view and an id set that tracks which
 * conversations are already in it, so merges can tell updates from additions. Data reaches the
 * list from message sync results, from pages read out of the local repository, and from a server
 * call that adds a local CP house entry; after each change the list is re-sorted. The view is
 * handed the list on the main thread. A typical load calls loadConversationsFromNet first, falls
 * back to loadConversationListFromDb when fewer than DATA_SIZE entries arrived, then
 * collectPendingUserIds, which feeds the ids that loadMemberStates requests.
 */
package app.report

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import android.os.Build
import android.os.Handler
import android.os.Looper
import api.callbacks.ConversationRepository
import app.badge2.ChatDbManager
import app.badge2.ChatParams
import app.badge2.MsgPullQueue
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.msgapi.MsgApiModule2
import app.queue.runOnMainDelayed
import app.text.isNullish
import chat.ui.ConversationListView
import chat.ui.EffectView2
import chat.ui.MsgListCallback
import chat.ui.MsgSyncer
import chat.ui.PageCallback
import com.cydanix.msg.msg_common.bean.ExtConversationList
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.member.MemberStateExtModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

class ConversationListPresenter(private val mView: ConversationListView) : MsgSyncer {
    /**
     * Time of the last CP house request; loadCpHouseList skips the request when the next call
     * comes within 2000 ms of it.
     */
    private var lastCpHouseTime: Long = 0
    private val TAG = ConversationListPresenter::class.java.simpleName
    private val dataSource = ConversationRepository()
    /**
     * Tracks the ids of the entries in conversationList; every add and remove below updates both
     * together so that membership checks stay cheap.
     */
    private var conversationIdSet = CopyOnWriteArraySet<String>()
    private var conversationList = CopyOnWriteArrayList<ConversationBean>()
    /**
     * Upper bound applied by updateConversations only when removeMoreData is true.
     */
    private var maxListSize = 200
    /**
     * Page size for repository queries, and also the threshold below which a sync result is topped
     * up from the database.
     */
    private val DATA_SIZE = 100;
    private val mainHandler = Handler(Looper.getMainLooper())
    private val memberStateMap = HashMap<String?, MemberStateExtModel?>() //缓存服务器拉取的好友序列数据

    /**获取会员序列信息的数据*/
    private var getMemberStateExtList = ArrayList<String?>()

    /**
     * Set from hasFamilyEntrance on each network sync and passed to the view with every list it is
     * given.
     */
    private var isRefresh = false

    fun getConversationCount() = conversationList.size

    /**
     * Merges sync results into the list: a conversation whose hide_flag is true or null is
     * removed, a known id is replaced in place, and an unknown one is appended. For example, with
     * removeMoreData set and 230 entries after sorting, indices 200 to 229 are dropped, leaving
     * 200.
     */
    fun updateConversations(
        msgList: List<MsgBean>?,
        removeMoreData: Boolean,
        isLoad: Boolean = false
    ) {
        // A message with a null conversation but a hide_flag check of null counts as hidden, so
        // only an explicit hide_flag of false keeps or adds the entry.
        msgList?.forEach { item ->

            if (item.conversation?.hide_flag != false) {
                if (conversationIdSet.contains(item.conversation_id)) {
                    conversationIdSet.remove(item.conversation_id)
                    // Iteration runs over a snapshot of the copy-on-write list, so removing inside
                    // the loop does not throw; the size check covers the live list having shrunk.
                    conversationList.forEachIndexed { index, conversation ->
                        if (conversation.id == item.conversation_id) {
                            if (conversationList.size > index) {
                                conversationList.removeAt(index)
                            }
                        }
                    }
                }
            } else {
                if (conversationIdSet.contains(item.conversation_id)) {
                    conversationList.forEachIndexed { index, conversation ->
                        if (conversation.id == item.conversation_id) {
                            if (item.conversation != null && conversationList.size > index) {
                                conversationList[index] = item.conversation!!
                            }
                        }
                    }
                } else {
                    item.conversation?.apply(conversationList::add)
                    // A conversation with a null id is recorded in the set as the empty string.
                    conversationIdSet.add(item.conversation_id ?: "")
                }
            }

        }
        // Sorting before trimming makes the entries past maxListSize the lowest-ordered ones.
        sortConversationList()

        if (removeMoreData && conversationList.size > maxListSize) {
            val removeList = ArrayList<ConversationBean>()
            conversationList.forEachIndexed { index, conversation ->
                if (index >= maxListSize) {
                    removeList.add(conversation)
                    conversationIdSet.remove(conversation.id)
                }
            }
            conversationList.removeAll(removeList)
        }

        if (isLoad) {
            // The view receives the live list itself, not a copy.
            mainHandler.post { mView.loadConversationList(conversationList, isRefresh) }
        }
    }


    private var lastRefreshTime: Long = 0

    /** 2s 请求一次服务器数据 */
    fun loadMemberStates(next: (HashMap<String?, MemberStateExtModel?>) -> Unit) {

        // No pending ids means there is nothing to ask for, so the cached map is returned at once.
        if (getMemberStateExtList.isEmpty()) {
            next.invoke(memberStateMap)
            return
        }

        // Every throttled call also moves lastRefreshTime forward, so calls that keep arriving
        // less than 2 s apart are all answered from the cache.
        if (System.currentTimeMillis() - lastRefreshTime < 2 * 1000) {
            lastRefreshTime = System.currentTimeMillis()
            next.invoke(memberStateMap)
            return
        }

        lastRefreshTime = System.currentTimeMillis()

        val call = NetworkManager.createService(ChatApi::class.java).getMemberStates(
            "intimate_room", getMemberStateExtList
        )

        call.enqueue(object : Callback<ResponseBaseBean<List<MemberStateExtModel>>> {
            override fun onResponse(
                call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
                response: Response<ResponseBaseBean<List<MemberStateExtModel>>>
            ) {
                // The cache is replaced rather than merged: only users in this response remain,
                // keyed by user_id.
                memberStateMap.clear()
                response.body()?.data?.forEach {
                    memberStateMap[it.user_id] = it
                }
                next.invoke(memberStateMap)
            }

            override fun onFailure(
                call: Call<ResponseBaseBean<List<MemberStateExtModel>>>,
                t: Throwable
            ) {
                // On failure the caller is handed an empty map, not stale data.
                memberStateMap.clear()

                next.invoke(memberStateMap)
            }
        })
    }


    /**
     * 移除对话列表
     */
    fun removeConversation(conversationId: String?) {
        conversationIdSet.remove(conversationId)
        (conversationList as MutableList<ConversationBean>).forEach {
            if (it.id == conversationId) {
                conversationList.remove(it)
            }
        }
    }

    fun removeConversations(conversationIds: List<String>?) {
        // A null id list returns here before anything is touched.
        conversationIdSet.removeAll(conversationIds?.toSet() ?: return)
        (conversationList as MutableList<ConversationBean>).iterator().let {
            while (it.hasNext()) {
                val item = it.next()
                if (conversationIds.contains(item.id)) {
                    conversationList.remove(item)
                }
            }
        }
    }


    /**
     * 设置置顶
     */
    fun requestRank(
        conversation: ConversationBean?,
        targetId: String?,
        rank: Int,
        nextAction: (Boolean, Any?) -> Unit
    ) {
        // On success the rank is written to the database before nextAction(true, value) runs on
        // the main thread; failures and errors report (false, null) without touching the database.
        val call = NetworkManager.createService(ChatApi::class.java).setConversationTop(
            rank, targetId
        )
        call.enqueueApi {
            onSuccess { c, value ->
                // 更新DB
                ChatDbManager.updateConversationRank(rank, conversation) {
                    // UI刷新下
                    runOnMainDelayed {
                        nextAction.invoke(true, value)
                    }
                }
            }
            onFailure { c, t ->
                nextAction.invoke(false, null)
            }
            onError { c, t ->
                nextAction.invoke(false, null)
            }
        }
    }

    /**
     * 对列表排序
     */
    fun sortConversationList() {
        // Ordering comes from ConversationBean's natural ordering. From API 26 the list is sorted
        // in place; below that, a sorted ArrayList copy replaces the contents, and other threads
        // may briefly see an empty list between clear and addAll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            conversationList.sort()
        } else {
            val list = ArrayList<ConversationBean>()
            list.addAll(conversationList)
            list.sort()
            conversationList.clear()
            conversationList.addAll(list)
        }

    }

    fun getView() = mView


    fun setUnreadCount(conversationId: String?, unReadCount: Int) {
        // Only the first entry with a matching id is updated; an unknown id changes nothing.
        conversationList.find {
            it.id == conversationId
        }?.apply {
            unreadCount = unReadCount
        }

    }

    /**
     * The database row is deleted first; the in-memory removal and the view update at position
     * happen in its completion callback.
     */
    fun blockMember(conversationId: String?, memberId: String?, isBlack: Boolean?, position: Int) {
        ChatDbManager.deleteConversation(conversationId) {
            removeConversation(conversationId)
            mainHandler.post {
                getView().unMatchConversation(position)
            }
        }
    }

    override fun syncMsg(
        chatId: String?, from: String?,
        endCallback: MsgListCallback?, pageCallback: PageCallback?,
        netCallback: EffectView2?
    ) {
        // Wraps the request in ChatParams with its final flag false and queues it on MsgPullQueue;
        // results arrive through endCallback.
        val chatParams = ChatParams(
            chatId, from, endCallback,
            pageCallback, netCallback, false
        )
        MsgPullQueue.addRequest(chatParams)
    }

    /**
     * Within 2000 ms of the last request, next runs at once and the list is left as it is.
     */
    private fun loadCpHouseList(next: () -> Unit) {
        if (System.currentTimeMillis() - lastCpHouseTime < 2000L) {
            // 2000ms之内不重复请求
            return next()
        }
        lastCpHouseTime = System.currentTimeMillis()

        requestConversationList { data ->
            val item = data?.cp_house
            // Any existing CP house entry is removed even when the request failed, so a null
            // response leaves none in the list; next still runs.
            conversationList.removeAll {
                it.conversation_type == "LOCAL_CONVERSATION_TYPE_CP_HOUSE"
            }
            if (item != null) {
                // The entry is built locally from the server's cp_house data, with a missing id
                // becoming empty and a missing rank becoming 0. It is not added to
                // conversationIdSet.
                var conversation = ConversationBean().apply {
                    this.id = item.id.orEmpty()
                    this.msg_preview = item.preview
                    this.rank = item.rank ?: 0
                    this.cp_house = item
                    this.conversation_type = "LOCAL_CONVERSATION_TYPE_CP_HOUSE"
                }
                conversationList.add(conversation)
                sortConversationList()
            }
            next.invoke()
        }
    }

    fun removeConversationsAndNotify(ids: MutableList<String>?) {
        ChatDbManager.deleteConversations(ids) {
            removeConversations(ids)
            mainHandler.post {
                getView().notifyConversationList()
            }
        }

    }

    /**
     * True when any conversation is of type FamilyEntranceType with a user whose hall_type is 1; a
     * null or empty list gives false.
     */
    private fun hasFamilyEntrance(msgList: List<MsgBean>?): Boolean {
        val list = msgList?.filter {
            it.conversation?.conversation_type == "FamilyEntranceType"
                    && it.conversation?.user?.hall_type == 1
        }
        if (!list.isNullOrEmpty()) {
            return true
        }
        return false
    }

    /**
     * Syncs with chat id "0", keeps only conversations without a parent, and merges them without
     * trimming or posting. Under DATA_SIZE entries, the database path loads page offset and
     * updates the view; otherwise the CP house entry is refreshed and the view updated. offset
     * only matters on the database path.
     */
    fun loadConversationsFromNet(
        from: String? = "",
        offset: Int = 0,
    ) {
        MsgApiModule2.logger.info(TAG, "receiveGiveUpChatEvent -> getConversationList ::")
        syncMsg(
            "0",
            "$TAG:$from",
            object : MsgListCallback {
                override fun onMessagesLoaded(msgList: MutableList<MsgBean>?) {
                    isRefresh = hasFamilyEntrance(msgList)
                    val list = msgList?.filter {
                        it.conversation?.parent.isNullish
                    }
                    updateConversations(list, false, false)
                    if (conversationList.size < DATA_SIZE) {
                        loadConversationListFromDb(offset)
                    } else {
                        mainHandler.post {
                            loadCpHouseList {
                                getView().loadConversationList(
                                    conversationList,
                                    isRefresh
                                )
                            }
                        }
                    }
                }
            },
            null
        )
    }


    fun loadGamePraiseConversations(parentId: String, from: String? = "", offset: Int = 0) {
        MsgApiModule2.logger.info(TAG, "receiveGiveUpChatEvent -> getConversationList ::")
        syncMsg("0", "$TAG:$from",
            object : MsgListCallback {
                override fun onMessagesLoaded(msgList: MutableList<MsgBean>?) {
                    MsgApiModule2.logger.info(
                        TAG, "getGamePraiseConversationList -> end :: "
                                + msgList?.size
                    )
                    // Keeps only the children of parentId; unlike the main list there is no CP
                    // house entry and isRefresh is always passed as false.
                    val list = msgList?.filter {
                        it.conversation?.parent == parentId
                    }
                    updateConversations(list, false, false)
                    if (conversationList.size < DATA_SIZE) {
                        loadGamePraiseFromDb(parentId, offset)
                    } else {
                        mainHandler.post {
                            getView().loadConversationList(conversationList, false)
                        }
                    }
                }
            },
            null
        )
    }


    /** Reloads the list the default way (sync, then the first page); from tags the caller in the log. */
    fun defaultRequestConversations(from: String? = "") {
        loadConversationsFromNet(from)
    }

    fun searchConversations(keyWords: String?) {
        // A null result leaves the view untouched. Results bypass conversationList and get member
        // states from the current cache, so users not in the last response get null.
        dataSource.searchConversations(keyWords, {
            if (it != null) {
                mainHandler.post {
                    it.forEach { item ->
                        item.user?.stateInfo = memberStateMap[item.user?.id]
                    }
                    getView().loadConversationList(it.toMutableList(), isRefresh)
                }
            }
        })
    }

    /**
     * Rebuilds the id list for loadMemberStates from scratch: up to 45 user ids, in list order,
     * from normal conversations whose hide_flag is exactly false.
     */
    private fun collectPendingUserIds() {
        getMemberStateExtList.clear()
        var i = 0
        conversationList.forEach {
            if (it.isNormal() && it.hide_flag == false) {
                val id = it.user?.id
                if (!id.isNullish && i < 45) {
                    getMemberStateExtList.add(id)
                    i += 1
                }
            }
        }
    }

    fun loadConversationListFromDb(offset: Int) {
        MsgApiModule2.logger.info(TAG, "receiveGiveUpChatEvent -> loadConversationListForDB ::")
        // Only ids not yet in the set are added, so entries already merged from the sync keep
        // their synced version.
        dataSource.queryConversations(DATA_SIZE, offset) {
            MsgApiModule2.logger.info(
                TAG,
                "loadConversationListForDB list size = " + it?.size
            )
            it?.forEach { item ->
                if (!conversationIdSet.contains(item.id)) {
                    conversationList.add(item)
                    conversationIdSet.add(item.id)
                }
                // The list is re-sorted after each item of the page, not once after the loop.
                sortConversationList()
            }
            mainHandler.post {
                MsgApiModule2.logger.info(TAG, "loadConversationListForDB :: refresh view")
                // Collecting ids on the main thread after the merge means the member-state request
                // covers this page as well.
                collectPendingUserIds()
                loadCpHouseList {
                    getView().loadConversationList(conversationList, isRefresh)
                }
            }
        }
    }

    fun loadGamePraiseFromDb(parentId: String, offset: Int) {
        MsgApiModule2.logger.info(TAG, "receiveGiveUpChatEvent -> loadGamePraiseConversationListForDB ::")
        // Same merge as loadConversationListFromDb, but limited to children of parentId and with
        // no CP house step.
        dataSource.queryChildConversations(parentId, DATA_SIZE, offset) { result ->
            MsgApiModule2.logger.info(
                TAG,
                "loadGamePraiseConversationListForDB list size = " + result?.size
            )
            if (result != null) {
                for (conversation in result) {
                    if (!conversationIdSet.contains(conversation.id)) {
                        conversationList.add(conversation)
                        conversationIdSet.add(conversation.id)
                    }
                    sortConversationList()
                }
            }

            mainHandler.post {
                MsgApiModule2.logger.info(TAG, "loadConversationListForDB :: refresh view")
                collectPendingUserIds()
                getView().loadConversationList(conversationList, false)
            }
        }
    }

    /**
     * Passes the response data to cb, or null when the call fails or the response has no body.
     */
    private fun requestConversationList(cb: (ExtConversationList?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).getConversationList()
            .enqueue(object : Callback<ResponseBaseBean<ExtConversationList>> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<ExtConversationList>>,
                    response: Response<ResponseBaseBean<ExtConversationList>>
                ) {
                    cb.invoke(response.body()?.data)
                }

                override fun onFailure(
                    call: Call<ResponseBaseBean<ExtConversationList>>,
                    t: Throwable
                ) {
                    cb.invoke(null)
                }

            })
    }
}
