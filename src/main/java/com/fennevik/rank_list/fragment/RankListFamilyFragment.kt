package com.fennevik.rank_list.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift3.StatusBarUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.rank.AvatarDefaults
import app.router2.Router
import app.util5.dpToPx
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.fennevik.rank_list.adapter.RankListFamilyAdapter
import com.fennevik.rank_list.bean.RankListFamilyBean
import com.fennevik.rank_list.databinding.FragmentRankListFamilyBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import rank.RankStrings

/**
 * The family rank: family rooms by rank, and the room the list was opened from ("mine") at the
 * bottom. As its siblings, a directly built instance (route /rank/list/family) is a page of its
 * own with a title bar; newInstance() makes the tab embedded in the rank list main page.
 */
class RankListFamilyFragment : BaseImmersiveFragment() {
    companion object {
        fun newInstance(): RankListFamilyFragment {
            return RankListFamilyFragment().apply {
                // Read once, when the binding is first inflated.
                singlePageMode = false
            }
        }
    }

    private var rankViewModel: RankListViewModel? = null
    private var mBinding: FragmentRankListFamilyBinding? = null
    private var mListAdapter: RankListFamilyAdapter? = null
    private var singlePageMode: Boolean = true
    private var hasInitData: Boolean = false
    private var observedOwner: LifecycleOwner? = null

    /** The room the rank list was opened from; it is sent with every load. */
    var mRoomId: String? = null

    /** Called by the main page before the tab is added to the pager. */
    fun bindData(roomId: String?) {
        mRoomId = roomId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentRankListFamilyBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        initViewModelObserver()
        if (!hasInitData) {
            loadData(true)
            hasInitData = true
            RankListMainFragment.log("RankListFamilyFragment onResume init data")
        } else {
            mListAdapter?.notifyDataSetChanged()
        }
    }

    private fun initView() {
        val context = this.context ?: return
        val binding = mBinding ?: return
        ImageLoader.loadResourceSized(binding.imageFirst, AvatarDefaults.headerBackground, dpToPx(360), dpToPx(240))
        val params = binding.titleBar.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.setMargins(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
            binding.titleBar.layoutParams = params
        }
        if (singlePageMode) {
            binding.titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.titleBar.leftImg.setImageResource(AvatarDefaults.backIcon)
            binding.titleBar.leftImg.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
            binding.titleBar.setBottomDivideWithVisibility(View.GONE)
            binding.titleBar.setMiddleTitle(LocaleManager.getString(RankStrings.familyRank))
            binding.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
            binding.titleBar.visibility = View.VISIBLE
            binding.separatorView.visibility = View.VISIBLE
        } else {
            binding.titleBar.visibility = View.INVISIBLE
            binding.separatorView.visibility = View.INVISIBLE
        }

        mListAdapter = RankListFamilyAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mListAdapter
        binding.refreshLayout.setListener({ loadData(true) }, { loadData(false) })
        // Enabled once a page says there is more.
        binding.refreshLayout.setLoadMoreEnable(false)
        bindBottomData(null, 0)
    }

    private fun initViewModelObserver() {
        if (rankViewModel == null) {
            rankViewModel = ViewModelProvider(this).get(RankListViewModel::class.java)
        }
        val owner = viewLifecycleOwner
        if (observedOwner === owner) return
        observedOwner = owner
        rankViewModel?.familyRankLiveData?.observeSticky(false, owner, Observer { data ->
            ThreadUtils.runOnMainDelayed {
                onBindRankData(data)
            }
        })
    }

    private fun loadData(isRefresh: Boolean) {
        rankViewModel?.loadFamilyRankList(mRoomId, isRefresh)
    }

    fun onBindRankData(data: RankListFamilyBean? = null) {
        val binding = mBinding ?: return
        // A refresh replaces the rows, a later page is added to them; null (a failed load) keeps them.
        mListAdapter?.setItems(data?.list, data?.isRefresh ?: false)
        if (data != null) {
            bindBottomData(data.mine, data.mine_subtract ?: 0)
            binding.refreshLayout.setLoadMoreEnable(data.has_more)
        }
        binding.refreshLayout.stopRefreshAndLoadMore()
        checkEmpty()
    }

    /** The room the list was opened from: its rank, name and what it lacks to move up. */
    private fun bindBottomData(mine: PublicRoomListData?, subtract: Int) {
        val binding = mBinding ?: return
        val context = this.context ?: return
        binding.avatarView.setDefaultRes(AvatarDefaults.defaultAvatar)
        binding.avatarView.showAvatarWithPath(mine?.avatar_url, null)
        if (mine == null) {
            binding.textFourth.text = "-"
            binding.textSecond.text = LocaleManager.getString(RankStrings.noRank)
            binding.textThird.visibility = View.GONE
            return
        }
        binding.textFourth.text = (mine.sort_value ?: "-").toString()
        binding.textSecond.text = mine.title_theme ?: ""
        // The first room has nobody to catch up with.
        if (subtract > 0) {
            binding.textThird.text = LocaleManager.getFormattedString(RankStrings.levelUpScoreFormat, subtract)
            binding.textThird.visibility = View.VISIBLE
        } else {
            binding.textThird.visibility = View.GONE
        }
    }

    private fun checkEmpty() {
        val binding = mBinding ?: return
        if ((mListAdapter?.itemCount ?: 0) <= 0) {
            binding.textFirst.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.textFirst.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
