package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.event5.DialogEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.RouteRequestBuilder
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.ChatListAdapter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMessageViewBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import com.velneto.playways.send.rp.dialog.FRPGrabRedPacketDialog
import com.velneto.playways.send.rp.dialog.FRPSendRedPacketListDialog
import app.event.EventBusHelper

class PublicLiveMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var listeners: CaravanAttackListener? = null
    private var mLifecycle: Lifecycle? = null
    private var adapter: ChatListAdapter? = null
    internal var mBinding: PublicLiveMessageViewBinding? = PublicLiveMessageViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    var isRichManSixRoom: Boolean = false
    private var mShowWealthLv = true
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    internal var mAfterHistoryList: MutableList<PublicLiveChatMsgBean> = ArrayList()//历史记录结果后 准备要重播的消息列表

    private fun createAndSetChatAdapter(
        initialList: List<PublicLiveChatMsgBean>,
        isGameMode: Boolean = false
    ) {
        if (mBinding?.rvChatList != null && context != null && initialList.isNotEmpty()) {
            mBinding?.rvChatList?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply { stackFromEnd = true }
            val list = ArrayList<PublicLiveChatMsgBean>(initialList)
            adapter = ChatListAdapter(context, list, isGameMode, isRichManSixRoom, mLifecycle)
                .apply { setShowWealthLevel(mShowWealthLv) }
            mBinding?.rvChatList?.adapter = adapter
            mBinding?.rvChatList?.setItemAnimator(null)
            adapter?.setMemberOperateListener(object :
                ChatListAdapter.ChatActionListener {
                override fun onMessageClick(msg: PublicLiveChatMsgBean?) {
                    showMoreMessage(500)
                }

                override fun onMemberClick(member: DranoLorMember?) {
                    member?.apply {
                        member.mic_state =
                            DranoLorState.currentRoom?.getMemberById(member.id)?.mic_state
                                ?: 3
                    }
                    EventBusHelper.post2(DialogEvent("member_info", member))
                }

                override fun onUrlClick(url: String?) {
                    Router.route("/big/picture")
                        .withParam("image_urls", arrayListOf(url ?: ""))
                        .build()
                }

                override fun onFrpItemClick(item: FRPItemBean, member: Member?) {
                    NavigationManager.showDialog(
                        FRPGrabRedPacketDialog.newInstance(item, member)
                    )
                }

                override fun onFrpItemMemberClick(frpItemBean: FRPItemBean, member: DranoLorMember?) {
                    NavigationManager.showDialog(
                        FRPSendRedPacketListDialog.newInstance()
                    )
                }

                override fun onCaravanAttack(bean: CaravanAttackBean) {
                    listeners?.onCaravanAttack(bean)
                }
            })
        }
    }

    private fun ensureAdapterAndApplyMessages(
        list: List<PublicLiveChatMsgBean>,
        isGameMode: Boolean = false
    ) {
        if (list.isEmpty()) return
        if ((mBinding?.rvChatList?.adapter as? ChatListAdapter) == null) {
            createAndSetChatAdapter(list, isGameMode)
        } else {
            (mBinding?.rvChatList?.adapter as? ChatListAdapter)?.addMessages(list)
        }
    }

    private fun isScrollToBottom(): Boolean {
        mBinding?.rvChatList?.apply {
            val verticalOffset = this.computeVerticalScrollOffset()
            // 计算当前RecyclerView垂直方向上所有内容的长度
            val verticalRange = computeVerticalScrollRange()
            // 计算差值
            val distance = verticalRange - (verticalOffset + computeVerticalScrollExtent())
            return distance <= 100
        }
        return false
    }

    private fun showMoreMessage(delay: Long = 500) {
        mHandler.removeCallbacks(showMoreMessageRunnable)
        if (delay > 0) {
            mHandler.postDelayed(showMoreMessageRunnable, delay)
        } else if (delay == 0L) {
            mHandler.post(showMoreMessageRunnable)
        }
    }

    fun clearMessage() {
        adapter?.clearMessages()
        mHandler.removeCallbacks(showMoreMessageRunnable)
        mBinding?.tvMoreMessage?.visibility = View.GONE
    }

    private val showMoreMessageRunnable = Runnable {
        val count = (mBinding?.rvChatList?.adapter as? ChatListAdapter)?.getUnreadCount() ?: 0
        if (count > 0) {
            mBinding?.tvMoreMessage?.visibility = View.VISIBLE
            mBinding?.tvMoreMessage?.text = LocaleManager.getFormattedString(StringRes2.new_message_count, count)
            mBinding?.tvMoreMessage?.setOnClickListener {
                val position = (mBinding?.rvChatList?.adapter?.itemCount ?: 0) - 1
                if (position < 0) return@setOnClickListener
                mBinding?.rvChatList?.smoothScrollToPosition(position)
                mBinding?.tvMoreMessage?.visibility = GONE
                (mBinding?.rvChatList?.adapter as? ChatListAdapter)?.markAllRead()
            }
        } else {
            mBinding?.tvMoreMessage?.visibility = View.GONE
        }
    }

    fun loadChatHistory(roomId: String) {
        val service = NetworkManager.createService(DranoLorApi::class.java)
        val observable = service.pullRoomMessages(roomId, 1)
        observable.request {
            onSuccess { _, wrapper ->
                val list = if (!wrapper?.msg_list.isNullOrEmpty()) {
                    if (mAfterHistoryList.isNotEmpty()) {
                        (wrapper?.msg_list as? MutableList<PublicLiveChatMsgBean>)?.addAll(mAfterHistoryList)
                    }
                    wrapper?.msg_list ?: emptyList()
                } else if (mAfterHistoryList.isNotEmpty()) {
                    mAfterHistoryList
                } else {
                    emptyList()
                }
                ensureAdapterAndApplyMessages(list)
                val count = mBinding?.rvChatList?.adapter?.itemCount ?: 0
                if (count > 0)
                    mBinding?.rvChatList?.scrollToPosition(count - 1)
            }
            onFailure { _, _ ->
                if (mAfterHistoryList.isNotEmpty()) {
                    ensureAdapterAndApplyMessages(mAfterHistoryList)
                }
            }
            onError { _, _ ->
                if (mAfterHistoryList.isNotEmpty()) {
                    ensureAdapterAndApplyMessages(mAfterHistoryList)
                }
            }
        }
    }

    fun onAddSkillBuffState(buffData: SkillBuffBean) {
        // The buff's effect id decides which buff view shows it
        when (buffData.effect_id) {
            2 -> mBinding?.firstBuffView?.bindData(buffData)
            -1 -> mBinding?.secondBuffView?.bindData(buffData)
            4 -> {
                mBinding?.secondBuffView?.bindData(buffData)
                mBinding?.firstBuffView?.bindData(buffData)
            }
        }
    }

    fun onFrpGrpFinish(frpId: String?) {
        if (frpId == null) return
        adapter?.markRedPacketFinished(frpId)
    }

    fun onReceiveFamilyRedPackage(chatMsg: PublicLiveChatMsgBean?) {
        if (chatMsg == null) return
        showMessage(chatMsg, false)
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        this.mLifecycle = lifecycle
    }

    fun showMessage(msgBean: PublicLiveChatMsgBean, isGameMode: Boolean = false) {
        msgBean.isRead = false
        if (mBinding?.rvChatList?.adapter == null) {
            createAndSetChatAdapter(arrayListOf(msgBean), isGameMode)
        } else {
            val isAtBottom = isScrollToBottom()
            (mBinding?.rvChatList?.adapter as? ChatListAdapter)?.addMessage(msgBean)
            if (isAtBottom) {
                val count = mBinding?.rvChatList?.adapter?.itemCount ?: 0
                mBinding?.rvChatList?.scrollToPosition(count - 1)
            }
        }

        showMoreMessage(500)
    }

    fun showMessageAfterLoadChatHistory(msgBean: PublicLiveChatMsgBean) {
        mAfterHistoryList.add(msgBean)
    }

    fun showWealthLv(showWealthLv: Boolean) {
        mShowWealthLv = showWealthLv
        (mBinding?.rvChatList?.adapter as? ChatListAdapter)?.setShowWealthLevel(showWealthLv)
    }

    fun updateApplyRelationState(senderId: String, receiverId: String) {
        (mBinding?.rvChatList?.adapter as? ChatListAdapter)?.markFriendApplyAccepted(senderId, receiverId)
    }

    fun updateAttentionMsg(msgBean: PublicLiveChatMsgBean) {
        adapter?.updateAttentionFollowType(msgBean)
    }


    interface CaravanAttackListener {
        fun onCaravanAttack(bean: CaravanAttackBean)
    }
}
