/*
 * A bottom-sheet dialog that checks with the server whether the signed-in member may add the
 * target member as a playmate, shows either a free-quota or a gold-cost description, and on
 * confirmation pays to establish the relation. onCreate reads self and target; onCreateView
 * inflates once and runs initView, which calls checkAddPlaymate and only then shows bottomButton.
 * That button calls addFriend directly when free, or through showGiftTipDialog when gold is
 * charged. addFriend reports the outcome through mCallback, toasts, event posts and the module's
 * added-playmate list, while mBuyTipDialog is shared with onDismiss so a pending tip closes with
 * the sheet.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import analytics.AnalyticsApi
import app.dranolor.api.DranoLorApi
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.CheckAddPlaymateBean
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveGuideAddPlaymateComponent
import com.cydanix.dranolor.dranolor_api.databinding.DialogLayoutAddPlaymateBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.view.dialog.GiftHintDialog
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.event5.EmptyEventF
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.locale2.LocaleManager
import chat.event.PairMessage
import app.client.NetworkManager
import org.json.JSONObject
import app.analytics3.AnalyticsSdk
import app.image2.ImageLoader
import app.router2.Router
import app.dranolor.state.DranoLorState
import statistics.BaseEvent
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.common2.ToastUtils
import app.util5.isContextAlive

class PublicLiveAddPlaymateDialog : BaseBottomDialogFragment() {
    /**
     * Kept across onCreateView calls so initView, and its network check, runs only once per dialog
     * instance.
     */
    private var binding: DialogLayoutAddPlaymateBinding? = null
    private var mSelf: Member? = null
    private var mTargetMember: Member? = null
    private var mBuyTipDialog: GiftHintDialog? = null
    /**
     * Overwritten in onCreate with the argument, which may be null. addFriend compares it with
     * "gm_playmate_dialog" and writes it as "scene" into the AI tracking JSON.
     */
    private var mFrom: String? = ""
    /**
     * Assigned directly rather than through arguments, so a fragment recreated by the system has
     * no callback. It gets true on success and false on a server error, and is not called on a
     * network failure.
     */
    var mCallback: ((Boolean) -> Unit)? = null

    companion object {
        const val BUNDLE_KEY_TARGET_MEMBER = "target_member"
        const val BUNDLE_KEY_FROM = "bundle_key_from"
        fun newInstance(target: Member?, from: String? = null, callback: ((Boolean) -> Unit)? = null): PublicLiveAddPlaymateDialog = PublicLiveAddPlaymateDialog().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_TARGET_MEMBER, target)
                putString(BUNDLE_KEY_FROM, from)
            }
            mCallback = callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSelf = AuthManager.memberManager.getMember()
        // Safe cast: if the argument is missing, mTargetMember stays null and the later requests
        // send a null id.
        mTargetMember = arguments?.getSerializable(BUNDLE_KEY_TARGET_MEMBER) as? Member
        mFrom = arguments?.getString(BUNDLE_KEY_FROM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DialogLayoutAddPlaymateBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.run {
            ImageLoader.loadUrlWithDefaults(selfAvatar, mSelf?.avatar, isCircle = true)
            // Uses avatar_url when avatar is null or nullish.
            ImageLoader.loadUrlWithDefaults(targetAvatar, if (mTargetMember?.avatar.isNullish()) mTargetMember?.avatar_url else mTargetMember?.avatar, isCircle = true)
            closeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            // Hidden until checkAddPlaymate succeeds, so the user cannot pay before the cost is
            // known.
            bottomButton.hide()
            checkAddPlaymate { success, result ->
                if (success) {
                    // No gold cost means the free quota is used
                    val isFree =  (result?.gold?:0L) <= 0
                    // A null or non-positive gold counts as free. Example: gold = 0 gives the free
                    // text, gold = 30 gives the cost text and the tip dialog.
                    if (isFree) {
                        val text = LocaleManager.getFormattedString(StringRes2.add_playmate_free_desc, result?.daily_free_times?:" ", result?.last_free_times?:" ")
                        // Html.fromHtml with flags exists only from API 24; older versions use the
                        // one-argument form.
                        descriptionText.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(text, 0) else Html.fromHtml(text)
                    } else {
                        // The same gold value fills both placeholders of the cost string.
                        val text = LocaleManager.getFormattedString(StringRes2.add_playmate_cost_desc, result?.gold?:" ", result?.gold?:" ")
                        descriptionText.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(text, 0) else Html.fromHtml(text)
                    }
                    bottomButton.show()
                    bottomButton.setOnNoDoubleClickListener {
                        if (isFree) {
                            addFriend(result?.gift_id, result?.gift_count, result?.gold)
                        } else {
                            // addFriend runs only after the user confirms, or immediately if the
                            // tip is not shown.
                            showGiftTipDialog(result?.gold?:0) {
                                addFriend(result?.gift_id, result?.gift_count, result?.gold)
                            }
                        }
                    }
                } else {
                    bottomButton.hide()
                }
            }
        }
    }

    private fun checkAddPlaymate(cb: (Boolean, CheckAddPlaymateBean?) -> Unit) {
        // Both onError and onFailure map to cb(false, null), so initView hides the button either
        // way.
        NetworkManager.createService(DranoLorApi::class.java).checkAddPlaymate(mTargetMember?.id).enqueueResponse {
            onSuccess { _, data ->
                cb(true, data)
            }
            onError { _, _ ->
                cb(false, null)
            }
            onFailure { _, _ ->
                cb(false, null)
            }
        }
    }

    private fun addFriend(giftId: Int?, giftCount: Int?, gold: Long?) {
        // Example: a room id "abc" fails to parse, so the target's member_id "123" gives 123; if
        // that also fails, the id is 0.
        val liveroomId = DranoLorState.currentRoom?.id?.toIntOrNull()?:(mTargetMember?.member_id?.toIntOrNull()?:0)
        // scene is the room's sensor type only for a positive id, otherwise an empty string.
        val scene = if (liveroomId>0) DranoLorState.currentRoom?.getSensorRoomType() else ""
        // The self-add check runs before any request and leaves mCallback uncalled.
        if(mTargetMember?.id == AuthManager.userId){
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.cannot_add_self))
            return
        }
        NetworkManager.createService(DranoLorApi::class.java).payToEstablishRelation(mTargetMember?.id, 100, liveroomId, scene, giftId, giftCount, gold).enqueueApi(false) {
            onSuccess { _, _ ->
                dismissAllowingStateLoss()
                val userA = AuthManager.userId ?: ""
                val userB = mTargetMember?.id ?: ""
                EventBusHelper.post2(PairMessage(userA, userB))
                LiveEventReporter.reportMutualClick("AudioTrystTriadic", "add_friend_popup", mTargetMember?.id?:"", DranoLorState.currentRoom?.id?.toIntOrNull(), true)
                if (mFrom=="gm_playmate_dialog") {
                    sensorClickAddPlaymate(mTargetMember?.member_id, clickSuccess = true)
                }
                mCallback?.invoke(true)
                if (mTargetMember?.isAi() == true) {
                    trackInviteClick( mTargetMember?.id, JSONObject().apply { put("scene", mFrom); put("cost", gold) }.toString())
                }
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.add_playmate_success))
                FlowEventBus.tryEmit(LiveGuideAddPlaymateComponent.Holder())
                // The target id is appended without a duplicate check, and an empty string is
                // added if the target is null.
                val userList = DranoLorModule.getAddedPlaymateIds()
                userList.add(mTargetMember?.id ?: "")
                EventBusHelper.post2(EmptyEventF())
            }
            onError { _, result ->
                LiveEventReporter.reportMutualClick("AudioTrystTriadic", "add_friend_popup", mTargetMember?.id?:"", DranoLorState.currentRoom?.id?.toIntOrNull(), false)
                // For this code, the server error is toasted and the rose purchase dialog is
                // opened with the same title used in the reports.
                if (result?.code == 50101) {
                    ToastUtils.showTextToast(result.error)
                    Router.route("/pay/buy_rose_dialog").addParameter("title", "AudioTrystTriadic").start()
                } else {
                    ToastUtils.showTextToast(result?.error ?: "")
                }
                mCallback?.invoke(false)
                // A 4000 error still records the target as added and closes the sheet, though
                // mCallback has already received false.
                if (result?.code == 4000) {
                    val userList = DranoLorModule.getAddedPlaymateIds()
                    userList.add(mTargetMember?.id ?: "")
                    EventBusHelper.post2(EmptyEventF())
                    dismissAllowingStateLoss()
                }
            }
            // A network failure is only reported: no toast, no callback, and the sheet stays open.
            onFailure { _, _ ->
                LiveEventReporter.reportMutualClick("AudioTrystTriadic", "add_friend_popup", mTargetMember?.id?:"", DranoLorState.currentRoom?.id?.toIntOrNull(), false)
            }
        }
    }

    /**
     * 神策埋点
     */
    fun sensorClickAddPlaymate(memberId: String?, clickSuccess: Boolean = false) {
        // Sent only for clicks coming from "gm_playmate_dialog". Nothing is sent if no
        // AnalyticsApi plugin is found.
        val baseEvent = BaseEvent("alrivio_popup_click")
        baseEvent.put("title","game_add_friend")
        baseEvent.put("button_content","accept")
        baseEvent.put("mutual_click_is_success", clickSuccess)
        baseEvent.put("attachment_id", memberId)
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.handleEvent(baseEvent)
    }

    fun showGiftTipDialog(roseCount: Long, showSpendRoses: (() -> Unit)?) {
        // If there is no activity or the context is no longer alive, this returns without calling
        // showSpendRoses, so the click does nothing.
        val activityX = activity ?: return
        if (!context.isContextAlive()) {
            return
        }
        mBuyTipDialog = GiftHintDialog(activityX, object : GiftHintDialog.Callback2 {
            override fun onPositive(isChecked: Boolean) {
                // Saves the checkbox state under the storage key that showSpendRosesDialog is also
                // given.
                StorageManager.getDefaultStorage().put(GiftHintDialog.storageKey, isChecked)
                showSpendRoses?.invoke()
            }
        })
        var content =  LocaleManager.getFormattedString(StringRes2.spend_roses_tip, roseCount)
        // Members passing checkRole get the role-specific wording, with the same rose count.
        if (AuthManager.checkRole()) {
            content = LocaleManager.getFormattedString(StringRes2.spend_roses_tip_role, roseCount)
        }
        val realShow = mBuyTipDialog?.showSpendRosesDialog(content, false, GiftHintDialog.storageKey)
        // When the tip is not shown, its result being false or null, the action proceeds at once
        // without confirmation.
        if (realShow != true) {
            showSpendRoses?.invoke()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes a still-open tip so its onPositive cannot fire after this sheet is gone.
        if (mBuyTipDialog?.isShowing() == true) {
            mBuyTipDialog?.dismiss()
        }
    }

    fun trackInviteClick(id: String?, extra: String) {
        // Called only when the added target is an AI member. extra carries the scene and gold cost
        // as JSON text.
        val baseEvent = BaseEvent("ai_invited_by_user_click")
        baseEvent.put("title","user_invited_playmates")
        baseEvent.put("attachment_id", id)
        baseEvent.put("extra_params",extra)
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.handleEvent(baseEvent)
    }

}
