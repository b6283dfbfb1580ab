/*
 * Lists audio found through the device's content resolver so it can be added as room background
 * music. onCreate asks for read access to storage or audio. onResume, and any grant that includes
 * every requested permission, call checkPermissionAndLoad. In party rooms that method first
 * settles a cached feature flag, then calls loadData, which collects view-model results into the
 * adapter and toggles the shared text view between empty and no-permission states. addAllMusic
 * saves the adapter's current items off the main thread, then redraws the list.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.state.DranoLorState
import locale.string
import app.log2.LogFacade
import app.music.MusicPlaylistView
import com.cydanix.hide
import com.cydanix.setVisible
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.LiveBgmAddMusicLocalFragmentBinding
import com.cydanix.dranolor.dranolor_api.musicbg.adapter.LiveBgmOnlinePageAdapter
import com.cydanix.dranolor.dranolor_api.musicbg.viewmodel.LiveBgmAddMusicLocalViewModel
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import music.api.MusicApi

internal class LiveBgmAddMusicLocalFragment : BaseFragment(), MusicPlaylistView{
    /**
     * Three states: null means not yet known, so the remote check runs; true or false is then
     * reused on every later resume without another call, and nothing here resets it.
     */
    private var hasCustomBgmPermission: Boolean? = null

    companion object{
        /**
         * onRequestPermissionsResult compares against the literal 333, so both values must stay
         * equal.
         */
        private const val REQUEST_CODE = 333

        /**
         * The bundle is empty, so the "fragment_type" lookup in onCreateView falls back to
         * getInt's default of 0.
         */
        fun newInstance(): LiveBgmAddMusicLocalFragment {
            val args = Bundle()
            val fragment = LiveBgmAddMusicLocalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mAdapter: LiveBgmOnlinePageAdapter? = null
    var mBinding: LiveBgmAddMusicLocalFragmentBinding? = null

    private val viewModel: LiveBgmAddMusicLocalViewModel by viewModels()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 333) {
            // An empty result array counts as a denial, as does any single denied entry.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                LogFacade.debug("Permission", "All permissions granted.")
                checkPermissionAndLoad(); // 权限授予后再加载音乐数据
            } else {
                LogFacade.error("Permission", "Permissions denied.")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 根据 Android 版本选择需要请求的权限
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_AUDIO // Android 13+ 使用此权限音频文件
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            else -> null // Android 6.0 以下不需要动态请求权限
        }

        val activity = activity
        // With no activity attached, no request is made, but onResume still loads data.
        if (activity != null && permissions != null) {
            // 动态请求权限
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, yet initView runs every time, so each new view
        // gets a fresh adapter.
        if (mBinding == null) {
            mBinding = LiveBgmAddMusicLocalFragmentBinding.inflate(inflater, container, false).apply {
                this.root.setTag(arguments?.getInt("fragment_type"))
            }
        }
        initView()
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads as a full refresh, so returning from the permission dialog or
        // another screen rebuilds the list.
        checkPermissionAndLoad()
    }

    private fun checkPermissionAndLoad() {
        val room = DranoLorState.currentRoom
        // Without a room, or outside party rooms, loading proceeds with no feature check.
        if (room?.isPartyRoom() == true) {
            if (hasCustomBgmPermission == true) {
                loadData(true)
            } else if (hasCustomBgmPermission == false) {
                showNoPermissionView()
            } else {
                val roomId = room.id?.toLongOrNull()
                if (roomId == null) {
                    // 房间 id 无法解析时默认允许
                    hasCustomBgmPermission = true
                    loadData(true)
                } else {
                    lifecycleScope.launchSafe {
                        try {
                            val res = MusicApi.getInstance().checkFeaturePermission(roomId, 11)
                            // A null response counts as no permission and is cached as false.
                            hasCustomBgmPermission = res?.hasPermission == true
                            if (hasCustomBgmPermission == true) {
                                loadData(true)
                            } else {
                                showNoPermissionView()
                            }
                        } catch (e: Throwable) {
                            // 查询失败时默认允许
                            e.handleError()
                            // A failed query is treated as permission granted, and that answer is
                            // cached for later resumes.
                            hasCustomBgmPermission = true
                            loadData(true)
                        }
                    }
                }
            }
        } else {
            loadData(true)
        }
    }

    private fun showNoPermissionView() {
        // Reuses the empty-state text view with its own message and icon; loadData shows the list
        // again on the next load.
        mBinding?.apply {
            refreshLayout.hide()
            text.show()
            text.text = StringRes2.live_bgm_no_permission.string
            text.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.live_bgm_empty_icon, 0, 0)
        }
    }

    private fun initView() {
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mBinding?.apply {
            mAdapter = LiveBgmOnlinePageAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
        }

    }

    private fun initRefreshLayout() {
        mBinding?.apply {
            // The first lambda handles pull-to-refresh and the second handles load-more; both go
            // through loadData.
            refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            }
            )
            refreshLayout.setLoadMoreEnable(false)
            refreshLayout.setRefreshEnable(true)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Undoes a hidden list left by showNoPermissionView.
        mBinding?.refreshLayout?.show()
        // On an error the indicators are stopped and the adapter keeps its earlier data.
        lifecycleScope.launchHttp(onError = { _, _, _ ->
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }) {
            activity?.contentResolver?.let { resolver ->
                viewModel.loadDataFromLocal(isRefresh, resolver).collect { data ->
                    mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                    LogFacade.debug("TAG", "loadData: data=$data")

                    mAdapter?.updateData(isRefresh, data)
                    // The text shows only after a refresh that returns null or an empty list; a
                    // load-more result always hides it. For example, a refresh returning zero
                    // tracks shows the local-empty message, while one returning three tracks hides
                    // it.
                    mBinding?.text?.setVisible(if (isRefresh) data.isNullOrEmpty() else false)
                    if (isRefresh) {
                        if (data.isNullOrEmpty()) {
                            mBinding?.text?.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.live_bgm_empty_icon, 0, 0)
                            mBinding?.text?.text = StringRes2.live_bgm_local_empty.string
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun addAllMusic() {
        lifecycleScope.launchSafe {
            withContext(Dispatchers.IO) {
                // Passes whatever the adapter currently holds, or null when no adapter has been
                // created yet.
                viewModel.saveMusicList(mAdapter?.items)
            }
            // Runs after the IO block returns, back on the launching coroutine's dispatcher, so
            // the list redraws only once the save has finished.
            mAdapter?.notifyDataSetChanged()
        }
    }
}
