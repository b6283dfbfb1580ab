/*
 * Shows a bottom-sized dialog for sending one gift to a target, with a price label on the send
 * button and a 60-second countdown that closes it. sendData and sceneType are set by the injection
 * class when Router.inject runs in onCreateView. A tap on send calls the view model, and the
 * page-op LiveData reports the result: operation 0 toasts, posts an accepted event and dismisses,
 * and operation 6 opens the rose purchase route. An EventBus action-1 event with hasAccept also
 * closes it. Every dismissal posts an action-0 event, stops the countdown and unregisters from
 * EventBus.
 */
package com.alrivio.zalvonor.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.common2.ToastUtils
import app.event.EventBusHelper
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.textspan.AutoHeightImageSpan

import com.alrivio.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.alrivio.core.common.data.zalvonor.ZalvonorPageOpBean
import com.alrivio.core.common.data.zalvonor.ZalvonorSendCpBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.zalvonor.DrawableIds
import com.alrivio.zalvonor.ZalvonorStrings
import com.alrivio.zalvonor.databinding.ZalvonorDialogMic2CpSendBinding
import com.alrivio.zalvonor.viewmodel.ZalvonorViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ZalvonorCpSendDialog : BaseDialogFragment() {
    /**
     * initView reads this, so it has to be set before onViewCreated.
     */
    var sendData: ZalvonorSendCpBean? = null

    var sceneType: String? = null
 
    private var mBinding: ZalvonorDialogMic2CpSendBinding? = null
    private var zalvonorViewModel: ZalvonorViewModel? = null
    /**
     * The value is never reset, so if the view is created again the countdown carries on from
     * where it stopped.
     */
    private var mCountDownSeconds = 60  // 60秒
    private val mHandler = Handler(Looper.getMainLooper())
    private var mCountDownFinishAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // onDismiss unregisters, so each registration here is paired with one dismissal.
        EventBusHelper.register(this)
        // The binding is kept across view recreation.
        if (mBinding == null) {
            mBinding =
                ZalvonorDialogMic2CpSendBinding.inflate(inflater, container, false)
        }

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window spans the full width, and its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        initView()
        initViewModelObserver()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, including right after the success event in handlerPageOp. It
        // uses action 0, so onZalvonorCpSendDialogEvent ignores it.
        EventBusHelper.post(ZalvonorDialogSendCpEvent(0, targetId = this.sendData?.targetId))
        // This drops the pending tick so the countdown can't call dismiss again after the dialog
        // has closed.
        this.mHandler.removeCallbacksAndMessages(null)
        EventBusHelper.unregister(this)
    }

    private fun initViewModelObserver() {
        // The guard keeps a single observer even when onViewCreated runs again.
        if (null == this.zalvonorViewModel) {
            this.zalvonorViewModel =
                ViewModelProvider(this).get(ZalvonorViewModel::class.java)
            this.zalvonorViewModel?.pageOpLiveData?.observeSticky(false, this.viewLifecycleOwner) {
                this.handlerPageOp(it)
            }
        }
    }

    private fun handlerPageOp(it: ZalvonorPageOpBean?) {
        // Operation 0 counts as success and 6 opens the rose purchase dialog; any other operation,
        // or a null bean, is ignored.
        when (it?.operation) {
            0 -> {
                ToastUtils.showTextToast(LocaleManager.getString(ZalvonorStrings.sendSuccessTip))
                // The event uses action 0, so onZalvonorCpSendDialogEvent in this dialog ignores
                // it.
                EventBusHelper.post(ZalvonorDialogSendCpEvent(0, hasAccept = true, targetId = this.sendData?.targetId))
                this.dismissAllowingStateLoss()
            }
            6 -> {
                Router.navigate("/pay/buy_rose_dialog")
            }
        }
    }

    private fun initView() {
        startCountDown()
        ImageLoader.loadUrlWithDefaults(mBinding?.giftIcon, sendData?.gift?.icon_url)

        val targetGift = sendData?.gift
        val pre = SpannableStringBuilder()
        pre.append(LocaleManager.getString(ZalvonorStrings.costPrefix))
        // cost_type 0 puts a coin image before the price and cost_type 1 puts the rose label after
        // it. For example, cost_type 0 with price 20 gives costPrefix, coin, "20", ")".
        if (targetGift?.cost_type == 0) {
            val spCoin = drawCoin()
            pre.append(spCoin)
        }
        pre.append(targetGift?.price.toString())
        if (targetGift?.cost_type == 1) {
            pre.append(LocaleManager.getString(ZalvonorStrings.roseCostLabel))
        }
        pre.append(")")
        mBinding?.sendButton?.setText(pre, TextView.BufferType.SPANNABLE)
        mBinding?.sendButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendData?.run {
                    gift?.run {
                        // With a null targetId the listener returns at once and sends nothing; a
                        // null sendData or gift also skips the call.
                        zalvonorViewModel?.sendGiftWithScene(
                            targetId ?: return,
                            1,
                            this,
                            1,
                            1,
                            sendData?.roomId,
                            sceneType
                        )
                    }
                }
            }
        })

        mBinding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@ZalvonorCpSendDialog.dismissAllowingStateLoss()
            }
        })
    }

    private fun drawCoin(): SpannableStringBuilder {
        val pre = SpannableStringBuilder()
        // The bitmap is a 14dp square. A size of 0 or less, or a detached fragment with no
        // context, returns an empty builder, so no coin is shown.
        val size = dpToPx(14)
        val h = size
        val w = size

        if (w > 0) {
            val lB = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val lC = Canvas(lB)

            val ctx = context ?: return pre

            val icon = ContextCompat.getDrawable(ctx, DrawableIds.coin)
            icon?.run {
                setBounds(Rect(0, 0, w, h))
                draw(lC)
            }
            val imageSpan = AutoHeightImageSpan(ctx, lB)
            pre.append("<img>")
            // The placeholder "<img>" is 5 characters long, so the span covers exactly that range
            // and draws the bitmap in its place.
            pre.setSpan(
                imageSpan,
                0,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return pre
    }

    private inner class CountDownRunnable : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Starting from 60, ticks show 60s down to 0s, one per second. At the next tick, about
            // 61 seconds in, the value is -1, so the dialog dismisses and runs the finish action,
            // if one is set.
            if (mCountDownSeconds >= 0) {
                mBinding?.countDownText?.text = "${mCountDownSeconds}s"
                mCountDownSeconds--
                mHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
                mCountDownFinishAction?.invoke()
            }
        }
    }

    private val countDownRunnable = CountDownRunnable()

    private fun startCountDown() {
        mHandler.post(countDownRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZalvonorCpSendDialogEvent(event: ZalvonorDialogSendCpEvent) {
        // Only action 1 with hasAccept closes the dialog, and action-0 events are ignored.
        if (event.action == 1) {
            if (event.hasAccept) {
                // 对方已经接受了，关闭
                this.dismissAllowingStateLoss()
            }
        }
    }
}
