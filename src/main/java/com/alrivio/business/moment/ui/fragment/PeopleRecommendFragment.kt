/*
 * Shows a paged list of recommended people for one of two tabs, marked by pageType 0 or 1 (1 is
 * same city). create stores the page type and a province in the arguments, and onCreate reads them
 * back. The first view creation builds the list and starts a refresh, and loadData asks
 * SameCityPeopleRecommendViewModel for a page. Results come back through recommendLiveData to
 * onDataLoaded, which fills the adapter and switches between the list and the empty view. Item
 * callbacks open a member profile, join a live room, or open a chat once a chat id arrives, and
 * onResume/onPause time each visit for a duration event.
 */
package com.alrivio.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.moment.callback.MomentItemListener
import app.router2.Router
import app.text.isNullish
import app.tracking2.EventDispatcher
import com.alrivio.business.moment.bean.PRItemBean
import com.alrivio.business.moment.bean.PeopleRecommendBean
import com.alrivio.business.moment.databinding.FragmentPeopleRecommendRecyclerBinding
import com.alrivio.business.moment.ui.adapter.PeopleRecommendAdapter
import com.alrivio.business.moment.viewmodel.SameCityPeopleRecommendViewModel
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.containers.BaseFragment
import statistics.BaseEvent
import statistics.DurationEvent

class PeopleRecommendFragment : BaseFragment() {
    private var mBinding: FragmentPeopleRecommendRecyclerBinding? = null
    private var peopleRecommendViewModel: SameCityPeopleRecommendViewModel? = null
    private var mAdapter: PeopleRecommendAdapter? = null
    /**
     * Measures the time from reset in onResume to end in onPause.
     */
    private val mBrowseEvent = DurationEvent("find_page_view", "view_duration")

    /**
     * 默认
     */
    private var pageType = -1

    companion object {
        /**
         * 所属Tab的类型标记
         */
        const val PAGE_TYPE = "page_type"
        const val KEY_PROVINCE = "key_province"
        fun create(pageType: Int, province: String=""): PeopleRecommendFragment {
            val fragment = PeopleRecommendFragment()
            val bundle = Bundle().apply {
                putInt(PAGE_TYPE, pageType)
                putString(KEY_PROVINCE, province)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Sent with every loadPage call and replaced by updateProvinceData.
     */
    private var province = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default of 0 means missing arguments select the recommend tab. For page types 0 and
        // 1, province is then replaced by a localized string, so the value passed to create is not
        // kept.
        pageType = arguments?.getInt(PAGE_TYPE, 0) ?:0
        province = arguments?.getString(KEY_PROVINCE)?:""
        if (pageType == 0) {
            province = LocaleManager.getString2(StringRes2.recommend_province)
        }else if (pageType == 1){
            province = LocaleManager.getString2(StringRes2.same_city_province)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so the views and first load are set up only once
        // per fragment; the observers are added for each view.
        initViewModel()
        if (mBinding == null) {
            mBinding = FragmentPeopleRecommendRecyclerBinding.inflate(inflater, container, false)
            initView()
            loadData(true)
        }
        return mBinding?.root
    }

    private fun initView(){
        setImmersive(true)
        mBinding?.apply {
            mAdapter  =  PeopleRecommendAdapter()
            val layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = mAdapter
            // The first lambda (pull to refresh) reloads from the first page, and the second (load
            // more) requests the next page.
            refreshView.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
            refreshView.setLoadMoreEnable(true)
            mAdapter?.setListener(object :MomentItemListener{
                override fun onItemClick(bean: PRItemBean) {
                    Router.route("/member/info")
                        .addParameter("id",bean.member?.id)
                        .addParameter("from", "recommend_people_list")
                        .addParameter("from_tag","PeopleRecommendFragment114")
                        .build()
                }

                // No navigation happens here; the conversation opens when chatIdLiveData emits.
                override fun onItemShare(bean: PRItemBean) {
                    peopleRecommendViewModel?.requestChatId(bean)
                }

                // Joins the live room the member is currently in. enter_type records which tab the
                // user came from.
                override fun onItemDelete(bean: PRItemBean) {
                    Router.route("/live/join")
                        .addParameter("live_params",
                            LiveParamsBean().apply {
                                room_id = bean.member?.member_in_room?.in_room_id
                                n_type = 1
                                room_type = 20001
                                enter_type = if (pageType == 1) {
                                    "new_find_page_same_city"
                                }else{
                                    "new_find_page"
                                }
                            }
                        ).build()
                }
            })
            loadingView.show("")
        }
    }

    private fun initViewModel(){
        peopleRecommendViewModel = ViewModelProvider(this).get(SameCityPeopleRecommendViewModel::class.java)
        peopleRecommendViewModel?.recommendLiveData?.observeSticky(false, viewLifecycleOwner) {
            onDataLoaded(it.isRefresh, it)
        }
        peopleRecommendViewModel?.chatIdLiveData?.observeSticky(false, viewLifecycleOwner){
            // A nullish chat id opens nothing.
            if (it.isNullish()) return@observeSticky
            Router.route("/msg/conversation_detail")
                .addParameter("conversation_id",it)
                .addParameter("from_page","PeopleRecommendFragment")
                .build()
        }
    }


    private fun loadData(isRefresh: Boolean) {
        // 1 为同城页
        when(pageType){
            0 -> {
                peopleRecommendViewModel?.loadPage(isRefresh,0,province)
            }
            1 -> {
                peopleRecommendViewModel?.loadPage(isRefresh,1,province)
            }
        }
    }

    private fun onDataLoaded(refresh: Boolean, momentsList: PeopleRecommendBean) {
        // Results tagged with another page type are dropped, leaving the spinners and the list
        // untouched.
        if (pageType != momentsList.pageType){
            return
        }
        mBinding?.apply {
            // An empty page never clears the adapter. On load more with items already shown, it
            // appends the no-more footer; on refresh the old items stay.
            if (momentsList.list.isNullOrEmpty()) {
                if(!refresh) {
                    if (mAdapter?.items?.size?:0 > 0) {
                        mAdapter?.addNoMoreItem()
                    }
                }
            }else{
                mAdapter?.setItems(momentsList.list, refresh)
            }
            if (refresh)
                refreshView.stopRefresh()
            else
                refreshView.stopLoadMore()
            // The count after the update decides the empty view. For example, a first refresh with
            // no items gives 0, so the empty view is shown and the list hidden.
            val momentSize = mAdapter?.items?.size?:0
            if (momentSize <= 0) {
                recyclerView.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
            }
            // Hides the loading view that initView shows, once the first matching result arrives.
            if (loadingView.isShowing())
                loadingView.hide()
        }
    }


    override fun onPause() {
        super.onPause()
        // The span ends here before its duration is read, and onResume resets it for the next
        // visit.
        mBrowseEvent.end()
        EventDispatcher.sendEvent(
            BaseEvent("find_page_view")
                .put("\$title", if (pageType == 1) "new_find_page_same_city" else "new_find_page")
                .put("view_duration", mBrowseEvent.getDuration())
                .put("is_same_city", pageType == 1)
        )
    }

    override fun onResume() {
        super.onResume()
        mAdapter?.onResume()
        mBrowseEvent.reset()
    }


    fun updateProvinceData(province: String?){

        // Null or nullish values are ignored, and an unchanged province is skipped to avoid a
        // duplicate reload. Otherwise the province is stored and the first page is refreshed.
        if (province.isNullish()){
            return
        }
        if (province == this.province){
            return
        }
        this.province = province ?: LocaleManager.getString2(StringRes2.same_city_province)
        loadData(true)
    }


}
