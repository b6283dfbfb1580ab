/*
 * Hosts a pager with a single tab whose page is PlaymateFragment. onCreate binds the page to
 * network lifecycle handling and reads a requested tab index from the arguments. onCreateView
 * inflates the binding once and runs initView. initView sizes the status bar spacer, sets up the
 * tab manager's colors, title and page, selects the requested tab if it exists, binds pager and
 * tabs, and loads the background image. onResume reports the fragment to analytics.
 */
package com.velneto.relation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics3.AnalyticsSdk
import app.gift3.StatusBarUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import relation.GuideTask
import app.relation.R
import analytics3.AnalyticsTracker
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.tablayout.UiKitTabLayoutManager
import com.velneto.relation.databinding.MsgFragmentTabPlaymateBinding

class PlaymateTabFragment: BaseFragment(true) {
    private var binding: MsgFragmentTabPlaymateBinding? = null
    private var mTabLayoutManager: UiKitTabLayoutManager? = null
    /**
     * Holds the tab to open, read from KEY_PAGE_INDEX. It is applied only when it is below the tab
     * count.
     */
    private var requestTabIndex = 0

    private var titleArray: Array<String> = arrayOf(LocaleManager.getString(R.string.playmate_tab_title))

    private fun initView() {
        // Without an attached context nothing is configured, and the inflated layout keeps its
        // defaults.
        val context = context ?: return

        // Make the top placeholder as tall as the status bar
        var layoutParams = binding?.statusBarSpace?.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
            binding?.statusBarSpace?.setLayoutParams(layoutParams)
        }

        mTabLayoutManager = UiKitTabLayoutManager(context)
        mTabLayoutManager?.setDefaultTextColor("#99000000")
        mTabLayoutManager?.setTabTextSize(18f, 18f)
        mTabLayoutManager?.setSelectedTextColor("#B241FF")
        mTabLayoutManager?.addItemTitle(titleArray[0])
        mTabLayoutManager?.addFragment(PlaymateFragment::class.java)
        val count: Int = mTabLayoutManager?.getTabCount() ?: 0
        // With one tab the count is 1, so only index 0 passes. For example, a requested index of 2
        // is ignored and the pager shows its default page.
        if (requestTabIndex < count) {
            mTabLayoutManager?.setCurrentItemSmooth(requestTabIndex, false)
        }
        mTabLayoutManager?.setFragmentListener(TabPageListener())
        binding?.tabLayout?.setCustomTabView(null)
        mTabLayoutManager?.setTabMode("scale")
        mTabLayoutManager?.bind(childFragmentManager, binding?.viewPager, binding?.tabLayout)
        // Posting defers the alignment to a later main-thread message, after bind has returned.
        binding?.tabLayout?.post(Runnable {
            binding?.tabLayout?.setTabTextAlignStart()
        })

        ImageLoader.loadResourceWithDefaults(binding?.ivBackground, GuideTask.playmateBackground)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NetPageUtil.bindPageLifecycle(this, "main_playmate_page")
        // Missing arguments or a missing key both give 0, the first tab.
        requestTabIndex = getArguments()?.getInt(KEY_PAGE_INDEX) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so initView runs once per fragment
        // instance and later calls return the same root.
        if (binding == null) {
            binding = MsgFragmentTabPlaymateBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.getRoot()
    }


    /**
     * Both callbacks are empty, so page creation and selection trigger no extra work here.
     */
    class TabPageListener : UiKitTabLayoutManager.TabFragmentListener {
        public override fun onFragmentCreated(fragment: Fragment, index: Int) {
        }

        public override fun onPageSelected(position: Int) {
        }
    }

    override fun onResume() {
        super.onResume()

        // The ?. call skips tracking when the service lookup returns null.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.trackFragment(this)

    }
    companion object {
        const val KEY_PAGE_INDEX: String = "key_page_index"
    }
}
