/*
 * Shows the exchange history as two tabbed pages under a title bar whose back button pops
 * navigation to root. Each page is an ExchangeRecordListFragment created with a different value.
 * initView builds the pages and their tab titles in matching order, wires the view pager to the
 * tab layout and opens the first page. The binding survives view recreation, so pages and adapter
 * are built once per fragment instance.
 */
package com.cydanix.feature.member.member_wallet.fragment

import walletres.StringIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.util5.dpToPx
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentBillDetailsBinding
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment

class ExchangeRecordFragment(
) : BaseFragment() {
    private var mBinding: MemberWalletFragmentBillDetailsBinding? = null

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle(
            LocaleManager.getString(StringIds.member_wallet_daibi_exchange_history).toString()
        )?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationManager.popToRoot()
            }
        })
        mBinding?.titleBar?.middleTxt?.paint?.isFakeBoldText = true
        // The layout's other title bar is the bill details'.
        mBinding?.c?.visibility = View.GONE

        // Index order must match the titles list below: the first title labels the page built with
        // 0, the second the page built with 2.
        val fragments = arrayListOf<Fragment>(
            ExchangeRecordListFragment.newInstance(0),
            ExchangeRecordListFragment.newInstance(2)
        )
        val titles =
            arrayListOf(
                LocaleManager.getString(StringIds.member_wallet_daibi_exchange_to_diamond).toString(),
                LocaleManager.getString(StringIds.member_wallet_daibi_exchange_currency_title).toString()
            )

        // childFragmentManager makes the pages children of this fragment rather than of its
        // activity.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        mBinding?.tabLayout?.setTabLayoutMode("spread")
        mBinding?.tabLayout?.setTabSize(14.toFloat(), 14.toFloat())
        mBinding?.tabLayout?.setViewPager(
            requireContext(), mBinding?.viewPager, titles, 4.dpToPx()
        )

        // Opens the page with the first title.
        mBinding?.viewPager?.setCurrentItem(0)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPageLifecycle(this, "exchange_record")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = MemberWalletFragmentBillDetailsBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Serves a fixed list of fragments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page
     * on screen reaches RESUMED; the others stop at STARTED.
     */
    class SimplePagerAdapter(fm: FragmentManager, @JvmField val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        @JvmField
        val simpleName = SimplePagerAdapter::class.java.simpleName

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the index of the fragment whose view equals obj, else -1, which ViewPager reads
         * as POSITION_UNCHANGED, so the page is kept as it is.
         */
        override fun getItemPosition(obj: Any): Int {
            return fragments.find {
                it.view == obj
            }?.let {
                fragments.indexOf(it)
            }
                ?: -1//这里动态决定ViewPager中fragment位置的规则。 位置发生改变，就走销毁重建 逻辑。 同一个 fragment 对象，位置不变就是复用
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Uses the fragment's class name, so both pages here return the same string,
            // ExchangeRecordListFragment.
            return fragments[position].javaClass.simpleName
        }
    }
}
