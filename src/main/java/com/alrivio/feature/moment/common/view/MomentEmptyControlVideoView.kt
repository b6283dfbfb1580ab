/*
 * A player view on top of MultiSampleVideoView that uses its own layout, ignores double taps and
 * keeps surface drags from acting as seek, volume or brightness gestures. It can show a cover
 * image through loadCoverImage. setView fills a per-view option builder (looping, cached while
 * playing, no auto-rotate, tagged with the caller's tag and position), applies it to this view and
 * hides the title and back button. changeUiToPlayingShow sets isPlayOver once the playing UI has
 * appeared a second time.
 */
package com.alrivio.feature.moment.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import moment.common.LayoutIds
import moment.common.VideoIds

/**
 * 带自定义层的播放器
 */
class MomentEmptyControlVideoView : MultiSampleVideoView {

    private val TAG = MomentEmptyControlVideoView::class.java.simpleName
    private var mVideoPlayStateListener: VideoPlayStateListener? = null
    var isPlayOver = false
    /**
     * One builder per view; each setView call overwrites its earlier settings before build.
     */
    private val videoBuilder = GSYVideoOptionBuilder()
    private var isFirstCome = true

    fun setVideoStateListener(videoPlayStateListener: VideoPlayStateListener) {
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        // The first call only clears isFirstCome; the second sets isPlayOver, and this method
        // never clears it again.
        if (!isFirstCome && !isPlayOver) {
            isPlayOver = true
        }
        isFirstCome = false
    }

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return LayoutIds.momentEmptyControlVideo
    }

    override fun getTAG(): String {
        return TAG
    }

    override fun touchDoubleUp() {
    }

    /**
     * The base logic runs first, then the three flags it may have set are cleared, so the drag is
     * not handled as a position, volume or brightness change.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        mChangePosition = false
        mChangeVolume = false
        mBrightness = false

    }

    /**
     * Shows the video's cover image (from url; placeholderRes while it loads, 0 for none) as the
     * player's thumb view, reusing the cover view set before.
     */
    fun loadCoverImage(url: String?, placeholderRes: Int) {
        // A thumb view that is not an ImageView is replaced by a new centre-cropped ImageView.
        val cover = thumbImageView as? ImageView ?: ImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            setThumbImageView(it)
        }
        Glide.with(context).load(url).placeholder(placeholderRes).into(cover)
    }

    fun getSurfaceContainer(): ViewGroup {
        return findViewById<ViewGroup>(VideoIds.surfaceContainer)
    }

    fun setView(videoUrl: String?, position: Int, tag: String) {
        videoBuilder.setLooping(true)
            .setIsTouchWiget(false)
            .setUrl(videoUrl ?: "")
            .setVideoTitle("")
            .setCacheWithPlay(true)
            .setRotateViewAuto(false)
            .setPlayTag(tag)
            .setShowFullAnimation(false)
            .setShowPauseCover(false)
            .setPlayPosition(position)

        videoBuilder.build(this)
        titleTextView?.visibility = View.GONE
        backButton?.visibility = View.GONE
    }

    interface VideoPlayStateListener
}
