package com.cydanix.msg.msg_api.conversation

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsSdk
import app.common2.AppState
import app.common2.ToastUtils
import app.gift8.GiftResourceUtil
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.msgapi.StringResIds
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import app.config2.ConfigManager
import app.chat.MessagePreview
import app.chat.PopupMenuFactory
import analytics.AnalyticsApi
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.conversation.adapter.IMsgAdapter
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import com.cydanix.msg.msg_api.conversation.dialog.ConfirmGiftTokenDialog
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.bean.PopupMenuModel
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.component.createDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.ChatObtainIntegralRule
import conversation.ConversationGiftController
import app.report.ChatPresenter
import gift.download.GiftResDownloadModule
import app.util5.isContextAlive
import files.FileUtil
import chat.ui.ChatView
import statistics.BaseEvent
import com.cydanix.msg.msg_api.view.MessageInputView.InputActionListener as ChatMessageListener
import java.io.File
import java.io.IOException

// This file is an excerpt of the ConversationFragment class. It covers camera capture,
// the popup menu, the relation and task cards, analytics events and the back handler.
// Members declared in other parts of the class that this part uses:
//   private fun gotoReport(uid: String)
//   private fun showOnlineTime(lastActiveTime: Long?)
//   internal fun ttLog(msg: String)
class ConversationFragment : BaseFragment(), ChatView, ChatMessageListener {
    private var rootView: View? = null
    internal var binding: MsgFragmentConversationBinding? = null
    internal var conversationPresenter: ChatPresenter? = null
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null
    internal var mChatGiftController: ConversationGiftController? = null
    internal var adapter: IMsgAdapter? = null
    internal var currentRelation: MemberRelation? = null
    internal var targetMember: Member? = null
    internal var conversation: ConversationBean? = null
    private var imagePaths: String? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private val TAG: String = ConversationFragment::class.java.simpleName
        val tag: String = TAG
        private const val REQUEST_CODE_CAMERA = 0
    }

    internal fun openCamera() {
        LogFacade.info(TAG, "cameraUpload() ::")
        // No capture and no message when external storage is not mounted.
        if (!MessagePreview.isExternalStorageMounted()) {
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // These extras only ask for the front lens. Camera apps that don't read them open their
        // default lens.
        if (Build.VERSION.SDK_INT >= 22) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }

        try {
            // Unique per millisecond, e.g. "avatar_1700000000000.jpg", in the app's own pictures
            // directory.
            val fileName = String.format("avatar_${System.currentTimeMillis()}.jpg", System.currentTimeMillis())
            val pictureFiles = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val imageFile = File(pictureFiles, fileName)
            // With EXTRA_OUTPUT set, the camera writes to this file and may return no data, so the
            // path is kept here for the result.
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
            // Retries with the secure-capture action and the same extras. The toast appears only
            // when neither action has a handler.
            try {
                intent.action = "android.media.action.IMAGE_CAPTURE_SECURE"
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            } catch (secureError: ActivityNotFoundException) {
                ToastUtils.showTextToastWithGravity(LocaleManager.getString2(StringResIds.open_camera_failed).toString(), 0)
                secureError.printStackTrace()
            } catch (secureError: RuntimeException) {
                secureError.printStackTrace()
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    private fun onSilverTransferConfirmClick(orderNo: String?, amount: Long, targetUserId: String?) {
        // Without an order number no confirm dialog opens.
        if (orderNo.isNullOrEmpty()) {
            ttLog("onSilverTransferConfirmClick: orderNo is null or empty, abort")
            return
        }
        val dialog = ConfirmGiftTokenDialog()
        // The transfer runs in the fragment's lifecycleScope only after the user confirms.
        dialog.bindData(targetMember?.nickname, targetMember?.realAvatar, amount, onConfirmClick = {
            launchSafe(lifecycleScope, block = SilverTransferConfirmCoroutine(
                this@ConversationFragment, orderNo, targetUserId
            ))
        })
        dialog.show(childFragmentManager, "confirm_gift_token_dialog")
    }

    private fun openPopupMenu(anchorView: View, conversation: ConversationBean?) {
        val modelList = ArrayList<PopupMenuModel>()
        // Item ids are matched in onItemClick: 2 reports, 1 toggles the block. The block item
        // appears only once a relation is known, and a null is_black shows the add label.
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
                    when (itemData?.itemId) {
                        2 -> {
                            // Passes an empty id when the conversation has no user.
                            gotoReport(conversation?.user?.id ?: "")
                        }
                        1 -> {
                            NavigationManager.showDialog(createDialog {
                                targetMember = if (it) {
                                    PopupMenuAction(this@ConversationFragment, conversation).removeBlack()
                                } else {
                                    PopupMenuAction(this@ConversationFragment, conversation).addBlack()
                                }
                            })
                        }
                    }
                }
            })
        if (context?.isContextAlive() == true) {
            // The popup is shown only while the context is alive. Offset is anchor width minus
            // 92dp, e.g. a 48dp anchor gives -44dp.
            popupWindow.showAsDropDown(anchorView, -(ViewUtils.dp(100f)) + anchorView.width + ViewUtils.dp(8f), 0)
        }
    }

    // Marks the ring effect of this gift message as shown when its animation resources are missing
    private fun recordHasShowRingEffect(msg: MsgBeanImpl, giftSend: GiftSend) {
        val gift: Gift = giftSend.gift ?: return
        val id = gift.id
        val resPath = GiftResourceUtil.getManager().getResPath(id.toString())
        val resExists = FileUtil.exists(GiftResDownloadModule.getFile(AppState.getContext(), resPath))
        // Records when the gift's main resource is missing, or when it exists but
        // "svga_res/ring_gift_id_<id>.svga" does not. A null gift records nothing.
        var shouldRecord = !resExists
        if (resExists) {
            val ringPath = "svga_res/ring_gift_id_$id.svga"
            if (!FileUtil.exists(GiftResDownloadModule.getFile(AppState.getContext(), ringPath))) {
                shouldRecord = true
            }
        }
        if (shouldRecord) {
            // Key is msgId followed directly by selfMemberId, e.g. "m1" and "42" give "m142", so
            // the flag is per message and per user.
            StorageManager.getDefault().put("${msg.msgId}${msg.selfMemberId}", true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshMsgAddIntegral() {
        ThreadUtils.runOnMainDelayedWithDefaults {
            val rule: ChatObtainIntegralRule? =
                (ConfigManager.moduleConfig.get() as AppConfiguration?)?.private_chat_rule?.rule

            if (rule == null || !rule.fun_open_android2) return@runOnMainDelayedWithDefaults
            // Removing first keeps at most one pending refresh however often this runs. The
            // runnable calls back in, so the adapter redraws every 30000 ms (30 s) until the rule
            // is missing or fun_open_android2 is false.
            mainHandler.removeCallbacks(refreshIntegralRunnable)
            adapter?.notifyDataSetChanged()
            mainHandler.postDelayed(refreshIntegralRunnable, 30000)
        }
    }

    private var isLoadHintCardInfo: Boolean = false
    private val refreshIntegralRunnable = Runnable { refreshMsgAddIntegral() }
    internal fun refreshRelationCard(needClear: Boolean, forceLoad: Boolean = false) {
        // && binds tighter than ||, so forceLoad alone starts a load, whatever the conversation
        // state or flag. The flag is set before the request, so later calls with needClear load
        // again only when forced.
        if (conversation?.isNormal == true && needClear && !isLoadHintCardInfo || forceLoad) {
            isLoadHintCardInfo = true
            conversationPresenter?.loadHintCard(conversation?.user_id) { result: HintCardApiResult? ->
                conversationPresenter?.loadIntimacyInfo(conversation?.user_id
                ) {
                }
            }
        }
    }
    private var isLoadTaskCardInfo: Boolean = false

    private fun refreshTaskCard(
        needClear: Boolean,
        forceLoad: Boolean = false,
        onLoaded: ((Boolean) -> Unit)? = null
    ) {
        // As above, forceLoad alone is enough; otherwise this reads isLoadHintCardInfo, the flag
        // refreshRelationCard sets.
        if (conversation?.isNormal == true && needClear && !isLoadHintCardInfo || forceLoad) {
            conversationPresenter?.loadUserTask(conversation?.user_id) { task: UserTaskBean? ->
                val currentBinding = binding ?: return@loadUserTask
                // The flag holds what updateViewData returned. The close button hides the card
                // only when it is true, otherwise it sets it visible. onLoaded receives the
                // negation.
                isLoadTaskCardInfo = currentBinding.taskView.updateViewData(task)
                currentBinding.taskView.setOnCloseClickListener {
                    binding?.taskView?.visibility =
                        if (isLoadTaskCardInfo) View.GONE else View.VISIBLE
                    binding?.taskView?.closeTimer()
                }
                onLoaded?.invoke(!isLoadTaskCardInfo)
                conversationPresenter?.loadIntimacyInfo(conversation?.user_id
                ) {
                }
            }
        }
    }

    private fun removeKeyBoardListener() {
        // The observer is cleared before it is detached from the view tree.
        keyboardLayoutObserver?.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutObserver)
    }

    /**
     * Same event as sensorCaInvite except element_content "want_recharge".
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

    private fun sensorClick(element_content: String, title: String) {
        val event = BaseEvent("app_click")
        // The dollar is escaped so the key is the literal "$element_content", not a string
        // template.
        event.put("\$element_content", element_content)
            .put("\$title", title)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(event)
    }

    private fun sensorConversationRead(conversationBean: ConversationBean) {
        val event = BaseEvent(name = "msg_detail_read")
        event.put("wp_chat_id", conversationBean.id)
            .put("target_user_id", conversationBean.user?.id ?: "")
            .put("chat_source", if (conversationBean.isAssistant) "System" else "Normal")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(event)
    }

    // 会话页直播曝光埋点
    private fun sensorLiveExpose(targetId: String, state: MemberStateExtModel?) {
        // Fires only when the member is in a room; a missing room_id is sent as 0.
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
        setOnBackListener {
            // Back only hides an open gift panel here; other cases do nothing in this handler.
            if (mChatGiftController?.isPanelShowing() == true) {
                mChatGiftController?.hidePanel()
                return@setOnBackListener
            }
        }
    }

}
