/*
 * Shows close friends' moments in a two-column grid and keeps it current through a presenter and
 * event-bus messages. initView wires the adapter, the like/open/invite actions and the
 * pull-to-refresh callbacks. Each load goes through loadCloseFriends with the adapter's first
 * moment. The presenter answers through notifyMomentsChanged and onMomentPraised, which update the
 * adapter and the empty, loading and refresh views. Bus subscriptions run from onCreate to
 * onDestroy, so like changes and reload requests are handled even while the view is not shown.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.moment.LikingMomentEvent
import app.model2.TextHolder
import app.router2.Router
import app.tracking2.AnalyticsReporter
import app.tracking2.EventDispatcher
import app.util5.dpToPx
import format.DataFormat
import momentchange.MomentChangedEvent
import res.StringIds
import contract.MomentView
import friend.apply.CloseFriendPresenter
import statistics.BaseEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.RecommendMoment
import com.alrivio.feature.moment.friend.databinding.MomentFragmentCloseFriendListBinding
import com.alrivio.feature.moment.friend.ui.adapter.CloseFriendListAdapter
import com.alrivio.feature.moment.friend.ui.view.GridDividerItemDecoration

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentCloseFriendList : BaseFragment(true), MomentView {

    private var mBinding: MomentFragmentCloseFriendListBinding? = null
    /**
     * The presenter receives this fragment as its MomentView, so results come back through
     * notifyMomentsChanged and onMomentPraised.
     */
    private val mPresenter = CloseFriendPresenter(context, this)
    private val mAdapter = CloseFriendListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. Both @Subscribe handlers below stay active for
        // the whole fragment life.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation. Inflation, initView and the first load happen only
        // once per fragment instance. Later calls return the same root view.
        if (mBinding == null) {
            mBinding =
                MomentFragmentCloseFriendListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.mRecyclerView?.layoutManager =
            (GridLayoutManager(context, 2))
        mBinding?.mRecyclerView?.addItemDecoration(
            GridDividerItemDecoration(
                dpToPx(3),
                dpToPx(3)
            )
        )
        mBinding?.mRecyclerView?.adapter = mAdapter

        mAdapter.listener = object : CloseFriendListAdapter.MomentActionListener {
            override fun onLike(moment: Moment?) {

                AnalyticsReporter.trackClick(
                    "friends_moment",
                    "like"
                )


                // Only sends the praise request. The item's like state changes later, when the
                // presenter calls onMomentPraised.
                mPresenter?.praiseMoment(moment)
                mBinding?.mMomentPraiseAnimView?.showEffect("moment_friend_praise.svga")

                EventDispatcher.sendEvent(
                    LikingMomentEvent(
                        "friends_moment",
                        moment?.recomId,
                        moment?.exptRecomId,
                        moment?.member?.id,
                        moment?.member?.shadow_user_id
                    )
                )
            }

            override fun onItemClick(moment: Moment?) {
                // Opens the moment preview at its first image (position 0) on a black, immersive
                // container.
                Router.route("/media/previewWrapperActivity")
                    .addParameter("moment", moment, DataFormat.SERIALIZABLE)
                    .addParameter("img_position", 0)
                    .addParameter("container_status_color", 0xFF000000.toInt())
                    .addParameter("container_immersive", true)
                    .addParameter("come_from", "page_close_friend_list")
                    .build()
            }
        }
        mBinding?.closeFriendInviteBtn?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsReporter.trackClick(
                    "friends_moment",
                    "invite"
                )
                Router.route("/moment/close_friend/invite").build()
            }

        })
        // The first lambda is the pull-down refresh (isRefresh true) and the second is load-more
        // (false). Both pass the adapter's current first moment to the presenter.
        mBinding?.mRecyclerRefresh?.setListener(
            {
                mPresenter?.loadCloseFriends(true, mAdapter?.firstMoment)
                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                    BaseEvent(
                        "pull_refresh"
                    ).put(
                        "\$title", "friends_moment"
                    )
                )
            }, {
                mPresenter?.loadCloseFriends(false, mAdapter?.firstMoment)
                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
                    BaseEvent(
                        "pull_up"
                    ).put(
                        "\$title", "friends_moment"
                    ).put(
                        "refresh_type", "pull_down"
                    )
                )
            })
        // The initial load counts as a refresh. The loading view stays visible until
        // notifyMomentsChanged hides it, whether the load succeeds or fails.
        mPresenter?.loadCloseFriends(true, mAdapter?.firstMoment)
        mBinding?.mLoadingView?.show()
    }

    private fun setEmptyDataView(hasFriend: Boolean) {
        // Visibility depends only on how many moments the adapter holds. hasFriend only picks the
        // text. Example: 0 moments and friend_nums 3 shows the layout with emptyHasFriend.
        mBinding?.mEmptyLayout?.visibility =
            if (mAdapter?.moments?.size ?: 0 > 0) View.GONE else View.VISIBLE
        mBinding?.mEmptyDataTextView?.text =
            LocaleManager.getString(
                if (hasFriend) StringIds.emptyHasFriend else StringIds.emptyNoFriend
            )
    }

    private fun setRefreshed() {
        mBinding?.mRecyclerRefresh?.stopRefreshAndLoadMore()
    }

    override fun notifyMomentsChanged(
        isSuccess: Boolean,
        isRefresh: Boolean,
        data: RecommendMoment?
    ) {
        // On failure the adapter keeps its old list. The refresh indicators still stop and the
        // loading view still hides. A null data counts as 0 friends.
        if (isSuccess) {
            mAdapter?.updateMoments(data?.moment_list, isRefresh)
        }
        setRefreshed()
        setEmptyDataView((data?.friend_nums ?: 0) > 0)
        mBinding?.mLoadingView?.hide()
    }

    /**
     * Delivered on the main thread because the adapter update changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentChanged(event: MomentChangedEvent) {
        event.moment?.let {
            mAdapter?.updateLikeState(it)
        }
    }

    override fun onMomentPraised(moment: Moment?) {
        mAdapter?.updateLikeState(moment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentRefresh(refresh: TextHolder?) {
        // Only these three content values trigger a reload from the top. A null holder or any
        // other content is ignored.
        if (refresh?.content == "createNomalMoment" || refresh?.content == "createCloseFriendMoment" ||
            refresh?.content == "refreshCloseFriendMoment"
        ) {
            mPresenter?.loadCloseFriends(true, mAdapter?.firstMoment)
        }
    }

}
