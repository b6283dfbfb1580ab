/*
 * Lists the emoji reactions on a moment in a paged list with pull-to-refresh and load-more.
 * bindData reads the moment and the clicked id from the arguments, observes the view model's
 * LiveData and requests page 0. Each non-empty page replaces or appends adapter items and moves a
 * cursor to the last item's like id, which both refresh listeners reuse. The row matching the
 * clicked id is highlighted once for three seconds.
 */
package com.alrivio.business.moment.ui.fragment

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.glide.GlideUtils
import com.cydanix.view.SimpleRecyclerViewAdapter
import com.cydanix.view.SimpleRecyclerViewHolder
import com.cydanix.visible
import com.alrivio.business.moment.databinding.DynamicFragmentCommentEmojinBinding
import com.alrivio.business.moment.viewmodel.DynamicCommentEmoJinViewModel
import com.alrivio.core.uikit.view.UiKitLoadingView
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentCommentEmoJinBean
import com.alrivio.mvvm.AbsBaseFragment
import com.alrivio.mvvm.CrashReporter
import events.MomentTypeCountEvent
import events.ReactionType
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.router2.Router
import app.queue.ThreadUtils

class DynamicCommentEmoJinFragment :
    AbsBaseFragment<DynamicCommentEmoJinViewModel, DynamicFragmentCommentEmojinBinding>() {

    private var mLoadingView: UiKitLoadingView? = null
    private var mEmptyView: View? = null
    private var mRefreshLayout: UiKitRefreshLayout? = null
    private var mAdapter: MomentCommentEmoJinAdapter? = null
    /**
     * Paging cursor sent to loadLikeList. A value of 0 means the first page and makes the next
     * result replace the list; otherwise it holds the last loaded like id.
     */
    private var page_like_id: Int = 0
    /**
     * Id from the "comment_id" argument. It is sent with every load and matched against row like
     * ids for the one-time highlight.
     */
    private var click_id: String? = null
    private var mMoment: Moment? = null

    /**
     * Set by the first matching row, so later rebinds or reloads draw that row with the normal
     * background.
     */
    private var mhasShowHighLight: Boolean = false
    private var mRv: RecyclerView? = null

    override fun initLayout() = LayoutRes2.dynamic_fragment_comment_emojin

    override fun initView() {
        super.initView()
        mBinding?.run {
            mLoadingView = loadingView
            mRefreshLayout = refreshLayout
            mEmptyView = emptyView
            mRv = recyclerView
            mRv?.let { mrv ->
                mrv.layoutManager = LinearLayoutManager(requireContext())
                mAdapter = MomentCommentEmoJinAdapter()
                mrv.adapter = mAdapter

            }
        }

    }

    override fun bindData() {
        super.bindData()

        viewModel?.run {
            // Data fills the list. resultLiveData only acts as a signal to stop both refresh
            // indicators, whatever its value.
            emojiListLiveData.observe(this@DynamicCommentEmoJinFragment, Observer {
                onGetSuccessData(it)
            })
            resultLiveData.observe(this@DynamicCommentEmoJinFragment, Observer {
                onRestData()
            })

            arguments?.let {
                val serializable = it.getSerializable("moment")
                // A missing or wrong-typed "moment" argument leaves mMoment null, so loads go out
                // with a null moment id.
                if (serializable !is Moment) {
                    mMoment = null
                } else {
                    mMoment = serializable
                }
                click_id = it.getString("comment_id")
                page_like_id = 0//默认从0开始
                loadLikeList((page_like_id).toString(), click_id, mMoment?.moment_id)
            }

        }

        mRefreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshEventListener {
            override fun onRefresh() {
                super.onRefresh()
                // Resetting the cursor makes the response replace the list rather than append to
                // it.
                page_like_id = 0
                viewModel?.loadLikeList((page_like_id).toString(), click_id, mMoment?.moment_id)
            }

            override fun onLoadMore() {
                super.onLoadMore()
                // Sends the cursor unchanged; it only advances when a non-empty page arrives.
                viewModel?.loadLikeList((page_like_id).toString(), click_id, mMoment?.moment_id)
            }

        })
    }

    override fun hideLoading() {
        mLoadingView?.hide()
    }

    override fun showLoading() {
        mLoadingView?.show()
    }

    override fun showEmpty() {
        // The empty view only appears while the adapter holds no items, so an empty later page
        // never hides loaded rows.
        if (mAdapter?.getItems()?.isEmpty() == true) {
            mEmptyView?.apply {
                visible()
            }
        }
    }

    private fun onGetSuccessData(data: List<MomentCommentEmoJinBean>?) {
        // A null or empty page changes nothing: items, cursor and empty view stay as they were,
        // and no event is posted.
        if (!data.isNullOrEmpty()) {
            mAdapter?.run {
                if (page_like_id == 0) {

                    setItems(data)
                } else {
                    addItems(data)
                }
            }
            // the last item's like id is the cursor for the next page
            page_like_id = data.last().like_id?.toInt() ?: 0
            mEmptyView?.visibility = View.GONE
            // After a delay, posts the moment's stored like_count, or 0 without a moment, to the
            // app-wide MomentTypeCountEvent event, not the number of rows loaded.
            ThreadUtils.runOnMainDelayedWithDefaults {
                CrashReporter.appInstance()
                    .getEvent(MomentTypeCountEvent::class.java).postValue(
                        MomentTypeCountEvent(ReactionType.LIKE_EMOJIN, mMoment?.like_count ?: 0)
                    )
            }
        }
    }

    private fun onRestData() {
        mRefreshLayout?.finishLoadMore()
        mRefreshLayout?.finishRefresh()

    }

    /**
     * Only creates view holders from the row layout; the setItems, addItems and getItems calls
     * used by the fragment come from the base adapter.
     */
    inner class MomentCommentEmoJinAdapter() :
        SimpleRecyclerViewAdapter<MomentCommentEmoJinBean>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleRecyclerViewHolder<MomentCommentEmoJinBean> {
            val root = LayoutInflater.from(context).inflate(
                LayoutRes2.item_comment_emojin,
                parent, false
            )
            return MomentCommentEmoJinViewHolder(root)
        }

    }

    inner class MomentCommentEmoJinViewHolder(view: View) :
        SimpleRecyclerViewHolder<MomentCommentEmoJinBean>(view) {
        private val avatarView: ImageView = view.findViewById(ResourceIdsGroup2.iv_avatar)
        private val nicknameText: TextView = view.findViewById(ResourceIdsGroup2.tv_nickname)
        private val emojiImage: ImageView = view.findViewById(ResourceIdsGroup2.iv_emoji)

        private val highlightView: View = view.findViewById(ResourceIdsGroup2.layout_highlight)

        override fun bind(data: MomentCommentEmoJinBean, position: Int) {
            super.bind(data, position)
            val like_id = data?.like_id

            data?.run {

                GlideUtils.loadImageIntoView(
                    this@DynamicCommentEmoJinFragment.view!!.context,
                    member?.avatar_url,
                    avatarView
                )
                GlideUtils.loadResizedImage(
                    this@DynamicCommentEmoJinFragment.view!!.context,
                    emoji_like_url,
                    emojiImage
                )
                nicknameText.setText(member?.nickname)


                // Example: with click_id "42", the first row bound with like_id "42" gets the
                // highlight background, reset after 3000 ms. Every other bind sets the normal
                // background, so recycled views keep no stale highlight.
                if (like_id == click_id && !mhasShowHighLight) {
                    highlightView?.apply {
                        setBackgroundResource(DrawableRes2.bg_comment_emojin_highlight)
                    }
                    Handler().postDelayed(Runnable {
                        highlightView?.setBackgroundResource(DrawableRes2.bg_comment_emojin_normal)
                    }, 3000L)
                    mhasShowHighLight = true
                } else {
                    highlightView?.setBackgroundResource(DrawableRes2.bg_comment_emojin_normal)
                }
                // Opens the row member's page only when the moment itself has a member; from_tag
                // is a fixed string.
                avatarView.setOnClickListener {
                    if (mMoment?.member != null) {
                        Router.route("/member/info").addParameter(
                            "id",
                            member?.id
                        ).addParameter("from_tag", "DynamicCommentEmoJinFragment182").build()
                    }
                }
            }
        }
    }
}
