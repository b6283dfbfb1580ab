/*
 * Shows one moment full screen as a video, a draggable image for content_category 5, or an image
 * pager, with a foreground overlay for author info, text, like and comment footer and a comment
 * input on top. bindData picks the data path. For the viewer's own moment a combined response
 * carries the detail and a dynamic praise list; for any other moment only the detail is loaded.
 * Each successful detail response replaces moment and rebuilds the overlay through
 * showForegroundView. Praise entries become pop views that cycle through ObjectQueue, driven by
 * mCountDownTimer. The lifecycle and comment-sheet callbacks pause and resume those pops, the
 * video and the duration events, and momentCacheLikeCount tracks the shown like count apart from
 * moment.like_count.
 */
package com.alrivio.business.moment.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import analytics.AnalyticsApi
import api.RequestCallback
import app.auth5.AuthManager
import app.ids.group2.AnalyticsTags
import app.moment.callback.MomentActionListener
import app.moment.callback.PopVisibilityListener
import app.moment.callback.PraiseListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.ViewUtils
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.business.moment.R
import com.alrivio.business.moment.bean.PopupMenuEntry
import com.alrivio.business.moment.bean.ReplyNotification
import com.alrivio.business.moment.databinding.MomentFragmentPreviewBinding
import com.alrivio.business.moment.ui.activity.VideoFullScreenActivity
import com.alrivio.business.moment.ui.adapter.EmojiPopupMenuListAdapter
import com.alrivio.business.moment.utils.HtmlUtil
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.business.moment.utils.PopupWindowUtil
import com.alrivio.business.moment.utils.SoftInputUtil
import com.alrivio.business.moment.utils.StringUtil2
import com.alrivio.business.moment.view.OnDialogDestroyListener
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.business.moment.view.MomentCommentSheetDialog
import com.alrivio.business.moment.view.MomentCustomVideoView
import com.alrivio.business.moment.view.NewDoubleClickLayout
import com.alrivio.business.moment.view.PositionCountListener
import com.alrivio.business.moment.view.comment.CommentClickListener
import com.alrivio.business.moment.view.comment.CommentConfig
import com.alrivio.business.moment.view.comment.DynamicPopAnimationView
import com.alrivio.business.moment.view.comment.PopAnimationCallback
import com.alrivio.business.moment.view.input.MomentCommentInputView
import com.alrivio.business.moment.viewmodel.MomentPreviewViewModel
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.MomentLikeEmojiBean
import com.alrivio.feature.moment.common.bean.DynamicCommentBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import com.alrivio.feature.moment.common.bean.MomentImage
import com.alrivio.feature.moment.common.bean.MomentV3Configuration
import com.alrivio.feature.moment.common.bean.VideoInfo
import com.alrivio.feature.moment.common.utils.MomentConfigUtil
import com.alrivio.feature.moment.common.utils.SoftKeyboardHeightProvider
import com.alrivio.mvvm.AbsBaseFragment
import com.alrivio.mvvm.ZipResponse
import app.config2.ConfigManager
import app.util5.ScreenUtils2
import app.util5.dpToPx
import events.MomentEditEvent
import app.event.EventBusHelper
import expandtext.ExpandStatus
import expandtext.LinkType as ExpandableTextViewLinkType
import app.floatanim.MessageCache
import app.floatanim.MomentLiveHelper
import app.image2.ImageLoader
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.round
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.Navigator
import app.navigation2.NavigationManager
import player.VideoCallback
import app.analytics3.AnalyticsSdk
import app.timer.ObjectQueue
import app.timer.PausableTimer
import app.recommend.RecommendContextProvider
import app.tracking3.ReportEvent
import app.uikit.AvatarResources
import app.router2.Router
import app.moment.LikingMomentEvent
import app.moment.MomentClickEvent
import app.moment.MomentDurationRecord
import app.moment.MomentStayDurationRecord
import app.moment.ReplyOrCommentEvent
import app.moment.UnlikingMomentEvent
import statistics.BaseEvent
import statistics.DurationEvent
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.queue.ThreadUtils
import app.common2.ToastUtils
import app.tracking2.AnalyticsReporter
import app.tracking2.EventDispatcher
import app.gift3.showSvgaEffectOrFallback
import app.util5.dp2px
import update.MomentUpdateEvent
import app.video.fullscreen.VideoPlayerManager

/**
 * Three callbacks route back into the pop cycle. PopAnimationCallback re-queues finished pop
 * views, CommentClickListener opens the comment sheet from a tapped pop, and
 * OnDialogDestroyListener restarts the pops once that sheet goes away.
 */
class MomentPreviewFragment : AbsBaseFragment<MomentPreviewViewModel, MomentFragmentPreviewBinding>(),
    PopAnimationCallback, CommentClickListener, OnDialogDestroyListener {
    /**
     * Id of the pop comment that was tapped, set in onCommentClick and handed to the comment sheet
     * through setData.
     */
    var commentId: String? = null
    var container_immersive = true
    var container_status_color = Color.BLACK
    /**
     * width and height go only to imageIndicatorView.setFromPageImageSize when the image pager is
     * shown.
     */
    var height = 0
    /**
     * Page that the image pager opens on. It is passed unchanged to setUrlData, including when the
     * pager falls back to the single default image.
     */
    var img_position = 0
    var metaType: ReplyNotification.MetaType? = null
    /**
     * Created lazily by initGuide only for the guide's 6-second auto-hide. The guide tap, the
     * auto-hide itself and onDestroy all clear its callbacks and null it.
     */
    var mhandler: Handler? = null
    /**
     * Until the first detail response arrives this holds whatever the caller supplied. bindData
     * and parseMomentDetailData read it for the ownership check before it is replaced.
     */
    var moment: Moment? = null
    /**
     * Used to load the detail only when no moment was supplied, and sent as the moment id in the
     * analytics events.
     */
    var momentId: String? = null
    /**
     * When videoUrl is set it wins over moment_video.url. videoProgress is the seek target once a
     * player is prepared, and musicId gates postSongByUsed.
     */
    var videoInfo: VideoInfo? = null
    var width = 0
    private var commentDialog: MomentCommentSheetDialog? = null
    /**
     * Last reported playback position in milliseconds. A new position below it, or one at or past
     * the duration, is read as a loop or an end and triggers postSongByUsed.
     */
    private var currVideoPosition = 0
    private var isGuide = false
    /**
     * Set in onPause and cleared in onResume. onDialogDestroy reads it so that closing the sheet
     * while paused does not restart the pops.
     */
    private var isPause = false
    /**
     * Flipped before every showOrHideForeground call, so each single tap and each onResume shows
     * the overlay if it was hidden and hides it if it was shown.
     */
    private var isShowForeground = false
    private var mCurrentMember: Member? = null
    /**
     * Becomes true once showDragImageView starts mInstantEvent. From then on onResume restarts
     * that event as well.
     */
    private var mHasTrackInstant = false
    /**
     * "page_recom_moment" enables the swipe guide. "widget_jump" delays bindView until the detail
     * response arrives and lets the comment sheet open on its own once.
     */
    var mComeFrom: String? = "page_recom_moment"

    /**
     * Page model handed to the comment sheet in every setData call.
     */
    private var model =  MomentCardView.PageModel.RECOMMEND_MOMENT

    private var postedSong = false
    private var mWidgetSheetShown = false
    /**
     * Watches the comment input for keyboard changes and reports an offset that
     * setCommentInputView uses to move the input view.
     */
    var softUtil: SoftInputUtil = SoftInputUtil()

    /**
     * Falls back to TAG until onCreate adds the activity's class name. The main player is
     * registered under this key, and onPause pauses by it.
     */
    private var mVideoManagerKey: String = TAG
    /**
     * Height given to the comment input's emoji area. It starts at 280dp, is replaced by the
     * stored keyboard height in setSoftKeyBoardLisenter and then tracks live keyboard heights.
     */
    private var mEmojiViewHeight: Int = dpToPx(280)
    private var v3Configuration: MomentV3Configuration? = null
    /**
     * Pop views that are animating right now. emitCommentPop adds a view when it starts and
     * onPopEnd removes it, and the pause and resume paths only touch the views in this list.
     */
    private val mPopAnimationViewList by lazy {
        ArrayList<DynamicPopAnimationView>()
    }
    /**
     * Timer that runs EmitCommentPopTask after buildDynamicPopAnimation schedules it. It is paused
     * while the comment sheet is open or the fragment is paused, and reset in onDestroy.
     */
    private val mCountDownTimer by lazy {
        PausableTimer()
    }
    /**
     * Both events use the same name and key. mBrowseEvent covers every visible span from onResume
     * to onPause; mInstantEvent is sent only for content_category 5.
     */
    private val mBrowseEvent = DurationEvent("moment_detail_view", "view_duration")
    private val mInstantEvent = DurationEvent("moment_detail_view", "view_duration")

    /**
     * Starts as the main player type and switches to customVideoViewType only when
     * setSpareVideoView takes over. onDestroy destroys the custom view only in that case.
     */
    private var currVideoViewType: Int = VideoFullScreenActivity.gsyVideoViewType
    /**
     * Like count shown in tvLikeCount. -1 means not seeded; the praise callbacks seed it from
     * moment.like_count first, so like_count 3 followed by one praise shows 4.
     */
    private var momentCacheLikeCount = -1
    /**
     * The ownership test compares ids with ==, so two null ids count as the viewer's own moment.
     * The LiveData observers are registered here, so bindData must run before a request result can
     * reach the UI.
     */
    override fun bindData() {
        super.bindData()
        this.viewModel?.run {
            // The error observer is registered on both paths, so a failure of either request sends
            // the user back to the root.
            getErrorLiveData().observe(this@MomentPreviewFragment, Observer { result: ApiResult? ->
                onGetMomentDetailErrorData(result)
            })
            if (moment?.member?.id == mCurrentMember?.id) {
                // Own moment: the combined response is split in onGetComposeData into the detail
                // and the dynamic praise list.
                getZipLiveData().observe(this@MomentPreviewFragment, Observer { response: ZipResponse? ->
                    onGetComposeData(response)
                })
                requestPreview(moment?.moment_id)
            } else {
                getMomentLiveData().observe(this@MomentPreviewFragment, Observer { momentResponseBaseBean: ResponseBaseBean<Moment>? ->
                    parseMomentDetailData(
                        momentResponseBaseBean
                    )
                })
                // Someone else's moment: a supplied moment wins over momentId. With neither a
                // moment nor a usable momentId no request is made and the overlay stays unbuilt.
                if (moment == null) {
                    if (!isNullish(momentId)) {
                        loadMomentDetail(momentId)
                    }
                } else {
                    loadMomentDetail(moment?.moment_id)
                }
            }

        }

    }

    override fun initLayout(): Int {
        return R.layout.moment_fragment_preview
    }

    /**
     * Wires tap handling, the guide and the media area. With widget_jump the media is bound later,
     * once the detail response arrives.
     */
    override fun initView() {
        mBinding?.videoContainer?.setOnClickListener { v: View? -> SensorsDataAutoTrackHelper.trackViewOnClick(v) }
        mBinding?.doubleClickLayout?.setOnClickListener(object : NewDoubleClickLayout.OnTapListener {
            override fun onSingleTap() {
                // While the comment input is visible, any tap only closes the keyboard and does
                // not toggle the overlay.
                if (mBinding != null && mBinding!!.commentInputView != null && mBinding!!.commentInputView.visibility == View.VISIBLE) {
                    hideKeyBoard()
                } else {
                    isShowForeground = !isShowForeground
                    showOrHideForeground()
                }
            }

            override fun onDoubleClick(event: MotionEvent?) {
                if (mBinding != null && mBinding!!.commentInputView != null && mBinding!!.commentInputView.visibility == View.VISIBLE) {
                    hideKeyBoard()
                } else {
                    // A double tap can only like, never unlike. Friends' and own moments go
                    // through the emoji button, all others through the plain praise button.
                    if (moment != null && !moment!!.is_like) {
                        if (moment?.is_friend == true || moment?.member?.id == mCurrentMember?.id) {
                            mBinding?.emojiLaudButton?.doPraise(moment)
                        } else {
                            mBinding?.newLaudButton?.doDoublePraise(moment)
                        }
                        // The shown count is rebuilt from moment.like_count, not from the cached
                        // value, so like_count 7 shows 8 and the cache now holds 8.
                        momentCacheLikeCount = if (moment != null) moment!!.like_count else 0
                        momentCacheLikeCount = momentCacheLikeCount + 1
                        mBinding?.tvLikeCount?.setText(if (momentCacheLikeCount == 0) LocaleManager.getString(R.string.TODO_FOR_SNS_bb57141) else momentCacheLikeCount.toString())
                    }
                }
            }

        })
        // The swipe guide is only offered when the screen was opened from the recommend feed.
        if (mComeFrom == "page_recom_moment") {
            initGuide()
        }
        // For widget_jump the moment may not be loaded yet, so parseMomentDetailData calls
        // bindView instead.
        if (mComeFrom != "widget_jump") {
            bindView()
        }
        // The more menu is hidden on the viewer's own moment. The check uses the moment as it is
        // when initView runs.
        mBinding?.ivMore?.let {
            it.visibility= if(moment != null && moment!!.isCurrMemberMoment(
                    AuthManager.getUserId()
                )
            )  View.GONE else View.VISIBLE
        }
        // Builds a one-entry menu at tap time, with entry id 1 handled by ReportMenuListener. The
        // drop-down is shifted left by the button's measured height, or by 20dp if there is no
        // binding.
        mBinding?.ivMore?.setOnClickListener { v ->
            getContext()?.let { ctx ->
                val list = ArrayList<PopupMenuEntry>()
                val string = ctx.resources.getString(R.string.moment_popup_menu_item)
                list.add(PopupMenuEntry(1, string))
                val window = PopupWindowUtil.createPopupMenuWindow(ctx, list, dp2px(100f), ReportMenuListener(this@MomentPreviewFragment))
                // Dismissing the menu sets the host activity window's background alpha back to
                // 1.0.
                window.setOnDismissListener {
                    if (getContext() is Activity) {
                        PopupWindowUtil.setWindowBackgroundAlpha(getContext() as Activity, 1.0F)
                    }
                }
                window.showAsDropDown(
                    mBinding?.ivMore,
                    -(mBinding?.ivMore?.measuredHeight ?: dp2px(20f)),
                    0
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Opens the profile of a member of moment.members named in the tapped mention. With two
     * equally long matching nicknames the first in list order wins because of the return.
     */
    private fun matchingClickedMentionPerson(mentionText: String?) {
        AnalyticsTags.businessMomentTag.info(TAG,"matchingClickedMentionPerson :: mentionText = $mentionText")
        if (!TextUtils.isEmpty(mentionText)) {
            if (moment?.members != null && moment!!.members.isNotEmpty()) {
                moment!!.members.forEach { member ->
                    AnalyticsTags.businessMomentTag.info(TAG,"matchingClickedMentionPerson :: nickname = ${member.nickname}")
                    // The member with the longest nickname that appears in the clicked text wins,
                    // so tapping @Lin opens Lin's profile even when "Li" is listed first. Nothing
                    // happens when no member matches.
                    if (mentionText!!.contains(member.nickname!!) && moment!!.members.none { other ->
                            (other.nickname?.length ?: 0) > member.nickname!!.length && mentionText.contains(other.nickname!!)
                        }) {
                        Router.route("/member/info")
                            .addParameter(
                                "id", member.id
                            )
                            .addParameter("detail_from", "moment_recommend_user")
                            .addParameter("source_id", moment!!.moment_id)
                            .addParameter("from_tag", "MomentPreviewFragment990").build()
                        return
                    }
                }
            }
        }
    }

    /**
     * The callback is tied to this fragment's lifecycle, so it is removed with the fragment and
     * only intercepts back presses while the fragment is at least started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as ComponentActivity?)?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AnalyticsTags.businessMomentTag.debug(
                        TAG,
                        "监听到返回事件"
                    )
                    // The possibly updated moment is returned as the activity result under
                    // "backMoment" so the caller can refresh its copy.
                    val intent = Intent()
                    intent.putExtra("backMoment", moment as Serializable?)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    // Disabling the callback first lets the next onBackPressed reach the
                    // activity's default handling instead of entering this callback again.
                    isEnabled = false
                    if (view != null) (activity as ComponentActivity?)?.onBackPressed()
                    // The update and edit events are posted after the back press has been started,
                    // and they carry the same moment object as the result.
                    EventBusHelper.post2(
                        MomentUpdateEvent(
                            moment
                        )
                    )
                    EventBusHelper.post2(
                        MomentEditEvent(
                            false,
                            moment
                        )
                    )
                }
            })
    }

    /**
     * Every animating pop and the timer are paused while the sheet is open. onDialogDestroy
     * resumes them. goToEmoJin opens the sheet on its emoji side and is tracked as "likes" instead
     * of "comments".
     */
    override fun onCommentClick(goToEmoJin: Boolean, click_id: String?) {
        for (dynamicPopAnimationView in mPopAnimationViewList) {
            dynamicPopAnimationView.popPause()
        }
        mCountDownTimer.pause()
        commentId = click_id
        showCommentSheetDialog(isRouteEmoJin = goToEmoJin)

        AnalyticsSdk.findPlugin(
            AnalyticsApi::class.java
        )?.trackEvent(
            BaseEvent("mutual_click_template").put(
                "\$title", "full_moment_detail"
            ).put(
                "\$element_content", if (goToEmoJin) "likes" else "comments"
            ).put("\$mutual_click_is_success", true).put(
                "\$attachment_id", momentId
            )
        )
    }

    /**
     * The current member is read once here. Every later ownership check compares against this
     * copy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v3Configuration = MomentConfigUtil.getV3Configuration()
        // Adding the activity's class name separates this player's key from other screens, so
        // pausing by key affects only this screen.
        mVideoManagerKey = activity?.javaClass?.simpleName + TAG
        mCurrentMember = AuthManager.getMemberManager().currentMember
        NetPageUtil.bindPageLifecycle(this, "moment_preview_page")
    }

    /**
     * Releases every video player in the activity context, stops the pop timer and clears the
     * shared ObjectQueue, so any entries queued through it are dropped too.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.setShowType(4)
        activity?.let {
            VideoPlayerManager.releaseAllInContext(it, true)
        }

        // Only the fallback player needs its own destroy call. The main player is covered by
        // releaseAllInContext.
        if (currVideoViewType == VideoFullScreenActivity.customVideoViewType) {
            mBinding?.customVideoView?.destroy()
        }
        mCountDownTimer.reset()
        ObjectQueue.clear()
        mPopAnimationViewList.clear()
        // Removing callbacks before dropping the handler stops the 6-second guide task from
        // touching a binding that is gone.
        mhandler?.removeCallbacksAndMessages(null)
        mhandler = null
    }

    /**
     * Called when the comment sheet is torn down. While paused it returns at once and leaves the
     * restart to onResume. Otherwise it resumes the pops and timer and forgets the sheet.
     */
    override fun onDialogDestroy() {
        if (isPause) {
            return
        }
        for (dynamicPopAnimationView in mPopAnimationViewList) {
            dynamicPopAnimationView.popResume()
        }
        mCountDownTimer.resume()
        commentDialog?.dismiss()
        commentDialog = null
    }

    /**
     * Pauses playback and the pop cycle and closes the current browse span. Each visible span
     * produces one duration record.
     */
    override fun onPause() {
        super.onPause()
        VideoPlayerManager.pauseVideo(mVideoManagerKey)
        isPause = true
        for (dynamicPopAnimationView in mPopAnimationViewList) {
            dynamicPopAnimationView.popPause()
        }
        mCountDownTimer.pause()

        mBrowseEvent.end()
        moment?.let {
            // The record carries the moment's sensor type, ids and flags. is_real_user defaults to
            // true when the member is missing.
            val record = MomentDurationRecord(
                mBrowseEvent,
                it.sensorType,
                it.moment_id,
                it.exptRecomId,
                it.member?.id,
                it.member?.shadowId,
                it.isFirstMoment,
                it.member?.is_real_user ?: true,
                it.same_city
            )
            EventDispatcher.sendEvent(record.durationEvent)
            // Stay duration is only reported for content_category 5, which is the case where
            // showDragImageView started mInstantEvent.
            if (it.content_category == 5) {
                mInstantEvent.end()
                val record2 = MomentStayDurationRecord(
                    mInstantEvent, "full_moment_detail", it.moment_id, it.member?.id,
                    it.same_city
                )
                EventDispatcher.sendEvent(record2.durationEvent)
            }
        }
    }

    /**
     * A finished pop goes back into the queue unless it is already there, so the same views replay
     * in turn for as long as the timer keeps emitting.
     */
    override fun onPopEnd(view: DynamicPopAnimationView) {
        LogFacade.debug(
            TAG,
            "onPopEnd onEnd ..size = " + ObjectQueue.size + ", mPopAnimationViewList size =" + mPopAnimationViewList.size
        )
        if (!ObjectQueue.contains(view)) {
            LogFacade.debug(
                TAG,
                "onPopEnd onEnd isContain ..enQueue"
            )
            ObjectQueue.push(view)
        }
        // Views that were never started, or that were already removed, leave the active list
        // unchanged.
        if (!mPopAnimationViewList.contains(view)) {
            return
        }
        mPopAnimationViewList.remove(view)
    }

    /**
     * An open comment sheet keeps the pops stopped. Otherwise the pops, timer and every video in
     * the activity context restart, and a new browse span begins.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        if (commentDialog == null) {
            mCountDownTimer.resume()
            for (dynamicPopAnimationView in mPopAnimationViewList) {
                dynamicPopAnimationView.popResume()
            }
        }
        setNavbarColor(Color.TRANSPARENT)
        setLightStatus(false)

        activity?.let { VideoPlayerManager.resumeAllInContext(it, true) }

        AnalyticsReporter
            .trackPageView(moment?.sensorType ?: "full_moment_detail", AuthManager.isLoggedIn())
        mBrowseEvent.reset()
        // The instant event is only restarted once a category 5 image was shown. Otherwise it
        // keeps its state from construction.
        if (mHasTrackInstant) {
            mInstantEvent.reset()
        }
        // ADJUST_NOTHING leaves the window layout alone. setCommentInputView moves the input
        // itself through translationY.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // 延迟300ms切换前景
        ThreadUtils.runOnMainDelayed(
            300
        ) {
            // Each resume flips the overlay once, so on the first resume false becomes true and
            // the overlay appears, which through showOrHideForeground also pauses the video.
            isShowForeground = !isShowForeground
            showOrHideForeground()
        }
    }

    /**
     * The keyboard listener needs the binding's comment input, so it is set up only after the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化软键盘
        setSoftKeyBoardLisenter()
    }

    /**
     * The moment id doubles as the key for comment drafts kept in MessageCache.
     */
    fun targetId(): String? {
        return moment?.moment_id
    }

    /**
     * Picks the media mode. A video URL from videoInfo or moment_video wins; without one, category
     * 5 gets the draggable image and everything else the image pager.
     */
    private fun bindView() {
        var videoUrl: String? = ""
        if (TextUtils.isEmpty(videoInfo?.videoUrl)) {
            videoUrl = moment?.moment_video?.url
        } else {
            videoUrl = videoInfo?.videoUrl
        }

        if(!TextUtils.isEmpty(videoUrl)){
            showVideoView(videoUrl!!)
        } else {
            if(moment?.content_category == 5){
                showDragImageView()
            }else{
                showImageViewPager()
            }
        }

    }

    /**
     * Rebuilds the pop cycle from scratch. Queue, active list and container are cleared first, so
     * a second response replaces the earlier pops instead of adding to them.
     */
    private fun buildDynamicPopAnimation(result: List<DynamicCommentBean>) {
        LogFacade.debug(
            TAG,
            "emitCommentPop buildDynamicPopAnimation ..dynamic_comment_pop_ll height =" + mBinding?.dynamicCommentPopLl?.height
        )
        ObjectQueue.clear()
        mPopAnimationViewList.clear()
        mBinding?.dynamicCommentPopLl?.removeAllViews()
        val context = getContext()
        // The clearing above still happens when there is no context. The method then ends with no
        // pops and no timer task.
        if (context == null) {
            return
        }
        for (dynamicCommentBean in result) {
            val dynamicPopAnimationView = DynamicPopAnimationView(
                context
            )
            LogFacade.debug(
                "buildDynamicPopAnimation",
                "content = " + dynamicCommentBean.content
            )
            // Each pop gets the container's current height, which is 0 if it has not been laid out
            // yet, and reports both its end and its clicks back to this fragment.
            dynamicPopAnimationView.setConfig(CommentConfig.Builder().setId(dynamicCommentBean.id)
                .setPath(dynamicCommentBean.member?.avatar_url)
                .setName(dynamicCommentBean.member?.nickname).setEmojiPath(dynamicCommentBean.emoji_like_url)
                .setContent(dynamicCommentBean.content).setMeta(dynamicCommentBean.meta)
                .setHeight(mBinding?.dynamicCommentPopLl?.height ?: 0).setCallback(this).setClickCallback(this).build())
            ObjectQueue.push(dynamicPopAnimationView)
            mBinding?.dynamicCommentPopLl?.addView(dynamicPopAnimationView)
        }
        // The task re-emits through EmitCommentPopTask. emitCommentPop below starts the first pop
        // right away instead of waiting for the timer.
        mCountDownTimer.scheduleTask(2200, EmitCommentPopTask())
        LogFacade.debug(
            TAG, "emitCommentPop " + " ..size = " + ObjectQueue.size
        )
        emitCommentPop()
    }

    /**
     * Plays the big hug effect only when the server's last hug time is later than the one on the
     * moment held now. A stored 100 and a received 150 play it; equal values do not.
     */
    private fun checkShowBigSVGA(bigSvgTime: Long?) {
        if (bigSvgTime == null) return
        moment?.let {
            val isEnable = bigSvgTime > it.last_hug_like_unix
            if (isEnable) {
                mBinding?.svgaBigEffect?.showEffect("laugh_hug_big.svga", null)
            }
        }

    }

    /**
     * Takes the next queued view, if any, and starts its pop-up animation. An empty queue still
     * restarts the timer, so emission goes on once onPopEnd refills it.
     */
    private fun emitCommentPop() {
        val dynamicPopAnimationView = ObjectQueue.poll() as? DynamicPopAnimationView
        if (dynamicPopAnimationView != null) {
            dynamicPopAnimationView.popUpAnim()
            if (!mPopAnimationViewList.contains(dynamicPopAnimationView)) {
                mPopAnimationViewList.add(dynamicPopAnimationView)
            }
        }
        LogFacade.debug(
            TAG, "emitCommentPop start ..,dynamicView =" + dynamicPopAnimationView + ", DynamicPopQueueManager length = " + ObjectQueue.size + ",mPopAnimationViewList size =" + mPopAnimationViewList.size
        )
        startPopTimer()
    }

    /**
     * Opens the tapped link in the in-app web view. An empty link is ignored.
     */
    private fun handleClickedLink(linkText: String?) {
        AnalyticsTags.businessMomentTag.info(TAG,"handleClickedLink :: linkText = $linkText")
        if (TextUtils.isEmpty(linkText)) {
            return
        }
        Router.route("/webview").addParameter("page_url", linkText).build()
    }

    /**
     * Runs after a like request succeeds. It applies the change to the moment based on is_like
     * before the flip: like_count 4 with is_like false becomes 5 and true.
     */
    private fun handleFooterPraiseStatus(likeType: String = "") {
        var size: Int = if (moment != null) moment!!.like_count else 0
        if (moment != null) {
            moment!!.like_count = if (moment!!.is_like) size - 1 else size + 1
        }
        // An unlike at like_count 0 would give -1, so the count is clamped to 0 before is_like is
        // flipped.
        if (moment?.like_count ?: 0 < 0 && moment != null) {
            moment!!.like_count = 0
        }
        if (moment != null) {
            moment!!.is_like = !moment!!.is_like
        }

        // The event reflects the new state, so a like that just succeeded is sent as a liking
        // event with likeType, where "emoji_add" marks the emoji path.
        handleLikeOrCancelSensor(moment?.is_like ?: false, likeType)

        AnalyticsSdk.findPlugin(
            AnalyticsApi::class.java
        )?.trackEvent(
            BaseEvent("moment_click").put(
                "\$title", "full_moment_detail"
            ).put("moment_id", momentId).put(
                "target_user_id", moment?.member?.id
            ).put(
                "\$element_content", "like"
            )
        )
    }

    /**
     * Overwrites moment.sensorType before sending, so later events built from the moment also
     * carry "full_moment_detail".
     */
    private fun handleLikeOrCancelSensor(isLike: Boolean, likeType: String? = null) {
        if (moment == null) return
        moment!!.sensorType = "full_moment_detail"
        if (isLike) {
            EventDispatcher.sendEvent(
                LikingMomentEvent(
                    "full_moment_detail", moment!!.moment_id, moment!!.exptRecomId,
                    moment!!.member?.id,
                    moment!!.member?.shadowId,
                    likeType
                )
            )
        } else {
            EventDispatcher.sendEvent(
                UnlikingMomentEvent(
                    "full_moment_detail",
                    moment!!.moment_id, moment!!.exptRecomId,
                    moment!!.member?.id,
                    moment!!.member?.shadowId
                )
            )
        }
    }

    /**
     * Closes the keyboard through the host activity and collapses the comment input's extended
     * layout.
     */
    private fun hideKeyBoard() {
        MomentUtils.hideKeyboard(context as Activity, null)
        mBinding?.commentInputView?.hideExtendLayout(true)
    }

    /**
     * The stored flag is set to false as soon as the guide shows, so it appears once per storage
     * no matter how it is dismissed.
     */
    private fun initGuide() {
        isGuide =
            StorageManager.getDefaultStorage().getBoolean("moment_slide_picture_guide", true)
        if (isGuide) {
            if (mhandler == null) {
                mhandler = Handler(Looper.getMainLooper())
            }
            // The auto-hide acts only if the guide is still visible. An earlier tap has already
            // hidden it and cleared this handler.
            mhandler?.postDelayed(Runnable {
                if (mBinding?.svgaGuide?.visibility == View.VISIBLE) {
                    mBinding?.svgaGuide?.visibility = View.GONE
                    mBinding?.svgaGuide?.stopEffect()
                    mBinding?.tvGuide?.let {
                        ViewUtils.hide(it)
                    }
                    mBinding?.guideMask?.let {
                        ViewUtils.hide(it)
                    }
                    mhandler?.removeCallbacksAndMessages(null)
                    mhandler = null
                }
            }, 6000)
            StorageManager.getDefaultStorage().putBoolean("moment_slide_picture_guide", false)
            mBinding?.svgaGuide?.stopEffect()
            mBinding?.svgaGuide?.setImageResource(0)
            mBinding?.svgaGuide?.setmLoops(-1)
            mBinding?.svgaGuide?.visibility = View.VISIBLE
            // The guide animation file follows the layout direction, with a separate asset for
            // right-to-left locales.
            val svgaName =
                if (LocaleManager.isRtlLayout) "moment_big_picture_rtl.svga" else "moment_big_picture_ltr.svga"
            mBinding?.svgaGuide?.showEffect(svgaName, null)
            mBinding?.tvGuide?.let {
                ViewUtils.show(it)
            }
            mBinding?.guideMask?.let {
                ViewUtils.show(it)
            }
            // A tap hides the guide at once and cancels the pending 6-second auto-hide.
            mBinding?.svgaGuide?.setOnClickListener(View.OnClickListener { v ->
                mBinding?.svgaGuide?.visibility = View.GONE
                mBinding?.svgaGuide?.stopEffect()
                mBinding?.tvGuide?.let {
                    ViewUtils.hide(it)
                }
                mBinding?.guideMask?.let {
                    ViewUtils.hide(it)
                }
                mhandler?.removeCallbacksAndMessages(null)
                mhandler = null
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })

        }
    }

    /**
     * Splits the combined response by its "moment_detail" and "dynamic_parise" keys. A missing key
     * or a value of another type becomes null, which both parse methods ignore.
     */
    private fun onGetComposeData(zipResponse: ZipResponse?) {
        LogFacade.debug("checkShowBigSVGA", "onGetComposeData...")
        if (zipResponse == null) return
        parseMomentDetailData(zipResponse.zipMap?.get("moment_detail") as? ResponseBaseBean<Moment>)
        parseDynamicData(zipResponse.zipMap?.get("dynamic_parise") as? ResponseBaseBean<List<DynamicCommentBean>>)
    }

    /**
     * Any detail error pops the navigation back to its root. Only error code 50001 shows its
     * message as a toast first.
     */
    private fun onGetMomentDetailErrorData(result: ApiResult?) {
        if (result != null && result.code == 50001) {
            ToastUtils.showTextToast(result?.error)
        }
        NavigationManager.popToRoot()
    }

    /**
     * A failed or empty praise list leaves existing pops untouched; only a non-empty list rebuilds
     * them.
     */
    private fun parseDynamicData(result: ResponseBaseBean<List<DynamicCommentBean>>?) {
        if (result != null && result.isSuccess) {
            if (result.data != null && !result.data!!.isEmpty()) {
                buildDynamicPopAnimation(result.data!!)
            }
        }
    }

    /**
     * The ownership check and checkShowBigSVGA both run against the old moment, because the
     * comparison needs the previous last_hug_like_unix before the moment is replaced.
     */
    private fun parseMomentDetailData(response: ResponseBaseBean<Moment>?) {
        if (response != null && response.isSuccess) {
            if (moment?.member?.id == mCurrentMember?.id) {
                checkShowBigSVGA(response.data?.last_hug_like_unix?.toLong() ?: null)
            }
            moment = response.data
            moment?.sensorType = "full_moment_detail"
            // Only the widget path binds the media here. The other paths already did so in
            // initView with the moment passed in.
            if (mComeFrom == "widget_jump") {
                bindView()
            }
            showForegroundView()
        }
    }

    /**
     * Called by both players when playback loops or ends. Nothing happens unless videoInfo has a
     * musicId.
     */
    private fun postSongByUsed(playDuration: Int) {
        val musicId = videoInfo?.musicId
        AnalyticsTags.businessMomentTag.info(TAG,"postSongByUsed :: playDuration = $playDuration, musicId = $musicId")
        if (!TextUtils.isEmpty(musicId)) {
            // Milliseconds are rounded to whole seconds with round, which rounds halves to even.
            // 2500 ms gives 2, and 3500 ms gives 4.
            var mPlayDuration = round(playDuration * 1f / 1000).toInt()
            AnalyticsTags.businessMomentTag.info(TAG,"postSongByUsed :: mPlayDuration = $mPlayDuration")
            postedSong = true
        }
    }

    /**
     * Undoes the optimistic increment after a failed like request: 5 becomes 4. A count that was
     * never seeded (-1) also ends at 0 and shows the placeholder text.
     */
    private fun resetMomentLikeCount() {
        momentCacheLikeCount--
        if (momentCacheLikeCount < 0) {
            momentCacheLikeCount = 0
        }
        mBinding?.tvLikeCount?.text =
            if (momentCacheLikeCount == 0) LocaleManager.getString(R.string.TODO_FOR_SNS_bb57141) else momentCacheLikeCount.toString()
    }

    /**
     * Shows the counts from the moment itself, with placeholder strings for 0 or no moment. This
     * replaces any cached like count on screen with moment.like_count.
     */
    private fun setBottomCommentView() {
        mBinding?.tvLikeCount?.text =
            if ((moment?.like_count ?: 0) > 0) moment?.like_count.toString() else LocaleManager.getString(
                R.string.TODO_FOR_SNS_bb57141
            ).toString()
        mBinding?.tvCommentCount?.text =
            if ((moment?.comment_count ?: 0) > 0) moment?.comment_count.toString() else LocaleManager.getString(
                R.string.TODO_FOR_SNS_c6a5455
            ).toString()

        mBinding?.clBottomLayout?.let {
            ViewUtils.show(it)
        }

        // For someone else's friend moment with images only, no video and a category other than 5,
        // the reply button is INVISIBLE, so it keeps its space in the layout.
        if (moment?.is_friend?:false && mCurrentMember?.id != moment?.member?.id && moment?.moment_video == null && !moment?.moment_images.isNullOrEmpty()&&
            moment?.content_category != 5) {
            mBinding?.replyButton?.visibility = View.INVISIBLE
        }else{
            mBinding?.replyButton?.visibility = View.VISIBLE

        }
        // Listeners are set on every call, so each call replaces the previous one and none
        // accumulate.
        mBinding?.replyButton?.setOnClickListener {
            showCommentInput()
            AnalyticsSdk.findPlugin(
                AnalyticsApi::class.java
            )?.trackEvent(
                BaseEvent("moment_click").put(
                    "\$title", "full_moment_detail"
                ).put("moment_id", momentId).put(
                    "target_user_id", moment?.member?.id
                ).put(
                    "\$element_content", "react"
                )
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // This check runs on every call of setBottomCommentView, including the ones after a
        // comment is posted. For widget_jump, only the first call with comments opens the sheet
        // automatically.
        if (moment != null && moment?.comment_count?:0 > 0 && mComeFrom == "widget_jump" && !mWidgetSheetShown) {
            mWidgetSheetShown = true
            showCommentSheetDialog()
        }

        // With at least one comment the button opens the comment list; with none it goes straight
        // to the input.
        mBinding?.commentButton?.setOnClickListener {
            if (moment != null && moment!!.comment_count > 0)
                showCommentSheetDialog()
            else
                showCommentInput()

            //点击评论按钮
            AnalyticsSdk.findPlugin(
                AnalyticsApi::class.java
            )?.trackEvent(
                BaseEvent("moment_click").put(
                    "\$title", "full_moment_detail"
                ).put("moment_id", momentId).put(
                    "target_user_id", moment?.member?.id
                ).put(
                    "\$element_content", "comment"
                )
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Praise buttons are set up again on every footer refresh, for example after each posted
        // comment.
        setFooterPraiseConfig()
    }

    /**
     * Sets up the comment input for the current moment, using "0" as the id when there is none,
     * and restores an unsent draft with the cursor at its end.
     */
    private fun setCommentInputView() {
        mBinding?.commentInputView?.setEditTextHint(LocaleManager.getString(R.string.SNS_reply_7880f40))
        //评论输入框
        val context = context ?: return
        mBinding?.commentInputView?.setView(
            context,
            moment?.moment_id ?: "0",
            MomentCommentInputView.CommentModel.COMMENT_TO_MOMENT,
            recomPage = "dt_blog",
            recomId = moment?.recomId,
            sensorTitle = "沉浸式动态详情",
            moment = moment
        )
        val targetId = targetId()
        if (targetId != null && MessageCache.containsId(targetId)) {
            val targetId1 = targetId()
            if (targetId1 != null) {
                val cacheContent = MessageCache.getContent(targetId1)
                if (cacheContent != null && !cacheContent.isBlank()) {
                    mBinding?.commentInputView?.getEditText()?.setText(cacheContent)
                    mBinding?.commentInputView?.getEditText()?.setSelection(cacheContent.length)
                }
            }
        }
        mBinding?.commentInputView?.setOnClickViewListener(object : MomentCommentInputView.CommentInputListener {
            override fun onCommentSubmit(content: String, commentId: String) {

            }

            // Counts the new comment, keeps it as the moment's comment only when both its id and
            // parent_id are valid, then refreshes the open sheet and the footer and drops the
            // draft.
            override fun onCommentPosted(comment: MomentComment, oldCommentId: String?) {
                if (moment != null) {
                    moment!!.comment_count = (moment!!.comment_count + 1)
                }
                if(StringUtil2.isValidId(comment.id)&& StringUtil2.isValidId(comment.parent_id)){
                    moment?.comment = comment
                }
                commentDialog?.notifyCommentChanged(moment)

                setBottomCommentView()
                MomentUtils.hideKeyboard(context as Activity, null)
                mBinding?.commentInputView?.hideExtendLayout(true)
                targetId()?.let { MessageCache.removeContent(it) }
                moment?.let {
                    EventDispatcher.sendEvent(
                        ReplyOrCommentEvent(
                            it.sensorType, it.moment_id, it.exptRecomId,
                            it.member?.id, it.member?.shadowId
                        )
                    )
                }
            }

            // Each edit stores the draft under the moment id, so text survives leaving and
            // reopening the screen until a comment is posted.
            override fun onContentChanged(currentContent: String) {
                targetId()?.let { MessageCache.putContent(it, currentContent) }
            }
        })

        softUtil.attachSoftInput(mBinding?.commentInputView, object : SoftInputUtil.SoftInputListener {
            override fun onSoftInputChange(
                isSoftInputShow: Boolean, softInputHeight: Int, viewOffset: Int
            ) {
                // While the keyboard shows, viewOffset is subtracted from the current translation;
                // when it hides, the input goes back to its resting place.
                if (isSoftInputShow) {
                    mBinding?.commentInputView?.let {
                        mBinding?.commentInputView?.translationY = (it.translationY-viewOffset)
                    }

                } else {
                    mBinding?.commentInputView?.translationY = 0f
                }
            }
        })

    }

    /**
     * Picks one of two praise buttons and hides the other. Another person's non-friend moment, or
     * no moment with a known viewer, uses the plain button; friends' and own moments use the emoji
     * button.
     */
    private fun setFooterPraiseConfig() {
        val context = getContext()?:return
        val imageHeight =
            context.resources.getDimensionPixelSize(R.dimen.moment_footer_praise_map_marker_width_and_height_size)
        if (moment == null || !moment!!.is_friend) {
            if (moment?.member?.id != mCurrentMember?.id) {
                // Taps anywhere on praiseLayout are forwarded to the visible button, so both paths
                // share the same request and callbacks.
                mBinding?.praiseLayout?.setOnClickListener { setFooterPraiseConfigClickX(it) }
                mBinding?.newLaudButton?.let {
                    mBinding?.emojiLaudButton?.let { emojiButton ->
                        ViewUtils.hide(emojiButton)
                    }
                    ViewUtils.show(it)
                    it.setButtonSize(imageHeight, imageHeight)
                    it.setView(context,moment,mComeFrom,2,
                        object : RequestCallback<Moment> {
                            override fun onStart() {}
                            override fun onFinish() {}
                            override fun onSuccess(mMoment: Moment) {
                                handleFooterPraiseStatus()
                            }

                            override fun onError(error: String) {
                                resetMomentLikeCount()
                            }
                        }, object : PraiseListener {
                            // Seeds the cache on first use, then moves it by one and clamps at 0.
                            // like_count 0 with an unpraise stays 0 and shows the placeholder.
                            override fun onPraiseChanged(isDoPraise: Boolean) {
                                if (moment != null && moment!!.member != null) {
                                    if (momentCacheLikeCount == -1) {
                                        momentCacheLikeCount = moment?.like_count ?: 0
                                    }
                                    if (isDoPraise) {
                                        momentCacheLikeCount++
                                    } else {
                                        momentCacheLikeCount--
                                    }
                                    if (momentCacheLikeCount < 0) {
                                        momentCacheLikeCount = 0
                                    }
                                    mBinding?.tvLikeCount?.text = if (momentCacheLikeCount == 0) LocaleManager.getString(
                                        R.string.TODO_FOR_SNS_bb57141
                                    ) else momentCacheLikeCount.toString()
                                }
                            }
                        },R.drawable.img_moment_post_praise,
                        false
                    )
                }

                return
            }
        }
        // Reached for friends' moments and for the viewer's own moment.
        mBinding?.praiseLayout?.setOnClickListener { setFooterPraiseConfigClickY(it) }

        mBinding?.emojiLaudButton?.let { it->
            ViewUtils.show(it)
            mBinding?.newLaudButton?.let { laudButton ->
                ViewUtils.hide(laudButton)
            }
            it.setButtonSize(imageHeight,imageHeight)
            it.setView(context, moment, mComeFrom, 2, object : RequestCallback<Moment>{
                override fun onStart() {}

                override fun onFinish() {}

                override fun onSuccess(mMoment: Moment) {
                    handleFooterPraiseStatus("emoji_add")
                }

                override fun onError(error: String) {
                    resetMomentLikeCount()
                }

            }, object : PopVisibilityListener {
                // Opening the picker does not change the count; the increment happens when an
                // emoji is picked. Closing it through this callback removes one: a cache of 3
                // becomes 2.
                override fun onPopVisibilityChanged(isShowPop: Boolean) {
                    if (moment != null && moment!!.member != null) {
                        if (momentCacheLikeCount == -1) {
                            momentCacheLikeCount = moment?.like_count ?: 0
                        }
                        if (isShowPop) {
                            showEmojiPraisePopWindow()
                        } else {
                            momentCacheLikeCount--
                            if (momentCacheLikeCount < 0) {
                                momentCacheLikeCount = 0
                            }
                            mBinding?.tvLikeCount?.text =
                                if (momentCacheLikeCount == 0) LocaleManager.getString(R.string.TODO_FOR_SNS_bb57141) else momentCacheLikeCount.toString()
                        }
                    }
                }
            }, R.drawable.img_moment_post_praise, false)
        }
    }

    /**
     * Forwards the footer tap to the plain praise button.
     */
    private fun setFooterPraiseConfigClickX(view: View?) {
        mBinding?.newLaudButton?.performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Forwards the footer tap to the emoji praise button.
     */
    private fun setFooterPraiseConfigClickY(view: View?) {
        mBinding?.emojiLaudButton?.performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * Hides the like or message button on the viewer's own moment. The click listener is set in
     * every case.
     */
    private fun setLikeOrSendMsg() {
        var conversationId: String? = null
        if (moment != null && moment!!.isCurrMemberMoment(AuthManager.getUserId())) {
            mBinding?.btnLikeOrSendMsg?.setVisibility(View.GONE)
        } else if (moment != null && moment?.member != null) {
            if (moment?.member?.conversation_id != null) {
                conversationId = moment?.member?.conversation_id
            }
            if (!TextUtils.isEmpty(conversationId)) {
                if ("0" == conversationId) {
                }
            }
        }

        mBinding?.btnLikeOrSendMsg?.setOnClickListener { view: View? -> setLikeOrSendMsgClick(view) }
    }

    /**
     * Resolves the author's conversation id, using "0" when there is none or no author.
     */
    private fun setLikeOrSendMsgClick(view: View?) {
        var conversationId: String? = null
        if (moment != null && moment?.member != null) {
            if (moment?.member?.conversation_id != null) {
                conversationId = moment!!.member.conversation_id
            } else {
                if (conversationId == null) {
                    conversationId = "0"
                }
            }
        } else {
            conversationId = "0"
        }
        // For button type 0 without a conversation, the button is made unclickable and a recommend
        // context is requested with the "dt_blog" source. With a conversation, the conversation
        // opens.
        if (mBinding?.btnLikeOrSendMsg?.type == 0) {
            if (conversationId.equals("0")) {
                view?.setClickable(false)
                AnalyticsSdk.findPlugin(
                    RecommendContextProvider::class.java
                )?.getRecommendContext(
                    ReportEvent().setSource(
                        "dt_blog"
                    ).setRecomId(moment?.recomId)
                )
            }else{
                Router.navigateWithParams(
                    "/message/conversation","conversation_id" to conversationId
                )
            }
        } else {
            // For any other type the conversation opens, or a toast says the user cannot be found
            // when the id is "0".
            if ("0" != conversationId) {
                Router.navigateWithParams(
                    "/message/conversation","conversation_id" to conversationId
                )
            } else {
                ToastUtils.showTextToast(LocaleManager.getString(R.string.im_cant_find_user))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Shows the live badge, animation and wave for a live moment and hides them, stopping the
     * wave, otherwise.
     */
    private fun setLiveStatus() {
        if (MomentLiveHelper.isLiveMoment(moment)) {
            mBinding?.ivLiveStatus?.visibility = View.VISIBLE
            mBinding?.svgaLiveStatus?.visibility = View.VISIBLE
            mBinding?.liveStatusBg?.visibility = View.VISIBLE
            mBinding?.svgaLiveStatus?.setmLoops(-1)
            mBinding?.svgaLiveStatus?.let {
                it.showSvgaEffectOrFallback(
                    "live_status_white.svga", AvatarResources.liveStatusFallback, null
                )
            }
            mBinding?.liveWaveView?.visibility = View.VISIBLE
            // The "set_color" tag marks the wave view as configured, so repeated calls only
            // restart it instead of setting it up again.
            if (mBinding?.liveWaveView?.getTag() != "set_color") {
                mBinding?.liveWaveView?.setAutoPlay(true)
                mBinding?.liveWaveView?.setColor(Color.parseColor("#B241FF"))
                mBinding?.liveWaveView?.setSpeed(800)
                mBinding?.liveWaveView?.setInitialRadius(dpToPx(10).toFloat())
                mBinding?.liveWaveView?.setAlphaDiffValue(25)
                mBinding?.liveWaveView?.setTag("set_color")
            }
            mBinding?.liveWaveView?.start()
        } else {
            mBinding?.ivLiveStatus?.visibility = View.GONE
            mBinding?.svgaLiveStatus?.visibility = View.GONE
            mBinding?.liveStatusBg?.visibility = View.GONE
            mBinding?.liveWaveView?.visibility = View.GONE
            mBinding?.liveWaveView?.stop()
        }
    }

    /**
     * Fills the author header. The time text gains "·" plus the location label when a label
     * exists, so "3h" with label "Paris" shows "3h·Paris".
     */
    private fun setMemberInfo() {
        ImageLoader.load(
            mBinding?.ivAvatar,
            moment?.member?.avatar_url,
            R.drawable.app_product_image_gallery_place_holder,
            true
        )

        mBinding?.tvNickname?.text = if (moment != null && moment!!.member != null && moment?.member?.nickname != null) moment?.member?.nickname else ""

        mBinding?.tvTimeLocation?.text = if (TextUtils.isEmpty(moment?.new_location_label)) "${moment?.formatTimeDesc()}" else "${moment?.formatTimeDesc()}·${moment?.new_location_label}"

        setLiveStatus()
        setLikeOrSendMsg()
    }

    private fun setMomentExpandableContent() {
        var recommendNickname: String? = ""
        var momentContent: String? = ""
        if (mBinding != null) {
            momentContent = HtmlUtil.convertUrlSpansToMarkdown(
                moment?.content,mBinding!!.tvMomentSlideItemExpandable
            )
        }
        if (moment?.members != null && moment?.members!!.isNotEmpty()) {
            for (momentMember in moment!!.members) {
                recommendNickname += "@" + momentMember.nickname + " "
            }
        }
        val content = recommendNickname + momentContent
        if (TextUtils.isEmpty(content)) {
            mBinding?.tvMomentSlideItemExpandable?.setVisibility(View.GONE)
        } else {
            mBinding?.tvMomentSlideItemExpandable?.setContent(content)

            mBinding?.tvMomentSlideItemExpandable?.setVisibility(View.VISIBLE)
        }
        setReplyButton()
        mBinding?.tvMomentSlideItemExpandable?.apply {
            setExpandOrContractClickListener {
                // The fold control is shown only while the text is expanded.
                if (it == ExpandStatus.STATUS_CONTRACT) {
                    mBinding?.tvFold?.let { fold ->
                        ViewUtils.hide(fold)
                    }
                } else {
                    mBinding?.tvFold?.let { fold ->
                        ViewUtils.show(fold)
                    }
                }
            }
            setLinkClickListener { type, mentionText, linkText ->
                when (type) {
                    // For plain links the second callback argument is used as the URL, while SELF
                    // links use the third.
                    ExpandableTextViewLinkType.LINK_TYPE -> handleClickedLink(mentionText)
                    ExpandableTextViewLinkType.MENTION_TYPE -> matchingClickedMentionPerson(
                        mentionText
                    )
                    ExpandableTextViewLinkType.SELF -> {
                        Router.route("/webview")
                            .addParameter("page_url", linkText).build()
                    }
                    else ->  {}
                }
            }
        }
        // For a live moment the avatar joins the author's current room with fixed room parameters;
        // otherwise it opens the author's profile. Both paths send an avatar click event.
        mBinding?.avatarLayout?.setOnClickListener(View.OnClickListener {v->
            if(MomentLiveHelper.isLiveMoment(moment)){
                val bean = LiveParamsBean()
                bean.room_id = moment?.member?.member_in_room?.in_room_id
                bean.n_type = 1
                bean.room_type = 20001
                bean.enter_type = "moment_preview"
                Router.route("/live/join")
                    .addParameter("live_params", bean).build()
            }else{
                Router.route("/member/info")
                    .addParameter("id", moment?.member?.id)
                    .addParameter("detail_from", mComeFrom)
                    .addParameter("recommend_id", moment?.recomId)
                    .addParameter("from_tag", "MomentPreviewFragment926").build()
            }
            moment?.run {
                EventDispatcher.sendEvent(
                    MomentClickEvent(
                        sensorType, moment_id, exptRecomId,
                        member?.id,
                        member?.shadowId,
                        isFirstMoment,
                        member?.is_real_user ?: true
                    ).apply {
                        setClickElement("avatar")
                    }
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        })
        // The text reacts to taps only when the view reports it can expand.
        mBinding?.tvMomentSlideItemExpandable?.setOnGetLineCountListener { lineCount, canExpand ->
            mBinding?.tvMomentSlideItemExpandable?.isClickable = canExpand
        }
    }

    /**
     * Shows the replied badge when member_id_replied equals the viewer's member_id. Two null ids
     * also compare equal here.
     */
    private fun setReplyButton() {
        if ((moment?.member_id_replied == mCurrentMember?.member_id)) {
            mBinding?.btnReplied?.visibility = View.VISIBLE
            mBinding?.btnReplied?.setContentText(
                LocaleManager.getString(R.string.TODO_FOR_SNS_love_f6c44af),
                12f,
                Color.parseColor("#989898")
            )?.setCustomBackground(
                dpToPx(15).toFloat(),
                Color.parseColor("#1AFFFFFF")
            )?.setIcon(
                R.drawable.icon_love_white,
                dpToPx(14),
                dpToPx(14),
                dpToPx(2)
            )
        } else {
            mBinding?.btnReplied?.visibility = View.GONE
        }
    }

    /**
     * Starts with the last stored keyboard height, 280dp if none, then follows live keyboard
     * heights as absolute values.
     */
    private fun setSoftKeyBoardLisenter() {
        if (activity == null) {
            return
        }
        mEmojiViewHeight = StorageManager.getFallbackStorage()
            .getInt("key_board_height", dpToPx(280))
        mBinding?.commentInputView?.setEmojiViewHeight(mEmojiViewHeight)
        val provider = SoftKeyboardHeightProvider(requireActivity())
        provider.init()
        provider.listener = object : SoftKeyboardHeightProvider.KeyboardHeightListener {
            override fun onHeightChanged(heigt: Int) {
                mEmojiViewHeight = abs(heigt)
                mBinding?.commentInputView?.setEmojiViewHeight(mEmojiViewHeight)
            }
        }
    }

    /**
     * Fallback player started after the main player reports an error. It runs only when videoInfo
     * has a URL, so a video known only through moment_video gets no fallback.
     */
    private fun setSpareVideoView() {
        AnalyticsTags.businessMomentTag.info(TAG,"setSpareVideoView ::")
        if (!TextUtils.isEmpty(videoInfo?.videoUrl)) {
            mBinding?.videoPlayer?.visibility = View.GONE
            mBinding?.customVideoView?.visibility = View.VISIBLE
            //设置自定义VideoView
            mBinding?.customVideoView?.setCustomVideoViewListener(object :
                MomentCustomVideoView.CustomVideoViewListener {

                override fun onStateChanged(
                    videoView: VideoView?, state: Int, code: Int
                ) {
                    AnalyticsTags.businessMomentTag.info(TAG,
                        "setSpareVideoView :: CustomVideoViewListener -> onState ::\nstate = $state, code = $code"
                    )
                    when (state) {
                        // Once prepared, the thumbnail fades out and playback continues from
                        // videoInfo.videoProgress, the same start point the main player uses.
                        MomentCustomVideoView.preparedState -> {
                            setVideoThumbVisibility(View.GONE)
                            videoView?.seekTo(videoInfo?.videoProgress ?: 0)
                        }
                        // If the fallback fails too, it is hidden and the main player's view is
                        // shown again.
                        MomentCustomVideoView.errorState -> {
                            setVideoThumbVisibility(View.GONE)
                            mBinding?.customVideoView?.setVisibility(View.GONE)
                            mBinding?.videoPlayer?.visibility = View.VISIBLE
                        }
                    }
                    val currentPosition = videoView?.currentPosition ?: 0
                    val duration = videoView?.duration ?: 0
                    // Loop detection needs a known duration. With a 10000 ms clip, a report of 200
                    // after 9800 counts as a loop.
                    if (duration > 0) {
                        if (currentPosition >= duration || currentPosition < currVideoPosition) {
                            postSongByUsed(duration.toInt())
                        }
                    }
                    currVideoPosition = currentPosition.toInt()
                }
            })

            //设置播放路径
            mBinding?.customVideoView?.setUp(
                videoInfo!!.videoUrl!!,
                videoInfo!!.videoThumb,
                MomentCustomVideoView.PlayMode.AUTO_PLAY
            )
            // Recorded so that onDestroy destroys this view.
            currVideoViewType = VideoFullScreenActivity.customVideoViewType
        }
    }

    /**
     * Fades the thumbnail instead of changing its visibility, so it stays in the layout. Only
     * VISIBLE gives alpha 1; any other value gives 0.
     */
    private fun setVideoThumbVisibility(visibility: Int) {
        val alpha = if (visibility == View.VISIBLE) 1.0f else 0.0f
        mBinding?.ivVideoThumb?.animate()?.alpha(alpha)?.start()
    }

    private fun showCommentInput() {
        mBinding?.commentInputView?.autoExpandSoftInput()
    }

    /**
     * Reuses one dialog instance and updates its data on every call. If the dialog is already
     * resumed, that update is all that happens.
     */
    private fun showCommentSheetDialog(autoFocus: Boolean? = false, isRouteEmoJin: Boolean? = false) {
        if (commentDialog == null) {
            commentDialog = MomentCommentSheetDialog()
        }
        commentDialog?.setData(
            moment, model, commentId, false, false, autoFocus = autoFocus, isRouteEmoJin = isRouteEmoJin
        )
        if (commentDialog?.isResumed == true) {
            return
        }
        commentDialog?.apply {
            setDialogDismissListener(this@MomentPreviewFragment)
            setListener(object : MomentActionListener {
                override fun onRefresh() {
                }

                // Only the comment count is copied from the changed moment before the sheet and
                // the footer are refreshed.
                override fun onMomentChanged(changedMmoment: Moment?, isDelete: Boolean) {
                    changedMmoment?.let{
                        this@MomentPreviewFragment.moment?.comment_count = it.comment_count
                        this@MomentPreviewFragment.commentDialog?.notifyCommentChanged(this@MomentPreviewFragment.moment)
                        setBottomCommentView()
                    }
                }
            })
        }
        // showNow runs only while the fragment is attached to an activity; otherwise the dialog
        // keeps its new data without being shown.
        if (isAdded && activity != null) {
            commentDialog?.showNow(childFragmentManager, TAG)
        }
    }

    /**
     * Shows the moment's images in the drag layout with scaling and dragging switched off, and
     * starts the stay-duration event that onPause reports.
     */
    private fun showDragImageView() {
        mBinding?.tvImageIndex?.let {
            ViewUtils.hide(it)
        }
        mBinding?.imageIndicatorView?.visibility = View.GONE
        mBinding?.videoContainer?.visibility = View.GONE
        mBinding?.dragImageContainer?.let {
            it.visibility = View.VISIBLE
        }
        mBinding?.dragImageViewLayout?.canBigImageScale(false)
        mBinding?.dragImageViewLayout?.canSmallImageDrag(false)
        mBinding?.dragImageViewLayout?.showSmallImageBgBlack(false)
        mBinding?.dragImageViewLayout?.setDragList(moment?.moment_images,moment?.should_cover_up)
        mInstantEvent.reset()
        mHasTrackInstant = true
    }

    /**
     * Builds the emoji picker from the app config. An empty or missing list is replaced by one
     * entry with id 0 and an empty URL, so the picker always has an item.
     */
    private fun showEmojiPraisePopWindow() {
        val context = context?:return

        val config = ConfigManager.getAppConfig().get() as AppConfiguration?
        var url: List<MomentLikeEmojiBean>? = null
        if(config!=null){
            url = config.moment_like_emoji
        }
        if (url != null) {
            url.forEachIndexed { index, bean ->
                Log.d(
                    TAG,
                    "showEmojiPraisePopWindow index =$index, url =${bean.url}"
                )
            }
        }
        moment?.needPlayLikeSVGA = true

        if (url == null || url.isEmpty()) {
            val bean = MomentLikeEmojiBean()
            bean.id = 0
            bean.url = ""
            url = listOf(bean)
        }
        val pop = PopupWindowUtil.createEmojiPopupWindow(
            context, url, dp2px(310f),object : EmojiPopupMenuListAdapter.ItemClickListener{
                override fun onItemClick(position: Int, itemData: MomentLikeEmojiBean?) {
                    // Picking an emoji adds one to the cached count and praises through the emoji
                    // button with the chosen emoji stored on the moment.
                    momentCacheLikeCount++
                    moment?.emoji_url = itemData?.url
                    moment?.emojiData = itemData

                    mBinding?.tvLikeCount?.text = (if (momentCacheLikeCount == 0) LocaleManager.getString(
                        R.string.TODO_FOR_SNS_bb57141
                    ) else momentCacheLikeCount.toString())
                        mBinding?.emojiLaudButton?.doPraise(moment)

                    // The big effect needs the item's flag and a non-empty big_svga_url, but it
                    // always plays the bundled hug asset.
                    if(true == itemData?.is_shouldShow_big_svga){
                        val bigSvgaUrl = itemData?.big_svga_url
                        if (!bigSvgaUrl.isNullOrEmpty()) {
                            mBinding?.svgaBigEffect?.showEffect("laugh_hug_big.svga", null)
                        }
                    }
                    AnalyticsSdk.findPlugin(
                        AnalyticsApi::class.java
                    )?.trackEvent(
                        BaseEvent("moment_click").put(
                            "\$title", "full_moment_detail"
                        ).put("\$moment_id", momentId).put(
                            "\$target_user_id", moment?.member?.id
                        ).put(
                            "\$element_content", "like"
                        )
                    )
                }
            }
        )
        pop.setOnDismissListener { showEmojiPraisePopWindowDismiss(this) }
        // The picker is 310dp wide, so the x offset is the screen width in dp minus 310: a 360dp
        // screen gives 50dp. It opens above the anchor by the anchor's height plus 62dp.
        val xOffSet: Int = (ScreenUtils2.pxToDp(ScreenUtils2.screenWidth)).toInt() - 310

        pop.showAsDropDown(
            mBinding?.emojiPopAnchor,
            dpToPx(xOffSet),
            -((mBinding?.emojiPopAnchor?.measuredHeight ?: 0) + dpToPx(62))
        )
    }

    /**
     * Sets the host activity window's background alpha back to 1.0 when the emoji picker closes.
     */
    private fun showEmojiPraisePopWindowDismiss(momentBottomFragment: MomentPreviewFragment) {
        if (momentBottomFragment.context is Activity) {
            PopupWindowUtil.setWindowBackgroundAlpha(momentBottomFragment.context as Activity, 1.0F)
        }
    }

    /**
     * Routing the back icon through the activity's back press runs the callback from onAttach, so
     * the result and update events are sent this way too.
     */
    private fun showForegroundView() {
        mBinding?.ivBack?.setOnClickListener { v ->
            requireActivity().onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        setMemberInfo()
        setMomentExpandableContent()
        setBottomCommentView()
        setCommentInputView()
    }

    /**
     * Shows the moment's images in the pager. With no images, a single page built from
     * default_image is shown with the moment text over it.
     */
    private fun showImageViewPager() {
        mBinding?.tvImageIndex?.let {
            ViewUtils.show(it)
        }
        mBinding?.imageIndicatorView?.visibility = View.VISIBLE
        mBinding?.dragImageContainer?.visibility = View.GONE
        mBinding?.videoContainer?.visibility = View.GONE

        mBinding?.imageIndicatorView?.setFromPageImageSize(width, height)

        if (!moment?.moment_images.isNullOrEmpty()) {
            if (moment?.moment_images != null) {
                mBinding?.imageIndicatorView?.setUrlData(
                    moment!!.moment_images,img_position, ImagePageChangeListener()
                )
            }
            mBinding?.tvImageContent?.visibility = View.GONE
        }else{
            val list = ArrayList<MomentImage>()
            val momentImage = MomentImage(moment?.default_image)
            list.add(momentImage)
            mBinding?.imageIndicatorView?.setUrlData(
                list, img_position, ImagePageChangeListener()
            )
            mBinding?.tvImageContent?.visibility = View.VISIBLE
            mBinding?.tvImageContent?.text = moment?.content
        }

    }

    /**
     * Showing the overlay pauses the video and shows the play icon; hiding it resumes playback.
     */
    private fun showOrHideForeground() {
        if (isShowForeground) {
            mBinding?.foregroundLayout?.visibility = View.VISIBLE
            startOrPauseVideo(true)
        } else {
            mBinding?.foregroundLayout?.visibility = View.GONE
            startOrPauseVideo(false)
        }
    }

    /**
     * Shows the main player for a non-empty URL, with the thumbnail covering it until the player
     * is prepared.
     */
    private fun showVideoView(videoUrl: String) {
        mBinding?.imageIndicatorView?.visibility = View.GONE
        mBinding?.dragImageContainer?.visibility = View.GONE
        mBinding?.videoContainer?.visibility = View.VISIBLE

        mBinding?.imageIndicatorView?.let {
            ViewUtils.hide(it)
        }
        mBinding?.tvImageIndex?.let {
            ViewUtils.hide(it)
        }

        VideoPlayerManager.setShowType(0)
        var cover = videoInfo?.videoThumb
        if(videoInfo == null || cover == null){
            cover = ""
        }

        ImageLoader.load(
            mBinding?.ivVideoThumb, cover, R.drawable.ic_album_no_image
        )
        if(TextUtils.isEmpty(videoUrl)){
            setVideoThumbVisibility(View.VISIBLE)
        }else{
            //初始化视频配置信息
            mBinding?.videoPlayer?.setmKey(mVideoManagerKey, null)
            mBinding?.videoPlayer?.setView(videoUrl, 0, TAG)
            mBinding?.videoPlayer?.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                AnalyticsTags.businessMomentTag.info(TAG,
                    "initVideoView :: GSYVideoProgressListener -> onProgress ::\nprogress = $progress, secProgress = $secProgress, currentPosition = $currentPosition, duration = $duration"
                )
                if (currentPosition >= duration || currentPosition < currVideoPosition) {
                    postSongByUsed(duration.toInt())
                }
                currVideoPosition = currentPosition.toInt()
            }

            mBinding?.videoPlayer?.setVideoAllCallBack(object : VideoCallback() {
                // Fades the thumbnail once prepared and seeks to videoInfo.videoProgress, which is
                // 0 when no progress was passed in.
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    setVideoThumbVisibility(View.GONE)
                    val progress = videoInfo?.videoProgress ?: 0
                    AnalyticsTags.businessMomentTag.wtf(TAG,
                        "initVideoView\$GSYSampleCallBack -> onPrepared :: before progress = $progress"
                    )
                    mBinding?.videoPlayer?.seekTo(progress.toLong())
                }

                // A play error hands over to the fallback player in setSpareVideoView.
                override fun onPlayError(url: String?, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    AnalyticsTags.businessMomentTag.info(TAG,
                        "initVideoView :: VideoAllCallBack -> onPlayError ::\nurl = $url"
                    )
                    setSpareVideoView()
                }

                override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    super.onStartPrepared(url, *objects)
                    AnalyticsTags.businessMomentTag.wtf(TAG,
                        "initVideoView\$GSYSampleCallBack -> onStartPrepared ::"
                    )

                }
            })
            AnalyticsTags.businessMomentTag.wtf(TAG, "initVideoView :: playVideo")
            mBinding?.videoPlayer?.startPlayLogic()
            // Auto-resume is turned off on the shared manager after playback starts, so the
            // overlay toggles and onResume decide when playback continues.
            if (mBinding?.videoPlayer?.gsyVideoManager is VideoPlayerManager) {
                (mBinding?.videoPlayer?.gsyVideoManager as VideoPlayerManager).setAutoResume(false)
            }
        }


    }

    /**
     * true pauses and shows the play icon; false hides the icon and resumes.
     */
    private fun startOrPauseVideo(isPause: Boolean) {
        if (isPause) {
            mBinding?.ivVideoPlay?.let {
                ViewUtils.show(it)
            }
            mBinding?.videoPlayer?.onVideoPause()

        } else {
            mBinding?.ivVideoPlay?.let {
                ViewUtils.hide(it)
            }
            mBinding?.videoPlayer?.onVideoResume()

        }
    }
    /**
     * Starts the pop timer with 0, as both the first emission and every later one do.
     */
    private fun startPopTimer() {
        mCountDownTimer.startTimer(0)
    }


    /**
     * Timer task for buildDynamicPopAnimation. Each run emits the next queued pop.
     */
    inner class EmitCommentPopTask : Runnable {
        override fun run() {
            this@MomentPreviewFragment.emitCommentPop()
        }
    }

    /**
     * Keeps the page label in sync with the pager. The label is hidden for one page or none and
     * shows 1-based positions, so page 0 of 3 reads "1/3".
     */
    inner class ImagePageChangeListener : PositionCountListener {

        override fun onPositionChanged(selectionPosition: Int, totalCount: Int) {
                if (totalCount <= 1) {
                    mBinding?.tvImageIndex?.let{
                        ViewUtils.hide(it)
                    }
                } else {
                    mBinding?.tvImageIndex?.let {
                        ViewUtils.show(it)
                    }
                    mBinding?.tvImageIndex?.text = "${selectionPosition+1}/$totalCount"
                }
        }
    }


}
