/*
 * Shows a full-screen gift box for one receiver in either free or paid mode. newInstance puts the
 * receiver, gift, scene type and free flag into the arguments and keeps the callback in a field;
 * onCreate reads the arguments back. onViewCreated starts a looping idle animation and wires the
 * tap handlers. A tap calls the free endpoint (sendReplacedGifts) or the paid one (sendGifts). On
 * success the one-shot opening animation plays, and after 1500 ms the dialog dismisses itself and
 * hands the returned GiftSend to the callback, with analytics reported along the way.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.analytics3.AnalyticsSdk
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.room.panel.PartyApp
import analytics.AnalyticsApi
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogFindCpRandomGiftBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import statistics.BaseEvent
import java.util.UUID

class FindCpGiftBoxDialog : BaseDialogFragment() {
    private var mGift: Gift? = null
    private var mSceneType: String? = null
    /**
     * Supplies the receiver id for both requests and the analytics events, and in free mode the
     * avatar shown in the gift image.
     */
    internal var mReceiver: Member? = null
    /**
     * Picks both the layout branch in initView and which endpoint a tap calls.
     */
    internal var isFree: Boolean = true //是否免费
    /**
     * Set only by newInstance, never from arguments; invoked with the server's GiftSend once the
     * success delay ends.
     */
    internal var mCallback: ((GiftSend?) -> Unit)? = null
    /**
     * Created once in onCreateView and reused, so every view access goes through this nullable
     * binding.
     */
    internal var mBinding: DialogFindCpRandomGiftBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mReceiver = arguments?.getSerializable(BUNDLE_KEY_GIFT_RECEIVER) as? Member
        mGift = arguments?.getSerializable(BUNDLE_KEY_GIFT) as? Gift
        mSceneType = arguments?.getString(BUNDLE_KEY_SCENE_TYPE)
        // Bundle.getBoolean returns false for a missing key, so the true fallback applies only
        // when arguments itself is null.
        isFree = arguments?.getBoolean(BUNDLE_KEY_IS_FREE) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates on the first call only; later calls return the same root, so the popup-expose
        // report also fires just once.
        if (mBinding == null) {
            mBinding = DialogFindCpRandomGiftBinding.inflate(inflater, container, false)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            LiveEventReporter.reportPopupExpose("TrystDouble", "free_double_gift")
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // With cancel disabled, back presses and outside taps do nothing, so the dialog closes
        // only through the success path or the paid-mode close icon.
        setCancelable(false)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView works through mBinding rather than the receiver view, so the run scope adds
        // nothing it reads.
        view.run { initView() }
        eventExpose()
    }

    /**
     * 发送盲盒礼物，成功后播放开盒动画并回调发送结果
     */
    internal fun apiSendGift() {
        // A missing gift falls back to id 0, package id 0 and count 1. A fresh random UUID string
        // is generated on every call, so each tap sends a different value.
        NetworkManager.createService(DranoLorApi::class.java)
            .sendGifts(
                mGift?.id ?: 0,
                mGift?.package_gift_id ?: 0,
                mGift?.count ?: 1,
                PartyApp.CYDANIX.value,
                DranoLorState.currentRoom?.getSensorRoomType(),
                DranoLorState.currentRoom?.id,
                "",
                mReceiver?.id,
                mGift?.sku_type,
                UUID.randomUUID().toString(),
            )
            .enqueueApi {
                onSuccess { _, data ->
                    mBinding?.giftSvgaView?.setmLoops(1)
                    mBinding?.giftSvgaView?.showEffect("find_cp_gift_box_open.svga")
                    // The 1500 ms delay lets the animation run before dismissal. The isAdded and
                    // fragmentManager check skips dismissal once the fragment is detached, but the
                    // callback is invoked either way.
                    ThreadUtils.runOnMainDelayed(1500) {
                        if (isAdded && fragmentManager != null) dismissAllowingStateLoss()
                        mCallback?.invoke(data)
                    }
                    eventClick(true)
                }
                // An error response and a transport failure both report the click as unsuccessful;
                // only a failure also shows the exception to the user.
                onError { _, error -> eventClick(false) }
                onFailure { _, throwable -> eventClick(false); ApiErrorHandler.showException(AppState.context, throwable) }
            }
    }

    /**
     * 免费开启盲盒礼物
     */
    internal fun apiOpenGift() {
        // Unlike apiSendGift, a missing gift sends nothing here.
        if (mGift == null) return
        // This request omits the package gift id and the UUID that the paid call passes.
        NetworkManager.createService(DranoLorApi::class.java)
            .sendReplacedGifts(
                mGift?.id ?: 0,
                mGift?.count ?: 1,
                PartyApp.CYDANIX.value,
                DranoLorState.currentRoom?.getSensorRoomType(),
                DranoLorState.currentRoom?.id, "", mReceiver?.id, mGift?.sku_type
            )
            .enqueueApi {
                onSuccess { _, data ->
                    mBinding?.giftSvgaView?.setmLoops(1)
                    mBinding?.giftSvgaView?.showEffect("find_cp_gift_box_open.svga")
                    ThreadUtils.runOnMainDelayed(1500) {
                        if (isAdded && fragmentManager != null) dismissAllowingStateLoss()
                        mCallback?.invoke(data)
                    }
                    // Logged only on success, with price defaulting to 0 when the response carries
                    // no gift.
                    BaseEvent("gift_sent_success")
                        .put("gift_name", data?.gift?.name)
                        .put("gift_price", data?.gift?.price ?: 0)
                        .put("situation_type", "TrystDouble")
                        .put("target_user_id", mReceiver?.id)
                        .put("room_id", DranoLorState.currentRoom?.id)
                        .put("gift_sub_type", "free_double")
                        .run { AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(this) }
                }

            }
    }


    private fun eventExpose() {
        BaseEvent("common_popup_expose")
            .put("\$title", "ActivityTryst2CP")

            .put("popup_type", "friend_box_time")
            .put("attachment_id", DranoLorState.currentRoom?.id ?: "")
            .run { AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(this) }
    }

    /**
     * The whole event is dropped when the analytics plugin cannot be found.
     */
    internal fun eventClick(success: Boolean) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
            ?.run {
                BaseEvent("mutual_click_template")
                    .put("\$title", "ActivityTryst2CP")
                    .put("\$element_content", "friend_box_time")
                    .put("mutual_object_id", mReceiver?.id ?: "")
                    .put("attachment_id", DranoLorState.currentRoom?.id)
                    .put("mutual_click_is_success", success)
                    .run { handleEvent(this) }
            }
    }


    private fun initView() {
        // -1 loops the idle animation until a success handler switches it to a single play.
        mBinding?.giftSvgaView?.setmLoops(-1)
        mBinding?.giftSvgaView?.showEffect("find_cp_gift_box_default.svga")
        // A tap anywhere on the root layout opens the gift only in free mode; paid mode ignores
        // it. The 2500 ms window suppresses repeat taps while a request is pending.
        mBinding?.rootLayout?.setOnClickListener(object : NoDoubleClickListener(2500) {
            override fun onNoDoubleClick(v: View?) {
                if (isFree) {
                    LiveEventReporter.reportElementClick("TrystDouble", "free_double_gift")
                    apiOpenGift()
                }
            }
        })
        // The gift container is the one target that acts in both modes: free mode reports the
        // element click and then opens, and paid mode sends.
        mBinding?.giftContainer?.setOnClickListener(object : NoDoubleClickListener(2500) {
            override fun onNoDoubleClick(v: View?) {
                if (isFree) {
                    LiveEventReporter.reportElementClick("TrystDouble", "free_double_gift")
                    apiOpenGift()
                } else apiSendGift()
            }
        })
        // Free mode shows the tip and the receiver's avatar as a circle and hides the price and
        // close icon; paid mode shows the price, a fixed image and the close icon.
        if (this.isFree) {
            mBinding?.giftText?.text = LocaleManager.getString2(StringRes2.find_cp_free_third_text)

            mBinding?.giftTipText?.isVisible = true
            mBinding?.giftDescText?.text = LocaleManager.getString2(StringRes2.find_cp_free_second_text)

            mBinding?.actionText?.isVisible = false
            ImageLoader.loadUrlWithDefaults(mBinding?.giftImage, mReceiver?.avatar_url, isCircle = true)

            mBinding?.iconImage?.isVisible = false

        } else {
            mBinding?.giftText?.text = LocaleManager.getString2(StringRes2.find_cp_paid_third_text)

            mBinding?.giftTipText?.isVisible = false
            mBinding?.giftDescText?.text = LocaleManager.getString2(StringRes2.find_cp_paid_second_text)
            // With no gift, the price label reads 0.
            mBinding?.actionText?.text = (mGift?.price ?: 0).toString()

            mBinding?.actionText?.isVisible = true
            mBinding?.giftImage?.setImageResource(DrawableIds.find_cp_paid_gift_image)

            mBinding?.iconImage?.isVisible = true
            // Because the dialog is not cancelable, this icon lets a paid-mode user leave without
            // sending.
            mBinding?.iconImage?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        const val BUNDLE_KEY_GIFT = "gift"
        const val BUNDLE_KEY_IS_FREE = "isFree"
        const val BUNDLE_KEY_GIFT_RECEIVER = "gift_receiver"
        const val BUNDLE_KEY_SCENE_TYPE = "scene_type"
        /**
         * Only the serializable values go into the bundle; the callback is assigned directly to
         * the new instance.
         */
        fun newInstance(receiver: Member?, gift: Gift?, type: String?, isFree: Boolean, callback: ((GiftSend?) -> Unit)?): FindCpGiftBoxDialog {
            val dialog = FindCpGiftBoxDialog()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_GIFT_RECEIVER, receiver)
            bundle.putSerializable(BUNDLE_KEY_GIFT, gift)
            bundle.putString(BUNDLE_KEY_SCENE_TYPE, type)
            bundle.putBoolean(BUNDLE_KEY_IS_FREE, isFree)
            dialog.arguments = bundle
            dialog.mCallback = callback
            return dialog
        }
    }
}
