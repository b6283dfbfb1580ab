/*
 * Shows the badges for one page type and target id in a four-column grid that reloads on
 * pull-to-refresh, and opens a detail dialog when a badge is tapped. onCreate reads the arguments,
 * onCreateView inflates the binding and builds the list, and onViewCreated registers the view
 * model observers before the first load. List results fill the adapter, stop the refresh indicator
 * and switch between the list and the empty text. A tap asks the view model for details, and those
 * results are routed to "/badge/detail" as JSON under the key "data".
 */
package com.velneto.badge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.event.EventBusHelper
import app.queue.ThreadUtils
import app.router2.Router
import app.image2.ImageLoader
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.velneto.badge.adapter.BadgeListAdapter
import com.velneto.badge.bean.BadgeDetailsBean
import com.velneto.badge.databinding.FragmentBadgeListBinding
import com.velneto.badge.viewmodel.BadgeViewModel
import format.DataFormat
import moment.MomentBase
import moment.RefreshEvent

/**
 * 勋章列表
 */
class BadgeListFragment : BaseImmersiveFragment() {

    /** 数据 */
    private var pageType = TYPE_ACHIEVEMENT
    /**
     * Stays empty when the arguments carry no target id and is passed unchanged to every list
     * load.
     */
    private var targetId: String = ""

    /** viewBinding */
    private var mBinding: FragmentBadgeListBinding? = null

    /** view */
    private var mListAdapter: BadgeListAdapter? = null

    /** viewModel */
    private var badgeViewModel: BadgeViewModel? = null

    companion object {
        /**
         * 勋章页类型
         */
        const val TYPE_ACHIEVEMENT = 1// 成就页
        const val TYPE_GAME = 3// 游戏页

        /**
         * arguments key
         */
        const val KEY_PAGE_TYPE = "KEY_TYPE"
        const val KEY_PAGE_TYPE_TARGET_ID = "KEY_PAGE_TYPE_TARGET_ID"

        /**
         * Stores both values under the keys that onCreate reads back.
         */
        fun newInstance(type: Int, targetId: String): BadgeListFragment {
            val fragment = BadgeListFragment()
            val args = Bundle()
            args.putInt(KEY_PAGE_TYPE, type)
            args.putString(KEY_PAGE_TYPE_TARGET_ID, targetId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 检查是否为空数据，展示对应的文案
     */
    private fun checkEmpty() {
        mBinding?.let { binding ->
            if ((mListAdapter?.itemCount ?: 0) <= 0) {// 空数据，展示empty文本，隐藏List
                binding.emptyText.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {// 非空数据，隐藏empty文本，显示List
                binding.emptyText.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化数据列表view
     */
    private fun initView() {
        val context = context ?: return
        mBinding?.let { binding ->
            // 数据列表
            mListAdapter = BadgeListAdapter()
            // Four spans per row, scrolling vertically.
            val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = mListAdapter
            mListAdapter?.attachSpanSizeLookup(layoutManager)
            mListAdapter?.setOnItemClickListener { bean, _ ->
                requestDetailInfo(bean)
            }
            // 刷新
            binding.refreshLayout.setListener({
                loadData()
            }) {
                loadData()
            }
            binding.refreshLayout.setLoadMoreEnable(false)

            ImageLoader.loadBackground(
                binding.refreshLayout,
                MomentBase.DEFAULT_SOURCE,
                ViewUtils.dpToPx(336),
                ViewUtils.dpToPx(496)
            )
        }
    }

    /**
     * 数据更新监听
     */
    private fun initViewModelObserver() {
        // 勋章列表数据
        if (badgeViewModel == null) {
            // Scoped to this fragment, so the same instance survives view recreation and is
            // created only once.
            badgeViewModel = ViewModelProvider(this)[BadgeViewModel::class.java]
        }
        // Observers follow the view lifecycle, and each result is bound through a delayed post to
        // the main thread rather than inside the callback.
        badgeViewModel?.badges?.observeSticky(false, viewLifecycleOwner) { badges ->
            ThreadUtils.runOnMainDelayed { onBindRankData(badges) }
        }
        // 点击某个勋章，勋章详情各种数据
        badgeViewModel?.badgeDetails?.observeSticky(false, viewLifecycleOwner) { badgeDetails ->
            ThreadUtils.runOnMainDelayed { onShowBadgeDetail(badgeDetails) }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        badgeViewModel?.loadBadgeList(pageType, targetId)
        // Every load, including the first one from onViewCreated, also broadcasts a RefreshEvent.
        EventBusHelper.post2(RefreshEvent())
    }

    /**
     * 绑定数据
     * @param dataList 勋章列表
     */
    private fun onBindRankData(dataList: List<BadgeBean>?) {
        mBinding?.let { binding ->
            mListAdapter?.setBadges(dataList)
            // Called even when the list is null, so the refresh indicator always stops once a
            // result arrives.
            binding.refreshLayout.stopRefreshAndLoadMore()
            checkEmpty()
        }
    }

    /**
     * 展示勋章详情弹窗
     * @param data 勋章信息
     */
    private fun onShowBadgeDetail(data: BadgeDetailsBean?) {
        // A null detail result opens nothing.
        if (data == null) return
        Router.route("/badge/detail")
            .put("data", data, DataFormat.JSON)
            .navigate()
    }

    /**
     * 获取勋章详情
     * @param badgeBean 勋章
     */
    private fun requestDetailInfo(badgeBean: BadgeBean?) {
        badgeViewModel?.loadBadgeDetails(badgeBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the page type falls back to 0, which matches neither TYPE_ACHIEVEMENT
        // nor TYPE_GAME.
        pageType = arguments?.getInt(KEY_PAGE_TYPE) ?: 0
        targetId = arguments?.getString(KEY_PAGE_TYPE_TARGET_ID) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the view is destroyed, so a recreated view reuses the same
        // root and initView runs only once.
        if (mBinding == null) {
            mBinding = FragmentBadgeListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before loadData, so the first result reaches onBindRankData.
        initViewModelObserver()
        loadData()
    }
}
