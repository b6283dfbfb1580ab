/*
 * Shows a dialog that cannot be cancelled by back or outside taps, where the user picks friends
 * from a horizontal list and recommends one member to them. The `extra` bundle supplies the
 * recommended member and the friend list. `initView` must run before `bindData`, because
 * `bindData` fills the views that `initView` looks up. Each row's tap adds its member to or
 * removes it from `mSelectShareFriendsList`, then calls the adapter's listener, which enables or
 * disables the match button. The match button sends the selected ids through `FriendApi`, and on
 * every response or error it sends one analytics event per id.
 */
package com.alrivio.feature.moment.friend.ui.dialog

import res.LayoutIds
import res.StringIds
import res.ViewIds

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.ToastUtils
import app.friend.api.FriendApi
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.auth5.AuthManager
import app.tracking2.AnalyticsReporter

import analytics.AnalyticsApi
import statistics.BaseEvent
import rx.schedule.IoMainTransformer

import com.cydanix.disable
import app.util5.dp2px
import com.cydanix.enable
import com.cydanix.glide.GlideUtils
import com.cydanix.view.SimpleRecyclerViewAdapter
import com.cydanix.view.SimpleRecyclerViewHolder
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView
import com.alrivio.mvvm.ViewModelObserver

import kotlin.jvm.internal.Ref

/**
 * `extra` is the only data source: `bindData` reads it, and `doShow` hands it to the new instance
 * it shows.
 */
class RecommendFriendToOtherDialog(
    var extra: Bundle? = null
) : BaseDialogFragment() {

    private var TAG = RecommendFriendToOtherDialog::class.java.simpleName
    private var mView: View? = null
    private var mCancelBtn: View? = null
    private var mFriendAvatar: ImageView? = null
    private var mFriendTipTv: TextView? = null
    private var mShareFriendRv: RecyclerView? = null
    private var mMatchBtn: View? = null

    /**
     * Shared selection: view holders add and remove members here, `updateMatchBtnStatus` checks
     * whether it is empty, and the match click maps it to ids; `contains` and `remove` go by
     * `Member` equality.
     */
    private val mSelectShareFriendsList: ArrayList<Member> by lazy { arrayListOf() }

    override fun canShow(): Boolean {
        return true
    }

    /**
     * Closing through this hook pops navigation back to its root, not just this dialog.
     */
    override fun doDismiss() {
        NavigationManager.popToRoot()
    }

    override fun doShow() {
        // A fresh instance is shown with the same bundle, so it binds the same member and friend
        // list.
        NavigationManager.showDialog(RecommendFriendToOtherDialog(extra))
    }

    override fun getPriority(): Int {
        return 6
    }

    override fun getUniqueName(): String {
        // Fully qualified class name, so every instance of this dialog reports the same unique
        // name.
        return RecommendFriendToOtherDialog::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Prefers a view supplied by the base class; otherwise it inflates the layout without
        // attaching it, because the fragment attaches its returned view itself.
        mView = super.onCreateView(inflater, container, savedInstanceState)
        if (mView == null) {
            mView = inflater.inflate(LayoutIds.dialog_recommend_friend_to_other, container, false)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the cancel button or a successful recommendation closes the dialog.
        isCancelable = false
        initView()
        bindData()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from the background, together with the current
        // login state.
        AnalyticsReporter.trackPageView("recommend_to_friend", AuthManager.isLoggedIn())
    }

    override fun onDestroy() {
        // Runs on every destroy, whichever way the dialog was closed.
        notifyDismiss()
        super.onDestroy()
    }

    /**
     * Stays null when `extra` is null or the key is missing or of another type; the null is then
     * passed on as is to the avatar load, the tip text and the request.
     */
    internal var mMemberRecommend: Member? = null

    private var mFriendList: List<Member>? = null

    /**
     * Does nothing when `extra` is null, so the list stays unbound. `as?` yields null for a wrong
     * type, and the list cast checks only that the value is a `List`, not its element type.
     */
    private fun bindData() {
        val arguments = arguments
        "bindData, arguments =$arguments"
        extra?.run {
            // Clearing first means that every bind starts with no friend selected.
            mSelectShareFriendsList.clear()
            mMemberRecommend = getSerializable("member_recommended") as? Member
            mFriendList = getSerializable("friendList") as? List<Member>
            "bindData, memberRecommended =$mMemberRecommend,friendList size ${mFriendList?.size}"
            GlideUtils.loadImageIntoView(
                context,
                mMemberRecommend?.avatar_url,
                mFriendAvatar
            )
            mFriendTipTv?.text = LocaleManager.getFormattedString(
                StringIds.recommend_friend_tip,
                mMemberRecommend?.nickname
            )
            mShareFriendRv?.run {
                this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                // Every row toggle comes back here and re-evaluates the match button.
                val friendListAdapter =
                    ShareFriendAdapter(object : OnSelectionChangedListener {
                        override fun onSelectionChanged() {
                            updateMatchBtnStatus()
                        }
                    })
                friendListAdapter.setItems(mFriendList)
                this.adapter = friendListAdapter
                // The guard keeps a repeated bind from adding a second decoration, which would add
                // its offsets once more.
                if (this.itemDecorationCount == 0) {
                    addItemDecoration(SpaceItemDecoration())
                }
            }
        }
    }

    /**
     * No-op if `onCreateView` left `mView` null. The button state is set right away, so it starts
     * disabled while the selection is empty.
     */
    private fun initView() {
        mView?.run {
            mCancelBtn = this.findViewById(ViewIds.btn_cancel)
            mFriendAvatar = this.findViewById(ViewIds.iv_friend_avatar)
            mFriendTipTv = this.findViewById(ViewIds.tv_friend_tip)
            mShareFriendRv = this.findViewById(ViewIds.rv_share_friend)
            mMatchBtn = this.findViewById(ViewIds.btn_match)
            mCancelBtn?.setOnClickListener {
                dismiss()
            }
            updateMatchBtnStatus()
            mMatchBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    "bindData, recommendMembers  mMemberRecommend=$mMemberRecommend,mSelectShareFriendsList size ${mSelectShareFriendsList?.size}"
                    // The ids are taken once, when the click happens, in selection order; they go
                    // to the request together with the recommended member's id.
                    val memberIds =
                        mSelectShareFriendsList?.map { it?.id }
                    val friendApi: FriendApi =
                        NetworkManager.createService(FriendApi::class.java)
                    friendApi.recommendMembers(mMemberRecommend?.id,memberIds).compose(IoMainTransformer())
                        .subscribe(object : ViewModelObserver<ResponseBaseBean<JsonBean?>>(null) {
                            override fun onNext(t: ResponseBaseBean<JsonBean?>) {
                                super.onNext(t)
                                // On a response that is not successful, the dialog stays open and
                                // shows no toast, but the analytics below still run with
                                // `isSuccess` false.
                                if (t.isSuccess){
                                    ToastUtils.showTextToast(LocaleManager.getString2(StringIds.recommend_success))
                                    dismiss()
                                }
                                // One event per selected id, all sharing the same `attachment_id`:
                                // three selected friends give three events. When `findPlugin`
                                // returns null, no event is sent.
                                memberIds?.forEach { memberId->
                                    val trackAPi =
                                        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                                    trackAPi?.handleEvent(
                                        BaseEvent("mutual_click_template")
                                            .put("\$element_content","recommend")
                                            .put("mutual_click_is_success",t.isSuccess)
                                            .put("mutual_object_id",memberId)
                                            .put("attachment_id",mMemberRecommend?.id)
                                    )
                                }
                            }
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // A request error sends the same per-id events with success false,
                                // and the dialog stays open.
                                memberIds?.forEach { memberId->
                                    val trackAPi =
                                        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                                    trackAPi?.handleEvent(
                                        BaseEvent("mutual_click_template")
                                            .put("\$element_content","recommend")
                                            .put("mutual_click_is_success",false)
                                            .put("mutual_object_id",memberId)
                                            .put("attachment_id",mMemberRecommend?.id)
                                    )
                                }

                            }
                        })
                }
            })
        }

    }

    /**
     * 更新按钮状态
     */
    private fun updateMatchBtnStatus() {
        // Enabled exactly when at least one friend is selected.
        if (mSelectShareFriendsList == null || mSelectShareFriendsList.isEmpty()) {
            mMatchBtn?.disable()
        } else {
            mMatchBtn?.enable()
        }
    }

    /**
     * Passes its listener into every holder it creates, so each row's click reaches the dialog.
     */
    inner class ShareFriendAdapter(listener: OnSelectionChangedListener?) :
        SimpleRecyclerViewAdapter<Member?>() {
        var listener: OnSelectionChangedListener? = null

        init {
            this.listener = listener
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleRecyclerViewHolder<Member?> {
            return ShareFriendViewHolder(
                LayoutInflater.from(context)
                    .inflate(LayoutIds.item_share_friend, parent, false),
                listener
            )
        }
    }

    inner class ShareFriendViewHolder(
        view: View,
        listener: OnSelectionChangedListener?
    ) : SimpleRecyclerViewHolder<Member?>(view) {
        val avatarView: ImageView
        val nicknameTv: TextView
        val selectedIcon: ImageView
        val avatarCircle: AvatarCircleView
        val clickArea: View
        var listener: OnSelectionChangedListener? = null

        init {
            this.listener = listener
            avatarView = view.findViewById(ViewIds.iv_avatar)
            nicknameTv = view.findViewById(ViewIds.tv_nickname)
            selectedIcon = view.findViewById(ViewIds.iv_selected)
            avatarCircle = view.findViewById(ViewIds.avatar_circle)
            clickArea = view.findViewById(ViewIds.click_area)
        }

        override fun bind(bean: Member?, position: Int) {
            super.bind(bean, position)
            // Holds this row's selected state for the click handler below. It starts from
            // whether the row's member is in the selection on each bind.
            val isSelected = Ref.BooleanRef()
            isSelected.element = bean != null && mSelectShareFriendsList.contains(bean)
            // For a null item nothing below runs, so the row's views and click listener are left
            // unchanged from its previous bind.
            if (bean != null) {
                val dialog = this@RecommendFriendToOtherDialog
                // The context comes from the dialog's root view; `!!` throws if that view is null
                // at bind time.
                GlideUtils.loadImageIntoView(dialog.view!!.context, bean.avatar_url, avatarView)
                val color = Color.parseColor("#CCE7FF")
                // The same ring color and a width of 6f are applied on every bind.
                avatarCircle?.setColor(color)?.setWidth(6f)?.refresh()
                nicknameTv.text = bean.nickname
                selectedIcon.isSelected = isSelected.element
                // The click listener is replaced on each bind, so it captures this item's `bean`
                // and flag. Example: tapping an unselected row adds it and the size goes from 0 to
                // 1, so the button is enabled; tapping again removes it and the size goes back to
                // 0, so the button is disabled.
                clickArea.setOnClickListener {
                    isSelected.element = !isSelected.element
                    selectedIcon.isSelected = isSelected.element
                    if (isSelected.element) { //增加
                        // The `contains` checks keep a member from being added twice.
                        if (!mSelectShareFriendsList.contains(bean)) {
                            mSelectShareFriendsList.add(bean)
                        }
                    } else { //删除
                        if (mSelectShareFriendsList.contains(bean)) {
                            mSelectShareFriendsList.remove(bean)
                        }
                    }
                    listener?.onSelectionChanged()
                }
            }
        }
    }

    /**
     * Spaces the horizontal rows, with the leading side swapped in RTL. With three items in LTR:
     * position 0 gets left 30dp, position 1 gets left 24dp, and position 2 gets left 24dp and
     * right 30dp. A single item gets only a 30dp leading gap. A missing or empty adapter gets no
     * offsets.
     */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view being removed can report `RecyclerView.NO_POSITION` (-1), which is neither
            // first nor last here, so it gets the 24dp middle gap.
            val position = parent.getChildAdapterPosition(view)
            val adapterItemCount = parent.adapter?.itemCount
            if (adapterItemCount != null && adapterItemCount != 0) {
                if (adapterItemCount == 1) {
                    if (LocaleManager.isRtlLayout) {
                        outRect.right = dp2px(30)
                    } else {
                        outRect.left = dp2px(30)
                    }
                } else {
                    if (position == 0) {
                        if (LocaleManager.isRtlLayout) {
                            outRect.right = dp2px(30)
                        } else {
                            outRect.left = dp2px(30)
                        }
                    } else {
                        if (position == adapterItemCount - 1) {
                            if (LocaleManager.isRtlLayout) {
                                outRect.right = dp2px(24)
                                outRect.left = dp2px(30)
                            } else {
                                outRect.left = dp2px(24)
                                outRect.right = dp2px(30)
                            }
                        } else {
                            if (LocaleManager.isRtlLayout) {
                                outRect.right = dp2px(24)
                            } else {
                                outRect.left = dp2px(24)
                            }
                        }
                    }
                }
            }
        }
    }

}
