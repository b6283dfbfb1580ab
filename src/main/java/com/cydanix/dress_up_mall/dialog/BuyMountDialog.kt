/*
 * Shows a dialog that offers to buy a mount described by the injected room message and cannot be
 * cancelled by back press or outside touch. onCreateView calls Router.inject to fill data before
 * building the view. onViewCreated then runs initView, which fills the image, valid-day text and
 * price from data. Tapping the price text calls buyMount, which blocks overlapping requests with
 * buyingMount; the other two buttons only dismiss, one also storing a flag.
 */
package com.cydanix.dress_up_mall.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.client.NetworkManager
import app.common2.showTextToast
import com.alrivio.core.common.api.enqueueApi
import app.event.EventBusHelper
import event.MountBoughtEvent
import app.image2.ImageLoader
import res.R
import app.locale2.LocaleManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.textspan.AutoHeightImageSpan
import app.util5.dpToPx
import com.cydanix.dress_up_mall.databinding.DialogBugMountBinding
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import api.GiftApi

class BuyMountDialog : BaseDialogFragment() {
    private var mBinding: DialogBugMountBinding? = null
    /**
     * Set through Router.inject; when null, the valid day and price show 0 and the icon URL passed
     * is null.
     */
    var data: DranoLorRoomMsg? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        ImageLoader.loadResourceWithDefaults(mBinding?.c, R.drawable.bg_buy_mount)
        ImageLoader.loadUrlWithDefaults(mBinding?.d, data?.buy_mount?.icon_url)
        mBinding?.e?.text =
            LocaleManager.getFormattedString(R.string.mount_valid_day, data?.buy_mount?.valid_day ?: 0)
        val builder = SpannableStringBuilder().apply {
            // The price goes on a second line under the valid-day text.
            append("\n")
            append(LocaleManager.getString2(R.string.buy_mount_price_prefix))
            // cost_type 0 puts a coin image before the price, cost_type 1 puts the unit suffix
            // after it, and other values show the bare number; price 500 with type 1 gives prefix,
            // "500", suffix, ")".
            if (data?.buy_mount?.cost_type == 0) {
                append(drawCoin())
            }
            append("${data?.buy_mount?.price ?: 0}")
            if (data?.buy_mount?.cost_type == 1) {
                append(LocaleManager.getString2(R.string.price_unit_suffix))
            }
            append(")")
        }
        // Appended, so the valid-day text set above stays in front of the price.
        mBinding?.e?.append(builder)
        // The price text acts as the buy button, and the dialog closes once the request ends,
        // whatever its outcome.
        mBinding?.e?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                buyMount(data?.buy_mount) {
                    dismissAllowingStateLoss()
                }
            }
        })
        mBinding?.f?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.i?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                StorageManager.getDefaultStorage().put("bug_mount_ignore", true)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Draws the coin drawable into a 14dp square bitmap and covers a five-character placeholder
     * with an image span of it. If the width converts to 0 or there is no context, an empty
     * builder comes back and the price shows without a coin.
     */
    private fun drawCoin(): SpannableStringBuilder {
        // Placeholder text that the coin image span is drawn over
        val placeholder = "<img>"
        val spannableStringBuilder = SpannableStringBuilder()
        val imgHeight = 14.dpToPx()
        val imgWidth = 14.dpToPx()
        if (imgWidth > 0) {
            val bitmap =
                Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            context?.let { context ->
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_coin)
                drawable?.bounds = Rect(0, 0, imgWidth, imgHeight)
                drawable?.draw(canvas)

                val imageSpan = AutoHeightImageSpan(context, bitmap)

                spannableStringBuilder.append(
                    placeholder
                )
                spannableStringBuilder.setSpan(
                    imageSpan,
                    0,
                    placeholder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableStringBuilder
    }

    /**
     * b runs after success, error or failure, but not when the call stops early because a purchase
     * is pending or the gift has no id. buyingMount is set before the request and cleared in every
     * outcome, so a second tap while waiting only shows a toast.
     */
    private fun buyMount(gift: Gift?, b: () -> Unit) {
        if (buyingMount) {
            showTextToast(LocaleManager.getString2(R.string.buy_mount_in_progress))
            return
        }

        buyingMount = true
        val giftId = gift?.id
        if (giftId == null) {
            showTextToast(LocaleManager.getString2(R.string.buy_mount_gift_invalid))
            buyingMount = false
            return
        }
        // A result that is not an Int falls back to room 0.
        val roomId = Router.navigate2("/get/room_id") as? Int ?: 0
        NetworkManager.createService(GiftApi::class.java).buyMount(
            giftId,
            roomId
        ).enqueueApi {
            onSuccess { _, _ ->
                showTextToast(LocaleManager.getString2(R.string.buy_mount_success))
                buyingMount = false
                b()
                EventBusHelper.post2(MountBoughtEvent(true))
            }
            onError { _, _ ->
                buyingMount = false
                b()
            }
            onFailure { _, _ ->
                buyingMount = false
                b()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fills the route arguments of this dialog, such as its data
        Router.inject(this)
        // An existing binding is reused, so the cancel settings are applied only once.
        if (mBinding == null) {
            mBinding = DialogBugMountBinding.inflate(inflater, container, false)
            // Set on both the fragment and its dialog so only the buttons can close it.
            isCancelable = false
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
        return mBinding?.root
    }

    /**
     * True only while a purchase request is pending.
     */
    var buyingMount = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        initView()
    }
}
