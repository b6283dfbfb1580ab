package com.alrivio.business.moment.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ListDataSource
import app.navigation.NavExtra
import app.router2.Router
import app.ui.recycler.RecyclerItem
import app.util5.dpToPx
import app.video.fullscreen.VideoPlayerManager
import com.alrivio.business.moment.databinding.MomentFragmentBaseMomentBinding
import com.alrivio.business.moment.ui.adapter.MomentActionListener
import com.alrivio.business.moment.ui.adapter.MomentType
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.VideoInfo
import events.MomentEditEvent
import format.DataFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the moment feeds (recommended, close friends, a member's moments): a paged, refreshable
 * list of moment cards. Subclasses supply the pages (getDataObservable) and may add item types;
 * the base shows the cards, the empty view, the publish and back-to-top buttons, and opens a
 * moment, its images, video and comments.
 */
abstract class BaseMomentFragment : BaseFragment(), ListDataSource, MomentActionListener,
    MomentType.OnMomentActionListener {

    var mView: MomentFragmentBaseMomentBinding? = null

    var page: UiKitRecyclerViewPage? = null

    /** The page to load next; subclasses reset it to 1 on a refresh, and each page loaded advances it. */
    var mPage: Int = 1

    open var createMomentBtnVisible: Boolean = true

    /** Passed to the detail page, which names it when a comment is deleted there. */
    open var mDeleteCommentFromPage: String = ""

    /** The page name the cards report as where they were seen. */
    open var pageStat: String = "page_recom_moment"

    open val sensorTitle: String
        get() = ""

    open val dotPage: String
        get() = ""

    /** Key of the shared video player of this page's cards; the class name unless set. */
    var videoManagerKey: String? = null

    var mIsSelectMoment: Boolean = false

    var showLikeButton: Boolean = true

    var jumpTopButtonVisible: Boolean = true

    /** A list of one member's moments (the profile pages). */
    var momentListPage: Boolean = false

    var model: MomentCardView.PageModel? = MomentCardView.PageModel.RECOMMEND_MOMENT

    /** A feed of the moment tab (recommended, close friends): cards scroll back to the top. */
    var isMomentTab: Boolean = false
        private set

    fun setMomentType(isMomentTab: Boolean) {
        this.isMomentTab = isMomentTab
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation; initView runs on the first call only.
        if (mView == null) {
            mView = MomentFragmentBaseMomentBinding.inflate(inflater, container, false)
            initView()
        }
        return mView?.root
    }

    open fun initView() {
        val binding = mView ?: return
        if (videoManagerKey == null) videoManagerKey = javaClass.simpleName
        binding.btnJumpTop.visibility = View.GONE
        binding.btnJumpTop.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        binding.btnPublish.setOnClickListener { createMoment() }
        if (createMomentBtnVisible) showPublishIcon()
        page = UiKitRecyclerViewPage(binding.recyclerView, LinearLayoutManager(context), this)
            .setRefreshLayout(binding.refreshLayout)
            .setListener(object : UiKitRecyclerViewPage.PageListener {
                private var firstPage = true

                override fun onLoadStart() {
                    if (page?.dataCount == 0) mView?.loadingView?.show()
                }

                override fun onSuccess(data: List<Any>?) {
                    mPage++
                }

                override fun onError(throwable: Throwable?) {
                    mView?.loadingView?.hide()
                    checkEmptyData(throwable?.message ?: "", page?.dataList)
                }

                override fun onDataLoaded(dataList: List<Any>?) {
                    mView?.loadingView?.hide()
                    checkEmptyData("", dataList)
                    if (firstPage) {
                        firstPage = false
                        onFirstPageLoadComplete()
                    }
                }
            })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!jumpTopButtonVisible) return
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                mView?.btnJumpTop?.visibility = if (first > 2) View.VISIBLE else View.GONE
            }
        })
        refreshData()
    }

    /** Called once, after the first page has been shown. */
    open fun onFirstPageLoadComplete() {}

    open fun refreshData() {
        page?.refresh()
    }

    /** Puts the given moment (when there is one) at the top and reloads the rest. */
    open fun refreshWithTopMoment(moment: Moment?) {
        mView?.recyclerView?.scrollToPosition(0)
        if (moment != null) page?.insertData(0, moment, true)
        refreshData()
    }

    /** Rebinds the cards on screen, so the visible video card starts playing again. */
    open fun refreshPlay() {
        val manager = mView?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        mView?.recyclerView?.adapter?.notifyItemRangeChanged(first, last - first + 1)
    }

    open fun showPublishIcon() {
        mView?.publishLayout?.visibility = View.VISIBLE
        mView?.btnPublish?.visibility = View.VISIBLE
    }

    open fun createMoment() {
        Router.route("/moment/type").navigate()
    }

    override fun getItemType(context: Context, data: Any?, position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        if (data !is Moment) return null
        return MomentType(
            context,
            data,
            videoManagerKey = videoManagerKey ?: javaClass.simpleName,
            mComeFrom = pageStat,
            model = model,
            isSelectMoment = mIsSelectMoment,
            showLike = showLikeButton,
            sensorTitle = sensorTitle,
            listener = this
        )
    }

    /** Shows the empty view when neither the given list nor the page holds anything. */
    open fun checkEmptyData(error: String?, list: List<Any>?) {
        val isEmpty = list.isNullOrEmpty() && (page?.dataCount ?: 0) == 0
        if (isEmpty) addEmptyDataView(mView?.contentLayout, Gravity.CENTER, dpToPx(45))
        showEmptyDataView(isEmpty, error)
    }

    /** A tap on the failed-load placeholder reloads the feed. */
    override fun getDataWithRefresh() {
        refreshData()
    }

    /** MomentActionListener: an item asks to be taken off the list. */
    override fun onDelete(position: Int) {
        if (position < 0 || position >= (page?.dataCount ?: 0)) return
        page?.removeItem(position, true)
        checkEmptyData("", page?.dataList)
    }

    override fun onShowTip() {}

    override fun onDeleteMoment(moment: Moment, position: Int) {
        val index = page?.dataList?.indexOfFirst { it is Moment && it.moment_id == moment.moment_id } ?: -1
        if (index >= 0) onDelete(index)
    }

    /**
     * A moment's own page, as it is left, tells whether the moment was deleted there: it leaves this
     * list, or its edited form takes its place. Reaches the feeds that register on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentEdited(event: MomentEditEvent) {
        val moment = event.edited ?: return
        val index = page?.dataList?.indexOfFirst { it is Moment && it.moment_id == moment.moment_id } ?: -1
        if (index < 0) return
        if (event.isDeleted) {
            onDeleteMoment(moment, index)
        } else {
            page?.dataList?.set(index, moment)
            page?.notifyItemChanged(index)
        }
    }

    override fun onCommentMoment(moment: Moment, position: Int, itemView: View?) {
        openMomentDetail(moment, true)
    }

    override fun onMomentDetail(moment: Moment, position: Int) {
        openMomentDetail(moment, false)
    }

    override fun onSelectMoment(moment: Moment, position: Int) {
        openMomentDetail(moment, false)
    }

    override fun onImageDetail(moment: Moment, position: Int, imgPosition: Int, width: Int, height: Int) {
        if (!isAdded) return
        Router.route("/media/previewWrapperActivity")
            .addObjectParameter("moment", moment, DataFormat.SERIALIZABLE)
            .addParameter("img_position", imgPosition)
            .addParameter("container_status_color", Color.BLACK)
            .addParameter("container_immersive", true)
            .addParameter("come_from", pageStat)
            .addParameter("width", width)
            .addParameter("height", height)
            .withExtra(NavExtra(requestCode = 217, resultReceiver = this))
            .build()
    }

    override fun onVideoDetail(moment: Moment, position: Int, videoProcess: Int, isInPlayingState: Boolean) {
        if (!isAdded) return
        val videoInfo = VideoInfo()
        videoInfo.videoProgress = videoProcess
        videoInfo.videoUrl = moment.moment_video?.url
        videoInfo.videoThumb = moment.moment_video?.image_url
        videoInfo.musicId = moment.moment_video?.song_original_id
        videoInfo.isPlaying = isInPlayingState
        Router.route("/media/previewWrapperActivity")
            .addObjectParameter("moment", moment, DataFormat.SERIALIZABLE)
            .addObjectParameter("video_info", videoInfo, DataFormat.SERIALIZABLE)
            .addParameter("container_status_color", Color.BLACK)
            .addParameter("container_immersive", true)
            .addParameter("come_from", pageStat)
            .withExtra(NavExtra(requestCode = 217, resultReceiver = this))
            .build()
    }

    private fun openMomentDetail(moment: Moment, toComment: Boolean) {
        if (!isAdded) return
        Router.route("/moment/detail")
            .addParameter("moment", moment)
            .addParameter("moment_id", moment.moment_id)
            .addParameter("model", model)
            .addParameter("come_from", pageStat)
            .addParameter("dot_page", dotPage)
            .addParameter("delete_comment_from_page", mDeleteCommentFromPage)
            .addParameter("scroll_to_title_position", toComment)
            .build()
    }

    override fun onPause() {
        super.onPause()
        videoManagerKey?.let { VideoPlayerManager.pauseVideo(it) }
    }
}
