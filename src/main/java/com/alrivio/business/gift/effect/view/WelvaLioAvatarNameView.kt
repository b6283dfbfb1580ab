/*
 * A gift effect view that plays an optional background MP4 in `binding.c` and an SVGA overlay in
 * `binding.b`, filled with two avatars and, depending on gift flags, two nicknames or one
 * announcement text. `setData` must run before `showEffect`, because `showEffect` reads `mData`
 * and the `videoMaxDuration` that `setData` stores. `showEffect` picks MP4 plus SVGA, SVGA alone,
 * or neither. Each path ends by posting the shared `stopRunnable` on `mHandler`, either as a
 * timeout or at once. `showEffectSync` starts the same flow on the main thread, then blocks the
 * caller on `lock` and stops the effect when the wait ends.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common2.AppState
import com.alrivio.business.gift.effect.databinding.WelvaLioOfficialAnnouncementViewBinding
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.view.effect.IEffectView
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.util5.dpToPx
import app.log.featureLogger
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.log2.LogFacade
import app.queue.runOnMainDelayed
import app.text.isNullish as isStrictEmpty
import app.gift.tracking2.GiftApmTracker

class WelvaLioAvatarNameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    @JvmField
    val TAG = "WelvaLioAvatarNameView"
    private var _binding: WelvaLioOfficialAnnouncementViewBinding? = null
    /**
     * Throws if read while `_binding` is null; `init` assigns it, so it is usable from
     * construction onward.
     */
    private val binding get() = _binding!!
    private var pageId = ""
    fun getPageId(): String = System.currentTimeMillis().toString()

    /**
     * 25 seconds, i.e. 25000 ms: the lower bound for the stop timeout.
     */
    private val MP4_LONGEST_DURATION = TimeUnit.SECONDS.toMillis(25)

    /**
     * Set from `max_duration` in `setData`, and 0 when absent; used both for the stop timeout and
     * to stretch the `showEffectSync` wait.
     */
    private var videoMaxDuration: Long = 0L

    private val svgaCallBack: IEffectView.EffectCallback = object : IEffectView.EffectCallback {
        override fun onSvgaStart() {
            super.onSvgaStart()
        }

        override fun onSvgaStop() {
            super.onSvgaStop()
        }

        // Stops right away only when there is no MP4 but there is an SVGA file. With an MP4, the
        // stop comes from the video-end listener or the timeout posted in `showEffect`.
        override fun onSvgaFinished() {
            val mp4Path = mData?.effect?.mp4EffectAbsPath
            val svgaPath = mData?.effect?.svgaEffectAbsPath
            if (mp4Path.isStrictEmpty() && !svgaPath.isStrictEmpty()) {
                postStopRunnable(0L)
                GiftApmTracker.trackEffectError(
                    "/gift/effect/error",
                    getPageId(), mData,
                    msg = "WelvaLioAvatarNameView::onSvgaAnimalFinished",
                    tag = TAG
                )

            }
        }

        override fun onViewReady(view: IEffectView) {
            super.onViewReady(view)
        }

        override fun onProgress(frame: Int, progress: Double) {
            super.onProgress(frame, progress)
        }

        override fun onLoadError(msg: String?) {
            super.onLoadError(msg)
            GiftApmTracker.trackEffectError(
                "/gift/effect/error",
                getPageId(), mData,
                msg = "WelvaLioAvatarNameView::onLoadError, detail=$msg",
                tag = TAG
            )
        }
    }

    init {
        _binding =
            WelvaLioOfficialAnnouncementViewBinding.inflate(
                LayoutInflater.from(context), this,
                true
            )
    }

    /**
     * Takes the larger of the configured duration and 25 s. Example: 10000 gives 25000, and 30000
     * gives 30000.
     */
    private fun getMaxPlayDuration(): Long {
        return max(videoMaxDuration, MP4_LONGEST_DURATION)
    }

    /**
     * Uses the lifecycle scope when the context is a `LifecycleOwner`, such as an activity.
     * Otherwise it builds a new main-dispatcher scope with a `SupervisorJob` on each call.
     */
    private fun getViewScope(): CoroutineScope {
        val lifecycleOwner = context as? LifecycleOwner
        val lifecycleScope = lifecycleOwner?.lifecycleScope
        return lifecycleScope ?: CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Removing first keeps only one stop pending. A 25 s timeout is replaced by a later
     * `postStopRunnable(0L)` from the video-end listener, so the stop runs once at the earlier
     * moment.
     */
    private fun postStopRunnable(delay: Long) {
        mHandler.removeCallbacks(stopRunnable)
        mHandler.postDelayed(stopRunnable, delay)
    }

    /**
     * Builds four index-aligned lists on `mData.effect`: keys, URLs/text, setup flags and text
     * paints. It then plays the SVGA from an asset or a file after `delay` ms on `mHandler`.
     */
    private fun showAvatarNickNameSvga(delay: Long) {
        val isOfficialAnnouncementGift = mData?.officialAnnouncementGift == true
        featureLogger.info(TAG, "showAvatarNickNameSvga :$delay  isOfficialAnnouncementGift:$isOfficialAnnouncementGift")
        mHandler.postDelayed(
            {
                val giftLocalProperties = mData?.effect?.giftLocalProperties

                val leftAvatar: String
                val rightAvatar: String
                val leftNick: String
                val rightNick: String
                var showContent: Boolean = false

                // Missing keys fall back to fixed names such as "left_avatar". With no properties
                // at all, every key is an empty string and names are not shown.
                if (giftLocalProperties != null) {
                    leftAvatar = giftLocalProperties.key_left_avatar ?: "left_avatar"
                    rightAvatar = giftLocalProperties.key_right_avatar ?: "right_avatar"
                    leftNick = giftLocalProperties.key_left_name ?: "left_name"
                    rightNick = giftLocalProperties.key_right_name ?: "right_name"
                    showContent = giftLocalProperties.show_nickname_in_effect
                } else {
                    leftAvatar = ""
                    rightAvatar = ""
                    leftNick = ""
                    rightNick = ""
                    showContent = false
                }


                // Slots 0 and 1 are always the two avatars. Both nicknames are appended when
                // `showContent` is set; otherwise one text slot is appended for an official
                // announcement gift. Example: not shown but official gives keys [left_avatar,
                // right_avatar, left_name] and values [leftAvatar, rightAvatar, announcement
                // text].
                val dynamicPicKeyList =
                    mutableListOf(leftAvatar, rightAvatar)
                if (showContent) {
                    dynamicPicKeyList.add(leftNick)
                    dynamicPicKeyList.add(rightNick)
                } else {
                    if (isOfficialAnnouncementGift) {
                        dynamicPicKeyList.add(leftNick)
                    }
                }

                mData?.effect?.dynamicImageKeyList = dynamicPicKeyList.toTypedArray()

                // Official announcement gifts take both avatars from the announcement fields;
                // other gifts use the sender (`member`) and the receiver (`target`).
                val avatrAlist: MutableList<String> =
                    mutableListOf(
                        if (isOfficialAnnouncementGift) (mData?.officialAnnouncementLeftAvatar
                            ?: "") else (mData?.member?.avatar ?: ""),
                        if (isOfficialAnnouncementGift) (mData?.officialAnnouncementRightAvatar
                            ?: "") else (mData?.target?.avatar ?: "")
                    )
                val nameAlist: ArrayList<String> =
                    arrayListOf(
                        mData?.member?.nickname ?: "",
                        mData?.target?.nickname ?: ""
                    )

                // The same list object as `avatrAlist`, so the additions below extend it in place.
                val dynamicPicList: MutableList<String> = avatrAlist
                if (showContent) {
                    dynamicPicList.addAll(nameAlist)
                } else {
                    if (isOfficialAnnouncementGift) {
                        dynamicPicList.add(
                            mData?.officialAnnouncementGiftTxt ?: ""
                        )
                    }
                }
                mData?.effect?.dynamicImageUrlList = dynamicPicList.toTypedArray()

                // 0 for each avatar slot and 1 for each appended text slot, matching the key list
                // length: two, three or four entries.
                mData?.effect?.dynamicSetups =
                    mutableListOf(
                        0, 0
                    ).apply {
                        if (showContent) {
                            add(1)
                            add(1)
                        } else {
                            if (isOfficialAnnouncementGift) {
                                add(1)
                            }
                        }
                    }.toIntArray()


                mData?.effect?.userCircleImage =
                    true


                // An empty or unparseable color falls back to white, since `parseColor` throws on
                // bad input and the catch absorbs it. A null size, or any size of 0 or less,
                // becomes 8 dp before conversion to pixels.
                val dynamicTextPaint = TextPaint().apply {
                    val colorValue = mData?.effect?.giftLocalProperties?.text_color
                    color = try {
                        if (colorValue.isStrictEmpty()) Color.parseColor("#FFFFFF") else
                            Color.parseColor(colorValue)
                    } catch (t: Throwable) {
                        Color.parseColor("#FFFFFF")
                    }
                    val giftLocalProperties = mData?.effect?.giftLocalProperties
                    val textSize = giftLocalProperties?.text_size_android ?: 8f
                    this.textSize = dpToPx(if (textSize <= 0) 8f else textSize).toFloat()
                }
                // Avatar slots get plain paints; only the text slots get the styled paint, keeping
                // this list aligned with the keys.
                mData?.effect?.dynamicTextPaintList = arrayListOf(
                    TextPaint(),
                    TextPaint()
                ).apply {
                    if (showContent) {
                        add(dynamicTextPaint)
                        add(dynamicTextPaint)
                    } else {
                        if (isOfficialAnnouncementGift) {
                            add(dynamicTextPaint)
                        }
                    }
                }

                // An empty file path plays the named asset when one is set, and returns either
                // way. A null path takes neither this branch nor the `let` below, so nothing is
                // played here.
                if (mData?.effect?.svgaEffectAbsPath?.isStrictEmpty() == true) {
                    if (!mData?.effect?.svgaName.isStrictEmpty()) {
                        binding.b.showEffectWithAsset(
                            mData?.effect?.svgaName!!,
                            mData?.effect?.dynamicImageKeyList,
                            mData?.effect?.dynamicImageUrlList,
                            mData?.effect?.dynamicTextPaintList,
                            mData?.effect?.userCircleImage,
                            mData?.effect?.dynamicSetups,
                            svgaCallBack
                        )
                    }
                    return@postDelayed
                }

                mData?.effect?.svgaEffectAbsPath?.let { file ->
                    val svgaFile = File(file)
                    if (svgaFile.exists()) {
                        binding.b.showEffectWithFile(
                            svgaFile,
                            mData?.effect?.dynamicImageKeyList,
                            mData?.effect?.dynamicImageUrlList,
                            mData?.effect?.dynamicTextPaintList,
                            mData?.effect?.dynamicSetups,
                            mData?.effect?.userCircleImage,
                            svgaCallBack
                        )
                    } else {
                        // A missing file is reported and logged, and the effect stops immediately
                        // instead of waiting for the timeout.
                        GiftApmTracker.trackEffectError(
                            "/gift/effect/error",
                            getPageId(), mData,
                            msg = "svgaFile not exist filePath=${mData?.effect?.svgaEffectAbsPath}",
                            tag = TAG
                        )
                        featureLogger.error(
                            TAG,
                            "showEffect:: svgaFile not exist filePath=${mData?.effect?.svgaEffectAbsPath}"
                        )
                        postStopRunnable(0L)
                    }
                }
            }, delay
        )
    }

    override fun <T : GiftSend> setData(data: T?) {
        super.setData(data)
        // Read here so both `showEffect` and `showEffectSync` see the gift's configured duration.
        videoMaxDuration = mData?.effect?.giftLocalProperties?.max_duration ?: 0L
    }

    override fun showEffect() {
        // Returns before `super.showEffect()`, so the base class never starts for a null gift.
        if (mData == null) {
            GiftApmTracker.trackEffectError(
                "/gift/effect/error", getPageId(), mData, msg = "mData = null", tag = TAG
            )
            return
        }
        super.showEffect()
        LogFacade.info(TAG, "showEffect:: ${mData?.effect?.mp4EffectAbsPath} ")
        if (mData?.effect?.mp4EffectAbsPath.isStrictEmpty().not()) {
            //mp4背景展示
            getViewScope().launchSafe {
                binding.c.apply {
                    setVideoFromUri(
                        AppState.getContext(), Uri.parse(
                            mData?.effect?.mp4EffectAbsPath
                        )
                    )
                    setErrorListener(VideoErrorListener(this@WelvaLioAvatarNameView))
                    setOnVideoEndedListener {
                        LogFacade.info(TAG, "OnVideoEnd ::")
                        postStopRunnable(0L)
                    }
                }
            }
            // Hard stop if the video never reports its end.
            postStopRunnable(getMaxPlayDuration())

            //文字avatar展示
            showAvatarNickNameSvga(mData?.effect?.giftLocalProperties?.svga_start_ms ?: 0L)
        } else {
            // SVGA-only gifts start the overlay at once and rely on the timeout or
            // `onSvgaFinished` to stop.
            if (mData?.effect?.svgaEffectAbsPath.isStrictEmpty().not()) {
                showAvatarNickNameSvga(0L)
                postStopRunnable(getMaxPlayDuration())
            } else {
                GiftApmTracker.trackEffectError(
                    "/gift/effect/error", getPageId(), mData,
                    msg = "mData?.effect?.mp4EffectAbsPath.isStrictEmpty()", tag = TAG
                )
                // With neither an MP4 nor an SVGA path, the failure is reported and the view stops
                // at once.
                postStopRunnable(0L)
            }
        }
    }

    /**
     * Blocks the calling thread while `showEffect` runs on the main thread.
     */
    override fun showEffectSync(timeOut: Long) {
        featureLogger.info(
            TAG,
            "showEffectSync::id= ${hashCode()} start count=${mCount.get()}"
        )
        runOnMainDelayed {
            showEffect()
        }
        // The wait is at least `videoMaxDuration`. Example: a 5000 ms timeout with an 8000 ms
        // duration waits on 8000.
        var timeOutMs = timeOut

        val duration = videoMaxDuration

        if (timeOutMs < duration) {
            timeOutMs = duration
        }

        featureLogger.info(
            TAG,
            "showEffectSync  ::id= ${hashCode()}" + " timeOut $timeOutMs"
        )

        synchronized(lock) {
            // `andIncrement` returns the count before incrementing, so it scales the wait. A count
            // of 1 waits 8000 ms in the example above. A count of 0 gives `wait(0)`, which waits
            // until `lock` is notified.
            lock.wait(timeOutMs * mCount.andIncrement)
            featureLogger.info(
                TAG,
                "showEffectSync:: id= ${hashCode()} stop count=${mCount.decrementAndGet()}"
            )
            // After the decrement, the effect is stopped on the main thread only when the count is
            // back to 1.
            if (mCount.get() == 1) {
                runOnMainDelayed {
                    stopEffect()
                }
            }
        }
    }

    /**
     * Stops the base class first, then the video and the SVGA overlay.
     */
    override fun stopEffect() {
        super.stopEffect()
        binding.c.stop()
        binding.b.stopEffect()
    }

    /**
     * Holds the view so reports carry its page id, gift data and tag.
     */
    private class VideoErrorListener constructor(
        private val view: WelvaLioAvatarNameView
    ) : GiftTransparentVideoViewV2.ErrorListener {
        override fun onError(message: String) {
            GiftApmTracker.trackEffectError(
                "/gift/effect/error",
                view.getPageId(), view.mData,
                msg = "setVideoFromUri error, detail=$message",
                tag = view.TAG
            )
        }

        override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
            // Only odd dimensions are reported. For example, 721×1280 is reported and 720×1280 is
            // not; playback is not changed.
            if (videoWidth % 2 != 0 || videoHeight % 2 != 0) {
                GiftApmTracker.trackEffectError(
                    "/gift/effect/error",
                    view.getPageId(), view.mData,
                    msg = "videoWith or videoHeight is oddNumber, videoWidth=$videoWidth,videoHeight=$videoHeight",
                    tag = view.TAG
                )
            }
        }
    }
}
