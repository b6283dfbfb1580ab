/*
 * Binds one moment card inside a RecyclerView list. It builds a MomentDetailCardView, routes
 * touches on the content area, the images and the video to gesture detectors, and passes
 * navigation requests to the host's MomentActionListener. Like state is kept in two places: the
 * local likeCount, which the footer buttons change before their request and which feeds
 * refreshFooterView; and data.like_count/is_like, which updateLikeLocally and toggleLike flip
 * after a server reply. The header's more button and a long press on your own moment open a delete
 * flow: an options dialog, then a confirm dialog, then destroyMoment. For other moments the more
 * button opens a report/ignore popup instead. onBindViewHolder must run before the other binders,
 * because it fills the cached bindings that they read.
 */
package com.alrivio.business.moment.ui.adapter

import app.auth5.AuthManager
import analytics.AnalyticsApi
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import api.RequestCallback
import app.client.NetworkManager
import app.moment.callback.PopVisibilityListener
import app.moment.callback.PraiseListener
import app.recommend.RecommendContextProvider
import app.router2.Router
import app.uikit.AvatarResources
import app.gift3.showSvgaEffectOrFallback
import app.video.fullscreen.VideoPlayerManager
import events.SvgaImageEvent
import tab.page.MomentPageMapper
import common.DrawableRes
import app.ids.group2.AnalyticsTags
import base.R
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.business.moment.bean.PopupMenuEntry
import com.alrivio.business.moment.databinding.MomentDetailCardBinding
import com.alrivio.business.moment.databinding.MomentDetailCardFooterBinding
import com.alrivio.business.moment.databinding.MomentDetailCardHeaderBinding
import com.alrivio.business.moment.utils.PopupWindowUtil
import com.alrivio.business.moment.view.ClickThrottle
import com.alrivio.business.moment.view.CustomDialog
import com.alrivio.business.moment.view.CustomDialogContentView
import com.alrivio.business.moment.view.DefaultListener
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.business.moment.view.MomentDetailCardView
import com.alrivio.business.moment.view.MomentDetailMultiImageViewLayout
import com.alrivio.business.moment.view.MomentDragImageViewLayout
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.MomentLikeEmojiBean
import com.alrivio.feature.moment.common.bean.Moment
import app.config2.ConfigManager
import app.navigation2.NavigationManager
import app.moment.LikingMomentEvent
import app.moment.MomentClickEvent
import app.moment.UnlikingMomentEvent
import app.event.EventBusHelper
import screen.ScreenUtils as ScreenUtil
import app.util5.dpToPx
import app.util5.isContextAlive
import app.floatanim.MomentLiveHelper
import app.model2.TextHolder
import app.tracking3.ReportEvent
import app.ui.recycler.RecyclerItem
import app.errorhandling.ApiCallbacks
import resource.ResourceHelper
import app.analytics3.AnalyticsSdk
import app.text.isNullish
import app.common2.showToast
import analytics2.AnalyticsTracker as EventTracker
import app.gift3.DensityUtil

/**
 * @ClassName:      com.alrivio.business.moment.ui.adapter.MomentDetailType
 * @Description:    动态详情页卡片
 */
class MomentDetailType(
    var context: Context,
    data: Moment,
    private val videoManagerKey: String,
    private var mComeFrom: String? = "page_recom_moment",
    var model: MomentCardView.PageModel? = MomentCardView.PageModel.RECOMMEND_MOMENT,
    private var isSelectMoment: Boolean = false,
    private var showLike: Boolean = true,
    var isMomentClickable: Boolean = true,
    private var listener: MomentActionListener?,
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {

    /**
     * Log tag, used when the emoji popup logs its configured entries and when the delete tracking
     * logs the moment.
     */
    private val TAG: String = MomentDetailType::class.java.simpleName
    /**
     * The card from the latest bind. The like paths call refreshFooterView on it, and the private
     * setter means only onBindViewHolder replaces it.
     */
    var cardView: MomentDetailCardView? = null
        private set
    /**
     * Public, and read by onViewAttached and onViewDetached for the live status view and by the
     * more-popup placement. It is null until the first bind.
     */
    var headerBinding: MomentDetailCardHeaderBinding? = null
    /**
     * Taken from the card's footer view on each bind. The praise and comment listeners are
     * attached through it.
     */
    private var footerBinding: MomentDetailCardFooterBinding? = null
    /**
     * The card's root binding. The image layouts, the video player, the content layout and
     * likeAnimContainer are all reached through it.
     */
    private var cardBinding: MomentDetailCardBinding? = null
    /**
     * True means no delete request is in flight. deleteMoment2 sets it to false before sending,
     * and each of its success, failure and error callbacks sets it back to true, so a second
     * confirm while waiting returns early.
     */
    private var deleting: Boolean = true

    /**
     * Created on the first call to showDeleteDialog, with that call's context, and then reused for
     * every later long press or more tap on this item.
     */
    private var dialog: CustomDialog? = null

    /*当前点击的动态位置*/
    private var currentPosition = -1
    /**
     * -1 means not yet seeded. The first praise callback copies data.like_count into it, e.g.
     * like_count 5 becomes 5 and a like then makes it 6. onBindViewHolder never resets it, so once
     * seeded it keeps counting for this item object.
     */
    private var likeCount = -1

    /**
     * Builds the card in code rather than inflating it, at full parent width and content height.
     */
    override fun onCreateView(parent: ViewGroup): View? {
        return MomentDetailCardView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Does nothing unless the holder's itemView is the MomentDetailCardView made by onCreateView.
     * The listeners built here capture `position` from this call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Stored for the comment and delete callbacks, which read the field when they fire, so
        // they report the position of the most recent bind.
        currentPosition = position
        if (holder.itemView is MomentDetailCardView) {
            val cardView = holder.itemView as MomentDetailCardView
            // The bindings must be assigned before the header and footer binders below, since
            // those read only these fields.
            this.cardView = cardView
            cardBinding = cardView.mBinding
            footerBinding = cardBinding?.footerView?.mBinding
            headerBinding = cardBinding?.headerView?.mBinding
            // A tap on an image sends its index and the reported size to the host. The second
            // callback's onAction sends a like through praiseMoment2, with likeAnimContainer
            // passed in for the like animation.
            cardBinding?.multiImageLayout?.setOnItemClickListener(cardBinding?.likeAnimContainer, object : MomentDetailMultiImageViewLayout.OnItemClickListener {
                override fun onItemClick(view: View?, imgPosition: Int, width: Int, height: Int) {

                    data?.let {
                        listener?.onImageDetail(it, position, imgPosition, width, height)
                    }
                }
            }, object : DefaultListener.Callback2 {
                override fun onAction() {
                    praiseMoment2()
                }

            })

            // This layout reports only the view, so the width and height come from the tapped view
            // and are 0 when it is null.
            cardBinding?.dragImageLayout?.setItemClickListener(object : MomentDragImageViewLayout.OnItemClickListener {
                override fun onItemClick(view: View?, imagePosition: Int) {
                    data?.let {
                        listener?.onImageDetail(it, position, imagePosition, view?.width ?: 0, view?.height ?: 0)
                    }
                }
            })

            // Renders the moment with the source page, the video manager key and the page model.
            this.cardView?.bindData(data, mComeFrom, videoManagerKey, model)

            // Header and footer listeners are re-attached on every bind, replacing any set on this
            // recycled view before.
            bindHeaderClicks()
            bindFooterActions()

            // Gestures on the blank content area. A long press opens the delete dialog only
            // outside select mode and only when the author id equals the logged-in member id. A
            // single tap selects the moment in select mode, or otherwise opens its detail. The
            // animation trigger sends a like.
            val moreListener = DefaultListener(null, cardBinding?.likeAnimContainer, object : DefaultListener.GestureListener {
                override fun onLongPress2() {
                    if (!isSelectMoment) {
                        if (data?.member?.id == AuthManager.getMemberId()) {
                            showDeleteDialog(context, data!!, mComeFrom, listener)
                        }
                    }
                }

                override fun onAnimationTriggered() {
                    praiseMoment2()
                }

                override fun onSingleClick(e: MotionEvent?) {
                    if (isSelectMoment) {
                        data?.let {
                            listener?.onSelectMoment(it, position)
                        }
                    } else {
                        data?.let {
                            listener?.onMomentDetail(it, position)
                        }
                    }
                }
            })

            // Fed by the content layout's touch listener, which is set at the end of this method
            // in both modes.
            val moreGesture = GestureDetector(context, moreListener)
            // In select mode the content layout intercepts its children's touches and the video
            // gestures below are never wired, so only moreGesture acts on them.
            if (isSelectMoment) {
                cardBinding?.contentLayout?.setOnInterceptTouchEvent(true)
            } else {
                // Outside select mode the content area's clickability follows isMomentClickable.
                cardBinding?.contentLayout?.isClickable = isMomentClickable
                //视频触摸事件
                val videoThumbTouchGesture = GestureDetector(
                    context,
                    DefaultListener(
                        cardBinding?.videoPlayer?.thumbImageView,
                        cardBinding?.likeAnimContainer,
                        object : DefaultListener.GestureListener {
                            override fun onLongPress2() {

                            }

                            override fun onAnimationTriggered() {
                                praiseMoment2()
                            }

                            override fun onSingleClick(e: MotionEvent?) {
                                // Goes on only when ClickThrottle.isValidClick accepts the tap for
                                // a 1000 ms window. The shared player is stopped first, and then
                                // the playback position and playing state go to the host, or 0 and
                                // false when the player view is missing.
                                if (ClickThrottle.isValidClick(1000L)) {
                                    data?.let {
                                        VideoPlayerManager.getOrCreatePlayer(videoManagerKey).player?.stop()
                                        listener?.onVideoDetail(it, position, cardBinding?.videoPlayer?.currentPositionWhenPlaying?.toInt() ?: 0, cardBinding?.videoPlayer?.isInPlayingState
                                            ?: false)
                                    }
                                }
                            }

                        }
                    )
                )
                // Each thumbnail touch goes through the detector, and its onTouchEvent result
                // decides whether the touch is consumed.
                cardBinding?.videoPlayer?.thumbImageView?.setOnTouchListener { _, event -> videoThumbTouchGesture.onTouchEvent(event) }

                // The fullscreen button hands off the same way, with NoDoubleClickListener(1000L)
                // as its repeat guard.
                cardBinding?.videoPlayer?.fullscreenButton?.setOnClickListener(object : NoDoubleClickListener(1000L) {
                    override fun onNoDoubleClick(v: View?) {
                        data?.let {
                            VideoPlayerManager.getOrCreatePlayer(videoManagerKey).player?.stop()
                            listener?.onVideoDetail(it, position, cardBinding?.videoPlayer?.currentPositionWhenPlaying?.toInt() ?: 0, cardBinding?.videoPlayer?.isInPlayingState
                                ?: false)
                        }
                    }

                })

                //监听视频容器点击事件 进入全屏
                val videoViewTouchGesture = GestureDetector(
                    context,
                    DefaultListener(
                        cardBinding?.videoPlayer?.getSurfaceContainer(),
                        cardBinding?.likeAnimContainer,
                        object : DefaultListener.GestureListener {
                            override fun onLongPress2() {

                            }

                            override fun onAnimationTriggered() {
                                praiseMoment2()
                            }

                            // Unlike the thumbnail path, this path stops the player before
                            // checking data, so a null moment still stops playback.
                            override fun onSingleClick(e: MotionEvent?) {
                                if (ClickThrottle.isValidClick(1000L)) {
                                    VideoPlayerManager.getOrCreatePlayer(videoManagerKey).player?.stop()
                                    data?.let {
                                        listener?.onVideoDetail(it, position, cardBinding?.videoPlayer?.currentPositionWhenPlaying?.toInt() ?: 0, cardBinding?.videoPlayer?.isInPlayingState
                                            ?: false)
                                    }
                                }
                            }

                        }
                    )
                )
                // Touches on the video surface go through their own detector, built the same way
                // as the one for the thumbnail.
                cardBinding?.videoPlayer?.getSurfaceContainer()?.setOnTouchListener { _, event -> videoViewTouchGesture.onTouchEvent(event) }
            }
            //全局空白位置触摸事件
            cardBinding?.contentLayout?.setOnTouchListener { _, event -> moreGesture.onTouchEvent(event) }
        }
    }

    /**
     * For a live moment, shows the live status animation with -1 passed to setmLoops. It passes
     * the asset name and AvatarResources.liveStatusFallback to showSvgaEffectOrFallback.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        if (MomentLiveHelper.isLiveMoment(data)) {
            headerBinding?.liveStatusView?.visibility = View.VISIBLE
            headerBinding?.liveStatusView?.setmLoops(-1)
            headerBinding?.liveStatusView?.showSvgaEffectOrFallback("live_status_white.svga", AvatarResources.liveStatusFallback, null)

        }
    }

    /**
     * Always hidden on detach. The next attach shows it again only if the moment is still live.
     */
    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        headerBinding?.liveStatusView?.visibility = View.GONE
    }

    /**
     * 1.Footer设置评论
     */
    fun setFooterComment() {
        // Reads currentPosition when clicked rather than a captured position. Clicks within 1000
        // ms of each other are filtered by NoDoubleClickListener.
        val commentListener = object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                data?.let {
                    listener?.onCommentMoment(it, currentPosition)
                }
            }

        }
        footerBinding?.commentView?.setOnClickListener(commentListener)
    }

    /**
     * emojiData is resolved only while it is null. With no emoji_url it takes the first configured
     * like emoji, which is null when the config or its list is missing or empty. With an emoji_url
     * it wraps that url in a new MomentLikeEmojiBean.
     */
    fun setFooterPraise() {
        if (data?.emojiData == null) {
            if (TextUtils.isEmpty(data?.emoji_url)) {//取第一个
                val appConfiguration = ConfigManager.getConfiguration().get() as AppConfiguration?
                data?.emojiData = appConfiguration?.moment_like_emoji?.firstOrNull()
            } else {//取后台的数据
                val momentLikeEmojiBean = MomentLikeEmojiBean()
                momentLikeEmojiBean.url = data?.emoji_url
                data?.emojiData = momentLikeEmojiBean
            }
        }
        // True for your own moment or a friend's. Those cards get the emoji button, and all others
        // get the plain fire button. In both cases the whole laudArea forwards its click to the
        // visible button through performClick.
        val myself = data?.member?.id == AuthManager.getMemberManager().getMember().id || data?.is_friend == true
        //自己或好友的动态使用表情点赞，其余动态使用普通点赞
        if (!myself) {
            footerBinding?.laudArea?.setOnClickListener { view -> onLaudClick(view) }
            footerBinding?.laudButton?.let { it.visible() }
            footerBinding?.emojiLaudButton?.let { it.gone() }

            footerBinding?.laudButton?.let {
                // On success the data flag and count are flipped through updateLikeLocally. On
                // error onPraiseError undoes the step that onPraiseChanged made before the
                // request.
                it.setView(context, data, mComeFrom, 2, object : RequestCallback<Moment> {
                    override fun onFinish() {}
                    override fun onStart() {}
                    override fun onSuccess(moment: Moment) {
                        updateLikeLocally(false)
                    }

                    override fun onError(error: String) {
                        onPraiseError()
                    }
                }, object : PraiseListener {
                    // The optimistic step: seed likeCount from data.like_count on first use, add
                    // or subtract 1, and clamp at 0. E.g. like_count 0 with an unlike gives -1,
                    // which is clamped to 0. Nothing changes when the moment has no member.
                    override fun onPraiseChanged(isDoPraise: Boolean) {
                        if (data?.member != null) {
                            if(likeCount ==-1) likeCount= data?.like_count ?: 0
                            if (isDoPraise){
                                likeCount++
                            }else{
                                likeCount--
                            }
                            if(likeCount<0){
                                likeCount = 0
                            }
                            cardView?.refreshFooterView(likeCount)
                        }
                    }

                }, DrawableRes.fire, true)
            }
        } else {
            footerBinding?.laudArea?.setOnClickListener { view -> onEmojiLaudClick(view) }
            footerBinding?.laudButton?.let { it.gone() }
            footerBinding?.emojiLaudButton?.let { it.visible() }
            footerBinding?.emojiLaudButton?.let {
                it.setView(context, data, mComeFrom, 2, object : RequestCallback<Moment> {
                    override fun onFinish() {}
                    override fun onStart() {}
                    // The server's is_like goes to trackLikeAction with type "emoji_add". When the
                    // flip leaves the moment unliked, emoji_url is cleared, so no stale emoji
                    // stays with the unliked moment.
                    override fun onSuccess(mMoment: Moment) {
                        updateLikeLocally(false)
                        if (data?.is_like != true) {
                            data?.emoji_url = ""
                        }
                        trackLikeAction(mMoment.is_like, "emoji_add")
                    }

                    override fun onError(error: String) {
                        onPraiseError()
                    }
                }, object : PopVisibilityListener {
                    // True starts the like path: the popup opens, and likeCount is raised only
                    // when an emoji is picked in showEmojiPopup. False is the unlike path: it
                    // lowers the count right away and clamps it at 0.
                    override fun onPopVisibilityChanged(isShowPop: Boolean) {
                        if (data?.member != null) {
                            if(likeCount ==-1) likeCount= data?.like_count ?: 0
                            if(isShowPop){
                                trackElement("like")
                                showEmojiPopup()
                            }else{
                                trackElement("unlike")
                                likeCount --
                                if(likeCount<0){
                                    likeCount = 0
                                }
                                cardView?.refreshFooterView(likeCount)
                            }
                        }
                    }


                }, DrawableRes.fire, true)
            }
        }
    }

    /**
     * Forwards the area click to the plain praise button.
     */
    private fun onLaudClick(v: View?) {
        footerBinding?.laudButton?.performClick()
    }

    /**
     * Forwards the area click to the emoji praise button.
     */
    private fun onEmojiLaudClick(v: View?) {
        footerBinding?.emojiLaudButton?.performClick()
    }

    /**
     * Runs on every bind. The praise setup also resolves emojiData before the comment listener is
     * attached.
     */
    fun bindFooterActions() {
        setFooterPraise()
        setFooterComment()
    }

    /**
     * Attaches the avatar and more-button listeners from the cached headerBinding.
     */
    fun bindHeaderClicks() {
        bindAvatarClick()
        bindMoreClick()
    }

    fun bindAvatarClick() {
        headerBinding?.avatarView?.setOnClickListener { view -> onAvatarClick(view) }
    }

    /**
     * The more button is made visible on every bind, whoever wrote the moment.
     */
    fun bindMoreClick() {
        headerBinding?.moreButton?.visibility = View.VISIBLE
        headerBinding?.moreButton?.setOnClickListener { view -> onMoreClick(view) }
    }

    //点击用户头像
    private fun onAvatarClick(v: View?) {
        // For a live moment, joins the room named by member_in_room. Otherwise it opens the
        // author's profile with the source page, the recommend id and a fixed from_tag. Both paths
        // then track "avatar".
        if(MomentLiveHelper.isLiveMoment(data)){
            Router.build("/live/join").put("live_params", LiveParamsBean().apply {
                room_id = this@MomentDetailType.data?.member?.member_in_room?.in_room_id
                n_type = 1
                room_type = 20001
                enter_type = "moment_detail"
            }).navigate()
        }else{
            val router =  Router.build("/member/info")
                .put("id", data?.member?.id)
                .put("detail_from", mComeFrom)
                .put("recommend_id", data?.recomId)
                .put("from_tag", "MomentDetailType437")
            router.navigate()
        }
        trackElement("avatar")
    }

    //点击右侧的更多
    private fun onMoreClick(v: View?) {
        // Your own moment gets the same delete dialog as a long press. Anyone else's gets a menu
        // whose item ids 1 (report) and 2 (ignore) are matched in the click handler below.
        if (data?.isCurrMemberMoment(AuthManager.getMemberId()) == true) {
            showDeleteDialog(context, data!!, mComeFrom, listener)
        } else {
            val entries: ArrayList<PopupMenuEntry> = ArrayList()
            entries.add(PopupMenuEntry(1, context.resources.getString(R.string.moment_report)))
            entries.add(PopupMenuEntry(2, context.resources.getString(R.string.moment_ignore)))
            // The popup menu is 100 dp wide.
            val popupWindow = PopupWindowUtil.createPopupMenuWindow(context, entries, DensityUtil.dp2px(100f),
                    object : PopupMenuListAdapter.ItemClickListener {
                        override fun onItemClick(position: Int, itemData: PopupMenuEntry?) {
                            if (itemData?.itemId == 1) {
                                Router.build("/feedback/report_center")
                                        .put("member_id", data?.member?.id)
                                        .put("report_source", "1")
                                        .put("is_cupid", data?.member?.is_matchmaker)
                                        .put("report_source_id", data?.moment_id)
                                        .put("report_content_category", "moment")
                                        .put("report_meta_id", data?.moment_id)
                                        .navigate()
                            } else if (itemData?.itemId == 2) {
                                // A toast is shown only if the context is still alive when the
                                // reply arrives.
                                unlikeMoment(false, data?.moment_id) {
                                    onSuccess { _, _ ->
                                        if (!isContextAlive(context)) return@onSuccess
                                        showToast(context.getString(R.string.moment_ignore_success))
                                    }
                                }
                            }
                        }
                    })
            // On dismiss, the activity window's background alpha is set back to 1.
            popupWindow.setOnDismissListener {
                restoreWindowAlphaAfterMorePopup()
            }
            // 靠近屏幕底部时向上偏移
            val yOffset = if (trackIsNear(headerBinding?.moreButton, 100f)) {
                -(headerBinding?.moreButton?.measuredHeight ?: DensityUtil.dp2px(60f))
            } else 0
            // The y offset from trackIsNear: within 100 dp of the screen bottom, the popup moves
            // up by the button's measured height, or by 60 dp when the button is missing. The x
            // offset uses the same measured height, or 20 dp.
            popupWindow.showAsDropDown(headerBinding?.moreButton,
                    -(headerBinding?.moreButton?.measuredHeight ?: DensityUtil.dp2px(20f)),
                    yOffset)
        }
    }

    /**
     * Gap = screen height − the view's top on screen − the view's height, and the result is true
     * when the gap is under the threshold in px. E.g. screen 2000, top 1850, height 60 gives a gap
     * of 90, which is under 300 (100 dp at a density of 3), so true. A null view gives false.
     */
    fun trackIsNear(view: View?, dpValue: Float): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val heightPixels = context.resources.displayMetrics.heightPixels
        // measure(0, 0) refreshes measuredHeight, which onMoreClick reads for its offsets. The
        // height read below is the laid-out height.
        view?.measure(0, 0)
        val threshold = DensityUtil.dp2px(dpValue)
        val height = view?.height
        return height != null && heightPixels - location[1] - height < threshold
    }

    /**
     * Only an Activity context has a window to restore.
     */
    private fun restoreWindowAlphaAfterMorePopup() {
        if (context is Activity) {
            PopupWindowUtil.setWindowBackgroundAlpha(context as Activity, 1F)
        }
    }

    /**
     * Same reset as after the more popup, run when the emoji popup closes.
     */
    private fun restoreWindowAlphaAfterEmojiPopup() {
        if (context is Activity) {
            PopupWindowUtil.setWindowBackgroundAlpha(context as Activity, 1F)
        }
    }

    /**
     * Logs each configured emoji and marks the moment for the like SVGA. When the configured list
     * is null or empty, a single placeholder entry with id 0 lets the popup still open.
     */
    private fun showEmojiPopup() {
        val appConfiguration = ConfigManager.getConfiguration().get() as AppConfiguration?
        val momentLikeEmoji = appConfiguration?.moment_like_emoji
        momentLikeEmoji?.forEachIndexed { index, i ->
            Log.d(TAG,"showEmojiPraisePopWindow index =$index, url =${i.url}")
        }
        data?.needPlayLikeSVGA = true
        val list = if (momentLikeEmoji == null || momentLikeEmoji.isEmpty()) {//至少 定义一个空数据用于展示 没有默认emoji的样式
            ArrayList<MomentLikeEmojiBean>().apply {
                add(MomentLikeEmojiBean().apply {
                    id = 0
                    url = ""
                })
            }
        } else momentLikeEmoji
        // Picking an emoji raises likeCount (already seeded by onPopVisibilityChanged), stores the
        // url and the bean, redraws, and sends the like through the emoji button's doPraise. A
        // large SVGA event is posted only when the entry asks for one and has a non-empty url. The
        // popup is EMOJI_WIDTH_DP wide.
        val popupWindow = PopupWindowUtil.createEmojiPopupWindow(context, list, DensityUtil.dp2px(EMOJI_WIDTH_DP.toFloat()), object : EmojiPopupMenuListAdapter.ItemClickListener {
            override fun onItemClick(position: Int, itemData: MomentLikeEmojiBean?) {
                trackElement("emoji")
                likeCount++
                data?.emoji_url = itemData?.url
                data?.emojiData = itemData
                cardView?.refreshFooterView(likeCount)
                footerBinding?.emojiLaudButton?.doPraise(data)
                if(itemData?.is_shouldShow_big_svga == true && !itemData?.big_svga_url.isNullOrEmpty()){
                    EventBusHelper.post(SvgaImageEvent(itemData?.big_svga_url, ImageView.ScaleType.FIT_CENTER))
                }
            }
        })
        popupWindow.setOnDismissListener {
            restoreWindowAlphaAfterEmojiPopup()
        }
        val screenParamX = ScreenUtil.pixelToDp(ScreenUtil.screenWidth)
        // Anchored to popupAnchor, 16 dp to the right and above it by its measured height plus 62
        // dp. E.g. a 40 px anchor at a density of 3 gives an offset of −(40 + 186) = −226.
        popupWindow.showAsDropDown(
            footerBinding?.popupAnchor,
            dpToPx(16),
            -((footerBinding?.popupAnchor?.measuredHeight ?: 0) + dpToPx(62))
        )
    }

    /**
     * 二次确认删除的弹窗
     */
    private fun showHintDialog() {
        // Skipped once the context is gone. Only the positive button deletes, and cancel just
        // closes the dialog.
        if (!isContextAlive(context)) return
        NavigationManager.showDialog(hintDialog {
            setTitle(context.getString(R.string.moment_two_confirm_hint_tips))
            setPositiveButton(ResourceHelper.getString(R.string.delete)) { deleteMoment2() }
            setNegativeButton(ResourceHelper.getString(R.string.cancel)) {}
        })
    }

    /**
     * The single dialog is set up again on every call: the title, the second item as delete, and
     * the first item hidden. Any action dismisses it, and only DELETE goes on to the confirm
     * dialog.
     */
    private fun showDeleteDialog(context: Context, moment: Moment, pageStat: String?, listener: MomentActionListener?) {
        if (dialog == null) {
            dialog = CustomDialog(context, CustomDialog.ButtonType.NO_BUTTON, null)
        }
        dialog!!.show()
        dialog!!.viewContent.setViewStyle(CustomDialogContentView.ContentType.ITEM_CONTENT, ResourceHelper.getString(R.string.moment_operate))
        dialog!!.viewContent.secondItem?.text = ResourceHelper.getString(R.string.moment_delete)
        dialog!!.viewContent.firstItem?.visibility = View.GONE
        dialog!!.viewContent.setOnItemClickListener(object : CustomDialogContentView.ActionListener {
            override fun onAction(type: CustomDialogContentView.ActionType?) {
                dialog?.dismiss()
                if (type == CustomDialogContentView.ActionType.DELETE) {
                    showHintDialog()
                }
            }
        })
    }

    /**
     * Returns early with no moment id or while a delete is pending. The flag is reset in every
     * callback before the context check, so a closed screen never leaves it stuck.
     */
    private fun deleteMoment2() {
        val momentId = data?.moment_id
        if (momentId.isNullOrEmpty()) {//异常情况
            return
        }
        if (!deleting) {//防重复请求
            return
        }
        deleting = false
        NetworkManager.createService(MomentApi::class.java).destroyMoment(momentId).request(true) {
            onSuccess { _, moment ->
                deleting = true
                if (!isContextAlive(context)) return@onSuccess
                // The host is told to remove the item only when the server returns the moment in
                // HIDE status. The stored member's moment_count goes down only for your own
                // moment. The tracking and the "deleteMoment" event run on every success.
                if (moment != null && moment.status == Moment.MomentStatus.HIDE.value) {
                    if (this@MomentDetailType.data?.isCurrMemberMoment(AuthManager.getMemberId()) == true) {
                        AuthManager.getMemberManager().saveMember {
                            moment_count--
                        }
                    }
                    listener?.onDeleteMoment(moment, currentPosition)
                }
                trackDeleteMomentEvent()
                EventBusHelper.post(TextHolder("deleteMoment"))
            }
            onFailure { _, _ ->
                deleting = true
                if (!isContextAlive(context)) return@onFailure
            }
            onError { _, _ ->
                deleting = true
                if (!isContextAlive(context)) return@onError
            }
        }
    }

    /**
     * Logs the whole moment under the business moment tag.
     */
    private fun trackDeleteMomentEvent() {
        AnalyticsTags.businessMomentTag.i(TAG, "trackDeleteMomentEvent ::\nmoment = $data")
        val momentImages = data?.moment_images
        val videoUrl =  data?.moment_video?.url
        val hasOnlyText = momentImages.isNullOrEmpty() && TextUtils.isEmpty(videoUrl)
        val isShareMoment = data?.share_moment_tag != null
        val isTextMoment = data?.category == "0"
    }

    /**
     * Implemented by the host. Each callback gets the moment and its list position.
     */
    interface MomentActionListener {
        //动态详情
        fun onMomentDetail(moment: Moment, position: Int)

        //点击图片时
        fun onImageDetail(moment: Moment, position: Int, imgPosition: Int, width: Int, height: Int)

        //视频预览
        fun onVideoDetail(moment: Moment, position: Int, videoProcess: Int, isInPlayingState: Boolean)

        //点击动态评论
        fun onCommentMoment(moment: Moment, position: Int)

        //点击选择动态
        fun onSelectMoment(moment: Moment, position: Int)

        //点击删除动态
        fun onDeleteMoment(moment: Moment, position: Int)

    }

    /**
     * Flips only the data: liked with 5 becomes unliked with 4, and unliked with 5 becomes liked
     * with 6, with the count clamped at 0. It does not redraw, since the footer shows likeCount.
     */
    fun updateLikeLocally(isDoubleClick: Boolean) {
        val likeCount = data?.like_count ?: 0
        val newLikeCount = if (data?.is_like == true) {
            likeCount - 1
        } else {
            likeCount + 1
        }
        data?.like_count = newLikeCount
        //已取消点赞，点赞数不能为负数
        if ((data?.like_count ?: 0) < 0) {
            data?.like_count = 0
        }
        data?.is_like = !(data?.is_like ?: false)
    }

    /**
     * The same flip as updateLikeLocally, then a rebind through notifyItemChanged when the moment
     * has a member, so the card redraws from data.
     */
    fun toggleLike() {
        val likeCount = data?.like_count ?: 0
        val newLikeCount = if (data?.is_like == true) {
            likeCount - 1
        } else {
            likeCount + 1
        }
        data?.like_count = newLikeCount
        //已取消点赞，点赞数不能为负数
        if ((data?.like_count ?: 0) < 0) {
            data?.like_count = 0
        }
        data?.is_like = !(data?.is_like ?: false)
        if (data?.member != null) {
            notifyItemChanged()
        }
    }

    // 点赞失败时回退本地计数
    private fun onPraiseError() {
        // Rolls back the optimistic step made before the request. data.is_like still holds the
        // state from before the request, so a failed like goes from 6 to 5 and a failed unlike
        // from 5 to 6. The count never goes below 0; an unseeded count redraws data.like_count.
        if (likeCount == -1) {
            cardView?.refreshFooterView(data?.like_count ?: 0)
            return
        }
        if (data?.is_like == true) {
            likeCount++
        } else if (--likeCount < 0) {
            likeCount = 0
        }
        cardView?.refreshFooterView(likeCount)
    }

    /**
     * Sends a click event only when sensorType is not nullish. A missing is_real_user is sent as
     * true.
     */
    private fun trackElement(element: String) {
        //发送神策点击事件
        data?.let {
            if (!it.sensorType.isNullish) {
                EventTracker.track(MomentClickEvent(it.sensorType, it.moment_id,
                        it.exptRecomId, it.member?.id, it.member?.shadowId, it.isFirstMoment, it.member?.is_real_user ?: true
                ).apply {
                    setClickElement(element)
                })
            }
        }
    }

    /**
     * Liking and unliking are separate events. Only the liking event carries likeType.
     */
    private fun trackLikeAction(isLike: Boolean, likeType: String? = null) {
        data?.apply {
            if (sensorType.isNullish) return
            if (isLike) {
                EventTracker.track(LikingMomentEvent(
                        sensorType, moment_id,
                        exptRecomId,
                    member?.id,
                        member?.shadowId,
                        likeType
                ))
            } else {
                EventTracker.track(UnlikingMomentEvent(
                        sensorType, moment_id,
                        exptRecomId,
                       member?.id, member?.shadowId
                ))
            }
        }
    }

    /**
     * The gesture like. It sends only when the moment isn't liked, so a double tap never unlikes.
     * The recommend context depends on the source page: detail gives "dt_blog", recommend gives
     * "blog_recom", and member detail gives "dt_user". Any other page sends null.
     */
    private fun praiseMoment2() {
        if (data != null && !data!!.is_like) {
            val recommendSource = ReportEvent().setRecomId(data?.recomId)
            recommendSource.setReferPage(MomentPageMapper.titleToPage(AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.dataStore()?.lastTitle))
            val source = when (mComeFrom) {
                "page_moment_detail" -> {
                    recommendSource.setSource("dt_blog")
                    recommendSource.setMemberId(data?.member?.id)
                    recommendSource.setExptRecomId(data?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(recommendSource)
                }
                "page_recom_moment" -> {
                    recommendSource.setSource("blog_recom")
                    recommendSource.setMemberId(data?.member?.id)
                    recommendSource.setExptRecomId(data?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(recommendSource)
                }
                "page_member_detail" -> {
                    recommendSource.setSource("dt_user")
                    recommendSource.setMemberId(data?.member?.id)
                    recommendSource.setExptRecomId(data?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(recommendSource)
                }
                else -> {
                    null
                }
            }
            // On a reply that has a moment, both events are tracked with the server's is_like, and
            // then toggleLike flips the local state from unliked to liked.
            NetworkManager.createService(MomentApi::class.java).likeMomentWithContext(data!!.moment_id, "like", source).request {
                onSuccess { _, moment ->
                    if (moment != null) {
                        trackElement(if (moment.is_like) "like" else "unlike")
                        trackLikeAction(moment.is_like)
                        toggleLike()
                    }
                }
            }
        }
    }

    /**
     * true sends "unset" and false sends "set". The ignore menu passes false.
     */
    private fun unlikeMoment(like: Boolean, momentIs: String?, callback: ApiCallbacks<ApiResult>.() -> Unit) {
        val action = if (like) "unset" else "set"
        NetworkManager.createService(MomentApi::class.java)
            .ignoreMoment(action, momentIs).request(true, callback)
    }

    companion object {

        /**
         * The emoji popup's width in dp. showEmojiPopup converts it to px.
         */
        private const val EMOJI_WIDTH_DP = 310
    }
}
