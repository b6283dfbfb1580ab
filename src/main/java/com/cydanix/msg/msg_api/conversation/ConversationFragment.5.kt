package com.cydanix.msg.msg_api.conversation

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config2.ConfigManager
import app.auth5.AuthManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.view.GridDividerItemDecoration
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.ca.bean.SilverTransferQuotaBean
import app.locale2.LocaleManager
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener
import app.report.ChatPresenter
import res.DrawableResIds
import app.msgapi.StringResIds
import review.isReviewing
import app.router2.Router
import storage.DefaultStorageManager
import app.common2.ToastUtils
import chat.ui.ChatView
import chat.ui.ViewClickListener

class ConversationFragment : BaseFragment(), ChatView, ChatMessageListener {

    companion object {
        private val TAG = ConversationFragment::class.java.simpleName

        val tag: String
            get() = TAG
    }

    private var fromPage: String = ""

    internal var binding: MsgFragmentConversationBinding? = null

    internal var conversation: ConversationBean? = null

    internal var conversationPresenter: ChatPresenter? = null

    private var layoutManager: LinearLayoutManager? = null

    internal var adapter: IMsgAdapter? = null

    internal val msgList = ArrayList<MsgBeanImpl>()


    internal var conversationId: String? = null


    /**
     * 初始化列表
     */
    private fun initRecyclerView() {

        // 适配器尚未设置
        if (binding?.recyclerView?.adapter == null) {

            // 设置SwipeRefreshLayout
            binding?.swipeRefresh?.setColorSchemeColors(Color.GRAY)
            binding?.swipeRefresh?.setOnRefreshListener(
                SwipeRefreshLayout.OnRefreshListener {
                    // With an empty list there is no message id to load from, so refresh does
                    // nothing. The spinner is still cleared below either way.
                    if (msgList.size > 0) {
                        // Loads from the id of the last message in msgList.
                        conversationPresenter?.loadMessages(conversationId, msgList[msgList.size - 1].getMsgId())
                        adapter?.notifyDataSetChanged()
                    }

                    binding?.swipeRefresh?.isRefreshing = false
                })
            binding?.recyclerView?.layoutManager = layoutManager
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.addItemDecoration(
                GridDividerItemDecoration(
                    0, 0, 0, ViewUtils.dpToPx(10)
                )
            )

            // 设置MsgHolder缓存
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(10, 15)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(
                11,
                15
            )
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(12, 10)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(13, 10)

            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(0, 10)
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(1, 10)

            // 设置列表滚动监听
            binding?.recyclerView?.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {


                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                            if (firstVisibleItemPosition == 0) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // Runs on every scroll state change, not only when idle.
                    adapter?.refreshData()
                }
            });
            // 设置列表触摸监听 滚动列表页收起输入键盘
            binding?.recyclerView?.setOnTouchListener { _: View?, _: MotionEvent? ->
                binding?.inputView?.hideMsgInputLayout()
                // Returning false leaves the touch to the RecyclerView, so scrolling still works
                // after the input layout is hidden.
                false
            }
        }


        // Runs on every call, even when the list was already set up.
        if (msgList.size > 0) {
            binding?.recyclerView?.scrollToPosition(0)
        }


    }

    /** 初始化索要币按钮 */
    private fun initRequestTokens() {
        // 默认隐藏
        binding?.inputView?.getRequestTokensView()?.let {
            ViewUtils.hide(it)
        }
        // 检测自己是否是代币员
        val selfIsCoinAgent = AuthManager.getMemberManager().getCurrentMember().isCoinAgent()

        // A null conversation counts as not normal.
        val isNormal = conversation?.isNormal() == true     // 普通会话
        // Treats a missing persisted config, or a null review flag, as still under review, so the
        // button stays hidden unless review is known to be off.
        val isReview = DangerousFuncChecker.getPersistedConfig()?.isReviewing() != false
        ttLog("initRequestTokens: selfIsCoinAgent=$selfIsCoinAgent, isNormal=$isNormal, isReview=$isReview")
        if (selfIsCoinAgent && isNormal && !isReview) {
            binding?.inputView?.getRequestTokensView()?.let {
                ViewUtils.show(it)
            }
            // 点击索要币
            binding?.inputView?.getRequestTokensView()?.setOnNoDoubleClickListener {
                // Clicks are ignored when the conversation has no user id.
                conversation?.getUser()?.getId()?.let { targetId ->
                    lifecycleScope.launchSafe(
                        block = InitRequestTokensCoroutine(targetId, this)
                    )
                }
            }
        }
    }

    /** 初始化标题栏 */
    private fun initTitleBar() {
        binding?.titleBar?.let {
            // The public_live origin takes precedence over the AI assistant's transparent bar.
            if (fromPage == "public_live") {
                it.setBackgroundResource(DrawableResIds.msg_liveroom_gradient_bg)
            } else if (conversation?.isAISupport() == true) {    // 如果是AI助手 设置为透明标题栏
                it.setBackgroundColor(Color.TRANSPARENT)
            } else {
                it.setBackgroundColor(Color.WHITE)
            }
        }
        binding?.titleBar?.setTitleBarViewListener(object : ViewClickListener {
            override fun onViewClick(view: View) {
                initOnBackListener()
            }

            override fun onViewLongClick(view: View) {
                openPopupMenu(view, conversation)
            }

        })
    }

    /** 顶部举报提示 */
    private fun initTopReportHint() {
        val configuration =
            ConfigManager.getModuleConfig().get() as AppConfiguration?
        if (!DefaultStorageManager.getDefaultStorage()
                .getBoolean("user_close_msg_report_hint", false) &&
            configuration != null &&
            configuration.getInformation_flow_risk_control_new()?.is_top_tips_show() == true
        ) {
            binding?.emptyPanel?.visibility = View.VISIBLE
            val str =
                LocaleManager.getString2(StringResIds.report_hint_text).toString()
            // The report_hint_text string must contain report_hint_link. Otherwise index is -1 and
            // setSpan throws. Both spans run from the link to the end of the string, so any text
            // after the link is styled and clickable too.
            val index = str.indexOf(
                LocaleManager.getString2(StringResIds.report_hint_link).toString()
            )
            val noticeText = SpannableString(str)

            // 设置超链接格式
            val noticeClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    gotoReport(
                        conversation?.user?.getId() ?: ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // No underline is drawn. The link colour comes from the separate
                    // ForegroundColorSpan.
                    ds.isUnderlineText = false
                }
            }
            noticeText.setSpan(noticeClickSpan, index, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置 span colorSpan light purple #B241FF
            val colorSpan = ForegroundColorSpan(Color.parseColor("#B241FF"))
            noticeText.setSpan(colorSpan, index, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.tipText?.text = noticeText
            // Hides the default highlight shown when the link is tapped.
            binding?.tipText?.highlightColor = Color.TRANSPARENT
            // Without LinkMovementMethod the ClickableSpan never receives clicks.
            binding?.tipText?.movementMethod = LinkMovementMethod.getInstance()

            binding?.topIconRight?.setOnClickListener { v: View? ->
                binding?.emptyPanel?.visibility = View.GONE
                // Persists the dismissal, so the hint stays hidden in later conversations.
                DefaultStorageManager.getDefaultStorage()
                    .put("user_close_msg_report_hint", true)

            }
        } else {
            binding?.emptyPanel?.visibility = View.GONE
        }
    }

    /** 初始化各种View */
    private fun initView() {
        initTitleBar()
        initTopReportHint()
        // Must come before initRecyclerView, because the list attaches whatever adapter is set at
        // that moment.
        initAdapter()
        initRecyclerView()
        initConversation()
        initCoinAgent()

        // 判断是否族长 族星
        val member: Member = AuthManager.getMemberManager().getCurrentMember()
        val familyStar = member.isMarkFamilyStar() || member.isMarkFamilyLeader()
        binding?.inputView?.showMicConnect(familyStar)

        // 设置键盘监听 ( 监听虚拟键盘的弹出与收起 )
        setKeyBoardListener()
        // 设置返回监听
        setBackListener()
    }

    private fun inviteJoinRoom() {
        // 参与轮次小于4，不能拉ta加入房间
        val validRounds = conversation?.getValid_rounds() ?: 0
        // A missing conversation or round count is read as 0 and is refused.
        if (validRounds < 4) {
            ToastUtils.showTextToast(
                LocaleManager.getString2(StringResIds.invite_rounds_not_enough)
                    .toString()
            )
            return
        }
        val tid = conversation?.user?.getId()
        val is_same_room =
            Router.route("/somebody/in/room")
                .addParameter("target_id", tid)
                .run() as Boolean
        if (is_same_room) {
            ToastUtils.showTextToast(
                LocaleManager.getString2(StringResIds.target_in_same_room)
                    .toString()
            )
            return
        }

        // 获取房间id
        val roomId = Router.navigate2("/get/room_id") as? Int
        if (roomId != null && roomId != 0) {
            val invitePrams = InviteJoinRoomBody()
            invitePrams.room_id = roomId
            invitePrams.uids =
                listOf(conversation?.user?.getId() ?: "")
            invitePrams.type = 0
            conversationPresenter?.inviteJoinRoom(invitePrams)
        } else {
            ToastUtils.showTextToast(
                LocaleManager.getString2(StringResIds.not_in_room)
                    .toString()
            )
        }
    }


    // 是否高危会话
    private fun isHighRisk(status: Int): Boolean {
        // Tests only bit 0x02. For example, status 6 (0b110) is high risk and status 5 (0b101) is
        // not.
        return status and 0x02 > 0
    }

    // 当前会话是否是 MaskedBallUser 类型的会话
    private fun isMaskConversationType(): Boolean {
        return conversation?.getConversation_type() == "MaskedBallUser"
    }

    // 限额是否不可用
    internal fun isQuotaUnavailable(quota: SilverTransferQuotaBean?): Boolean {
        val usedAmount = quota?.getUsedAmount()
        val availableAmount = quota?.getAvailableAmount()
        ttLog("isQuotaUnavailable: quota=" + quota + ", usedAmount=" + usedAmount + ", availableAmount=" + availableAmount)
        // A null quota always counts as unavailable. The log above uses safe calls, so it runs
        // before this check without failing.
        quota ?: return true
        // Counts as unavailable only when both amounts are zero or below. Used 0 with available 50
        // is usable, and so is used 10 with available 0.
        return quota.getUsedAmount() <= 0 && quota.getAvailableAmount() <= 0
    }
}
