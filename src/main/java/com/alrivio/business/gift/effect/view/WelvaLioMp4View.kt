/*
 * Plays a gift effect from a local MP4 file on a transparent video view held in the base effect
 * container. showEffect checks the effect data and reports each failure to the tracker. It then
 * loads the video on a coroutine and wires the error and end listeners. The natural end and a
 * fixed time cap both stop the effect through the shared handler's stopRunnable.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common2.AppState
import app.gift.tracking2.GiftApmTracker
import app.log2.LogFacade
import app.storage.mmkv.StorageManager
import app.text.isNullish
import com.alrivio.business.gift.effect.databinding.GiftSuperEffectMp4Binding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.TimeUnit

internal class WelvaLioMp4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {
    private val TAG = "GiftEffectMp4View"
    private var pageId = ""
    // Upper bound after which the effect is stopped even if the video has not ended
    private val MP4_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(20)

    /**
     * Returns the current time in milliseconds, so each tracking call gets a fresh id rather than
     * a stored one.
     */
    private fun getPageId(): String {
        return System.currentTimeMillis().toString()
    }

    /**
     * Inflated at construction and attached to this view.
     */
    private var _binding: GiftSuperEffectMp4Binding? =
        GiftSuperEffectMp4Binding.inflate(LayoutInflater.from(context), this, true)
    private val binding get() = _binding!!

    /**
     * Evaluated on each access. When the context is not a LifecycleOwner, every access creates a
     * new Main scope with its own SupervisorJob.
     */
    private val viewScope: CoroutineScope
        get() = (context as? LifecycleOwner)?.let {
            return@let it.lifecycleScope
        } ?: CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Removing the pending callback first keeps only one stop scheduled. A video ending at 8 s
     * replaces the 20000 ms cap with an immediate stop.
     */
    private fun postStopRunnable(delay: Long) {
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(stopRunnable, delay)
    }

    override fun showEffect() {
        mData ?: kotlin.run {
            GiftApmTracker.trackGiftSend("/gift/effect/error", getPageId(), mData, null, null, "mData = null", TAG)
            return
        }
        super.showEffect()
        LogFacade.info(TAG, "showEffect:: ${mData?.effect?.mp4EffectAbsPath} ")
        // A missing path stops the effect at once without launching playback.
        if(isNullish(mData?.effect?.mp4EffectAbsPath)) {
            val errorMsg = "mData?.effect?.mp4EffectAbsPath.isStrictEmpty()"
            GiftApmTracker.trackGiftSend("/gift/effect/error", getPageId(), mData, null, null, errorMsg, TAG)
            postStopRunnable(0)
            return
        }
        viewScope.launchSafe {
            binding.videoView.setVideoFromUri(AppState.context, Uri.parse(mData?.effect?.mp4EffectAbsPath))
            if (mData?.isMountEffect == true) {
                // Mount effects follow the stored sound flag, which is on when never set. Other
                // gifts always play with volume.
                val isOpen = StorageManager.getDefaultStorage().getBoolean(
                    "is_mount_sound_opened", true
                )
                if (isOpen) {
                    binding.videoView.resumeVolume()
                } else {
                    binding.videoView.mute()
                }
            } else {
                binding.videoView.resumeVolume()
            }
            binding.videoView.setErrorListener(object : GiftTransparentVideoViewV2.ErrorListener {
                override fun onError(msg: String) {
                    GiftApmTracker.trackGiftSend("/gift/effect/error", getPageId(), mData, null, null, "setVideoFromUri error, detail=$msg", TAG)
                }

                override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
                    // Odd dimensions are only reported, and playback continues.
                    if (videoWidth % 2 != 0 || videoHeight % 2 != 0) {
                        val errorMsg = "videoWith or videoHeight is oddNumber, videoWidth=$videoWidth,videoHeight=$videoHeight"
                        GiftApmTracker.trackGiftSend("/gift/effect/error", getPageId(), mData, null, null, errorMsg, TAG)
                    }
                }
            })
            // Schedules the stop before releasing the player.
            binding.videoView.setOnVideoEndedListener {
                LogFacade.info(TAG, "OnVideoEnd ::")
                postStopRunnable(0)
                binding.videoView.release()
            }
        }
        // Posted synchronously after the launch, so the cap applies even if the coroutine is
        // delayed or fails.
        postStopRunnable(MP4_LONGEST_DURATION)
    }

    override fun stopEffect() {
        // Base cleanup runs before the video is stopped.
        super.stopEffect()
        binding.videoView.stop()
    }
}
