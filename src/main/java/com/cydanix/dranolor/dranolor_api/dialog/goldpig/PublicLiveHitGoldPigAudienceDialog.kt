/*
 * A full-screen, non-cancelable dialog that shows an audience member the golden pig's state:
 * background, level and next-value labels, a piglet count with an inline pig icon, a horizontal
 * watcher list, the member's avatar and a looping light effect. bindData must be called before the
 * view is created, because initView reads mData. A main-thread handler counts down to the pig's
 * deadline and dismisses the dialog once the counter goes below zero. onLevelUpdate pauses the
 * countdown and plays the hit effect; PigLevelUpCallback then refreshes the labels, plays the
 * scale-up animation and restarts the countdown from the new deadline. Dismissing stops all
 * effects and sends a smash request for the pig.
 */
package com.cydanix.dranolor.dranolor_api.dialog.goldpig

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.common2.AppState
import app.date.TimeUtils
import app.gift3.DensityUtil
import app.image2.ImageLoader
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.client.NetworkManager
import app.textspan.AutoHeightImageSpan

import com.opensource.svgaplayer.SVGACallback
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveAudienceAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitGoldPigAudienceBinding
import com.cydanix.dranolor.dranolor_api.utils.AssetSoundPlayer
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.uikit.containers.BaseDialogFragment

class PublicLiveHitGoldPigAudienceDialog : BaseDialogFragment() {
    private val TAG = PublicLiveHitGoldPigAudienceDialog::class.java.simpleName
    private var mBinding: PublicLiveDialogHitGoldPigAudienceBinding? = null
    private var mPublicLiveAudienceAdapter: PublicLiveAudienceAdapter? = null
    private val FIRST_LEVEL = 0
    /**
     * Levels at or above this value switch the background and the hit animation to their upgraded
     * variants.
     */
    private val HIGHT_LEVEL = 4
    private var scaleAnimatorSet: AnimatorSet? = null
    /**
     * Bound to the main looper, so the countdown runnable runs on the UI thread and may touch
     * views and dismiss the dialog.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * The default is only a starting value; startCountDown overwrites it before the first tick.
     */
    private var mCountDownSeconds: Long = 60L
    private var mData: PublicLiveHitGoldPigMsgData? = null

    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Each tick first decrements and reposts, and dismisses only once the counter is
            // already negative. With seconds = 2, ticks at 0s, 1s and 2s take it 2→1→0→-1, and the
            // tick at 3s dismisses. A start value that is already negative dismisses on the first
            // tick.
            if (mCountDownSeconds >= 0) {
                mCountDownSeconds--
                mHandler.postDelayed(this,
                    1000L
                )
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Builds a spannable that shows the given bitmap scaled to 15dp
     */
    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val pigWidth = DensityUtil.dp(15f)
        val pigHeight = DensityUtil.dp(15f)
        // If the density conversion yields zero or less, no bitmap is made and an empty builder is
        // returned.
        if (pigWidth > 0) {
            val bitmap = Bitmap.createBitmap(
                pigWidth, pigHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // With a null source bitmap, the 15dp bitmap stays transparent, but the span is still
            // added.
            giftBitmap?.let {
                BitmapDrawable(context?.resources, it).run {
                    setBounds(Rect(0, 0, pigWidth, pigHeight))
                    draw(canvas)    // canvas is painted into bitmap
                }
            }
            val pigSpan = AutoHeightImageSpan(AppState.getContext(), bitmap)
            // The span replaces the "<img>" placeholder characters. The trailing space keeps the
            // following text off the image. Index 0 is valid because this builder is new;
            // appending it to the caller's builder carries the span along.
            spannableStringBuilder.append("<img>")
            spannableStringBuilder.append(" ")
            spannableStringBuilder.setSpan(pigSpan, 0, "<img>".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }

    private fun initListeners() {
        mBinding?.ivClose?.setImageResource(DrawableIds.public_live_dialog_my_bear_close)
        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    internal fun initView() {
        // Back presses and outside touches do not close the dialog; only the close button, the
        // countdown or onFinish do.
        isCancelable = false

        // hidden until the level-up animation shows it
        mBinding?.flBigPig?.let { ViewUtils.hide(it) }
        // A missing level counts as 0, so the normal background is used.
        if ((mData?.golden_pig?.level ?: 0) < HIGHT_LEVEL) {
            mBinding?.ivBg?.setImageResource(DrawableIds.public_live_audience_hit_gold_pig_bg)
        } else {
            mBinding?.ivBg?.setImageResource(DrawableIds.public_live_audience_hit_gold_pig_bg_up)
        }
        mBinding?.tvPiglet?.let {
            it.text = SpannableStringBuilder().append(LocaleManager.getString2(StringRes2.public_live_hit_gold_pig_piglet_prefix))
                .append(
                    drawImg(
                        BitmapFactory.decodeResource(
                            context?.resources,
                            DrawableIds.public_live_audience_gold_pig
                        )
                    )
                )
                .append(mData?.golden_pig?.piglet?.toString() ?: "")
        }

        //init Adapter
        val context = context
        // The layout manager and adapter are set up only on the first call; a repeated initView
        // reuses the existing adapter.
        if (context != null && mPublicLiveAudienceAdapter == null) {
            mBinding?.rvAudience?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // This first list is unsorted; the onAudienceChanged call below replaces it with a
            // hosts-first list.
            mPublicLiveAudienceAdapter = PublicLiveAudienceAdapter(context,
                mData?.watchers?.map { DranoLorMember.fromMember(it) }?.toMutableList())
            mBinding?.rvAudience?.adapter = mPublicLiveAudienceAdapter
            mBinding?.tvAudienceCount?.text =
                LocaleManager.getFormattedString(StringRes2.public_live_audience_count, mData?.watchers?.size ?: 0)
        }
        // Passing mData to itself keeps the same watchers, but pushes the sorted list to the
        // adapter and refreshes the count.
        onAudienceChanged(mData)

        //头像
        ImageLoader.loadUrlWithDefaults(
            mBinding?.ivAvatar,
            mData?.member?.avatar_url ?: mData?.member?.avatar,
            isCircle = true
        )

        // A missing level shows as "Lv.0".
        mBinding?.tvLevel?.let { it.text = "Lv.${mData?.golden_pig?.level ?: FIRST_LEVEL}" }
        mBinding?.tvNextValue?.let { itt ->
            itt.text = if (mData?.HasNext == true) {
                "${mData?.golden_pig?.next_min_value}-${mData?.golden_pig?.next_max_value}"
            } else {
                "${mData?.golden_pig?.next_min_value}"
            }
        }

        // looping light effect
        mBinding?.svgaLight?.setmLoops(-1)
        mBinding?.svgaLight?.showEffect("public_live_pig_light.svga", null)

        initListeners()

        // The deadline is compared in seconds. For example, a deadline of 1000 with the current
        // time at 940 gives 60. A missing deadline gives a negative value, so the dialog closes on
        // the first tick.
        startCountDown((mData?.golden_pig?.deadline_timestamp
            ?: 0L) - TimeUtils.currentTimeMillis() / 1000)
    }


    /**
     * 晋级后动画展示
     */
    internal fun showBigPigEffect(onEnd: (() -> Unit)?) {
        LogFacade.info(TAG, "showBigPigEffect:: start")
        scaleAnimatorSet = AnimatorSet()
        val view = mBinding?.flBigPig
        // With three values spread over the 1000ms duration, the view grows from 20% to full size
        // in the first half and then holds full size.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1f, 1f)
        scaleAnimatorSet?.playTogether(scaleX, scaleY)
        scaleAnimatorSet?.duration = 1000
        scaleAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                LogFacade.info(TAG, "showBigPigEffect:: onEnd")
                // The level-up callback uses this to restart the countdown only after the
                // animation has finished.
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // flBigPig is hidden in initView and becomes visible only once the scale animation
                // starts.
                view?.let { ViewUtils.show(it) }
            }
        })
        scaleAnimatorSet?.start()
        AssetSoundPlayer.playAssetSound("public_live_hit_pig_level_upgrade.mp3")
    }

    /**
     * 敲金猪
     */
    private fun showHitPigEffect(effectEnd: (() -> Unit)) {
        // The level is read from mData, which onLevelUpdate has already replaced, so the animation
        // matches the new level.
        val url =
            if ((mData?.golden_pig?.level ?: 0) < HIGHT_LEVEL) "public_live_hit_pig.svga" else "public_live_hit_pig2.svga"
        mBinding?.svgaHitPig?.showEffect(url, null)
        mBinding?.svgaHitPig?.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                // Completion of the hit animation is what drives the rest of the level-up
                // sequence.
                effectEnd.invoke()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        AssetSoundPlayer.playAssetSound("public_live_hit_pig.mp3")
    }


    private fun startCountDown(seconds: Long = 60L) {
        // Removing pending callbacks first keeps a single runnable chain; two chains would each
        // decrement, so the counter would fall twice per second.
        stopCountDown()
        mCountDownSeconds = seconds
        mHandler.post(countDownRunnable)
    }


    private fun stopCountDown() {
        mHandler.removeCallbacks(countDownRunnable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated once and reused, while initView still runs on every view
        // creation.
        if (mBinding == null) {
            mBinding =
                PublicLiveDialogHitGoldPigAudienceBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    /**
     * 绑定接口返回数据
     */
    fun bindData(data: PublicLiveHitGoldPigMsgData?) {
        this.mData = data
    }

    /**
     * 获取Data
     */
    fun getData() = mData

    override fun onStart() {
        // The window is centered, dimmed to 0.7, has no background drawable and fills the screen
        // with no decor padding, so the layout covers the whole screen.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // 设置背景半透明
        dialog?.window?.attributes?.dimAmount = 0.7f

        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    override fun dismissAllowingStateLoss() {
        // When the fragment has no fragment manager, the call does nothing. This also covers a
        // close click or countdown tick after the fragment is detached.
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mBinding?.svgaLight?.stopEffect()
        mBinding?.svgaHitPig?.stopEffect()
        scaleAnimatorSet?.cancel()
        stopCountDown()
        // The pig's unique id is sent with the fixed argument 4, and the response is ignored. If
        // mData or its pig is null, a null id is passed.
        enqueueResponse(
            NetworkManager.createService(DranoLorApi::class.java)
                .smashGoldenPig(mData?.golden_pig?.unique_id, 4),
            false
        ) { }
    }

    //******************************************************************************************
    //*************************************** public ******************************************
    fun onAudienceChanged(data: PublicLiveHitGoldPigMsgData?) {
        // The watcher list is replaced wholesale. A null data argument clears it, and the count
        // then shows 0.
        mData?.watchers = data?.watchers
        // sortedByDescending on a Boolean puts hosts first, and because the sort is stable, the
        // other watchers keep their incoming order.
        mPublicLiveAudienceAdapter?.updateMembers(mData?.watchers?.sortedByDescending { it.isHost }
            ?.map { DranoLorMember.fromMember(it) }?.toMutableList())
        mBinding?.tvAudienceCount?.text =
            LocaleManager.getFormattedString(StringRes2.public_live_audience_count, mData?.watchers?.size ?: 0)
    }

    fun onLevelUpdate(data: PublicLiveHitGoldPigMsgData?) {
        // The whole data object is replaced before the effect runs. The countdown is stopped so it
        // cannot dismiss the dialog in the middle of the animations.
        this.mData = data
        stopCountDown()
        showHitPigEffect(PigLevelUpCallback(data, this))
    }

    fun onFinish(data: PublicLiveHitGoldPigMsgData?) {
        // The data argument is ignored; the dialog simply closes.
        dismissAllowingStateLoss()
    }

    //******************************************************************************************
    //*************************************** private ******************************************

    private class PigLevelUpCallback(
        private val data: PublicLiveHitGoldPigMsgData?,
        private val dialog: PublicLiveHitGoldPigAudienceDialog,
    ) : (() -> Unit) {
        /**
         * The labels use the data captured when the update arrived. The restarted countdown
         * instead reads dialog.mData, which a newer update may have replaced by then.
         */
        override fun invoke() {
            dialog.mBinding?.let {
                if ((data?.golden_pig?.level ?: 0) < dialog.HIGHT_LEVEL) {
                    it.ivBg.setImageResource(DrawableIds.public_live_audience_hit_gold_pig_bg)
                } else {
                    it.ivBg.setImageResource(DrawableIds.public_live_audience_hit_gold_pig_bg_up)
                }
                it.tvLevel.let { itt -> itt.text = "Lv.${data?.golden_pig?.level ?: dialog.FIRST_LEVEL}" }
                it.tvNextValue.let { itt ->
                    itt.text = if (data?.HasNext == true) {
                        "${data.golden_pig?.next_min_value}-${data.golden_pig?.next_max_value}"
                    } else {
                        "${data?.golden_pig?.next_min_value}"
                    }
                }
            }
            dialog.showBigPigEffect {
                dialog.startCountDown(
                    (dialog.mData?.golden_pig?.deadline_timestamp ?: 0L) - (TimeUtils.currentTimeMillis() / 1000)
                )
            }
        }

    }
}
