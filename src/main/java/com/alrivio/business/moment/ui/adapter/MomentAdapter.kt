/*
 * Binds one Moment to a MomentStateCardView as a RecyclerView item and wires up its header, footer
 * and gesture handlers. onBindViewHolder records the position, picks a sensorType from the page
 * model and caches the card's bindings. It then calls setupHeader and setupFooter, whose listeners
 * depend on those cached bindings. A like can come from the footer buttons, the emoji popup or a
 * double-tap, and each one updates the moment's like fields through updateLikeState or the local
 * likeCount used to redraw the footer. A long press by the moment's author opens a dialog that
 * leads, after confirmation, to deleteMoment, which calls the delete API and reports the result
 * through the listener and the event bus.
 */
package com.alrivio.business.moment.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import api.RequestCallback
import base.DrawableRes
import moment.common.MomentLog
import base.StringRes
import app.moment.callback.PopVisibilityListener
import app.moment.callback.PraiseListener
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.business.moment.databinding.MomentCardFooterBinding
import com.alrivio.business.moment.databinding.MomentStateCardBinding
import com.alrivio.business.moment.databinding.MomentStateCardHeaderBinding
import com.alrivio.business.moment.utils.PopupWindowUtil
import com.alrivio.business.moment.view.CustomDialog
import com.alrivio.business.moment.view.CustomDialogContentView
import com.alrivio.business.moment.view.DefaultListener
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.business.moment.view.MomentStateCardHeaderView
import com.alrivio.business.moment.view.MomentStateCardView
import com.alrivio.core.common.api.request
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.feature.config.bean.MomentLikeEmojiBean
import com.alrivio.feature.moment.common.bean.Moment
import app.config2.ConfigManager
import app.gift3.DensityUtil
import app.model2.TextHolder
import app.event.EventBusHelper
import app.auth5.AuthManager
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import app.client.NetworkManager
import app.tracking3.ReportEvent
import app.common2.ChannelManager
import app.analytics3.AnalyticsSdk
import app.recommend.RecommendContextProvider
import app.ui.recycler.RecyclerItem
import resource.ResourceHelper as ResourceUtil
import app.router2.Router
import app.tracking2.EventDispatcher
import app.moment.LikingMomentEvent
import app.moment.MomentClickEvent
import app.moment.UnlikingMomentEvent
import app.gift3.DensityUtil as DimenUtil
import app.util5.isContextAlive

/**
 * The constructor flags set behaviour. mComeFrom selects the like-button variant, the report
 * source and header-text tracking. model sets sensorType and gates avatar navigation and
 * double-tap likes. isSelectMoment turns off long press and makes the content layout intercept
 * touches. isGuest shows a blocking overlay. sensorTitle is copied into every tracking event.
 */
class MomentAdapter(
    var context: Context,
    data: Moment,
    private val videoManagerKey: String,
    private var mComeFrom: String? = "page_recom_moment",//页面来源
    private var model: MomentCardView.PageModel? = MomentCardView.PageModel.RECOMMEND_MOMENT,
    private var isSelectMoment: Boolean = false,
    private var showLike: Boolean = true,
    private var sensorTitle: String? = null,
    private var isMomentClickable: Boolean = true,
    private var listener: MomentType.OnMomentActionListener?,
    private var isGuest: Boolean = false
) :
    RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {

    /**
     * Set on each bind to the bound view, and used as the target of refreshFooterView. Callers
     * outside this class can only read it.
     */
    var cardView: MomentStateCardView? = null
        private set
    /**
     * The three bindings come from the most recently bound view and stay null until the first
     * bind, so the setup methods have nothing to attach listeners to before then.
     */
    private var cardBinding: MomentStateCardBinding? = null
    private var footerBinding: MomentCardFooterBinding? = null
    private var headerBinding: MomentStateCardHeaderBinding? = null
    /**
     * Created on the first long press and reused on later ones.
     */
    private var dialog: CustomDialog? = null
    private val TAG = MomentAdapter::class.java.simpleName
    /**
     * Blocks duplicate delete requests: it is cleared before the request and restored on success,
     * failure and error.
     */
    private var canDelete = true
    /**
     * Stays -1 until bound; this value is handed to listener callbacks as the item position.
     */
    private var position: Int = -1
    /**
     * A value of -1 means likeCount has not yet been seeded from data.like_count; the first footer
     * like change seeds it. Example: like_count 5, tap on newLaudButton, likeCount goes to 5 and
     * then 6, and the footer shows 6.
     */
    private var likeCount: Int = -1

    private fun deleteMoment() {
        val momentId = data?.moment_id
        // Returns silently for a missing id or while a previous delete is still in flight.
        if (TextUtils.isEmpty(momentId)) return
        if (!canDelete) return
        canDelete = false
        NetworkManager.createService(MomentApi::class.java)
            .destroyMoment(momentId)
            .request(true) {
                onSuccess { _, moment ->
                    canDelete = true
                    // canDelete is reset before this check, so a later attempt stays possible even
                    // when the context is gone.
                    if (!context.isContextAlive()) return@onSuccess
                    // Only a returned moment whose status is HIDE counts as deleted. In that case
                    // the current member's moment_count drops by one if it is their own moment,
                    // and the listener is told which position to remove.
                    if (moment != null && Moment.MomentStatus.HIDE.value == moment.status) {
                        if (data?.isCurrMemberMoment(AuthManager.getMemberId()) == true) {
                            AuthManager.getMemberManager().saveMember { moment_count-- }
                        }
                        listener?.onDeleteMoment(moment, position)
                    }
                    // Tracking and the event bus post run after any successful response, whatever
                    // the returned status.
                    trackDeleteMomentEvent()
                    EventBusHelper.post(TextHolder("deleteMoment"))
                }
                onFailure { _, _ -> canDelete = true }
                onError { _, _ -> canDelete = true }
            }
    }

    private fun showDeleteHintDialog() {
        NavigationManager.showDialog(hintDialog {
            val string = context.getString(StringRes.delete_moment_confirm)
            setHint(string)
            // Only the positive button triggers the delete request; the negative button has an
            // empty action.
            setPositiveButton(ResourceUtil.getString(StringRes.confirm)) { deleteMoment() }
            setNegativeButton(ResourceUtil.getString(StringRes.cancel)) { }
        })
    }

    private fun trackClick(element: String) {
        val moment = data
        // No event is sent while data is null. is_real_user is reported as true when the member or
        // the flag is missing.
        if (moment != null) {
            val event = MomentClickEvent(
                sensorTitle,
                moment.moment_id,
                moment.exptRecomId,
                moment.member?.id,
                moment.member?.shadowId,
                moment.isFirstMoment,
                moment.member?.is_real_user ?: true
            )
            event.setClickElement(element)
            EventDispatcher.sendEvent(event)
        }
    }

    private fun trackLike(isLike: Boolean, like_type: String? = null) {
        val moment = data
        if (moment != null) {
            // A like event carries like_type, while an unlike event has no type field.
            if (isLike) {
                EventDispatcher.sendEvent(
                    LikingMomentEvent(
                        sensorTitle,
                        moment.moment_id,
                        moment.exptRecomId,
                        moment.member?.id,
                        moment.member?.shadowId,
                        like_type
                    )
                )
            } else {
                EventDispatcher.sendEvent(
                    UnlikingMomentEvent(
                        sensorTitle,
                        moment.moment_id,
                        moment.exptRecomId,
                        moment.member?.id,
                        moment.member?.shadowId
                    )
                )
            }
        }
    }

    private fun decreaseLikeCount() {
        // Clamped at zero. If likeCount is still the -1 sentinel, the decrement gives -2, which is
        // clamped to 0, so the footer shows 0. It is used on emoji-button errors to undo the +1
        // added when an emoji was picked.
        if (--likeCount < 0) {
            likeCount = 0
        }
        cardView?.refreshFooterView(likeCount)
    }

    // Double-tap like: only likes a moment that is not liked yet
    private fun praiseMoment() {
        val pageModel = model
        // Skipped on the two member pages, which matches the double-tap flag passed to
        // DefaultListener in onBindViewHolder.
        if (pageModel != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT &&
            pageModel != MomentCardView.PageModel.MEMBER_MOMENT && data != null
        ) {
            if (!data!!.is_like) {
                val builder = ReportEvent().setRecomId(data?.recomId)
                builder.setChannel(
                    ChannelManager.getChannel()
                )
                // Report params depend on the page source, and any unlisted page sends null
                // params. Example: mComeFrom "page_friend_moment" sets source "blog_friend" plus
                // the member and experiment ids before the recommend context is added.
                val params = when (mComeFrom) {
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
                NetworkManager.createService(MomentApi::class.java)
                    .likeMomentWithContext(data!!.moment_id, "like", params)
                    .request {
                        onSuccess { _, moment ->
                            if (moment != null) {
                                // Tracking uses the server's is_like, while updateLikeState(true)
                                // flips the local state and adjusts like_count by one.
                                trackClick(if (moment.is_like) "like" else "unlike")
                                trackLike(moment.is_like, "emoji_add")
                                updateLikeState(true)
                            }
                        }
                    }
            }
        }
    }

    private fun setupFooter() {
        setupLaudButton()
        setupComment()
    }

    private fun setupComment() {
        // The comment view is hidden here; its click handler passes the moment, position and card
        // view to the listener.
        footerBinding?.commentView?.visibility = View.GONE
        footerBinding?.commentView?.setOnClickListener {
            data?.let { moment -> listener?.onCommentMoment(moment, position, cardView) }
        }
    }

    private fun setupLaudButton() {
        // emojiData is resolved once. It takes the moment's own emoji_url when that is present,
        // otherwise the first configured like emoji, otherwise null.
        if (data?.emojiData == null) {
            val emojiUrl: CharSequence? = data?.emoji_url
            if (!emojiUrl.isNullOrEmpty()) {
                data?.emojiData = MomentLikeEmojiBean().apply { url = data?.emoji_url }
            } else {
                data?.emojiData = ConfigManager.appConfig().get()?.moment_like_emoji?.getOrNull(0)
            }
        }
        // The close-friend list uses the emoji button with its popup, and every other page uses
        // the plain like button. Whichever button is unused is hidden.
        if (mComeFrom == "page_close_friend_list") {
            footerBinding?.emojiLaudButton?.let { button ->
                button.visible()
                footerBinding?.newLaudButton?.gone()
                button.setView(button.context, data, mComeFrom, 2, object : RequestCallback<Moment> {
                    override fun onFinish() {}

                    override fun onSuccess(mMoment: Moment) {
                        // After the server responds, the local like state is toggled. When the
                        // result is "not liked", emoji_url is cleared.
                        updateLikeState(false)
                        if (!mMoment.is_like) {
                            data?.emoji_url = ""
                        }
                        trackLike(mMoment.is_like)
                    }

                    override fun onError(error: String) {
                        // Undoes the +1 that onItemClick added when an emoji was chosen.
                        decreaseLikeCount()
                    }

                    override fun onStart() {}
                }, object : PopVisibilityListener {
                    override fun onPopVisibilityChanged(isShowPop: Boolean) {
                        if (data?.member != null) {
                            if (likeCount == -1) {
                                likeCount = data?.like_count ?: 0
                            }
                            // Showing the popup does not change the count yet; the +1 happens only
                            // when an emoji is picked in showEmojiPopup. Hiding it counts as an
                            // unlike, so like_count 3 becomes 2.
                            if (isShowPop) {
                                trackClick("like")
                                showEmojiPopup()
                            } else {
                                trackClick("unlike")
                                likeCount -= 1
                            }
                            if (likeCount < 0) {
                                likeCount = 0
                            }
                            cardView?.refreshFooterView(likeCount)
                        }
                    }
                }, DrawableRes.ic_moment_laud, false)
            }
        } else {
            footerBinding?.newLaudButton?.let { button ->
                button.visible()
                footerBinding?.emojiLaudButton?.gone()
                button.setView(button.context, data, mComeFrom, 2, object : RequestCallback<Moment> {
                    override fun onFinish() {}

                    override fun onSuccess(moment: Moment) {
                        updateLikeState(false)
                    }

                    override fun onError(error: String) {}

                    override fun onStart() {}
                }, object : PraiseListener {
                    override fun onPraiseChanged(isDoPraise: Boolean) {
                        if (data?.member != null) {
                            if (likeCount == -1) {
                                likeCount = data?.like_count ?: 0
                            }
                            if (isDoPraise) {
                                // The count changes by one straight away, before the server
                                // answers. onSuccess then toggles data.is_like and
                                // data.like_count, which are tracked apart from likeCount.
                                likeCount += 1
                            } else {
                                likeCount -= 1
                            }
                            if (likeCount < 0) {
                                likeCount = 0
                            }
                            cardView?.refreshFooterView(likeCount)
                        }
                    }
                }, DrawableRes.ic_moment_laud)
            }
        }
    }

    private fun setupAvatar() {
        headerBinding?.avatarView?.setOnClickListener {
            // Tapping the avatar opens the member page everywhere except MEMBER_MOMENT, and the
            // tap is tracked in both cases.
            if (model != MomentCardView.PageModel.MEMBER_MOMENT) {
                Router.build("/member/info")
                    .withParam("id", data?.member?.id)
                    .withParam("from_tag", "StateMomentType253")
                    .navigate()
            }
            trackClick("avatar")
        }
    }

    private fun setupHeader() {
        setupAvatar()
        setupHeaderText()
    }

    private fun setupHeaderText() {
        cardBinding?.momentStateCardHeader?.setOnClickViewListener(object : MomentStateCardHeaderView.OnHeaderClickListener {
            override fun onClick(moment: Moment?) {
                // A header text tap is tracked only on these three pages and otherwise does
                // nothing.
                if (mComeFrom == "page_recom_moment" ||
                    mComeFrom == "page_member_detail" ||
                    mComeFrom == "page_close_friend_list"
                ) {
                    trackClick("text")
                }
            }
        })
    }

    private fun showEmojiPopup() {
        var emojiList = ConfigManager.appConfig().get()?.moment_like_emoji
        // When no emojis are configured, a single placeholder bean with id 0 and an empty url is
        // shown instead.
        if (emojiList.isNullOrEmpty()) {
            val bean = MomentLikeEmojiBean()
            bean.id = 0
            bean.url = ""
            emojiList = listOf(bean)
        }
        val window = PopupWindowUtil.createEmojiPopupWindow(
            context,
            emojiList,
            DensityUtil.dp2px(310f),
            object : EmojiPopupMenuListAdapter.ItemClickListener {
                // Picking an emoji adds one to likeCount, stores the chosen emoji on the moment
                // and sends the like through emojiLaudButton.doPraise.
                override fun onItemClick(position: Int, itemData: MomentLikeEmojiBean?) {
                    trackClick("emoji")
                    likeCount += 1
                    data?.emoji_url = itemData?.url
                    data?.emojiData = itemData
                    footerBinding?.emojiLaudButton?.doPraise(data)
                }
            })
        // When the popup closes, the window's background alpha goes back to 1, but only if the
        // context is an Activity.
        window.setOnDismissListener {
            if (context is Activity) {
                PopupWindowUtil.setWindowBackgroundAlpha(context as Activity, 1.0f)
            }
        }
        val anchor = footerBinding?.spaceAnchor
        val xOffset = DimenUtil.dp2px(-30 as Number)
        val anchorHeight = footerBinding?.spaceAnchor?.measuredHeight ?: 0
        // The negative y offset lifts the popup above the anchor by the anchor's height plus 62dp.
        // Example: an unmeasured anchor of height 0 gives y = -62dp, with x shifted left by 30dp.
        window.showAsDropDown(anchor, xOffset, -(anchorHeight + DimenUtil.dp2px(62 as Number)))
    }

    private fun showMoreDialog(
        context: Context,
        moment: Moment,
        pageStat: String?,
        listener: MomentType.OnMomentActionListener?
    ) {
        if (dialog == null) {
            dialog = CustomDialog(context, CustomDialog.ButtonType.NO_BUTTON, null)
        }
        // The dialog is shown first and then filled in: the first item is hidden and the second is
        // labelled as delete.
        dialog!!.show()
        dialog!!.viewContent.setViewStyle(
            CustomDialogContentView.ContentType.ITEM_CONTENT,
            ResourceUtil.getString(StringRes.more_actions)
        )
        dialog!!.viewContent.secondItem?.text = ResourceUtil.getString(StringRes.delete)
        dialog!!.viewContent.firstItem?.visibility = View.GONE
        dialog!!.viewContent.setOnItemClickListener(object : CustomDialogContentView.ActionListener {
            override fun onAction(type: CustomDialogContentView.ActionType?) {
                // Any action closes the dialog, and only DELETE goes on to the confirmation
                // dialog.
                dialog?.dismiss()
                if (type == CustomDialogContentView.ActionType.DELETE) {
                    showDeleteHintDialog()
                }
            }
        })
    }

    private fun trackDeleteMomentEvent() {
        // Logs the whole moment being deleted.
        MomentLog.logger.i(TAG, "trackDeleteMomentEvent ::\nmoment = $data")
        val videoUrl = data?.moment_video?.url
        if (TextUtils.isEmpty(videoUrl)) {
            data?.moment_images?.isEmpty()
        }
        if (data?.share_moment_tag == null) {
            data?.category == "0"
        }
    }

    fun updateLikeState(isDoubleClick: Boolean) {
        // Flips is_like and moves like_count one step in the opposite direction of the old state,
        // clamped at zero. Example: like_count 0 with is_like true gives -1, clamped to 0, and
        // is_like becomes false.
        val count = data?.like_count ?: 0
        data?.like_count = if (data?.is_like == true) count - 1 else count + 1
        if ((data?.like_count ?: 0) < 0) {
            data?.like_count = 0
        }
        data?.is_like = !(data?.is_like ?: false)
        if (data?.member != null) {
            if (!isDoubleClick) {
                val isLike = data!!.is_like
            }
            // The item is redrawn only when the moment has a member.
            notifyItemChanged()
        }
    }

    override fun onCreateView(parent: ViewGroup): View? {
        val view: View = MomentStateCardView(parent.context)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.position = position
        if (holder.itemView is MomentStateCardView) {
            // Only position 0 is marked as first, and that flag goes into every click event.
            data?.isFirstMoment = position == 0
            val pageModel = model
            // LIKED_MOMENT gets its own label, RECOMMEND_MOMENT gets "moment_page" and the member
            // and detail pages get "personal_page". Any other model leaves sensorType as it was.
            if (pageModel == MomentCardView.PageModel.LIKED_MOMENT) {
                data?.sensorType = "\u52a8\u6001\u597d\u53cb"
            } else if (pageModel != MomentCardView.PageModel.MEMBER_MOMENT &&
                pageModel != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT &&
                pageModel != MomentCardView.PageModel.MOMENT_DETAIL
            ) {
                if (pageModel == MomentCardView.PageModel.RECOMMEND_MOMENT) {
                    data?.sensorType = "moment_page"
                }
            } else {
                data?.sensorType = "personal_page"
            }
            val view = holder.itemView as MomentStateCardView
            cardView = view
            val binding = view.mBinding
            cardBinding = binding
            footerBinding = binding?.momentCardFooter?.binding
            headerBinding = cardBinding?.momentStateCardHeader?.mBinding
            // True only for the current member's own moment shown in the close-friend list; it is
            // passed to bindData.
            val isOwnCloseFriendMoment = data?.isCurrMemberMoment(AuthManager.getMemberId()) == true &&
                mComeFrom == "page_close_friend_list"
            cardView?.bindData(data, mComeFrom, videoManagerKey, model, position, isOwnCloseFriendMoment)
            // In select mode the content layout intercepts touches; otherwise it is made
            // non-clickable and touches reach the gesture detector below.
            if (isSelectMoment) {
                cardBinding?.contentLayout?.setOnInterceptTouchEvent(true)
            } else {
                cardBinding?.contentLayout?.isClickable = false
            }
            // These must run after the bindings above are cached, because they attach listeners to
            // them.
            setupHeader()
            setupFooter()
            val detector = GestureDetector(
                context,
                DefaultListener(null, cardBinding?.likeAnimationView, object : DefaultListener.GestureListener {
                    override fun onLongPress2() {
                        // Long press opens the more-actions dialog only outside select mode and
                        // only for the current member's own moment.
                        if (!isSelectMoment) {
                            if (data?.member?.id == AuthManager.getMemberId()) {
                                showMoreDialog(context, data!!, mComeFrom, listener)
                            }
                        }
                    }

                    override fun onAnimationTriggered() {
                        praiseMoment()
                    }

                    override fun onSingleClick(event: MotionEvent?) {
                        trackClick("blank")
                    }
                }, !(model == MomentCardView.PageModel.MEMBER_MOMENT ||
                    model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT))
            )
            // The touch listener returns the detector's result, so touches the detector consumes
            // stop here.
            cardBinding?.contentLayout?.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
            // For guests an overlay covers the card and sends its taps to onOverlayClick.
            if (isGuest) {
                cardBinding?.guestOverlay!!.visibility = View.VISIBLE
                cardBinding?.guestOverlay!!.setOnClickListener { listener?.onOverlayClick() }
            } else {
                cardBinding?.guestOverlay?.visibility = View.GONE
            }
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        // Logs only, after the base class handles the attach.
        MomentLog.logger.d(TAG, "onViewAttachedToWindow::$position ${data?.member?.nickname}")
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        // Logs only, after the base class handles the detach.
        MomentLog.logger.d(TAG, "onViewDetachedFromWindow::$position ${data?.member?.nickname} ")
    }
}
