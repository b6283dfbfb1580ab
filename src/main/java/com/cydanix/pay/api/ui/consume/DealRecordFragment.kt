/*
 * Hosts three record tabs (recharge, received gifts, sent gifts) in a ViewPager linked to a tab
 * layout. initView builds the child fragments and the localized titles in the same order, so each
 * title index matches its page, and it runs only on first inflation. A back tap pops navigation to
 * the root. Lifecycle callbacks update the same SceneManager scene entry that the consume list
 * screen uses.
 */
package com.cydanix.pay.api.ui.consume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.common2.SceneManager
import app.util5.dpToPx
import app.ids.AppStringRes
import app.ids.BuyRoseRouter
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.pay.api.databinding.DealRecordFragmentBinding
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment

class DealRecordFragment : BaseNewImmersiveFragment() {
    private var binding: DealRecordFragmentBinding? = null

    private fun initView() {
        binding?.contentLayout.applyTopInsetMargin()
        binding?.frameLayout?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        // This order must match titles below: tab i shows titles[i] over fragments[i].
        val fragments = arrayListOf<Fragment>(
                DealRecordRechargeFragment(),
                DealRecordReceiveGiftFragment(),
                DealRecordSendGiftFragment()
        )
        val titles = arrayListOf(
                LocaleManager.getString(AppStringRes.tabRecharge).toString(),
                LocaleManager.getString(AppStringRes.tabReceive).toString(),
                LocaleManager.getString(AppStringRes.tabSend).toString(),
        )
        // childFragmentManager ties the pages to this fragment's lifecycle; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
        binding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        binding?.tabLayout?.setSelectedTextColor("#B241FF")
        binding?.tabLayout?.setTabLayoutMode("spread")
        binding?.tabLayout?.setTabSize(14f, 14f)
        binding?.tabLayout?.setViewPager(requireContext(), binding?.viewPager, titles, dpToPx(4))
        binding?.viewPager?.currentItem = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DealRecordFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        SceneManager.removeScene("SCENE_PAY")
    }

    override fun onPause() {
        super.onPause()
        SceneManager.setSceneStatus("SCENE_PAY", false)
    }

    override fun onResume() {
        super.onResume()
        SceneManager.setSceneStatus("SCENE_PAY", true)
    }

    /**
     * Serves a fixed list of fragments, and getItem hands back the same instances;
     * FragmentPagerAdapter calls it only for pages it has not already added.
     */
    class SimplePagerAdapter(fm: FragmentManager, fragments: List<Fragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val fragments: List<Fragment>
        private val tag = SimplePagerAdapter::class.java.simpleName

        init {
            this.fragments = fragments
        }

        override fun getItem(position: Int): Fragment {
            val logger = BuyRoseRouter.payLogger
            logger.debug(tag, "getItem :: position = $position")
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the index of the fragment whose root view is the given object, or else -1, which
         * PagerAdapter defines as POSITION_UNCHANGED.
         */
        override fun getItemPosition(`object`: Any): Int {
            val any = fragments.firstOrNull {
                it.view == `object`
            }
            return if (any != null) {
                fragments.indexOf(any)
            } else {
                -1
            }
        }

        /**
         * Gives the fragment's class simple name, for example DealRecordRechargeFragment at
         * position 0, rather than a localized title.
         */
        override fun getPageTitle(position: Int): CharSequence {
            val fragment = fragments[position]
            val name = fragment.javaClass.simpleName
            return name
        }
    }
}
