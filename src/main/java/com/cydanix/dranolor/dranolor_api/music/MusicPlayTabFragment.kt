/*
 * Hosts a two-page music screen: a play-list tab that is always present and a share-list tab that
 * is added only for privileged members. The pager and its listeners are built once, the first time
 * the view is created. Tab positions are looked up by title, and those positions are then used to
 * keep references to the child fragments and to toggle the clear button. The clear button is shown
 * and works only for the room owner on the play-list tab. An event-bus subscription lets other
 * code switch to the second tab.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.dranolor.mic.MicPermission
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import background.ImageUrlProvider
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.song.event.IndexEvent
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicPlayTabBinding
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.tablayout.UiKitTabLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 歌曲音乐操作Tab页面
 */
class MusicPlayTabFragment : BaseImmersiveFragment() {

    /**
     * Kept across view recreation, so onCreateView reuses the same root instead of inflating
     * again.
     */
    private var mBinding: FragmentMusicPlayTabBinding? = null
    private var mPlayListFragment: MusicPlayListFragment? = null
    private var mShareSongFragment: MusicShareListFragment? = null
    private var mTabLayoutManager: UiKitTabLayoutManager? = null

    private val TAG = MusicPlayTabFragment::class.java.simpleName

    private var mPlayListTitle = LocaleManager.getString(StringRes2.play_list_title)
    private var mShareSongTitle = LocaleManager.getString(StringRes2.share_song_title)

    /**
     * A value of -1 means the position has not been resolved yet.
     */
    private var mPlayListPosition = -1
    private var mShareSongPosition = -1
    private var mCurrentPosition = -1

    /**
     * Nullable because the owner check goes through a safe call on currentRoom and yields null
     * when there is no room; every check compares with true, so null counts as not owner.
     */
    private var mIsRoomOwner: Boolean? = false

    /** 背景图片 */
    private fun initBackground() {
        ImageLoader.loadUrl(mBinding?.imgBg, ImageUrlProvider.defaultBackgroundUrl())
    }

    private fun initListeners() {
        mBinding?.btnBack?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        mBinding?.btnSearch?.setOnClickListener {
            //搜索音乐
            NavigationManager.navigate(MusicSearchFragment())
        }

        //清空队列
        mBinding?.btnClear?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Does nothing until the play-list child fragment has been reported through
                // onFragmentCreated.
                if (mIsRoomOwner == true){
                    mPlayListFragment?.clearAllSongs()
                }
            }

        })
    }

    private fun initTabLayout(){
        mTabLayoutManager = UiKitTabLayoutManager(context)

        //添加播放列表
        mTabLayoutManager?.addItemTitle(mPlayListTitle)
        mTabLayoutManager?.addFragment(MusicPlayListFragment::class.java)

        //是否是房主
        mIsRoomOwner = DranoLorState.currentRoom?.checkIsOwner(
            AuthManager.getUserId()
        )

        //添加分享管理
        if (MicPermission.isPrivilegedMember(AuthManager.getUserId())){
            mTabLayoutManager?.addItemTitle(mShareSongTitle)
            mTabLayoutManager?.addFragment(MusicShareListFragment::class.java)
        }

        // Both positions are resolved from the titles added above; the elvis fallback covers only
        // a null manager.
        mPlayListPosition = mTabLayoutManager?.indexOfTitle(mPlayListTitle) ?: -1
        mShareSongPosition = mTabLayoutManager?.indexOfTitle(mShareSongTitle) ?: -1
        mCurrentPosition = mPlayListPosition

        mTabLayoutManager?.setFragmentListener(object : UiKitTabLayoutManager.TabFragmentListener {
            override fun onFragmentCreated(fragment: Fragment, position: Int) {
                // The branches compare against runtime values, so the first branch whose position
                // equals the given one wins.
                when(position){
                    mPlayListPosition -> {
                        // A fragment of an unexpected type clears the stored reference instead of
                        // keeping a stale one.
                        mPlayListFragment = if (fragment is MusicPlayListFragment) fragment else null
                    }
                    mShareSongPosition -> {
                        mShareSongFragment = if (fragment is MusicShareListFragment) fragment else null
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                when(position){
                    //播放列表
                    mPlayListPosition -> {
                        // Visibility is changed only for the owner, so for everyone else the
                        // button keeps its inflated state.
                        if (mIsRoomOwner == true){
                            mBinding?.btnClear?.visibility = View.VISIBLE
                        }
                    }
                    mShareSongPosition -> {
                        if (mIsRoomOwner == true){
                            mBinding?.btnClear?.visibility = View.GONE
                        }
                    }
                }
            }

        })
        // Passes 2 so that, with both tabs present, neither page is dropped as offscreen.
        mTabLayoutManager?.setOffscreenPageLimit(2)
        mTabLayoutManager?.setDefaultTextColor("#90FFFFFF")
        mTabLayoutManager?.setSelectedTextColor("#FFFFFF")
        // The play-list tab is selected first, which is why the clear button is shown for the
        // owner just below without waiting for a page change.
        mTabLayoutManager?.setCurrentItemSmooth(mPlayListPosition, true)
        mBinding?.tabLayout?.setCustomTabView(null)
        if (mIsRoomOwner == true){
            mBinding?.btnClear?.visibility = View.VISIBLE
        }
        mTabLayoutManager?.setTabMode("scale")
        mTabLayoutManager?.setTabTextSize(14f, 14f)
        // Binding happens last, after the listener, colours and mode have been set on the manager.
        mTabLayoutManager?.bind(childFragmentManager, mBinding?.viewPager, mBinding?.tabLayout)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is torn down and rebuilt.
        EventBusHelper.register(this)
        NetPageUtil.bindPageLifecycle(this, "public_live_music_set_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.autoInject(this)
        // Guards against rebuilding the tabs and adding listeners twice when the view is
        // recreated.
        if (mBinding == null){
            mBinding = FragmentMusicPlayTabBinding.inflate(inflater, container, false)
            initBackground()
            initTabLayout()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChange(event: IndexEvent) {
        val index: Int? = event.index
        // Only index 1 is handled; a null index or any other value is ignored.
        if (index != null && index == 1){
            // Elvis binds tighter than >=, so a null manager counts as 0 tabs. For example, with 2
            // tabs the check passes and the pager moves to the share list.
            if (mTabLayoutManager?.getTabCount() ?: 0 >= 1){
                mTabLayoutManager?.setCurrentItem(1)
            }
        }
    }


}
