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
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener
import app.report.ChatPresenter
import app.msgapi.StringResIds
import app.chat.RiskHintManager
import app.router2.Router
import app.text.isNullish
import app.common2.StoragePaths
import app.common2.ToastUtils
import java.io.File

class ConversationFragment : BaseFragment(), ChatMessageListener, ChatView {

    companion object {

        const val FROM_PAGE_ENCOUNTER = "encounter"//遇见/足迹
        const val FROM_PAGE_WORLD_FEED = "world_feed"//世界feed
        const val FROM_PAGE_PUBLIC_LIVE = "public_live"//公共直播间
        val TAG: String = ConversationFragment::class.java.simpleName
        private val REQUEST_CODE_CHOOSE_PHOTO = 16
        private val REQUEST_CODE_CAMERA = 17
    }
    var binding: MsgFragmentConversationBinding? = null
    var adapter: IMsgAdapter? = null
    var conversationPresenter: ChatPresenter? = null

    /** 本页面来源**/
    private var fromPage = ""
    private var imagePaths: String? = null
    var conversation: ConversationBean? = null

    /** 对方的userId*/
    var targetId = ""

    /** 对方*/
    var targetMember: Member? = null

    /** 自己*/
    var currentMember: Member? = null
    private var stateInfo: MemberStateExtModel? = null

    /** 用户关系*/
    var currentRelation: MemberRelation? = null
    var conversationId: String? = null
    private var needPaddingTop: Boolean? = true
    internal val msgList = arrayListOf<MsgBeanImpl>()
    private var lastReceiveOrSendTime: Long? = null
    var mChatGiftController: ConversationGiftController? = null
    private var layoutManager: LinearLayoutManager? = null
    private var needShowGiftPanel = false
    private var mHasShowFollowFloatView = false
    private var mFollowFloatView: FollowFloatView? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private var needSyncMsg: Boolean? = false
    private var removeDuplicateSet = HashSet<String>()

    /**
     * 记录是否有发送消息
     */
    private var isHasSendMsg = false

    /**
     * 已加载任务卡卡片数据
     */
    private var isLoadTaskCardInfo = false

    private var isFromImmediatelyChat: Boolean? = false
    private var rootView: View? = null
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null
    private var intimacyInfoBean: IntimacyInfoBean? = null
    private var ralrirelRelation: RalrirelFriendBean? = null
    private fun addKeyBoardListener(listener: (Boolean) -> Unit) {
        // Without an attached activity window, no keyboard listener is set.
        val rootView = this.activity?.window?.decorView
        if (rootView != null) {
            this.rootView = rootView
            // The observer is created once and reused, and each call only replaces its listener.
            if (keyboardLayoutObserver == null) {
                keyboardLayoutObserver = KeyboardLayoutObserver(rootView)
            }
            if (this.rootView != null) {
                this.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutObserver)
            }
            keyboardLayoutObserver?.setListener(listener)
        }
    }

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
            // The file is named by the current time in milliseconds, so each capture gets its own
            // file, e.g. "1700000000000.jpg" under "compress/".
            val compressName = "${System.currentTimeMillis()}.jpg"

            LogFacade.info(TAG, "afterOpenCamera :: imagePaths = $imagePaths")
            LogFacade.info(TAG, "afterOpenCamera :: compressPath = $basePath$compressName")

            return try {
                // The photo at imagePaths is compressed with quality 80 into the private
                // "compress/" folder, and the Uri of that copy is returned.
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
        val echoAvatarOpen = readBean.avatar_open
        val otherAvatarUrl = readBean.target_avatar_url
        LogFacade.info(TAG, "echo_Bussiness ::avatar_open:$echoAvatarOpen,url:$otherAvatarUrl ")
        // If the read receipt has no avatar_open, nothing changes.
        readBean.avatar_open?.apply {
            // The avatar is refreshed and saved only when it goes from closed to open. In every
            // other case, only the flag is copied below.
            if (conversation?.user?.avatar_open == false && this) {
                val conversationId = conversation?.user?.id
                LogFacade.info(TAG, "echoBussiness :: conversationId:${conversationId},conversationType:${conversation?.conversation_type}")
                conversation?.user?.avatar_url = readBean.target_avatar_url
                conversation?.user?.avatar_open = true
                adapter?.notifyDataSetChanged()
                conversationPresenter?.saveMemberAvatar(targetMember?.id ?: "", readBean.target_avatar_url
                        ?: "")

            }
            // The local flag always follows the receipt afterwards, so a later closed-to-open
            // change is caught again.
            conversation?.user?.avatar_open = this

        }
    }

    private fun enterIntimacyH5Page() {
        // Nothing is opened while the other member's id is unknown.
        val id = targetMember?.id ?: return
        Router.route("/open/dialog/cp/space")
            .addParameter("member_id", AuthManager.getUserId())
            .addParameter("target_id", id)
            .build()
    }

    private fun getIntimacyScore(): Long {
        // 0 when no intimacy info has been loaded.
        return intimacyInfoBean?.score ?: 0L
    }

    /**
     * 请求接口获取双方的最新的在线状态信息
     *
     * @param targetId 对方
     * @param myId     自己
     */
    private fun getMemberStateInfo(targetId: String, myId: String) {
        LogFacade.info(TAG, "getOtherSideState ::")
        // The list always holds two entries. The real guard is the blank-id check that follows.
        val ids = listOf(targetId, myId)
        if (ids.isNullOrEmpty() || targetId.isNullish() || myId.isNullish()) {
            return
        }
        conversationPresenter?.loadMemberStates(ids) { resultIn ->

            val targetMemberState = resultIn?.firstOrNull { it.user_id == targetId }

            /** 神策打点 */
            sensorLiveExpose(targetId, targetMemberState)

            // States are matched by user_id, not by position in the result.
            val myMemberState = resultIn?.firstOrNull { it.user_id == myId }
            stateInfo = myMemberState
            adapter?.setMemberStates(targetMemberState, myMemberState)

            binding?.titleBar?.setStateExt(targetMemberState, myMemberState)
            targetMemberState?.apply {
                binding?.titleBar?.showOrHideNewFlag(is_meng_new_b())

                // A missing intimacy_relation selects tab index -1.
                mChatGiftController?.setTabIndex(intimacy_relation ?: -1)
            }
        }
    }

    private fun getTokenTransferMinIntimacy(): Long {
        // Falls back to 100 when no configuration is active or the field is absent.
        return (ConfigManager.getActiveConfigPref()
            .get() as AppConfiguration?)?.cocos_h5_game_common_config?.tokenTransferMinIntimacy
            ?: 100L
    }

    /**
     * 跳转举报页面
     */
    private fun gotoReport(uid: String) {
        // The report targets the conversation's user_id, while uid is only passed as
        // report_meta_id. Nothing happens when user_id is null.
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

    private val resetInputStateRunnable = Runnable {
        binding?.msgInput?.resetBtnStates()
        binding?.msgInput?.enableInput()
    }
    internal val repository = RiskHintManager()
    private val audioRecordListener = object : AudioRecordButton.RecordListener {
        override fun onRecordFinished(uri: Uri?, duration: Int) {
            uri?.apply {
                val file = if (this.toString().startsWith("file://"))
                    File(uri.toString().replace("file://", ""))
                else
                    File(uri.path)

                conversationPresenter?.sendAudioMessage(conversation?.user_id, file, duration.toString(), conversation?.conversation_type)
            }
        }

        override fun onAction(type: AudioRecordButton.RecordAction?) {
        }

    }
    private var refreshIntegralRunnable = Runnable {
        adapter?.notifyDataChanged()
    }

    /**
     * A control message's "add_integral" of "-2" only forces a full list refresh: it is never
     * stored on an item or written to the database. Any other value is written to the database,
     * even when no loaded item matches.
     */
    private fun handlerAddIntegralCtlMsg(msg: MsgBeanImpl) {
        val addIntegral = msg.controlMsg?.update_field_map?.get("add_integral")
        if (addIntegral == "-2") {
            adapter?.notifyDataChanged()
        }
        if (!addIntegral.isNullish()) {
            // Only the first item whose msgId matches the control message's msg_id is updated, and
            // only that row is redrawn.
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

    private var isLoadHintCardInfo = false
    private var showInviteJoinRoom: Boolean = false

}
