/*
 * Renders one Moment as a card inside a FrameLayout by inflating MomentCardBinding into itself and
 * filling header, drag image, image grid, video, location, footer, comments, date divider,
 * responded badge and live overlay. bindData first stores the moment, page model, position, video
 * key, isMe flag and page type in fields, then runs each section setter in a fixed order, and
 * every setter reads those fields. setVideo writes the shared MAX_WIDTH and the
 * videoWidth/videoHeight fields that setLocation reads, so setLocation has to run after setVideo.
 * Click and player callbacks read the fields when they fire, so they act on the most recently
 * bound moment.
 */
package com.alrivio.business.moment.view

import app.auth5.AuthManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import base.R
import moment.common.MomentLog.logger
import com.alrivio.business.moment.databinding.MomentCardBinding
import com.alrivio.business.moment.utils.isEmptyText
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.VideoAuth
import kotlin.math.round
import app.floatanim.MomentLiveHelper
import player.VideoCallback
import app.router2.Router
import app.gift3.DensityUtil
import app.theme.ThemeColors
import app.video.fullscreen.VideoPlayerManager

class MomentCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set by bindData (null becomes false); it puts the video at the end side instead of the start
     * side and can shift the location row.
     */
    private var isMe: Boolean = false
    /**
     * Used as the log tag, as the default videoManagerKey and as the video playTag.
     */
    private val TAG = MomentCardView::class.java.name
    private var moment: Moment? = null
    /**
     * Stays -1 until bindData runs; it is passed on as the video playPosition and to the footer
     * and comment views.
     */
    private var position = -1
    private var model: PageModel? = PageModel.RECOMMEND_MOMENT
    /**
     * Passed to the video view's setmKey and used in the start-click callback to look up the
     * player through VideoPlayerManager.getOrCreatePlayer.
     */
    private var videoManagerKey: String = TAG
    var binding: MomentCardBinding? = null
        private set

    private var pageType: Int? = null

    /**
     * Size last given to the video view; read only by setLocation, which checks first that the
     * current moment has a video, so values left from an earlier bind without a video are ignored.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * MEMBER_MOMENT and MEMBER_DETAIL_MOMENT both carry "self", so code that must tell them apart
     * compares the enum constants, as setResponded does.
     */
    enum class PageModel(val value: String) {
        RECOMMEND_MOMENT("recommend"),
        CLOSE_FRIEND_MOMENT("close_friend_moment"),
        LIKED_MOMENT("friend"),
        MEMBER_MOMENT("self"),
        MEMBER_DETAIL_MOMENT("self"),
        MOMENT_DETAIL("moment_detail")
    }

    init {
        // Inflates with attachToParent true, so the card layout becomes this view's child and
        // binding is non-null from here on.
        binding = MomentCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        /**
         * Shared by every instance and overwritten each time a card with a video is bound: screen
         * width minus two medium spacings, e.g. 1080 - 2*32 = 1016.
         */
        var MAX_WIDTH: Int = 0
    }
    val momentItemPicLayoutParam: LinearLayout.LayoutParams?
        get() = binding?.multiImageLayout?.realMomentItemPicLayoutParam

    /**
     * True when the video is null or its url is null or empty.
     */
    private fun isNotVideo(video: VideoAuth?) = video?.url.isNullOrEmpty()

    /**
     * Drag-image card and image grid are mutually exclusive: images with content_category 5 go
     * here, other categories go to setImages, and no images hides both. should_cover_up true turns
     * off scaling and dragging, and null counts as false.
     */
    private fun setDragImage() {
        if (moment != null && !moment?.moment_images.isNullOrEmpty() && moment?.content_category == 5) {
            binding?.dragImageCard?.visibility = View.VISIBLE
            binding?.dragImageLayout?.canBigImageScale(!(moment?.should_cover_up ?: false))
            binding?.dragImageLayout?.canSmallImageDrag(!(moment?.should_cover_up ?: false))
            binding?.dragImageLayout?.setDragList(moment?.moment_images, moment?.should_cover_up)
        } else {
            binding?.dragImageCard?.visibility = View.GONE
        }
    }

    private fun setImages() {
        if (moment != null && !moment?.moment_images.isNullOrEmpty() && moment?.content_category != 5) {
            binding?.multiImageLayout?.visibility = View.VISIBLE
            binding?.multiImageLayout?.setList(moment?.moment_images, model)
        } else {
            binding?.multiImageLayout?.visibility = View.GONE
        }
    }

    private fun setVideo() {
        // Key is set on every bind, including cards without a video.
        binding?.videoView?.setmKey(videoManagerKey, null)
        val video  =  moment?.moment_video  ?:  VideoAuth()
        if (isNotVideo(video)) {
            binding?.videoContainer?.visibility = View.GONE
        } else {
            // Cast requires the container's layout params to be LinearLayout.LayoutParams.
            val player = binding?.videoContainer?.layoutParams as LinearLayout.LayoutParams
            if (isMe) player.gravity = Gravity.END else player.gravity = Gravity.START 
            binding?.videoContainer?.layoutParams = player
            MAX_WIDTH = DensityUtil.getScreenWidth(context) - resources.getDimensionPixelSize(R.dimen.spacing_medium) * 2

            var width = video.width
            var height = video.height
            // Computed before the size check; it is only used inside the branch where both sides
            // are positive.
            val ratio = width.toFloat() / height
            // Width is always half of MAX_WIDTH and height keeps the aspect ratio, truncated. With
            // MAX_WIDTH 1000: 1920x1080 gives 500x281, 1080x1920 gives 500x888, and a square or a
            // missing dimension gives 500x500.
            if (width > 0 && height > 0) {
                if (width > height) {
                    width = MAX_WIDTH / 2
                    height = (width / ratio).toInt()
                } else if (width < height) {
                    width = MAX_WIDTH / 2
                    height = (width / ratio).toInt()
                } else if (width == height) {
                    width = MAX_WIDTH / 2
                    height = MAX_WIDTH / 2
                }
            } else {
                width = MAX_WIDTH / 2
                height = MAX_WIDTH / 2
            }

            binding?.videoView?.layoutParams?.width = width
            binding?.videoView?.layoutParams?.height = height
            // Stored so setLocation can line the location row up under a portrait video.
            videoWidth = width
            videoHeight = height

            binding?.videoContainer?.visibility = View.VISIBLE

            binding?.videoView?.isLooping = true
            binding?.videoView?.setUpLazy(moment?.moment_video?.url, true, null, null, "")
            // 添加封面
            binding?.videoView?.loadCoverImage(moment?.moment_video?.image_url, 0)
            binding?.videoView?.titleTextView?.visibility = View.GONE
            // 设置返回键
            binding?.videoView?.backButton?.visibility = View.GONE
            // 设置播放tag和position
            binding?.videoView?.playTag = TAG
            binding?.videoView?.playPosition = position
            logger.debug(TAG, "video playPosition == ${binding?.videoView?.playPosition}")
            /* 播放Wifi提示 */binding?.videoView?.setNeedShowWifiTip(false)

            /* 设置横竖屏切换相关 */binding?.videoView?.setAutoFullWithSize(false)
            // 设置失去焦点是否释放
            binding?.videoView?.setReleaseWhenLossAudio(true)
            // 设置全屏动画
            binding?.videoView?.isShowFullAnimation = false
            // 小窗口拖动相关
            binding?.videoView?.setIsTouchWiget(false)
            // 全屏时是否开启自动旋转
            binding?.videoView?.isRotateViewAuto = false
            // Callback is created per bind and reads moment and videoManagerKey from the fields
            // when it fires.
            binding?.videoView?.setVideoAllCallBack(object : VideoCallback() {
                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    super.onClickStartIcon(url, *objects)
                    // After the start icon is clicked, if the keyed player is not playing, the
                    // float view route is opened with is_show true.
                    if(!VideoPlayerManager.getOrCreatePlayer(videoManagerKey).isPlaying()){
                        Router.navigateWithParams("/group/floatview", "is_show" to true)
                    }
                }
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    // 视频播放预加载完成事件
                    super.onPrepared(url, *objects)
                    logger.info(TAG, "setContentVideo :: VideoAllCallBack -> onPrepared ::")
                    val musicId = moment?.moment_video?.song_original_id
                    // Duration comes from the video view in milliseconds; 0 is used when the view
                    // is missing.
                    var playDuration = (binding?.videoView?.duration ?: 0L).toInt()
                    logger.info(
                        TAG,
                        "setContentVideo :: VideoAllCallBack -> onPrepared :: playDuration = $playDuration, musicId = $musicId"
                    )
                    // Converts to whole seconds with rounding, e.g. 15600 ms gives 16; a duration
                    // of 0 stays 0.
                    if (playDuration > 0) {
                        playDuration = round(playDuration * 1.0f / 1000L).toInt()
                    }
                    // Song lookup runs only for videos with a song_original_id and uses scene type
                    // 2.
                    if (!musicId.isEmptyText()) {
                        getSongDetail(musicId, playDuration, 2)
                    }
                }
            })
        }
    }

    /**
     * For your own portrait video, which sits at the end side, the location row starts at
     * MAX_WIDTH - videoWidth + spacing. With MAX_WIDTH 1000 and width 500 that is 500 + spacing.
     * Every other case uses just the medium spacing.
     */
    private fun setLocation() {
        val param = binding?.locationRow?.layoutParams as? LinearLayout.LayoutParams
        if (!isNotVideo(moment?.moment_video) && videoWidth < videoHeight && isMe) {
            param?.marginStart = MAX_WIDTH - videoWidth + resources.getDimensionPixelSize(R.dimen.spacing_medium)
        } else {
            param?.marginStart = resources.getDimensionPixelSize(R.dimen.spacing_medium)
        }
        binding?.locationRow?.layoutParams = param
        // Empty label clears the text as well as hiding the row, so a recycled card shows no
        // earlier location.
        if (moment?.new_location_label.isEmptyText()) {
            binding?.locationText?.text = ""
            binding?.locationLayout?.visibility = View.GONE
        } else {
            binding?.locationText?.text = moment?.new_location_label
            binding?.locationLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Badge can appear only on member pages or the close-friend list page, when the moment is not
     * the current user's and member_id_replied matches the current member.
     */
    private fun setResponded(pageStat: String?) {
        if (model == PageModel.MEMBER_DETAIL_MOMENT || model == PageModel.MEMBER_MOMENT || pageStat == "page_close_friend_list") {
            if (moment?.isCurrMemberMoment(AuthManager.getUserId()) == true || moment?.member_id_replied !=
                    AuthManager.memberManager?.getMember()?.member_id
            ) {
                binding?.respondedLayout?.visibility = View.GONE
                binding?.respondedTag?.visibility = View.GONE
            } else {
                binding?.respondedLayout?.visibility = View.VISIBLE
                binding?.respondedLayout?.setBackgroundColor(Color.TRANSPARENT)
                binding?.respondedTag?.visibility = View.VISIBLE
            }
        } else {
            binding?.respondedLayout?.visibility = View.GONE
            binding?.respondedTag?.visibility = View.GONE
        }
        // Runs after the first block and overrides it: on member pages, or when there is no
        // location label, the tag is hidden and the layout takes the reacted background. The tag
        // can therefore stay visible only on the close-friend list page with a non-empty location.
        if (model == PageModel.MEMBER_DETAIL_MOMENT || model == PageModel.MEMBER_MOMENT || moment?.new_location_label.isEmptyText()) {
            binding?.respondedTag?.visibility = View.GONE
            binding?.respondedLayout?.setBackgroundResource(R.drawable.moments_reacted_bg)
        }
    }

    private fun setTheme() {
        logger.info(
            TAG,
            "setTheme :: theme_id = ${ThemeColors.themeIndex}, textColor = ${ThemeColors.textColor}, moment_item_bg_color = ${ThemeColors.overlayColor}"
        )
            // Recolouring happens only for a theme index above 0. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (ThemeColors.themeIndex > 0) {
                binding?.primaryActionText?.setTextColor(Color.parseColor(ThemeColors.textColor))
                binding?.primaryActionText?.setNormalBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
                binding?.primaryActionText?.setPressedBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
                binding?.secondaryActionText?.setTextColor(Color.parseColor(ThemeColors.textColor))
                binding?.secondaryActionText?.setNormalBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
                binding?.secondaryActionText?.setPressedBackgroundColor(Color.parseColor(ThemeColors.overlayColor))
                binding?.themeIcon?.setColorFilter(Color.parseColor(ThemeColors.textColor))
                binding?.locationText?.setTextColor(Color.parseColor(ThemeColors.textColor))
            }
    }

    /**
     * Shows the date divider when divideDateStr is non-empty and hides its line for the top
     * moment. The text is drawn fake-bold.
     */
    private fun setTopDateDivider() {
        if (!moment?.divideDateStr.isNullOrEmpty()) {
            binding?.dateDividerText?.text = moment?.divideDateStr
            binding?.dateDividerLine?.visibility = if (moment?.isTopMoment == true) View.GONE else View.VISIBLE
            binding?.dateDividerText?.visibility = View.VISIBLE
            binding?.dateDividerText?.paint?.isFakeBoldText = true
        } else {
            binding?.dateDividerLine?.visibility = View.GONE
            binding?.dateDividerText?.visibility = View.GONE
        }
    }
    /**
     * Passes the count straight to the footer's refreshPraise without rebinding the card.
     */
    fun refreshFooterView(count: Int) {
        binding?.footerView?.refreshPraise(count)
    }

    @Suppress("LongParameterList")
    fun bindData(
        moment: Moment?,
        pageStat: String?,
        videoManagerKey: String,
        model: PageModel?,
        position: Int,
        isMe: Boolean? = false,
        pageType: Int? = -1,
    ) {
        // Fields are assigned before any setter runs because every setter and callback reads them
        // rather than taking parameters.
        this.model = model
        this.moment = moment
        this.position = position
        this.videoManagerKey = videoManagerKey
        this.isMe = isMe ?: false
        this.pageType = pageType

        logger.debug(TAG, "bindData:: moment=\n$moment")
        // Header receives the raw nullable isMe, while the field stores null as false.
        binding?.headerView?.bindData(moment, pageStat, model, isMe, pageType)
        setDragImage()
        setImages()
        setVideo()
        // Must follow setVideo, which sets MAX_WIDTH, videoWidth and videoHeight.
        setLocation()


        binding?.footerView?.bindData(moment, position, null, pageStat, model, isMe)

        // Theme recolouring of header, footer and this card happens only on the member detail
        // page.
        if (pageStat == "page_member_detail") {
            binding?.headerView?.setTheme()
            binding?.footerView?.setTheme()
            setTheme()
        }

        binding?.commentView?.bindData(moment, position, pageStat, model)
        setTopDateDivider()
        setResponded(pageStat)

        // Runs last; it decides visibility from MomentLiveHelper and sets a fresh click listener
        // on every bind.
        setLiveOverLay()
    }

    private fun setLiveOverLay() {
        val isLive = MomentLiveHelper.isLiveRecommendation(model, moment)
        if (isLive) {
            binding?.liveOverlay?.visibility = View.VISIBLE
            binding?.liveOverlay?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Builds the join parameters at click time from the current fields. enter_type
                    // is "post_card_same_city" only when pageType is 1.
                    Router.route("/live/join")
                        .addParameter("live_params", LiveParamsBean().apply {
                            this.room_id = moment?.member?.member_in_room?.in_room_id
                            this.n_type = 1
                            this.room_type = 20001
                            this.come_from = "world_feed"
                            this.enter_type =
                                if (pageType == 1) "post_card_same_city" else "post_card"
                            this.attachment_id = moment?.member?.member_id
                        })
                        .build()
                }
            })
        } else {
            binding?.liveOverlay?.visibility = View.GONE
        }
    }

    /**
     * @param id 音乐ID
     */
    fun getSongDetail(id: String?, playDuration: Int, sceneType: Int) {
        // Only logs; besides the error log for an empty id, the shown body does nothing with the
        // id, duration or scene type.
        logger.info(
            TAG,
            "getSongDetail :: context = $context, id = $id, sceneType = $sceneType, playDuration = $playDuration"
        )
        if (id.isEmptyText()) {
            logger.error(TAG, "getSongDetail:: ${context.getString(R.string.get_musicId_failed)}")
        }
    }
}
