/*
 * A one-to-one chat screen: route arguments decide whether ChatPresenter loads an existing
 * conversation or creates one, and the presenter answers through the ChatView overrides
 * (attachConversation, loadConversationMsg, loadMemberInfo, updateMemberRelation and others).
 * Those overrides fill conversation, targetMember, currentRelation and msgList before binding
 * views. New messages and control commands arrive as EventBus events on receiveMsg, which drops
 * repeats through removeDuplicateSet, applies control updates to the database and to the matching
 * list item, and inserts visible messages at index 0 of a reverse-laid-out list. msgList is handed
 * to the adapter, so each change is followed by an item or full notification. The order follows
 * the lifecycle: onCreate injects route fields, onCreateView inflates once, registers for events
 * and runs initView before any presenter result, and onDestroy unregisters and writes back the
 * unread count and preview.
 */
package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import chat.ui.ChatView
import cn.com.elradex.msg.api.utils.FileUtils
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_api.view.AudioRecordButton
import com.cydanix.msg.msg_api.view.FollowFloatView
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.badge2.ChatDbManager
import conversation.ConversationGiftController
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.report.ChatPresenter
import app.msgapi.StringResIds
import app.chat.RiskHintManager
import app.router2.Router
import app.text.isNullish
import app.common2.StoragePaths
import app.common2.ToastUtils
import java.io.File
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatToBossHolder
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.conversation.adapter.NewMsgAdapter
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import android.os.Build
import analytics.AnalyticsApi
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import com.cydanix.gone
import com.cydanix.setVisibility
import com.cydanix.visible
import com.cydanix.msg.msg_api.conversation.dialog.RecomGiftBeforeChatDialog
import com.alrivio.base.common.utils.NetworkUtil
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.DangerousFuncResponse
import app.client.NetworkManager
import review.isAdsReviewNotActive
import review.isInReview
import statistics.BaseEvent
import app.analytics3.AnalyticsSdk
import app.url.AppUrls
import analytics2.AnalyticsTracker
import com.cydanix.LoginGuard
import com.cydanix.msg.msg_api.view.MessageInputView
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.emoji.UiKitEmojiResManager
import com.alrivio.core.uikit.emoji.bean.EmojiCustom
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconEditText
import com.velneto.core.uikit.picker.PickerDelegateFragment
import app.event.EventBusHelper
import app.event7.ConversationEvent
import app.msgapi.ColorRes2
import app.msgapi.MsgApiModule2
import app.msgapi.ViewIds
import app.navigation2.NavigationManager
import app.permission3.PermissionManager
import app.storage.mmkv.StorageManager
import android.widget.EditText
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydanix.msg.msg_api.view.GridDividerItemDecoration
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.velneto.ca.bean.SilverTransferQuotaBean
import res.DrawableResIds
import review.isReviewing
import chat.ui.ViewClickListener
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.common2.AppState
import app.gift8.GiftResourceUtil
import app.queue.ThreadUtils
import app.chat.MessagePreview
import app.chat.PopupMenuFactory
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import com.cydanix.msg.msg_api.conversation.dialog.ConfirmGiftTokenDialog
import com.cydanix.msg.msg_common.bean.PopupMenuModel
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.feature.config.bean.ChatObtainIntegralRule
import gift.download.GiftResDownloadModule
import app.util5.isContextAlive
import java.io.IOException
import java.net.URLEncoder
import com.cydanix.msg.msg_api.dialog.MentorReleaseDialog
import com.cydanix.msg.msg_common.database.AppDatabase
import java.util.Collections
import logging.Logger
import app.msgapi.AppResIds
import msgapi.MsgApiModule
import app.msg.event.ConversationIdEvent
import app.msg.event.EmojiEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.ServiceLocator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.luck.picture.lib.immersive.RomUtils
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.base.network.utils.NetPageUtil
import app.image2.ImageLoader
import app.event7.IntimacyChangedEvent
import java.util.ArrayList
import java.util.HashSet
import app.msg.event.RetreatEvent
import app.msg.event.TypedMsgEvent
import app.relation.MemberRelationManager
import android.view.WindowManager
import api.callbacks.ActiveConversationTracker
import app.chat.TranslateCache
import app.data.EmptyModel
import app.data.SendInputState
import app.msg.event.ContentEvent
import app.msg.event.MessageTextEvent
import app.msg.event.MsgEvent
import app.msg.event.MsgIdEvent
import chatbubble.ChatBubbleManager
import com.cydanix.msg.msg_api.conversation.dialog.SensitiveDialog
import chat.event.RefreshEvent
import app.chat.ChatMessageListener

/**
 * Acts as the ChatView that ChatPresenter reports to: initConversation builds the presenter with
 * this fragment, and results such as the loaded conversation, message pages, member info and
 * relation arrive through the overriding methods further down, each of which writes fragment state
 * before touching the bound views.
 */
class ConversationFragment : BaseFragment(), ChatView, ChatMessageListener {

    companion object {

        /**
         * fromPage is compared against these same strings, but initConversation,
         * initOnBackListener, initMessageInput and initTitleBar spell them out as literals, so
         * changing a value here also needs those literals changed.
         */
        const val FROM_PAGE_ENCOUNTER = "encounter"//遇见/足迹
        const val FROM_PAGE_WORLD_FEED = "world_feed"//世界feed
        const val FROM_PAGE_PUBLIC_LIVE = "public_live"//公共直播间
        val TAG: String = ConversationFragment::class.java.simpleName

        val tag: String
            get() = TAG

        /**
         * Request codes 16 and 32 for startActivityForResult; onActivityResult matches on them,
         * and only the camera code carries any work.
         */
        private val REQUEST_CODE_CHOOSE_PHOTO = 1 shl 4
        private val REQUEST_CODE_CAMERA = 1 shl 5
    }
    /**
     * Assigned only in onCreateView, and onCreateView reuses it when the view is created again;
     * every access uses a ?. call, so a callback arriving while it is null does nothing.
     */
    var binding: MsgFragmentConversationBinding? = null
    /**
     * Assigned once by initAdapter; the item notifications below pass indexes taken from msgList,
     * which is also the list handed to the adapter through setMessages.
     */
    var adapter: IMsgAdapter? = null
    /**
     * Built in initConversation with this fragment as its view; calls made before that are skipped
     * by the ?. calls.
     */
    var conversationPresenter: ChatPresenter? = null

    /**
     * 本页面来源. Set by the route injection; the value "public_live" changes both the input
     * bottom and the back behaviour.
     */
    var fromPage = ""
    /**
     * Absolute path of the file the camera was told to write to; openCamera sets it before the
     * capture intent starts and afterOpenCamera reads it when the result comes back.
     */
    private var imagePaths: String? = null
    /**
     * Stays null until attachConversation; most checks go through isNormal(), isAssistant() or
     * isAISupport() compared with true, so a null conversation counts as none of them.
     */
    var conversation: ConversationBean? = null

    /** 对方的userId*/
    var targetId = ""
    /**
     * When true, initData (for normal conversations) and updateInviteState put a join-room entry
     * in the title bar whose click runs inviteJoinRoom.
     */
    var showInviteJoinRoom = false

    /** 对方*/
    var targetMember: Member? = null

    /** 自己*/
    var currentMember: Member? = null
    /**
     * The current member's own state from the last getMemberStateInfo response; the back flow
     * reads its can_meet_visible flag.
     */
    private var stateInfo: MemberStateExtModel? = null

    /** 用户关系*/
    var currentRelation: MemberRelation? = null
    /**
     * The generated setter is renamed on the JVM so it does not clash with the overriding
     * setConversationId(String?) method further down, which has the same signature.
     */
    @set:JvmName("conversationIdValue")
    var conversationId: String? = null
    /**
     * Passed to handleImeMethod in onCreateView on API 35 and above; a null value counts as false
     * there.
     */
    var needPaddingTop: Boolean? = true
    /**
     * Position 0 is drawn at the bottom because initAdapter reverses the layout. New messages go
     * in at 0, and swipe-refresh asks for the page before the last element's msgId, so the code
     * treats the tail as the oldest message.
     */
    internal val msgList = arrayListOf<MsgBeanImpl>()
    private var lastReceiveOrSendTime: Long? = null
    /**
     * Attached in onCreateView; opens the gift panel and plays received gifts, and is kept in step
     * through setConversation and setMember.
     */
    var mChatGiftController: ConversationGiftController? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Read from the show_gift_panel argument; attachConversation opens the gift panel when it is
     * true.
     */
    private var needShowGiftPanel = false
    private var mHasShowFollowFloatView = false
    private var mFollowFloatView: FollowFloatView? = null
    /**
     * Main-thread handler also given to the adapter through setHandler; onDestroy removes every
     * pending callback and message on it, which ends the typing-state reset and the integral
     * refresh loop.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Nullable because it comes straight from arguments?.getBoolean; getConversation receives it
     * as it is, while the create path falls back to false.
     */
    private var needSyncMsg: Boolean? = false

    // 已处理的消息 id，用于去重
    private var removeDuplicateSet = HashSet<String?>()

    /**
     * 记录是否有发送消息
     */
    private var isHasSendMsg = false

    /**
     * 已加载任务卡卡片数据
     */
    private var isLoadTaskCardInfo = false
    /**
     * Set to true just before the first relation-card request; both refreshRelationCard and
     * refreshTaskCard stop their non-forced loads once it is true, and onResume forces a relation
     * reload while it is set.
     */
    private var isLoadHintCardInfo = false

    private var isFromImmediatelyChat: Boolean? = false
    private var rootView: View? = null
    /**
     * Created once in addKeyBoardListener and detached in removeKeyBoardListener.
     */
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null
    private var intimacyInfoBean: IntimacyInfoBean? = null
    private var ralrirelRelation: RalrirelFriendBean? = null
    /**
     * After the user confirms a sensitive-text resend, sensitiveMsg calls enableRiskHint on it
     * with the current conversation id.
     */
    internal val repository = RiskHintManager()

    /**
     * Restores the subtitle after the typing indicator: passing the current time in seconds makes
     * showOnlineTime compute an age of 0, which falls in its just-now range.
     */
    private val resetInputStateRunnable = Runnable { showOnlineTime(System.currentTimeMillis() / 1000) }
    /**
     * Posted by refreshMsgAddIntegral to run itself again every 30 seconds, forming a repeating
     * refresh while the integral rule stays on.
     */
    private val refreshIntegralRunnable = Runnable { refreshMsgAddIntegral() }
    /**
     * Hooks the activity decor view's global layout listener; without an activity window nothing
     * is registered. Each call adds the same observer to the view tree again and replaces its
     * callback through setListener.
     */
    private fun addKeyBoardListener(listener: (Boolean) -> Unit) {
        val rootView = this.activity?.window?.decorView
        if (rootView != null) {
            this.rootView = rootView
            if (keyboardLayoutObserver == null) {
                keyboardLayoutObserver = KeyboardLayoutObserver(rootView)
            }
            if (this.rootView != null) {
                this.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutObserver)
            }
            keyboardLayoutObserver?.setListener(listener)
        }
    }

    /**
     * Compresses the camera output into the compress folder under the private data path and
     * returns a file Uri, or null when no path was recorded, when compression throws, or when
     * memory runs out.
     */
    private fun afterOpenCamera(): Uri? {
        LogFacade.info(TAG, "afterOpenCamera :: imagePaths = $imagePaths")
        if (imagePaths.isNullish()) {
            return null
        }
        try {
            val basePath = StoragePaths.getPrivateDataPath() + "compress/"
            val baseFile = File(basePath)
            if (!baseFile.exists()) {
                baseFile.mkdirs()
            }
            // A millisecond timestamp keeps each compressed file name distinct from earlier
            // captures.
            val compressName = "${System.currentTimeMillis()}.jpg"

            LogFacade.info(TAG, "afterOpenCamera :: imagePaths = $imagePaths")
            LogFacade.info(TAG, "afterOpenCamera :: compressPath = $basePath$compressName")

            // OutOfMemoryError is an Error, not an Exception, so the outer catch would not see it;
            // this inner catch turns it into a toast and a null result.
            return try {
                Uri.fromFile(FileUtils.compressFile(null, imagePaths, basePath + compressName, 80))
            } catch (e: OutOfMemoryError) {
                ToastUtils.showToast(" ${LocaleManager.getString(StringResIds.compress_image_error)}")
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * 更新对方头像
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun echoBussiness(readBean: ReadMsgBean) {
        // Applies the peer's avatar state from a read receipt. Only a receipt whose avatar_open is
        // non-null does anything; the URL is copied, the list rebound and the avatar saved through
        // the presenter only on the change from a stored false to true.
        val echoAvatarOpen = readBean.avatar_open
        val otherAvatarUrl = readBean.target_avatar_url
        LogFacade.info(TAG, "echo_Bussiness ::avatar_open:$echoAvatarOpen,url:$otherAvatarUrl ")
        readBean.avatar_open?.apply {
            // A stored null is not false, so with no previous value the URL is not copied here,
            // though the flag is still set below.
            if (conversation?.user?.avatar_open == false && this) {
                val conversationId = conversation?.user?.id
                LogFacade.info(TAG, "echoBussiness :: conversationId:${conversationId},conversationType:${conversation?.conversation_type}")
                conversation?.user?.avatar_url = readBean.target_avatar_url
                conversation?.user?.avatar_open = true
                adapter?.notifyDataSetChanged()
                conversationPresenter?.updateMemberAvatar(targetMember?.id ?: "", readBean.target_avatar_url
                        ?: "")

            }
            // Runs for every non-null receipt value, so a later false receipt closes the avatar
            // again without touching its URL.
            conversation?.user?.avatar_open = this

        }
    }

    private fun enterIntimacyH5Page() {
        // Nothing is routed until loadMemberInfo has set targetMember.
        val id = targetMember?.id ?: return
        Router.route("/open/dialog/cp/space")
            .addParameter("member_id", AuthManager.getUserId())
            .addParameter("target_id", id)
            .build()
    }

    private fun getIntimacyScore(): Long {
        return intimacyInfoBean?.score ?: 0L
    }

    /**
     * 请求接口获取双方的最新的在线状态信息
     *
     * @param targetId 对方
     * @param myId     自己
     */
    private fun getMemberStateInfo(targetId: String, myId: String) {
        // Fetches online states for both sides in one request and spreads them over the adapter,
        // title bar and gift controller.
        LogFacade.info(TAG, "getOtherSideState ::")
        val ids = listOf(targetId, myId)
        // Callers pass an empty string when the conversation or currentMember is not loaded yet,
        // and this check turns such calls into no-ops.
        if (ids.isNullOrEmpty() || targetId.isNullish() || myId.isNullish()) {
            return
        }
        // Each state is picked from the response by user_id; an entry missing from the response
        // becomes null and is still handed to the adapter and title bar.
        conversationPresenter?.getMemberStates(ids) { resultIn ->

            val targetMemberState = resultIn?.firstOrNull { it.user_id == targetId }

            /** 神策打点 */
            sensorLiveExpose(targetId, targetMemberState)

            val myMemberState = resultIn?.firstOrNull { it.user_id == myId }
            stateInfo = myMemberState
            adapter?.setMemberStates(targetMemberState, myMemberState)

            binding?.titleBar?.setStateExt(targetMemberState, myMemberState)
            targetMemberState?.apply {
                binding?.titleBar?.showOrHideNewFlag(is_meng_new_b())

                // A missing intimacy_relation gives the gift controller a tab index of -1.
                mChatGiftController?.tabIndex = intimacy_relation ?: -1
            }
        }
    }

    /**
     * Reads the active configuration and falls back to 100 when the configuration or any nested
     * field on the way is missing.
     */
    private fun getTokenTransferMinIntimacy(): Long {
        return (ConfigManager.getActiveConfigPref()
            .get() as AppConfiguration?)?.cocos_h5_game_common_config?.tokenTransferMinIntimacy
            ?: 100L
    }

    /**
     * 跳转举报页面
     */
    private fun gotoReport(uid: String) {
        // The member reported is conversation.user_id, while the uid argument only fills
        // report_meta_id; with no loaded conversation no route is built.
        conversation?.user_id?.apply {
            //跳转举报页面
            Router.route("/feedback/report_center")
                    .addParameter("member_id", this)
                    .addParameter("report_source", "3")
                    .addParameter("report_source_id", "")
                    .addParameter("report_content_category", "report_user")
                    .addParameter("report_meta_id", uid)
                    .build()
        }
    }

    /**
     * Receives finished recordings from the input view's record button, which initMessageInput
     * wires to this object, and sends them as audio messages.
     */
    private val audioRecordListener = object : AudioRecordButton.RecordListener {
        override fun onRecordFinished(uri: Uri?, duration: Int) {
            uri?.apply {
                val file = if (this.toString().startsWith("file://"))
                    File(uri.toString().replace("file://", ""))
                else
                    File(uri.path)

                // The duration is sent as its decimal string, so 12 becomes the text 12.
                conversationPresenter?.sendAudioMessage(conversation?.user_id, file, duration.toString(), conversation?.conversation_type)
            }
        }

        override fun onAction(type: AudioRecordButton.RecordAction?) {
        }

    }

    /**
     * Applies an add_integral control command to the message it names. Trace: "5" sets addIntegral
     * on the first matching item, refreshes that row and writes 5 to the database; "-2" rebinds
     * the adapter but stores nothing; a missing value skips the list but still reaches the
     * database write with null.
     */
    private fun handlerAddIntegralCtlMsg(msg: MsgBeanImpl) {
        val addIntegral = msg.controlMsg?.update_field_map?.get("add_integral")
        if (addIntegral == "-2") {
            adapter?.notifyDataChanged()
        }
        if (!addIntegral.isNullish()) {
            // The labelled run block lets return@loop leave forEachIndexed after the first match,
            // since a forEach lambda cannot break.
            run loop@{
                msgList.forEachIndexed { index, item ->
                    if (item.msgId == msg.controlMsg?.msg_id) {
                        if (addIntegral != "-2") {
                            item.addIntegral = addIntegral
                            adapter?.notifyItemChanged(index)
                        }
                        return@loop
                    }
                }
            }
        }
        if (addIntegral != "-2") {
            ChatDbManager.updateAddIntegral(msg.controlMsg?.msg_id, addIntegral)

        }

    }

    /**
     * Parses status and progress independently, so either may be applied alone; a missing or
     * non-numeric value becomes null and is skipped. Each part writes the database before changing
     * the first list item with the command's msg_id.
     */
    private fun handlerUpdateCoinAgentMsg(msgBean: MsgBeanImpl) {
        val controlMsg = msgBean.controlMsg
        if (controlMsg == null || !controlMsg.isUpdateCoinAgent()) return

        val status = controlMsg.update_field_map?.get("status")?.toIntOrNull()
        val progress = controlMsg.update_field_map?.get("progress")?.toIntOrNull()
        status?.let {
            ChatDbManager.updateCaOrderStatus(controlMsg.msg_id, it)
            // index counts positions in msgList, which is the position notifyItemChanged receives.
            var index = 0
            for (msg in msgList) {
                if (msg.msgId == controlMsg.msg_id) {
                    // SilverTokenTransfer items keep their own status field, so their status goes
                    // through updateSilverTransferStatus instead of the order status.
                    if (msg.msgType == "SilverTokenTransfer") {
                        msg.updateSilverTransferStatus(it)
                    } else {
                        msg.updateCaOrderStatus(it)
                    }
                    (adapter as RecyclerView.Adapter<*>?)?.notifyItemChanged(index)
                    break
                }
                index++
            }
        }
        progress?.let {
            ChatDbManager.updateCaOrderProgress(controlMsg.msg_id, it)
            var index = 0
            for (msg in msgList) {
                if (msg.msgId == controlMsg.msg_id) {
                    // Progress is written to the database for any message id, but a
                    // SilverTokenTransfer item in the list is left unchanged and not refreshed.
                    if (msg.msgType == "SilverTokenTransfer") {
                        break
                    }
                    msg.updateCaOrderProgress(it)
                    (adapter as RecyclerView.Adapter<*>?)?.notifyItemChanged(index)
                    break
                }
                index++
            }
        }
    }

    private fun handlerUpdateVoiceConnectMsg(msgBean: MsgBeanImpl) {
        val controlMsg = msgBean.controlMsg
        if (controlMsg == null || !controlMsg.isUpdateVoiceConnect()) return

        // Marks the named voice-connect card closed, always with true, first in the database and
        // then on the first matching list item.
        ChatDbManager.updateIntimateRoomClose(controlMsg.msg_id, true)
        // 设置本地数据
        var index = 0
        for (msg in msgList) {
            if (msg.msgId == controlMsg.msg_id) {
                msg.updateVoiceConnectStatus(true)
                (adapter as RecyclerView.Adapter<*>?)?.notifyItemChanged(index)
                break
            }
            index++
        }
    }

    private fun handlerUserTaskMsg(msgBean: MsgBeanImpl) {
        val controlMsg = msgBean.controlMsg
        if (controlMsg == null || !controlMsg.isUserTask()) return

        // Missing or non-numeric fields turn into -1. Example: task_status "2" with no
        // completed_times gives status 2 and progress -1; the early return below needs both
        // negative, so this pair goes on and -1 reaches the database and the item.
        val status = controlMsg.update_field_map?.get("task_status")?.toIntOrNull() ?: -1
        val progress = controlMsg.update_field_map?.get("completed_times")?.toIntOrNull() ?: -1

        if (status < 0 && progress < 0) {
            return
        }

        // Forces a task-card reload before the stored card is updated, bypassing the flags that
        // guard refreshTaskCard.
        refreshTaskCard(true, true)

        ChatDbManager.updateUserTaskStatus(controlMsg.msg_id, progress, status)

        var index = 0
        for (msg in msgList) {
            if (msg.msgId == controlMsg.msg_id) {
                msg.updateUserTaskStatusAndProgress(status, progress)
                (adapter as RecyclerView.Adapter<*>?)?.notifyItemChanged(index)
                break
            }
            index++
        }
    }

    /**
     * Looks for at least one message of the listed content types. filterMySelf wins over
     * filterOther when both are true; with neither, the first message of a listed type returns
     * true.
     */
    private fun hasValidMsg(filterMySelf: Boolean = false, filterOther: Boolean = false): Boolean {
        msgList.forEach {
            // Only these types count, so control commands and hint cards never make a conversation
            // valid.
            val isMsg = it.msgType in arrayOf("TextDef", "ImageDef", "AudioDef", "ConsumeRecordDef", "IntimateRoomChatCard", "IntimacyRelationInvitationLetter")
            if (isMsg) {
                // If currentMember is still null, this compares against null and matches only
                // messages without a selfMemberId.
                if (filterMySelf) {
                    if (it.selfMemberId == currentMember?.id) {
                        return true
                    }
                } else if (filterOther) {
                    if (it.selfMemberId != currentMember?.id) {
                        return true
                    }
                } else {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Creates the adapter and layout manager only once, before initRecyclerView attaches them;
     * later calls see a non-null adapter and change nothing.
     */
    private fun initAdapter() {
        if (adapter == null) {
            val msgAdapter = NewMsgAdapter(context)
            msgAdapter.setMessages(msgList)
            msgAdapter.setHandler(mainHandler)
            // The callback's three values are forwarded by position as orderNo, amount and
            // targetUserId.
            msgAdapter.setTransferCallback { action, amount, msgId ->
                onSilverTransferConfirmClick(action, amount, msgId)
            }
            adapter = msgAdapter

            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            (layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.let {
                // Recycling children on detach returns item views to the pool when the
                // RecyclerView is detached from its window.
                it.setRecycleChildrenOnDetach(true)
                // A reversed layout draws position 0 at the bottom, so the newest message sits
                // next to the input bar and scrolling to 0 shows it.
                it.setReverseLayout(true)
            }
        }
    }

    private fun initBindRelationView() {
        // Non-normal or missing conversations always hide the hint. Example: intimacy_relation 2
        // hides it, while a member without the field gets -1 and sees the hint, whose click opens
        // the bind page with bind_type 3.
        if (conversation != null && conversation?.isNormal() == true) {
            val intimacyRelation = targetMember?.intimacy_relation ?: -1
            if (intimacyRelation in arrayOf(1, 2, 3, 4)) {
                binding?.hintText?.let { ViewUtils.hide(it) }
            } else {
                binding?.hintText?.let { ViewUtils.show(it) }
                binding?.hintText?.setOnNoDoubleClickListener {
                    Router.route("/zalvonor/relation/bind")
                        .addParameter("member_id", targetMember?.id)
                        .addParameter("bind_type", 3)
                        .build()
                }
            }
        } else {
            binding?.hintText?.let { ViewUtils.hide(it) }
        }
    }

    /**
     * Starts hidden and is shown only through the DangerousFuncChecker callback. initView calls
     * this before a conversation exists, so it always hides there, and attachConversation calls it
     * again once isNormal can be checked.
     */
    private fun initCoinAgent() {
        binding?.inputView?.getCoinInviteView()?.let { ViewUtils.hide(it) }

        val config = ConfigManager.moduleConfig.get()
        // A missing switch counts as on, so the result then depends only on whether the current
        // member is a coin agent.
        val cAgentSwitch = config?.tt_ab_switch?.cagent_switch ?: true
        val isCoinAgent = AuthManager.memberManager.getMember().isCoinAgent()
        DangerousFuncChecker.reportReviewCheck("frag_chat_init_ca", false, "cAgentSwitch:${cAgentSwitch}_isCoinAgent:${isCoinAgent}", null)
        if (cAgentSwitch && isCoinAgent) {
            if (conversation != null && conversation?.isNormal() == true) {
                DangerousFuncChecker.checkCanUseFuncWhenReview("frag_conversation") {
                    if (it) {
                        binding?.inputView?.getCoinInviteView()?.let {
                            ViewUtils.show(it)
                            it.setOnClickListener(CoinAgentClickListener(this))
                        }
                    } else {
                        binding?.inputView?.getCoinInviteView()?.let { ViewUtils.hide(it) }
                    }
                }
                // Returning here leaves visibility to the callback rather than to the hide at the
                // end.
                return
            }
        }
        binding?.inputView?.getCoinInviteView()?.let { ViewUtils.hide(it) }
    }

    /**
     * Reads the route arguments and creates the presenter. Without a conversation_id the presenter
     * is asked to create one, only for the two recognised sources; with an id it loads the
     * existing conversation.
     */
    private fun initConversation() {
        conversationId = arguments?.getString("conversation_id")
        needShowGiftPanel = arguments?.getBoolean("show_gift_panel", false) ?: false
        Log.i("ConversationFragment", "needShowGiftPanel:${needShowGiftPanel}")
        needSyncMsg = arguments?.getBoolean("conversation_sync", false)

        isFromImmediatelyChat = arguments?.getBoolean("conversation_from_quick_match_immediately_chat", false)

        conversationPresenter = ChatPresenter(this)
        if (isNullish(conversationId)) {
            val sync = needSyncMsg ?: false
            // The encounter and world_feed sources pass 11 and 10 to createConversation; any other
            // source without an id only shows the failure toast, so nothing loads.
            if (fromPage == "encounter") {
                //初始化邂逅会话
                conversationPresenter?.createConversation(targetId, 11, sync)
            } else if (fromPage == "world_feed") {
                // 初始化世界动态会话
                conversationPresenter?.createConversation(targetId, 10, sync)
            }else {
                ToastUtils.show(LocaleManager.getString(StringResIds.openConversationFailed).toString())
            }

        } else {
            // setPresenter is reached only on this branch, so a conversation created above leaves
            // the adapter without the presenter.
            conversationPresenter?.getConversation(needSyncMsg, conversationId)

            conversationPresenter?.apply {
                adapter?.setPresenter(this)
            }
            // Clears ChatToBossHolder's data when its chat_id matches this conversation.
            if (conversationId == ChatToBossHolder.chatToBossData?.chat_id) {
                ChatToBossHolder.chatToBossData = null
            }
        }
    }

    /**
     * Runs from attachConversation once a non-null conversation is known. It marks messages read,
     * asks for the first page with cursor "0", resets the stored unread count, sets up input, and
     * requests relation, member info and online states, whose answers come back through the
     * ChatView callbacks.
     */
    private fun initData() {
        val analytics: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics?.handleEvent(
            BaseEvent("msg_detail_expose")
                .put("\$title", "msg_detail_page")
                .put("wp_chat_id", conversationId)
                .put("target_user_id", conversation?.user?.id)
        )
        conversation?.let {
            binding?.titleBar?.bindAvatar(it)
        }
        adapter?.setConversation(conversation)
        currentMember = AuthManager.getInstance().getCurrentMember()
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 0)
        conversationPresenter?.getConversationMsg(conversationId, "0")
        // Assistant or missing conversations get the nickname title and the VISIBLE/GONE
        // right-image pair; for one fixed user id the nameText entry is also shown, and its click
        // opens the feedback page.
        if (conversation == null || conversation?.isAssistant() == true) {
            binding?.titleBar?.setCenterNickname(conversation?.user?.nick_name)
            binding?.titleBar?.setRightImgWithVisibility(View.VISIBLE, View.GONE)
            if (conversation?.user?.id == "9542a6bf4faf81643c6086731014ea77") {
                binding?.nameText?.visibility = View.VISIBLE
            }
        }
        binding?.titleBar?.setCenterNickname(conversation?.user?.nick_name)
        binding?.titleBar?.setSystemName(conversation)
        if (conversation?.isNormal() == true) {
            binding?.titleBar?.setCenterNicknameClickListener {
                Router.route("/member/info")
                    .addParameter("id", conversation?.user?.id)
                    .addParameter("from", "conversation")
                    .addParameter("from_tag", "ConversationFragment382")
                    .build()
            }
        }
        ChatDbManager.updateConversationUnread(conversationId, 0)
        initMessageInput()

        if (isMaskConversationType() || (conversation?.isAISupport() == true)) {
            binding?.titleBar?.setRightImgWithVisibility(View.VISIBLE, View.GONE)
        }
        conversationPresenter?.getMemberRelation(conversation?.user?.id)
        conversationPresenter?.getMemberInfo(conversation?.user?.id)

        // The feedback page comes in two forms: with the remote switch on, the member's profile
        // and device data are posted to the support page, otherwise the suggestion page opens with
        // the current milliseconds appended to its URL.
        binding?.nameText?.setOnClickListener {
            val configuration = ConfigManager.getAppConfig()
                .get() as AppConfiguration?
            val ttAbFsw =
                configuration?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android == true
            if (ttAbFsw) {
                val thirdId = AuthManager.getInstance().getCurrentMember().id
                val nickname = AuthManager.getInstance().getCurrentMember().nickname
                val avatarUrl = AuthManager.getInstance().getCurrentMember().avatar
                val clientVersion = app.util5.getVersionName(context) ?: ""
                val clientExtraInfo = Build.BRAND + " / " + Build.MODEL
                val os = "Android"
                val osVersion = "Android " + Build.VERSION.RELEASE
                val netType = NetworkUtil.getNetworkType(context)
                // Each posted value is URL-encoded as UTF-8 except os, which is the fixed word
                // Android.
                Router.navigateWithParams(
                    "/webview",
                    "url" to AppUrls.supportUrl,
                    "post_data" to "nickname=${URLEncoder.encode("$nickname", "UTF-8")}&avatar=${URLEncoder.encode("$avatarUrl", "UTF-8")}&openid=${URLEncoder.encode("$thirdId", "UTF-8")}&clientInfo=${URLEncoder.encode(clientExtraInfo, "UTF-8")}&clientVersion=${URLEncoder.encode(clientVersion, "UTF-8")}&os=$os&osVersion=${URLEncoder.encode(osVersion, "UTF-8")}&netType=${URLEncoder.encode("$netType", "UTF-8")}",
                    "show_title" to false
                )
            } else {
                Router.navigateWithParams(
                    "/webview",
                    "url" to AppUrls.suggestionUrl + System.currentTimeMillis()
                )
            }

            sensorClick("feedback", "msg_detail_page")
        }

        // Passing an empty string for an unknown id makes getMemberStateInfo return early.
        getMemberStateInfo(conversation?.user?.id ?: "", currentMember?.id ?: "")

        if (fromPage == "world_feed") {
            // The dialog appears only when sending is refused, the fragment still has a host and
            // the child manager has not saved state, since showing a dialog after state is saved
            // throws IllegalStateException.
            conversationPresenter?.checkMemberBlocked(conversation?.user?.id) { canSend ->
                if (!canSend && host != null && !childFragmentManager.isStateSaved) {
                    // When the dialog reports back, the member relation is requested again.
                    RecomGiftBeforeChatDialog.create(
                        conversation?.user?.id
                    ) { _, _ ->
                        conversationPresenter?.getMemberRelation(conversation?.user?.id)
                    }
                        .show(childFragmentManager, "RecomGiftBeforeChatDialog")
                }
            }
        }

        if (showInviteJoinRoom) {
            if (conversation?.isNormal() == true) {
                binding?.titleBar?.showJoinRoom(true, false) {
                    inviteJoinRoom()
                }
            }
        }
    }

    private fun initGameInvite() {
        binding?.let {
            // member_id is a string; toIntOrNull gives null for non-numeric or out-of-range
            // values, and both views receive that null.
            it.gameInviteListView.setPeerMemberId(targetMember?.member_id?.toIntOrNull())
            it.gameInviteNotifyView.setPeerMemberId(
                targetMember?.id,
                targetMember?.member_id?.toIntOrNull()
            )
        }
    }

    /**
     * Hidden first, then shown only for a peer with a positive agent_id in a normal conversation
     * outside review. A missing checker configuration counts as review, so the button stays hidden
     * until one exists.
     */
    private fun initGiftTokens() {
        binding?.inputView?.getGiftTokensView()?.gone()
        val peerAgentId = targetMember?.agent_id ?: 0L
        val isNormal = conversation?.isNormal() == true
        val response: DangerousFuncResponse? = DangerousFuncChecker.getCurrentConfig()
        val isReview = if (response != null) isInReview(response) else true
        ttLog("initGiftTokens: peerAgentId=$peerAgentId, isNormal=$isNormal, isReview=$isReview")
        if (peerAgentId > 0L && isNormal && !isReview) {
            binding?.inputView?.getGiftTokensView()?.visible()
            binding?.inputView?.getGiftTokensView()?.setOnNoDoubleClickListener {
                conversation?.user?.id?.let { id ->
                    lifecycleScope.launchSafe {
                        // The job runs in lifecycleScope, which is cancelled when the fragment's
                        // lifecycle is destroyed.
                        InitGiftTokensJob(id, this@ConversationFragment).execute()
                    }
                }
            }
        }
    }

    /**
     * Stores a new intimacy bean and re-evaluates both token buttons only when it differs by
     * equals from the stored one; a null relation stores nothing but still updates the intimacy
     * view and its click.
     */
    @SuppressLint("SetTextI18n")
    internal fun initHeartIntimacy(relation: IntimacyInfoBean?) {
        // 更新亲密度相关
        relation?.let {
            if (intimacyInfoBean != it) {
                intimacyInfoBean = it
                initGiftTokens()
                initRequestTokens()
            }
        }

        binding?.let {
            if (conversation?.isNormal() == true) {
                relation?.let { bean ->
                    it.tvIntimacy.text = (bean.score ?: 0L).toString()
                }
                it.tvIntimacy.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        enterIntimacyH5Page()
                    }
                })
                // Visible unless isAdsReviewNotActive returns true for the current checker
                // configuration.
                it.tvIntimacy.setVisibility(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
            } else {
                it.tvIntimacy.gone()
            }
        }
    }

    /**
     * Called on every onResume: it routes back presses through initOnBackListener and lets a tap
     * on the content area collapse the input panel.
     */
    private fun initListener() {
        setOnBackListener {
            initOnBackListener()
        }

        binding?.let {
            it.contentRoot.setOnClickListener { _ ->
                it.inputView.hideMsgInputLayout()
            }
        }
    }

    /**
     * Configures the input bar: assistant conversations hide it and stop here; others get 500
     * through setData, a bottom layout that differs for public_live, and listeners for text,
     * emoji, audio and the extra actions.
     */
    private fun initMessageInput() {
        val conversation: ConversationBean? = this.conversation
        if (conversation != null && conversation.isAssistant()) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.binding?.inputView?.setVisibility(8)
            return
        }
        this.binding?.inputView?.setData(500)
        this.binding?.inputView?.initBottom(fromPage == "public_live")
        this.binding?.inputView?.setRootBackgroundColor(ColorRes2.inputBackground)

        val conversation1: ConversationBean? = this.conversation
        if (conversation1 != null && conversation1.isAssistant()) {
            this.binding?.inputView?.setVisibility(8)
        } else {
            this.binding?.inputView?.setVisibility(0)
        }

        // Recordings finish in audioRecordListener, which sends them through the presenter.
        this.binding?.inputView?.getAudioRecordButton()?.listener = audioRecordListener

        this.binding?.inputView?.setOnClickViewListener(
            context,
            object : MessageInputView.InputActionListener {
                // Blank or whitespace-only input sends nothing. A text that parses as a custom
                // emoji is sent as that emoji's gif, others as plain text with the conversation
                // id, and the send button is then disabled.
                override fun sendText(content: String?) {
                    if (!isNullish(content?.trim())) {
                        val editText: EditText? = binding?.inputView?.getEditText()
                        (editText as UiKitEmojiconEditText).isPaste
                        val editText1: EditText? = binding?.inputView?.getEditText()
                        (editText1 as UiKitEmojiconEditText).startEditTime
                        System.currentTimeMillis()
                        val emoji: EmojiCustom? = UiKitEmojiResManager.parseEmoji(content)
                        if (emoji != null) {
                            conversationPresenter?.sendMessageText(
                                conversation?.user_id,
                                emoji.gif,
                                conversation?.conversation_type
                            )
                        } else {
                            conversationPresenter?.sendMessageText(
                                conversation?.user_id,
                                content,
                                conversation?.conversation_type,
                                conversationId = conversationId
                            )
                        }
                        sendButtonEnable(false)
                        // The experiment log is written only when the conversation's user is the
                        // logged-in member.
                        if (conversation?.user_id == AuthManager.userId) {
                            MsgApiModule2.logExpTrack(
                                conversation?.id,
                                (conversation?.user?.member_id ?: 0).toString(),
                                "onClickSendMessage",
                                fromPage,
                                conversation?.user_id ?: ""
                            )
                        }
                    }
                }

                // Collapsing the input opens the gift panel and records a gift click.
                override fun onInputHidden() {
                    showGiftPanel()
                    AnalyticsTracker.trackClick("msg_detail_page", "gift")
                }

                override fun sendEmojiGif(url: String) {
                    conversationPresenter?.sendMessageText(
                        conversation?.user_id,
                        url,
                        conversation?.conversation_type
                    )
                }

                override fun onExtendLayoutChanged(change: Boolean) {
                }

                override fun onAudioBanClick() {
                }

                // A missing agent_id is sent as 0.
                override fun onCoinAskClick() {
                    val agentId: Long = targetMember?.agent_id ?: 0L
                    conversationPresenter?.requestCaAsk(agentId) { }
                }

                override fun onAddClick() {
                    // Example: with 4 valid rounds and follow_type 1 the toast shows and nothing
                    // else runs; with 6 or more rounds the follow check is skipped and the room
                    // state is requested.
                    val rounds: Int = conversation?.valid_rounds ?: 0
                    if (rounds < 6) {
                        // Below six valid rounds only mutual followers may continue
                        if (targetMember?.follow_type != 3) {
                            ToastUtils.show(LocaleManager.getString2(StringResIds.addNotAllowedHint).toString())
                            return
                        }
                    }
                    conversationPresenter?.getInRoomState(conversation?.user?.id, JoinLiveRoomAction(this@ConversationFragment))
                }

                override fun onTextChanged2(text: String) {
                }

                // Attaches a file picker limited to 9 items with compression and conversion on;
                // ChooseFilesResultListener receives the choices. Without a context nothing opens.
                override fun onGiftClick() {
                    if (context != null) {
                        PickerDelegateFragment.Builder()
                            .setAutoCompress(true)
                            .setAutoConvert(true)
                            .setMaxSelectCount(9)
                            .setListener(ChooseFilesResultListener(this@ConversationFragment))
                            .attachTo(this@ConversationFragment, ViewIds.pickerContainer)
                    }
                }

                override fun onRequestClick() {
                    LoginGuard.check(context, true, DoubleMicJoinAction(this@ConversationFragment))
                }

                // Position 0 is the newest message at the bottom of the reversed list.
                override fun onLayoutRefresh() {
                    MsgApiModule2.logger.info(TAG, "onSoftBoradUp")
                    binding?.recyclerView?.scrollToPosition(0)
                }

                override fun onTakePhoto() {
                    // Granting camera permission opens the camera; a denial shows a toast.
                    PermissionManager.getDefaultPermissionStore()
                        .requestPermissionsWithConfig(
                            requireContext(),
                            arrayOf("android.permission.CAMERA"),
                            CameraPermissionRequest(this@ConversationFragment)
                        )
                }
            })
    }

    /**
     * Decides what a back press does, and the order of checks matters. Trace for a first press
     * with no valid messages, no prologue case and chat_source not 11: the delete dialog is
     * flagged and shown, then the deletion event is posted at once. A second press finds
     * removeChatObserverMsg true and only pops to root.
     */
    private fun initOnBackListener() {
        // From a live room the fragment only posts ConversationEvent(1) and leaves navigation to
        // its receiver.
        if (fromPage == "public_live") {
            EventBusHelper.post2(ConversationEvent(1))
            return
        }
        val assistant: ConversationBean? = conversation
        if (assistant != null && assistant.isAssistant()) {
            NavigationManager.popToRoot()
            return
        }
        if (conversationPresenter?.removeChatObserverMsg == true) {
            NavigationManager.popToRoot()
            return
        }
        // The labelled block lets the prologue case leave early with return@backFlow and still
        // reach the deletion check after it.
        run backFlow@{
            // Male users are first flagged for the opening-line prompt, once
            if (conversationPresenter?.prologueSwitch == false) {
                if (conversationPresenter?.isShownOpenPrologueDialog == false) {
                    val mine: Member? = currentMember
                    if (mine != null && mine.isMale) {
                        if (conversation?.conversation_type != "MaskedBallUser") {
                            if (conversation?.conversation_type != "SystemNotify") {
                                if (conversation?.chat_source != 4) {
                                    // Only flags are set in this case; nothing navigates, and the
                                    // code after the block may still post a deletion.
                                    conversationPresenter?.isShownOpenPrologueDialog = true
                                    conversationPresenter?.removeChatObserverMsg = true
                                    // Written to default storage under this key next to the
                                    // presenter flag.
                                    StorageManager.getDefaultStorage().put("is_shown_open_prologue_dialog", true)
                                    return@backFlow
                                }
                            }
                        }
                    }
                }
            }
            // When this test fails, the conversation either has valid messages or the delete
            // dialog was already flagged, and the screen pops to root.
            if (conversationPresenter?.isShownDeleteConversationDialog == false && !hasValidMsg()) {
                conversationPresenter?.isShownDeleteConversationDialog = true
                conversationPresenter?.removeChatObserverMsg = true
                StorageManager.getDefaultStorage().put("is_shown_delete_conversation_dialog", true)
                // With chat_source 11 and can_meet_visible true the dialog is skipped; both of its
                // buttons run empty actions.
                val fromMeetSource: Boolean = conversation?.chat_source == 11
                val canMeet: MemberStateExtModel? = stateInfo
                val meetVisible: Boolean = fromMeetSource && canMeet != null && canMeet.can_meet_visible
                if (!meetVisible) {
                    NavigationManager.showDialog(hintDialog {
                        setHint(LocaleManager.getString2(StringResIds.deleteDialogContent).toString())
                        setPositiveButton(LocaleManager.getString2(StringResIds.deleteDialogConfirm).toString()) { }
                        setNegativeButton(LocaleManager.getString2(StringResIds.deleteDialogCancel).toString()) { }
                    })
                }
            } else {
                NavigationManager.popToRoot()
            }
        }
        // A conversation without valid messages is removed, unless it came from
        // chat source 11 while the member can still be met
        val fromMeetSource: Boolean = conversation?.chat_source == 11
        val state: MemberStateExtModel? = stateInfo
        val meetVisible: Boolean = fromMeetSource && state != null && state.can_meet_visible
        // Runs after every path through the block above, including the popToRoot branch, so an
        // empty conversation is dropped whenever the member cannot be met.
        if (!hasValidMsg() && !meetVisible) {
            deleteConversation(conversation?.id ?: "")
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {

        // 适配器尚未设置
        if (binding?.recyclerView?.adapter == null) {

            // 设置SwipeRefreshLayout
            binding?.swipeRefresh?.setColorSchemeColors(Color.GRAY)
            // Pulling down requests the page before the last element's msgId; with an empty list
            // nothing is requested. The spinner is turned off at once rather than when the page
            // arrives.
            binding?.swipeRefresh?.setOnRefreshListener(
                SwipeRefreshLayout.OnRefreshListener {
                    if (msgList.size > 0) {
                        conversationPresenter?.getConversationMsg(conversationId, msgList[msgList.size - 1].msgId)
                        adapter?.notifyDataSetChanged()
                    }

                    binding?.swipeRefresh?.isRefreshing = false
                })
            binding?.recyclerView?.layoutManager = layoutManager
            binding?.recyclerView?.adapter = adapter
            // Adds 10 dp below each item.
            binding?.recyclerView?.addItemDecoration(
                GridDividerItemDecoration(
                    0, 0, 0, ViewUtils.dpToPx(10)
                )
            )

            // 设置MsgHolder缓存
            binding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(10, 15)
            // Raises the per-view-type cache limits of the pool, to 15 views for types 10 and 11
            // and to 10 views for types 12, 13, 0 and 1.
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
                    // Once scrolling stops with position 0 fully visible, which is the newest
                    // message at the bottom, the whole list is rebound.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                            if (firstVisibleItemPosition == 0) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // refreshData runs on every scroll-state change, not only when idle.
                    adapter?.refreshData()
                }
            });
            // 设置列表触摸监听 滚动列表页收起输入键盘
            binding?.recyclerView?.setOnTouchListener { _: View?, _: MotionEvent? ->
                binding?.inputView?.hideMsgInputLayout()
                // Returning false leaves the touch to the RecyclerView, so scrolling still works
                // after the input is collapsed.
                false
            }
        }

        // Opens at the newest message whenever the list already has items.
        if (msgList.size > 0) {
            binding?.recyclerView?.scrollToPosition(0)
        }

    }

    /** 初始化索要币按钮 */
    private fun initRequestTokens() {
        // 默认隐藏
        binding?.inputView?.getRequestTokensView()?.let {
            // Hidden first, then shown only for a coin-agent member in a normal conversation
            // outside review.
            ViewUtils.hide(it)
        }
        // 检测自己是否是代币员
        val selfIsCoinAgent = AuthManager.getMemberManager().getCurrentMember().isCoinAgent()

        val isNormal = conversation?.isNormal() == true     // 普通会话
        // A missing persisted configuration gives null, and null != false is true, so the button
        // stays hidden until a configuration with isReviewing false exists.
        val isReview = DangerousFuncChecker.getPersistedConfig()?.isReviewing() != false
        ttLog("initRequestTokens: selfIsCoinAgent=$selfIsCoinAgent, isNormal=$isNormal, isReview=$isReview")
        if (selfIsCoinAgent && isNormal && !isReview) {
            binding?.inputView?.getRequestTokensView()?.let {
                ViewUtils.show(it)
            }
            // 点击索要币
            binding?.inputView?.getRequestTokensView()?.setOnNoDoubleClickListener {
                conversation?.user?.id?.let { targetId ->
                    lifecycleScope.launchSafe {
                        InitRequestTokensCoroutine(targetId, this@ConversationFragment).run()
                    }
                }
            }
        }
    }

    /** 初始化标题栏 */
    private fun initTitleBar() {
        // The background follows the source and conversation kind; because conversation is null
        // during initView, attachConversation calls this again to apply the AI-support case.
        binding?.titleBar?.let {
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
                // A title-bar view click runs the same back flow as the back key, and a long click
                // opens the report and block menu.
                initOnBackListener()
            }

            override fun onViewLongClick(view: View) {
                openPopupMenu(view, conversation)
            }

        })
    }

    /** 顶部举报提示 */
    private fun initTopReportHint() {
        // The top hint appears only while the user has not closed it before and the remote
        // configuration enables top tips.
        val configuration =
            ConfigManager.getModuleConfig().get() as AppConfiguration?
        if (!StorageManager.getDefaultStorage()
                .getBoolean("user_close_msg_report_hint", false) &&
            configuration != null &&
            configuration.information_flow_risk_control_new?.is_top_tips_show == true
        ) {
            binding?.emptyPanel?.visibility = View.VISIBLE
            val str =
                LocaleManager.getString2(StringResIds.report_hint_text).toString()
            // The link span covers the hint from the first occurrence of the report_hint_link text
            // to the end of the string.
            val index = str.indexOf(
                LocaleManager.getString2(StringResIds.report_hint_link).toString()
            )
            val noticeText = SpannableString(str)

            // 设置超链接格式
            val noticeClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    gotoReport(
                        conversation?.user?.id ?: ""
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            noticeText.setSpan(noticeClickSpan, index, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置 span colorSpan light purple #B241FF
            val colorSpan = ForegroundColorSpan(Color.parseColor("#B241FF"))
            noticeText.setSpan(colorSpan, index, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.tipText?.text = noticeText
            binding?.tipText?.highlightColor = Color.TRANSPARENT
            // LinkMovementMethod lets the ClickableSpan receive taps; the transparent highlight
            // hides the pressed background.
            binding?.tipText?.movementMethod = LinkMovementMethod.getInstance()

            // Closing stores user_close_msg_report_hint, so later visits skip the hint.
            binding?.topIconRight?.setOnClickListener { v: View? ->
                binding?.emptyPanel?.visibility = View.GONE
                StorageManager.getDefaultStorage()
                    .put("user_close_msg_report_hint", true)

            }
        } else {
            binding?.emptyPanel?.visibility = View.GONE
        }
    }

    /** 初始化各种View */
    private fun initView() {
        // Order matters: initAdapter must run before initRecyclerView, which attaches the adapter
        // and layout manager it creates, and before initConversation, which passes the presenter
        // to that adapter.
        initTitleBar()
        initTopReportHint()
        initAdapter()
        initRecyclerView()
        initConversation()
        initCoinAgent()

        // 判断是否族长 族星
        val member: Member = AuthManager.getMemberManager().getCurrentMember()
        val familyStar = member.isMarkFamilyStar || member.isMarkFamilyLeader
        // Mic connect is first shown from the current member's family marks; loadMemberInfo later
        // widens it to the peer's marks as well.
        binding?.inputView?.showMicConnect(familyStar)

        // 设置键盘监听 ( 监听虚拟键盘的弹出与收起 )
        setKeyBoardListener()
        // 设置返回监听
        setBackListener()
    }

    /**
     * Example: with 5 valid rounds, a peer not in the same room and a room id of 123, a body with
     * that room, the peer's id and type 0 goes to the presenter; fewer than 4 rounds, a shared
     * room or a missing or zero room id only show a toast.
     */
    private fun inviteJoinRoom() {
        // 参与轮次小于4，不能拉ta加入房间
        val validRounds = conversation?.valid_rounds ?: 0
        if (validRounds < 4) {
            ToastUtils.showTextToast(
                LocaleManager.getString2(StringResIds.invite_rounds_not_enough)
                    .toString()
            )
            return
        }
        val tid = conversation?.user?.id
        // The router answers with a Boolean telling whether the peer is already in the same room.
        val is_same_room =
            Router.route("/somebody/in/room")
                .addParameter("target_id", tid)
                .build() as Boolean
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
                listOf(conversation?.user?.id ?: "")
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
        // Tests the 0x02 bit. Example: status 3 gives 3 and 2 = 2, so true; status 5 gives 5 and 2
        // = 0, so false.
        return status and 0x02 > 0
    }

    // 当前会话是否是 MaskedBallUser 类型的会话
    private fun isMaskConversationType(): Boolean {
        return conversation?.conversation_type == "MaskedBallUser"
    }

    // 限额是否不可用
    internal fun isQuotaUnavailable(quota: SilverTransferQuotaBean?): Boolean {
        // A null quota counts as unavailable; otherwise only both amounts at or below zero do.
        // Example: used 0 and available 50 gives false.
        val usedAmount = quota?.usedAmount
        val availableAmount = quota?.availableAmount
        ttLog("isQuotaUnavailable: quota=" + quota + ", usedAmount=" + usedAmount + ", availableAmount=" + availableAmount)
        quota ?: return true
        return quota.usedAmount <= 0 && quota.availableAmount <= 0
    }

    /**
     * Starts the system camera with a file in the app's external pictures folder as output,
     * remembering its path in imagePaths for afterOpenCamera. Nothing happens without mounted
     * external storage.
     */
    internal fun openCamera() {
        LogFacade.info(TAG, "cameraUpload() ::")
        if (!MessagePreview.isExternalStorageMounted()) {
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= 22) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }

        try {
            val fileName = String.format("avatar_${System.currentTimeMillis()}.jpg", System.currentTimeMillis())
            val pictureFiles = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val imageFile = File(pictureFiles, fileName)
            imagePaths = imageFile.absolutePath
            var cameraUri = Uri.fromFile(imageFile)
            LogFacade.info(TAG, "openSystemCamera ::auth = ${context?.packageName}.fileprovider cameraUri = $cameraUri")
            if (Build.VERSION.SDK_INT >= 24) {
                cameraUri = FileProvider.getUriForFile(requireContext(),
                    "${context?.packageName}.fileprovider", File(cameraUri.path!!))
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(intent, REQUEST_CODE_CAMERA)
            LogFacade.info(TAG, "openSystemCamera :: imagePaths = $imagePaths")
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            // If no app handles the normal capture action, the secure capture action is tried with
            // the same extras; a second failure shows a toast.
            try {
                intent.action = "android.media.action.IMAGE_CAPTURE_SECURE"
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            } catch (secureError: ActivityNotFoundException) {
                ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.open_camera_failed).toString())
                secureError.printStackTrace()
            } catch (secureError: RuntimeException) {
                secureError.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a confirmation for a silver transfer; an empty or null orderNo stops here. Confirming
     * launches SilverTransferConfirmCoroutine in lifecycleScope with the order number and target
     * user id.
     */
    private fun onSilverTransferConfirmClick(orderNo: String?, amount: Long, targetUserId: String?) {
        if (orderNo.isNullOrEmpty()) {
            ttLog("onSilverTransferConfirmClick: orderNo is null or empty, abort")
            return
        }
        val dialog = ConfirmGiftTokenDialog()
        // The dialog shows the peer's nickname and avatar, which are null until loadMemberInfo has
        // run.
        dialog.bindData(targetMember?.nickname, targetMember?.getRealAvatar(), amount, onConfirm = {
            launchSafe(lifecycleScope) {
                SilverTransferConfirmCoroutine(this@ConversationFragment, orderNo ?: "", targetUserId ?: "").confirm()
            }
        })
        dialog.show(childFragmentManager, "confirm_gift_token_dialog")
    }

    /**
     * Builds a menu with report as id 2 and, once a relation is loaded, block or unblock as id 1
     * depending on is_black.
     */
    private fun openPopupMenu(anchorView: View, conversation: ConversationBean?) {
        val modelList = ArrayList<PopupMenuModel>()
        modelList.add(PopupMenuModel(2, LocaleManager.getString2(StringResIds.report).toString()))
        currentRelation?.also {
            val pullBlackInfo = LocaleManager.getString2(
                if (it.is_black == true) StringResIds.remove_black else StringResIds.add_black
            )
            modelList.add(PopupMenuModel(1, pullBlackInfo.toString()))
        }
        val popupWindow = PopupMenuFactory.createPopupWindow(context, modelList, ViewUtils.dp(130f),
            object : PopupMenuListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, itemData: PopupMenuModel?) {
                    // Block confirmation is delegated to ToggleBlockAction with the conversation
                    // passed in, and the dialog text is the same as the menu item's title.
                    when (itemData?.itemId) {
                        2 -> {
                            gotoReport(conversation?.user?.id ?: "")
                        }
                        1 -> {
                            // Confirming blocks or unblocks as currentRelation.is_black says.
                            NavigationManager.showDialog(hintDialog {
                                setHint(itemData.title)
                                setPositiveButton(LocaleManager.getString2(StringResIds.confirm).toString(),
                                    ToggleBlockAction(this@ConversationFragment, conversation))
                                setNegativeButton(LocaleManager.getString2(StringResIds.cancel).toString())
                            })
                        }
                    }
                }
            })
        if (context?.isContextAlive() == true) {
            // The x offset is anchor width minus 100 dp plus 8 dp; with a 40 dp anchor that is 40
            // - 100 + 8 = -52 dp, shifting the popup left of the anchor's start.
            popupWindow.showAsDropDown(anchorView, -(ViewUtils.dp(100f)) + anchorView.width + ViewUtils.dp(8f), 0)
        }
    }

    // Marks the ring effect of this gift message as shown when its animation resources are missing
    private fun recordHasShowRingEffect(msg: MsgBeanImpl, giftSend: GiftSend) {
        // A gift send without a Gift records nothing. Example for gift id 7:
        // svga_res/gift_id_7.svga and svga_res/ring_gift_id_7.svga are checked, and the flag is
        // stored if either is missing.
        val gift: Gift = giftSend.gift ?: return
        val id = gift.id
        val resPath = "svga_res/gift_id_$id.svga"
        val resExists = GiftResourceUtil.isFileExist(AppState.getContext(), resPath)
        var shouldRecord = !resExists
        if (resExists) {
            val ringPath = "svga_res/ring_gift_id_$id.svga"
            if (!GiftResourceUtil.isFileExist(AppState.getContext(), ringPath)) {
                shouldRecord = true
            }
        }
        if (shouldRecord) {
            // The key is the message id followed directly by the sender id, so m1 and u2 give
            // m1u2.
            StorageManager.getDefault().put("${msg.msgId}${msg.selfMemberId}", true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshMsgAddIntegral() {
        // The work runs later on the main thread, so the destroyed check and the rule check happen
        // then rather than at the call.
        ThreadUtils.runOnMainDelayedWithDefaults {
            val rule: ChatObtainIntegralRule? =
                (ConfigManager.moduleConfig.get() as AppConfiguration?)?.private_chat_rule?.rule

            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@runOnMainDelayedWithDefaults
            // With no rule or the Android switch off, the loop stops because nothing is reposted.
            if (rule == null || !rule.fun_open_android2) return@runOnMainDelayedWithDefaults
            // Removing the pending runnable first keeps a single 30-second chain, even when
            // receiveMsg and updateMemberRelation call this repeatedly.
            mainHandler.removeCallbacks(refreshIntegralRunnable)
            adapter?.notifyDataSetChanged()
            mainHandler.postDelayed(refreshIntegralRunnable, 30000)
        }
    }

    internal fun refreshRelationCard(needClear: Boolean, forceLoad: Boolean = false) {
        // && binds tighter than ||, so forceLoad alone starts a load even for a non-normal
        // conversation, while the other path needs a normal conversation, needClear and no earlier
        // hint-card load.
        if (conversation?.isNormal() == true && needClear && !isLoadHintCardInfo || forceLoad) {
            isLoadHintCardInfo = true
            // The hint-card result is handed to RelationCardUpdater, which receives the intimacy
            // info requested next.
            conversationPresenter?.getHintCard(conversation?.user_id) { result: HintCardApiResult? ->
                conversationPresenter?.getIntimacyInfo(conversation?.user_id, RelationCardUpdater(this, result))
            }
        }
    }

    private fun refreshTaskCard(
        needClear: Boolean,
        forceLoad: Boolean = false,
        onLoaded: ((Boolean) -> Unit)? = null
    ) {
        // Same precedence and the same isLoadHintCardInfo guard as refreshRelationCard, so
        // non-forced task loads stop once a relation card has been requested.
        if (conversation?.isNormal() == true && needClear && !isLoadHintCardInfo || forceLoad) {
            conversationPresenter?.getUserTask(conversation?.user_id) { task: UserTaskBean? ->
                val currentBinding = binding ?: return@getUserTask
                // isLoadTaskCardInfo takes updateViewData's Boolean result; if the binding is
                // gone, the callback stops before onLoaded runs.
                isLoadTaskCardInfo = currentBinding.taskView.updateViewData(task)
                // Closing hides the card when that flag is true, otherwise shows it, and stops the
                // card's timer.
                currentBinding.taskView.setOnCloseClickListener {
                    binding?.taskView?.visibility =
                        if (isLoadTaskCardInfo) View.GONE else View.VISIBLE
                    binding?.taskView?.closeTimer()
                }
                // onLoaded receives the negated flag; loadConversationMsg goes on to the relation
                // card only when it gets true.
                onLoaded?.invoke(!isLoadTaskCardInfo)
                // Intimacy info is requested here with an empty callback.
                conversationPresenter?.getIntimacyInfo(conversation?.user_id
                ) {
                }
            }
        }
    }

    /**
     * Paired with addKeyBoardListener and called from onDestroy; the observer is cleared before it
     * is detached from the root view.
     */
    private fun removeKeyBoardListener() {
        keyboardLayoutObserver?.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutObserver)
    }

    /**
     * Both coin-agent click events share name and title and differ only in element_content; a
     * missing member_id is sent as an empty string.
     */
    internal fun sensorCaAsk(requestSuccess: Boolean) {
        val base =
            BaseEvent(name = "alrivio_mutual_click")
                .put("title", "agent_msg_detail")
                .put("element_content", "want_recharge")
                .put("mutual_click_is_success", requestSuccess)
                .put("mutual_object_id", targetMember?.member_id ?: "")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(base)
    }

    internal fun sensorCaInvite(requestSuccess: Boolean) {
        val base =
            BaseEvent(name = "alrivio_mutual_click")
                .put("title", "agent_msg_detail")
                .put("element_content", "invite_recharge")
                .put("mutual_click_is_success", requestSuccess)
                .put("mutual_object_id", targetMember?.member_id ?: "")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(base)
    }

    /**
     * The dollar sign is escaped in the Kotlin strings, so the keys are literally $element_content
     * and $title.
     */
    private fun sensorClick(element_content: String, title: String) {
        val event = BaseEvent("app_click")
        event.put("\$element_content", element_content)
            .put("\$title", title)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(event)
    }

    /**
     * chat_source is System for assistant conversations and Normal otherwise.
     */
    private fun sensorConversationRead(conversationBean: ConversationBean) {
        val event = BaseEvent(name = "msg_detail_read")
        event.put("wp_chat_id", conversationBean.id)
            .put("target_user_id", conversationBean.user?.id ?: "")
            .put("chat_source", if (conversationBean.isAssistant()) "System" else "Normal")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(event)
    }

    // 会话页直播曝光埋点
    private fun sensorLiveExpose(targetId: String, state: MemberStateExtModel?) {
        // Only sent when the peer's state includes a room; a missing room_id is reported as 0.
        if (state?.room == null) return
        val msgDetailData = BaseEvent(name = "inviting_popup_expose").apply {
            put("\$title", "msg_detail_page")
            put("popup_type", "msg_detail_top")
            put("room_id", state.room?.room_id ?: 0)
            put("target_id", targetId)
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(msgDetailData)
    }

    private fun setBackListener() {
        // While the gift panel is open, back only hides it; otherwise this lambda does nothing.
        setOnBackListener {
            if (mChatGiftController?.isPanelShowing() == true) {
                mChatGiftController?.hidePanel()
                return@setOnBackListener
            }
        }
    }

    private fun setKeyBoardListener() {
        // Every keyboard show or hide scrolls to the newest message.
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
        // Young members never get the panel.
        if (AuthManager.getMemberManager()
                .getCurrentMember().`is_young` == true
        ) {

            return
        }
        // Falls back to a Member made from conversation.user while loadMemberInfo has not run;
        // after a gift of the zalvonor category is sent, member states are fetched again.
        mChatGiftController?.openGiftPanel(
            targetMember ?: conversation?.user?.toMember(), "",
        ) { giftSendRsp ->
            if (giftSendRsp != null) {
                val gift = giftSendRsp.gift
                if (gift?.category == Gift.zalvonorType) {
                    getMemberStateInfo(
                        conversation?.user?.id ?: "", currentMember?.id ?: ""
                    )
                }
            }
        }
    }

    private fun showInputState() {
        if (binding != null) {
            // The typing text replaces the subtitle until resetInputStateRunnable runs five
            // seconds after the last typing event.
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
        // Confirming the dialog ends the relation through terminateMentorRelation with the same
        // user id.
        val dialog = MentorReleaseDialog.newInstance(targetMember) {
            terminateMentorRelation(userId)
        }
        dialog.show(childFragmentManager, "MentorReleaseDialog")
    }

    /**
     * Adds one message to the visible list. Messages whose id already has an unread-count entry
     * are dropped, and control commands and HintHobby cards are never shown; receiveMsg relies on
     * this filter after handling control commands.
     */
    private fun showMsg(msg: MsgBeanImpl) {

        if (adapter?.getUnreadCounts()?.containsKey(msg.msgId) == true) {
            MsgApiModule.logger.info(
                TAG,
                "onNewMsg :: id map contains key new msg id!"
            )
            return
        }
        if (msg.msgType != "ControlCommandMsgDef" &&
            msg.msgType != "HintHobby"
        ) {
            if (msg.msgType == "TextDef") {

                MsgApiModule.logger.info(
                    TAG, "msg.getText()?.content = " + msg.text?.content

                )
            }
            msgList.add(0, msg)

            // Each shown message carries a round count, so the conversation's valid_rounds follows
            // the latest message.
            conversation?.valid_rounds = msg.validRounds

            // Sorting after the insert lets MsgBeanImpl's natural order, not arrival order, decide
            // positions.
            Collections.sort(msgList)
            // This entry is what the duplicate check at the top of this method looks for.
            adapter?.getUnreadCounts()?.put(msg.msgId, 0)
            // Only messages with a real id (not nullish and not "0"), a type other than Empty and
            // conversation data are persisted, through MsgInsertAction on AppDatabase.execute.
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

    /**
     * Turns seconds since the peer's last activity into subtitle text. Example: 120 s gives the
     * just-now text in the online color; 2700 s gives 45 plus the minutes-ago text; 7200 s gives
     * the hours-ago text formatted with 2; 90000 s is offline.
     */
    private fun showOnlineTime(lastActiveTime: Long?) {
        var time: Long
        var subtext = ""
        var color = 0
        var onlineState = false
        LogFacade.error(TAG,"showOnlineTime :: lastActiveTime $lastActiveTime")
        // A null time is taken as 0, so the age equals the current epoch seconds and lands in the
        // offline branch; a time in the future gives a negative age, also offline.
        time = System.currentTimeMillis()/1000 - (lastActiveTime ?: 0)

        if (time in 0..299) {
            onlineState = true
            subtext = "${LocaleManager.getString(StringResIds.online_just_now)}"
            color = AppResIds.online_state_color
        } else if(time in 300..1799) {
            subtext = "${LocaleManager.getString(StringResIds.online_recently)}"
            color = AppResIds.recent_online_color
        } else if(time in 1800..3599) {
            // The minute and hour ranges leave color at 0 and onlineState false.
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

    /**
     * Logs an experiment event when the route opened a chat whose target is the current member.
     */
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
        // Launched in lifecycleScope, so leaving the screen cancels the job with the fragment's
        // lifecycle.
        lifecycleScope.launchSafe {
            TerminateMentorRelationJob(partnerId, this@ConversationFragment).execute()
        }
    }

    /**
     * Logs under the TokenTransfer tag through ServiceLocator; without a registered Logger the
     * message is dropped.
     */
    fun ttLog(msg:String){
        val logger = ServiceLocator.getService(Logger::class.java)
        logger?.i("TokenTransfer", msg)
    }

    /**
      * 本地更新 silver 转账状态
      * @param msgId 消息 ID
      * @param status 新状态
      */
    fun updateLocalSilverTransferStatus(msgId: String, status: Int) {

        // The database status is written for the id whatever its type; only a SilverTokenTransfer
        // item in the list is changed.
        ChatDbManager.updateCaOrderStatus(msgId, status)

        msgList.forEachIndexed { index, msg ->
            if (msg.msgId == msgId && msg.`msgType` == "SilverTokenTransfer") {
                msg.updateSilverTransferStatus(status)
                adapter?.notifyItemChanged(index)
                // The lambda is inline, so this return leaves the whole function after the first
                // match.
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
        // Stores the relation and intimacy info first, then binds the title bar, room info and
        // header or mentor cards in that order.
        ralrirelRelation = relationHint?.relation
        this.intimacyInfoBean = intimacyInfo
        binding?.let { b ->
            initHeartIntimacy(intimacyInfo)
            var roomInfo: MemberStateExtModel.RoomInfo? = null
            if (relationHint != null && conv != null) {
                b.titleBar.bindRelationData(relationHint, conv, intimacyInfo)
                roomInfo = relationHint.room
            } else {
                // The title bar always receives hint data, here an empty HintCardApiResult when
                // either the hint or the conversation is missing.
                b.titleBar.bindRelationData(HintCardApiResult(), conv, intimacyInfo)
            }
            adapter?.setRoomInfo(roomInfo)
            // Without hint data the header card hides and no CP or mentor card is bound.
            if (relationHint == null) {
                b.headerCard.visibility = View.GONE
                return
            }
            val rel = relationHint.relation
            // intimacy_relation 1 loads CP task info, and CpTaskBindAction binds the card when it
            // arrives.
            if (rel?.intimacy_relation == 1) {
                conversationPresenter?.getCpTaskInfo(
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
                // Example: intimacy_relation 100 hides the header card, binds the mentor tasks and
                // returns; relation 2 only hides the header card; other values reach
                // bindNotCpData.
                if (isMentorConv || (relationHint.relation?.intimacy_relation in arrayOf(2, 3, 4, 100))
                ) {
                    b.headerCard.visibility = View.GONE
                    // 仅在 intimacy_relation 为 100 时展示师徒任务卡
                    if (relationHint.relation?.intimacy_relation == 100) {
                        b.mentorTasks.bindData(
                            page = relationHint.mentor_trainee_page,
                            onReleaseClick = {
                                showMentorReleaseDialog(conv?.user_id ?: "")
                            }
                        )
                    }
                    return
                }
                // 其他关系：展示非 CP 卡片
                b.headerCard.bindNotCpData(relationHint, conv)

                // After the non-CP card is bound, the list returns to the newest message.
                if (msgList.size > 0) b.recyclerView.scrollToPosition(0)
            }
        }
    }
    /**
     * Presenter callback with the loaded conversation, or null when loading failed. It fills the
     * fields first, since initData, initCoinAgent and initTitleBar all read them.
     */
    override fun attachConversation(conversation: ConversationBean?) {

        this.conversation = conversation
        this.conversationId = conversation?.id
        // Without braces this if governs only the logExpTrack call; everything after it runs for
        // every conversation.
        if (conversation?.user?.id == AuthManager.getUserId())
        MsgApiModule.logExpTrack(
            conversation?.id,
            "${conversation?.user?.member_id}",
            "attachConversation",
            fromPage,
            AuthManager.getMemberManager().getCurrentMember().member_id ?: ""
        )
        mChatGiftController?.setConversation(conversation)
        // Read state is sent right away only while resumed.
        if (isResumed) {
            conversationPresenter?.readMsg(conversation?.id, conversation?.user_id, 0)
        }
        if (conversation != null) {
            initData()
        } else {
            ToastUtils.showTextToast("${LocaleManager.getString(StringResIds.conversation_unavailable)}")
        }

        if (needShowGiftPanel) {
            showGiftPanel()
        }
        if (conversation != null) {
            sensorConversationRead(conversation)
        }
        // These two ran in initView without a conversation, so they run again now that one is
        // known.
        initCoinAgent()
        initTitleBar()
        // AI-support conversations get a background image with transparent content; others get a
        // plain white content area.
        if (conversation?.isAISupport() == true) {
            binding?.inputView?.hiddenBottomFunction()
            binding?.contentRoot?.setBackgroundResource(AppResIds.ai_conversation_background)
            binding?.contentLayout?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding?.contentRoot?.setBackgroundResource(0)
            binding?.contentLayout?.setBackgroundColor(Color.WHITE)
        }
    }

    override fun clearMessageInput() {
        binding?.inputView?.getEditText()?.text?.clear()
    }

    /**
      * 刷新 emoji 状态
      */
    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectionEmojiRefresh(event: EmojiEvent?) {
        // Blank or missing URLs are ignored.
        if (event != null && !event.emojiUrl.isNullish()) {
            binding?.inputView?.addEmojiCollection(event.emojiUrl)
        }
    }

    /**
      * 删除会话事件
      */
    fun deleteConversation(conversationId: String) {
        // Only posts a ConversationIdEvent; this fragment removes nothing itself.
        EventBusHelper.post(ConversationIdEvent(conversationId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding and its EventBus registration are created once; a later onCreateView reuses
        // them and only reruns initView. onDestroy unregisters.
        if (binding == null) {
            binding = MsgFragmentConversationBinding.inflate(inflater, container, false)
            EventBusHelper.register(this)
            // The gift controller is tied to this fragment's lifecycle and to containers inside
            // the binding.
            mChatGiftController = ConversationGiftController().apply {
                attach(lifecycle, childFragmentManager, ViewIds.giftPanelContainerId, ViewIds.welvaLioContainerId, binding)
            }
            // On API 35 and above insets and IME are handled here; below that, onViewCreated sets
            // adjustResize instead.
            if ((Build.VERSION.SDK_INT >= 35)) {
                setNewImmersive(true)
                handleImeMethod(binding?.root, needPaddingTop == true)
            }
        }
        initView()
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyChangedEvent(event: IntimacyChangedEvent) {
        // Before a conversation loads, the routed targetId is the id compared.
        val currentUserId = conversation?.user?.id ?: targetId
        val binding = binding ?: return
        if (currentUserId != event.userId) return
        // Example: level 3 is shown as Lv.3.
        binding.timeText.text =  "Lv.${event.level}"
    }

    /**
     * Deletes or locks the first message with the event's id, then rebinds the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyRefreshList(event: TypedMsgEvent?) {
        if (event == null) return
        for (msg in msgList) {
            if (msg.msgId == event.msgId) {
                // type_delete removes the item; any other type, including the type_retreat event
                // receiveMsg posts for recalls, sets lock -3.
                if (event.type == "type_delete") {
                    msgList.remove(msg)
                } else {
                    msg.setLock(-3)
                }
                // Breaking right after the removal avoids a ConcurrentModificationException from
                // continuing the for loop over a changed list.
                break
            }
        }
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intimacyRetreat(event: RetreatEvent?) {

        event ?: return
        val eventText = event.retreatText ?: ""

        // Puts the retreated text back into the input with the cursor at its end; a null text
        // clears the field.
        binding?.inputView?.getEditText()?.setText(event.retreatText ?: "")
        binding?.inputView?.getEditText()?.setSelection(eventText.length)
    }

    /**
     * Only RESULT_OK results are handled; a cancelled capture leaves imagePaths unused.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_PHOTO -> {
                    // Photo picker results are not handled here.
                }
                REQUEST_CODE_CAMERA -> {
                    MsgApiModule.logger.debug(TAG, "onActivityResult :: REQUEST_CODE_CAMERA : path = $imagePaths")
                    val galleryAddUri = afterOpenCamera()
                    if (galleryAddUri != null) {
                        val file = if (galleryAddUri.toString().startsWith("file://")) {
                            File(galleryAddUri.toString().replace("file://", ""))
                        } else {
                            File(FileUtils.getPath(context, galleryAddUri) ?: "")
                        }
                        // The image goes to the presenter as a one-element list.
                        val paths = arrayListOf(file.path)
                        conversationPresenter?.sendImageFiles(
                            conversation?.user_id,
                            paths,
                            conversation?.conversation_type,
                        )
                    }
                }
            }
        }
    }

    /**
     * Presenter callback with a page of messages. reload starts over; otherwise the page is
     * appended to the tail, which holds the older messages.
     */
    override fun loadConversationMsg(reload: Boolean, msgList: MutableList<MsgBeanImpl>?) {
        if (msgList == null) {
            //处理数据异常
            return
        }
        if (reload) {
            this.msgList.clear()
            // The dedup set and unread map are cleared with the list so a reloaded page is not
            // rejected as duplicates.
            removeDuplicateSet.clear()
            adapter?.getUnreadCounts()?.clear()
        }
        msgList.forEach {
            // The set accepts null, so the first message with a null msgId is kept and every later
            // one with a null id is skipped here and in receiveMsg.
            if (!removeDuplicateSet.contains(it.msgId)) {
                removeDuplicateSet.add(it.msgId)
                // HintHobby ids still enter the set, so the same card is never added later even
                // though it is not listed.
                if (it.msgType != "HintHobby") {
                    this.msgList.add(it)
                }
            }
        }
        if (this.msgList.size > 0) {
            // Scrolls to the first appended item. Example: 20 items before and a page of 10 gives
            // position 20; a reload of 15 gives 0, the newest message.
            binding?.recyclerView?.scrollToPosition(if (this.msgList.isNotEmpty()) this.msgList.size - msgList.size else this.msgList.size - 1)
        }
        // The relation card loads only after the task card reports true to its callback.
        refreshTaskCard(reload) {
            if (it) {
                refreshRelationCard(reload)
            }
        }
    }

    /**
     * Presenter callback with the peer's profile, requested by getMemberInfo from initData,
     * onResume and onSendMsg; every view that depends on the peer is rebuilt here.
     */
    override fun loadMemberInfo(member: Member) {
        this.targetMember = member
        mChatGiftController?.setMember(member)
        conversation?.let {
            binding?.titleBar?.bindAgentInfo(it, member, AuthManager.getMemberManager().member)
        }

        val cpVisible =
            targetMember?.let { it.isMarkFamilyStar || it.isMarkFamilyLeader } ?: false
        val isSelfCpVisible =
            AuthManager.getMemberManager().member.let { it.isMarkFamilyStar || it.isMarkFamilyLeader }
        // Mic connect shows when either side carries a family star or leader mark.
        binding?.inputView?.showMicConnect(cpVisible || isSelfCpVisible)

        // The top-left image shows the peer's CP mount chat background when one is set, except in
        // assistant conversations.
        if (conversation?.isAssistant() == true ||
            member.cp?.mount?.mount?.mount_effect_bg_chat.isNullish()
        ) {
            binding?.topIconLeft?.visibility = View.GONE
        } else {
            binding?.topIconLeft?.background = null
            ImageLoader.loadUrlWithDefaults(
                binding?.topIconLeft,
                member.cp?.mount?.mount?.mount_effect_bg_chat
            )
            binding?.topIconLeft?.visibility = View.VISIBLE
        }

        binding?.titleBar?.setCenterNickname(conversation?.user?.nick_name)
        binding?.titleBar?.setSystemName(conversation)

        // When the relation check passes, the agree-playmate view appears and the title text gets
        // a click handler.
        MemberRelationManager.checkRelationReached(targetMember) {
            binding?.let {
                it.llAgreePlaymate.show()
                it.titleText.setOnClickListener(
                    TargetMemberClickListener(
                        this,
                        it
                    )
                )
            }
        }
        initBindRelationView()

        // 是否开启币Agent 功能

        val agentSwitchOn =
            (ConfigManager.getModuleConfig()
                .get() as AppConfiguration?)?.tt_ab_switch?.cagent_switch
                ?: true

        val targetIsAgent = targetMember?.isCoinAgent() ?: false

        val selfIsAgent = AuthManager.getMemberManager().member.isCoinAgent()

        // The coin ask entry needs the switch on (default on), a peer who is a coin agent and a
        // current member who is not; the review check in the callback then decides visibility.
        if (agentSwitchOn && !selfIsAgent && targetIsAgent) {
            DangerousFuncChecker.checkCanUseFuncWhenReview("conversation_frag_ask") { canUse ->
                if (canUse) {
                    binding?.inputView?.getCoinAskView()?.show()
                    // The countdown is keyed by the conversation id and skipped while the id is
                    // null.
                    conversation?.id?.let {
                        binding?.inputView?.tryShowCoinAskViewCountDown(it)
                    }
                } else {
                    binding?.inputView?.getCoinAskView()?.hide()
                }
            }
        } else {
            binding?.inputView?.getCoinAskView()?.hide()
        }

        // Token and game-invite views depend on targetMember, so they are rebuilt each time it
        // changes.
        initGiftTokens()
        initRequestTokens()
        initGameInvite()

        adapter?.notifyDataSetChanged()
        if (member.id == AuthManager.getUserId()) {
            MsgApiModule.logExpTrack(
                conversation?.id, member.id, "loadMemberInfo",
                fromPage,
                AuthManager.getMemberManager().member.member_id.toString()
            )
        }

    }

    fun notifyLoading(visibility: Int) {
        // Any value other than View.VISIBLE hides the loading view, including View.INVISIBLE.
        if (visibility == View.VISIBLE)
            binding?.loadingView?.show()
        else {
            binding?.loadingView?.hide()
        }

    }

    override fun isShowChatInviteNotifyGuideView(): Boolean {
        return false
    }

    override fun isShowGmRegisterGuideView(): Boolean {
        return false
    }

    /**
     * Stores both chat frame ids on the conversation; with no conversation the call is dropped.
     */
    override fun onBindChatBubble(selfChatFrame: Int, targetChatFrame: Int) {
        conversation?.setChatBubble(selfChatFrame, targetChatFrame)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router.inject fills route fields such as fromPage and targetId before
        // tackExceptionOnCreate reads targetId.
        Router.inject(this)
        NetPageUtil.bindPageLifecycle(this, "conversation_detail_page")
        tackExceptionOnCreate()
    }

    /**
     * Shows the bottom risk panel for a member whose status has the 0x02 bit when the
     * configuration enables bottom tips. A stored user_close_msg_risk_hint or a missing
     * configuration keeps it hidden; the close button only hides it and stores nothing.
     */
    override fun notifyHighRiskHint(member: Member) {
        val riskConfig =
            (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.information_flow_risk_control_new

        if (StorageManager.getDefaultStorage().getBoolean("user_close_msg_risk_hint", false) || riskConfig == null) {
            binding?.errorPanel?.visibility = View.GONE
            return
        }
        if (riskConfig.is_bottom_tips_show && isHighRisk(member.status)) {
            binding?.errorPanel?.visibility = View.VISIBLE
            binding?.bottomIcon?.setOnClickListener {
                binding?.errorPanel?.visibility = View.GONE
            }
        } else {
            binding?.errorPanel?.visibility = View.GONE
        }
    }

    override fun notifyTranslate(translateId: String?) {
        adapter?.setLanguage(translateId, conversation?.isNormal() == true)
    }

    /**
     * Tears down what onCreateView and the presenter set up and saves the list's state back: read
     * state with mode 2, unread count 0 and the conversation preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        conversationPresenter?.readMsg(conversationId, conversation?.user_id, 2)
        adapter?.release()
        binding?.inputView?.hideMsgInputLayout()
        binding?.inputView?.onDestroy()
        // Cancels the typing reset and integral refresh runnables along with anything else posted
        // through this handler.
        mainHandler.removeCallbacksAndMessages(null)
        ChatDbManager.updateConversationUnread(conversationId, 0)
        // Only Normal, MaskedBallUser and RecommendMatch conversations get a preview update.
        var preView: String?
        if (arrayOf("Normal", "MaskedBallUser", "RecommendMatch").contains(conversation?.conversation_type)) {
            // The preview is the newest message's text content, null for non-text messages and
            // empty for an empty list.
            preView = if (msgList.size > 0) msgList[0].text?.content else ""
            // A newest message locked at -3 keeps the stored preview unchanged; a null lock counts
            // as 0.
            if (msgList.size > 0 && (msgList[0].lock ?: 0) != -3) {
                ChatDbManager.updateConversationPreview(conversationId, preView)
            } else if (msgList.size <= 0) {
                ChatDbManager.updateConversationPreview(conversationId, preView)
            }
        }
        // Removes the keyboard observer and clears the shared bubble and translation caches.
        removeKeyBoardListener()
        ChatBubbleManager.clearResources()
        binding?.gameInviteNotifyView?.onDestroy()
        TranslateCache.clearTranslations()
    }

    override fun onPause() {
        super.onPause()
        // Paired with setActive in onResume, so only a resumed conversation is marked active.
        ActiveConversationTracker.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowGiftPanel(model: EmptyModel) {
        // Any EmptyModel event opens the gift panel here, but only in a normal conversation.
        if (conversation != null && conversation!!.isNormal()) {
            showGiftPanel()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPageView("msg_detail_page", AuthManager.isLogin())
        initListener()
        // Keeps targetId in step with the loaded conversation, falling back to the routed value.
        targetId = conversation?.user?.id ?: targetId
        conversationPresenter?.getMemberInfo(targetId)
        // Cards loaded before the pause are forced to reload.
        if (isLoadTaskCardInfo) {
            refreshTaskCard(true, true, NoOpBooleanCallback)
        }
        if (isLoadHintCardInfo) {
            refreshRelationCard(true, true)
        }
        // An empty id is set while no conversation is loaded.
        ActiveConversationTracker.setActive(conversation?.id ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsg(model: MsgEvent) {
        // MsgEvent is also delivered to receiveMsg, so every message event both refreshes member
        // info here and passes through the message handling there.
        conversationPresenter?.getMemberInfo(conversation?.user?.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPrologue(txtEvent: MessageTextEvent?) {
        // The event text is sent as an ordinary text message to the conversation's user; a null
        // text is sent as an empty string.
        txtEvent?.let { event ->
            val strEvent = event.msg ?: ""
            conversationPresenter?.let { chatPresenter ->
                val targetId = conversation?.user_id
                val conversationType = conversation?.conversation_type
                chatPresenter.sendMessageText(targetId, strEvent, conversationType, conversationId = conversationId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowReportAndBlock(model: MsgIdEvent) {
        AnalyticsTracker.trackClick("${LocaleManager.getString(StringResIds.report_and_block)}")
        // Confirming runs ReportMessageAction with the event; cancel runs ReportCancelAction.
        NavigationManager.showDialog(
            hintDialog {
                setHint(" ${LocaleManager.getString(StringResIds.hint_block_this_user_or_report)}")
                setPositiveButton("${LocaleManager.getString(StringResIds.block)}", ReportMessageAction(this@ConversationFragment, model))
                setNegativeButton("${LocaleManager.getString(StringResIds.cancel)}", ReportCancelAction)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Below API 35 the window resizes for the keyboard; from 35 onward handleImeMethod in
        // onCreateView covers it.
        if (!(Build.VERSION.SDK_INT >= 35)) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Without a threadMode, EventBus delivers on the posting thread, so these view updates run
     * wherever the ReadMsgBean was posted.
     */
    @Subscribe
    fun readEvent(readBean: ReadMsgBean) {
        LogFacade.info(TAG, "readEvent :: ")
        // Avatar state and online time both come from the same read receipt.
        echoBussiness(readBean)
        //展示在线时间
        showOnlineTime(readBean.target_active_at)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveInputStateEvent(inputState: SendInputState) {
        // Only the partner's events with inputState "1" show typing. Restarting the 5000 ms timer
        // means repeated events keep the indicator until five seconds after the last one.
        if (inputState.sendUId == conversation?.user?.id && inputState.inputState == "1") {
            showInputState()
            mainHandler.removeCallbacks(resetInputStateRunnable)
            mainHandler.postDelayed(resetInputStateRunnable, 5000L)
        }
    }

    /**
     * Handles every message event. Only events for this conversation that were not seen before are
     * applied; control commands update list items and the database, then showMsg filters them out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MsgEvent) {
        // Set before the null check, so any MsgEvent sets it, even one for another conversation.
        isHasSendMsg = true
        val msg = event.msg ?: return
        MsgApiModule2.logger.info(TAG, "receiveMsg :: ${msg.msgType}")
        //只处理当前界面的消息
        if (msg.conversationId == conversationId) {
            if (removeDuplicateSet.contains(msg.msgId)) {
                MsgApiModule2.logger.info(TAG, " msg already exit")
                return
            }
            // The id is recorded before handling, so a repeated delivery of the same event stops
            // at the check above.
            removeDuplicateSet.add(msg.msgId)
            if (msg.msgType == "ControlCommandMsgDef") {
                //撤回
                if (msg.controlMsg?.isRecall() == true) {
                    // A recall locks the target at -3 in the database and posts type_retreat,
                    // which intimacyRefreshList receives to lock the in-memory item and rebind.
                    ChatDbManager.updateMsgLock(-3, msg.controlMsg?.msg_id)
                    EventBusHelper.post2(TypedMsgEvent(msg.controlMsg?.msg_id, "type_retreat"))
                } else if (msg.controlMsg?.isUpdateIntegral() == true) {
                    handlerAddIntegralCtlMsg(msg)
                } else if (msg.controlMsg?.isUpdateCoinAgent() == true) {
                    handlerUpdateCoinAgentMsg(msg)
                } else if (msg.controlMsg?.isUpdateVoiceConnect() == true) {
                    handlerUpdateVoiceConnectMsg(msg)
                } else if (msg.controlMsg?.isUserTask() == true) {
                    handlerUserTaskMsg(msg)
                }
            }
            showMsg(msg)
            // 文本消息送达后才需要显示在线时间
            if (msg.msgType == "TextDef") {
                LogFacade.info(TAG, "receiveMsg :: update input time")
                lastReceiveOrSendTime = System.currentTimeMillis()
                // Only messages from the peer reset the subtitle to just now.
                if (msg.selfMemberId != currentMember?.id) {
                    showOnlineTime(System.currentTimeMillis() / 1000)
                }
            }
            if (msg.msgType == "ConsumeRecordDef") {
                val giftSend = msg.getGiftSend()
                // 礼物消息，且不是自己发的，显示礼物
                if (msg.selfMemberId != currentMember?.id) {
                    // A received gift without a target gets the conversation's own member, and
                    // ring gifts are not passed to showGift.
                    if (giftSend?.target == null) {
                        giftSend?.target = conversation?.selfMember()
                    }
                    if (giftSend?.gift?.category != Gift.ringType) {
                        mChatGiftController?.showGift(giftSend)
                    }
                    if (giftSend?.gift?.category == Gift.zalvonorType) {
                        getMemberStateInfo(conversation?.user?.id ?: "", currentMember?.id ?: "")
                    }
                } else {
                    // For the member's own ring gifts, recordHasShowRingEffect may mark the effect
                    // as shown.
                    if (giftSend?.gift?.category == Gift.ringType) {
                        recordHasShowRingEffect(msg, giftSend)
                    }
                }
            }
            // Each message for this conversation restarts the 30-second integral refresh loop.
            refreshMsgAddIntegral()
        }

        //如果有发的消息了，刷新记录：
        if (hasValidMsg(true)) {
            // Runs for every event, including ones for other conversations: once msgList holds a
            // counted message from the current member, the adapter's clearData is called.
            adapter?.clearData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: RefreshEvent?) {
        conversationPresenter?.getMemberRelation(conversation?.user?.id)
    }

    override fun sendButtonEnable(enable: Boolean) {
        binding?.inputView?.setSendButtonEnable(enable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sensitiveMsg(sensitive: ContentEvent?) {
        sensitive?.content?.let { content ->
            NavigationManager.showDialog(
                SensitiveDialog().apply {
                    // The dialog's listener gets true on confirmation; false does nothing.
                    listener = {
                        if(it){
                            // Confirming resends the same text with "force" and then enables the
                            // risk hint.
                            conversationPresenter?.sendMessageText(conversation?.user_id, content, conversation?.conversation_type, "force",conversationId)
                            repository.enableRiskHint(conversationId)
                        }
                    }
                    setContent(content)
                }
            )
        }
    }

    override fun setConversationId(conversationId: String?) {
        this.conversationId = conversationId
    }

    override fun updateInviteState(success: Boolean) {
        if(success) { ToastUtils.showToast(LocaleManager.getString(StringResIds.send_success))}
        // The title-bar entry is rebuilt with the invite result whether or not it succeeded.
        binding?.titleBar?.showJoinRoom(showInviteJoinRoom, success) {
            inviteJoinRoom()
        }
    }

    /**
     * Stores the relation and passes it to the adapter. For a daily active chat, integral not yet
     * full starts the refresh loop, while full integral gives one rebind instead.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun updateMemberRelation(relation: MemberRelation?) {
        currentRelation = relation
        adapter?.setMemberRelation(currentRelation)
        if(currentRelation?.is_daily_active_chat==true){
            if(currentRelation?.is_integral_full!=true){
                refreshMsgAddIntegral()
            }else{
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
