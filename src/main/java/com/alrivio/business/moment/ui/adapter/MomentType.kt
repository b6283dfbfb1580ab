/*
 * Binds one moment to a recycled card view in a RecyclerView and wires the card's taps, double
 * taps, long presses, menus and like controls. On each bind the item caches the card, header and
 * footer bindings, and later handlers such as the menus, the emoji popup and like updates use them
 * to reach the views currently showing this moment. Navigation, detail screens and deletion
 * results go out through OnMomentActionListener. Like, ignore, delete and unfold requests go
 * through MomentApi from NetworkManager, and click and like analytics go through EventDispatcher.
 * The like count shown in the footer is kept in likeCount, which is seeded from the moment on the
 * first like interaction.
 */
package com.alrivio.business.moment.ui.adapter

import app.auth5.AuthManager
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.errorhandling.ApiCallbacks
import app.event.EventBusHelper
import app.common2.ChannelManager
import com.cydanix.hide
import com.cydanix.visible
import com.alrivio.business.moment.bean.PopupMenuEntry
import com.alrivio.business.moment.databinding.MomentCardBinding
import com.alrivio.business.moment.databinding.MomentCardFooterBinding
import com.alrivio.business.moment.databinding.MomentCardHeaderBinding
import com.alrivio.business.moment.utils.PopupWindowUtil
import com.alrivio.business.moment.view.ClickThrottle
import com.alrivio.business.moment.view.CustomDialog
import com.alrivio.business.moment.view.CustomDialogContentView
import com.alrivio.business.moment.view.DefaultListener
import com.alrivio.business.moment.view.MomentCardHeaderView
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.business.moment.view.MomentDragImageViewLayout
import com.alrivio.business.moment.view.NewMultiImageViewLayout
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.MomentLikeEmojiBean
import com.alrivio.feature.moment.common.bean.Moment
import app.ids.group2.AnalyticsTags
import common.DrawableRes
import common.StringRes
import app.config2.ConfigManager
import events.SvgaImageEvent
import app.tracking2.EventDispatcher
import app.ui.recycler.RecyclerItem
import app.floatanim.MomentLiveHelper
import api.MomentApi
import api.RequestCallback
import app.moment.LikingMomentEvent
import app.moment.MomentClickEvent
import app.moment.UnlikingMomentEvent
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.moment.callback.PopVisibilityListener
import app.moment.callback.PraiseListener
import app.router2.Router
import schedulers.IoSchedulers
import screen.ScreenUtils as ScreenUtil
import app.analytics3.AnalyticsSdk
import app.uikit.AvatarResources
import resource.ResourceHelper
import app.recommend.RecommendContextProvider
import app.tracking3.ReportEvent
import app.util5.dpToPx
import app.gift3.showSvgaEffectOrFallback
import app.video.fullscreen.VideoPlayerManager

/**
 * A RecyclerItem that wraps one Moment. The constructor flags set how the card behaves: model
 * chooses analytics labels, bottom spacing and whether double tap likes; mComeFrom names the
 * hosting page and chooses report sources; isSelectMoment turns a content tap into selection and
 * disables long press delete; showLike controls the chat button; isGuest covers the card with a
 * clickable overlay. videoManagerKey names the shared video player that is stopped before video
 * detail opens.
 */
class MomentType(
    context: Context,
    data: Moment,
    private var pageType: Int? = -1,
    val videoManagerKey: String,
    private var mComeFrom: String? = "page_recom_moment",
    private var model: MomentCardView.PageModel? = MomentCardView.PageModel.RECOMMEND_MOMENT,
    private var isSelectMoment: Boolean = false,
    private var showLike: Boolean = true,
    private var sensorTitle: String? = null,//神策信息
    private var isMomentClickable: Boolean = true,
    var listener: OnMomentActionListener?,
    private var isGuest: Boolean = false,
) :
    RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {
    /**
     * Callbacks through which the card hands user actions to its host. Only onOverlayClick has a
     * default empty body, so a host must implement every other method.
     */
    interface OnMomentActionListener {
        fun onCommentMoment(moment: Moment, position: Int, itemView: View?)

        fun onDeleteMoment(moment: Moment, position: Int)

        /**
         * imgPosition is the index of the tapped image within the moment. width and height are the
         * tapped view's measured size, and they are 0 when the layout passes no view.
         */
        fun onImageDetail(
            moment: Moment,
            position: Int,
            imgPosition: Int,
            width: Int,
            height: Int,
        )

        fun onMomentDetail(moment: Moment, position: Int)

        fun onOverlayClick() {}

        fun onSelectMoment(moment: Moment, position: Int)

        /**
         * videoProcess is the player's current position truncated to Int, or 0 when the video view
         * is missing. isInPlayingState is false in that case too.
         */
        fun onVideoDetail(
            moment: Moment,
            position: Int,
            videoProcess: Int,
            isInPlayingState: Boolean,
        )
    }

    /**
     * Used for dialogs, popups, resources and gesture detectors. Only this class can reassign it.
     */
    var context: Context = context
        private set

    /**
     * Created lazily on the first showDeleteDialog call and reused for every later call, so each
     * call must configure its content again.
     */
    private var dialog: CustomDialog? = null

    /**
     * Set on every bind to the holder's item view. Before the first bind it is null, and handlers
     * that use it through safe calls then do nothing.
     */
    var cardView: MomentCardView? = null
        private set

    private var headerBinding: MomentCardHeaderBinding? = null
    var footerBinding: MomentCardFooterBinding? = null
        private set
    var cardBinding: MomentCardBinding? = null
        private set

    private val TAG = MomentType::class.java.simpleName

    /**
     * True means no delete request is running. deleteMoment3 clears it before sending and sets it
     * back on success, failure or error.
     */
    var deleting = true

    /**
     * Overwritten on every bind. The comment and delete callbacks read it when they fire, while
     * the gesture handlers use the index captured at bind time.
     */
    var position: Int = -1//位置信息【用来作为更新列表的逻辑】

    /**
     * -1 means the count has not yet been copied from data.like_count. The like handlers seed it
     * on first use and then change it locally to update the footer.
     */
    private var likeCount = -1

    /**
     * Builds the card at full parent width with wrapped height. onBindViewHolder only binds
     * holders whose item view is a MomentCardView.
     */
    override fun onCreateView(parent: ViewGroup): View {
        val cardView = MomentCardView(parent.context)
        cardView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return cardView
    }

    /**
     * Called only after a delete succeeds. It logs the whole moment's string form under the
     * business moment tag.
     */
    fun trackDeleteMoment() {
        AnalyticsTags.businessMomentTag.info(
            TAG,
            "trackDeleteMomentEvent ::\n" +
                "moment = " + data.toString()
        )
        if (TextUtils.isEmpty(data?.moment_video?.url)) {
            if (data?.moment_images?.isEmpty() == true) {
            }
        }

        if (data?.share_moment_tag == null) {
            if (data?.category == "0") {
            }
        }
    }

    /**
     * Maps like=true to "unset" and like=false to "set". For example, the "not interested" menu
     * entry passes false, which sends "set" for that moment id. The callback configures the
     * request's result handlers.
     */
    fun postMomentIgnore(
        like: Boolean,
        momentIs: String?,
        callback: (ApiCallbacks<ApiResult>.() -> Unit)
    ) {
        val set = if (like) {
            "unset"
        } else {
            "set"
        }
        NetworkManager.createService(MomentApi::class.java).ignoreMoment(set, momentIs)
            .request(true, callback)
    }

    /**
     * Returns without sending anything when the moment has no id or another delete from this item
     * is still running.
     */
    fun deleteMoment3() {
        val momentId = data?.moment_id
        if (momentId.isNullOrEmpty()) return

        if (!deleting) return
        // Cleared before the request starts so that a second confirmation cannot start a duplicate
        // destroy call.
        deleting = false
        NetworkManager.createService(MomentApi::class.java).destroyMoment(momentId)
            .request(true) {
                setOnSuccess { _, _ ->
                    deleting = true
                    trackDeleteMoment()
                    // The host gets the position held when the response arrives, which is the most
                    // recent bind index.
                    data?.let { listener?.onDeleteMoment(it, position) }
                }
                setOnFailure { _, _ -> deleting = true }
                setOnError { _, _ -> deleting = true }
            }
    }

    /**
     * The second confirmation step after the delete item in showDeleteDialog. Only the positive
     * button calls deleteMoment3, and the negative button's handler is empty.
     */
    private fun showDeleteHint() {
        NavigationManager.showDialog(hintDialog {
            setTitle(context.getString(StringRes.deleted))
            setPositiveButton(ResourceHelper.getString(StringRes.ensure)) {
                deleteMoment3()
            }
            setNegativeButton(ResourceHelper.getString(StringRes.cancel)) {
            }
        })
    }

    /**
     * Sends a MomentClickEvent that names the tapped element, such as "avatar", "text", "unfold",
     * "like", "unlike", "emoji" or "blank". Nothing is sent when the item has no moment. The real
     * user flag defaults to true when the member or the flag is missing.
     */
    fun trackEvent(element: String) {
        val moment = data ?: return
        val member = moment.member
        EventDispatcher.sendEvent(
            MomentClickEvent(
                sensorTitle,
                moment.moment_id,
                moment.exptRecomId,
                member?.id,
                member?.shadowId,
                moment.isFirstMoment,
                moment.member?.is_real_user ?: true
            ).apply { setClickElement(element) })
    }

    /**
     * Sends a liking event or an unliking event for this moment. likeType is passed only on the
     * like path; the emoji button passes "emoji_add", for example.
     */
    fun reportLike(isLike: Boolean, likeType: String? = null) {
        val moment = data ?: return
        val member = moment.member
        if (isLike) {
            EventDispatcher.sendEvent(
                LikingMomentEvent(
                    sensorTitle,
                    moment.moment_id,
                    moment.exptRecomId,
                    member?.id,
                    member?.shadowId,
                    likeType
                )
            )
        } else {
            EventDispatcher.sendEvent(
                UnlikingMomentEvent(
                    sensorTitle,
                    moment.moment_id,
                    moment.exptRecomId,
                    member?.id,
                    member?.shadowId
                )
            )
        }
    }

    /**
     * True when the gap between the view's bottom edge and the screen bottom is smaller than
     * dpValue converted to pixels. For example, with a 2000 px screen, a view whose top is at 1800
     * and height is 100, the gap is 100 px; with 100 dp at density 3 (300 px) the result is true.
     * A null view gives false because its height is null.
     */
    private fun isViewNearBottom(view: View?, dpValue: Float): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)

        val viewHeight = view?.height
        val screenHeight = context.resources.displayMetrics.heightPixels
        view?.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val pxValue = dpToPx(dpValue)
        return (viewHeight != null && screenHeight - location[1] - viewHeight < pxValue)
    }

    /**
     * Undoes an optimistic like increment when a like request fails. The count never goes below 0;
     * an unseeded -1 becomes -2 and is then clamped to 0.
     */
    private fun decreaseLikeCount() {
        likeCount -= 1
        if (likeCount < 0) likeCount = 0
        cardView?.refreshFooterView(likeCount)
    }

    /**
     * Double tap can only like and never unlike. It returns on the member detail page, when there
     * is no moment, or when the moment is already liked. The report context is built from the
     * recommendation id, the channel and a page-specific source.
     */
    private fun praiseOnDoubleClick() {
        if (model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT) return
        if (data != null && !data!!.is_like) {
            val builder = ReportEvent().setRecomId(data?.recomId)
            builder.setChannel(
                ChannelManager.getChannel()
            )
            // Source by page: page_moment_detail gives dt_blog, page_recom_moment gives
            // blog_recom, page_member_detail gives dt_user and page_friend_moment gives
            // blog_friend. Any other page sends a null context. The context is also null when no
            // RecommendContextProvider plugin is found.
            val recomInfo = when (mComeFrom) {
                "page_moment_detail" -> {
                    builder.setSource("dt_blog")
                    builder.setMemberId(data?.member?.id)
                    builder.setExptRecomId(data?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(builder)
                }

                "page_recom_moment" -> {
                    builder.setSource("blog_recom")
                    builder.setMemberId(data?.member?.id)
                    builder.setExptRecomId(data?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(builder)
                }

                "page_member_detail" -> {
                    builder.setSource("dt_user")
                    builder.setMemberId(data?.member?.id)
                    builder.setExptRecomId(data?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(builder)
                }

                "page_friend_moment" -> {
                    builder.setSource("blog_friend")
                    builder.setMemberId(data?.member?.id)
                    builder.setExptRecomId(data?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(builder)
                }

                else -> null
            }
            // Only a success handler is set. On success updateLikeState(true) flips the like,
            // changes the stored count and redraws the item, then the like is reported; on failure
            // the moment is left as it was.
            NetworkManager.createService(MomentApi::class.java).likeMomentWithContext(data!!.moment_id, "like", recomInfo)
                .request {
                    setOnSuccess { _, _ ->
                        updateLikeState(true)
                        reportLike(true)
                    }
                }
        }
    }

    /**
     * A mComeFrom of page_moment_detail takes priority over model. Otherwise the model picks the
     * source, and models not listed give an empty string. The chat button uses this source for its
     * report.
     */
    fun getPageSource(): String {
        return if (mComeFrom == "page_moment_detail") {
            "dt_blog"
        } else {
            when (model) {
                MomentCardView.PageModel.LIKED_MOMENT -> "blog_friend"
                MomentCardView.PageModel.RECOMMEND_MOMENT -> "blog_recom"
                MomentCardView.PageModel.MEMBER_DETAIL_MOMENT -> "dt_user"
                else -> ""
            }
        }
    }

    /**
     * Only the header's content text view is checked. x and y are raw screen coordinates.
     */
    fun isClickTextOrCommentView(x: Int, y: Int): Boolean {
        val isIn = isTouchPointInView("textView", headerBinding?.contentText, x, y)
        AnalyticsTags.businessMomentTag.info(TAG, "isClickTextOrCommentView ::  isIn = $isIn")
        return isIn
    }

    /**
     * Compares the point with the view's global visible rectangle, so off-screen or clipped parts
     * do not count. Both ranges are inclusive, so a point exactly on the right or bottom edge
     * counts as inside. A null or invisible view gives false.
     */
    fun isTouchPointInView(title: String, view: View?, x: Int, y: Int): Boolean {
        val rect = Rect()
        val visible = view?.getGlobalVisibleRect(rect) ?: false
        AnalyticsTags.businessMomentTag.info(
            TAG,
            "isTouchPointInView::$title x=$x, y = $y, rect left=${rect.left} top= ${rect.top} right=${rect.right} bottom=${rect.bottom}"
        )
        val isIn = visible && y in rect.top..rect.bottom && x in rect.left..rect.right
        AnalyticsTags.businessMomentTag.info(TAG, "isTouchPointInView :: $title isIn =$isIn")
        return isIn
    }

    /**
     * Everything is rebound on each call because the card view is recycled between moments. It
     * caches the bindings, pushes the moment into the card, binds the header and footer, then
     * installs the handlers for images, the video thumbnail, the video surface, the fullscreen
     * button, the content area and the guest overlay. The handlers capture the index i.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        this.position = i
        if (holder.itemView !is MomentCardView) return

        // On member pages the last item gets an 80 dp bottom margin and every other item is reset
        // to 0, so a recycled view does not keep an old margin. For example, with 10 items only i
        // == 9 gets the margin. Without an adapter the count is taken as 0 and no item matches.
        if (model == MomentCardView.PageModel.MEMBER_MOMENT || model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT) {
            // 列表最后一项留出底部间距
            if (i == (adapter?.dataCount ?: 0) - 1) {
                (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin = dpToPx(80f)
            } else {
                (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin = 0
            }
        }
        AnalyticsTags.businessMomentTag.info(TAG, "onBindData :: guestMode = $isGuest")
        // Only index 0 is marked as the first moment, and click events send this flag.
        data?.isFirstMoment = i == 0
        // A model not listed here keeps whatever sensorType the moment already had.
        when {
            model == MomentCardView.PageModel.LIKED_MOMENT -> data?.sensorType = "\u52a8\u6001\u597d\u53cb"
            model == MomentCardView.PageModel.MEMBER_MOMENT ||
                model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT ||
                model == MomentCardView.PageModel.MOMENT_DETAIL -> data?.sensorType = "personal_page"

            model == MomentCardView.PageModel.RECOMMEND_MOMENT -> data?.sensorType = "moment_page"
        }

        cardView = holder.itemView as MomentCardView
        cardBinding = cardView?.binding
        footerBinding = cardBinding?.footerView?.binding
        headerBinding = cardBinding?.headerView?.binding
        // Besides image taps, the multi-image layout gets a second callback whose action is the
        // double tap like.
        cardBinding?.multiImageLayout?.setOnItemClickListener(
            cardBinding?.videoContainer,
            object : NewMultiImageViewLayout.OnItemClickListener {
                override fun onItemClick(view: View?, imgPosition: Int) {
                    data?.let {
                        listener?.onImageDetail(
                            it,
                            i,
                            imgPosition,
                            view?.measuredWidth ?: 0,
                            view?.measuredHeight ?: 0
                        )
                    }
                }
            },
            object : DefaultListener.Callback2 {
                override fun onAction() {
                    praiseOnDoubleClick()
                }
            })
        cardBinding?.dragImageLayout?.setItemClickListener(object : MomentDragImageViewLayout.OnItemClickListener {
            override fun onItemClick(view: View?, imagePosition: Int) {
                data?.let {
                    listener?.onImageDetail(
                        it,
                        i,
                        imagePosition,
                        view?.measuredWidth ?: 0,
                        view?.measuredHeight ?: 0
                    )
                }
            }
        })

        // True only when the current member wrote the moment and the page is the close friend
        // list.
        val isCloseFriendMoment = data?.isCurrMemberMoment(AuthManager.getMemberId()) == true &&
            mComeFrom == "page_close_friend_list"
        cardView?.bindData(data, mComeFrom, videoManagerKey, model, i, isCloseFriendMoment, pageType)
        bindHeader()
        bindFooterAndActions()

        // Gestures on the video thumbnail: double tap likes, and single tap is gated by
        // ClickThrottle with a 1000 ms window. The single tap stops the shared player first, then
        // reads the playback position and playing state and passes them to onVideoDetail.
        val thumbCallback = object : DefaultListener.GestureListener {
            override fun onLongPress2() {
            }

            override fun onAnimationTriggered() {
                praiseOnDoubleClick()
            }

            override fun onSingleClick(event: MotionEvent?) {
                if (ClickThrottle.isValidClick(1000L)) {
                    data?.let { moment ->
                        VideoPlayerManager.getOrCreatePlayer(videoManagerKey).player?.stop()
                        listener?.onVideoDetail(
                            moment,
                            i,
                            cardBinding?.videoView?.currentPositionWhenPlaying?.toInt() ?: 0,
                            cardBinding?.videoView?.isInPlayingState ?: false
                        )
                    }
                }
            }
        }
        // The last DefaultListener flag is false only on the member detail page, the same page
        // where praiseOnDoubleClick returns early.
        val thumbGesture = GestureDetector(
            context,
            DefaultListener(
                cardBinding?.videoView?.thumbImageView,
                cardBinding?.videoContainer,
                thumbCallback,
                model != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT
            )
        )
        // The detector's result is returned, so the touch counts as consumed whenever the detector
        // handles it.
        cardBinding?.videoView?.thumbImageView?.setOnTouchListener { v, event ->
            thumbGesture.onTouchEvent(event)
        }
        // Unlike the thumbnail tap, the fullscreen button is not throttled and does not stop the
        // player before opening video detail.
        cardBinding?.videoView?.fullscreenButton?.setOnClickListener {
            data?.let { moment ->
                listener?.onVideoDetail(
                    moment,
                    i,
                    cardBinding?.videoView?.currentPositionWhenPlaying?.toInt() ?: 0,
                    cardBinding?.videoView?.isInPlayingState ?: false
                )
            }
        }

        // The video surface has the same gesture handling as the thumbnail, through its own
        // detector.
        val surfaceCallback = object : DefaultListener.GestureListener {
            override fun onLongPress2() {
            }

            override fun onAnimationTriggered() {
                praiseOnDoubleClick()
            }

            override fun onSingleClick(event: MotionEvent?) {
                if (ClickThrottle.isValidClick(1000L)) {
                    data?.let { moment ->
                        VideoPlayerManager.getOrCreatePlayer(videoManagerKey).player?.stop()
                        listener?.onVideoDetail(
                            moment,
                            i,
                            cardBinding?.videoView?.currentPositionWhenPlaying?.toInt() ?: 0,
                            cardBinding?.videoView?.isInPlayingState ?: false
                        )
                    }
                }
            }
        }
        val surfaceGesture = GestureDetector(
            context,
            DefaultListener(
                cardBinding?.videoView?.getSurfaceContainer(),
                cardBinding?.videoContainer,
                surfaceCallback,
                model != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT
            )
        )
        cardBinding?.videoView?.getSurfaceContainer()?.setOnTouchListener { v, event ->
            surfaceGesture.onTouchEvent(event)
        }

        // Gestures on the content area. Long press opens the delete dialog only outside select
        // mode and only on the current member's own moment. Single tap either selects the moment
        // or opens its detail.
        val contentCallback = object : DefaultListener.GestureListener {
            override fun onLongPress2() {
                if (!isSelectMoment) {
                    if (data?.member?.id == AuthManager.getMemberId()) {
                        showDeleteDialog(context, data!!, mComeFrom, listener)
                    }
                }
            }

            override fun onAnimationTriggered() {
                praiseOnDoubleClick()
            }

            override fun onSingleClick(event: MotionEvent?) {
                if (isSelectMoment) {
                    data?.let { listener?.onSelectMoment(it, i) }
                } else {
                    // Before detail opens, the picture layout's size is stored on the moment,
                    // using 0 when the card or its layout params are missing.
                    data?.let { moment ->
                        val picLayoutParams = cardView?.momentItemPicLayoutParam
                        moment.fromPageMomentWidth = picLayoutParams?.width ?: 0
                        moment.fromPageMomentHeight = picLayoutParams?.height ?: 0
                        listener?.onMomentDetail(moment, i)
                        // "blank" is tracked only for an ACTION_DOWN event that falls outside the
                        // content text, after the detail callback has already run.
                        if (event != null && event.action == MotionEvent.ACTION_DOWN &&
                            !isClickTextOrCommentView(event.rawX.toInt(), event.rawY.toInt())
                        ) {
                            trackEvent("blank")
                        }
                    }
                }
            }
        }
        val contentGesture = GestureDetector(
            context,
            DefaultListener(
                null,
                cardBinding?.videoContainer,
                contentCallback,
                model != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT
            )
        )
        // In select mode the content layout is told to intercept touches; otherwise it is marked
        // not clickable. In both cases its touches then go to the content gesture detector.
        if (isSelectMoment) {
            cardBinding?.contentLayout?.setOnInterceptTouchEvent(true)
        } else {
            cardBinding?.contentLayout?.isClickable = false
        }
        cardBinding?.contentLayout?.setOnTouchListener { v, event ->
            contentGesture.onTouchEvent(event)
        }
        // Guests see an overlay that sends clicks to onOverlayClick. For other users it is set to
        // GONE, which also clears an overlay left on a recycled view.
        if (isGuest) {
            cardBinding?.guestOverlay!!.visibility = View.VISIBLE
            cardBinding?.guestOverlay!!.setOnClickListener { v ->
                listener?.onOverlayClick()
            }
        } else {
            cardBinding?.guestOverlay?.visibility = View.GONE
        }
    }

    /**
     * For a live recommendation, the avatar and label play the live status SVGA in an endless loop
     * (-1), with AvatarResources.liveStatusFallback passed as the fallback. It uses the header
     * binding cached by the last bind.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        AnalyticsTags.businessMomentTag.debug(
            TAG,
            "onViewAttachedToWindow::$position ${data?.member?.nickname}"
        )
        if (MomentLiveHelper.isLiveRecommendation(model, data)) {
            headerBinding?.liveStatusAvatar?.visibility = View.VISIBLE
            headerBinding?.liveStatusLabel?.visibility = View.VISIBLE
            headerBinding?.liveStatusAvatar?.setmLoops(-1)
            headerBinding?.liveStatusAvatar?.showSvgaEffectOrFallback("live_status_white.svga", AvatarResources.liveStatusFallback, null)

            headerBinding?.liveStatusLabel?.setmLoops(-1)
            headerBinding?.liveStatusLabel?.showSvgaEffectOrFallback("live_status_white.svga", AvatarResources.liveStatusFallback, null)
        }
    }

    /**
     * Hides both live indicators. The next attach shows them again only if the moment is still a
     * live recommendation.
     */
    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        AnalyticsTags.businessMomentTag.debug(
            TAG,
            "onViewDetachedFromWindow::$position ${data?.member?.nickname} "
        )
        headerBinding?.liveStatusAvatar?.visibility = View.GONE
        headerBinding?.liveStatusLabel?.visibility = View.GONE
    }

    /**
     * When showLike is false the chat button is hidden and gets no click listener.
     */
    private fun bindHeader() {
        bindHeaderClick()
        if (showLike) {
            bindCommentButton()
        } else {
            headerBinding?.chatButton?.visibility = View.GONE
        }
        bindTextListeners()
    }

    /**
     * Members' own pages do not open member info again, but the avatar tap is still tracked. The
     * from parameter is "world_feed" only on the recommend page.
     */
    private fun bindHeaderClick() {
        headerBinding?.avatarView?.setOnClickListener { v ->
            if (model != MomentCardView.PageModel.MEMBER_MOMENT && model != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT) {
                Router.build("/member/info")
                    .withParam("id", data?.member?.id)
                    .withParam("from", if (model == MomentCardView.PageModel.RECOMMEND_MOMENT) "world_feed" else "")
                    .withParam("from_tag", "MomentType453")
                    .go()
            }
            trackEvent("avatar")
        }
    }

    /**
     * The chat button is hidden for the current member's own moment, but its click listener is
     * still installed.
     */
    fun bindCommentButton() {
        if (data?.isCurrMemberMoment(AuthManager.getMemberId()) == true) {
            headerBinding?.chatButton?.visibility = View.GONE
        } else {
            val otherId = data?.member?.conversation_id
            if (!TextUtils.isEmpty(otherId)) {
                if ("0" == otherId) {
                }
            }
        }
        // A missing or "0" conversation id disables the button and only requests the recommend
        // context; any other id opens that conversation.
        headerBinding?.chatButton?.setOnClickListener { v ->
            val conversationId = data?.member?.conversation_id ?: "0"
            if (conversationId == "0") {
                v.isClickable = false
                AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(
                    ReportEvent().setSource(getPageSource()).setRecomId(data?.recomId)
                )
            } else {
                Router.navigateWithParams("/message/conversation", "conversation_id" to conversationId)
            }
        }
    }

    /**
     * The more button is hidden on the close friend list and shown everywhere else. The owner tag
     * is only ever hidden here: when not on a member page, or when the moment is not the current
     * member's.
     */
    private fun bindHeaderVisibility() {
        headerBinding?.moreButton?.visibility =
            if (mComeFrom == "page_close_friend_list") View.GONE else View.VISIBLE
        val isMemberPage = model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT ||
            model == MomentCardView.PageModel.MEMBER_MOMENT
        if (!isMemberPage || data?.isCurrMemberMoment(AuthManager.getMemberId()) != true) {
            headerBinding?.ownerTag?.visibility = View.GONE
        }
        headerBinding?.moreButton?.setOnClickListener { v ->
            showMoreMenu()
        }
    }

    /**
     * For the current member's own moment this opens the delete dialog. Otherwise it shows a menu
     * with entry 1 (report) and entry 2 (not interested), and only entry 2 has an action here: it
     * sends the ignore request with "set" and an empty callback.
     */
    private fun showMoreMenu() {
        if (data?.isCurrMemberMoment(AuthManager.getMemberId()) == true) {
            showDeleteDialog(context, data!!, mComeFrom, listener)
        } else {
            val entries = ArrayList<PopupMenuEntry>()
            entries.add(PopupMenuEntry(1, context.resources.getString(StringRes.reportMoment)))
            entries.add(PopupMenuEntry(2, context.resources.getString(StringRes.notInterested)))
            val popupWindow = PopupWindowUtil.createPopupMenuWindow(context, entries, dpToPx(100f), object : PopupMenuListAdapter.ItemClickListener {
                override fun onItemClick(position: Int, entry: PopupMenuEntry?) {
                    if (entry?.itemId == 2) {
                        postMomentIgnore(false, data?.moment_id ?: "") {
                        }
                    }
                }
            })
            // Dismissal puts the window background alpha back to 1.0, but only when the context is
            // an Activity.
            popupWindow.setOnDismissListener {
                // 恢复屏幕透明度
                if (context is Activity) {
                    PopupWindowUtil.setWindowBackgroundAlpha(context as Activity, 1.0f)
                }
            }
            // 靠近屏幕底部时向上弹出
            val yOffset = if (isViewNearBottom(headerBinding?.moreButton, 100f)) {
                -(headerBinding?.moreButton?.measuredHeight ?: dpToPx(60f))
            } else {
                0
            }
            // The x offset is minus the button's measured height, or 20 dp when the button is
            // missing. The y offset lifts the menu by the button's height (60 dp fallback) when it
            // is within 100 dp of the screen bottom. For example, a 90 px button 50 dp from the
            // bottom gives offsets (-90, -90).
            popupWindow.showAsDropDown(
                headerBinding?.moreButton,
                -(headerBinding?.moreButton?.measuredHeight ?: dpToPx(20f)),
                yOffset
            )
        }
    }

    /**
     * Text taps and expansions are tracked only on the recommend, member detail and close friend
     * list pages. Expanding, but not collapsing, also posts an unfold report with source dt_blog.
     */
    fun bindTextListeners() {
        cardBinding?.headerView?.setOnClickViewListener(object : MomentCardHeaderView.OnHeaderClickListener {
            override fun onContentClick(moment: Moment?) {
                if (mComeFrom == "page_recom_moment" || mComeFrom == "page_member_detail" ||
                    mComeFrom == "page_close_friend_list"
                ) {
                    trackEvent("text")
                }
            }

            override fun onExpandChanged(
                isExpand: Boolean,
                moment: Moment?
            ) {
                if ((mComeFrom == "page_recom_moment" || mComeFrom == "page_member_detail" ||
                        mComeFrom == "page_close_friend_list") && isExpand
                ) {
                    trackEvent("unfold")
                    val api = NetworkManager.createService(MomentApi::class.java)
                    val builder = ReportEvent().setSource("dt_blog")
                    // The recommendation id, member id and experiment recommendation id are set on
                    // the report only when they are non-empty.
                    if (!TextUtils.isEmpty(moment?.recomId)) {
                        builder.setRecomId(moment?.recomId)
                    }
                    if (!TextUtils.isEmpty(moment?.recomId)) {
                        builder.setRecomId(moment?.recomId)
                    }
                    if (!TextUtils.isEmpty(moment?.member?.id)) {
                        builder.setMemberId(moment?.member?.id)
                    }
                    if (!TextUtils.isEmpty(moment?.exptRecomId)) {
                        builder.setExptRecomId(moment?.exptRecomId)
                    }
                    val recomInfo = AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(builder)
                    // An empty context is sent when none is available. The call runs on the IO
                    // scheduler and its result and errors are ignored.
                    api.postMomentUnfold(moment?.moment_id, recomInfo ?: "")
                        .subscribeOn(IoSchedulers.io())
                        .subscribe({ }, { })
                }
            }
        })
    }

    /**
     * Binds the like controls, then the comment click, then the header's more button and owner
     * tag.
     */
    private fun bindFooterAndActions() {
        bindLikeButtons()
        bindCommentClick()
        bindHeaderVisibility()
    }

    /**
     * First makes sure the moment has emojiData. With no emoji_url it takes the first configured
     * like emoji; otherwise it wraps the existing emoji_url in a new bean.
     */
    private fun bindLikeButtons() {
        val emojiData = data?.emojiData
        data?.emoji_url
        if (data?.emojiData == null) {
            if (data?.emoji_url.isNullOrEmpty()) {
                val configuration = ConfigManager.getConfiguration().get() as AppConfiguration?
                data?.emojiData = configuration?.moment_like_emoji?.firstOrNull()
            } else {
                // 只有 emoji_url 时转为 emojiData
                data?.let {
                    val bean = MomentLikeEmojiBean()
                    bean.url = data?.emoji_url
                    it.emojiData = bean
                }
            }
        }

        // The emoji like button is used for the current member's own moments and for friends'
        // moments, and the plain like button for everyone else. A missing friend flag counts as
        // not a friend.
        val isMe = data?.member?.id == AuthManager.getMemberManager().getMember().id
        val isFriend = data?.is_friend ?: false
        if (isMe || isFriend) {
            footerBinding?.newLaudButton?.hide()
            footerBinding?.emojiLaudButton?.visible()

            footerBinding?.emojiLaudButton?.setView(
                context,
                data,
                mComeFrom,
                2,
                object : RequestCallback<Moment> {
                    override fun onFinish() {
                    }

                    // updateLikeState(false) flips the like and the stored count without
                    // redrawing. The emoji is cleared once the moment is no longer liked, and the
                    // like is reported using the server's is_like.
                    override fun onSuccess(mMoment: Moment) {
                        updateLikeState(false)

                        if (data?.is_like != true) {
                            data?.emoji_url = ""
                        }

                        reportLike(mMoment.is_like, "emoji_add")
                    }

                    override fun onError(error: String) {
                        decreaseLikeCount()
                    }

                    override fun onStart() {
                    }
                },
                object : PopVisibilityListener {
                    // Showing the popup starts a like, so it is tracked and the emoji picker
                    // opens; the count rises only when an emoji is picked. Hiding it is an unlike,
                    // which lowers the count right away, never below 0.
                    override fun onPopVisibilityChanged(isShowPop: Boolean) {
                        if (data?.member != null) {
                            if (likeCount == -1) {
                                likeCount = data?.like_count ?: 0
                            }
                            if (isShowPop) {
                                trackEvent("like")
                                showEmojiPopupWindow()
                            } else {
                                trackEvent("unlike")
                                likeCount -= 1
                                if (likeCount < 0) likeCount = 0
                                cardView?.refreshFooterView(likeCount)
                            }
                        }
                    }
                },
                DrawableRes.fire,
                true
            )
        } else {
            footerBinding?.newLaudButton?.visible()
            footerBinding?.emojiLaudButton?.hide()

            footerBinding?.newLaudButton?.setView(
                context,
                data,
                mComeFrom,
                2,
                object : RequestCallback<Moment> {
                    override fun onFinish() {
                    }

                    override fun onSuccess(moment: Moment) {
                        updateLikeState(false)
                    }

                    override fun onError(error: String) {
                        decreaseLikeCount()
                    }

                    override fun onStart() {
                    }
                },
                object : PraiseListener {
                    // The count changes optimistically by one in either direction and is clamped
                    // at 0. For example, with like_count 5 the first praise seeds 5 and shows 6;
                    // if the request then fails, decreaseLikeCount shows 5 again.
                    override fun onPraiseChanged(isDoPraise: Boolean) {
                        if (data?.member != null) {
                            if (likeCount == -1) {
                                likeCount = data?.like_count ?: 0
                            }
                            if (isDoPraise) {
                                likeCount += 1
                            } else {
                                likeCount -= 1
                            }
                            if (likeCount < 0) likeCount = 0
                            cardView?.refreshFooterView(likeCount)
                        }
                    }
                },
                DrawableRes.fire,
                true
            )

        }
    }

    /**
     * The host gets the whole card as the item view and the position from the most recent bind.
     */
    private fun bindCommentClick() {
        footerBinding?.commentButton?.setOnClickListener { v ->
            data?.let { listener?.onCommentMoment(it, position, cardView) }
        }
    }

    /**
     * Opens the emoji picker above the footer. When the configuration has no emojis, a single
     * placeholder entry with id 0 is used so the popup still has content. needPlayLikeSVGA is set
     * on the moment before the popup is built.
     */
    private fun showEmojiPopupWindow() {
        val configuration = ConfigManager.getConfiguration().get() as AppConfiguration?

        var emojis = configuration?.moment_like_emoji
        emojis?.mapIndexed { index, bean ->
            Log.d(TAG, "showEmojiPraisePopWindow index =" + index + ", url =" + bean.url)
        }
        data?.needPlayLikeSVGA = true

        if (emojis == null || emojis.isEmpty()) {
            val bean = MomentLikeEmojiBean()
            bean.id = 0
            bean.url = ""
            emojis = listOf(bean)
        }
        // The popup is 310 dp wide.
        val width = dpToPx(310f)

        // 创建 PopupMenu
        val popupWindow =
            PopupWindowUtil.createEmojiPopupWindow(context, emojis, width,
                object : EmojiPopupMenuListAdapter.ItemClickListener {
                    // Picking an emoji raises the count, stores the emoji on the moment, refreshes
                    // the footer and makes the emoji button praise. A big SVGA event is posted
                    // only when the emoji asks for one and has a non-empty URL.
                    override fun onItemClick(position: Int, itemData: MomentLikeEmojiBean?) {
                        trackEvent("emoji")

                        likeCount += 1
                        data?.emoji_url = itemData?.url
                        data?.emojiData = itemData

                        cardView?.refreshFooterView(likeCount)
                        footerBinding?.emojiLaudButton?.doPraise(data)

                        if (itemData?.is_shouldShow_big_svga == true) {
                            if (!itemData?.big_svga_url.isNullOrEmpty()) {
                                EventBusHelper.post(
                                    SvgaImageEvent(itemData?.big_svga_url, ImageView.ScaleType.FIT_CENTER)
                                )
                            }
                        }
                    }
                })
        // Dismissal puts the window background alpha back to 1.0 for an Activity context. The
        // popup is then shown 32 dp to the left of the emoji anchor and raised by the anchor's
        // height plus 62 dp.
        popupWindow.setOnDismissListener {
            if (context is Activity) {
                PopupWindowUtil.setWindowBackgroundAlpha(context as Activity, 1.0f)
            }
        }
        val screenWidthDp = ScreenUtil.pixelToDp(ScreenUtil.screenWidth)

        // 显示 PopupWindow
        popupWindow.showAsDropDown(
            footerBinding?.emojiAnchor,
            ScreenUtil.dpToPx(-32),
            -((footerBinding?.emojiAnchor?.measuredHeight ?: 0) + ScreenUtil.dpToPx(62))
        )
    }

    /**
     * Toggles the stored like. A liked moment loses one like and an unliked one gains one, clamped
     * at 0, and then is_like is flipped. For example, like_count 3 with is_like false becomes 4
     * and true. The item is redrawn only for a double tap on a moment with a member.
     */
    fun updateLikeState(isDoubleClick: Boolean) {
        // 更新UI
        val count = data?.like_count ?: 0
        data?.like_count = if (data?.is_like == true) count - 1 else count + 1
        if ((data?.like_count ?: 0) < 0) data?.like_count = 0
        data?.is_like = !(data?.is_like ?: false)

        if (data?.member != null) {
            if (isDoubleClick) {
                notifyItemChanged()
            }
        }
    }

    /**
     * Shows the reusable delete dialog with a single item labelled delete, and the first item
     * hidden. Choosing DELETE closes the dialog and opens the confirmation hint; any other action
     * only closes it.
     */
    fun showDeleteDialog(
        context: Context,
        moment: Moment,
        pageStat: String?,
        listener: OnMomentActionListener?
    ) {
        if (dialog == null) {
            dialog = CustomDialog(context, CustomDialog.ButtonType.NO_BUTTON, null)
        }
        // The dialog is shown first and then configured. The content and listener are set on every
        // call because the same dialog instance is reused.
        dialog!!.show()
        dialog!!.viewContent.setViewStyle(
            CustomDialogContentView.ContentType.ITEM_CONTENT,
            ResourceHelper.getString(StringRes.deleteMoment)
        )
        dialog!!.viewContent.secondItem?.text = ResourceHelper.getString(StringRes.delete)
        dialog!!.viewContent.firstItem?.visibility = View.GONE
        dialog!!.viewContent.setOnItemClickListener(object : CustomDialogContentView.ActionListener {
            override fun onAction(type: CustomDialogContentView.ActionType?) {
                dialog?.dismiss()
                if (type == CustomDialogContentView.ActionType.DELETE) {
                    showDeleteHint()
                }
            }
        })
    }
}
