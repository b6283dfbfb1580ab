/*
 * Shows a full-screen lucky-lotto dialog in one of two modes, reward result or activity guide,
 * depending on which bean type was stored under the single argument key. onCreate reads that
 * argument into two type-checked fields, so that at most one of them is set. onCreateView inflates
 * the binding once, sets up the static images and the close control, then binds whichever bean is
 * present and starts a gift video effect. The video's gift id comes from module config. If its
 * resource is not on disk yet, it is downloaded in two stages and then played on the main thread.
 * The action button opens a web view, a live room or a gift-selection event, and then dismisses
 * the dialog.
 */
package com.cydanix.dranolor.dranolor_api.lotto

import giftres.DrawableRes
import giftres.GiftStringIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.common2.AppState
import app.config2.ConfigManager
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import app.event.EventBusHelper
import app.gift.select.GiftSelectInfo
import app.gift8.GiftResourceUtil
import holder.PayloadHolder
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import app.ui.GradientTextHelper
import app.ui.IntSize
import app.ui.SpannableTextRenderer

import com.cydanix.ViewUtils
import com.alrivio.business.gift.common.bean.GiftResCompatDownloadBean
import com.alrivio.business.gift.view.panel.bean.LuckyLottoRewardBean
import com.alrivio.business.gift.view.panel.databinding.DialogLuckyLottoRewardBinding
import com.alrivio.core.common.data.gift.LuckyLottoActivityGuideBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration

import gift.download.GiftResDownloadModule

class LuckyLottoRewardDialog : BaseDialogFragment() {

    companion object {
        /**
         * Log tag used by play and playVideo when an effect path or download fails.
         */
        const val TAG = "RoomBossOpenDialog"
        /**
         * Both factories write to this same key, so onCreate can only tell the modes apart by the
         * runtime type of the stored value.
         */
        const val KEY_LUCKY_LOTTO_INFO = "lucky_lotto_info"
        fun newInstance(info: LuckyLottoRewardBean): LuckyLottoRewardDialog {
            val dialog = LuckyLottoRewardDialog()
            val args = android.os.Bundle()
            args.putSerializable(KEY_LUCKY_LOTTO_INFO, info)
            dialog.arguments = args
            return dialog
        }

     /**
      * Guide-mode factory; because it reuses KEY_LUCKY_LOTTO_INFO, a dialog never carries both
      * beans at once.
      */
     fun newInstanceForGuide(info: LuckyLottoActivityGuideBean): LuckyLottoRewardDialog {
            val dialog = LuckyLottoRewardDialog()
            val args = android.os.Bundle()
            args.putSerializable(KEY_LUCKY_LOTTO_INFO, info)
            dialog.arguments = args
            return dialog
        }

    }

  /**
   * Stays null until the first onCreateView; play uses a safe call on it, so it does nothing
   * before inflation.
   */
  private var mBinding: DialogLuckyLottoRewardBinding? = null
    private var luckyLottoRewardBean: LuckyLottoRewardBean? = null
  private var luckyLottoActivityGuideBean: LuckyLottoActivityGuideBean? = null

    override fun getTheme(): Int {
        return android.R.style.Theme_DeviceDefault_NoActionBar
    }


    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // The safe casts leave the field of the other type null; if neither cast matches, both
        // stay null, initData binds no text, and the video still starts.
        luckyLottoRewardBean = arguments?.getSerializable(KEY_LUCKY_LOTTO_INFO) as? LuckyLottoRewardBean
       luckyLottoActivityGuideBean = arguments?.getSerializable(KEY_LUCKY_LOTTO_INFO) as? LuckyLottoActivityGuideBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        // Inflation and initView happen only once per binding; initData runs on every view
        // creation, so texts and click handlers are rebound each time.
        if (mBinding == null) {
            mBinding = DialogLuckyLottoRewardBinding.inflate(inflater, container, false)
            initView(mBinding!!)
        }
        initData(mBinding!!)
        return mBinding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The window must be resized here rather than in onCreateView, because the dialog window's
        // layout is only applied once the dialog is started.
        dialog?.window?.setLayout(
           ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Keeps 16 dp of horizontal space on both sides of the full-screen window.
        dialog?.window?.decorView?.setPadding(ViewUtils.dpToPx(16),0,ViewUtils.dpToPx(16),0)
        dialog?.window?.apply {
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Lets content draw behind the transparent status and navigation bars; passing false
            // to setAppearanceLightStatusBars below keeps the status bar icons light-coloured over
            // that content.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            WindowInsetsControllerCompat(this, decorView).setAppearanceLightStatusBars(false)
        }
    }

    private fun initData(binding: DialogLuckyLottoRewardBinding) {
        // When a reward bean exists it wins; the guide bean is only used as a fallback.
        if (luckyLottoRewardBean != null) {
            bindDataForReward(binding, luckyLottoRewardBean!!)
        } else if (luckyLottoActivityGuideBean != null) {
            bindDataForGuide(binding, luckyLottoActivityGuideBean!!)
        }
        // Called in both modes, even when no bean was bound.
        playVideo()
    }

    @SuppressLint("SetTextI18n")
    private fun initView(mBinding: DialogLuckyLottoRewardBinding) {
        // The background is loaded at a fixed 320 x 353 dp size.
        ImageLoader.loadBackgroundWithDefaults(mBinding.imageFirst, DrawableRes.luckyLottoRewardBg, ViewUtils.dpToPx(320), ViewUtils.dpToPx(353))

        ImageLoader.loadResourceWithDefaults(mBinding.imageFifth, DrawableRes.luckyLottoRewardOverlay)
        // 添加点击事件
        mBinding.imageSecond.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.gradientText.setOnNoDoubleClickListener {
        }

    }

    /**
     * The title shows gift_num directly, while lucky_num is formatted into both the headline and
     * the description.
     */
    private fun bindDataForReward(binding: DialogLuckyLottoRewardBinding, info: LuckyLottoRewardBean) {
        binding.titleText.text = info.gift_num
        binding.artisticText.text = LocaleManager.getFormattedString(GiftStringIds.luckyLottoRewardTitle, info.lucky_num)
        binding.textFirst.text = LocaleManager.getFormattedString(GiftStringIds.luckyLottoRewardDesc, info.lucky_num)
        binding.textSecond.text = info.lucky_name
        binding.gradientText.text = LocaleManager.getString(GiftStringIds.luckyLottoRewardButton)
        ImageLoader.loadUrlWithDefaults(binding.imageThird, info.lucky_gift_icon)
        // The gradient spans from the first colour to the second, and only reward mode applies it;
        // guide mode leaves the button text without it.
        GradientTextHelper.applyGradient(
            binding.gradientText,
            intArrayOf(
                Color.parseColor("#FF9A35EC"),
                Color.parseColor("#FF340B44")
            )
        )

        binding.gradientText.setOnClickListener {
            // When jump_url is null, the click only dismisses the dialog.
            info.jump_url?.let { url ->
                Router.route("/webview_dialog")
                    .addParameter("url", url)
                    .build()
            }
            dismissAllowingStateLoss()
        }
    }

    private fun bindDataForGuide(
        binding: DialogLuckyLottoRewardBinding,
        info: LuckyLottoActivityGuideBean
    ) {
        // The literal token "[coin]" is passed as a format argument so that it appears in the
        // text; the spans map below tells SpannableTextRenderer to replace that token with a 12 x
        // 12 dp coin icon.
        val text = LocaleManager.getFormattedString(
            GiftStringIds.luckyLottoGuideCoinText,
            "[coin]", info.coin_num
        )
        val spans = mapOf(
            "[coin]" to Pair(
                DrawableRes.coinIcon,
                IntSize( ViewUtils.dpToPx(12),  ViewUtils.dpToPx(12))
            )
        )

        SpannableTextRenderer.setImageSpans(
            requireContext(),
            binding.titleText,
            text,
            spans
        )
        binding.artisticText.text = LocaleManager.getString(GiftStringIds.luckyLottoGuideTitle)
        binding.textFirst.text = LocaleManager.getFormattedString(
            GiftStringIds.luckyLottoGuideDateRange,
            info.start_day, info.end_day
        )
        binding.textSecond.text = info.lucky_name
        binding.gradientText.text = LocaleManager.getString(GiftStringIds.luckyLottoGuideButton)
        ImageLoader.loadUrlWithDefaults(binding.imageThird, info.lucky_gift_icon)
        binding.gradientText.setOnClickListener {
            // Any result from the service other than Boolean true counts as not being in a room.
            val roomInfoIsEntering = Router.callService("/in/live_room") as? Boolean == true
            val current_room_id = Router.callService("/get/room/info") as? WebRoomData
            // Room ids are compared as strings, so info.room_id is converted with toString before
            // the match.
            if (roomInfoIsEntering && current_room_id?.room_id == info.room_id.toString()) {
                // When the user is already in the target room, only a gift-selection payload is
                // posted and no navigation takes place.
                EventBusHelper.post(
                    PayloadHolder().apply {
                        payload =  GiftSelectInfo(info.gift_id)
                    }
                )
            } else {
                // In every other case the live room is opened with n_type 1 and the gift
                // preselected through the live params.
                Router.route("/friend/live")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = info.room_id
                        n_type = 1
                        giftSelectInfo = GiftSelectInfo(info.gift_id)
                    })
                    .build()
            }
            dismissAllowingStateLoss()
        }
    }

  /**
   * Resolves the downloaded resource path for giftId into a path that exists on disk and plays it
   * once; a nullish path hides the video view with GONE.
   */
  internal fun play(giftId: Int) {
        mBinding?.apply {
            val yanhuaPath = GiftResDownloadModule.obtainDownloader()
                .getGiftResPath(giftId.toString())
            val yanhuaPathNew = GiftResourceUtil.resolveExistingPath(AppState.context, yanhuaPath)
            if (isNullish(yanhuaPathNew)) {
                videoView.visibility = View.GONE
                return
            }
            if (yanhuaPathNew == null) {
                Log.e(TAG, "Effect path is null for gift id: $giftId")
                return
            }

            videoView.apply {
                visibility = View.VISIBLE
                // The video is set up on the Main dispatcher, in a new scope with its own Job.
                launchSafe(CoroutineScope(Dispatchers.Main + Job())) {
                    setVideoFromUri(AppState.context, Uri.parse(yanhuaPathNew))

                    setLooping(false)

                    // When playback ends, the view is set to INVISIBLE, which keeps its layout
                    // space, unlike the GONE used when no path is found.
                    setOnVideoEndedListener { // 设置视频播放结束监听
                        ThreadUtils.runOnMainDelayed {
                            videoView.visibility = View.INVISIBLE // 视频播放完成，隐藏VideoView
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when a download had to be started and true otherwise, including after a caught
     * exception. The gift id falls back to 0 when the config or its fields are missing.
     */
    private fun playVideo(): Boolean {
        val config = ConfigManager.moduleConfig.get() as AppConfiguration?
        val giftId = config?.tt_gift_config?.lucky_lotto_video_gift_id ?: 0
        try {
            val resourcePath = GiftResDownloadModule.obtainDownloader()
                .getGiftResPath(giftId.toString())
            if (resourcePath == null) {
                // After a successful download, play is posted to the main thread, because the
                // downloader callback may arrive on another thread.
                requestDownloadResource(giftId.toString()) { success ->
                    if (success) {
                        ThreadUtils.runOnMainDelayed {
                            play(giftId)
                        }
                    } else {
                        Log.e(TAG, "Download mount resource failed for gift id: $giftId")
                    }
                }
                return false
            }
            play(giftId)
        } catch (t: Throwable) {
            // Every failure, including errors thrown by the downloader or by play, is reported to
            // Crashlytics instead of crashing the dialog.
            Firebase.crashlytics.recordException(t)
        }
        return true
    }

    private fun requestDownloadResource(
        giftId: String,
        callback: ((isSuccess: Boolean) -> Unit)? = null
    ) {
        val obtainDownloader = GiftResDownloadModule.obtainDownloader()
        // Only the gift id is filled in; the other fields of the bean are left blank.
        val element = GiftResCompatDownloadBean(giftId, "", "", null)
        // This works in two stages: the resource download, then the single-gift download (forced)
        // that readies it. The callback fires only after a successful first stage, and it reports
        // the result of the second.
        obtainDownloader.downGiftResAsync(element) {
            // If the first stage fails, the callback is never invoked, so playVideo's failure log
            // is not reached in that case.
            if (it) {
                GiftResDownloadModule.obtainDownloader()
                    .downSingleGiftRes(GiftResCompatDownloadBean(giftId, "", "", null), true) { isSuccess ->
                        callback?.invoke(isSuccess)
                    }
            }
        }
    }
}
