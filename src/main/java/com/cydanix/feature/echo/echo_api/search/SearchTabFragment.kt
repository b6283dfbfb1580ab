/*
 * Builds a search screen with a room tab and a user tab, takes the query from the text field `b`,
 * and passes it to `SearchViewModel.search`. `onCreateView` inflates the binding once and runs
 * `initView`, which wires the listeners, builds the tabs and then starts collecting the view
 * model's flows. When `searchResultFlow` delivers a result where only one list has entries, the
 * pager jumps to that tab. `newSearchState1` can write a new query into the field and rerun the
 * search, and history is requested once at the end of setup.
 */
package com.cydanix.feature.echo.echo_api.search

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.KeyboardUtils
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentSearchTabBinding
import com.cydanix.feature.echo.echo_api.search.viewmodel.SearchViewModel
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import com.alrivio.core.uikit.view.tablayout.UiKitTabLayoutManager
import com.cydanix.hide
import com.cydanix.show
import echo.StringIds

class SearchTabFragment : BaseNewImmersiveFragment() {

    companion object {
        /**
         * These positions must match the order in which `initPagerFragment` adds titles and
         * fragments: room first, users second.
         */
        private const val ROOM_INDEX = 0
        private const val USERS_INDEX = 1

        fun createFragment(): SearchTabFragment {
            val sc = SearchTabFragment()
            return sc
        }
    }

    /**
     * The binding is kept across view recreation, so `onCreateView` reuses it and `initView` runs
     * only once per fragment instance.
     */
    var mBinding: EchoFragmentSearchTabBinding? = null
    var mTabLayoutManager: UiKitTabLayoutManager? = null
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Filled by `onFragmentCreated` and keyed by tab position.
     */
    private val fragments: SparseArray<Fragment?> = SparseArray()
    /**
     * Titles are resolved once, when the fragment is constructed, and indexed with `ROOM_INDEX`
     * and `USERS_INDEX`.
     */
    private var titleArray = arrayOf(LocaleManager.getString(StringIds.tabRoom), LocaleManager.getString(StringIds.tabUser))

    private fun initView() {
        // Starts hidden; `searchRoomById` shows it and each result or failure hides it again.
        mBinding?.e?.hide()
        mBinding?.root.applyTopInsetMargin()
        initListener()
        initTabView()
        initViewModel()
    }

    private fun initViewModel() {
        // Both collectors run in `lifecycleScope`, so they live as long as the fragment.
        lifecycleScope.launchSafe {
            viewModel.searchResultFlow.collect { outcome ->
                outcome?.onSuccess { result ->
                    mBinding?.e?.hide()
                    // Example: rooms empty and members [a] selects the user tab; rooms [r] and
                    // members empty selects the room tab. If both lists are empty, or both have
                    // entries, the current tab stays.
                    try {
                        // 仅一方有结果时切换到有结果的标签
                        if (
                            (result?.room.isNullOrEmpty())
                            && !result?.member.isNullOrEmpty()
                        ) {
                            mTabLayoutManager?.setCurrentItemSmooth(USERS_INDEX, false)
                        } else if (
                            (result?.member.isNullOrEmpty())
                            && !result?.room.isNullOrEmpty()
                        ) {
                            mTabLayoutManager?.setCurrentItemSmooth(ROOM_INDEX, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }?.onFailure {
                    mBinding?.e?.hide()
                }
            }
        }
        lifecycleScope.launchSafe {
            // Each non-null state writes its text into the field and goes through `startSearch`,
            // so it gets the same empty-text check as a typed query.
            viewModel.newSearchState1.collect { intent ->
                intent?.let {
                    mBinding?.b?.setText(it.searchText)
                    startSearch()
                }
            }
        }
        viewModel.requestHistory()
    }

    private fun initTabView() {
        val binding = mBinding
        mTabLayoutManager = UiKitTabLayoutManager(context).apply {
            setDefaultTextColor("#99000000")
        }
        mTabLayoutManager?.setTabTextSize(14f, 14f)
        mTabLayoutManager?.setSelectedTextColor("#FFB241FF")
        initPagerFragment()
        // The room tab is selected before `bind`, so it is the starting page.
        mTabLayoutManager?.setCurrentItemSmooth(ROOM_INDEX, false)
        mTabLayoutManager?.setFragmentListener(object : UiKitTabLayoutManager.TabFragmentListener {
            override fun onPageSelected(position: Int) {}

            override fun onFragmentCreated(fragment: Fragment, position: Int) {
                fragments.put(position, fragment)
            }
        })
        binding?.f?.setCustomTabView(null)
        mTabLayoutManager?.setTabMode("scale")
        // Called after titles, fragments, the listener and the tab mode are all set.
        mTabLayoutManager?.bind(childFragmentManager, binding?.h, binding?.f)
        // Posted to the view's queue, so the alignment runs after the current setup pass rather
        // than during `bind`.
        binding?.f?.post {
            binding.f.setTabTextAlignStart()
        }
    }

    private fun initPagerFragment() {
        mTabLayoutManager?.addItemTitle(titleArray[ROOM_INDEX])
        mTabLayoutManager?.addFragment(SearchRoomFragment::class.java)
        mTabLayoutManager?.addItemTitle(titleArray[USERS_INDEX])
        mTabLayoutManager?.addFragment(SearchUserFragment::class.java)
    }

    private fun initListener() {
        mBinding?.c?.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding?.b)
            NavigationManager.popToRoot()
        }
        mBinding?.g?.setOnClickListener { startSearch() }
        mBinding?.b?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only the key-up half of Enter searches, so one press (down then up) runs a
                // single search. Returning false leaves the event unconsumed.
                if (event.action == KeyEvent.ACTION_UP) {
                    startSearch()
                }
            }
            false
        }
        // Clears the text only; any search already started is not cancelled.
        mBinding?.d?.setOnClickListener { mBinding?.b?.setText("") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in `onCreate`, before the view and its listeners are created.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = EchoFragmentSearchTabBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun startSearch() {
        KeyboardUtils.hideKeyboard(mBinding?.b)
        val content = mBinding?.b?.text?.toString()
        // `isEmpty` is true for both null and "", so a missing binding also shows the toast.
        // Whitespace such as "  " is not empty and is searched.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showTextToast(LocaleManager.getString(StringIds.emptySearchTip).toString())
        } else {
            searchRoomById(content)
        }
    }

    fun searchRoomById(inputContent: String?) {
        mBinding?.e?.show()
        inputContent?.let { viewModel.search(it) }
    }
}
