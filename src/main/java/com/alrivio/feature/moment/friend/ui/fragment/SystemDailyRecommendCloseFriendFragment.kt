/*
 * Shows a daily recommended-friend popup from a FriendsListBean passed in the constructor's Bundle
 * under "friend_list", where the user can send a friend request, follow the recommended member,
 * open their profile or close the popup. initView caches the binding's views and attaches click
 * handlers. bindData then observes the view model's result states and fills in the avatar,
 * nickname and common-friend list. Each result from followResultState or addFriendState logs an
 * analytics event and pops navigation to root. The fragment is also its own DialogControllable:
 * doShow stores a timestamp and pushes a new instance with the same extra, and onDestroy reports
 * the dismissal.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.dialog.DialogControllable
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.ScreenUtils2
import analytics.AnalyticsApi
import com.cydanix.disable
import app.util5.dpToPx
import com.cydanix.glide.GlideUtils
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.view.SimpleRecyclerViewAdapter
import com.cydanix.view.SimpleRecyclerViewHolder
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.moment.friend.bean.FriendsListBean
import com.alrivio.feature.moment.friend.bean.SensorsBean
import com.alrivio.feature.moment.friend.databinding.MomentFragmentMaybeKnowBinding
import com.alrivio.feature.moment.friend.viewmodel.SystemRecommendFriendViewModel
import com.alrivio.mvvm.AbsBaseFragment
import statistics.BaseEvent
import res.AnimIds
import res.Dimens
import res.LayoutIds
import res.StringIds
import res.ViewIds

/**
 * extra is read only in bindData and is passed unchanged to the new instance that doShow creates,
 * so that instance shows the same recommendation.
 */
class SystemDailyRecommendCloseFriendFragment(var extra: Bundle? = null) :
    AbsBaseFragment<SystemRecommendFriendViewModel, MomentFragmentMaybeKnowBinding>(),
    DialogControllable {

    private var mFriendsListBean: FriendsListBean? = null

    private var mCancelBtn: View? = null

    private var mMayBeKnowAvatar: ImageView? = null

    private var mMayBeKnowNickName: TextView? = null

    private var mApplyFriendBtn: TextView? = null

    /**
     * Set in bindData from the bean's recommender. Until then, and whenever the bean is missing,
     * the click handlers and analytics events pass a null id.
     */
    private var mRecommendMember: Member? = null


    /**
     * Filled only when the bean's common_friends list is non-empty. It is cleared before each
     * fill, so running bindData again does not add the same entries twice.
     */
    private val mCommonFriendList: ArrayList<Member> by lazy { arrayListOf<Member>() }

    private var mFriendListTip: TextView? = null

    private var mCommentFriendRv: RecyclerView? = null

    private var mUnLikeBtn: View? = null

    override fun initLayout(): Int {
        return LayoutIds.fragmentMaybeKnow
    }

    override fun initView() {
        super.initView()
        // If the binding is null, every cached view stays null and the later ?. calls do nothing.
        val binding = mBinding
        if (binding != null) {
            mCancelBtn = binding.cancelBtn
            mMayBeKnowAvatar = binding.mayBeKnowAvatar
            mMayBeKnowNickName = binding.mayBeKnowNickName
            mApplyFriendBtn = binding.applyFriendBtn

            mCommentFriendRv = binding.commentFriendRv
            mFriendListTip = binding.friendListTip
            mUnLikeBtn = binding.unLikeBtn
        }

        // Must run after the views are cached, because each listener is attached through a
        // nullable field and would be skipped if the field were still null.
        initListener()
    }

    // Keeps the first five characters and appends "..." when the name is longer.
    private fun transformNickNameLength(nickName: String?): String {
        nickName ?: return ""
        val stringBuilder = StringBuilder()
        // The return inside the lambda leaves the whole function on the sixth character. For
        // "Alexander" the result is "Alexa...". Names of five characters or fewer come back
        // unchanged.
        nickName.mapIndexed { index, char ->
            if (index > 4) {
                stringBuilder.append("...")
                return stringBuilder.toString()
            }
            return@mapIndexed stringBuilder.append(char)
        }
        return stringBuilder.toString()
    }


    private fun initListener() {

        // The system back action, the cancel button and every result handler below all leave the
        // popup the same way, by popping navigation to the root.
        setOnBackListener {
            NavigationManager.popToRoot()
        }
        mCancelBtn?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        mApplyFriendBtn?.setOnClickListener {
            // The button only starts the request. Its label and enabled state change later, in
            // onGetApplyFriendResult, when addFriendState emits.
            viewModel?.addFriend(mRecommendMember?.id)
        }
        mUnLikeBtn?.setOnClickListener {
            // The popup closes once the result arrives through followResultState.
            viewModel?.follow(mRecommendMember?.id)
        }
        mMayBeKnowAvatar?.setOnClickListener {
            // Builds a route to the member profile with the recommended member's id and a fixed
            // from_tag that identifies this popup as the source.
            Router.route("/member/info")
                .addParameter("id", mRecommendMember?.id)
                .addParameter("from_tag", "SystemDailyRecommendCloseFriendFragment107")
                .build()
        }
    }

    /**
     * Receives each value from followResultState. A false result shows no toast but still closes
     * the popup.
     */
    private fun onGetShieldUserResult(isShield: Boolean) {
        // The toast is shown only when isShield is true; the flag also goes into the analytics event.
        if (isShield) {
            val message = LocaleManager.getString(StringIds.shieldSuccess)
            ToastUtils.showTextToast(message)
        }
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.let {
            BaseEvent("mutual_click_template")
                .put("\$title", "system_recommend_popup")
                .put("\$element_content", "add_friend")
                .put("mutual_click_is_success", isShield)
                .put("mutual_object_id", mRecommendMember?.id)
                .let { event -> it.handleEvent(event) }
        }
        NavigationManager.popToRoot()
    }

    /**
     * Receives each value from addFriendState. The label changes only on success, but the button
     * is disabled and the popup closes in every case.
     */
    private fun onGetApplyFriendResult(sensorsBean: SensorsBean) {
        if (sensorsBean.isSuccess) {
            mApplyFriendBtn?.text = LocaleManager.getString(StringIds.friendAdded)
        }
        // When the response code is 12000, the server's own error text is shown as a toast,
        // independent of isSuccess.
        if (sensorsBean.data?.code == 12000) {
            ToastUtils.showTextToast(sensorsBean.data?.error)
        }
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.let {
            BaseEvent("mutual_click_template")
                .put("\$title", "system_recommend_popup")
                .put("\$element_content", "add_friend")
                .put("mutual_click_is_success", sensorsBean.isSuccess)
                .put("mutual_object_id", mRecommendMember?.id)
                .let { event -> it.handleEvent(event) }
        }
        mApplyFriendBtn?.disable()
        NavigationManager.popToRoot()
    }


    override fun bindData() {
        super.bindData()
        // Observers are tied to this fragment's lifecycle, so results that arrive after
        // destruction are not delivered.
        viewModel?.followResultState?.observe(this) {
            onGetShieldUserResult(it)
        }
        viewModel?.addFriendState?.observe(this) {
            onGetApplyFriendResult(it)
        }
        // With no extra nothing is filled in and no page-view event is sent. A value of another
        // type under "friend_list" gives a null bean, leaving the nickname hidden, the avatar
        // showing its placeholder and the common-friend views hidden.
        extra?.let {
            val friendBean = it.getSerializable("friend_list")
            mFriendsListBean = friendBean as? FriendsListBean
            mFriendsListBean?.common_friends?.let { list ->
                if (list.isNotEmpty()) {
                    mCommonFriendList.clear()
                    mFriendsListBean?.common_friends?.let { list ->
                        mCommonFriendList.addAll(list)
                    }
                }
            }
            mRecommendMember = mFriendsListBean?.recommender
            val recommendName = mRecommendMember?.nickname
            val avatarUrl = mRecommendMember?.avatar_url
            mMayBeKnowNickName?.text = recommendName
            // Text is set before the emptiness check, so an empty name hides the view instead of
            // showing a blank line.
            if (recommendName.isNullOrEmpty()) {
                mMayBeKnowNickName?.hide()
            }
            val placeHolder = Dimens.placeholder
            GlideUtils.loadRoundedImage(context, avatarUrl, mMayBeKnowAvatar, placeHolder)
            if (mCommonFriendList.isNotEmpty()) {
                // The tip is the localized prefix followed by each shortened nickname, each
                // preceded by a space. For example, the prefix plus " Alexa... Bo" for two
                // friends.
                val parseData = StringBuilder().let { builder ->
                    builder.append(LocaleManager.getString(StringIds.commonFriendTip))
                    mCommonFriendList.forEach { item ->
                        builder.append(" ").append(transformNickNameLength(item.nickname))
                    }
                    return@let builder.toString()
                }

                mFriendListTip?.text = parseData
                mFriendListTip?.show()

                mCommentFriendRv?.let { tipView ->
                    tipView.show()
                    // Five or more friends fill a five-column grid. Fewer go in a single
                    // horizontal row whose width wraps its content, and requestLayout applies that
                    // new width.
                    if (mCommonFriendList.size >= 5) {
                        val gridLayoutManager = GridLayoutManager(requireContext(), 5)
                        tipView.layoutManager = gridLayoutManager
                        // Checking the decoration count stops a second bind from stacking another
                        // decoration and doubling the spacing.
                        if (tipView.itemDecorationCount == 0) {
                            tipView.addItemDecoration(AverageGridItemDecoration())
                        }
                    } else {
                        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        tipView.layoutManager = layoutManager
                        tipView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        if (tipView.itemDecorationCount == 0) {
                            tipView.addItemDecoration(SpaceItemDecoration())
                        }
                        tipView.requestLayout()
                    }
                    val adapter = CommonFriendListAdapter()
                    adapter.setItems(mCommonFriendList)
                    tipView.adapter = adapter
                }
            } else {
                mFriendListTip?.hide()
                mCommentFriendRv?.hide()
            }
            (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.let {
                BaseEvent("wp_page_view")
                    .put("\$title", "system_recommend_popup")
                    .put("\$is_login_id", AuthManager.isLoggedIn())
                    .let { event -> it.handleEvent(event) }
            }
        }
    }

    inner class CommonFriendListAdapter : SimpleRecyclerViewAdapter<Member>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleRecyclerViewHolder<Member> {
            val view = LayoutInflater.from(context).inflate(LayoutIds.itemCommonFriend, parent, false)
            return CommonFriendListHolder(view)
        }
    }

    /**
     * Binds only the avatar image for each common friend. The avatar dimension is also used as the
     * corner value.
     */
    inner class CommonFriendListHolder(view: View) : SimpleRecyclerViewHolder<Member>(view) {

        val avatarView = view.findViewById<ImageView>(ViewIds.avatar)


        override fun bind(bean: Member, position: Int) {
            super.bind(bean, position)

            val avatarSize = itemView.resources.getDimensionPixelSize(Dimens.avatarSize)
            ImageLoader.loadUrlWithDefaults(avatarView, bean.avatar_url, corner = avatarSize)
        }
    }

    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds a 16 dp gap to the right of every item, including the last one. Nothing is
            // added while the adapter is missing or empty.
            val itemCount = parent.adapter?.itemCount
            if (itemCount == null || itemCount == 0) {
                return
            }
            outRect.right = 16.dpToPx()

        }
    }

    inner class AverageGridItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The offsets need span information, so with any other layout manager the item gets no
            // offset.
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            val gridWidth = parent.measuredWidth - parent.paddingStart - parent.paddingEnd
            val space = view.resources.getDimension(Dimens.gridSpacing)
            val itemWidth = gridWidth / spanCount
            // The early return also avoids dividing by zero in the gap computation below.
            if (spanCount == 1) {
                return // 如果只有一列，不需要设置间距
            }
            // This treats the gridSpacing dimension as each item's own width and spreads the
            // leftover width evenly into spanCount-1 gaps. Example: a grid 500 wide with 5 spans
            // and a dimension of 60 gives cells of 100 and gaps of 50.
            val availableWidth = gridWidth - (spanCount * space)
            val averageSpaceWidth = availableWidth / (spanCount - 1)
            val spanSizeLookup = layoutManager.spanSizeLookup
            val index = parent.getChildAdapterPosition(view)
            val column = spanSizeLookup.getSpanIndex(index, spanCount)
            if (LocaleManager.isRtlLayout) {
                // The offset moves an item from the start of its cell to column*(space+gap). In
                // the example above, column 2 is shifted by (60+50)*2-100*2 = 20 and starts at
                // 220. In right-to-left layouts the same shift is applied from the right edge.
                outRect.right = ((space + averageSpaceWidth) * column - itemWidth * column).toInt()
            } else {
                outRect.left = ((space + averageSpaceWidth) * column - itemWidth * column).toInt()
            }
            // Every row after the first gets a top gap
            val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(index, spanCount)
            if (spanGroupIndex > 0) {
                outRect.top = ScreenUtils2.dpToPx(15F)
            }
        }
    }

    override fun doDismiss() {
        NavigationManager.popToRoot()
    }

    override fun doShow() {
        // Stores the show time under "check_daily_recommend_friend" before navigating, so the
        // timestamp is saved even when it is the new instance that displays.
        StorageManager.getFallbackStorage()
            .putLong("check_daily_recommend_friend", System.currentTimeMillis())
        NavigationManager.navigateTo(FragmentNavBuilder().apply {
            setFragment(
                SystemDailyRecommendCloseFriendFragment(
                    extra
                )
            )
            setAnimations(AnimIds.enterAnim, AnimIds.exitAnim, 0, 0)
        })
    }

    /**
     * A fixed priority of 8, and canShow below always returns true.
     */
    override fun getPriority(): Int {
        return 8
    }

    override fun getUniqueName(): String {
        // The class name is the same for every instance, so the id identifies this kind of popup
        // rather than one instance.
        return SystemDailyRecommendCloseFriendFragment::class.java.name
    }

    override fun canShow(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls notifyDismiss after the base teardown, whichever way the popup was closed.
        notifyDismiss()
    }

}
