/*
 * Shows a bill-detail screen whose content is a one-page pager holding a CrashHistoryListFragment,
 * under a header whose back button returns to the navigation root. onCreate ties the page
 * lifecycle to NetPageUtil under "account_detail_page". The binding is inflated only on the first
 * onCreateView and kept, so later view creations reuse the same view tree and initView runs only
 * once. initView sets up the header, hides titleBar and installs SimplePagerAdapter on the child
 * fragment manager, starting at page 0. SimplePagerAdapter serves fragments straight from its list
 * and titles each page with the fragment's class name.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.cydanix.ViewUtils
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentBillDetailsBinding
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import strings.StringIds

class BillDetailFragment : BaseFragment() {
    private var mBinding: MemberWalletFragmentBillDetailsBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPageLifecycle(this,"account_detail_page")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached binding guards both inflation and initView, so listeners and the adapter are
        // not attached a second time when the view is recreated.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentBillDetailsBinding.inflate(inflater, container, false)
            initView()
        }
        return  mBinding?.root
    }
    
    private fun initView() {
        // Each step of this chain is safe-called, so a null c or leftImg skips the rest silently;
        // the back action pops to the root, not one level.
        mBinding?.c?.setMiddleTitle(LocaleManager.getString2(StringIds.billDetailTitle).toString())
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg
            ?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
        mBinding?.c?.middleTxt?.paint?.isFakeBoldText=true
        // The layout's other title bar is the exchange records'.
        mBinding?.titleBar?.visibility = View.GONE
        // A one-element list gives the pager exactly one page.
        val list = arrayListOf<Fragment>(
            CrashHistoryListFragment()
        )
        mBinding?.b?.let { ViewUtils.MicContainerViewHider(it) }
        mBinding?.d?.let {
            // Using childFragmentManager makes the page fragments children of this fragment, tied
            // to its lifecycle.
            it.adapter = SimplePagerAdapter(childFragmentManager, list)

        }
        mBinding?.d?.currentItem = 0
    }
    class SimplePagerAdapter(fm: FragmentManager, val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        val tag = this.javaClass.simpleName
        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            val filterItem = fragments.filter { it.view == `object` }
            return if (filterItem.size > 0) {
                fragments.indexOf(filterItem[0])
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles are fragment class simple names, e.g. "CrashHistoryListFragment" for the only
            // page.
            val className = fragments[position].javaClass.simpleName
            return className
        }

    }

}
