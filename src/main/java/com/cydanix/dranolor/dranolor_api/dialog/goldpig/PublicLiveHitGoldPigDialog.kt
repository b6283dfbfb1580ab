/*
 * A full-screen dialog runs a timed round for hitting a gold pig, using message data passed to
 * bindData before the view is created. initView reads that data to pick the layout for level 0 or
 * for higher levels, fill the audience list and start a countdown from the server deadline. A
 * main-thread Handler ticks the countdown once a second and dismisses the dialog after it passes
 * zero. Tapping hit disables the button, stops the countdown and sends a smash request with type
 * 1. Dismissing stops the effects, animation and countdown, then sends the same request with type
 * 2.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveAudienceAdapter
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitGoldPigBinding
import com.cydanix.dranolor.dranolor_api.utils.AssetSoundPlayer
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.visible
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.common2.AppState
import app.gift3.DensityUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.textspan.AutoHeightImageSpan
import app.date.TimeUtils

class PublicLiveHitGoldPigDialog : BaseDialogFragment() {
    private val TAG: String = PublicLiveHitGoldPigDialog::class.java.simpleName
    private val mHandler = Handler(Looper.getMainLooper())

    private var mBinding: PublicLiveDialogHitGoldPigBinding? = null
    private var mData: PublicLiveHitGoldPigMsgData? = null
    private var mPublicLiveAudienceAdapter: PublicLiveAudienceAdapter? = null

    /**
     * Shared by startCountDown and countDownRunnable. Each tick shows the value and then
     * decrements it, so a start of 3 shows 3, 2, 1, 0 and dismisses on the fifth tick, about four
     * seconds later.
     */
    private var mCountDownSeconds: Long = 60

    private var scaleAnimatorSet: AnimatorSet? = null

    /**
     * Only a level of exactly 0 gets the close-only layout. A null level fails this equality and
     * takes the other layout.
     */
    private val FIRST_LEVEL = 0
    /**
     * Levels below 4 use the level1 pig image and the first hit effect. Level 4 and above use the
     * level3 image and the second effect.
     */
    private val HIGHT_LEVEL = 4

    private val countDownRunnable = object : Runnable {
        override fun run() {
            if (mCountDownSeconds >= 0) {
                // Shows the label again in case stopCountDown hid it before a restart.
                if (mBinding?.tvCountDown?.isVisible != true) {
                    mBinding?.tvCountDown?.visible()
                }
                mBinding?.tvCountDown?.text = LocaleManager.getFormattedString(StringRes2.hit_gold_pig_count_down, mCountDownSeconds)
                mCountDownSeconds--
                mHandler.postDelayed(this, 1000L)
            } else {
                // Once the counter is negative, the runnable stops rescheduling itself and ends
                // the round.
                dismissAllowingStateLoss()
            }
        }
    }

    fun getData(): PublicLiveHitGoldPigMsgData? {
        return mData
    }

    /**
     * The binding is kept across calls, but initView runs on every view creation and rebinds all
     * the content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PublicLiveDialogHitGoldPigBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    /**
     * The window is adjusted before super.onStart. It is centered, fills the screen, dims behind
     * by 0.7, and has no background drawable or decor padding.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes?.dimAmount = 0.7f
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passing null clears every pending post on this handler, including the countdown ticks.
        mHandler.removeCallbacksAndMessages(null)
        mBinding?.svgaLight?.stopEffect()
        mBinding?.svgaHitEffect?.stopEffect()
        scaleAnimatorSet?.cancel()
        stopCountDown()
        // Type 2 is sent with the pig's unique_id, which is null if no data was bound.
        NetworkManager.createService(DranoLorApi::class.java)
                .smashGoldenPig(mData?.golden_pig?.unique_id, 2)
                .enqueueResponse(false, DismissResponseHandler)
    }

    private fun initView() {
        LogFacade.info(TAG, "initView")
        // Back and outside taps cannot close the dialog. It ends through the leave dialogs or when
        // the countdown runs out.
        this.isCancelable = false
        // The big pig layer stays hidden until showBigPigEffect makes it visible when its
        // animation starts.
        mBinding?.flBigPig?.invisible()

        if (mData?.golden_pig?.level == FIRST_LEVEL) {
            mBinding?.ivClose?.visible()
            mBinding?.llInfo?.gone()
            mBinding?.tvPiglet?.gone()
            mBinding?.tvLeave?.gone()
        } else {
            // A null level counts as 0 here, so it gets the level1 image.
            if ((mData?.golden_pig?.level ?: 0) < HIGHT_LEVEL) {
                mBinding?.ivPig?.setImageResource(DrawableIds.public_live_img_hit_pig_level1)
            } else {
                mBinding?.ivPig?.setImageResource(DrawableIds.public_live_img_hit_pig_level3)
            }
            mBinding?.ivClose?.gone()
            mBinding?.llInfo?.visible()
            mBinding?.tvPiglet?.visible()
            mBinding?.tvLeave?.visible()

            mBinding?.tvPiglet?.text = SpannableStringBuilder()
                    .append(LocaleManager.getString2(StringRes2.hit_gold_pig_piglet_prefix))
                    .append(drawImg(BitmapFactory.decodeResource(context?.resources, DrawableIds.ic_bloger_income)))
                    .append(mData?.golden_pig?.piglet.toString())

            // The adapter is built only once. Later initView calls, such as from onHitResult, keep
            // it and rely on onAudienceChanged for fresh members.
            context?.let { ctx ->
                if (mPublicLiveAudienceAdapter == null) {
                    val mLayoutManager = LinearLayoutManager(ctx)
                    mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    mBinding?.rvAudience?.layoutManager = mLayoutManager
                    // This first list is unsorted. The onAudienceChanged call below immediately
                    // replaces it with the sorted list.
                    val note = mData?.watchers?.map { s ->
                        DranoLorMember.fromMember(s)
                    }?.toMutableList()
                    mPublicLiveAudienceAdapter = PublicLiveAudienceAdapter(ctx, note)
                    mBinding?.rvAudience?.adapter = mPublicLiveAudienceAdapter
                    mBinding?.tvAudienceCount?.text = LocaleManager.getFormattedString(StringRes2.hit_gold_pig_audience_count, (mData?.watchers?.size ?: 0))
                }
            }
        }

        // Passing mData copies its own watchers back onto itself. The effect is to sort the list,
        // push it to the adapter and refresh the count.
        onAudienceChanged(mData)

        // With no level, the label reads "Lv.0".
        mBinding?.tvLevel?.text = "Lv." + (mData?.golden_pig?.level ?: FIRST_LEVEL)
        mBinding?.tvNextValue?.text = "${mData?.golden_pig?.next_min_value}-${mData?.golden_pig?.next_max_value}"
        mBinding?.tvHit?.text = SpannableStringBuilder()
                .append(LocaleManager.getString2(StringRes2.hit_gold_pig_hit))
                .append("(")
                .append(drawImg(BitmapFactory.decodeResource(context?.resources, DrawableIds.ic_coin_1)))
                .append((mData?.golden_pig?.gold_cost ?: 0).toString())
                .append(")")
        mBinding?.svgaLight?.setmLoops(-1)
        mBinding?.svgaLight?.showEffect("public_live_pig_light.svga", null)
        // Listeners are reattached on every initView. The countdown then starts from deadline
        // minus now in seconds. For example, a deadline of 1000 at 940000 ms gives 60. A missing
        // deadline of 0 gives a negative value, so the first tick dismisses the dialog.
        initListeners()

        // remaining seconds until the server deadline
        startCountDown((mData?.golden_pig?.deadline_timestamp ?: 0L) - TimeUtils.currentTimeMillis() / 1000)
    }

    /**
     * Replaces the watchers on the bound data only if data was bound. If no adapter exists, as in
     * the level-0 layout, only the count label updates. The adapter gets a copy sorted by
     * HitGoldPigFilter and mapped through DranoLorMember.fromMember.
     */
    fun onAudienceChanged(data: PublicLiveHitGoldPigMsgData?) {
        mData?.watchers = data?.watchers
        LogFacade.info(TAG, "onAudienceChanged:: mData?.watchers:${mData?.watchers?.size},data?.watchers:${data?.watchers?.size} ")
        mPublicLiveAudienceAdapter?.apply {
            updateMembers(
                    mData?.watchers?.sortedWith(HitGoldPigFilter())?.map { s ->
                        DranoLorMember.fromMember(s)
                    }?.toMutableList()
            )
        }
        mBinding?.tvAudienceCount?.text = LocaleManager.getFormattedString(StringRes2.hit_gold_pig_audience_count, (mData?.watchers?.size ?: 0))
    }

    internal fun setHitButtonEnable(enable: Boolean) {
        mBinding?.tvHit?.isEnabled = enable
        // A disabled button stays visible but is dimmed to 0.8 alpha.
        mBinding?.tvHit?.alpha = if (enable) 1.0f else 0.8f
    }

    private fun initListeners() {

        // The close button is visible only in the level-0 layout. Confirming runs
        // LeaveConfirmAction with this dialog.
        mBinding?.ivClose?.setOnClickListener {
            NavigationManager.showDialog(PublicLiveHitGoldPigLeaveDialog().apply {
                setTitle(LocaleManager.getString2(StringRes2.hit_gold_pig_leave_title))
                setPositiveBtn(LocaleManager.getString2(StringRes2.confirm), LeaveConfirmAction(this@PublicLiveHitGoldPigDialog))
                setNegaiveBtn(LocaleManager.getString2(StringRes2.cancel), LeaveCancelAction)
            })
        }

        mBinding?.ivMore?.gone()
        mBinding?.ivMore?.setOnClickListener {
        }
        // Here the cancel action receives the leave dialog itself, because this inside apply
        // refers to it.
        mBinding?.tvLeave?.setOnClickListener {
            NavigationManager.showDialog(PublicLiveHitGoldPigLeaveDialog().apply {
                setTitle(LocaleManager.getString2(StringRes2.hit_gold_pig_leave_title))
                setPositiveBtn(LocaleManager.getString2(StringRes2.confirm), LeaveConfirmAction2(this@PublicLiveHitGoldPigDialog))
                setNegaiveBtn(LocaleManager.getString2(StringRes2.cancel), LeaveDismissAction(this))
            })
        }

        mBinding?.tvHit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Disabling first and stopping the countdown before the request keeps a timeout
                // from dismissing the round while the hit is pending.
                setHitButtonEnable(false)
                stopCountDown()
                apiHitGoldPig(HitGoldPigClickCallback(this@PublicLiveHitGoldPigDialog))
            }
        })
}

    /**
     * Draws the bitmap scaled into a fresh 15dp square ARGB bitmap and attaches it as an image
     * span over an "<img>" placeholder, followed by a space. A null bitmap leaves the square
     * blank. A non-positive width returns an empty builder.
     */
    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val spanString = "<img>"
        val imgHeight = DensityUtil.dp2px(15f)
        val imgWidth = DensityUtil.dp2px(15f)
        if (imgWidth > 0) {
            val bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // add image
            if (giftBitmap != null) {
                val drawable = BitmapDrawable(context?.resources, giftBitmap)
                drawable.bounds = Rect(0, 0, imgWidth, imgHeight)
                drawable.draw(canvas)
            }

            //text img
            val imageSpan = AutoHeightImageSpan(AppState.context, bitmap)
            builder.append(spanString)
            builder.append(" ")
            // The span covers only the five placeholder characters, 0 to 5, so the trailing space
            // stays as normal text.
            builder.setSpan(imageSpan, 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * The effect asset follows the same level threshold as the pig image. effectEnd is passed
     * wrapped in SvgaEndCallback, and the hit sound plays alongside.
     */
    internal fun showHitPigEffect(effectEnd: () -> Unit) {
        mBinding?.svgaHitEffect?.showEffect(when {
            (mData?.golden_pig?.level ?: 0) < HIGHT_LEVEL -> "public_live_hit_pig.svga"
            else -> "public_live_hit_pig2.svga"
        }, null)
        mBinding?.svgaHitEffect?.setCallback(SvgaEndCallback(effectEnd))
        AssetSoundPlayer.playAssetSound("public_live_hit_pig.mp3")
    }

    /**
     * Must be called before the view is created, because initView reads mData to choose the
     * layout.
     */
    fun bindData(data: PublicLiveHitGoldPigMsgData?) {
        mData = data
    }

    /**
     * Each call builds a new AnimatorSet and stores it, so onDismiss cancels only the latest one.
     * The big pig scales from 0.2 to full size in 1000 ms.
     */
    internal fun showBigPigEffect(b: (() -> Unit)?) {
        LogFacade.info(TAG, "showBigPigEffect:: start")
        scaleAnimatorSet = AnimatorSet()

        val view = mBinding?.flBigPig
        val scaleXBig = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1f, 1.0f)
        val scaleYBig = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1f, 1.0f)

        scaleAnimatorSet?.playTogether(scaleXBig, scaleYBig)
        scaleAnimatorSet?.duration = 1000

        scaleAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            // Also fires when onDismiss cancels the set, because Animator.cancel reports end after
            // cancel, so b can run during dismissal.
            override fun onAnimationEnd(animator: Animator) {
                LogFacade.info(TAG, "showBigPigEffect:: onEnd")
                b?.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            // The images load and the layer becomes visible only at start, so the hidden layer
            // from initView appears already scaled down to 0.2.
            override fun onAnimationStart(animator: Animator) {
                mBinding?.let { binding ->
                    ImageLoader.loadResourceWithDefaults(binding.ivBigPigLevel, DrawableIds.public_live_img_hit_pig_level2)
                    ImageLoader.loadResourceWithDefaults(binding.ivBigPigEffect, DrawableIds.public_live_img_big_pig_effect)
                }
                view?.visible()
            }

        })
        scaleAnimatorSet?.start()
        AssetSoundPlayer.playAssetSound("public_live_hit_pig_level_upgrade.wav")
    }

    /**
     * Rebuilds the view from the bound mData, not from the argument, and restarts the countdown
     * from its deadline. The argument only feeds the result dialog.
     */
    internal fun onHitResult(data: PublicLiveHitGoldPigMsgData?) {
        initView()
        showHitResultDialog(data)
    }

    private fun showHitResultDialog(data: PublicLiveHitGoldPigMsgData?) {
        val level = data?.golden_pig?.level
        LogFacade.info(TAG, "showHitResultDialog::$level")
        NavigationManager.showDialog(PublicLiveHitGoldPigResultDialog().apply {
            // With no level, the title falls back to 1. With no piglet value, the subtitle shows
            // 0.
            setTitle(LocaleManager.getFormattedString(StringRes2.hit_gold_pig_result_title, data?.golden_pig?.level ?: 1))
            setSubTitle("${data?.golden_pig?.piglet ?: 0}${LocaleManager.getString2(StringRes2.hit_gold_pig_piglet_unit)}")
            setPositiveBtn(LocaleManager.getString2(StringRes2.confirm), ResultConfirmAction(data, this@PublicLiveHitGoldPigDialog))
            setCountDown(5, true, ResultCountDownAction(data, this@PublicLiveHitGoldPigDialog))
        })
    }

    private fun stopCountDown() {
        mBinding?.tvCountDown?.gone()
        mHandler.removeCallbacks(countDownRunnable)
    }

    /**
     * Clearing pending ticks before posting keeps only one tick chain running. The first tick runs
     * right away.
     */
    private fun startCountDown(seconds: Long = 60) {
        stopCountDown()
        mCountDownSeconds = seconds
        mHandler.post(countDownRunnable)
    }

    override fun dismissAllowingStateLoss() {
        // Skips dismissal when the fragment has no manager, such as when it is not attached.
        if (fragmentManager != null)
            super.dismissAllowingStateLoss()
    }

    /**
     * Type 1 marks a hit, unlike the type 2 sent on dismiss. The result reaches cb through
     * HitGoldPigCallback.
     */
    private fun apiHitGoldPig(cb: (Boolean, PublicLiveHitGoldPigMsgData) -> Unit) {
        NetworkManager.createService(DranoLorApi::class.java)
                .smashGoldenPig(mData?.golden_pig?.unique_id, 1)
                .enqueueApi(callback = HitGoldPigCallback(cb))
    }
}
