/*
 * Shows a bottom sheet with wealth class cards in a horizontal pager and a list of level rewards
 * below it. The views are set up once, on first inflation. After the view is created, the dialog
 * observes a view model's sticky live data and then requests a load. Each response is stored and
 * extended with a final placeholder card, and the pager jumps to the card matching the user's
 * current class. Whenever a card is selected, ClassCardPageCallback calls bindWealthLevelCardData,
 * which refreshes the rewards list and switches the header between its normal and last-card
 * layouts.
 */
package com.alrivio.business.gift.view.panel.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.cydanix.ViewUtils
import com.alrivio.business.gift.view.panel.adapter.WealthLevelClassCardAdapter
import com.alrivio.business.gift.view.panel.adapter.WealthLevelRewardCardAdapter
import com.alrivio.business.gift.view.panel.bean.WealthClassBean
import com.alrivio.business.gift.view.panel.bean.WealthInfo
import com.alrivio.business.gift.view.panel.bean.WealthLevelResponse
import com.alrivio.business.gift.view.panel.databinding.DialogLayoutWealthLevelBinding
import com.alrivio.business.gift.view.panel.vm.WealthLevelViewModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.util5.ScreenUtils2
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import res.DrawableRes2
import res.GiftStringIds

/**
 * 财富等级弹窗
 */
class WealthLevelDialog : BaseBottomDialogFragment() {
    private var binding: DialogLayoutWealthLevelBinding? = null
    private var wealthLevelViewModel: WealthLevelViewModel? = null
    private var mWealthLevelClassCardAdapter: WealthLevelClassCardAdapter? = null
    private var mWealthLevelRewardCardAdapter: WealthLevelRewardCardAdapter? = null
    /**
     * Kept from the latest response so that ClassCardPageCallback can pass it along when the user
     * swipes to another card.
     */
    internal var currentWealthInfo: WealthInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs only on first inflation; a recreated view keeps the listeners and adapters
        // already set on the binding.
        if (binding == null) {
            binding = DialogLayoutWealthLevelBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The window fills the screen width and takes 70% of the screen height, for
                // example 1400 px on a screen 2000 px tall.
                height = (ScreenUtils2.getScreenHeight() * 0.7).toInt()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
        loadData()
    }

    private fun initView() {
        val context = context ?: return
        binding?.apply {
            imageLeft.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })

            // 设置 ViewPager2 的宽高
            val layoutParams: ViewGroup.LayoutParams? = viewPager.layoutParams
            // The pager spans the full screen width; its height is that width less 48 dp, divided
            // by a fixed factor.
            val viewPagerWidth = ScreenUtils2.screenWidth
            val viewPagerHeight =
                ((viewPagerWidth - 48.dpToPx()) / 46637.0f).toInt()
            layoutParams?.let {
                it.width = viewPagerWidth
                it.height = viewPagerHeight
                viewPager.layoutParams = it
            }

            // 设置 ViewPager2 显示多页
            val recycleView: View? = viewPager.getChildAt(0)
            val recyclerView: RecyclerView? = recycleView as? RecyclerView
            val padding = 24.dpToPx()
            recyclerView?.apply {
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
                clipChildren = false
            }
            val compositePageTransformer = CompositePageTransformer()
            compositePageTransformer.addTransformer(MarginPageTransformer(8.dpToPx()))
            viewPager.setPageTransformer(compositePageTransformer)

            mWealthLevelClassCardAdapter = WealthLevelClassCardAdapter()
            viewPager.adapter = mWealthLevelClassCardAdapter
            viewPager.registerOnPageChangeCallback(
                ClassCardPageCallback(
                    mWealthLevelClassCardAdapter!!,
                    this@WealthLevelDialog
                )
            )

            mWealthLevelClassCardAdapter?.setListener {
                dismissAllowingStateLoss()
            }

            this.recyclerView.layoutManager = LinearLayoutManager(context)
            mWealthLevelRewardCardAdapter = WealthLevelRewardCardAdapter()
            this.recyclerView.adapter = mWealthLevelRewardCardAdapter
        }
    }


    private fun initViewModelObserver() {
        if (wealthLevelViewModel == null) {
            wealthLevelViewModel = ViewModelProvider(this)[WealthLevelViewModel::class.java]
        }
        // Responses reach bindData, and because the observer is tied to the view lifecycle it
        // stops when the view is destroyed.
        wealthLevelViewModel?.getWealthLevelLiveData()?.observeSticky(
            false,
            viewLifecycleOwner
        ) {
            bindData(it)
        }
    }

    private fun loadData() {
        wealthLevelViewModel?.loadWealthLevel()
    }

    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }


    private fun bindData(bean: WealthLevelResponse?) {
        if (bean == null) {
            return
        }
        currentWealthInfo = bean.currentWealth
        // A card flagged isLast, with a fixed background, is added to the response's own config
        // list, so the pager shows it after every real class.
        bean.wealthClassConfig?.let { list ->
            val wealthClassBean = WealthClassBean()
            wealthClassBean.isLast = true
            wealthClassBean.classBigBackground =
                "https://img.assets.example/upload/files/202404/2024042414011827922830.png"
            list.add(wealthClassBean)
        }

        mWealthLevelClassCardAdapter?.updateData(bean.wealthClassConfig, bean.currentWealth)
        var gotoViewPagerIndex = 0
        // Without current wealth info the class is -1, which matches no card unless one has that
        // level, so the index stays 0.
        val wealthClass = bean.currentWealth?.wealthClass ?: -1
        run findIndex@{
            // Takes the first card whose classLevel equals the current class and stops there; for
            // example, class 3 with levels 1, 2, 3 gives index 2.
            bean.wealthClassConfig?.forEachIndexed { index, wealthClassBean ->
                if (wealthClass == wealthClassBean.classLevel) {
                    gotoViewPagerIndex = index
                    return@findIndex
                }
            }
        }
        // Index 0 is bound directly because moving the pager to the page it already shows does not
        // fire onPageSelected, so the callback would not bind it.
        if (gotoViewPagerIndex == 0) {
            bean.wealthClassConfig?.firstOrNull()?.let {
                bindWealthLevelCardData(it, currentWealthInfo)
            }
        }
        binding?.viewPager?.setCurrentItem(gotoViewPagerIndex, false)
    }

    companion object

    internal fun bindWealthLevelCardData(
        wealthClassBean: WealthClassBean,
        currentWealthInfo: WealthInfo?
    ) {
        // The rewards list is filled from the selected card's level config, with the current
        // wealth info passed alongside.
        mWealthLevelRewardCardAdapter?.updateData(wealthClassBean.wealthLevelConfig, currentWealthInfo)

        binding?.apply {
            // The placeholder last card hides the arrow and the first two texts and shows only the
            // third text. Every other card shows the arrow and the current level, formatted with
            // an empty value when no wealth info is known.
            if (wealthClassBean.isLast) {
                imageRight.setImageResource(0)
                ViewUtils.invisible(imageRight)
                ViewUtils.gone(textFirst)
                ViewUtils.gone(textSecond)
                ViewUtils.visible(textThird)

            } else {
                ImageLoader.loadResourceWithDefaults(imageRight, DrawableRes2.single_right_193)
                ViewUtils.visible(imageRight)
                ViewUtils.visible(textFirst)
                ViewUtils.visible(textSecond)
                textSecond.text = LocaleManager.getFormattedString(
                    GiftStringIds.current_wealth_level,
                    currentWealthInfo?.wealthLevel ?: ""
                )
                ViewUtils.gone(textThird)
            }
        }
    }
}
