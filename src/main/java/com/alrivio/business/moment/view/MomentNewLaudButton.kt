/*
 * A like button for either a moment or a comment: each tap flips the shown liked state, plays an
 * SVGA animation that ends on a still emoji icon, and sends a like or cancel request. setView or
 * setCommentView must run first, because they bind the target, the context, the callbacks and
 * mPraiseType. A praise type of 0 sends taps down the moment path (doPraise, laud), and any other
 * value or null sends them down the comment path (doCommentPraise, laudComment). While a request
 * is pending, requestEnd and laudCommentEnd skip only the network call, and handleFailStatus
 * redraws the icon from mCachePraise after a failure.
 */
package com.alrivio.business.moment.view

import analytics.AnalyticsApi
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import svga.animation.SvgaAnimator
import svga.animation.SvgaEventListener
import api.MomentApi
import api.RequestCallback
import app.moment.callback.PraiseListener
import com.opensource.svgaplayer.SVGAImageView
import com.cydanix.gone
import com.cydanix.svga.SVGAMapBean
import com.cydanix.visible
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.feature.config.bean.MomentLikeEmojiBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.client.NetworkManager
import tab.page.MomentPageMapper
import app.analytics3.AnalyticsSdk
import app.recommend.RecommendContextProvider
import app.tracking3.ReportEvent
import app.errorhandling.ApiErrorHandler
import resources.R
import app.moment.LikingMomentEvent
import app.moment.MomentClickEvent
import app.moment.UnlikingMomentEvent
import app.text.isNullish
import app.queue.ThreadUtils
import app.common2.ToastUtils
import app.tracking2.EventDispatcher
import app.util5.isContextAlive

class MomentNewLaudButton : LinearLayout {
    private var moment: Moment? = null

    val TAG = MomentNewLaudButton::class.java.simpleName

    private var view: View? = null
    private var mSvgaView: SVGAImageView? = null
    private var mImageView: ImageView? = null
    private var mCircleView: AvatarCircleView? = null
    /**
     * Liked state currently shown; each click flips it before any request is sent, and it becomes
     * the requested like or cancel status.
     */
    private var mIsDoPraise = false
    /**
     * State before the latest click; handleFailStatus reads it to choose which icon to restore.
     */
    private var mCachePraise = false
    private var mContext: Context? = null
    private var mStatpage: String? = null
    /**
     * Passed to startSVGA as SVGAMapBean.type; setView overwrites it, setCommentView leaves it
     * unchanged.
     */
    private var mSrcType = 2
    private var mIsShowCircleView: Boolean? = false
    /**
     * Only the value 0 selects the moment path; null or any other number selects the comment path.
     */
    private var mPraiseType: Int? = 0
    private var mLaudButtonClickChangeListener: PraiseListener? = null
    private var mApiRequestCallBack: RequestCallback<Moment>? = null
    private var mApiRequestCommentCallBack: RequestCallback<MomentComment>? = null
    private var comment: MomentComment? = null

    private var mDefaultIcon = 0

    /**
     * Lock for laud: set false when a moment request is built, and laud returns at once while it
     * is false.
     */
    private var requestEnd = true
    /**
     * Lock for laudComment, released in each of its success, error and failure handlers.
     */
    private var laudCommentEnd = true
    /**
     * Moment as bound by setView; unlike `moment`, laud never replaces it with the server
     * response, so sensor events keep the originally bound fields.
     */
    private var mSensorMoment: Moment? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        view = View.inflate(context, R.layout.new_view_layout, this)
        mSvgaView = view?.findViewById(R.id.svga_width)
        mImageView = view?.findViewById(R.id.iv)
        mCircleView = view?.findViewById(R.id.circle_view)
        // Styles the avatar ring with a light grey colour and a width of 1.5 before it is shown or
        // hidden by the setters.
        mCircleView?.setColor(Color.parseColor("#E2E2E2"))?.setWidth(1.5f)?.refresh()

        setOnClickListener {
            // The prior state is saved before the flip so a failed request can restore the
            // matching icon.
            mCachePraise = mIsDoPraise
            mIsDoPraise = !mIsDoPraise
            // The animation or reset runs before the request, so the icon changes at once whether
            // or not the request is later skipped or fails.
            if (mIsDoPraise) {
                if (mPraiseType != null && mPraiseType == 0) {
                    doPraise()
                } else {
                    doCommentPraise()
                }
            } else {
                cancelPraise()
            }
            if (mPraiseType != null && mPraiseType == 0) {
                laud(
                    mContext,
                    mStatpage,
                    mApiRequestCallBack,
                    mIsDoPraise
                )
            } else {
                laudComment(
                    mContext,
                    comment,
                    mStatpage,
                    mApiRequestCommentCallBack,
                    mIsDoPraise
                )
            }

            // The listener gets the toggled state right away, not the server result, and it still
            // fires when laud or laudComment skips the call.
            mLaudButtonClickChangeListener?.onPraiseChanged(mIsDoPraise)

        }
    }

    /**
     * Binds a moment; a liked moment shows its emoji_url image, or the generic liked drawable when
     * emoji_url is null or empty, and an unliked one shows defaultIcon.
     */
    fun setView(
        context: Context,
        moment: Moment?,
        statPage: String?,
        type: Int = 2,
        listener: RequestCallback<Moment>?,
        clickListener: PraiseListener?,
        defaultIcon: Int = R.drawable.ic_moment_like_default,
        isShowCircle: Boolean? = false,
        praiseType: Int? = 0
    ) {
        this.moment = moment
        mContext = context
        this.mSensorMoment = moment
        this.mSrcType = type
        this.mStatpage = statPage
        mApiRequestCallBack = listener
        mLaudButtonClickChangeListener = clickListener
        this.mDefaultIcon = defaultIcon
        this.mIsShowCircleView = isShowCircle
        this.mPraiseType = praiseType
        // A null moment or null is_like counts as not liked.
        this.mIsDoPraise = moment?.is_like ?: false
        if (mIsShowCircleView == true) {
            mCircleView?.visible()
        } else {
            mCircleView?.gone()
        }

        if (moment?.is_like == true) {
            if (moment?.emoji_url.isNullOrEmpty()) {
                setEmojiIcon(R.drawable.ic_moment_liked)
            } else {
                setEmojiIcon(moment?.emoji_url)
            }
        } else {
            setEmojiIcon(mDefaultIcon)
        }
        initEmojiData(moment)
    }

    /**
     * Binds a comment instead of a moment; moment, mSensorMoment and mSrcType are left untouched,
     * and a liked comment always shows the generic liked drawable. The default praiseType of 1
     * selects the comment path.
     */
    fun setCommentView(
        context: Context,
        comment: MomentComment?,
        statPage: String?,
        listener: RequestCallback<MomentComment>?,
        clickListener: PraiseListener?,
        defaultIcon: Int = R.drawable.ic_comment_like_default,
        isShowCircle: Boolean? = false,
        praiseType: Int? = 1
    ) {
        this.comment = comment
        mContext = context
        this.mStatpage = statPage
        mApiRequestCommentCallBack = listener
        mLaudButtonClickChangeListener = clickListener
        mDefaultIcon = defaultIcon
        this.mIsShowCircleView = isShowCircle
        this.mPraiseType =  praiseType
        this.mIsDoPraise =  comment?.is_like ?: false
        if (mIsShowCircleView == true) {
            mCircleView?.visible()
        } else {
            mCircleView?.gone()
        }
        if (comment?.is_like == true) {
            setEmojiIcon(R.drawable.ic_moment_liked)
        } else {
            setEmojiIcon(mDefaultIcon)
        }
    }

    /**
     * Fills emojiData only when it is missing: from emoji_url when one is set, otherwise from the
     * first moment_like_emoji entry in the module config.
     */
    private fun initEmojiData(moment: Moment?) {
        if (moment?.emojiData == null) {
            if (moment?.emoji_url.isNullOrEmpty()) {
                moment?.emojiData = ConfigManager.getModuleConfig().get()?.moment_like_emoji?.get(0)
            } else {
                val bean = MomentLikeEmojiBean()
                bean.url = moment?.emoji_url
                moment?.emojiData = bean
            }
        }
    }

    /**
     * 双击点赞
     */
    fun doDoublePraise(moment: Moment?) {
        if (moment?.is_like == true) {
            return
        }
        // Rebinds the moment that laud will send; mSensorMoment stays as set by setView.
        this.moment = moment
        // With no prior like recorded, a failed request restores the default icon.
        mCachePraise = false
        mIsDoPraise = true
        val resultSvga = ConfigManager.getModuleConfig().get()?.moment_like_emoji?.get(0)
        val emojiUrl = resultSvga?.url ?: ""
        startSVGA(resultSvga?.svga_url) {
            setEmojiIcon(emojiUrl)
        }
        laud(
            mContext,
            mStatpage,
            mApiRequestCallBack,
            mIsDoPraise
        )
    }

    /**
     * 设置按钮的大小
     */
    fun setButtonSize(width: Int, height: Int) {
        // Zero or negative sizes are ignored; both views get the same size so the animation and
        // the still icon take the same space.
        if (width > 0 && height > 0) {
            mSvgaView?.let {
                it.layoutParams.width = width
                it.layoutParams.height = height
            }
            mImageView?.let {
                it.layoutParams.width = width
                it.layoutParams.height = height
            }
        }
    }

    /**
     * Uses the moment's own emojiData when it has an SVGA url, else the first configured emoji. In
     * both cases the still image is shown only when the animation finishes.
     */
    private fun doPraise() {
        var emojiUrl = ""
        if (moment?.emojiData?.svga_url.isNullish()) {
            val resultSvga = ConfigManager.getModuleConfig().get()?.moment_like_emoji?.get(0)
            emojiUrl = resultSvga?.url ?: ""
            startSVGA(resultSvga?.svga_url) {
                setEmojiIcon(emojiUrl)
            }
        } else {
            emojiUrl = moment?.emojiData?.url ?: ""
            startSVGA(moment?.emojiData?.svga_url) {
                setEmojiIcon(emojiUrl)
            }
        }
    }

    /**
    执行评论点赞动画
     */
    private fun doCommentPraise() {
        // Animates the first configured emoji; comments carry no emoji of their own here.
        mIsDoPraise = true
        val resultSvga = ConfigManager.getModuleConfig().get()?.moment_like_emoji?.get(0)
        val emojiUrl = resultSvga?.url ?: ""
        startSVGA(resultSvga?.svga_url) {
            setEmojiIcon(emojiUrl)
        }
    }

    private fun cancelPraise() {
        // Stops every SVGA animation, not only this button's, so an animation that is still
        // running ends before the default icon is shown.
        SvgaAnimator.stopAllAnimations()
        setEmojiIcon(mDefaultIcon)

        // Clearing these means the next doPraise finds no svga_url and falls back to the
        // configured emoji, e.g. a moment liked with a custom emoji and then unliked is liked
        // again with the first config entry.
        moment?.emojiData = null
        moment?.emoji_url = null
    }

    fun setCircleVisible(isVisible: Boolean) {
        if (isVisible) {
            mCircleView?.visible()
        } else {
            mCircleView?.gone()
        }
    }

    /**
     * Sends the moment like or cancel. It does nothing without a context or bound moment, or while
     * requestEnd is false.
     */
    private fun laud(
        e: Context?,
        statPage: String?,
        b: RequestCallback<Moment>?,
        isLike: Boolean? = false
    ) {
        if (e != null && moment != null) {
            if (!requestEnd) {
                return
            }
            requestEnd = false
            val likeStatus = if (isLike == true) "like" else "cancel"
            b?.onStart()
            val event = ReportEvent().setExtId(moment?.recomId)
            event.setReferPage(MomentPageMapper.titleToPage(AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.dataStore()?.lastTitle))
            // Only four stat pages attach the recommend context, e.g. "page_moment_detail" sets
            // page "dt_blog" plus member and experiment ids; any other page sends a null context.
            val context: String? = when (statPage) {
                "page_friend_moment" -> {
                    event.setPage("blog_friend")
                    event.setResId(moment?.member?.id)
                    event.setRecomId(moment?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(event)
                }
                "page_recom_moment" -> {
                    event.setPage("blog_recom")
                    event.setResId(moment?.member?.id)
                    event.setRecomId(moment?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(event)
                }
                "page_moment_detail" -> {
                    event.setPage("dt_blog")
                    event.setResId(moment?.member?.id)
                    event.setRecomId(moment?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(event)
                }
                "page_member_detail" -> {
                    event.setPage("dt_user")
                    event.setResId(moment?.member?.id)
                    event.setRecomId(moment?.exptRecomId)
                    AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(event)
                }
                else -> null
            }
            // Saved before the call because moment is replaced by the response below and may need
            // these ids restored.
            val recomId = moment?.recomId
            val exptRecomId = moment?.exptRecomId
            val call =
                NetworkManager.createService(MomentApi::class.java)
                    .likeMomentWithContext(moment!!.moment_id, likeStatus, context)
            call.enqueueApi {
                requestEnd = true
                b?.onFinish()
                onSuccess { code, response ->
                    // the callback receives the server's copy that replaces moment below
                    if (moment != null && response != null) {
                        b?.onSuccess(response)
                    }
                    // The response replaces the bound moment even when it is null, in which case
                    // later laud calls return early until setView or doDoublePraise binds a moment
                    // again.
                    moment = response
                    if (TextUtils.isEmpty(moment?.recomId)) {
                        moment?.recomId = recomId
                    }
                    if (TextUtils.isEmpty(moment?.exptRecomId)) {
                        moment?.exptRecomId = exptRecomId
                    }
                    // The click element comes from the response's is_like, while the event fields
                    // come from mSensorMoment.
                    moment?.let {
                        handleClickSensor(if (it.is_like) "like" else "unlike")
                        handleLikeOrCancelSensor(it.is_like)
                    }
                }
                onError { code, result ->
                    b?.onError(result?.errorDetail)
                    handleFailStatus()
                }
                // A null error reports an empty message; otherwise ApiErrorHandler builds it from
                // the context.
                onFailure { code, error ->
                    b?.onError(if (error == null) "" else ApiErrorHandler.buildMessage(e, error))
                    handleFailStatus()
                }
            }
        }
    }

    /**
     * Restores only the icon, on the main thread after a delay: a prior like shows the generic
     * liked drawable rather than the emoji image, and no prior like shows mDefaultIcon.
     */
    private fun handleFailStatus() {
        ThreadUtils.runOnMainDelayed {
            if (mCachePraise) {
                setEmojiIcon(R.drawable.ic_moment_liked)
            } else {
                setEmojiIcon(mDefaultIcon)
            }
        }
    }

    /**
     * Both overloads show the still image and hide the SVGA view; this one takes a drawable
     * resource.
     */
    private fun setEmojiIcon(res: Int) {
        mImageView?.setImageResource(res)
        mImageView?.visible()
        mSvgaView?.gone()
    }

    /**
     * Loads a remote image, e.g. the emoji url passed from the animation's finish action.
     */
    private fun setEmojiIcon(emojiUrl: String?) {
        mImageView?.visible()
        mSvgaView?.gone()
        ImageLoader.loadUrl(mImageView, emojiUrl)
    }

    /**
     * 评论点赞或取消点赞
     */
    private fun laudComment(
        c: Context?,
        comment: MomentComment?,
        statPage: String?,
        b: RequestCallback<MomentComment>?,
        isLike: Boolean
    ) {
        // Skips a null comment or a pending comment request; an empty id shows an error toast and
        // returns before taking the lock.
        if (comment != null) {
            if (!laudCommentEnd) {
                return
            }
            if (TextUtils.isEmpty(comment?.id)) {
                ToastUtils.showTextToast(LocaleManager.getString(R.string.to_do_something_error))
                return
            }
            laudCommentEnd = false
            var notifyType = "like"
            if (!isLike) {
                notifyType = "cancel"
            }
            b?.onStart()
            val call = NetworkManager.createService(MomentApi::class.java)
                .likeMomentComment(comment?.id ,notifyType)
            enqueueResponse(call, true) {
                onSuccess { code, response ->
                    laudCommentEnd = true
                    b?.onFinish()
                    // The lock and onFinish are handled first so a closed screen cannot leave the
                    // button locked; the remaining callbacks run only while the context is alive.
                    if (!c.isContextAlive()) {
                        return@onSuccess
                    }
                    if (response != null) {
                        b?.onSuccess(response)
                    }
                }
                onError { code, result ->
                    laudCommentEnd = true
                    b?.onFinish()
                    if (c.isContextAlive()) {
                        b?.onError(result?.errorDetail)
                        handleFailStatus()
                    }
                }

                onFailure { code, error ->
                    laudCommentEnd = true
                    b?.onFinish()
                    if (!c.isContextAlive()) {
                        return@onFailure
                    }
                    val message = if (error == null) "" else ApiErrorHandler.buildMessage(c, error)
                    b?.onError(message)
                    handleFailStatus()
                }
            }
        }
    }

    /**
     * 执行点赞动画
     */
    private fun startSVGA(
        svgaUrl: String?,
        isClear: Boolean? = false,
        finishAction: () -> Unit
    ) {
        // Hides the still image, shows and clears the SVGA view, then plays one bean built from
        // the url and mSrcType; isClear is passed straight to SvgaAnimator.
        mImageView?.gone()
        mSvgaView?.visible()
        mSvgaView?.clear()
        val svgaAnimator = SvgaAnimator
        val svgaBean = SVGAMapBean()
        svgaBean.imageView = mSvgaView
        svgaBean.urlPath = svgaUrl
        svgaBean.type = mSrcType
        svgaAnimator.startAnimation(arrayOf(svgaBean), isClear)
        // Only the finish event matters: finishAction swaps in the still icon, while pause and
        // repeat are ignored.
        svgaAnimator.setAnimationCallback(svgaBean, object : SvgaEventListener {
            override fun onFinished() {
                finishAction()
            }

            override fun onPaused(frame: Int) {

            }

            override fun onRepeated() {

            }

        })
    }

    /**
     * sensor 点击点赞
     */
    private fun handleClickSensor(element: String) {
        // Sends the click event only when the bound moment has a sensorType; a missing member or
        // real-user flag reports a real user.
        mSensorMoment?.let {
            if (!it.sensorType.isNullish()) {
                EventDispatcher.sendEvent(
                    MomentClickEvent(
                        it.sensorType,
                        it.moment_id,
                        it.exptRecomId,
                        it.member?.id,
                        it.member?.shadowId,
                        it.isFirstMoment,
                        it.member?.is_real_user ?: true
                    ).apply { setClickElement(element) }
                )
            }
        }
    }

    /**
     * sensor 点赞
     */
    private fun handleLikeOrCancelSensor(isLike: Boolean) {
        // Sends a like or unlike event with the same moment and member fields, again only when
        // sensorType is present.
        mSensorMoment?.let {
            if (!it.sensorType.isNullish()) {
                if (isLike) {
                    EventDispatcher
                        .sendEvent(
                            LikingMomentEvent(
                                it.sensorType,
                                it.moment_id,
                                it.exptRecomId,
                                it.member?.id,
                                it.member?.shadowId
                            )
                        )
                } else {
                    EventDispatcher
                        .sendEvent(
                            UnlikingMomentEvent(
                                it.sensorType,
                                it.moment_id,
                                it.exptRecomId,
                                it.member?.id,
                                it.member?.shadowId
                            )
                        )
                }
            }
        }
    }
}
