/*
 * Screen listing online background music, with pull-to-refresh and load-more that both call
 * loadData. onCreateView keeps one binding but re-runs initView, which installs listeners and
 * builds a fresh adapter that starts a refresh load when empty. Each page emitted by the view
 * model stops the indicators and goes into the adapter. addAllMusic saves the adapter's items off
 * the main thread, then redraws the list.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.log2.LogFacade
import app.music.MusicPlaylistView
import com.cydanix.dranolor.dranolor_api.databinding.LiveBgmAddMusicOnlineFragmentBinding
import com.cydanix.dranolor.dranolor_api.musicbg.adapter.LiveBgmOnlinePageAdapter
import com.cydanix.dranolor.dranolor_api.musicbg.viewmodel.LiveBgmAddMusicOnlineViewModel
import com.cydanix.setVisible
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveBgmAddMusicOnlineFragment : BaseFragment(), MusicPlaylistView {

    private val viewModel: LiveBgmAddMusicOnlineViewModel by viewModels()
    var mBinding: LiveBgmAddMusicOnlineFragmentBinding? = null
    private var mAdapter: LiveBgmOnlinePageAdapter? = null


    /**
     * A new adapter is built on every call, so the empty check below decides whether a recreated
     * view reloads page one.
     */
    private fun initRecyclerView() {
        mBinding?.run {
            mAdapter = LiveBgmOnlinePageAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
            if (mAdapter?.hasItems() == false) {
                loadData(true)
            }
        }
    }

    private fun initRefreshLayout() {
        mBinding?.run {
            // The first listener passes true to restart from page one, the second passes false to
            // append.
            refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
            refreshLayout.setLoadMoreEnable(true)
            refreshLayout.setRefreshEnable(true)
        }
    }


    private fun initView() {
        initRefreshLayout()
        initRecyclerView()
    }


    private fun loadData(isRefresh: Boolean) {
        // The error handler only stops the indicators, so a failed request leaves the current list
        // as it was.
        lifecycleScope.launchHttp(onError = { _, _, _ ->
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }) {
            viewModel.loadDataFromServer(isRefresh).collect {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                LogFacade.info("TAG", "loadData: data=${it}")
                mAdapter?.updateData(isRefresh, it)
                // The empty-state view is updated only on refresh, so an empty load-more page
                // never hides the list.
                if (isRefresh) mBinding?.linearLayout?.setVisible(it.isNullOrEmpty())
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun addAllMusic() {
        // The save runs on Dispatchers.IO and the redraw after it, back on lifecycleScope's main
        // dispatcher; items is null if no adapter exists yet.
        lifecycleScope.launchSafe {
            withContext(Dispatchers.IO) {
                viewModel.saveMusicList(mAdapter?.items)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    companion object {

        fun newInstance(): LiveBgmAddMusicOnlineFragment {
            val fragment = LiveBgmAddMusicOnlineFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives view recreation, so inflation happens once while initView still
        // runs each time.
        if (mBinding == null) {
            mBinding = LiveBgmAddMusicOnlineFragmentBinding.inflate(inflater, container, false)
            // With newInstance's empty Bundle, getInt returns 0, so the tag is 0; it is null only
            // if arguments is null.
            mBinding?.root?.tag = arguments?.getInt("fragment_type")
        }
        initView()
        return mBinding?.root
    }
}
