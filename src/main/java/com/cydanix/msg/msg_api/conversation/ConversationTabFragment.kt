package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.gift3.StatusBarUtils
import app.locale2.LocaleManager
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.tablayout.UiKitTabLayoutManager
import com.cydanix.R
import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationTabBinding
import com.velneto.relation.fragment.PlaymateFragment

/**
 * The home Messages tab: page 0 the conversation list, page 1 the playmates. The starting page
 * comes from the "key_page_index" argument (MainFragment sets 1 while the steal-playmate guide
 * shows); missing arguments or an index out of range keep page 0.
 */
class ConversationTabFragment : BaseFragment(true) {
    private var binding: MsgFragmentConversationTabBinding? = null
    private var mTabLayoutManager: UiKitTabLayoutManager? = null
    private var requestTabIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPageLifecycle(this, "main_msg_page")
        requestTabIndex = arguments?.getInt(KEY_PAGE_INDEX) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept after the first inflation, so initView runs once per instance.
        if (binding == null) {
            binding = MsgFragmentConversationTabBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        val context = context ?: return
        binding?.statusBarSpace?.layoutParams?.let {
            it.height = StatusBarUtils.getStatusBarHeight(context)
            binding?.statusBarSpace?.layoutParams = it
        }
        val manager = UiKitTabLayoutManager(context)
        mTabLayoutManager = manager
        manager.setDefaultTextColor("#99000000")
        manager.setSelectedTextColor("#B241FF")
        manager.setTabTextSize(18f, 18f)
        // Titles and fragments are matched by the order they are added.
        manager.addItemTitle(LocaleManager.getString2(R.string.tab_msg))
        manager.addFragment(TabConversationListFragment::class.java)
        manager.addItemTitle(LocaleManager.getString2(R.string.text_main_tab_home_playm))
        manager.addFragment(PlaymateFragment::class.java)
        if (requestTabIndex < manager.getTabCount()) {
            manager.setCurrentItemSmooth(requestTabIndex, false)
        }
        manager.setTabMode("scale")
        manager.bind(childFragmentManager, binding?.viewPager, binding?.tabLayout)
    }

    /**
     * Arguments set after the view exists (MainFragment does so on a tab change) move the pager.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        val index = args?.getInt(KEY_PAGE_INDEX) ?: return
        requestTabIndex = index
        if (binding != null && index < (mTabLayoutManager?.getTabCount() ?: 0)) {
            mTabLayoutManager?.setCurrentItem(index)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mTabLayoutManager = null
    }

    companion object {
        /** Argument key for the starting page index. */
        const val KEY_PAGE_INDEX: String = "key_page_index"
    }
}
