package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.event.EventBusHelper
import callbacks.ApiCallbacks
import chat.ui.ChatView
import app.badge2.ChatDbManager
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.dialog.MentorReleaseDialog
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import app.config2.ConfigManager
import conversation.ConversationGiftController
import gr.v_2
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener
import app.locale2.LocaleManager
import app.log2.LogFacade
import logging.Logger
import app.msgapi.AppResIds
import msgapi.MsgApiModule
import app.msgapi.StringResIds
import app.msg.event.ConversationIdEvent
import app.msg.event.EmojiEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.report.ChatPresenter
import service.ServiceLocator
import app.text.isNullish
import app.common2.ToastUtils

class ConversationFragment : BaseFragment(), ChatView, ChatMessageListener {
  private var fromPage: String = ""
  var conversation: ConversationBean? = null
  var conversationId: String? = null
  private var targetId: String = ""
  var targetMember: Member? = null
  private var intimacyInfoBean: IntimacyInfoBean? = null
  var mChatGiftController: ConversationGiftController? = null
  var conversationPresenter: ChatPresenter? = null
  private var needShowGiftPanel = false
  private val msgList: ArrayList<MsgBeanImpl> = ArrayList()
  var adapter: IMsgAdapter? = null
  var currentMember: Member? = null
  var binding: MsgFragmentConversationBinding? = null
  private var layoutManager: LinearLayoutManager? = null
  private var ralrirelRelation: RalrirelFriendBean? = null
  private fun setKeyBoardListener() {
    addKeyBoardListener { show ->
      binding?.recyclerView?.scrollToPosition(0)
      val configuration = ConfigManager.getModuleConfig().get()
      val enableCpSpace =
        configuration?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on ?: false
      if (enableCpSpace && currentMember?.cp?.member != null && currentMember?.cp?.member?.id == targetMember?.id) {
        // 比较结果未被使用
      }

    }
  }

  private fun showGiftPanel() {
    // Young-mode members never get the gift panel.
    if (AuthManager.getMemberManager()
        .getCurrentMember().`is_young` == true
    ) {

      return
    }
    mChatGiftController?.openGiftPanel(
      targetMember ?: conversation?.user?.toMember(), "",
    ) { giftSendRsp ->
      if (giftSendRsp != null) {
        val gift = giftSendRsp.gift
        // Only gifts in this category refresh the member state. Missing ids are passed as "".
        if (gift?.category == Gift.giftCategory()) {
          getMemberStateInfo(
            conversation?.user?.id ?: "", currentMember?.id ?: ""
          )
        }
      }
    }
  }

  private fun showInputState() {
    if (binding != null) {
      binding?.titleBar?.setSubText(
        LocaleManager.getString(StringResIds.input_state_typing)
          .toString() + "...", AppResIds.online_state_color
      )
    }
  }

  private fun showMentorReleaseDialog(userId: String) {
    // No dialog is shown for an empty user id, a detached fragment, or when the child
    // manager state is saved.
    if (userId.isEmpty() || !isAdded || childFragmentManager.isStateSaved) return
    val dialog = MentorReleaseDialog.create(targetMember) {
      terminateMentorRelation(userId)
    }
    dialog.show(childFragmentManager, "MentorReleaseDialog")
  }

  private fun showMsg(msg: MsgBeanImpl) {

    // A message whose id is already a key in the adapter's unread map has been shown before, so it
    // is skipped. The id is recorded further down, which means each id is added to the list at
    // most once.
    if (adapter?.unreadCounts?.containsKey(msg.msgId) == true) {
      MsgApiModule.getLogger().info(
        TAG,
        "onNewMsg :: id map contains key new msg id!"
      )
      return
    }
    // Control-command and HintHobby messages are never added to the list, persisted or scrolled
    // to.
    if (msg.msgType != "ControlCommandMsgDef" &&
      msg.msgType != "HintHobby"
    ) {
      if (msg.msgType == "TextDef") {

        MsgApiModule.getLogger().info(
          TAG, "msg.getText()?.content = " + msg.text?.content


        )
      }
      // The newest message goes in at index 0, which is the position the list scrolls to
      // afterwards.
      msgList.add(0, msg)

      conversation?.valid_rounds = msg.getValidRounds()

      v_2.w(msgList)
      adapter?.unreadCounts?.put(msg.msgId, 0)
      // Only messages with a real id (not empty and not "0"), a type other than control or Empty,
      // and a conversation in their data are written to the database.
      if (!msg.msgId.isNullish() && msg.msgId != "0" && msg.msgType != "ControlCommandMsgDef" && msg.msgType != "Empty" && msg.data?.conversation != null) {
        AppDatabase.execute(MsgInsertAction(msg))
      }
      adapter?.notifyDataSetChanged()
      binding?.recyclerView?.layoutManager?.let {
        if (it is LinearLayoutManager) {
          (it as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
      }
    }
  }

  private fun showOnlineTime(lastActiveTime: Long?) {
    var time: Long
    var subtext = ""
    var color = 0
    var onlineState = false
    LogFacade.error(TAG,"showOnlineTime :: lastActiveTime $lastActiveTime")
    // Elapsed seconds since last activity. A null time counts as 0, so the gap is huge and the
    // state shows offline. A negative gap also falls through to offline.
    time = System.currentTimeMillis()/1000 - (lastActiveTime ?: 0)

    // Example: a 120 s gap is "just now" and counts as online. 600 s is "recently". 2400 s gives
    // "40" plus minutes ago. 7200 s gives 2 hours. 86400 s or more is offline. The last three keep
    // color 0.
    if (time in 0..299) {
      onlineState = true
      subtext = "${LocaleManager.getString(StringResIds.online_just_now)}"
      color = AppResIds.online_state_color
    } else if(time in 300..1799) {
      subtext = "${LocaleManager.getString(StringResIds.online_recently)}"
      color = AppResIds.recent_online_color
    } else if(time in 1800..3599) {
      subtext = "${time / 60}" + LocaleManager.getString(StringResIds.minutes_ago)
    } else if(time in 3600..86399) {
      subtext = LocaleManager.getFormattedString(StringResIds.hours_ago, time / 60 / 60).toString()
    } else {
      subtext = "${LocaleManager.getString(StringResIds.offline)}"
    }
    LogFacade.error(TAG, "showOnlineTime :: subtext $subtext")
    binding?.titleBar?.setSubText(subtext, color)
    binding?.headerCard?.bindOnlineState(onlineState, subtext, color)
  }

  private fun tackExceptionOnCreate(){
    val selfMember = AuthManager.getMemberManager().getCurrentMember()
    if (selfMember.id == targetId){
      MsgApiModule.logExpTrack(
        conversationId ?: "",
        selfMember.member_id,
        "ConversaionOnCreate",
        fromPage,
        "showd self"
      )
    }
  }
  private fun terminateMentorRelation(partnerId: String) {
    // The job runs in the fragment's lifecycle scope and is cancelled with it.
    lifecycleScope.launchSafe {
      TerminateMentorRelationJob(partnerId, this@ConversationFragment).run()
    }
  }

  fun ttLog(msg:String){
    val logger = ServiceLocator.getService(Logger::class.java)
    logger?.info("TokenTransfer", msg)
  }

  /**
   * 本地更新 silver 转账状态
   * @param msgId 消息 ID
   * @param status 新状态
   */
  fun updateLocalSilverTransferStatus(msgId: String, status: Int) {

    // The database row is updated even when the message is not in the loaded list.
    ChatDbManager.updateCaOrderStatus(msgId, status)

    // Only the first matching silver transfer is updated. The return leaves the whole method, not
    // just the lambda.
    msgList.forEachIndexed { index, msg ->
      if (msg.msgId == msgId && msg.`msgType` == "SilverTokenTransfer") {
        msg.updateSilverTransferStatus(status)
        adapter?.notifyItemChanged(index)
        return
      }
    }
  }

  /**
   * 更新关系卡片
   */
  fun updateRelationCard(
      relationHint: HintCardApiResult?,
      conv: ConversationBean?,
      intimacyInfo: IntimacyInfoBean?
  ) {
    ralrirelRelation = relationHint?.relation
    this.intimacyInfoBean = intimacyInfo
    // Without a binding, only the stored relation and intimacy fields change.
    binding?.let { b ->
      initHeartIntimacy(intimacyInfo)
      var roomInfo: MemberStateExtModel.RoomInfo? = null
      // Relation data is bound only when both hint and conversation exist. Otherwise an empty
      // result is bound and the room info is cleared to null.
      if (relationHint != null && conv != null) {
        b.titleBar.bindRelationData(relationHint, conv, intimacyInfo)
        roomInfo = relationHint.room
      } else {
        b.titleBar.bindRelationData(HintCardApiResult(), conv, intimacyInfo)
      }
      adapter?.setRoomInfo(roomInfo)
      if (relationHint == null) {
        b.headerCard.visibility = View.GONE
        return
      }
      val rel = relationHint.relation
      // Relation 1 hands the header card to the presenter's CP task load instead of binding it
      // here.
      if (rel?.intimacy_relation == 1) {
        conversationPresenter?.loadCpTaskInfo(
          CpTaskBindAction(
            b,
            relationHint,
            conv,
            this
          )
        )
      } else {
        // follow_type == 3 时不展示亲密关系卡片
        val isMentorConv = (targetMember != null && targetMember?.follow_type == 3)
        if (isMentorConv || (relationHint.relation?.intimacy_relation in arrayOf(2, 3, 4, 100))
        ) {
          b.headerCard.visibility = View.GONE
          // 仅在 intimacy_relation 为 100 时展示师徒任务卡
          if (relationHint.relation?.intimacy_relation == 100) {
            b.mentorTasks.bindData(
              data = relationHint.mentor_trainee_page,
              onReleaseMentorRelation = {
                showMentorReleaseDialog(conv?.user_id ?: "")
              }
            )
          }
          return
        }
        // 其他关系：展示非 CP 卡片
        b.headerCard.bindNotCpData(relationHint, conv)

        if (msgList.size > 0) b.recyclerView.scrollToPosition(0)
      }
    }
  }
  override fun attachConversation(conversation: ConversationBean?) {

    this.conversation = conversation
    this.conversationId = conversation?.id
    // This condition guards only the tracking call below, which fires when the conversation's user
    // is the signed-in user.
    if (conversation?.user?.id == AuthManager.getUserId())
    MsgApiModule.logExpTrack(
      conversation?.id,
      "${conversation?.user?.member_id}",
      "attachConversation",
      fromPage,
      AuthManager.getMemberManager().getCurrentMember().member_id ?: ""
    )
    mChatGiftController?.setConversation(conversation)
    // The conversation is marked read only while the fragment is resumed.
    if (isResumed) {
      ApiCallbacks.markRead(conversation?.id ?: "")
    }
    if (conversation != null) {
      initData()
    } else {
      ToastUtils.showTextToast("${LocaleManager.getString(StringResIds.conversation_unavailable)}")
    }

    // The gift panel opens only after the conversation and its data are in place.
    if (needShowGiftPanel) {
      showGiftPanel()
    }
    if (conversation != null) {
      sensorConversationRead(conversation)
    }
    initCoinAgent()
    initTitleBar()
    if (conversation?.isAISupport == true) {
      binding?.inputView?.hiddenBottomFunction()
      binding?.contentRoot?.setBackgroundResource(AppResIds.ai_conversation_background)
      binding?.contentLayout?.setBackgroundColor(Color.TRANSPARENT)
    } else {
      // Non-AI conversations reset to no background resource and a white content area, which
      // undoes the AI styling if it was applied earlier.
      binding?.contentRoot?.setBackgroundResource(0)
      binding?.contentLayout?.setBackgroundColor(Color.WHITE)
    }
  }

  override fun clearMessageInput() {
    binding?.inputView?.editText?.text?.clear()
  }

  companion object {
    val TAG = ConversationFragment::class.java.simpleName
  }

  /**
   * 刷新 emoji 状态
   */
  @Suppress("UNUSED")
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun collectionEmojiRefresh(event: EmojiEvent?) {
    if (event != null && !event.emojiUrl.isNullish()) {
      binding?.inputView?.addEmojiCollection(event.emojiUrl)
    }
  }

  /**
   * 删除会话事件
   */
  override fun deleteConversation(conversationId: String) {
    EventBusHelper.post(ConversationIdEvent(conversationId))
  }
}
