/*
 * Shows a full-screen friend-recommendation popup in one of two flows chosen by `type`. With type
 * 0 it reads two members and a member list from `extra`, takes whichever of the pair is not the
 * current user as the target, fills a swipeable card stack and chains animations: avatar drop and
 * badge bounce, area1 fade-out, wave text, then two side cards sliding in. With any other type it
 * shows a middle and a target avatar plus the common friends, starts enter animations on an 800 ms
 * timer and then swaps the avatars; an add-friend success then turns this flow into the card-stack
 * ending. Button clicks go to the view model with a source code of 0 or 1, and its LiveData
 * results drive toasts, analytics events and popping back to the root. As a DialogControllable it
 * shows itself as a new instance and dismisses by popping to the root.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import analytics.AnalyticsApi
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.AnimationUtils2
import com.cydanix.ViewUtils
import com.cydanix.glide.GlideUtils
import com.cydanix.view.SimpleRecyclerViewAdapter
import com.cydanix.view.SimpleRecyclerViewHolder
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.moment.friend.bean.FriendCircleBean
import com.alrivio.feature.moment.friend.bean.SensorsBean
import com.alrivio.feature.moment.friend.databinding.MomentFragmentRecommendBeFriendBinding
import com.alrivio.feature.moment.friend.ui.view.card.CardItemTouchHelperCallback
import com.alrivio.feature.moment.friend.ui.view.card.CardLayoutManager
import com.alrivio.feature.moment.friend.viewmodel.RecommendBeFriendViewModel
import com.alrivio.mvvm.AbsBaseFragment
import app.common2.ToastUtils
import app.dialog.DialogControllable
import app.util5.ScreenUtils2
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import resources.AnimIds
import resources.DimenIds
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.router2.Router
import statistics.BaseEvent
import ui.recycler.SwipeListener
import app.text.isNullish
import app.analytics3.AnalyticsSdk
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * type selects the flow (0 or any other value) and extra carries the serialized members read in
 * bindData; both are handed unchanged to the new instance built in doShow.
 */
class RecommendBeFriendCardListFragment(var type: Int, var extra: Bundle? = null) :
    AbsBaseFragment<RecommendBeFriendViewModel, MomentFragmentRecommendBeFriendBinding>(),
    DialogControllable {


    /**
     * Container views cached in initView: area0 is the receive layout, area1 the become-friend
     * layout, area3 the wave text and area4 the card section; showAnimateArea1 and
     * showAnimateArea2 toggle them so the steps of the chain replace one another.
     */
    private var mAniamtorArea0: View? = null
    var mAniamtorArea1: View? = null
    private var mAniamtorArea3: View? = null
    private var mAniamtorArea4: View? = null
    /**
     * Receive-page buttons, assigned only in showAnimateArea0; in the type 0 flow they stay null,
     * so initListener attaches nothing to them.
     */
    private var mUnLikeBtn: View? = null
    private var mApplyBtn: TextView? = null
    private var mLikeView: View? = null

    private var mToBeFriendAvatar: ImageView? = null
    /**
     * Receive-page avatars, assigned in showAnimateArea0 and animated by exChangeAvatarAnimation.
     */
    var mTargetAvatar: ImageView? = null
    var mMiddleAvatar: ImageView? = null
    private var mFriendListTip: TextView? = null
    private var mCommentFriendRv: RecyclerView? = null
    private var mCongratulationTip: TextView? = null
    private var mTargetNameTv: TextView? = null
    private var mTipsView: TextView? = null
    private var mAnimate1_child1: View? = null
    private var mAnimate2_child2: View? = null
    private var mRv: RecyclerView? = null
    private var mRvView: View? = null
    private var mDislikeView: View? = null
    private var mSelectAfterView: View? = null
    /**
     * Replaced by a new instance each time handleRecommendCardData runs with a non-empty list.
     */
    private var mRecommendAdapter: RecommendBeFriendAdapter? = null

    /**
     * Type 0 inputs: the two members from the extras; mTargetMember is whichever of them is not
     * the current user.
     */
    private var mMakeFriendMember: Member? = null
    private var mToBeFriendMember: Member? = null
    private var mTargetMember: Member? = null

    /**
     * The card currently on top: starts as the first list entry and is updated by the swipe
     * listener; it is the subject of the like and dislike calls and the attachment_id in analytics
     * events.
     */
    private var mCurrentRecommendMember: Member? = null
    private var mRecommendMember: Member? = null
    /**
     * Read from the target_user and member extras in the non-zero flow; they feed the receive
     * layout, the add-friend call and, after a compose success, the card titles.
     */
    private var mTargetMember1: Member? = null
    private var mMiddleMember: Member? = null
    /**
     * Copy of common_friends, cleared before each fill so a repeated bind does not duplicate
     * entries.
     */
    private val mCommonFriendList by lazy { ArrayList<Member>() }
    /**
     * Members shown as cards: member_list from the extras in type 0, or the member_list of the
     * add-friend success response otherwise.
     */
    private var mMemberList: ArrayList<Member>? = null

    /**
     * Timer that starts the queued enter animations; disposed before a restart and in onDestroy.
     */
    private var mCountDownDisposable: Disposable? = null
    /**
     * Enter animations indexed by timer tick in startLaunch; rebuilt by startAnimation.
     */
    private val mAnimatorArrayList by lazy { ArrayList<AnimatorSet>() }

    /**
     * Kept so the like and dislike buttons can animate the top card; null until a card stack is
     * built, which makes those animation calls no-ops.
     */
    private var cardCallback: CardItemTouchHelperCallback<Member>? = null

    private var mArea4TitleTv: TextView? = null


    /**
     * Source codes sent with each view model action and compared with SensorsBean.type in the
     * result handlers: 0 for the card like/dislike buttons, 1 for the receive-page buttons;
     * getSensorsTitle maps them to analytics titles.
     */
    private var CLICK_FROM_CARD_LIKE_OR_UNLICK = 0

    private var CLICK_FROM_RECEIVE_PAGE = 1

    inner class CommonFriendListHolder(itemView: View) :
        SimpleRecyclerViewHolder<Member>(itemView) {
        val avatarView: ImageView = itemView.findViewById(ViewIds.commonFriendAvatar)
        override fun bind(bean: Member, position: Int) {
            super.bind(bean, position)
            val context = itemView.context
            // The avatar request size is the commonFriendAvatarSize dimension converted to whole
            // pixels.
            val length = context.resources.getDimensionPixelSize(DimenIds.commonFriendAvatarSize)
            loadUrlWithDefaults(avatarView, bean.avatar_url, requestSize = length)
        }
    }


    /**
     * Inflates itemCommonFriend rows for the common friends list.
     */
    inner class CommonFriendListAdapter : SimpleRecyclerViewAdapter<Member>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): SimpleRecyclerViewHolder<Member> {
            val itemView = LayoutInflater.from(context)
                .inflate(LayoutIds.itemCommonFriend, parent, false)
            return CommonFriendListHolder(itemView)
        }

    }

    /**
     * Card item of the recommendation stack: rounded avatar, nickname and a subtitle naming the
     * target; tapping the avatar opens that member's profile.
     */
    inner class RecommendBeFriendViewHolder(itemView: View) :
        SimpleRecyclerViewHolder<Member>(itemView) {
        val avatarView: ImageView = itemView.findViewById(ViewIds.recommendAvatar)
        val nicknameTv: TextView = itemView.findViewById(ViewIds.recommendNickname)
        val subtitleTv: TextView = itemView.findViewById(ViewIds.recommendSubtitle)

        /**
         * Passed to loadRoundedImage in the same slot where the other calls in this class pass a
         * radius dimension.
         */
        var placeholderRes: Int = DimenIds.avatarRadius

        /**
         * Routes to the member info page with this member's id and a fixed from_tag, then records
         * the click for auto-tracking.
         */
        private fun openMemberInfo(bean: Member, view: View?) {
            Router.route("/member/info")
                .addParameter("id", bean.id)
                .addParameter("from_tag", "RecommendBeFriendCardListFragment994")
                .build()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun bind(bean: Member, position: Int) {
            super.bind(bean, position)
            GlideUtils.loadRoundedImage(
                itemView.context,
                bean.avatar_url,
                avatarView,
                placeholderRes
            )
            nicknameTv.text = bean.nickname
            // mTargetMember is set only in type 0 and mTargetMember1 only in the other flow, so
            // the elvis picks whichever flow is active.
            subtitleTv.text = LocaleManager.getFormattedString(StringIds.recommendCardSubtitle, (mTargetMember ?: mTargetMember1)?.nickname)
            avatarView.setOnClickListener {
                openMemberInfo(bean, it)
            }

        }
    }

    inner class RecommendBeFriendAdapter : SimpleRecyclerViewAdapter<Member>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): SimpleRecyclerViewHolder<Member> {
            val itemView = LayoutInflater.from(context)
                .inflate(LayoutIds.itemRecommendBeFriend, parent, false)
            return RecommendBeFriendViewHolder(itemView)
        }
    }

    /**
     * Must run after the views are cached; the receive buttons are set only if showAnimateArea0
     * already assigned them, which bindData ensures by calling this last. Back navigation pops to
     * the root.
     */
    private fun initListener() {
        setOnBackListener { NavigationManager.popToRoot() }
        val binding = mBinding ?: return

        // The card is touched only when the stack has items, position 0 being the top card; the
        // accept request is sent even when the stack is empty, with whatever ids are set. Its
        // result arrives in onGetRecommendResult.
        binding.btnLike.setOnClickListener {
            // like
            val itemCount = binding.rvArea4Card.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                cardCallback?.animateReset(
                    binding.rvArea4Card,
                    binding.rvArea4Card.findViewHolderForAdapterPosition(0)
                )
            }
            // The recommend call is keyed by id, while the shield (follow) calls below are keyed by
            // member_id.
            viewModel?.dismissRecommend(
                (mTargetMember ?: mTargetMember1)?.id,
                mCurrentRecommendMember?.id,
                CLICK_FROM_CARD_LIKE_OR_UNLICK
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Mirror of the like button: animateDismiss on the top card, then follow with the card's
        // member_id and source 0; the result arrives in onGetShieldUserResult.
        binding.btnDislike.setOnClickListener {
            val itemCount = binding.rvArea4Card.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                cardCallback?.animateDismiss(
                    binding.rvArea4Card,
                    binding.rvArea4Card.findViewHolderForAdapterPosition(0)
                )
            }
            viewModel?.follow(
                mCurrentRecommendMember?.member_id,
                CLICK_FROM_CARD_LIKE_OR_UNLICK
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Records a later click with the current card as attachment, then closes the popup without
        // any server call.
        mSelectAfterView?.setOnClickListener {
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(
                BaseEvent("mutual_click_template")
                    .put("\$title", "friend_recommend_popup")
                    .put("\$element_content", "later")
                    .put("mutual_click_is_success", true)
                    .put("mutual_object_id", AuthManager.getMemberManager().getCurrentMember().id)
                    .put("attachment_id", mCurrentRecommendMember?.id)
            )
            NavigationManager.popToRoot()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }

        // Sends follow for the target with source 1 and closes without waiting for the result.
        mUnLikeBtn?.setOnClickListener {
            viewModel?.follow(
                mTargetMember1?.member_id,
                CLICK_FROM_RECEIVE_PAGE
            )
            NavigationManager.popToRoot()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }

        // Asks to add mTargetMember1 together with mMiddleMember's id, with source 1; outcomes
        // come back through the loadingState and addSuccessState or addFailureState observers.
        mApplyBtn?.setOnClickListener {
            viewModel?.addFriend(
                mTargetMember1?.id,
                mMiddleMember?.id,
                2,
                CLICK_FROM_RECEIVE_PAGE
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }

    }

    /**
     * Observers are registered before the extras are read; with a null extra nothing is shown and
     * initListener never runs, so not even the back listener is set.
     */
    override fun bindData() {
        super.bindData()
        viewModel?.followState?.observe(this, {
            onGetShieldUserResult(it)
        })
        viewModel?.dismissState?.observe(this, {
            onGetRecommendResult(it)
        })
        viewModel?.loadingState?.observe(this, {
            onGetApplyFriendResult(it)
        })
        viewModel?.addSuccessState?.observe(this, {
            onGetFriendComposeData(it)
        })

        viewModel?.addFailureState?.observe(this, {
            onGetFriendComposeFail(it)
        })
        if (extra != null) {
            if (type == 0) {
                mMakeFriendMember =
                    extra!!.getSerializable("make_friend_user") as? Member
                mToBeFriendMember =
                    extra!!.getSerializable("to_recommend_user") as? Member
                mMemberList =
                    extra!!.getSerializable("member_list") as? ArrayList<Member>
                // Example: current member_id 7 and make_friend_user member_id 7 give
                // to_recommend_user as the target; any other member_id gives make_friend_user.
                mTargetMember =
                    if (AuthManager.getMemberManager().getCurrentMember().member_id == mMakeFriendMember?.member_id) {
                        mToBeFriendMember
                    } else {
                        mMakeFriendMember
                    }
                // Order: the card list and title are built first, then the congratulation text,
                // then the animation chain that ends with the cards on screen.
                handleRecommendCardData(mTargetMember)
                refreshCongratulationTextInfo()
                showAnimateArea1(mTargetMember)
            } else {
                mMiddleMember =
                    extra!!.getSerializable("member") as? Member
                mTargetMember1 =
                    extra!!.getSerializable("target_user") as? Member
                mRecommendMember =
                    extra!!.getSerializable("recommend_user") as? Member
                val commonFriendList =
                    extra!!.getSerializable("common_friends") as? ArrayList<Member>
                // Cleared first so the list holds only this bind's common friends; a null or empty
                // extra leaves it empty, which hides the friend list in showAnimateArea0.
                mCommonFriendList.clear()
                if (!commonFriendList.isNullOrEmpty()) {
                    mCommonFriendList.addAll(commonFriendList)
                }
                showAnimateArea0()
            }
            initListener()
            // The page-view title uses the fragment type, so 0 maps to friend_recommend_popup and
            // 1 to receive_recommend_popup.
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(
                BaseEvent("wp_page_view")
                    .put("\$title", getSensorsTitle(type))
                    .put("\$is_login_id", AuthManager.isLoggedIn())
            )
        }
    }

    /**
     * Maps a source code or fragment type to an analytics title: 0 gives friend_recommend_popup, 1
     * gives receive_recommend_popup, and null or any other value an empty string.
     */
    private fun getSensorsTitle(type: Int?): String {
        return when (type) {
            CLICK_FROM_CARD_LIKE_OR_UNLICK -> "friend_recommend_popup"
            0 -> "friend_recommend_popup"
            CLICK_FROM_RECEIVE_PAGE -> "receive_recommend_popup"
            1 -> "receive_recommend_popup"
            else -> ""
        }
    }

    /**
     * Handles addSuccessState: expects a FriendCircleBean in the response; no bean or an empty
     * member_list closes the popup, otherwise the cards are built with mTargetMember1 as target
     * and the type 0 animation chain runs for that member.
     */
    private fun onGetFriendComposeData(t: SensorsBean) {
        val memberList = t.data?.data as? FriendCircleBean
        if (memberList?.member_list.isNullOrEmpty()) {
            NavigationManager.popToRoot()
        } else {
            mMemberList = memberList?.member_list
            mCongratulationTip?.text = LocaleManager.getString2(StringIds.composeFriendTip)
            handleRecommendCardData(mTargetMember1)
            showAnimateArea1(mTargetMember1)
        }

    }

    /**
     * Records a failed add_friend titled by the result's source, then closes.
     */
    private fun onGetFriendComposeFail(t: SensorsBean) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(
            BaseEvent("mutual_click_template")
                .put("\$title", getSensorsTitle(t.type))
                .put("\$element_content", "add_friend")
                .put("mutual_click_is_success", false)
                .put("mutual_object_id", AuthManager.getMemberManager().getCurrentMember().id)
                .put("attachment_id", mCurrentRecommendMember?.id)
        )
        NavigationManager.popToRoot()
    }

    /**
     * Only records the accept outcome; the top card was already animated by the like button.
     */
    private fun onGetRecommendResult(t: SensorsBean) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(
            BaseEvent("mutual_click_template")
                .put("\$title", getSensorsTitle(t.type))
                .put("\$element_content", "accept")
                .put("mutual_click_is_success", t.isSuccess)
                .put("mutual_object_id", AuthManager.getMemberManager().getCurrentMember().id)
                .put("attachment_id", mCurrentRecommendMember?.id)
        )
    }

    /**
     * The toast shows for every follow result, success or not; the event depends on the source:
     * deny with the card as attachment for 0, later with the target as object for 1, none for
     * other codes.
     */
    private fun onGetShieldUserResult(t: SensorsBean) {
        ToastUtils.showTextToast(LocaleManager.getString2(StringIds.shieldUserTip))
        if (t.type == CLICK_FROM_CARD_LIKE_OR_UNLICK) {
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(
                BaseEvent("mutual_click_template")
                    .put("\$title", getSensorsTitle(t.type))
                    .put("\$element_content", "deny")
                    .put("mutual_click_is_success", t.isSuccess)
                    .put("mutual_object_id", AuthManager.getMemberManager().getCurrentMember().id)
                    .put("attachment_id", mCurrentRecommendMember?.id)
            )
        } else if (t.type == CLICK_FROM_RECEIVE_PAGE) {
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(
                BaseEvent("mutual_click_template")
                    .put("\$title", getSensorsTitle(t.type))
                    .put("\$element_content", "later")
                    .put("mutual_click_is_success", t.isSuccess)
                    .put("mutual_object_id", mTargetMember1?.id)
            )
        }
    }

    /**
     * The applied label is set only on success, but the button is disabled either way so the
     * request cannot be sent again from this screen. The event is sent only when the fragment
     * itself runs the receive flow, titled by the result's own source.
     */
    private fun onGetApplyFriendResult(t: SensorsBean) {
        if (t.isSuccess) {
            mApplyBtn?.text = LocaleManager.getString2(StringIds.appliedText)
        }
        t.data?.code
        if (type == CLICK_FROM_RECEIVE_PAGE) {
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(
                BaseEvent("mutual_click_template")
                    .put("\$title", getSensorsTitle(t.type))
                    .put("\$element_content", "add_friend")
                    .put("mutual_click_is_success", t.isSuccess)
                    .put("mutual_object_id", mTargetMember1?.id)
            )
        }
        mApplyBtn?.let { ViewUtils.disable(it) }
    }

    /**
     * Spreads fixed-width items across a grid row so the first starts at the left edge and the
     * last ends at the right, with equal gaps. Each cell is parentWidth / spanCount wide, and the
     * offset moves an item from its cell start to column × (itemWidth + gap).
     */
    inner class AverageGridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spaceCount = layoutManager.spanCount
            val parentWidth = parent.measuredWidth - parent.paddingStart - parent.paddingEnd
            val itemWidth = view.resources.getDimension(DimenIds.commonFriendItemWidth)
            // Example: width 1000, 5 spans, item 150: cell 200, gap (1000 − 750) / 4 = 62.5;
            // column 2 gets 212.5 × 2 − 400 = 25 px, column 4 gets 50 px, column 0 gets 0.
            val avatarMargin = parentWidth / spaceCount
            // A single column has no gaps, and the gap formula below would divide by zero.
            if (spaceCount == 1) {
                return
            }
            // gap between items so that the row fills the whole width
            val itemSpace = (parentWidth - spaceCount * itemWidth) / (spaceCount - 1)
            val spanSizeLookup = layoutManager.spanSizeLookup
            val itemPosition = parent.getChildAdapterPosition(view)
            val column = spanSizeLookup.getSpanIndex(itemPosition, spaceCount)
            // In RTL the same offset is applied on the right side, where the columns start.
            if (LocaleManager.isRtlLayout) {
                outRect.right = ((itemWidth + itemSpace) * column - avatarMargin * column).toInt()
            } else {
                outRect.left = ((itemWidth + itemSpace) * column - avatarMargin * column).toInt()
            }

            // Rows after the first get a 15 dp top gap.
            if (spanSizeLookup.getSpanGroupIndex(
                    itemPosition,
                    spaceCount
                ) > 0
            ) {
                outRect.top = ScreenUtils2.dpToPx(15f)
            }
        }
    }

    /**
     * Gives each item a 16 dp right gap in the horizontal list; nothing is set while the adapter
     * is missing or empty.
     */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val itemCount = parent.adapter?.itemCount
            if (itemCount == null || itemCount == 0) {
                return
            }
            // 设置右间距
            outRect.right = ViewUtils.dp2px(16)
        }
    }

    /**
     * Caches binding views into fields; the receive-page views are cached later, in
     * showAnimateArea0.
     */
    override fun initView() {
        super.initView()
        isInitView = false
        mBinding?.let {
            mSelectAfterView = it.btnSelectAfter
            mToBeFriendAvatar = it.layoutBecomeFriend.ivToBeFriendAvatar
            mCongratulationTip = it.layoutBecomeFriend.tvCongratulation
            mAniamtorArea0 = it.layoutReceiveRecommend.animateArea0
            mAniamtorArea1 = it.layoutBecomeFriend.animateArea1
            mAniamtorArea3 = it.waveTextArea3
            mAniamtorArea4 = it.animateArea4
            mArea4TitleTv = it.tvArea4Title
            mRv = it.rvArea4Card
            mRvView = it.viewCardStack
            mDislikeView = it.btnDislike
            mLikeView = it.btnLike
        }
    }

    override fun initLayout(): Int {
        return LayoutIds.fragmentRecommendBeFriend
    }

    /**
     * Keeps the first five characters and appends "..." only when there are more; null or empty
     * gives "". Example: "abcdefg" becomes "abcde...", "abcde" stays "abcde".
     */
    private fun transformNickNameLength(name: String?): String {
        if (name.isNullOrEmpty()) {
            return ""
        }
        // 昵称最多只展示5个字
        val build = StringBuilder()

        run loop@{
            name.toCharArray().mapIndexed { index, c ->
                if (index > 4) {
                    build.append("...")
                    // Leaves mapIndexed at index 5, so the ellipsis is appended exactly once.
                    return@loop
                }
                build.append(c)
                build
            }
        }
        return build.toString()
    }

    /**
     * Builds the card stack only for a non-empty mMemberList; otherwise the stack, title and
     * current card stay as they were. target is the person named in the title and is read again
     * each time the top card changes.
     */
    private fun handleRecommendCardData(
        target: Member?
    ) {

        if (!(mMemberList.isNullOrEmpty())) {
            mRv?.let { rv ->
                rv.itemAnimator = DefaultItemAnimator()
                mRecommendAdapter = RecommendBeFriendAdapter()
                mRecommendAdapter?.setItems(mMemberList)
                rv.adapter = mRecommendAdapter
                val callback =
                    CardItemTouchHelperCallback<Member>(mRecommendAdapter!!, mMemberList!!,
                        object : SwipeListener<Member> {
                            override fun onDataChanged(
                                viewHolder: RecyclerView.ViewHolder?,
                                dataList: ArrayList<Member>,
                                direction: Int,
                            ) {
                                // A null holder counts as position 0; an empty list or a position
                                // past its end leaves the current card and title unchanged.
                                val layoutPosition = viewHolder?.layoutPosition ?: 0
                                if (dataList.isNullOrEmpty()) {
                                    return
                                }
                                if (layoutPosition <= dataList.size - 1) {
                                    mCurrentRecommendMember = dataList[layoutPosition]
                                    if (mArea4TitleTv != null) {
                                        mArea4TitleTv?.text =
                                            LocaleManager.getFormattedString(
                                                StringIds.recommendCardTitle, mCurrentRecommendMember?.nickname,
                                                target?.nickname
                                            )
                                    }
                                    // With a single member the card stack view is hidden.
                                    if (mMemberList?.size == 1) {
                                        mRvView?.visibility = View.GONE
                                    }
                                }
                            }

                            override fun onProgress(
                                viewHolder: RecyclerView.ViewHolder?,
                                ratio: Float,
                                direction: Int,
                            ) {
                                // Fades the dragged card by distance: a ratio of 0.3 or −0.3 gives
                                // alpha 0.7, and ±1 gives 0.
                                viewHolder?.itemView?.alpha = (1 - Math.abs(ratio))
                            }

                            // When the callback reports idle the popup closes; post defers this to
                            // a later main-loop turn instead of closing inside the touch callback.
                            override fun onIdle() {
                                mRv?.post {
                                    dismissAfterPost()
                                }
                            }

                            private fun dismissAfterPost() {
                                NavigationManager.popToRoot()
                            }
                        })
                cardCallback = callback
                // The layout manager receives the touch helper, and the helper is attached only
                // after the layout manager is set.
                val mItemTouchHelper = ItemTouchHelper(callback)
                val mLayoutManager = CardLayoutManager(rv, mItemTouchHelper)
                rv.layoutManager = mLayoutManager
                mItemTouchHelper.attachToRecyclerView(mRv)
                if (mMemberList?.size == 1) {
                    mRvView?.visibility = View.GONE
                }
            }
            // The first member is the initial top card and sets the title before any swipe.
            mCurrentRecommendMember = mMemberList?.get(0)
            mArea4TitleTv?.text =
                LocaleManager.getFormattedString(StringIds.recommendCardTitle, mCurrentRecommendMember?.nickname, target?.nickname)
        }
    }

    /**
     * Fills the type 0 congratulation avatar and text for mTargetMember; the text keeps its
     * previous value when the nickname is nullish.
     */
    private fun refreshCongratulationTextInfo() {
        GlideUtils.loadRoundedImage(
            context,
            mTargetMember?.avatar_url,
            mToBeFriendAvatar,
            DimenIds.avatarRadius
        )
        if (!mTargetMember?.nickname.isNullish()) {
            mCongratulationTip?.text =
                LocaleManager.getFormattedString(StringIds.becomeFriendTip, mTargetMember?.nickname)
        }
    }

    /**
     * Populates the receive layout and starts its enter animations; the view fields cached here
     * are read later by initListener and exChangeAvatarAnimation.
     */
    private fun showAnimateArea0() {
        mBinding?.apply {
            mBinding?.layoutReceiveRecommend?.let {
                mMiddleAvatar = it.ivMiddleAvatar
                mTargetAvatar = it.ivTargetAvatar
                mCommentFriendRv = it.rvCommonFriend
                mFriendListTip = it.tvFriendListTip
                mTipsView = it.tvTips
                mTargetNameTv = it.tvTargetName
                mAnimate1_child1 = it.layoutAnimate1
                mAnimate2_child2 = it.layoutAnimate2
                mUnLikeBtn = it.btnUnlike
                mApplyBtn = it.tvApply
            }
        }
        GlideUtils.loadRoundedImage(
            context,
            mMiddleMember?.avatar_url,
            mMiddleAvatar,
            DimenIds.avatarRadius
        )
        GlideUtils.loadRoundedImage(
            context,
            mTargetMember1?.avatar_url,
            mTargetAvatar,
            DimenIds.avatarRadius
        )
        mTipsView?.text =
            LocaleManager.getFormattedString(StringIds.receiveRecommendTip, mMiddleMember?.nickname)

        mTargetNameTv?.text = mTargetMember1?.nickname.toString()
        // The friend tip is the prefix followed by each nickname cut to five characters, separated
        // by spaces.
        if (mCommonFriendList.isNotEmpty()) {
            val build = StringBuilder()
            build.append(LocaleManager.getString2(StringIds.commonFriendsPrefix))
            mCommonFriendList.forEach {
                build.append(" ")
                build.append(transformNickNameLength(it.nickname))

            }
            mFriendListTip?.text = build.toString()
            mFriendListTip?.let { ViewUtils.show(it) }
            mCommentFriendRv?.let {
                ViewUtils.show(it)
                // Five or more friends use a five-column grid spread by AverageGridItemDecoration;
                // fewer use a wrap-content horizontal row with 16 dp gaps. The itemDecorationCount
                // check keeps a repeated call from stacking decorations.
                if (mCommonFriendList.size >= 5) {
                    it.layoutManager = GridLayoutManager(requireContext(), 5)
                    if (mCommentFriendRv?.itemDecorationCount == 0) {
                        it.addItemDecoration(AverageGridItemDecoration())
                    }

                } else {
                    it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    it.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    if (mCommentFriendRv?.itemDecorationCount == 0) {
                        it.addItemDecoration(SpaceItemDecoration())
                    }
                    it.requestLayout()
                }
                val adapter =
                    CommonFriendListAdapter()
                adapter.setItems(mCommonFriendList)
                it.adapter = adapter
            }

        } else {
            mFriendListTip?.let { ViewUtils.hide(it) }
            mCommentFriendRv?.let { ViewUtils.hide(it) }
        }
        startAnimation()

    }

    /**
     * Slides a view up from 800 px below while fading it in, and makes it visible when the set
     * starts; returns null for a null view. The set's duration replaces the 400 and 500 ms given
     * to the child animators, since AnimatorSet.setDuration applies to all of its children.
     */
    private fun enterAnimation0(
        target: View?,
        time: Long,
        targetInterpolator: Interpolator?,
    ): AnimatorSet? {
        if (target == null) return null
        val translationYAnimation = AnimationUtils2.createObjectAnimator(target, "translationY", null, null, 400, null, 800f, 0f)
        val alphaAnimation = AnimationUtils2.createObjectAnimator(target, "alpha", null, null, 500, null, 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = targetInterpolator
        animatorSet.duration = time
        animatorSet.playTogether(translationYAnimation, alphaAnimation)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                ViewUtils.show(target)
            }

        })
        return animatorSet
    }


    /**
     * Rebuilds the list from the two child layouts, skipping any that are null, shows area0 and
     * hands the count to startLaunch, which indexes the list by tick.
     */
    private fun startAnimation() {
        mAnimatorArrayList.clear()
        val animate1_child1_AnimatorSet = enterAnimation0(mAnimate1_child1, 400, DecelerateInterpolator())
        val animate2_child2_AnimatorSet = enterAnimation0(mAnimate2_child2, 400, DecelerateInterpolator())
        if (animate1_child1_AnimatorSet != null) {
            mAnimatorArrayList.add(animate1_child1_AnimatorSet)
        }
        if (animate2_child2_AnimatorSet != null) {
            mAnimatorArrayList.add(animate2_child2_AnimatorSet)
        }
        mAniamtorArea0?.let { ViewUtils.show(it) }
        startLaunch(mAnimatorArrayList.size)
    }

    /**
     * Shrinks the middle avatar to 0.4 while the target avatar grows from 0, both pivoting on
     * their bottom-right corner. The work runs in view.post so width and height are measured; the
     * middle avatar's block is posted first and builds the animators the target block needs, and
     * if they are still null the set is not started.
     */
    private fun exChangeAvatarAnimation(time: Long) {
        if (mMiddleAvatar == null || mTargetAvatar == null) return
        val targetScale: Float = 0.4f

        val mMiddleAvatar_width: Int? = mMiddleAvatar?.width
        val mMiddleAvatar_height: Int? = mMiddleAvatar?.height


        var animatorAScaleXEnter: ObjectAnimator? = null
        var animatorAScaleYEnter: ObjectAnimator? = null
        var animatorBScaleXEnter: ObjectAnimator? = null
        var animatorBScaleYEnter: ObjectAnimator? = null
        mMiddleAvatar!!.let { view ->
            view.post {
                view.pivotX = view.width.toFloat()
                view.pivotY = view.height.toFloat()
                animatorAScaleXEnter = AnimationUtils2.createObjectAnimator(view, "scaleX", null, null, time, OvershootInterpolator(), 1f, targetScale)

                animatorAScaleYEnter = AnimationUtils2.createObjectAnimator(view, "scaleY", null, null, time, OvershootInterpolator(), 1f, targetScale)
            }
        }
        mTargetAvatar?.setOnClickListener {
            Router.route("/member/info")
                .addParameter("id", mTargetMember1?.id)
                .addParameter("from_tag", "RecommendBeFriendCardListFragment600")
                .build()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        mTargetAvatar!!.let { view ->
            view.post {
                view.pivotX = view.width.toFloat()
                view.pivotY = view.height.toFloat()
                val mMiddleAvatarTargetAvatarTVWidth = view.width.toString()
                val mMiddleAvatarTargetAvatarTVHeight = view.height.toString()
                animatorBScaleXEnter = AnimationUtils2.createObjectAnimator(view, "scaleX", null, null, time, OvershootInterpolator(), 0f, 1f)

                animatorBScaleYEnter = AnimationUtils2.createObjectAnimator(view, "scaleY", null, null, time, OvershootInterpolator(), 0f, 1f)
                if (animatorAScaleXEnter != null && animatorAScaleYEnter != null) {
                    val animatorSet = AnimatorSet()
                    animatorSet.interpolator = OvershootInterpolator()
                    animatorSet.duration = time
                    animatorSet.playTogether(
                        animatorAScaleXEnter,
                        animatorAScaleYEnter,
                        animatorBScaleXEnter,
                        animatorBScaleYEnter
                    )
                    animatorSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        // After the swap the middle avatar is reloaded with middleAvatarRadius.
                        override fun onAnimationEnd(animation: Animator) {
                            GlideUtils.loadRoundedImage(
                                context,
                                mMiddleMember?.avatar_url,
                                mMiddleAvatar,
                                DimenIds.middleAvatarRadius
                            )

                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            mTargetAvatar?.let { ViewUtils.show(it) }
                        }

                    })
                    animatorSet.start()
                }
            }
        }
    }


    /**
     * Slides a view 200 px down while fading it out, with time replacing the child durations;
     * showAnimateArea2 is called when the set starts, so the wave text begins while this view
     * fades.
     */
    fun exitAnimation(
        b: Member?,
        target: View?,
        time: Long,
        targetInterpolator: Interpolator?,
    ) {
        if (target == null) return
        val translationYAnimation = AnimationUtils2.createObjectAnimator(target, "translationY", null, null, 400, null, 0f, 200f)
        val alphaAnimation = AnimationUtils2.createObjectAnimator(target, "alpha", null, null, 500, null, 1f, 0f)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = targetInterpolator
        animatorSet.duration = time
        animatorSet.playTogether(translationYAnimation, alphaAnimation)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                showAnimateArea2(b)
            }

        })
        animatorSet.start()
    }


    /**
     * The class name is the key this dialog is known by; priority 9 and canShow returning true are
     * the values reported to the dialog control.
     */
    override fun getUniqueName(): String {
        return RecommendBeFriendCardListFragment::class.java.name
    }

    override fun getPriority(): Int {
        return 9
    }

    override fun canShow(): Boolean {
        return true
    }

    /**
     * Shows a new instance built from this one's type and extra, not this instance.
     */
    override fun doShow() {
        NavigationManager.navigateTo(FragmentNavBuilder().apply {
            setFragment(RecommendBeFriendCardListFragment(type, extra))
            setAnimations(
                AnimIds.cycleSmall,
                AnimIds.cycleBig, 0, 0
            )
        })
    }

    override fun doDismiss() {
        NavigationManager.popToRoot()
    }

    /**
     * Stops the timer so no enter animation starts after destruction, then reports the dismissal.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownDisposable?.dispose()
        notifyDismiss()
    }


    /**
     * First step of the type 0 chain: shows area1 over area0, drops the avatar from −500 px in 800
     * ms, then scales the badge from 4× to 1× over 600 ms and wobbles it; when the wobble ends,
     * exitAnimation fades area1 and starts the wave text.
     */
    private fun showAnimateArea1(target: Member?) {
        mBinding?.let {
            mAniamtorArea1?.let { it1 ->
                ViewUtils.show(it1)
            }
            mAniamtorArea0?.let { it1 ->
                ViewUtils.hide(it1)
            }
            GlideUtils.loadRoundedImage(context, target?.avatar_url, it.layoutBecomeFriend.ivToBeFriendAvatar, DimenIds.avatarRadius)
            val translationAnimationY1 = ObjectAnimator.ofFloat(
                it.layoutBecomeFriend.ivToBeFriendAvatar,
                "translationY",
                -500f, 0f
            )
            translationAnimationY1.setDuration(800)

            val scaleAx = ObjectAnimator.ofFloat(it.layoutBecomeFriend.ivBecomeFriend, "scaleX", 4.0f, 1f)
            scaleAx.setDuration(600)
            val scaleAy = ObjectAnimator.ofFloat(it.layoutBecomeFriend.ivBecomeFriend, "scaleY", 4.0f, 1f)
            scaleAy.setDuration(600)
            val rotationA =
                ObjectAnimator.ofFloat(it.layoutBecomeFriend.ivBecomeFriend, "rotation", -10f, 10f, -10f, 10f, 0f)
            rotationA.setDuration(600)

            var bottomSetB = AnimatorSet()
            // Both scales run together, and the rotation starts after them.
            bottomSetB.play(scaleAx).with(scaleAy).before(rotationA)
            bottomSetB.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    exitAnimation(
                        target,
                        mAniamtorArea1, 400, LinearInterpolator()
                    )
                }

                override fun onAnimationStart(animation: Animator) {
                    it.layoutBecomeFriend.ivBecomeFriend.visibility = View.VISIBLE
                }

            })
            translationAnimationY1.start()
            // The end listener is added right after start(); the end callback comes on a later
            // frame, so it still fires.
            translationAnimationY1.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    bottomSetB.start()
                }

            })
        }

    }


    /**
     * Shows the wave text with the member's nickname and hides area1; the wave view's listener
     * calls showAnimateArea3, the last step of the chain.
     */
    fun showAnimateArea2(target: Member?) {
        val nickname = target?.nickname
        val text = LocaleManager.getFormattedString(StringIds.becomeFriendWaveText, nickname)
        mBinding?.waveTextArea3?.let {
            ViewUtils.show(it)
            mAniamtorArea1?.let { it1 ->
                ViewUtils.hide(it1)
            }
            it.setWaveTextViewAnimaListener {
                showAnimateArea3()
            }
            val config = it.TextConfig().apply {
                setColor(Color.parseColor("#ff000000"))
                setSize(22f)
            }
            it.setTextConfig(config)
            it.setText(text, 50)
        }
    }

    /**
     * Last step: shows area4, then slides the right card in from +200 px and the left from −200
     * px, each rotating to 0 and fading from 0.2 to 1 over 600 ms; each card is hidden again when
     * its slide ends.
     */
    private fun showAnimateArea3() {
        mBinding?.let {
            val cardView1: RelativeLayout
            cardView1 = it.layoutCardRight.cvItem
            val u1 = AnimationUtils2.createObjectAnimator(cardView1, "translationX", null, null, 500, null, 200f, 0f)
            val alpha = AnimationUtils2.createObjectAnimator(cardView1, "alpha", null, null, 500, null, 0.2f, 1f)
            val r1 = AnimationUtils2.createObjectAnimator(cardView1, "rotation", null, null, 500, null, 20f, 0f)
            val set1 = AnimatorSet()
            set1.playTogether(u1, alpha, r1)
            set1.duration = 600
            set1.interpolator = DecelerateInterpolator()
            set1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(
                    animation: Animator,
                ) {
                    cardView1.let { it1 -> ViewUtils.show(it1) }
                }

                override fun onAnimationEnd(animation: Animator) {
                    cardView1.let { cardView1 -> ViewUtils.hide(cardView1) }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            val cardView2: RelativeLayout
            cardView2 = it.layoutCardLeft.cvItem
            val u2 = AnimationUtils2.createObjectAnimator(cardView2, "translationX", null, null, 500, null, -200f, 0f)
            val ALPHA = AnimationUtils2.createObjectAnimator(cardView2, "alpha", null, null, 500, null, 0.2f, 1f)
            val ROTATION = AnimationUtils2.createObjectAnimator(cardView2, "rotation", null, null, 500, null, -20f, 0f)

            val set2 = AnimatorSet()
            set2.playTogether(u2, ALPHA, ROTATION)
            set2.duration = 600
            set2.interpolator = DecelerateInterpolator()
            set2.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(
                    animation: Animator,
                ) {
                    cardView2.let { it1 -> ViewUtils.show(it1) }
                }

                override fun onAnimationEnd(animation: Animator) {
                    cardView2.let { cardView -> ViewUtils.hide(cardView) }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

            val txTextView = it.rvRl
            val tx1 = AnimationUtils2.createObjectAnimator(txTextView, "translationX", null, null, 400, null, -10f, 0f)
            val rotation =
                AnimationUtils2.createObjectAnimator(txTextView, "rotation", null, null, 500, null, -20f, 0f)
            val transitionSet1 = AnimatorSet()
            transitionSet1.playTogether(tx1, rotation)
            transitionSet1.duration = 500
            transitionSet1.interpolator = DecelerateInterpolator()
            transitionSet1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(
                    animation: Animator,
                ) {
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            it.animateArea4.let { it1 -> ViewUtils.show(it1) }
            set1.start()
            set2.start()
        }
    }

    /**
     * Any earlier timer is disposed first so a restart does not start entries twice, and ticks
     * move to the main thread where the animators run. Example: count 2 starts the first set at 0
     * ms, then the second at 800 ms together with exChangeAvatarAnimation(400); with count 0,
     * take(0) emits nothing and no swap runs.
     */
    private fun startLaunch(count: Int) {
        val first = count.toLong()
        mCountDownDisposable?.dispose()
        // Starts one enter animation every 800 ms; after the last one the avatars are swapped
        mCountDownDisposable = Flowable.interval(
            0L,
            800L,
            TimeUnit.MILLISECONDS
        )
            .take(first)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { along ->
                mAnimatorArrayList[along.toInt()].start()
                if (along.toInt() == count - 1) {
                    exChangeAvatarAnimation(400)
                }
            }
            .doOnComplete { }
            .subscribe()
    }

}
