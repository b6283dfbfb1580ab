/*
 * Renders a single moment as a detail card, built from the layout binding inflated when the view
 * is constructed. bindData is the entry point: it stores the moment and video key, passes the
 * moment to the header and footer views, lays out images and location, and posts setVideo to run
 * later on the view's message queue. The member-detail page additionally applies ThemeColors to
 * the header, the footer and this card's labels. For videos, the player is sized from the video's
 * aspect ratio and starts lazily; its prepare callback turns the duration into seconds for
 * getSongDetail.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.AttrRes

import app.ids.group2.DimenRes2
import app.ids.group2.StringRes2
import app.ids.group2.AnalyticsTags.businessMomentTag
import app.gift3.DensityUtil
import app.router2.Router
import app.theme.ThemeColors
import app.util5.dpToPx
import app.video.fullscreen.VideoPlayerManager
import player.VideoCallback

import com.alrivio.business.moment.databinding.MomentDetailCardBinding
import com.alrivio.business.moment.utils.StringUtil2
import com.alrivio.feature.moment.common.bean.Moment

class MomentDetailCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by every instance and overwritten on each setVideo run that has a video URL:
         * screen width minus the horizontal card margin on both sides.
         */
        private var MAX_WIDTH = 0
    }

    private var moment: Moment? = null

    val TAG: String = MomentDetailCardView::class.java.name
    private var position = -1
    /**
     * Replaced by whatever bindData receives, including null.
     */
    private var model: MomentCardView.PageModel? = MomentCardView.PageModel.RECOMMEND_MOMENT
    /**
     * Falls back to the class name until bindData supplies the key; it is used both for the
     * player's key and for the VideoPlayerManager lookup in the start-icon callback.
     */
    private var videoManagerKey = TAG
    /**
     * Inflated and attached to this FrameLayout in init, so the null-safe calls below only guard
     * the declared nullable type.
     */
    var mBinding: MomentDetailCardBinding? = null

    init {
        mBinding = MomentDetailCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the drag image container with large-image scaling, small-image dragging and the black
     * small-image background turned off, then hands it the image list and the cover-up flag.
     */
    private fun setDragImages() {
        mBinding?.let {
            it.dragImageContainer.visibility = View.VISIBLE
            it.dragImageLayout.let {
                it.canBigImageScale(false)
                it.canSmallImageDrag(false)
                it.showSmallImageBgBlack(false)
                it.setDragList(moment?.moment_images, moment?.should_cover_up)
            }
        }
    }

    /**
     * Content category 5 uses the drag layout, and any other category uses the multi-image grid.
     * With no moment or an empty image list, both containers are hidden.
     */
    private fun setImages() {
        val current = moment
        if (current != null && !current.moment_images.isNullOrEmpty()) {
            if (moment?.content_category == 5) {
                setDragImages()
            } else {
                (mBinding?.dragImageContainer)?.visibility = View.GONE
                (mBinding?.multiImageLayout)?.visibility = View.VISIBLE
                (mBinding?.multiImageLayout)?.setList(moment)
            }
        } else {
            (mBinding?.dragImageContainer)?.visibility = View.GONE
            (mBinding?.multiImageLayout)?.visibility = View.GONE
        }
    }

    private fun setLocation() {
        // When StringUtil2.isValidText returns true for the label, the text is cleared and the row
        // hidden; otherwise the label is shown as given.
        if (StringUtil2.isValidText(moment?.new_location_label)) {
            mBinding?.locationText?.text = ""
            mBinding?.locationContainer?.visibility = View.GONE
        } else {
            mBinding?.locationText?.text = moment?.new_location_label
            mBinding?.locationContainer?.visibility = View.VISIBLE
        }
    }

    private fun setTheme() {
        val theme = ThemeColors
        businessMomentTag.info(TAG, "setTheme :: theme_id = ${theme.themeIndex}, textColor = ${theme.textColor}, moment_item_bg_color = ${theme.overlayColor}")
        // Theme index 0 or below leaves the layout's default colors. Color.parseColor throws
        // IllegalArgumentException if textColor or overlayColor cannot be parsed.
        if (theme.themeIndex > 0) {
            mBinding?.primaryLabel?.setTextColor(Color.parseColor(theme.textColor))
            mBinding?.primaryLabel?.setNormalBackgroundColor(Color.parseColor(theme.overlayColor))
            mBinding?.primaryLabel?.setPressedBackgroundColor(Color.parseColor(theme.overlayColor))

            mBinding?.secondaryLabel?.setTextColor(Color.parseColor(theme.textColor))
            mBinding?.secondaryLabel?.setNormalBackgroundColor(Color.parseColor(theme.overlayColor))
            mBinding?.secondaryLabel?.setPressedBackgroundColor(Color.parseColor(theme.overlayColor))

            mBinding?.iconImage?.setColorFilter(Color.parseColor(theme.textColor))
            mBinding?.locationText?.setTextColor(Color.parseColor(theme.textColor))
        }
    }

    private fun setVideo() {
        mBinding?.let {
            it.videoPlayer.let {
                // The key is set before the URL check, so the player is keyed even when the card
                // has no video.
                it.setmKey(videoManagerKey, null)
            }
        }

        moment?.moment_video?.let { video ->
            if (!video.url.isNullOrEmpty()) {
                // The cast throws unless videoContainer's parent is a LinearLayout.
                val params = mBinding?.videoContainer?.layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.START
                mBinding?.videoContainer?.layoutParams = params
                MAX_WIDTH = (DensityUtil.getScreenWidth(context) - 2 * resources.getDimensionPixelSize(DimenRes2.card_horizontal_margin))
                var videoWidth = video.width
                var videoHeight = video.height
                // scale the player to the video's aspect ratio
                if (videoHeight > 0) {
                    // Landscape videos fill MAX_WIDTH, portrait ones are fixed at 180dp wide, and
                    // square ones or those with no width use a MAX_WIDTH square. For example, with
                    // MAX_WIDTH 1000, a 1920x1080 video becomes 1000x562, and 1080x1920 at 540px
                    // (180dp at 3x) becomes 540x960. A height of 0 or less leaves the layout
                    // params untouched.
                    val rate = videoWidth * 1f / videoHeight
                    if (videoHeight > 0) {
                        if (videoWidth > 0) {
                            if (videoWidth > videoHeight) {
                                videoWidth = MAX_WIDTH
                                videoHeight = (videoWidth / rate).toInt()
                            } else if (videoWidth < videoHeight) {
                                videoWidth = dpToPx(180)
                                videoHeight = (videoWidth / rate).toInt()
                            } else if (videoWidth == videoHeight) {
                                videoWidth = MAX_WIDTH
                                videoHeight = videoWidth
                            }
                        } else {
                            videoWidth = MAX_WIDTH
                            videoHeight = videoWidth
                        }
                    }
                    mBinding?.videoPlayer?.layoutParams?.width = videoWidth
                    mBinding?.videoPlayer?.layoutParams?.height = videoHeight
                }

                mBinding?.videoContainer?.visibility = View.VISIBLE

                mBinding?.videoPlayer?.setLooping(true)
                // Lazy setup only records the URL with caching on, and startPlayLogic at the end
                // begins playback.
                mBinding?.videoPlayer?.setUpLazy(moment?.moment_video?.url, true, null, null, "")
                mBinding?.videoPlayer?.loadCoverImage(moment?.moment_video?.image_url, 0)
                if (mBinding?.videoPlayer?.titleTextView != null)
                    mBinding?.videoPlayer?.titleTextView?.visibility = View.GONE
                if (mBinding?.videoPlayer?.backButton != null)
                    mBinding?.videoPlayer?.backButton?.visibility = View.GONE

                val playPosition = position
                //设置播放位置
                mBinding?.videoPlayer?.setPlayTag(TAG)
                mBinding?.videoPlayer?.setPlayPosition(playPosition)
                businessMomentTag.debug(TAG, "video playPosition == ${mBinding?.videoPlayer?.playPosition}")
                mBinding?.videoPlayer?.setNeedShowWifiTip(false)
                mBinding?.videoPlayer?.setAutoFullWithSize(false)
                //音频焦点冲突时是否释放
                mBinding?.videoPlayer?.setReleaseWhenLossAudio(true)
                //全屏动画
                mBinding?.videoPlayer?.setShowFullAnimation(false)
                //小屏时不触摸滑动
                mBinding?.videoPlayer?.setIsTouchWiget(false)

                mBinding?.videoPlayer?.let {
                    it.setRotateViewAuto(false)
                }
                mBinding?.videoPlayer?.setVideoAllCallBack(object : VideoCallback() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        businessMomentTag.info(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared ::")
                        val musicId = moment?.moment_video?.song_original_id
                        var playDuration = (mBinding?.videoPlayer?.duration ?: 0L).toInt()
                        businessMomentTag.info(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared :: playDuration = $playDuration, musicId = $musicId")
                        if (playDuration > 0) {
                            // Converts milliseconds to whole seconds with Math.rint, which rounds
                            // halves to even: 3500 ms gives 4 and 2500 ms gives 2. A duration of 0
                            // or less is passed through unchanged.
                            playDuration = Math.rint((playDuration.toFloat() / (1000).toLong()).toDouble()).toFloat().toInt()
                        }
                        if (!StringUtil2.isValidText(musicId)) {
                            getSongDetail(musicId, playDuration, 2)
                        }
                    }

                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                        super.onClickStartIcon(url, *objects)
                        // If the keyed player from VideoPlayerManager is not active when start is
                        // tapped, the float-view route is opened with is_show set to true.
                        if (!VideoPlayerManager.getOrCreatePlayer(videoManagerKey).isActive()) {
                            Router.navigateWithParams("/group/floatview", "is_show" to true)
                        }
                    }
                })
                mBinding?.videoPlayer?.startPlayLogic()
                // Returning here skips the hide below, which is reached only when the moment has
                // no video or an empty URL.
                return
            }
        }
        mBinding?.videoContainer?.visibility = View.GONE

    }


    /**
     * setVideo is posted, so it reads whichever moment is stored when it finally runs. A second
     * bindData before then means the player is set up for the newer moment. The theme calls only
     * happen for the page_member_detail page.
     */
    fun bindData(moment: Moment?, pageStat: String?, videoManagerKey: String, model: MomentCardView.PageModel?) {
        this.model = model
        this.moment = moment
        this.position = position
        this.videoManagerKey = videoManagerKey
        businessMomentTag.debug(TAG, "bindData:: moment=\n$moment")
        mBinding?.let {
            it.headerView.bindData(moment, pageStat, model)
            it.headerView.setAllowExpand(false)
        }
        setImages()
        post { setVideo() }
        setLocation()
        mBinding?.footerView?.bindData(moment, position, null, pageStat, model)
        if (pageStat == "page_member_detail") {
            mBinding?.headerView?.setTheme()
            mBinding?.footerView?.setTheme()
            setTheme()
        }
    }

    /**
     * Only logs. The error string is written when StringUtil2.isValidText returns true for the id,
     * and sceneType and playDuration appear only in the info log.
     */
    fun getSongDetail(id: String?, playDuration: Int, sceneType: Int) {
        businessMomentTag.info(TAG, "getSongDetail :: context = $context, id = $id, sceneType = $sceneType, playDuration = $playDuration")
        if (StringUtil2.isValidText(id)) {
            businessMomentTag.error(TAG, "getSongDetail:: ${context.getString(StringRes2.song_detail_error)}")
        }
    }

    /**
     * Passes the new praise count straight to the footer view.
     */
    fun refreshFooterView(count: Int) {
        mBinding?.footerView?.refreshPraise(count)
    }
}
