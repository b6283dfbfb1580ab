/*
 * Shows a refreshable list of conversations for one parent id, fed by ConversationListPresenter.
 * The presenter calls back into loadConversationList, which drops duplicate ids and, when leagues
 * are hidden, some family-entrance rows. It then asks the presenter for member online states, and
 * only inside that callback does it set states, the family unread count, the adapter contents and
 * the empty view. Refresh and the first load pass an offset of 0, resume reloads after a short
 * delay, and load-more reads from the database at the current count. title and mParentId must be
 * set before onCreateView runs initView.
 */
package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.badge2.ChatDbManager
import chat.ui.ConversationListView
import com.cydanix.msg.msg_api.conversation.adapter.ConversationListAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentGamePraiseListBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import app.navigation2.NavigationManager
import app.report.ConversationListPresenter
import app.router2.Router
import app.queue.ThreadUtils

/**
 * 给游戏点赞的单独会话列表
 *
 */
class GamePraiseConversationListFragment : BaseFragment(),
    ConversationListView, UiKitRefreshLayout.RefreshEventListener {

    private var mBinding: MsgFragmentGamePraiseListBinding? = null

    var title = ""
    var mParentId = ""

    private var presenter: ConversationListPresenter? = null
    private var recyclerAdapter: ConversationListAdapter? = null
    /**
     * Holds the online states from the latest loadMemberStates callback, keyed by user id; it is
     * cleared and refilled on each callback.
     */
    private var mOnlineMembersSet = HashMap<String?, MemberStateExtModel?>()

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle(title)?.leftImg?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        presenter = ConversationListPresenter(this)
        activity?.let {
            // The adapter is built only when the fragment has an activity; without one the
            // recycler view gets no adapter.
            presenter?.let { p -> recyclerAdapter = ConversationListAdapter(it, p) }
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mBinding?.recyclerView?.adapter = recyclerAdapter
        }
        mBinding?.refreshLayout?.setOnRefreshListener(this)
        presenter?.loadGamePraiseConversations(mParentId, "initView", 0)

    }

    /**
     * 回到前台之后执行通知列表的内容
     */
    private fun notifyListWithOnResume() {
        //延迟
        ThreadUtils.runOnMainDelayed(100) {
            // Runs on the main thread after 100 ms, and unlike initView and onRefresh it leaves
            // out the third argument.
            presenter?.loadGamePraiseConversations(mParentId, "onResume")
        }
    }

    /**
     * 设置空view的显示状态
     * @param conversationList List<ConversationBean>
     */
    private fun setEmptyView(conversationList: List<ConversationBean>?) {
        val isEmpty = conversationList.isNullOrEmpty()
        // titleText is visible only for a null or empty list, for example when filtering has
        // removed every row.
        mBinding?.titleText?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, which runs before onCreateView, so whatever it sets is in place
        // before initView reads title and mParentId.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once and kept, so a later onCreateView reuses the same views and
        // does not run initView again.
        if (mBinding == null) {
            mBinding = MsgFragmentGamePraiseListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun loadConversationList(oriList: MutableList<ConversationBean>, showLeague: Boolean) {
        val idSet = hashSetOf<String?>()
        val distinctList = mutableListOf<ConversationBean>()
        oriList.forEach {
            // Keeps the first row for each id in its original order; ids A, B, A give A, B. A null
            // id counts as one id, so only the first null-id row stays.
            if (idSet.add(it.id))
                distinctList.add(it)
        }
        var conversationList: List<ConversationBean> = distinctList
//      不展示联盟时，过滤 hall_type 为 1 的家族入口会话
        if (!showLeague) {
            // Drops a row only when it is both a family entrance and has hall_type 1; a family
            // entrance with a null user stays, because null is not 1.
            conversationList = conversationList.filter {
                it.conversation_type != "FamilyEntranceType" ||
                        it.user?.hall_type != 1
            }
        }

        //加载状态
        presenter?.loadMemberStates({
            mOnlineMembersSet.clear()
            mOnlineMembersSet.putAll(it)
            //标记用户的在离线状态
            conversationList.forEach { item ->
                if (item.user == null) return@forEach
                // A user whose id is not in the map gets a null state.
                item.user?.stateInfo = mOnlineMembersSet[item.user?.id]
            }
            //刷新列表
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            /** 设置工会未读消息数 */
            val familyConversation =
                conversationList.find { it.conversation_type == "FamilyEntranceType" && it.user?.hall_type != 1 }
            if (familyConversation != null) {
                val familyId = AuthManager.getMemberManager().member.family?.id
                // Its unread count comes from the local chat database for the signed-in member's
                // family id, which is passed as null when the member has no family.
                familyConversation.unreadCount = ChatDbManager.getFamilyOutOfRoomMsgCount(familyId?.toString())
            }

            recyclerAdapter?.setConversations(conversationList)
            setEmptyView(conversationList)
        })

    }

    override fun notifyConversationList() {
    }

    override fun unMatchConversation(position: Int) {
    }

    override fun onRefresh() {
        presenter?.loadGamePraiseConversations(mParentId, "onRefresh", 0)
    }

    override fun onLoadMore() {
        // The load-more offset is the presenter's current conversation count, or 0 if there is no
        // presenter.
        presenter?.loadGamePraiseFromDb(mParentId, presenter?.getConversationCount() ?: 0)
    }

    override fun onResume() {
        super.onResume()
        notifyListWithOnResume()
    }
}
