/*
 * Shows a tappable comment hint bar that does not edit in place but opens the /moment/input route,
 * passing along the stored moment, comment target, mode and recommendation values. setView stores
 * the moment and stat values once. The hint click and the three comment methods then set the mode
 * and target and call setEditTextFocus, which builds the route. All state lives in the view's
 * fields, so setView must run before the hint is tapped, or the route receives a null moment and
 * position -1.
 */
package com.alrivio.business.moment.view.input

import analytics.AnalyticsApi
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.common2.ToastUtils
import app.ids.group2.AnalyticsTags
import ids.StringRes2
import app.locale2.LocaleManager
import app.analytics3.AnalyticsSdk
import app.router2.Router
import com.alrivio.business.moment.databinding.MomentViewInputThemeBinding
import com.alrivio.business.moment.utils.StringUtil2
import com.alrivio.business.moment.view.input.MomentInputTextView.CommentMode
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentComment
import statistics.BaseEvent

class MomentInputThemeView : RelativeLayout {

    private val TAG = MomentInputThemeView::class.java.simpleName
    /**
     * Comment mode sent as comment_model; each public entry point overwrites it before routing.
     */
    private var mModel: MomentInputTextView.CommentMode? = null
    private var mFromPage: String? = null
    private var mMoment: Moment? = null
    /**
     * Stays -1 unless a caller passes a position; -1 is also the default in every method that
     * takes one.
     */
    private var mMomentPosition: Int = -1
    /**
     * Reply target. Only commentToMoment clears it, so calling setView alone leaves any earlier
     * target in place.
     */
    private var mComment: MomentComment? = null
    private var mRecomPage: String? = null

    private var mRecomId: String? = null

    private var mRid: String? = null

    private var mExpId: String? = null

    private var mView: MomentViewInputThemeBinding? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Inflates the binding attached to this layout, then wires the clicks. Both constructors go
     * through here, so the listeners exist whichever constructor the inflater uses.
     */
    private fun init() {
        mView = MomentViewInputThemeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initListener()
    }

    private fun initListener() {
        // Tapping the hint always starts a top-level comment, using the moment and position saved
        // by setView.
        mView?.tvHint?.setOnClickListener {
            commentToMoment(mMoment, mMomentPosition)
        }
        mView?.btnAction?.let {
            it.setOnClickListener {
                // The action button only shows a localized tip and opens nothing.
                ToastUtils.show(LocaleManager.getString(StringRes2.actionTip))
            }
        }
    }

    private fun setEditTextFocus(editTextHint: String?, isEmojiStatus: Boolean = false) {
        AnalyticsTags.businessMomentTag.info(TAG, "setEditTextFocus :: isEmojiStatus = $isEmojiStatus")
        // Null or empty hints fall back to the commentHint resource. commentToMoment passes null,
        // so top-level comments always get that default.
        val hintText = if (TextUtils.isEmpty(editTextHint)) {
            resources.getString(StringRes2.commentHint)
        } else {
            editTextHint
        }
        // The click event is sent only when the view was set up from the comment sheet dialog, and
        // it is tagged with the moment id.
        if (mFromPage == "MomentCommentSheetDialog") {
            AnalyticsSdk.getService(AnalyticsApi::class.java)?.handleEvent(
                BaseEvent("mutual_click_template")
                    .put("\$title", "full_moment_detail")
                    .put("\$element_content", "comments")
                    .put("mutual_click_is_success", true)
                    .put("attachment_id", mMoment?.moment_id)
            )
        }

        // Every stored field is passed, including null ones; for a top-level comment the comment
        // extra is null.
        Router.route("/moment/input")
            .put("from_page", mFromPage)
            .put("moment", mMoment)
            .put("moment_position", mMomentPosition)
            .put("comment", mComment)
            .put("comment_model", mModel)
            .put("edit_hint_text", hintText)
            .put("is_emoji_status", isEmojiStatus)
            .put("recom_stat_page", mRecomPage)
            .put("recom_stat_id", mRecomId)
            .put("rid", mRid)
            .put("exp_id", mExpId)
            .build()
    }

    /**
     * Generates Java overloads so Java callers can omit the trailing defaulted arguments.
     */
    @JvmOverloads
    fun setView(
        fromPage: String?,
        moment: Moment?,
        momentPosition: Int = -1,
        recomPage: String? = null,
        recomId: String? = null,
        rid: String? = null,
        expId: String? = null
    ) {
        mFromPage = fromPage
        mMoment = moment
        mMomentPosition = momentPosition
        mModel = CommentMode.COMMENT_TO_MOMENT
        mRecomPage = recomPage

        mRecomId = recomId
        mRid = rid
        mExpId = expId
    }

    fun setHintText(hintText: String?) {
        if (!StringUtil2.isValidText(hintText))
            mView?.tvHint?.let {
                it.text = hintText
            }
    }

    fun commentToSubComment(
        moment: Moment?,
        comment: MomentComment?,
        editTextHint: String?,
        momentPosition: Int = -1
    ) {
        mMoment = moment
        mMomentPosition = momentPosition
        mComment = comment
        mModel = CommentMode.COMMENT_TO_SUBCOMMENT
        setEditTextFocus(editTextHint)
    }

    /**
     * Same flow as commentToSubComment except that the mode is REPLY_TO_COMMENT; the caller's hint
     * is forwarded, and the default is used when it is empty.
     */
    fun replayToComment(
        moment: Moment?,
        comment: MomentComment?,
        editTextHint: String?,
        momentPosition: Int = -1
    ) {
        mMoment = moment
        mMomentPosition = momentPosition
        mComment = comment
        mModel = CommentMode.REPLY_TO_COMMENT
        setEditTextFocus(editTextHint)
    }

    fun commentToMoment(moment: Moment?, momentPosition: Int = -1) {
        mMoment = moment
        mMomentPosition = momentPosition
        mComment = null
        mModel = CommentMode.COMMENT_TO_MOMENT
        setEditTextFocus(null)
    }
}
