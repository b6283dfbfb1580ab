/*
 * Shows a non-cancelable dialog that offers to open a gift before a countdown runs out. The
 * configured CP blind-box gift gets one layout and every other gift gets another. Callers must
 * call bindData, and setOpenAction if needed, before the view is created, because initView reads
 * the gift once. Tapping either open control enqueues a sendGifts request, and on success
 * OpenGiftSuccess runs openAction and dismisses the dialog. A main-thread handler ticks the
 * countdown once a second, and onDismiss clears its queue.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.AppState
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogCpGiftCountDownBinding
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.gift3.DensityUtil
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.textspan.AutoHeightImageSpan

/**
 * 显示礼物倒计时的dialog(cp指定礼物/盲盒礼物)
 */
class PublicLiveCPGiftCountDownDialog : BaseDialogFragment() {

    private val TAG = PublicLiveCPGiftCountDownDialog::class.java.simpleName

    /**
     * Drives the countdown ticks on the main thread, so the view updates inside the runnables need
     * no extra thread switch.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    private var mBinding: PublicLiveDialogCpGiftCountDownBinding? = null

    /**
     * Counts down from 30 to 0 inclusive, so at one tick per second the dialog closes about 31
     * seconds after the view is built.
     */
    private var mCountDownSeconds = 30
    private var mData: Gift? = null
    private var mSceneId: String? = null
    private var mSceneType: RoomScene? = null

    private var mCountDownFinishAction: (() -> Unit)? = null

    /**
     * 打开盲盒
     */
    @JvmField
    internal var openAction: ((GiftSend?) -> Unit)? = null

    /**
     * 数据
     */
    fun bindData(gift: Gift?, roomMode: Int?, sceneId: String?) {
        mData = gift
        mSceneId = sceneId

        // A null mode, or any mode not listed here, falls back to AudioRoom; the chosen scene's
        // value is sent with the open request.
        mSceneType = when (roomMode) {
            21 -> RoomScene.AudioTrystDouble
            24 -> RoomScene.AudioTrystTriadic
            27 -> RoomScene.Mic3Num
            100 -> RoomScene.ActivityTryst2CP
            501 -> RoomScene.HFRelationRoom
            22 -> RoomScene.AudioMakeFriends9
            25 -> RoomScene.LeagueHall
            26 -> RoomScene.LeagueHallMeet
            50 -> RoomScene.CPSweetHouse
            28 -> RoomScene.Mic10Num
            30 -> RoomScene.Mic20Num
            else -> RoomScene.AudioRoom
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept for the life of the instance, so inflation, initView, the countdown
        // start and the show report run only on the first call.
        if (mBinding == null) {
            mBinding = PublicLiveDialogCpGiftCountDownBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops pending countdown ticks so nothing keeps updating or dismissing a dialog that has
        // already closed.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 设置打开盲盒后的回调
     */
    fun setOpenAction(action: (GiftSend?) -> Unit): PublicLiveCPGiftCountDownDialog {
        openAction = action
        return this
    }

    private fun initView() {
        // Back presses and outside touches cannot close the dialog; only the close button, a
        // successful open or the end of the countdown do.
        this.isCancelable = false

        mBinding?.f?.run {
            // This placeholder stays until showDialogRunnable loads the gift's icon URL into the
            // same view.
            ImageLoader.loadResourceWithDefaults(this, DrawableIds.gift_placeholder)
        }

        mBinding?.g?.setOnClickListener {//关闭按钮
            this@PublicLiveCPGiftCountDownDialog.dismissAllowingStateLoss()////关闭当前Dialog
        }

        // The CP gift shows h and hides n; any other gift hides h, i and e and puts its title and
        // price into n instead.
        if (checkIsCp()) {
            mBinding?.h?.show()
            mBinding?.n?.hide()

            mBinding?.m?.text = LocaleManager.getString2(StringRes2.public_live_cp_blind_box_title)
            // Builds "(", the diamond span, the price and ")"; for example, a pkg_gift_price of
            // 520 reads as the 15dp diamond, a space, 520 in parentheses, and a missing gift or
            // price shows 0.
            mBinding?.l?.text = SpannableStringBuilder()
                .append("(")
                .append(drawImg(BitmapFactory.decodeResource(context?.resources, DrawableIds.diamond_logo)))
                .append((mData?.pkg_gift_price ?: 0).toString())
                .append(")")

            // A missing free count is treated as zero, so i and e are shown only when at least one
            // free box remains.
            if ((mData?.free_cp_blind_box_times ?: 0) > 0) {//免费盲盒
                mBinding?.i?.show()
                mBinding?.e?.show()
            }
        } else {
            mBinding?.h?.hide()
            mBinding?.i?.hide()
            mBinding?.e?.hide()
            mBinding?.n?.show()
            mBinding?.n?.text = SpannableStringBuilder()
                .append(LocaleManager.getString2(StringRes2.public_live_cp_gift_count_down_title))
                .append("(")
                .append(drawImg(BitmapFactory.decodeResource(context?.resources, DrawableIds.diamond_logo)))
                .append((mData?.pkg_gift_price ?: 0).toString())
                .append(")")
        }

        // h and n trigger the same request, so the layout branch changes only what is displayed.
        mBinding?.h?.setOnClickListener {
            apiOpenGift()
        }

        mBinding?.n?.setOnClickListener {
            apiOpenGift()
        }

        // Runs synchronously during view creation, so the countdown starts as soon as the view is
        // built.
        showDialogRunnable.run()

        TrackingReporter.reportCpGiftShow(mData)
    }

    /**
     * api请求
     */
    private fun apiOpenGift() {
        val dranoLorService = NetworkManager.createService(DranoLorApi::class.java)
        // Missing gift fields fall back to id 0, package id 0 and count 1. Both layouts send
        // GiftMode.CP_BLIND_BOX, along with the bound member id and the uuid, either of which may
        // be null.
        dranoLorService.sendGifts(
            mData?.id ?: 0,
            mData?.package_gift_id ?: 0,
            mData?.count ?: 1,
            PartyApp.CYDANIX.value,
            mSceneType?.value,
            mSceneId,
            GiftMode.CP_BLIND_BOX.value,
            mData?.bind_member?.id,
            "rose",
            mData?.uuid
        ).enqueueApi {
            // Only success closes the dialog; onError does nothing and onFailure only shows the
            // error, so the dialog stays open until the countdown ends.
            onSuccess = OpenGiftSuccess(this@PublicLiveCPGiftCountDownDialog)
            onError = OpenGiftResult
            onFailure = OpenGiftError
        }
    }

    /**
     * 显示礼物倒计时dialog
     */
    private var showDialogRunnable = object : Runnable {
        override fun run() {
            //显示倒计时dialog
            mBinding?.c?.show()
            ImageLoader.loadUrlWithDefaults(mBinding?.f, mData?.icon_url)

            startCountDown()
        }
    }

    /**
     * 进行倒计时
     */
    private var countDownRunnable = object : Runnable {
        override fun run() {
            // Each tick shows the value and then decrements it, so 30s down to 0s appear; once the
            // counter reaches -1, the next tick dismisses instead of rescheduling.
            if (mCountDownSeconds >= 0) {
                mBinding?.k?.text = "${mCountDownSeconds}s"
                mCountDownSeconds--
                mHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
                mCountDownFinishAction?.invoke()
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        mHandler.post(countDownRunnable)
    }

    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // The icon is a fixed 15dp square. If dp2px gives a non-positive width, no span is made
        // and an empty builder is returned.
        val imgH = DensityUtil.dp2px(15f)
        val imgW = DensityUtil.dp2px(15f)

        if (imgW > 0) {
            val bitmap = Bitmap.createBitmap(imgW, imgH, Bitmap.Config.ARGB_8888)

            //利用bitmap生成画布
            val canvas = Canvas(bitmap)
            // If the resource failed to decode, the blank transparent bitmap is still inserted,
            // keeping the label's spacing.
            if (giftBitmap != null) {
                val drawable = BitmapDrawable(context?.resources, giftBitmap)

                //设置图片宽高
                drawable.bounds = Rect(0, 0, imgW, imgH)
                //把图片画到画布上
                drawable.draw(canvas)
            }

            val imgSpan = AutoHeightImageSpan(AppState.context, bitmap)
            builder.append("<img>")
            builder.append(" ")
            // The span covers exactly the five placeholder characters and draws the image in their
            // place; the following space stays as a gap before the price.
            builder.setSpan(imgSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    private fun checkIsCp(): Boolean {
        // A null gift is never treated as CP; otherwise the result depends only on whether the
        // gift id equals the configured blind-box gift id.
        var isCpBox = false
        mData?.run {
            val configuration = ConfigManager.getConfigHolder().get() as AppConfiguration?
            // 未取到配置时使用默认id
            val id = configuration?.cp_blind_box_base_config?.gift_id ?: 919
            if (this.id == id) {
                isCpBox = true
            }
        }
        return isCpBox
    }
}
