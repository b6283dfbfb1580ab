/*
 * Shows a bottom dialog offering recommended gifts to send to a target user before a chat.
 * create() puts the target id into the arguments, which onCreate reads back, and stores the result
 * listener on the instance. On first view creation, the dialog loads its background, fetches the
 * gift list into a horizontal list, and wires the two buttons. Send posts the selected gift; on
 * success it reports true with the response and closes. Close reports false with null. onStart
 * makes the dialog non-cancelable, so only these two paths report a result.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.image2.ImageLoader
import app.msgapi.AppResIds
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.router2.Router
import com.cydanix.ViewUtils
import com.cydanix.msg.msg_api.conversation.adapter.RecomGiftListAdapter
import com.cydanix.msg.msg_api.databinding.MsgSendGiftBeforeChatBinding
import com.cydanix.msg.msg_common.msg.bean.RecomGiftsWrapper
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class RecomGiftBeforeChatDialog : BaseBottomDialogFragment() {

    private var mBinding: MsgSendGiftBeforeChatBinding? = null
    /**
     * Stays null until the gift request succeeds with a non-empty list, so the send button does
     * nothing before then.
     */
    private var mGiftAdapter: RecomGiftListAdapter? = null
    private var mTargetId: String? = null
    /**
     * Receives true plus the send response on success, or false plus null when closed.
     */
    private var mSendGiftListener: ((Boolean, GiftSend?) -> Unit)? = null

    private fun getGiftList() {
        NetworkManager.createService(ChatApi::class.java).getRecommendGifts().enqueueApi(callback = {
            onSuccess = { call, wrapper ->
                if(wrapper?.gift.isNullOrEmpty()){
                    mBinding?.rvGiftList?.visibility = View.GONE
                }else{
                    mBinding?.rvGiftList?.layoutManager = LinearLayoutManager(context,
                        LinearLayoutManager.HORIZONTAL, false)
                    // The adapter is built only while the fragment still has a context; otherwise
                    // it stays null.
                    mGiftAdapter = context?.let {
                        RecomGiftListAdapter(it, wrapper?.gift as? MutableList<Gift>)
                    }
                    mBinding?.rvGiftList?.adapter = mGiftAdapter
                }
            }
        })
    }

    private fun initView() {
        mBinding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismisses before notifying, so the listener runs after the dialog is already
                // closing.
                dismissAllowingStateLoss()
                mSendGiftListener?.invoke(false,null)
            }
        })
        mBinding?.btnSend?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Nothing is sent when the adapter has no selected gift.
                mGiftAdapter?.getSelectedGift()?.let {
                    sendGift(it)
                }
            }

        })
    }

    private fun sendGift(gift: Gift) {
        val chatApi = NetworkManager.createService(ChatApi::class.java)
        val giftId = gift.id
        val packageGiftId = gift.package_gift_id
        val form = ""
        val giftNum = gift.count;
        val giftMode = GiftMode.CHAT_GIFT_POP_VIEW.value
        val targetId = mTargetId;
        // sku_type is "rose" only for cost_type 0; for example, cost_type 1 or 2 both send
        // "piglet".
        chatApi.sendGift(
            giftId,
            packageGiftId,
            giftNum,
            PartyApp.CYDANIX.value,
            "ChatGiftPopView",
            form,
            giftMode,
            targetId,
            sku_type = if (gift.cost_type == 0) "rose" else "piglet",
            uuid = gift.uuid
        ).enqueueApi(
            callback = {
                onSuccess = { _, data ->
                    mSendGiftListener?.invoke(true, data)
                    dismissAllowingStateLoss()
                }
                onError = { _, code ->
                    if (code?.code == 10004) {
                        // Only error code 10004 is handled, and it opens the rose purchase dialog
                        // unless cost_type is 1. The dialog stays open, and the listener is not
                        // called on any error or failure.
                        if (gift.cost_type != 1) { // 1 = 表示小猪币礼物
                            Router.navigate2("/pay/buy_rose_dialog")
                        }
                    }
                }
                onFailure = { _, _ -> }
            })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTargetId = arguments?.getString(BUNDLE_KEY_TARGET_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only once reuses the same binding if the view is created again, so the gift
        // fetch and the click wiring also run only once.
        if (mBinding == null) {
            mBinding = MsgSendGiftBeforeChatBinding.inflate(
                inflater,
                container,
                false
            )

            ImageLoader.loadBackgroundWithDefaults(
                mBinding?.root,
                AppResIds.dialogBackground,
                overrideWidth = ViewUtils.dp2px(360),
                overrideHeight = ViewUtils.dp2px(259)
            )
            getGiftList();
            initView();
        }
        return mBinding?.root
    }

    companion object {
        const val BUNDLE_KEY_TARGET_ID: String = "target_id"

        fun create(
            targetId: String?,
            sendGiftListener: ((Boolean, GiftSend?) -> Unit)?
        ): RecomGiftBeforeChatDialog {

            val dialog = RecomGiftBeforeChatDialog();
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_TARGET_ID, targetId)
            dialog.arguments = bundle
            // The listener is kept in a field, not in the arguments bundle; only the target id
            // goes through the bundle.
            dialog.mSendGiftListener = sendGiftListener;
            return dialog;
        }
    }

    override fun onStart() {
        super.onStart()
        // With these two settings, the back key and outside touches do not dismiss the dialog.
        isCancelable = false;
        dialog?.setCanceledOnTouchOutside(false);
    }

}
