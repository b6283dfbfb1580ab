/*
 * Plays a gift effect over the mic seats of the chosen target members. showEffect loads a fly
 * image, first the local png and otherwise the gift icon URL, with a 5-second fallback that
 * reports null. showMicEffect then gets the sender's seat point and the targets' mic positions
 * from mListener, and addMicEffectView flies a star from that point to each mic. After the fly it
 * plays a transparent MP4 or an SVGA effect at twice the avatar size, or stops at the fly when
 * neither asset path is set. The video and SVGA paths share a first-call-wins flag with a
 * 20-second timeout on mHandler, so each mic reports finished once, and when every mic has
 * reported the view stops its video children and removes itself from its parent. Missing data at
 * any step goes straight to onDestroy.
 */
package com.alrivio.business.gift.effect.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.animation.fly.StarFlyAnimator
import app.image2.ImageLoader
import app.text.isNullish
import app.util5.dpToPx
import com.alrivio.core.common.data.gift.MicPositionInfo
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.view.effect.EffectView
import com.alrivio.core.uikit.view.effect.IEffectView
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2
import gift.BackgroundExecutor
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 上麦特效播放
 */
class WelvaLioMicEffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "GiftMicEffectView"
        private const val DEBUG = false
        /**
         * 20,000 ms: the upper bound after which playSvga and playVideo report a mic finished even
         * if the player never called back.
         */
        private val LONGEST_DURATION = TimeUnit.SECONDS.toMillis(20L)
        const val MIC_EFFECT_VIEW_SCALE = 2 //麦位效果相对于头像的缩放

        /**
         * The body is empty, so messages passed here are not written anywhere.
         */
        fun log(msg: String) {
        }
    }

    /**
     * micPosition is the index of the mic in the positions list and is only passed back through
     * finishCb so the caller can count completions.
     */
    private fun addMicEffectView(
        micPosition: Int,
        micInfo: MicPositionInfo,
        flyImg: Bitmap,
        startPoint: PointF,
        finishCb: (finishedIndex: Int) -> Unit
    ) {
        val position = micInfo.position
        if (position == null) {
            log("addMicEffectView micPosition:$micPosition position == null")
            // A mic with no position is reported finished at once, so the finished count still
            // includes it.
            finishCb(micPosition)
            return
        }
        //播放 star fly anim  move -> position
        val mp4EffectName = mData?.effect?.mp4EffectAbsPath
        val hasMp4Effect = !isNullish(mp4EffectName)
        val svgaEffectName = mData?.effect?.svgaEffectAbsPath
        val hasSvga = !isNullish(svgaEffectName)
        log("addMicEffectView hasMp4:$hasMp4Effect hasSvga:$hasSvga")
        // When both paths are set, the MP4 wins and the SVGA path is ignored for this mic.
        val effectView = if (hasMp4Effect) {
            GiftTransparentVideoViewV2(context)
        } else {
            if (!hasSvga) {
                log("addMicEffectView hasMp4:false hasSvga:false")
                //播放 star fly anim, 播放完成则回调
                StarFlyAnimator.playFly(this, flyImg, startPoint, position) {
                    finishCb(micPosition)
                }
                return
            }
            EffectView(context)
        }
        // Always off: it would make the video opaque or tint the SVGA view so its bounds can be
        // seen.
        if (DEBUG) {
            if (effectView is GiftTransparentVideoViewV2) {
                effectView.isOpaque = true
            } else {
                effectView.setBackgroundColor(Color.parseColor("#99FF0000"))
            }
        }
        val viewWidth = micInfo.width
        val viewHeight = micInfo.height
        // The effect view is twice the avatar size; for a 40x40 avatar it is 80x80. A zero or
        // negative size from micInfo falls back to 68 dp for that side only.
        var width = viewWidth * MIC_EFFECT_VIEW_SCALE
        var height = viewHeight * MIC_EFFECT_VIEW_SCALE
        if (width <= 0) {
            width = dpToPx(68)
        }
        if (height <= 0) {
            height = dpToPx(68)
        }
        val originX = position.x
        val originY = position.y
        // Shifts the enlarged view so it stays centred on the avatar: for the 40 to 80 case, x =
        // originX - (80 - 40) / 2 = originX - 20.
        val x = originX - (width - viewWidth) / 2
        val y = originY - (height - viewHeight) / 2
        log("addMicEffectView micPosition:$micPosition width:$width height:$height, x:$x y:$y, originX:$originX originY:$originY")
        val layoutParams = ViewGroup.MarginLayoutParams(width, height)
        effectView.layoutParams = layoutParams
        effectView.x = x.toFloat()
        effectView.y = y.toFloat()
        // The effect view is added before the fly starts, but playback starts only in the fly's
        // end callback.
        addView(effectView)
        //播放 star fly anim, 播放完成则开始播放 effect view
        val pointF = PointF()
        // Targets the top-left of a 68 dp box centred on the avatar. With integer division, a 100
        // px avatar and 68 dp = 136 px gives originX + (100 - 136) / 2 = originX - 18.
        pointF.x = originX.toFloat() + (viewWidth - dpToPx(68)) / 2
        pointF.y = originY.toFloat() + (viewHeight - dpToPx(68)) / 2
        StarFlyAnimator.playFly(this, flyImg, startPoint, pointF) {
            if (effectView is GiftTransparentVideoViewV2) {
                playVideo(effectView) {
                    finishCb(micPosition)
                }
            } else if (effectView is EffectView) {
                playSvga(effectView) {
                    finishCb(micPosition)
                }
            }
        }
    }

    /**
     * Video children are stopped and released on BackgroundExecutor, and any Throwable there is
     * caught and logged. Removing this view from its parent runs right away on the calling thread
     * and does not wait for that task.
     */
    private fun destroyView() {
        BackgroundExecutor.execute {
            //停止并释放视频View
            try {
                val childCount = childCount
                for (i in 0..childCount) {
                    val childAt = getChildAt(i)
                    if (childAt is GiftTransparentVideoViewV2) {
                        childAt.stop()
                        childAt.release()
                    }
                }
            } catch (throwable: Throwable) {
                log("destroyView failed:${Log.getStackTraceString(throwable)}")
            }
        }
        //自身 remove 
        val parent = parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
    }

    /**
     * Uses the hosting LifecycleOwner's scope when the context is one; otherwise each read builds
     * a new Main-dispatcher scope that no lifecycle cancels.
     */
    private val viewScope: CoroutineScope
        get() = (context as? LifecycleOwner)?.lifecycleScope ?: CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Delivers at most one bitmap: the 5-second timeout, the file load and the URL load all check
     * and set hasLoadBitmap, so whichever comes first calls cb and the rest return early.
     */
    private fun loadBmp(cb: (bitmap: Bitmap?) -> Unit) {
        log("start loadBmp ..")
        val hasLoadBitmap = Ref.BooleanRef()
        //超过5秒未加载到图片则结束播放，重要：不然没有图片则会一直等待
        mHandler.postDelayed({
            if (hasLoadBitmap.element) {
                log("loadBmp.. hasLoadBitmap postDelayed")
                return@postDelayed
            }
            log("loadBmp.. finished postDelayed")
            // A null here makes showEffect tear the view down.
            cb(null)
            hasLoadBitmap.element = true
        }, 5000)
        val pngAbsPath = mData?.effect?.pngAbsPath
        // The local png is used only if its path is set and the file exists; otherwise control
        // falls through to the gift icon URL.
        if (pngAbsPath != null && !isNullish(pngAbsPath)) {
            val file = File(pngAbsPath)
            if (file.exists()) {
                ImageLoader.loadFileForCallback(context = context, file = file, isCircle = false) { bitmap ->
                    if (hasLoadBitmap.element) {
                        log("loadBmp.. hasLoadBitmap pngFile")
                        return@loadFileForCallback
                    }
                    log("loadBmp.. finished pngFile")
                    cb(bitmap)
                    hasLoadBitmap.element = true
                }
                // Returns so the icon URL is not also loaded once the file load has started.
                return
            }
        }
        val iconUrl = mData?.gift?.icon_url
        ImageLoader.loadUrlWithCallback(context = context, url = iconUrl, isCircle = false) { bitmap ->
            if (hasLoadBitmap.element) {
                log("loadBmp.. hasLoadBitmap icon_url")
                return@loadUrlWithCallback
            }
            log("loadBmp.. finished icon_url")
            cb(bitmap)
            hasLoadBitmap.element = true
        }
    }

    internal fun onDestroy() {
        // Removing any pending stopRunnable before posting it again leaves only one queued run of
        // it from this call.
        mHandler.removeCallbacks(stopRunnable)
        mHandler.post(stopRunnable)
        destroyView()
    }

    /**
     * A null SVGA path or a missing file reports finished at once and posts no timeout. Otherwise
     * the finish callback, the load-error callback and the timeout share hasPlayFinish, so
     * finishCb runs at most once.
     */
    internal fun playSvga(svgaView: EffectView, finishCb: () -> Unit) {
        val hasPlayFinish = Ref.BooleanRef()
        val svgaPath = mData?.effect?.svgaEffectAbsPath
        if (svgaPath == null) {
            log("svga path == null,return")
            finishCb()
            return
        }
        val file = File(svgaPath)
        if (!file.exists()) {
            log("svga file not exits,return")
            finishCb()
            return
        }
        svgaView.showEffectWithFile(
            file,
            mData?.effect?.dynamicImageKeyList,
            mData?.effect?.dynamicImageUrlList,
            mData?.effect?.dynamicTextPaintList,
            mData?.effect?.dynamicSetups,
            mData?.effect?.userCircleImage,
            object : IEffectView.EffectCallback {
                override fun onAnimalFinished() {
                    log("playSvga onAnimalFinished")
                    if (hasPlayFinish.element) {
                        log("playSvga onAnimalFinished hasPlayFinish")
                        return
                    }
                    finishCb()
                    hasPlayFinish.element = true
                }

                override fun onLoadError(msg: String?) {
                    super.onLoadError(msg)
                    log("playSvga onLoadError:$msg")
                    if (hasPlayFinish.element) {
                        log("playSvga onLoadError hasPlayFinish")
                        return
                    }
                    finishCb()
                    hasPlayFinish.element = true
                }
            }
        )
        // The timeout is not removed when playback ends first; the shared flag turns it into a
        // no-op.
        mHandler.postDelayed({ //超时回调
            if (hasPlayFinish.element) {
                log("playSvga postDelayed hasPlayFinish")
                return@postDelayed
            }
            finishCb()
            hasPlayFinish.element = true

        }, LONGEST_DURATION)
    }

    /**
     * Player setup runs inside a coroutine on viewScope, but the timeout is posted right away, so
     * the 20 seconds count from this call and include the time before the coroutine runs.
     */
    internal fun playVideo(giftVideo: GiftTransparentVideoViewV2, finishCb: () -> Unit) {
        val hasPlayFinish = Ref.BooleanRef()
        val ctx = context
        if (ctx == null) {
            log("playVideo context == null finish cb")
            finishCb()
            return
        }
        if (ctx != null) {
            viewScope.launchSafe {
                // The MP4 path was checked in addMicEffectView before this view type was chosen,
                // and it is parsed as a Uri here.
                giftVideo.setVideoFromUri(context, Uri.parse(mData?.effect?.mp4EffectAbsPath))
                giftVideo.setErrorListener(object : GiftTransparentVideoViewV2.ErrorListener {
                    override fun onError(msg: String) {
                        log("playVideo onError finish cb $msg")
                        if (hasPlayFinish.element) {
                            log("playVideo onError hasPlayFinish")
                            return
                        }
                        finishCb()
                        hasPlayFinish.element = true
                    }

                    // Odd video dimensions are only logged and do not stop playback.
                    override fun onVideoSizeChanged(width: Int, height: Int) {
                        //视频宽高不是偶数
                        if (width % 2 != 0 || height % 2 != 0) {
                            log("playVideo onSuccess videoWidth:$width videoHeight:$height")
                        }
                    }
                })
                giftVideo.setOnVideoEndedListener {
                    log("playVideo finished")
                    if (hasPlayFinish.element) {
                        log("playVideo onFinish hasPlayFinish")
                        return@setOnVideoEndedListener
                    }
                    log("playVideo OnVideoEndedListener finish cb")
                    finishCb()
                    hasPlayFinish.element = true
                }
            }
        }
        //超时回调
        mHandler.postDelayed({
            if (hasPlayFinish.element) {
                log("playVideo postDelayed hasPlayFinish")
                return@postDelayed
            }
            log("playVideo postDelayed finish cb")
            finishCb()
            hasPlayFinish.element = true
        }, LONGEST_DURATION)
    }

    /**
     * Any of the three guards tearing the view down means nothing is shown. The mic views come
     * from the listener's positions for the targets; micInfoList is only checked for being
     * non-empty.
     */
    private fun showMicEffect(targets: List<Member>, flyImg: Bitmap) {
        val micInfoList = mData?.micPositionInfoList
        if (micInfoList.isNullOrEmpty()) {
            log("showMicEffect micInfoList is null or empty, destroy")
            onDestroy()
            return
        }
        val startPoint = mListener?.getSeatPosition(mData?.member)
        if (startPoint == null) {
            log("showMicEffect starPoint == null, destroy")
            onDestroy()
            return
        }
        log("showMicEffect start fly anim, startPoint:$startPoint")
        val positions = mListener?.getMicPositions(targets)
        if (positions.isNullOrEmpty()) {
            log("showMicEffect positions is null or empty, destroy")
            onDestroy()
            return
        }
        // The finish callback counts finished mics, and once every mic has finished the whole
        // view is torn down.
        var lastInMicIndex = 0//最后一个效果索引
        var finishedCount = 0
        positions?.forEachIndexed { index, info ->
            lastInMicIndex = index
            addMicEffectView(index, info, flyImg, startPoint) {
                finishedCount++
                log("showMicEffect play_finish:${index}, lastInMicIndex:$lastInMicIndex")
                // With 3 positions, the third finish call makes finishedCount 3, equal to
                // positions.size, and triggers onDestroy. The order of finishes does not matter,
                // only the count.
                if (finishedCount == positions.size) {
                    log("fflyIndex == lastInMicIndex, destroy")
                    onDestroy()
                }
            }
        }
    }

    /**
     * Nothing is drawn until loadBmp reports, which takes at most about 5 seconds because of its
     * timeout.
     */
    override fun showEffect() {
        if (mData != null) {
            loadBmp { bitmap ->
                if (bitmap == null) {
                    log("showEffect bitmap == null")
                    onDestroy()
                    return@loadBmp
                }
                // A list of targets takes priority; a single target is wrapped into a one-element
                // list, and if neither is set the view is destroyed.
                var targets = mData?.targets
                if (targets == null) {
                    mData?.target?.let { targets = mutableListOf(it) }
                }
                if (targets == null) {
                    log("showEffect targets == null")
                    onDestroy()
                    return@loadBmp
                }
                showMicEffect(targets!!, bitmap)
            }
        } else {
            log("showEffect gift == null")
            onDestroy()
        }
    }

    /**
     * Cancels the star fly animation through StarFlyAnimator when this view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StarFlyAnimator.cancelAnimatorSet()
    }
}
