/*
 * Shows one moment with its comments: a MomentCommentFragment child holds the card and comment
 * list, and the title bar above it shows the author once the card scrolls away. The moment comes
 * from the moment field, from JSON in stringMoment, or, when moment is null and momentId is set,
 * from a load through the view model. Both initView and a successful load call refreshContent,
 * which builds the title bar and the child page. Every way out goes through exit, which posts the
 * moment's final state as a MomentEditEvent. Event bus subscriptions last from onCreate to
 * onDestroy.
 */
package com.alrivio.business.moment.ui.fragment

import app.router2.Router
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.event.EventBusHelper
import app.moment.callback.MomentActionListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.business.moment.databinding.MomentFragmentDetailBinding
import com.alrivio.business.moment.view.MomentCardView
import com.alrivio.business.moment.view.UserTitleView
import com.alrivio.business.moment.viewmodel.MomentDetailViewModel
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.mvvm.AbsBaseFragment
import app.common2.AppState
import app.common2.showToast
import events.MomentEditEvent
import events.SilentEvent
import events.SvgaImageEvent
import app.ids.group2.AnalyticsTags
import ids.LayoutRes
import ids.R
import java.net.URL
import kotlin.math.abs
import app.navigation2.NavigationManager
import app.event2.BaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.util5.JsonUtils
import app.util5.KeyboardUtils
import app.util5.dpToPx
import app.video.fullscreen.VideoPlayerManager

class MomentDetailFragment : AbsBaseFragment<MomentDetailViewModel, MomentFragmentDetailBinding>() {

    var moment: Moment? = null
    var momentId: String? = null
    /**
     * JSON text that refreshContent parses on every call; when set, its result replaces moment and
     * recomId.
     */
    var stringMoment: String? = null
    var commentId: String? = null
    /**
     * The value "widget_jump" makes initView skip the first refresh, so the page fills only after
     * the network load.
     */
    var mComeFrom: String? = "page_recom_moment"
    var dotPage: String? = null
    var recomId: String? = null
    var rid: String? = null
    var ext5: String? = null
    /**
     * Passed to the child as the string "true" or "false", not as a boolean.
     */
    var mScrollToTitlePosition: Boolean = false
    var deleteCommentFromPage: String = "好友动态页"
    var model: MomentCardView.PageModel = MomentCardView.PageModel.RECOMMEND_MOMENT

    /**
     * Built once and reused while it stays added. exit reads it for the deleted flag and the
     * current moment.
     */
    private var mFragment: MomentCommentFragment? = null
    private var topNotificationQueueView: View? = null

    private fun exit() {
        // Any throwable in the exit steps is swallowed, so later steps are skipped without notice.
        try {
            // Coming back from fullscreen video while the app is in the background goes to the
            // root screen.
            if (VideoPlayerManager.backFromFullscreenInContext(requireContext()) && AppState.isInBackground) {
                NavigationManager.popToRoot()
            }
            // Posted even when the child page was never built; then it carries false and a null
            // moment.
            EventBusHelper.post2(MomentEditEvent(mFragment?.isDeletedMoment() ?: false, mFragment?.getMoment()))
            KeyboardUtils.hideKeyboard(requireActivity(), null)
            if (AppState.isInBackground) {
                NavigationManager.popToRoot()
            }
        } catch (e: Throwable) {
        }
    }

    private fun initCommentFragment() {
        // With no moment yet there is nothing to show. A later network result calls refreshContent
        // again.
        val moment = moment ?: return
        // A view made again (back from a page laid over this one) keeps the comment page it had.
        if (mFragment?.isAdded == true) return
        mFragment = MomentCommentFragment().apply {
            arguments = Bundle().apply {
                putSerializable("moment", moment)
                putSerializable("model", this@MomentDetailFragment.model)
                putString("comment_id", this@MomentDetailFragment.commentId)
                putString("show_moment_card", "true")
                putString("show_comment_total", "true")
                putString("comment_total_scroll", "true")
                putString("dot_page", this@MomentDetailFragment.dotPage)
                putString("recom_id", this@MomentDetailFragment.recomId)
                putString("rid", this@MomentDetailFragment.rid)
                putString("ext5", this@MomentDetailFragment.ext5)
                putString("delete_comment_from_page", this@MomentDetailFragment.deleteCommentFromPage)
                putString("scroll_to_title_position", this@MomentDetailFragment.mScrollToTitlePosition.toString())
            }

            setMomentCommentFragmentCallback(object : MomentActionListener {
                override fun onMomentChanged(moment: Moment?, isDelete: Boolean) {

                }

                override fun onRefresh() {
                    // Drop the cached unsent comment once it belongs to this moment
                    try {
                        val cacheMoment = JsonUtils.fromJson(
                            StorageManager.getDefaultStorage()
                                .getString("my_temporary_comment"), Moment::class.java
                        )
                        // The cache is cleared only when its moment id matches this page's moment
                        // id; a draft for another moment stays.
                        if (null != cacheMoment && this@MomentDetailFragment.moment?.moment_id == cacheMoment.moment_id) {
                            StorageManager.getDefaultStorage()
                                .putString("my_temporary_comment", null)
                        }
                    } catch (e: Throwable) {
                        // A cache that cannot be parsed is cleared as well.
                        StorageManager.getDefaultStorage()
                            .putString("my_temporary_comment", null)
                    }
                    this@MomentDetailFragment.exit()
                }
            })

            setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val cardView = mFragment?.getHeaderType()?.cardView
                    val top = cardView?.top ?: 0
                    // If dpToPx scales by screen density, a density of 2 makes the threshold 90px.
                    // A card top at -100 shows the author wrapper, and a card top at -50 hides it.
                    // With no card, top is 0 and the wrapper stays hidden.
                    if (abs(top) > dpToPx(45f)) {
                        mFragment?.getMoment()?.let { this@MomentDetailFragment.mBinding?.userTitleView?.initUserTitle(it) }
                        this@MomentDetailFragment.mBinding?.userTitleView?.showUserWrapper(true)
                    } else this@MomentDetailFragment.mBinding?.userTitleView?.showUserWrapper(false)
                }
            })
        }
        // mFragment was set just above, so the non-null assertion holds here.
        childFragmentManager.beginTransaction()
            .add(LayoutRes.layout_id, mFragment!!).commit()
    }

    private fun initTitleBar() {
        mBinding?.userTitleView?.setListener(object : UserTitleView.OnMomentHiddenListener {
            override fun onMomentHidden(mMoment: Moment) {
                val deletedId = mMoment.moment_id
                // Only hiding this page's own moment marks it deleted and closes the page. A null
                // id never matches.
                if (deletedId != null && deletedId == moment?.moment_id) {
                    mFragment?.setIsDeletedMoment(true)
                    exit()
                }
            }
        })

        mBinding?.userTitleView?.getBackBtn()?.setOnClickListener {
            exit()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun onGetMomentDetailErrorData(result: ApiResult?) {
        // Only code 50001 shows the server's error text. Other failures show nothing.
        if (result?.code == 50001) {
            showToast(result?.error)
        }
        // In the background the failed page is replaced by the root screen rather than left empty.
        if (AppState.isInBackground) {
            NavigationManager.popToRoot()
        }
    }

    private fun parseMomentDetailData(response: ResponseBaseBean<Moment>?) {
        // A null or unsuccessful response leaves the page without content and without a comment
        // page.
        if (null != response && response.isSuccess) {
            moment = response.data
            refreshContent()
        }
    }

    private fun refreshContent() {
        // Parsed JSON overrides any moment already set, including one just taken from the network.
        if (!stringMoment.isNullish()) {
            moment = GsonFactory.getSingletonGson().fromJson(stringMoment, Moment::class.java)
            recomId = moment?.recomId
        }
        // Every moment shown here is tagged with this page's type before the child page receives
        // it.
        moment?.sensorType = "moment_detail"
        initTitleBar()
        initCommentFragment()
        // The system back press follows the same exit path as the back button.
        setOnBackListener { exit() }
    }

    override fun initLayout(): Int {
        return R.layout.moment_fragment_detail
    }

    override fun initView() {
        super.initView()
        // Widget entries wait for bindData's load, which calls refreshContent once data arrives.
        if (mComeFrom != "widget_jump") {
            refreshContent()
        }
    }

    override fun bindData() {
        super.bindData()
        // A request is made only when no moment was handed in. The observers are added just in
        // this case.
        if (moment == null && !momentId.isNullish()) {
            viewModel?.momentDetailLiveData?.observe(this, { bean ->
                parseMomentDetailData(bean)
            })
            viewModel?.errorLiveData?.observe(this, {
                onGetMomentDetailErrorData(it)
            })

            viewModel?.loadMomentDetail(momentId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Paired with unregister in onDestroy, so the handlers below run for the fragment's whole
        // life, not only while its view exists.
        EventBusHelper.register2(this)

        NetPageUtil.bindPageLifecycle(this, "moment_detail_page")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event: SilentEvent) {
        // Any SilentEvent goes straight to the root screen, whatever the page shows.
        NavigationManager.popToRoot()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppBusMessage(baseNotificationEvent: BaseEvent?) {
        // Only logs the event and the notification view. Both lines run every time, including the
        // error line.
        AnalyticsTags.businessMomentTag
            .info(TAG, "receiveAppBusMessage :: baseNotificationEvent = $baseNotificationEvent, notificationView = $topNotificationQueueView")
        AnalyticsTags.businessMomentTag
            .error(TAG, "receiveAppBusMessage :: baseNotificationEvent or baseLayout is null")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showScreenSvga(svgaEvent: SvgaImageEvent?) {
        svgaEvent?.svgaUrl?.let {
            // A malformed address throws and is ignored. The scale type below is still applied.
            try {
                mBinding?.svgaImageView?.showEffect(URL(it), null)
            } catch (e: Throwable) {
            }
            mBinding?.svgaImageView?.scaleType = svgaEvent.scaleType
        }
    }
}
