/*
 * A like button for a moment or a moment comment, wrapping the effect button from the inflated
 * binding. A `setView` overload stores the bean and installs a click listener; each click sends
 * one "like" or "cancel" request chosen from the bean's current `is_like`, and a flag blocks new
 * requests until the current one resolves. On a moment success the held moment is replaced by the
 * server's copy, a like animation plays when it is liked, and click and like/unlike events are
 * sent. On errors the icon is reset to the stored state after a delay.
 */
package com.alrivio.business.moment.view

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.ids.group2.DrawableRes
import app.ids.group2.StringRes
import app.locale2.LocaleManager
import app.moment.LikingMomentEvent
import app.moment.MomentClickEvent
import app.moment.UnlikingMomentEvent
import app.recommend.RecommendContextProvider
import app.text.isNullish
import app.tracking2.EventDispatcher
import app.tracking3.ReportEvent
import app.util5.AppUtils
import api.MomentApi
import api.RequestCallback
import tab.page.MomentPageMapper
import com.alrivio.business.moment.databinding.MomentLaudButtonBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.UiKitSvgaEffectButton
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

class MomentLaudButton : LinearLayout {
    /**
     * Set after the first `setButtonSize` call so that later calls leave the icon size unchanged.
     */
    private var settedEffectButton = false
    private var view: MomentLaudButtonBinding? = null
    private var moment: Moment? = null
    /**
     * Keeps the moment passed to `setView`, while `moment` is replaced by each server response;
     * the analytics events read ids from this original bean.
     */
    private var mSensorMoment: Moment? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Optional overlay view, supplied by `setLikeSVGAImageView`, that plays the single-click
     * animation after a successful like.
     */
    private var likeSVGAImageView: UiKitSVGAImageView? = null

    /**
     * False while a moment like request is in flight, so repeated taps during that time send
     * nothing.
     */
    private var requestEnd = true
    private fun laud(context: Context, statPage: String?, callback: RequestCallback<Moment?>?) {
        if (moment == null || !requestEnd) {
            return
        }
        requestEnd = false
        // Toggles from the current state, so a moment with `is_like` false sends "like" and one
        // with `is_like` true sends "cancel".
        val type = if (!moment!!.is_like) "like" else "cancel"
        callback?.onStart()
        // The recommendation ids are captured before the request so they can be copied onto the
        // response if it comes back without them.
        val recomId = moment!!.recomId
        val exptRecomId = moment!!.exptRecomId
        val event = ReportEvent().setRecomId(recomId)
        val lastTitle = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
            ?.dataStore()?.lastTitle
        // The refer page comes from the last title in the analytics data store; an absent plugin
        // gives a null title.
        val page = MomentPageMapper.titleToPage(lastTitle)
        event.setReferPage(page)
        var contextPage: String? = null
        // Each known page name sets its own page code, with the author id and `exptRecomId`, and
        // asks the recommendation plugin for a context string. Any other value leaves
        // `contextPage` null, and that null is still passed to the request.
        when (statPage) {
            "page_moment_detail" -> {
                event.setPage("dt_blog")
                event.setResId(moment?.member?.id)
                event.setExtId(moment?.exptRecomId)
                contextPage = AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(
                    event
                )
            }
            "page_recom_moment" -> {
                event.setPage("blog_recom")
                event.setResId(moment?.member?.id)
                event.setExtId(moment?.exptRecomId)
                contextPage = AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(
                    event
                )
            }
            "page_friend_moment" -> {
                event.setPage("blog_friend")
                event.setResId(moment?.member?.id)
                event.setExtId(moment?.exptRecomId)
                contextPage = AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(
                    event
                )
            }
            "page_member_detail" -> {
                event.setPage("dt_user")
                event.setResId(moment?.member?.id)
                event.setExtId(moment?.exptRecomId)
                contextPage = AnalyticsSdk.findPlugin(RecommendContextProvider::class.java)?.getRecommendContext(
                    event
                )
            }
        }
        val momentCall = NetworkManager.createService(
            MomentApi::class.java
        ).likeMomentWithContext(moment!!.moment_id, type, contextPage)
        // `requestEnd` is reset and `onFinish` is called before the result branches run, so the
        // guard is released on success, error and failure alike.
        enqueueApi(momentCall) _rs@{
                requestEnd = true
                callback?.onFinish()
                success { _, momentResponseBean ->
                    if (moment != null && momentResponseBean != null) {
                        // The callback receives the response moment, and only when both the held
                        // moment and the response are non-null.
                        callback?.onSuccess(momentResponseBean)
                    }
                    // The held moment becomes the response even when the response is null; later
                    // toggles then read `is_like` from this server copy.
                    moment = momentResponseBean
                    // Example: if the response has an empty `recomId` and the request started with
                    // "r1", the held moment gets "r1" back.
                    if (TextUtils.isEmpty(moment?.recomId)) {
                        moment?.recomId = recomId
                    }
                    if (TextUtils.isEmpty(moment?.exptRecomId)) {
                        moment?.exptRecomId = exptRecomId
                    }
                    // Example: a "like" request whose response has `is_like` true plays the
                    // animation, sends a click event with element "like" and sends a liking event;
                    // a response with `is_like` false sends "unlike" and an unliking event.
                    moment?.let { bean ->
                        val typeName: String = if (bean.is_like) {
                            likeSVGAImageView?.showEffect("like_single_click.svga", null)
                            "like"
                        } else {
                            "unlike"
                        }
                        handleClickSensor(typeName)
                        handleLikeOrCancelSensor(bean.is_like)
                    }
                }
                error { _, errorResponse ->
                    callback?.onError(errorResponse?.errorDetail)
                    // The held moment is not changed on error, so redrawing the icon from it a
                    // second later puts the button back in its state before the tap.
                    postDelayed({ refreshLikeIcon(this@MomentLaudButton) }, 1000)
                }

                // A null throwable gives an empty message; otherwise `ApiErrorHandler` builds the
                // text with the given context.
                failure { _, throwable ->
                    val msg =
                        if (throwable == null) "" else ApiErrorHandler.buildMessage(
                            context,
                            throwable
                        )
                    callback?.onError(msg)
                    postDelayed({ refreshLikeIcon(this@MomentLaudButton) }, 1000)
                }
            }
    }

    /**
     * Guard for comment like requests; it is reset inside each result branch, not before them.
     */
    private var laudCommentEnd = true
    private fun laudComment(
        context: Context,
        comment: MomentComment?,
        statPage: String?,
        callback: RequestCallback<MomentComment>?
    ) {
        if (comment == null || !laudCommentEnd) return
        // A comment with no id shows a toast and sends nothing, and the guard is left unset.
        if (TextUtils.isEmpty(comment.id)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringRes.comment_id_empty_tip))
            return
        }
        laudCommentEnd = false
        val type = if (!comment.is_like) "like" else "cancel"
        callback?.onStart()
        val call = NetworkManager.createService(
            MomentApi::class.java
        ).likeMomentComment(comment.id, type)
        enqueueResponse(call, true,
            _rs@{
                success { _, bean ->
                    laudCommentEnd = true
                    callback?.onFinish()
                    // `onFinish` has already run, but if the context is no longer alive the
                    // success callback is skipped.
                    if (!AppUtils.isContextAlive(context)) {
                        return@success
                    }
                    if (bean == null) {
                        return@success
                    }
                    callback?.onSuccess(bean)
                }
                error { _, errorResponse ->
                    laudCommentEnd = true
                    callback?.onFinish()
                    if (!AppUtils.isContextAlive(context)) {
                        return@error
                    }
                    callback?.onError(errorResponse?.errorDetail)
                    // The local comment is never updated, so its `is_like` still holds the state
                    // before the tap; the icon is set back to that state.
                    view?.effectButton?.setButtonIcon(
                        if (comment.is_like) DrawableRes.svg_praise_action else DrawableRes.svg_praise
                    )
                }
                failure { _, throwable ->
                    laudCommentEnd = true
                    callback?.onFinish()
                    if (!AppUtils.isContextAlive(context)) {
                        return@failure
                    }
                    val msg =
                        if (throwable == null) "" else ApiErrorHandler.buildMessage(context, throwable)
                    callback?.onError(msg)
                    view?.effectButton?.setButtonIcon(
                        if (comment.is_like) DrawableRes.svg_praise_action else DrawableRes.svg_praise
                    )
                }
            })
    }

    /**
     * Liked only when a moment is held and its `is_like` is true; a null moment shows the unliked
     * icon.
     */
    private fun refreshLikeIcon(view: MomentLaudButton) {
        view.view?.effectButton
            ?.setButtonIconWithPraise(view.moment != null && view.moment!!.is_like)
    }

    /**
     * Throws if the binding is null; both constructors create it through `init`.
     */
    val sVGAEffectButton: UiKitSvgaEffectButton
        get() = view!!.effectButton

    /**
     * Only the first call changes the icon size, because the flag is set to true after it whatever
     * happened before.
     */
    fun setButtonSize(buttonIconWidth: Int, buttonIconHeight: Int) {
        if (!settedEffectButton) {
            view!!.effectButton
                .setButtonIconSize(buttonIconWidth, buttonIconHeight)
        }
        settedEffectButton = true
    }

    fun setLikeSVGAImageView(likeSVGAImageView: UiKitSVGAImageView) {
        this.likeSVGAImageView = likeSVGAImageView
    }

    /**
     * Must be called before the button can act, since the click listener that starts `laud` is
     * installed here. Null icon arguments fall back to the default praise drawables.
     */
    fun setView(
        mContext: Context,
        moment: Moment?,
        statPage: String?,
        callback: RequestCallback<Moment?>?,
        mSvgaName: String? = "moment_praise.svga",
        beforeIcon: Int? = DrawableRes.svg_praise,
        afterIcon: Int? = DrawableRes.svg_praise_action,
    ) {
        this.moment = moment
        this.mSensorMoment = moment
        var tempEffectName = mSvgaName
        // An already liked moment gets no effect name, so only an unliked moment is given the SVGA
        // effect for its next tap.
        if (moment?.is_like == true) {
            tempEffectName = null
        }
        view!!.effectButton
            .setView(
                moment?.is_like == true,
                beforeIcon ?: DrawableRes.svg_praise,
                afterIcon ?: DrawableRes.svg_praise_action,
                tempEffectName
            )
        // The click-back delay is set to zero for the moment button; the comment overload does not
        // set it.
        view?.effectButton?.setClickBackMillis(0)
        view!!.effectButton
            .setEffectButtonListener(object : UiKitSvgaEffectButton.EffectButtonListener {
                // The effect button's finish signal is forwarded to the callback, so the
                // callback's `onFinish` can run both here and when the request ends.
                override fun onFinish() {
                    callback?.onFinish()
                }

                override fun onClick(view: View) {
                    laud(mContext, statPage, callback)
                }
            })
    }

    /**
     * Binds a comment with the default praise icons and no effect name. The comment is captured by
     * the listener, so each click toggles from the `is_like` it had when bound.
     */
    fun setView(
        mContext: Context,
        comment: MomentComment?,
        statPage: String?,
        callback: RequestCallback<MomentComment>?
    ) {
        view!!.effectButton
            .setView(
                comment?.is_like == true,
                DrawableRes.svg_praise,
                DrawableRes.svg_praise_action
            )
        view!!.effectButton
            .setEffectButtonListener(object : UiKitSvgaEffectButton.EffectButtonListener {
                override fun onFinish() {}

                override fun onClick(view: View) {
                    laudComment(mContext, comment, statPage, callback)
                }
            })
    }

    /**
     * Inflates the layout and attaches it to this view; it runs from both constructors before any
     * other member can use `view`.
     */
    private fun init() {
        val from = LayoutInflater.from(context)
        view = MomentLaudButtonBinding.inflate(from, this, true)
    }


    //点赞后的埋点
    private fun handleClickSensor(clickElement: String?) {
        // Nothing is sent when no moment was bound or when its `sensorType` is nullish.
        mSensorMoment?.let { sensorMoment ->
            val momentType = sensorMoment.sensorType
            if (!momentType.isNullish) {
                EventDispatcher.sendEvent(
                    MomentClickEvent(
                        momentType,
                        mSensorMoment!!.moment_id,
                        mSensorMoment!!.exptRecomId,
                        mSensorMoment!!.member?.id,
                        mSensorMoment!!.member?.shadowId,
                        mSensorMoment!!.isFirstMoment,
                        mSensorMoment!!.member?.is_real_user ?: true,
                    ).apply {
                        // The element is "like" or "unlike", chosen from the response in `laud`.
                        setClickElement(clickElement)
                    }
                )
            }
        }
    }

    /**
     * Picks the liking or unliking event from the response's `is_like`. The ids come from the bean
     * bound in `setView`, not from the response.
     */
    private fun handleLikeOrCancelSensor(isLike: Boolean) {
        mSensorMoment?.let { sensorMoment ->
            val momentType = sensorMoment.sensorType
            if (!momentType.isNullish) {
                if (isLike) {
                    EventDispatcher.sendEvent(
                        LikingMomentEvent(
                            momentType,
                            mSensorMoment!!.moment_id,
                            mSensorMoment!!.exptRecomId,
                            mSensorMoment!!.member?.id,
                            mSensorMoment!!.member?.shadowId,
                        )
                    )
                } else {
                    EventDispatcher.sendEvent(
                        UnlikingMomentEvent(
                            momentType,
                            mSensorMoment!!.moment_id,
                            mSensorMoment!!.exptRecomId,
                            mSensorMoment!!.member?.id,
                            mSensorMoment!!.member?.shadowId,
                        )
                    )
                }
            }
        }
    }
}
