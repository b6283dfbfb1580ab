/*
 * Shows a centred, non-cancelable dialog that offers to send one gift to one member, with the gift
 * and receiver names highlighted, the receiver's avatar and nickname, and a price row only when
 * the gift has a count above zero. Its arguments are read in onCreate and bound in initView, which
 * runs from onViewCreated. Tapping send calls apiSendGift, which holds mSending while the request
 * is in flight. Success dismisses the dialog and passes the GiftSend result to mCallback; an error
 * or failure releases the flag so the user can tap again. Each outcome is reported to analytics.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogFindCpRandomGiftNewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.room.panel.PartyApp
import statistics.BaseEvent
import java.util.UUID

class FindCpGiftBoxDialogNew : BaseDialogFragment() {

    companion object {

        const val BUNDLE_KEY_GIFT_RECEIVER = "gift_receiver"
        const val BUNDLE_KEY_GIFT = "gift"
        const val BUNDLE_KEY_SCENE_TYPE = "scene_type"

        /**
         * Only the receiver, gift and scene type travel in the arguments bundle; the two callbacks
         * are set directly on fields of the new instance.
         */
        fun newInstance(
            receiver: Member?,
            gift: Gift?,
            type: String?,
            callback: ((GiftSend?) -> Unit)?,
            closeCallback: (() -> Unit)?
        ): FindCpGiftBoxDialogNew {
            return FindCpGiftBoxDialogNew().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_KEY_GIFT_RECEIVER, receiver)
                bundle.putSerializable(BUNDLE_KEY_GIFT, gift)
                bundle.putString(BUNDLE_KEY_SCENE_TYPE, type)
                arguments = bundle
                mCallback = callback
                mCloseCallback = closeCallback
            }
        }
    }

    private var mBinding: DialogFindCpRandomGiftNewBinding? = null
    private var mReceiver: Member? = null
    private var mGift: Gift? = null
    private var mSceneType: String? = null


    /**
     * Reports that the popup was shown, tagged with the current room id, or an empty id when there
     * is no room.
     */
    private fun eventExpose() {
        val event = BaseEvent("common_popup_expose")
            .put("\$title", "ActivityTryst2CP")
            .put("popup_type", "friend_box_time")
            .put("attachment_id", DranoLorState.currentRoom?.id ?: "")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

//    初始化view
    private fun initView() {
        val gName = mGift?.name ?: ""
        val receiverName = mReceiver?.nickname ?: ""
        val content =
            LocaleManager.getFormattedString(StringRes2.find_cp_gift_box_tip, gName, receiverName)
        // Each span colours the first place its name appears in the formatted text. For example,
        // with content "Send Rose to Ann", "Rose" starts at index 5, so its span is 5 to 9.
        SpannableString(content).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#DDFFF7")),
                content.indexOf(gName),
                content.indexOf(gName) + gName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FEDB7C")),
                content.indexOf(receiverName),
                content.indexOf(receiverName) + receiverName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding?.tvContent?.text = this
        }

        // avatar_url is used when set; otherwise it falls back to avatar.
        val url = mReceiver?.avatar_url ?: mReceiver?.avatar
        loadUrlWithDefaults(mBinding?.ivAvatar, url, corners = true)
        mBinding?.tvNickname?.text = receiverName
        // A missing gift or count counts as 0, which hides the price row.
        val count = mGift?.count ?: 0
        if (count > 0) {
            mBinding?.llPrice?.visibility = View.VISIBLE
            mBinding?.tvPrice?.text = "${mGift?.price}"
        } else {
            mBinding?.llPrice?.visibility = View.GONE
        }
        mBinding?.ivClose?.setOnClickListener(object : NoDoubleClickListener(2500L) {
            override fun onNoDoubleClick(v: View?) {
                // The dialog is dismissed before the close callback runs, and
                // dismissAllowingStateLoss lets this happen even after state has been saved.
                dismissAllowingStateLoss()
                mCloseCallback?.invoke()
            }
        })
        // The 2.5 s guard and the in-flight flag stop repeat taps from sending twice. Each call
        // creates a new requestId, so separate sends are never merged.
        mBinding?.tvSend?.setOnClickListener(object : NoDoubleClickListener(2500L) {
            override fun onNoDoubleClick(v: View?) {
                if (mSending) return
                apiSendGift()
            }
        })
    }

    var mCallback: ((GiftSend?) -> Unit)? = null
    var mCloseCallback: (() -> Unit)? = null
    /**
     * Set at the start of a send and cleared only on error or failure; on success the dialog is
     * dismissed instead.
     */
    private var mSending = false

    /**
     * Arguments are read here so they are ready before onViewCreated calls initView; a wrong type
     * or missing key gives null rather than an exception.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mReceiver = arguments?.getSerializable(BUNDLE_KEY_GIFT_RECEIVER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT) as? Gift
        mSceneType = arguments?.getString(BUNDLE_KEY_SCENE_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once, so the popup-expose report is sent on the first view
        // creation only, and later calls return the same root.
        if (mBinding == null) {
            mBinding = DialogFindCpRandomGiftNewBinding.inflate(inflater, container, false)
            // -1 and -2 are the platform values for match-parent width and wrap-content height.
            dialog?.window?.setLayout(-1, -2)
            LiveEventReporter.reportPopupExpose("TrystDouble", "free_double_gift")
        }
        return mBinding?.root
    }

    override fun onStart() {
        // The window is made full-screen with no background or padding, and back and outside taps
        // no longer close it; this happens before super.onStart.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = -1
        dialog?.window?.attributes?.height = -1
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        isCancelable = false
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        eventExpose()
    }

    /**
     * Reports the result of a send attempt; status is true only from the success branch of
     * apiSendGift.
     */
    private fun eventClick(status: Boolean) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            BaseEvent("mutual_click_template").apply {
                put("\$title", "ActivityTryst2CP")
                put("\$element_content", "friend_box_time")
                put("mutual_object_id", mReceiver?.id ?: "")
                put("attachment_id", DranoLorState.currentRoom?.id)
                put("mutual_click_is_success", status)
            }
        )
    }

    /**
     * Missing gift fields fall back to 0 for the ids and to 1 for the count; scene type and id
     * come from the current room, if there is one.
     */
    private fun apiSendGift() {
        mSending = true
        val apiService = NetworkManager.createService(DranoLorApi::class.java)
        apiService.sendGifts(
            giftId = mGift?.id ?: 0,
            package_gift_id = mGift?.package_gift_id ?: 0,
            count = mGift?.count ?: 1,
            target_source = PartyApp.CYDANIX.value,
            sceneType = DranoLorState.currentRoom?.getSensorRoomType(),
            sceneId = DranoLorState.currentRoom?.id,
            category = "",
            targetId = mReceiver?.id,
            sku_type = mGift?.sku_type,
            uuid = UUID.randomUUID().toString()
        ).enqueueApi {
            // mSending is not cleared here, because the dialog is dismissed before the callback
            // receives the result.
            onSuccess = { _, result: GiftSend? ->
                dismissAllowingStateLoss()
                mCallback?.invoke(result)
                eventClick(true)
            }
            // Clearing the flag lets the send button work again after the server rejects the
            // request.
            onError = { _, _: ApiResult? ->
                mSending = false
                eventClick(false)
            }
            // Like onError, but it also shows the exception to the user through the app context.
            onFailure = { _, e: Throwable? ->
                mSending = false
                eventClick(false)
                ApiErrorHandler.showException(AppState.context, e)

            }
        }


    }
}
