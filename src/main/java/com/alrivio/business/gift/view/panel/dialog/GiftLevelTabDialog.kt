/*
 * Shows a bottom sheet dialog with a tab strip and a ViewPager2 that switches between a
 * wealth-level page and a charm page. initView runs from onViewCreated and sizes the dialog
 * window. It builds a FragmentStateAdapter whose page count and tab titles both come from the Tab
 * enum, and links tabs to pages with a TabLayoutMediator. A page-change callback records the
 * selected position and swaps the content background for each page. onDestroyView undoes the
 * registration and attachment made in initView.
 */
package com.alrivio.business.gift.view.panel.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.alrivio.business.gift.view.panel.databinding.DialogGiftLevelTabBinding
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import app.locale2.LocaleManager
import res.DrawableRes2
import res.GiftStringIds

class GiftLevelTabDialog : BaseBottomDialogFragment() {
    private var mBinding: DialogGiftLevelTabBinding? = null
    private var mWealthLevelFragment: WealthLevelFragment? = null
    private var mCharmFragment: CharmFragment? = null
    private var mAdapter: FragmentStateAdapter? = null
    private var mPosition = 0
    private var mTabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is never cleared, so a recreated view reuses the layout already inflated
        // instead of inflating it again.
        if (mBinding == null) {
            mBinding = DialogGiftLevelTabBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    private var dataUpdateListener: ((unused: String) -> Unit)? = null

    fun setDataUpdateListener(listener: (unused: String) -> Unit) {
        this.dataUpdateListener = listener
    }

    private fun initView() {
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }
        mBinding?.imageRight?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mAdapter = object :
            FragmentStateAdapter(childFragmentManager, lifecycle) {

            // Each page fragment is created once and cached in a field; position 0 gives the
            // wealth page and every other position gives the charm page.
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    mWealthLevelFragment ?: WealthLevelFragment.newInstance().also {
                        mWealthLevelFragment = it
                    }
                } else {
                    mCharmFragment ?: CharmFragment.newInstance().also { mCharmFragment = it }
                }
            }

            override fun getItemCount(): Int {
                return Tab.entries.size
            }

        }
        mBinding?.apply {
            viewPager.adapter = mAdapter
            // With state saving off, the pager does not restore its own saved page, so each new
            // view starts from the page set below.
            viewPager.isSaveEnabled = false
            viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
            // Tab titles are looked up by position in Tab.entries, so the enum order must match
            // the page order in createFragment.
            mTabLayoutMediator = TabLayoutMediator(tabLayout, viewPager, true, true) { tab, position ->
                tab.text = Tab.entries[position].title
            }.also { it.attach() }
            viewPager.setCurrentItem(0)
        }
    }

    /**
     * Each entry holds a string resource id, and title resolves it through LocaleManager on every
     * read.
     */
    enum class Tab(@param:StringRes val value: Int) {
        Wealth(GiftStringIds.wealth_tab_title),
        Charm(GiftStringIds.charm_tab_title),
        ;

        val title: String
            get() = LocaleManager.getString(this.value)
    }

    val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mPosition = position
            if (position == 0) {
                mBinding?.contentLayout?.setBackgroundResource(DrawableRes2.y_55ff6b92_336)
            } else {
                mBinding?.contentLayout?.setBackgroundResource(DrawableRes2.y_5c419a_336)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These two steps matter because the binding outlives the view: without them, the next
        // initView would register a second callback and attach another mediator to the same pager.
        mBinding?.viewPager?.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        mTabLayoutMediator?.detach()
        mTabLayoutMediator = null
    }

    override fun dismissAllowingStateLoss() {
        // Dismisses only while the fragment is added and has a fragment manager, so calls made
        // after removal are ignored.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    companion object {
        fun create(): GiftLevelTabDialog {
            return GiftLevelTabDialog()
        }

    }
}
