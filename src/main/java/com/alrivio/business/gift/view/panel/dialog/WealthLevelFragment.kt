/*
 * Shows a user's wealth class cards in a horizontally paged carousel and, below it, the reward
 * list for whichever class page is selected. When the view is created, the view model is observed
 * and asked to load; each response is handed to bindData. bindData appends a closing sentinel
 * card, fills the carousel and jumps to the user's current class. Every page selection, and the
 * initial bind, goes through bindWealthLevelCardData, which refreshes the reward list and header
 * using the shared currentWealthInfo.
 */
package com.alrivio.business.gift.view.panel.dialog

import res.DrawableRes2
import res.GiftStringIds
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.locale2.LocaleManager
import screen.ScreenUtils
import app.util5.dpToPx
import com.cydanix.gone
import com.cydanix.invisible
import com.cydanix.visible
import com.alrivio.business.gift.view.panel.adapter.WealthLevelClassCardAdapter
import com.alrivio.business.gift.view.panel.adapter.WealthLevelRewardCardAdapter
import com.alrivio.business.gift.view.panel.bean.WealthClassBean
import com.alrivio.business.gift.view.panel.bean.WealthInfo
import com.alrivio.business.gift.view.panel.bean.WealthLevelResponse
import com.alrivio.business.gift.view.panel.databinding.FragmentWealthLevelBinding
import com.alrivio.business.gift.view.panel.vm.WealthLevelViewModel
import com.alrivio.core.uikit.containers.BaseFragment

class WealthLevelFragment : BaseFragment() {

    private var binding: FragmentWealthLevelBinding? = null
    private var wealthLevelViewModel: WealthLevelViewModel? = null
    private var lastX = 0f
    private var mWealthLevelRewardCardAdapter: WealthLevelRewardCardAdapter? = null
    private var mWealthLevelClassCardAdapter: WealthLevelClassCardAdapter? = null
    /**
     * Holds the user's own wealth state from the latest response; the page-change callback reads
     * it so every page shows the user's level, not the page's class level.
     */
    var currentWealthInfo: WealthInfo? = null

    companion object {
        fun newInstance(): WealthLevelFragment {
            return WealthLevelFragment()
        }
    }

    private fun bindData(bean: WealthLevelResponse?) {
        bean ?: return
        currentWealthInfo = bean.currentWealth

        //最后新增一个大图
        val wcList = bean.wealthClassConfig
        wcList?.add(WealthClassBean().apply {
            isLast = true
            classBigBackground = "https://img.cdn.example/upload/files/202404/2024042414011827922830.png"
        })
        mWealthLevelClassCardAdapter?.updateData(bean.wealthClassConfig, bean.currentWealth)

        // -1 stands for "no current class", so the search below finds no match and the pager stays
        // on index 0.
        val currentWealthClass = bean.currentWealth?.wealthClass ?: -1
        var defaultIndex = 0
        // return@run leaves the loop at the first class whose level matches, so with duplicate
        // levels the earliest index wins.
        bean.wealthClassConfig?.run {
            forEachIndexed { index, wealthClassBean ->
                if (currentWealthClass == wealthClassBean.classLevel) {
                    defaultIndex = index
                    return@run
                }
            }
        }
        // Index 0 also covers the "no match" case. The header and rewards are bound directly here
        // so they are filled even when setCurrentItem leaves the pager on the page it already
        // shows.
        if (defaultIndex == 0) { //默认自动刷新第一个
            bean.wealthClassConfig?.firstOrNull()?.let {
                bindWealthLevelCardData(it, currentWealthInfo)
            }
        }
        binding?.viewPager?.setCurrentItem(defaultIndex, false)
    }

    /**
     * The sentinel card (isLast) hides the level image, privileges and current-level text and
     * shows only the level-up description. Any other card restores those views and fills the level
     * text from the user's wealthLevel, or an empty string when it is absent.
     */
    fun bindWealthLevelCardData(wealthClassBean: WealthClassBean, currentWealthInfo: WealthInfo?) {
        mWealthLevelRewardCardAdapter?.updateData(wealthClassBean.wealthLevelConfig, currentWealthInfo)
        binding?.let { binding ->
            if (wealthClassBean.isLast) {
                // Passing 0 clears the drawable so no stale background stays behind the invisible
                // view.
                binding.ivLvBg.setImageResource(0)
                binding.ivLvBg.invisible()
                binding.tvPrivileges.gone()
                binding.tvCurrentLevel.gone()
                binding.tvLevelUpMoreDesc.visible()
            } else {
                binding.ivLvBg.setImageResource(DrawableRes2.wealthLevelBg)
                binding.ivLvBg.visible()
                binding.tvPrivileges.visible()
                binding.tvCurrentLevel.visible()
                binding.tvCurrentLevel.text = LocaleManager.getFormattedString(
                    GiftStringIds.wealthLevelFormat,
                    currentWealthInfo?.wealthLevel ?: ""
                )
                binding.tvLevelUpMoreDesc.gone()
            }
        }
    }

    private fun initView() {
        val mContext = context ?: return
        binding?.let { binding ->
            binding.viewPager.layoutParams?.apply {
                width = ScreenUtils.screenWidth
                binding.viewPager.layoutParams = this
            }
            // ViewPager2 hosts its pages in an inner RecyclerView at child index 0. Padding that
            // view by 24dp per side with clipping off lets neighbouring cards show at the edges,
            // and the 8dp margin transformer keeps a gap between them.
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
            val padding = 24.dpToPx()
            recyclerView?.apply {
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
                clipChildren = false
            }
            val compositePageTransformer = CompositePageTransformer()
            compositePageTransformer.addTransformer(MarginPageTransformer(8.dpToPx()))
            binding.viewPager.setPageTransformer(compositePageTransformer)
            val classCardAdapter = WealthLevelClassCardAdapter().apply {
                mWealthLevelClassCardAdapter = this
            }
            binding.viewPager.adapter = classCardAdapter
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    Log.i("WealthLevelDialog", "onPageScrollStateChanged state:$state")
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    Log.i(
                        "WealthLevelDialog",
                        "onPageScrolled position:$position positionOffset:$positionOffset" +
                            " positionOffsetPixels:$positionOffsetPixels"
                    )
                }

                override fun onPageSelected(position: Int) {
                    // Looks up the card at the settled position and rebinds the rewards and header
                    // for it.
                    val bean = classCardAdapter.getItem(position)
                    bindWealthLevelCardData(bean, currentWealthInfo)
                    Log.i("WealthLevelDialog", "onPageSelected position:$position")
                }
            })
            binding.rvRewards.layoutManager = LinearLayoutManager(mContext)
            // Both adapters are created here, during onCreateView, before the observer is
            // registered in onViewCreated, so bindData finds them set.
            mWealthLevelRewardCardAdapter = WealthLevelRewardCardAdapter()
            binding.rvRewards.adapter = mWealthLevelRewardCardAdapter
        }

    }

    private fun initViewModelObserver() {
        if (wealthLevelViewModel == null)
            wealthLevelViewModel = ViewModelProvider(this)[WealthLevelViewModel::class.java]
        // Observed with the view lifecycle, so delivery stops when the view is destroyed even
        // though the binding and adapters outlive it.
        wealthLevelViewModel?.getWealthLevelLiveData()?.observeSticky(false, viewLifecycleOwner) { response: WealthLevelResponse? ->
            bindData(response)
        }
    }

    private fun loadData() {
        wealthLevelViewModel?.loadWealthLevel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so inflation and initView, including the
        // page callback registration, run only once per fragment instance.
        if (binding == null) {
            binding = FragmentWealthLevelBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before loading starts, so the first response reaches bindData.
        initViewModelObserver()
        loadData()
    }
}
