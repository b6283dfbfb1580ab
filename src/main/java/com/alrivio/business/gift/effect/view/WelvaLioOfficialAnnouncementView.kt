/*
 * Plays an official announcement gift effect in two layers: a transparent MP4 video that starts at
 * once, then an SVGA animation that fills in two avatar images and a text slot after a
 * configurable delay. showEffect checks mData, hands video setup to a coroutine scope and
 * schedules stopRunnable on the shared mHandler. The stop comes after 20 seconds, when the video
 * ends, or at once when no MP4 path exists. Every failure path found here reports to
 * GiftApmTracker with the same event path and TAG, including missing data, odd or failing video,
 * SVGA load errors and a missing SVGA file. stopEffect runs the base stop and then halts both
 * players.
 */
package com.alrivio.business.gift.effect.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.common2.AppState
import app.config2.ConfigManager
import app.gift.tracking2.GiftApmTracker
import app.util5.dpToPx
import app.log2.LogFacade
import app.logging.LogProvider as LoggerProvider
import app.text.isNullish as isStrictEmpty

import com.alrivio.business.gift.effect.databinding.WelvaLioOfficialAnnouncementViewBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.view.effect.IEffectView
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2
import com.alrivio.feature.config.bean.AppConfiguration

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * @ClassName WelvaLioOfficialAnnouncementView
 * @Description  官方宣导展示view
 */
class WelvaLioOfficialAnnouncementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {


    private val TAG = "WelvaLioOAView"
    private var pageId = ""
    /**
     * Upper bound for the effect, 20 × 1000 = 20000 ms, so the view still stops if the video-end
     * callback never fires.
     */
    private val MP4_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(20)

    private var _binding: WelvaLioOfficialAnnouncementViewBinding? =
        WelvaLioOfficialAnnouncementViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Non-null accessor over _binding; it throws NullPointerException if _binding is ever null.
     */
    private val binding get() = _binding!!

    /**
     * Bridges video player errors to GiftApmTracker, reading mData and TAG from the owning view it
     * holds.
     */
    private class VideoErrorListener(private val view: WelvaLioOfficialAnnouncementView) : GiftTransparentVideoViewV2.ErrorListener {
        override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
            // Only reports, and playback continues; for example 721×1280 is reported, while
            // 720×1280 is not.
            if(videoWidth%2 != 0 || videoHeight%2 != 0){
                GiftApmTracker.trackEffectError(
                    event_path = "/gift/effect/error",
                    page_id = view.getPageId(),
                    gift = view.mData,
                    errorDetail = "videoWith or videoHeight is oddNumber, videoWidth=$videoWidth,videoHeight=$videoHeight",
                    tag = view.TAG,
                )
            }
        }

        override fun onError(msg:String) {
            GiftApmTracker.trackEffectError(
                event_path = "/gift/effect/error",
                page_id = view.getPageId(),
                gift = view.mData,
                errorDetail = "setVideoFromUri error, detail=$msg",
                tag = view.TAG,
            )
        }
    }

    // 优先使用宿主的 lifecycleScope，否则新建一个独立的 scope
    private fun getViewScope(): CoroutineScope {
        // Evaluated on every call: a LifecycleOwner host supplies its lifecycleScope, so the
        // launched work follows that owner's lifecycle; otherwise a new IO scope with a
        // SupervisorJob is built each time.
        return when(val hostContext = context) {
            is LifecycleOwner -> hostContext.lifecycleScope
            else -> CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }


    /**
     * Shared by both SVGA paths (asset and file); onStart is empty and only load errors are
     * reported.
     */
    private val svgaCallBack = object : IEffectView.EffectCallback {
        override fun onStart() {

        }


        override fun onLoadError(msg: String?) {
            super.onLoadError(msg)
            GiftApmTracker.trackEffectError(
                event_path = "/gift/effect/error",
                page_id = getPageId(),
                gift = mData,
                errorDetail = "WelvaLioSvgaView::onLoadError, detail=$msg",
                tag = TAG,
            )
        }

    }

    /**
     * Returns the current epoch time in milliseconds as text, so each report gets a new value
     * rather than a stable page id.
     */
    fun getPageId() = System.currentTimeMillis().toString()

    // 统一管理runnable发布
    private fun postStopRunnable(delay: Long) {
        // Removing first keeps at most one pending stop; when the video ends, postStopRunnable(0L)
        // replaces the pending 20000 ms timeout with an immediate stop.
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(stopRunnable, delay)
    }


    override fun showEffect() {
        // With no data nothing is shown: the error is reported and super.showEffect is skipped.
        if (mData == null) {
            GiftApmTracker.trackEffectError(
                event_path = "/gift/effect/error",
                page_id = getPageId(),
                gift = mData,
                errorDetail = "mData = null",
                tag = TAG,
            )
            return
        }

        super.showEffect()

        // step 1:MP4 播放
        val mp4EffectAbsPath = mData?.effect?.mp4EffectAbsPath
        LogFacade.info(TAG, "showEffect:: $mp4EffectAbsPath ")
        if (!mp4EffectAbsPath.isStrictEmpty()) {
            // Video setup runs inside launchSafe; the error and end listeners are attached after
            // setVideoFromUri is called.
            getViewScope().launchSafe {
                val context = AppState.getContext()
                val uri = Uri.parse(mData?.effect?.mp4EffectAbsPath)
                binding.videoView.setVideoFromUri(
                    context,
                    uri
                )
                binding.videoView.setErrorListener(VideoErrorListener(this@WelvaLioOfficialAnnouncementView))
                binding.videoView.setOnVideoEndedListener {
                    LogFacade.info(TAG, "OnVideoEnd ::")
                    postStopRunnable(0L)
                }
            }
            // Posted synchronously, so the timeout is armed whether or not the coroutine has run
            // yet.
            postStopRunnable(MP4_LONGEST_DURATION)
            val config = ConfigManager.getModuleConfig().get()
            // step 2:svga 播放
            val svgaEnterTs = config?.announcement_effect_cfg?.svga_enter_ts ?: 7820L
            mHandler.postDelayed({
                val effect = mData?.effect
                // Keys, URLs, setup types and text paints are parallel by index; for example,
                // index 2 pairs "name1" with officialAnnouncementGiftTxt, setup type 1 and
                // textPaint3.
                effect?.dynamicImageKeyList = arrayOf("left_avatar2", "right_avatar2", "name1")

                //设置svga动图内需要渲染的图片
                val name1 = mData?.officialAnnouncementGiftTxt ?: ""
                val avatar2 = mData?.officialAnnouncementLeftAvatar ?: ""
                val avatar3 = mData?.officialAnnouncementRightAvatar ?: ""

                effect?.dynamicImageUrlList = arrayOf(avatar2, avatar3, name1)
                effect?.dynamicSetups = intArrayOf(0, 0, 1)
                effect?.userCircleImage = true
                //设置svga动图内需要渲染文字的样式
                val textPaint1 = TextPaint()
                val textPaint2 = TextPaint()
                val textPaint3 = TextPaint()
                textPaint3.color = Color.parseColor("#3C3A68")
                textPaint3.textSize = dpToPx(10).toFloat()
                effect?.dynamicTextPaintList = arrayListOf(textPaint1, textPaint2, textPaint3)
                val svgaEffectAbsPath = mData?.effect?.svgaEffectAbsPath
                // An empty path falls back to the bundled asset named by svgaName; a null path
                // matches neither branch, so no SVGA plays.
                if (svgaEffectAbsPath?.isStrictEmpty() == true) {
                    // 使用底层默认 svga 播放
                    val svgaResName = mData?.effect?.svgaName
                    // If svgaName is also empty, nothing plays and nothing is reported.
                    if (!svgaResName.isStrictEmpty()) {
                        binding.svgaView.showEffectWithAsset(
                            assetsName = svgaResName!!,
                            dynamicImageKeys = effect?.dynamicImageKeyList,
                            dynamicValues = effect?.dynamicImageUrlList,
                            dynamicTextPaintList = effect?.dynamicTextPaintList,
                            userCircleImage = effect?.userCircleImage,
                            setupTypes = effect?.dynamicSetups,
                            callback = svgaCallBack
                        )
                    }
                } else if (svgaEffectAbsPath != null) {
                    val svgaFile = File(svgaEffectAbsPath)
                    // Existence is checked before handing the file to the player; a missing file
                    // goes to both the tracker and the error log.
                    if (svgaFile.exists()) {
                        binding.svgaView.showEffectWithFile(
                            file = svgaFile,
                            dynamicImageKeys = effect?.dynamicImageKeyList,
                            dynamicImageUrls = effect?.dynamicImageUrlList,
                            dynamicTextPaintList = effect?.dynamicTextPaintList,
                            setupTypes = effect?.dynamicSetups,
                            userCircleImage = effect?.userCircleImage,
                            callback = svgaCallBack
                        )
                    } else {
                        GiftApmTracker.trackEffectError(
                            event_path = "/gift/effect/error",
                            page_id = getPageId(),
                            gift = mData,
                            errorDetail = "svgaFile not exist filePath=$svgaEffectAbsPath",
                            tag = TAG,
                        )
                        LoggerProvider.getLogger().error(TAG, "showEffect:: svgaFile not exist filePath=$svgaEffectAbsPath")
                    }
                }
            }, svgaEnterTs)
        } else {
            GiftApmTracker.trackEffectError(
                event_path = "/gift/effect/error",
                page_id = getPageId(),
                gift = mData,
                errorDetail = "mData?.effect?.mp4EffectAbsPath.isStrictEmpty()",
                tag = TAG,
            )
            // Without an MP4 the effect stops at once, and the SVGA step is never scheduled.
            postStopRunnable(0L)
        }
    }


    override fun stopEffect() {
        super.stopEffect()
        binding.videoView.stop()
        binding.svgaView.stopEffect()
    }
}
