/*
 * Binds one Moment to a MomentCardView row in a RecyclerView list and wires the card's taps,
 * double-taps, long presses and buttons to like, emoji-like, chat, options and delete requests
 * plus analytics events. onBindViewHolder caches the card and its header/footer bindings first,
 * then calls bindHeader and bindActions, which read those cached bindings. Like counts live in two
 * places: the Moment's like_count/is_like, changed by toggleLikeState after a server reply, and
 * the likeCount field, which only drives the footer display and starts at -1 until the first like
 * gesture seeds it from the data. Deleting goes from the options dialog to a confirm dialog to
 * requestDeleteMoment, which removes the item from the adapter on success.
 */
package com.alrivio.business.moment.ui.adapter

import app.auth5.AuthManager
import analytics.AnalyticsApi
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
import app.ids.group2.DrawableRes2
import app.logging.LogProvider
import app.ids.group2.StringRes2
import app.event.EventBusHelper
import com.cydanix.gone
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
import app.config2.ConfigManager
import events.SvgaImageEvent
import api.MomentApi
import api.RequestCallback
import app.navigation2.NavigationManager
import app.client.NetworkManager
import tab.page.MomentPageMapper
import app.tracking3.ReportEvent
import app.moment.callback.PopVisibilityListener
import app.moment.callback.PraiseListener
import app.recommend.RecommendContextProvider
import app.ui.recycler.RecyclerItem
import app.errorhandling.ApiCallbacks
import resource.ResourceHelper as ResUtils
import app.router2.Router
import app.util5.dpToPx
import app.analytics3.AnalyticsSdk
import app.tracking2.EventDispatcher
import app.moment.LikingMomentEvent
import app.moment.MomentClickEvent
import app.moment.UnlikingMomentEvent
import app.gift3.DensityUtil
import schedulers.IoSchedulers

/**
 * List item for a single Moment; mComeFrom is a page key string that selects analytics sources and
 * menu visibility, and model is the card's page model, which gates double-tap liking, margins and
 * sensor labels.
 */
class NoClickMomentType(
    context: Context,
    data: Moment,
    videoManagerKey : String,
    private var mComeFrom: String? = "page_recom_moment",
    private var model: MomentCardView.PageModel? = MomentCardView.PageModel.RECOMMEND_MOMENT,
    /*是否为选择朋友圈*/
    private var isSelectMoment: Boolean = false,
    private var showLike: Boolean = true,
    private var sensorTitle: String? = null,
    private var isMomentClickable: Boolean = true,
    /**
     * 此参数作用点失效
     * */
    listener: OnMomentActionListener?,
    private var isGuest: Boolean = false,
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {

    /**
     * Marker type with no members; showMomentOptionDialog takes one as its last argument.
     */
    interface OnMomentActionListener

    /**
     * Assigned in onBindViewHolder; until then getCardView returns null and every footer refresh
     * through it is skipped.
     */
    private var cardView: MomentCardView? = null

    /**
     * Re-read from cardView on each bind, because a recycled holder can bring a different card;
     * all bind methods reach views through these with safe calls.
     */
    private var cardBinding: MomentCardBinding? = null
    private var footerBinding: MomentCardFooterBinding? = null
    private var headerBinding: MomentCardHeaderBinding? = null

    /**
     * Built on the first showMomentOptionDialog call with that call's context and reused
     * afterwards.
     */
    private var dialog: CustomDialog? = null
    private val tag: String = NoClickMomentType::class.java.simpleName

    private val videoManagerKey : String = videoManagerKey

    private var context: Context = context

    /**
     * Guards against a second delete request while one is in flight: requestDeleteMoment clears it
     * and every reply path (success, failure, error) sets it back.
     */
    var canDelete = true

    /**
     * Last bound adapter position, -1 before the first bind; here it is only written to logs.
     */
    private var position: Int = -1

    /**
     * Displayed like count, with -1 meaning not yet taken from data.like_count; the popup and
     * praise listeners seed it on the first gesture, then adjust it by one per action and clamp at
     * 0.
     */
    private var likeCount: Int = -1


    /**
     * Drops this card's moment from the list that shows it.
     */
    fun removeMoment() {
        // Does nothing when there is no data or the item is not attached to an adapter.
        data?.let { adapter?.removeDataItem(it) }
    }

    /**
     * 删除动态
     */
    fun requestDeleteMoment() {
        val momentId: String? = data?.moment_id
        // A missing or empty id means there is nothing to send, so the dialog's confirm tap has no
        // effect.
        if (TextUtils.isEmpty(momentId)) {
            return
        }
        if (!canDelete) {
            return
        }
        // Cleared before the request so rapid double confirms send one destroyMoment call.
        canDelete = false
        NetworkManager.createService(MomentApi::class.java).destroyMoment(momentId).request(true) {
            onSuccess { _, _ ->
                canDelete = true
                // Logging runs before removal, while data is still the deleted moment.
                trackDeleteMomentEvent()
                removeMoment()
            }
            onFailure { _, _ ->
                canDelete = true
            }
            onError { _, _ ->
                canDelete = true
            }
        }
    }

    private fun showDeleteConfirmDialog() {
        // Only the positive button acts; it starts requestDeleteMoment, which is itself guarded by
        // canDelete.
        NavigationManager.showDialog(hintDialog {
            setHint(ResUtils.getString(StringRes2.delete_hint_content))
            setPositiveButton(ResUtils.getString(StringRes2.delete_hint_confirm)) { requestDeleteMoment() }
            setNegativeButton(ResUtils.getString(StringRes2.delete_hint_cancel)) { }
        })
    }


    fun trackDeleteMomentEvent() {
        LogProvider.logger.i(tag, "trackDeleteMomentEvent ::\nmoment = ${data}")
    }


    private fun getPageSource(): String {
        // The detail page wins over the model: with mComeFrom "page_moment_detail" and model
        // RECOMMEND_MOMENT the result is "dt_blog"; MEMBER_MOMENT, MOMENT_DETAIL and a null model
        // fall to the else branch.
        return if (mComeFrom == "page_moment_detail")
            "dt_blog"
        else
            when (model) {
                MomentCardView.PageModel.LIKED_MOMENT -> "blog_friend"
                MomentCardView.PageModel.RECOMMEND_MOMENT -> "blog_recom"
                MomentCardView.PageModel.MEMBER_DETAIL_MOMENT -> "dt_user"
                else -> ""
            }
    }

    fun trackMomentActionEvent(str: String) {
        if (data == null) return
        // When the moment has no member, the real-user flag passed here defaults to true.
        val event = MomentClickEvent(
            sensorTitle, data!!.moment_id, data!!.exptRecomId,
            data!!.member?.id, data!!.member?.shadowId, data!!.isFirstMoment,
            data!!.member?.is_real_user ?:true
        )
        // The click element names the tapped part, such as "avatar", "text", "blank", "emoji",
        // "like" or "unlike" in this class.
        event.setClickElement(str)

        EventDispatcher.sendEvent(event)
    }

    fun trackLikeActionEvent(isLike: Boolean, likeType: String? = null) {
        if (data == null) return
        // Only the like event carries likeType; the unlike event has no such field.
        if (isLike) {
            EventDispatcher.sendEvent(LikingMomentEvent(
                sensorTitle, data!!.moment_id, data!!.exptRecomId,
                data!!.member?.id, data!!.member?.shadowId, likeType)
            )
        } else {
            EventDispatcher.sendEvent(UnlikingMomentEvent(
                sensorTitle, data!!.moment_id,
                data!!.exptRecomId, data!!.member?.id, data!!.member?.shadowId))
        }
    }

    private fun isClickInTextView(x: Int, y: Int): Boolean {

        // Only the header's content text counts; a tap anywhere else on the card is treated as a
        // blank-area tap by the single-click handler.
        val isClickTextOrCommentView = isTouchPointInView("textView", headerBinding?.contentText , x, y)

        LogProvider.logger.i(tag, "isClickTextOrCommentView ::  isIn = $isClickTextOrCommentView")
        return isClickTextOrCommentView
    }


    /**
     * True when the gap from the view's bottom edge to the screen bottom is under distanceDp.
     * Example: screen 2000px, view top 1850, height 60 gives a gap of 90; 100dp at density 3 is
     * 300, so the result is true. A null view gives a null height and so false.
     */
    private fun isViewNearBottom(view: View?, distanceDp: Float): Boolean {

        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val viewHeight = view?.height
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Measuring with unspecified specs fills measuredHeight, which bindMoreButton reads right
        // after this call to offset its popup.
        view?.measure(0, 0)
        val distanceThreshold: Int = DensityUtil.dp2px(distanceDp)


        return viewHeight != null && screenHeight - location[1] - viewHeight < distanceThreshold
    }


    /**
     * Uses the view's global visible rect; a hidden or fully clipped view returns false, and both
     * edges of the rect count as inside.
     */
    private fun isTouchPointInView(title: String, view: View?, x: Int, y: Int): Boolean {
        val rect = Rect()
        val result: Boolean = view?.getGlobalVisibleRect(rect)?: false
        LogProvider.logger.i(tag, "isTouchPointInView::" + title + " x=" + x + ", y = " + y + ", rect left=" + rect.left + " top= " + rect.top + " right=" + rect.right + " bottom=" + rect.bottom)
        var isClickTextOrCommentView = false
        if (result) {
            isClickTextOrCommentView = y <= rect.bottom && y >= rect.top
            if (isClickTextOrCommentView) {
                isClickTextOrCommentView = x <= rect.right && x >= rect.left
            }
        }
        LogProvider.logger.i(tag, "isTouchPointInView :: " + title + " isIn =" + isClickTextOrCommentView)
        return isClickTextOrCommentView
    }

    private fun showEmojiPraisePopWindow() {
        val config = ConfigManager.getConfiguration().get() as AppConfiguration?
        var emojiList: List<MomentLikeEmojiBean>? = config?.moment_like_emoji
        // Only logs each configured emoji; the list is not changed.
        emojiList?.mapIndexed { index, bean ->
            Log.d(tag, "showEmojiPraisePopWindow index =" + index + ", url =" + bean.url)
        }
        // Set before the popup opens, so the flag is on even if the user dismisses without
        // picking.
        data?.needPlayLikeSVGA = true
        // Falls back to a single entry with id 0 and no url so the popup always has something to
        // show.
        if (emojiList.isNullOrEmpty()) {
            val bean = MomentLikeEmojiBean()
            bean.id = 0
            bean.url = ""
            emojiList = listOf(bean)
        }
        val popupWidth = DensityUtil.dp2px(310f)
        val popupWindow = PopupWindowUtil.createEmojiPopupWindow(context, emojiList, popupWidth,
            object : EmojiPopupMenuListAdapter.ItemClickListener {
                // Picking an emoji is what counts the like: likeCount goes up by one, the chosen
                // emoji is stored on the moment, and doPraise on the emoji button sends it; the
                // list was already seeded by onPopVisibilityChanged before this popup opened.
                override fun onItemClick(position: Int, itemData: MomentLikeEmojiBean?) {
                    trackMomentActionEvent("emoji")
                    likeCount = likeCount + 1
                    data?.emoji_url = itemData?.url
                    data?.emojiData = itemData
                    getCardView()?.refreshFooterView(likeCount)
                    footerBinding?.emojiLaudButton?.doPraise(data)
                    // The large animation is posted to the event bus only when the emoji asks for
                    // it and has a non-empty url.
                    if (itemData?.is_shouldShow_big_svga == true) {
                        if (!TextUtils.isEmpty(itemData.big_svga_url)) {
                            EventBusHelper.post(SvgaImageEvent(itemData.big_svga_url, ImageView.ScaleType.FIT_CENTER))
                        }
                    }
                }
            })
        // Restores full window opacity on dismiss, for Activity contexts only.
        popupWindow.setOnDismissListener {
            if (context is Activity) {
                PopupWindowUtil.setWindowBackgroundAlpha(context as Activity, 1.0f)
            }
        }
        // Opens above the anchor: x shifts left 32dp and y moves up by the anchor height plus
        // 62dp, e.g. a 40px anchor at density 2 gives y = -(40 + 124) = -164.
        popupWindow.showAsDropDown(footerBinding?.emojiAnchor, dpToPx(-32),
            -((footerBinding?.emojiAnchor?.measuredHeight ?: 0) + dpToPx(62)))
    }

    /**
     * Rolls back one displayed like after a failed request and clamps at 0; from 0 it goes to -1
     * then back to 0, and from the -1 sentinel it goes to -2 then 0.
     */
    private fun decreaseLikeCountInternal() {
        --likeCount
        if (likeCount < 0) {
            likeCount = 0
        }
        cardView?.refreshFooterView(likeCount)
    }

    private fun doLikeInternal() {
        // Double-tap liking is off on member detail pages and never unlikes: an already liked
        // moment returns here.
        if (model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT) return

        if (data == null) return
        if (data!!.is_like) return
        val recom = ReportEvent().setRecomId(data?.recomId)
        // The page is taken from the analytics plugin's last recorded title.
        val pageName = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.dataStore()?.lastTitle
        recom.setPage(MomentPageMapper.titleToPage(pageName))

        // Each known page key sets its own source tag with member and experiment ids and asks the
        // recommend service for a context; an unknown key sends null as the context.
        val source = when (mComeFrom) {
            "page_moment_detail" -> {
                recom.setSource("dt_blog")
                recom.setMemberId(data?.member?.id)
                recom.setExptRecomId(data?.exptRecomId)
                AnalyticsSdk.getService(RecommendContextProvider::class.java)?.getRecommendContext(recom)
            }
            "page_recom_moment" -> {
                recom.setSource("blog_recom")
                recom.setMemberId(data?.member?.id)
                recom.setExptRecomId(data?.exptRecomId)
                AnalyticsSdk.getService(RecommendContextProvider::class.java)?.getRecommendContext(recom)
            }
            "page_member_detail" -> {
                recom.setSource("dt_user")
                recom.setMemberId(data?.member?.id)
                recom.setExptRecomId(data?.exptRecomId)
                AnalyticsSdk.getService(RecommendContextProvider::class.java)?.getRecommendContext(recom)
            }
            "page_friend_moment" -> {
                recom.setSource("blog_friend")
                recom.setMemberId(data?.member?.id)
                recom.setExptRecomId(data?.exptRecomId)
                AnalyticsSdk.getService(RecommendContextProvider::class.java)?.getRecommendContext(recom)
            }
            else -> null
        }
        NetworkManager.createService(MomentApi::class.java).likeMomentWithContext(data!!.moment_id, "like", source).request {
            // isDoubleClick true makes toggleLikeState call notifyItemChanged so the card redraws
            // from the updated data; the likeCount field is not changed here.
            onSuccess { _, _ -> toggleLikeState(true) }
        }
    }

    /**
     * Order is likes, footer text, then the more button; each reads the bindings set in
     * onBindViewHolder.
     */
    private fun bindActions() {
        bindLikeButtons()
        bindFooterLikeListener()
        bindMoreButton()
    }

    /**
     * 绑定底部操作 按钮
     */
    private fun bindLikeButtons() {
        // An existing emojiData is kept; otherwise it is built from emoji_url, and failing that
        // the first configured emoji is used, which is null when none are configured.
        if (data?.emojiData == null) {
            if (!TextUtils.isEmpty(data?.emoji_url)) {
                val emoji = MomentLikeEmojiBean()
                emoji.url = data?.emoji_url
                data?.emojiData = emoji
            } else {
                val config = ConfigManager.getConfiguration().get() as AppConfiguration?
                data?.emojiData = config?.moment_like_emoji?.firstOrNull()
            }
        }


        val userid = data?.member?.id

        // Own moments and friends' moments use the emoji button; everyone else gets the plain like
        // button, and the other button is hidden.
        val isMe = userid == AuthManager.userId
        val isFriend = data?.is_friend ?: false

        if (isMe || isFriend) {
            footerBinding?.newLaudButton?.gone()
            footerBinding?.emojiLaudButton?.visible()
            footerBinding?.emojiLaudButton?.setView(context, data, mComeFrom,
                2,
                object : RequestCallback<Moment> {
                    override fun onFinish() {}
                    override fun onStart() {

                    }

                    // Flips the moment's like state without a redraw, since the footer is already
                    // updated through likeCount; emoji_url is cleared when the moment ends up not
                    // liked.
                    override fun onSuccess(mMoment: Moment) {
                        toggleLikeState(false)
                        if (data == null || data?.is_like != true) {
                            data?.emoji_url = ""
                        }
                        trackLikeActionEvent(mMoment.is_like, "emoji_add")
                    }

                    // A failed request takes back the one like the gesture had added to the
                    // display.
                    override fun onError(error: String) {
                        decreaseLikeCountInternal()
                    }


                }, object : PopVisibilityListener {
                override fun onPopVisibilityChanged(isShowPop: Boolean) {
                    if (data == null) return
                    if (data?.member == null) return
                    // First gesture on this card: start from the server count, e.g. like_count 5
                    // seeds likeCount to 5.
                    if (likeCount == -1) {
                        likeCount = data?.like_count ?: 0
                    }
                    // Showing the popup means a like is starting, and counting waits for the emoji
                    // pick; hiding it means an unlike, which drops one and clamps at 0.
                    if (isShowPop) {
                        trackMomentActionEvent("like")
                        showEmojiPraisePopWindow()
                    } else {
                        trackMomentActionEvent("unlike")
                        likeCount = likeCount - 1
                        if (likeCount < 0) likeCount = 0
                        getCardView()?.refreshFooterView(likeCount)
                    }
                }
            }, DrawableRes2.laud_icon, true)
        } else {
            //普通点赞 button
            footerBinding?.newLaudButton?.visible()
            footerBinding?.emojiLaudButton?.gone()
            footerBinding?.newLaudButton?.setView(context, data, mComeFrom, 2,
                object : RequestCallback<Moment> {
                    override fun onFinish() {}
                    override fun onStart() {

                    }

                    override fun onSuccess(moment: Moment) {
                        toggleLikeState(false)
                    }

                    override fun onError(error: String) {
                        decreaseLikeCountInternal()
                    }

                }, object : PraiseListener {
                // Adds or drops one per change and clamps at 0; e.g. like_count 5 and a first like
                // give likeCount 6 on the footer.
                override fun onPraiseChanged(isDoPraise: Boolean) {
                    if (data == null) return
                    if (data?.member == null) return
                    if (likeCount == -1) {
                        likeCount = data?.like_count ?: 0
                    }
                    if (isDoPraise) {
                        likeCount = likeCount + 1
                    } else {
                        likeCount = likeCount - 1
                    }
                    if (likeCount < 0) likeCount = 0
                    getCardView()?.refreshFooterView(likeCount)
                }
            }, DrawableRes2.laud_icon, true)
        }
    }

    /**
     * 绑定底部text的监听
     */
    private fun bindFooterLikeListener(){
        // An empty listener still makes the comment button clickable, so it takes taps without
        // doing anything.
        footerBinding?.commentButton?.setOnClickListener { }
    }

    private fun bindAvatarListener() {
        headerBinding?.avatarView?.setOnClickListener {
            // Avatar taps are only tracked here.
            trackMomentActionEvent("avatar")
        }
    }


    private fun bindHeader() {
        bindAvatarListener()
        // With showLike off the chat button is hidden entirely and gets no listener.
        if (showLike) {
            bindChatButton()
        } else {
            headerBinding?.chatButton?.visibility = View.GONE
        }
        bindContentListener()
    }

    private fun bindChatButton() {
        // Own moments hide the chat button, yet the listener below is still attached.
        if (data != null && data!!.isCurrMemberMoment(AuthManager.getMemberId())) {
            headerBinding?.chatButton?.visibility = View.GONE
        }
        headerBinding?.chatButton?.setOnClickListener { view ->
            val conversationId = data?.member?.conversation_id ?: "0"
            // A missing member or conversation id falls back to "0", the not-opened case.
            if (conversationId == "0") { //0表示聊天未开通
                // Stops the button from taking further taps and builds a recommend context tagged
                // with this page's source.
                view.isClickable = false
                AnalyticsSdk.getService(RecommendContextProvider::class.java)
                    ?.getRecommendContext(ReportEvent().setSource(getPageSource()).setRecomId(data?.recomId))
            } else {
                Router.navigateWithParams("/message/conversation", "conversation_id" to conversationId)
            }
        }
    }

    private fun bindMoreButton() {
        // Visibility is set on every bind because holders are recycled and may carry the state of
        // another page's card.
        if (mComeFrom == "page_close_friend_list") {
            headerBinding?.moreButton?.visibility = View.GONE
        } else {
            headerBinding?.moreButton?.visibility = View.VISIBLE
        }
        // The owner mark shows only on member pages and only for the viewer's own moment.
        if ((model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT || model == MomentCardView.PageModel.MEMBER_MOMENT)
            && data != null && data!!.isCurrMemberMoment(AuthManager.getMemberId())) {
            headerBinding?.ownerMark?.visibility = View.VISIBLE
        } else {
            headerBinding?.ownerMark?.visibility = View.GONE
        }

        headerBinding?.moreButton?.setOnClickListener {
            // Owners get the option dialog with delete; others get a two-entry popup menu.
            if (data != null && data!!.isCurrMemberMoment(AuthManager.getMemberId())) {
                showMomentOptionDialog(context, data!!, mComeFrom, null)
            } else {
                val list = ArrayList<PopupMenuEntry>()
                list.add(PopupMenuEntry(1, context.resources.getString(StringRes2.more_menu_first)))
                list.add(PopupMenuEntry(2, context.resources.getString(StringRes2.more_menu_second)))
                val popupWindow = PopupWindowUtil.createPopupMenuWindow(context, list, DensityUtil.dp2px(100f), object : PopupMenuListAdapter.ItemClickListener {
                    override fun onItemClick(position: Int, itemData: PopupMenuEntry?) {}
                })
                popupWindow.setOnDismissListener {
                    if (context is Activity) {
                        PopupWindowUtil.setWindowBackgroundAlpha(context as Activity, 1.0f)
                    }
                }
                // show above the button when it is too close to the bottom of the screen
                val yOffset = if (isViewNearBottom(headerBinding?.moreButton, 100f)) {
                    -(headerBinding?.moreButton?.measuredHeight ?: DensityUtil.dp2px(60f))
                } else {
                    0
                }
                // The x offset shifts the popup left by the button's measured height, with 20dp
                // when the button is missing.
                popupWindow.showAsDropDown(headerBinding?.moreButton,
                    -(headerBinding?.moreButton?.measuredHeight ?: DensityUtil.dp2px(20f)), yOffset)
            }
        }
    }

    /**
     * 绑定内容点击事件监听
     */
    private fun bindContentListener() {
        cardBinding?.headerView?.setOnClickViewListener(object : MomentCardHeaderView.OnHeaderClickListener {
            override fun onContentClick(moment: Moment?) {
                // Text taps are tracked only for the recommend, member detail and close friend
                // list pages.
                if (mComeFrom == "page_recom_moment" || mComeFrom == "page_member_detail"
                    || mComeFrom == "page_close_friend_list") {
                    trackMomentActionEvent("text")
                }
            }

            override fun onExpandChanged(isExpand: Boolean, moment: Moment?) {
                // Only expanding, not collapsing, counts, and only on the same three pages.
                if ((mComeFrom == "page_recom_moment" || mComeFrom == "page_member_detail"
                        || mComeFrom == "page_close_friend_list") && isExpand) {
                    trackMomentActionEvent("unfold")
                    val api = NetworkManager.createService(MomentApi::class.java)
                    val recom = ReportEvent().setSource("dt_blog")
                    // Each id is copied onto the report only when non-empty, so blank values are
                    // not sent.
                    if (!TextUtils.isEmpty(moment?.recomId)) {
                        recom.setRecomId(moment?.recomId)
                    }
                    if (!TextUtils.isEmpty(moment?.recomId)) {
                        recom.setRecomId(moment?.recomId)
                    }
                    if (!TextUtils.isEmpty(moment?.member?.id)) {
                        recom.setMemberId(moment?.member?.id)
                    }
                    if (!TextUtils.isEmpty(moment?.exptRecomId)) {
                        recom.setExptRecomId(moment?.exptRecomId)
                    }
                    val recomInfo = AnalyticsSdk.getService(RecommendContextProvider::class.java)?.getRecommendContext(recom)
                    // Fire-and-forget on the io scheduler: both result and error handlers are
                    // empty, and a missing context is sent as an empty string.
                    api.postMomentUnfold(moment?.moment_id, recomInfo ?: "")
                        .subscribeOn(IoSchedulers.io())
                        .subscribe({ }, { })
                }
            }
        })
    }

    /**
     * getter
     */
    fun getCardView(): MomentCardView? {
        return cardView
    }


    fun getContext(): Context {
        return context
    }

    override fun onCreateView(parent: ViewGroup): View? {
        // Uses the parent's context for the new card, not the one stored on this item.
        var context = parent.context
        var view = MomentCardView(context)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recorded before the type check, so logs show the position even when the holder view is
        // not a card.
        this.position = position

        if (holder.itemView !is MomentCardView) return

        // On member pages the last card gets an 80dp bottom margin; every other card is reset to 0
        // because a recycled holder may carry the last card's margin.
        if (model == MomentCardView.PageModel.MEMBER_MOMENT || model == MomentCardView.PageModel.MEMBER_DETAIL_MOMENT) {
            var params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
            if (position == (adapter?.dataCount ?: 0) - 1) {
                params?.bottomMargin = DensityUtil.dp2px(80f)

            } else {
                params?.bottomMargin = 0
            }
        }

        LogProvider.logger.i(tag, "onBindData :: guestMode = $isGuest")
        // Read later by MomentClickEvent; true only for adapter position 0.
        data?.isFirstMoment = position == 0

        // Sensor labels per page model; other models leave the existing value.
        when (model) {
            MomentCardView.PageModel.LIKED_MOMENT -> data?.sensorType = "动态好友"
            MomentCardView.PageModel.RECOMMEND_MOMENT -> data?.sensorType = "moment_page"
            MomentCardView.PageModel.MEMBER_MOMENT, MomentCardView.PageModel.MEMBER_DETAIL_MOMENT, MomentCardView.PageModel.MOMENT_DETAIL ->
                data?.sensorType = "personal_page"
            else -> {}
        }

        // Must come before bindHeader and bindActions, which reach every view through these cached
        // bindings.
        cardView = holder.itemView as MomentCardView
        cardBinding = cardView?.binding
        footerBinding = cardBinding?.footerView?.binding
        headerBinding = cardBinding?.headerView?.binding

        // Image taps do nothing here; the second callback routes the multi-image layout's like
        // gesture to doLikeInternal.
        cardBinding?.multiImageLayout?.setOnItemClickListener(cardBinding?.videoContainer,
            object : NewMultiImageViewLayout.OnItemClickListener {
                override fun onItemClick(view: View?, imgPosition: Int) {}
            }, object : DefaultListener.Callback2 {
                override fun onAction() {
                    doLikeInternal()
                }
            })
        cardBinding?.dragImageLayout?.setItemClickListener(object : MomentDragImageViewLayout.OnItemClickListener {
            override fun onItemClick(view: View?, imagePosition: Int) {}
        })

        val isSelf = data?.isCurrMemberMoment(AuthManager.getMemberId())?: false

        val isCloseFriendPage = mComeFrom == "page_close_friend_list"
        // The last flag is true only for the viewer's own moment on the close friend list page.
        cardView?.bindData(data, mComeFrom, videoManagerKey, model, position, isSelf && isCloseFriendPage)

        bindHeader()
        bindActions()

        // Three detectors share one pattern, for the video thumbnail, the video surface and the
        // content layout; each routes its like animation to doLikeInternal, and the final argument
        // is false only on member detail pages, where doLikeInternal also returns early.
        val gesturePro = GestureDetector(context,
            DefaultListener(cardBinding?.videoView?.thumbImageView, cardBinding?.videoContainer,
                object : DefaultListener.GestureListener {
                    override fun onLongPress2() {}
                    override fun onSingleClick(event: MotionEvent?) {
                        // keeps the click throttle in step
                        ClickThrottle.isValidClick(1000L)
                    }

                    override fun onAnimationTriggered() {
                        doLikeInternal()
                    }
                }, model != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT)
        )

        // The touch listener returns the detector's result, so the thumbnail's own touch handling
        // sees only events the detector did not consume.
        cardBinding?.videoView?.thumbImageView?.setOnTouchListener { _, event -> gesturePro.onTouchEvent(event) }
        cardBinding?.videoView?.fullscreenButton?.setOnClickListener { }

        val gestureFull = GestureDetector(context,
            DefaultListener(cardBinding?.videoView?.getSurfaceContainer(), cardBinding?.videoContainer,
                object : DefaultListener.GestureListener {
                    override fun onLongPress2() {}
                    override fun onAnimationTriggered() {
                        doLikeInternal()
                    }

                    override fun onSingleClick(event: MotionEvent?) {
                        // keeps the click throttle in step
                        ClickThrottle.isValidClick(1000L)
                    }
                }, model != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT)
        )
        cardBinding?.videoView?.getSurfaceContainer()?.setOnTouchListener { _, event -> gestureFull.onTouchEvent(event) }


        val options = GestureDetector(context,
            DefaultListener(null, cardBinding?.videoContainer,
                object : DefaultListener.GestureListener {
                    override fun onLongPress2() {
                        // Long press is ignored in select mode and opens the option dialog only
                        // when the moment's member is the signed-in member.
                        if (isSelectMoment) return

                        val id = data?.member?.id
                        if (id == AuthManager.getMemberId()) {
                            showMomentOptionDialog(getContext(), data!!, mComeFrom, null)
                        }
                    }

                    override fun onAnimationTriggered() {
                        doLikeInternal()
                    }

                    override fun onSingleClick(event: MotionEvent?) {
                        if (isSelectMoment) return
                        if (data == null) return
                        // Only ACTION_DOWN is checked, using raw screen coordinates; a tap outside
                        // the content text is tracked as "blank".
                        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                            val x = event.rawX.toInt()
                            val y = event.rawY.toInt()
                            if (!isClickInTextView(x, y)) {
                                trackMomentActionEvent("blank")
                            }
                        }
                    }
                }, model != MomentCardView.PageModel.MEMBER_DETAIL_MOMENT)
        )

        // In select mode the content layout intercepts touches; otherwise it is made
        // non-clickable, and either way the listener below feeds all its touches to the options
        // detector.
        if (isSelectMoment) {
            cardBinding?.contentLayout?.setOnInterceptTouchEvent(true)
        } else {
            cardBinding?.contentLayout?.isClickable = false
        }
        cardBinding?.contentLayout?.setOnTouchListener { _, event ->
            options.onTouchEvent(event)
        }

        // Guests get a visible mask whose empty click listener takes every tap on the card.
        if (isGuest) {
            cardBinding?.guestMask!!.visibility = View.VISIBLE
            cardBinding?.guestMask!!.setOnClickListener { }
        } else {
            cardBinding?.guestMask?.visibility = View.GONE
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        LogProvider.logger.d(tag, "onViewAttachedToWindow::$position ${data?.member?.nickname}")
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        LogProvider.logger.d(tag, "onViewDetachedFromWindow::$position ${data?.member?.nickname} ")
    }

    /**
     * Flips is_like and moves like_count one step against the old state, clamped at 0: like_count
     * 3 with is_like false becomes 4 and true. The local likeCount shadows the field, so the
     * displayed count field is not touched.
     */
    fun toggleLikeState(isDoubleClick: Boolean) {
        var likeCount = data?.like_count ?: 0
        data?.like_count = (if (data?.is_like == true) likeCount - 1 else likeCount + 1)
        if ((data?.like_count?: 0) < 0) {
            data?.like_count = 0
        }
        data?.is_like = !(data?.is_like ?: false)

        // Only double-tap likes force a redraw, and only when the moment has a member; button
        // likes rely on the footer refresh through likeCount.
        if (data?.member != null) {
            if (isDoubleClick) {
                notifyItemChanged()
            }
        }
    }

    /**
     * Shows the reused dialog first, then sets its title, turns the second item into delete and
     * hides the first; a DELETE action dismisses it and opens the delete confirmation.
     */
    fun showMomentOptionDialog(context: Context, moment: Moment, pageStat: String?, listener: OnMomentActionListener?) {
        if (dialog == null) {
            dialog = CustomDialog(context, CustomDialog.ButtonType.NO_BUTTON, null)
        }
        dialog!!.show()
        dialog!!.viewContent.setViewStyle(CustomDialogContentView.ContentType.ITEM_CONTENT, ResUtils.getString(StringRes2.option_dialog_title))
        dialog!!.viewContent.secondItem?.text = ResUtils.getString(StringRes2.option_dialog_delete)
        dialog!!.viewContent.firstItem?.visibility = View.GONE
        dialog!!.viewContent.setOnItemClickListener(object : CustomDialogContentView.ActionListener {
            override fun onAction(type: CustomDialogContentView.ActionType?) {
                dialog?.dismiss()
                if (type == CustomDialogContentView.ActionType.DELETE) {
                    showDeleteConfirmDialog()
                }
            }
        })
    }

    fun postIgnoreMoment(like: Boolean, momentIs: String?,
         callback: ApiCallbacks<ApiResult>.() -> Unit) {
        // like true sends "unset" and false sends "set"; the caller's callback block receives the
        // ApiResult reply.
        var action = if (like) "unset" else "set"

        val cal = NetworkManager.createService(MomentApi::class.java).ignoreMoment(action, momentIs)
        cal.request(true, callback)
    }
}
