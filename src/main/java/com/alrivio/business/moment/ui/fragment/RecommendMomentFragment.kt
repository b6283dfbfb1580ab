/*
 * Runs a paged moment feed, recommended or same-city depending on page type, on top of
 * BaseMomentFragment's paging and list handling. getDataObservable loads one page from the
 * recommend endpoint, and on the first page of type 0 it puts a risk banner from module config in
 * front of the moments; getItemType turns banners and moments into row adapters. EventBus
 * handlers, registered in onCreate and unregistered in onDestroy, insert the user's just-posted
 * moment at firstMomentIndex or remove it, with mIsAddedMyComment recording whether that slot was
 * inserted. onResume restarts the browse timer and re-checks the recommendation tip; onPause
 * reports the time viewed.
 */
package com.alrivio.business.moment.ui.fragment

import app.ui.UiCallback

import io.reactivex.Observable

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response

import app.ids.group2.StringRes2
import app.model2.Placeholder
import app.model2.Stub
import app.model2.Tag2
import app.model2.TextHolder
import app.tracking2.AnalyticsReporter
import app.tracking2.EventDispatcher
import app.ui.recycler.RecyclerItem

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.business.moment.bean.RiskBannerBean
import com.alrivio.business.moment.ui.adapter.MomentType
import com.alrivio.business.moment.ui.adapter.RiskBannerAdapter
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.business.moment.view.RecommendationTopTipView
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.bean.Moment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendMomentFragment : com.alrivio.business.moment.ui.fragment.BaseMomentFragment() {
    /**
     * Read from arguments in onCreate; 1 selects the same-city feed and the same-city analytics
     * title, and 0 allows the banner on the first page.
     */
    private var mPageType = 0
    //我的动态插入的位置
    private var firstMomentIndex: Int = 0
    /**
     * Kept per instance, so each fragment tracks only its own inserted moment; a refresh clears it
     * for this instance only.
     */
    private var mIsAddedMyComment = false
    /**
     * initView passes a pending value to createReplyNotificationTips and then clears it.
     */
    private var mReplyEvent: app.event2.UnreadEvent? = null

    /**
     * Reset in every onResume and ended in onPause, so each reported duration covers one visible
     * stretch.
     */
    private val mBrowseEvent = statistics.DurationEvent("find_page_view", "view_duration")

    /**
     * 添加我的评论
     */
    private fun addMyComment() {
        //获取当前动态的内容
        val mMomentJson = app.storage.mmkv.StorageManager.getDefaultStorage()
            .getString("my_temporary_comment")
        // If the stored JSON can't be parsed, the stored value is wiped and nothing is inserted;
        // Gson also returns null for a null string, so a missing entry inserts nothing.
        val mMoment = try {
            com.alrivio.base.adapter.gson.GsonFactory.getSingletonGson().fromJson(mMomentJson, com.alrivio.feature.moment.common.bean.Moment::class.java)
        } catch (e: Throwable) {
            app.storage.mmkv.StorageManager.getDefaultStorage().putString("my_temporary_comment", null)
            null
        }
        if (mMoment != null) {
            //讲当前动态替换在顶部
            if (!mIsAddedMyComment) {

                // The first post inserts and shifts the list down; later posts overwrite the same
                // slot. Example: [A,B] becomes [M1,A,B], then a second post gives [M2,A,B], not
                // [M2,M1,A,B].
                page?.dataList?.add(firstMomentIndex, mMoment)
                mIsAddedMyComment = true
            } else {
                page?.dataList?.set(firstMomentIndex, mMoment)
            }
            //清空
            app.storage.mmkv.StorageManager.getDefaultStorage().putString("my_temporary_comment", null)
            //刷新
            page?.adapter?.notifyDataSetChanged()
            // Scrolls up so the inserted moment is visible, then lets the base restart playback
            // for the rows now on screen.
            mView?.recyclerView?.scrollToPosition(0)
            refreshPlay()
        }
    }

    /**
     * 删除我的评论
     */
    private fun delMyComment() {
        // The elvis binds tighter than the comparison, so a missing page counts as zero items and
        // nothing is removed.
        if (page?.dataCount ?: 0 > firstMomentIndex) {
            val entity = page?.getItem(firstMomentIndex)
            val mMoment = if (entity is com.alrivio.feature.moment.common.bean.Moment) entity else null
            if (mMoment != null) {
                val member = mMoment.member
                // The top item is removed only if it belongs to the logged-in user; another
                // member's moment at that index is left alone.
                if (member?.id == app.auth5.AuthManager.getUserId()) {
                    //刷新
                    page?.removeItem(firstMomentIndex)
                    mIsAddedMyComment = false
                    page?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * 获取并设置顶部推荐tip的显示状态
     */
    private fun getTopRecommendStatus() {
        // Asks for the user settings and uses only the returned switch to decide whether the top
        // tip shows.
        val call = app.client.NetworkManager.createService(api.MomentApi::class.java).updateUserDefineCall(
            0,
            "", 0
        )
        if (call != null) {
            call.enqueue(object :
                Callback<ResponseBaseBean<com.alrivio.business.moment.bean.UserSetting>> {
                override fun onResponse(
                    call: ApiCall<ResponseBaseBean<com.alrivio.business.moment.bean.UserSetting>>,
                    response: Response<ResponseBaseBean<com.alrivio.business.moment.bean.UserSetting>>
                ) {
                    if (response.isSuccessful()) {
                        // True only when the returned switch is explicitly false; a null body or
                        // null data gives null == false, which is false, so the tip is hidden.
                        val isOn =
                            response.body()?.data?.switch_personalized_recommendation == false
                        if (isOn) {
                            app.auth5.AuthManager.getMemberManager().refreshMember()
                            //是否点击
                            val isClick = app.storage.mmkv.StorageManager.getFallbackStorage()
                                .getBoolean("app_close_recommend_tip", false)
                            mView?.recommendTopTip?.visibility = if (isClick) View.GONE else View.VISIBLE
                        } else {
                            mView?.recommendTopTip?.visibility = View.GONE
                        }
                    }
                }

                // Failures are ignored and the tip keeps its current visibility.
                override fun onFailure(
                    call: ApiCall<ResponseBaseBean<com.alrivio.business.moment.bean.UserSetting>>,
                    t: Throwable
                ) {
                }
            })
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addMomentPlacedTop(refresh: momentevent.AddMomentPlacedTopEvent?) {
        refreshWithTopMoment(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentPlacedTop(refresh: momentevent.CreateMomentPlacedTopEvent?) {
        mView?.recyclerView?.scrollToPosition(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createMomentRefresh(refresh: TextHolder?) {
        // The two content strings are checked independently; any other content is ignored.
        if (refresh?.content == "createNomalMoment") {
            addMyComment()
        }
        //删除评论回调
        if (refresh?.content == "deleteMoment") {
            delMyComment()
        }
    }

    /**
     * The sticky event is dropped as soon as it arrives, so later registrations don't receive it
     * again; it has no other effect here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun createReplyNotificationTips(replyEnvent: app.event2.UnreadEvent) {
        app.event.EventBusHelper.removeSticky(replyEnvent)
    }

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: UiCallback<Unit>?
    ): Observable<out List<Any>> {
        val momentApi = app.client.NetworkManager.createService(api.MomentApi::class.java)
        // A refreshed list no longer holds the inserted moment, so the flag must clear, or the
        // next post would overwrite a real feed item instead of inserting.
        if (isRefresh) {
            mIsAddedMyComment = false
        }
        // mPage belongs to the base class; refresh or a zero offset restarts at page 1.
        if (isRefresh || offset == 0) {
            mPage = 1
        }
        //用于精选list追加的id
        val moment_id = if (mPage != 1 && dataLast != null && dataLast is com.alrivio.feature.moment.common.bean.Moment) {
            dataLast.moment_id
        } else {
            "0"
        }
        val totalList = ArrayList<Any>()

        // 获取运营位
        if (mPage == 1 && mPageType == 0) {
            // The banner needs page 1, page type 0, a config, the show flag exactly true, and an
            // image URL that isn't nullish.
            val moduleConfig = app.config2.ConfigManager.getModuleConfig().get() as com.alrivio.feature.config.bean.AppConfiguration?
            if (moduleConfig != null) {
                if (moduleConfig?.information_flow_risk_control_new?.home_banner != null
                    && moduleConfig.information_flow_risk_control_new?.home_banner?.is_banner_show == true
                ) {
                    //运营位图片不为空才展示
                    if (!app.text.isNullish(moduleConfig.information_flow_risk_control_new?.home_banner?.banner_img_url)) {
                        val riskBanner = RiskBannerBean()
                        riskBanner.bannerUrl =
                            moduleConfig.information_flow_risk_control_new?.home_banner?.banner_img_url
                        val bannerUrl =
                            moduleConfig.information_flow_risk_control_new?.home_banner?.banner_jump_url
                        riskBanner.jumpUrl = bannerUrl
                        // Added before any moments, so the banner becomes the first row of page 1.
                        totalList.add(riskBanner)
                    }
                }
            }
        }

        val data = ArrayList<Any>()
        //type = 1,就是同城推荐
        val isSameCity = mPageType == 1
        val newRecommendApi =
            app.client.NetworkManager.createService(api.MomentApi::class.java)
                .getRecommendMomentsByTag("recommend", moment_id, "0", mPage, isSameCity)

        //改造新的推荐接口调用成功
        val listObservable = newRecommendApi.map { response: Response<ResponseBaseBean<com.alrivio.feature.moment.common.bean.RecommendMoment?>?> ->
            if (response.isSuccessful()) {
                // The refresh or load-more analytics event fires for every HTTP-successful
                // response, even when the body code is non-zero.
                if (isRefresh) {
                    AnalyticsReporter.trackPullRefresh("pull_refresh", "pull_down")
                } else {
                    AnalyticsReporter.trackPullRefresh("pull_up")
                }
                val body = response.body()
                // Only body code 0 adds moments; any other code returns just the banner, if there
                // is one, with no error handling.
                if (body != null && body.code == 0) {
                    if (body != null) {
                        body.data?.moment_list?.let { data.addAll(it) }
                    }
                }
            } else {
                // On HTTP failure the shared handler runs first, then checkEmptyData gets the
                // load-failed text and the still-empty list on the main thread after a delay.
                app.errorhandling.ApiErrorHandler.handleResponse(context, response)
                val itemEmpty = app.locale2.LocaleManager.getString2(StringRes2.load_failed)
                app.queue.ThreadUtils.runOnMainDelayed {
                    checkEmptyData(itemEmpty, data)
                }
            }
            // The page result is the banner (if any) followed by the moments, e.g. [banner, m1,
            // m2] on page 1 and [m21, m22] later.
            totalList.addAll(data)
            totalList
        }

        // Nothing is requested until the base subscribes to this observable.
        return listObservable
    }

    override val dotPage: String
        get() = "blog_recom"

    /**
     * Banners and Moments get their own rows; any other type is left to the base class.
     */
    override fun getItemType(
        context: Context,
        data: Any?,
        position: Int
    ): RecyclerItem<*, out RecyclerView.ViewHolder>? {
        return when (data) {
            is RiskBannerBean -> {
                RiskBannerAdapter(data)
            }
            is Moment -> {
                MomentType(
                    context,
                    data,
                    mPageType,
                    isSelectMoment = mIsSelectMoment,
                    showLike = showLikeButton,
                    videoManagerKey = videoManagerKey!!,
                    mComeFrom = pageStat,
                    model = model,
                    sensorTitle = sensorTitle,
                    listener = this
                )
            }
            else -> {
                super.getItemType(context, data, position)
            }
        }
    }

    override val sensorTitle: String
        get() = "moment_page"

    override fun initView() {
        jumpTopButtonVisible = false
        setMomentType(true)
        super.initView()
        if (mReplyEvent != null) {
            createReplyNotificationTips(mReplyEvent!!)
            mReplyEvent = null
        }
        // The publish button is hidden but still gets a listener, because the guide image forwards
        // taps to it through performClick, which still runs the debounced listener.
        mView?.btnPublish?.visibility = View.GONE
        mView?.btnPublish?.setOnClickListener(object : NoDoubleClickListener(1000) {
            override fun onNoDoubleClick(v: View?) {
                createMoment()
                // After a publish tap the guide image is hidden.
                val g: View? = mView?.ivPublishGuide
                if (g != null) {
                    g.visibility = View.GONE
                }
            }
        })
        mView?.publishLayout?.visibility = View.VISIBLE
        //点击坑位
        mView?.ivPublishGuide?.setOnClickListener {
            mView?.btnPublish?.performClick()
        }


        // When the tip's switch change succeeds: toast, hide the tip, reload from the top, reset
        // the closed flag, store the switch as 1, and post Tag2.
        mView?.recommendTopTip?.setOnClickChangeListener(object : RecommendationTopTipView.OnChangeSuccessListener {
            override fun onSuccess() {
                app.common2.ToastUtils.showTextToast(
                    app.locale2.LocaleManager.getString2(
                        StringRes2.recommend_switch_on
                    )
                )

                mView?.recommendTopTip?.visibility = View.GONE
                page?.recyclerView?.scrollToPosition(0)
                refreshData()
                app.storage.mmkv.StorageManager.getFallbackStorage()
                    .putBoolean("app_close_recommend_tip", false)
                app.storage.mmkv.StorageManager.getFallbackStorage()
                    .putInt("tourist_app_recommendation_switch", 1)
                app.event.EventBusHelper.post2(Tag2())
            }
        })
        // Closing stores the closed flag, which getTopRecommendStatus reads on later resumes to
        // keep the tip hidden.
        mView?.recommendTopTip?.ivClose?.setOnClickListener {
            mView?.recommendTopTip?.visibility = View.GONE
            app.auth5.AuthManager.getMemberManager().refreshMember()
            app.storage.mmkv.StorageManager.getFallbackStorage()
                .putBoolean("app_close_recommend_tip", true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; the handlers reach mView only through safe calls.
        app.event.EventBusHelper.register2(this)
        NetPageUtil.bindPageLifecycle(this, "main_recommend_page")
        //获取底部导航栏高度
        activity?.window?.decorView?.post {
            val d =
                MomentUtils.getNavigationBarHeight(activity)
            app.storage.mmkv.StorageManager.getFallbackStorage().putInt("navBarHeight", d)
        }
        mPageType = arguments?.getInt(KEY_PAGE_TYPE, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, and newInstance doesn't put
        // fragment_type.
        onCreateView?.tag = arguments?.getInt("fragment_type")
        return onCreateView
    }

    override fun onDeleteMoment(moment: Moment, position: Int) {
        super.onDeleteMoment(moment, position)
        // Keeps the flag in step when the deleted row is the inserted top slot, so the next post
        // inserts instead of replacing.
        if (position == firstMomentIndex && mIsAddedMyComment) {
            mIsAddedMyComment = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        app.event.EventBusHelper.unregister2(this)
        // Clearing the stored JSON means a later addMyComment, in any instance, finds nothing left
        // over from this one.
        app.storage.mmkv.StorageManager.getDefaultStorage()
            .putString("my_temporary_comment", null)
    }

    override fun onPause() {
        super.onPause()
        mBrowseEvent.end()
        // The title and is_same_city come from mPageType; the duration is read after end().
        EventDispatcher.sendEvent(
            statistics.BaseEvent("find_page_view")
                .put(
                    "\$title", if (mPageType == 1) {
                        "old_find_page_same_city"
                    } else {
                        "old_find_page"
                    }
                )
                .put("view_duration", mBrowseEvent.getDuration())
                .put("is_same_city", mPageType == 1)
        )
    }

    override fun onResume() {
        super.onResume()
        // Restarts playback and rebinds every row when returning with an existing view.
        if (mView != null) {
            refreshPlay()
            mView?.recyclerView?.adapter?.notifyDataSetChanged()
        }

        mBrowseEvent.reset()

        // Checked again on every resume, so a tip closed or a setting changed elsewhere is
        // reflected.
        getTopRecommendStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveHideEvent(eventMomentHideEmpty: Placeholder?) {
        // A Placeholder event hides the empty-data view.
        showEmptyDataView(false, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRefresh(eventRefresh: Stub?) {
        // A Stub event shows the loading view, reloads and jumps to the top.
        mView?.loadingView?.show()
        refreshData()
        mView?.recyclerView?.scrollToPosition(0)
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private var KEY_PAGE_TYPE = "key_page_type"

        /**
         * The page type travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(
            showPublishButton: Boolean,
            pageType: Int
        ): RecommendMomentFragment {
            val frag = RecommendMomentFragment()
            val args = Bundle()
            args.putInt(KEY_PAGE_TYPE, pageType)
            args.putBoolean("create_momentbtn_visible", showPublishButton)
            frag.arguments = args
            return frag
        }
    }


}
