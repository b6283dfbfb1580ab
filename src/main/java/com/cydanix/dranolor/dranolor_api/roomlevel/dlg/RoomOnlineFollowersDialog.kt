/*
 * Shows a bottom dialog with two swipeable pages, online members and followers, for one room id
 * passed in the arguments. onCreate reads the room id and starting tab, onCreateView inflates the
 * layout once and wires the tab taps, pager adapter and page callback, and onViewCreated starts
 * collecting two count flows from an activity-scoped view model to keep the tab titles current.
 * Every page change, from a swipe or a tab tap, ends in updateTabState, which restyles both tab
 * labels and their underlines. onStart fixes the window to the bottom at two thirds of the screen
 * height.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.navigation2.NavigationManager
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StyleRes
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomOnlineFollowersBinding
import com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class RoomOnlineFollowersDialog : BaseBottomDialogFragment() {
    companion object {
        private const val KEY_ROOM_ID = "key_room_id"
        private const val KEY_INITIAL_TAB = "key_initial_tab"
        
        // Tab标识
        const val TAB_ONLINE = 0
        const val TAB_FOLLOWERS = 1
        
        /**
         * Sets the arguments first and then passes the new instance to
         * NavigationManager.showDialog, so building the dialog and showing it happen in one call.
         */
        fun newInstance(roomId: Long, initialTab: Int): RoomOnlineFollowersDialog {
            return RoomOnlineFollowersDialog().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ROOM_ID, roomId)
                    putInt(KEY_INITIAL_TAB, initialTab)
                }
                NavigationManager.showDialog(this)
            }
        }
    }
    
    // 使用Activity范围的ViewModel
    private val mViewModel: RoomOnlineFollowersViewModel by activityViewModels()
    
    /**
     * Only valid between onCreateView and onDestroyView; every use goes through a null check so
     * late flow emissions do nothing.
     */
    private var mBinding: DialogRoomOnlineFollowersBinding? = null
    private var mRoomId: Long = 0
    /**
     * Holds the selected page; it starts from the argument and is overwritten by updateTabState on
     * every selection.
     */
    private var mCurrentTab = TAB_ONLINE
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to room id 0 and the online tab.
        mRoomId = arguments?.getLong(KEY_ROOM_ID, 0L) ?: 0L
        mCurrentTab = arguments?.getInt(KEY_INITIAL_TAB, TAB_ONLINE) ?: TAB_ONLINE
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and wiring run only when no binding exists; onDestroyView clears it, so a
        // recreated view gets a fresh binding and fresh listeners.
        if (mBinding == null) {
            mBinding = DialogRoomOnlineFollowersBinding.inflate(inflater, container, false)
            initViews()
        }
        return mBinding?.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // 确保对话框尺寸正确
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        // For example, a 2400 px tall screen gives a 1600 px dialog.
        val dialogHeight = (screenHeight * 2.0 / 3.0).toInt()
        
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        
        // 明确设置可取消和点击外部可关闭
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        
        // 确保对话框内容视图高度正确
        mBinding?.root?.layoutParams?.height = dialogHeight
        mBinding?.root?.requestLayout()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }
    
    private fun initObservers() {
        // 观察在线成员数量
        viewLifecycleOwner.lifecycleScope.launchSafe {
            mViewModel.membersCountFlow.collect { count ->
                updateTabTitle(TAB_ONLINE, count)
            }
        }
        
        // 观察粉丝数量
        viewLifecycleOwner.lifecycleScope.launchSafe {
            mViewModel.followersCountFlow.collect { count ->
                updateTabTitle(TAB_FOLLOWERS, count)
            }
        }
    }
    
    private fun initViews() {
        mBinding?.run {
            // 返回按钮点击关闭弹窗
            ivBack.setOnNoDoubleClickListener {
                // Allowing state loss avoids the exception a plain dismiss throws after the host
                // state has been saved.
                dismissAllowingStateLoss()
            }
            
            // 在线成员Tab - 设置点击事件
            layoutOnlineTab.setOnNoDoubleClickListener {
                viewPager.currentItem = TAB_ONLINE
            }
            
            // 粉丝Tab - 设置点击事件
            layoutFollowersTab.setOnNoDoubleClickListener {
                viewPager.currentItem = TAB_FOLLOWERS
            }
            
            // 初始化显示数量 - 使用viewModel中的最新数据
            updateTabTitle(TAB_ONLINE, mViewModel.membersCountFlow.value)
            updateTabTitle(TAB_FOLLOWERS, mViewModel.followersCountFlow.value)
            
            // 设置ViewPager2适配器
            val adapter = TabAdapter()
            viewPager.adapter = adapter
            
            // With only two pages, a limit of 2 keeps both list fragments alive while switching
            // between them.
            viewPager.offscreenPageLimit = 2
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabState(position)
                }
            })
            
            // 切换到初始选中的Tab
            viewPager.setCurrentItem(mCurrentTab, false)
            updateTabState(mCurrentTab)
        }
    }
    
    /**
     * Any position other than TAB_ONLINE is styled as the followers tab; nameText and divider2
     * belong to the online tab, countText and divider1 to the followers tab.
     */
    private fun updateTabState(position: Int) {
        mCurrentTab = position
        mBinding?.run {
            if (position == TAB_ONLINE) {
                // 在线成员选中
                nameText.setTextColor(Color.parseColor("#333333"))
                nameText.setTextAppearance(StyleRes.selectedTextStyle)
                divider2.visibility = View.VISIBLE
                
                // 粉丝未选中
                countText.setTextColor(Color.parseColor("#999999"))
                countText.setTextAppearance(StyleRes.normalTextStyle)
                divider1.visibility = View.INVISIBLE
            } else {
                // 粉丝选中
                countText.setTextColor(Color.parseColor("#333333"))
                countText.setTextAppearance(StyleRes.selectedTextStyle)
                divider1.visibility = View.VISIBLE
                
                // 在线成员未选中
                nameText.setTextColor(Color.parseColor("#999999"))
                nameText.setTextAppearance(StyleRes.normalTextStyle)
                divider2.visibility = View.INVISIBLE
            }
        }
    }
    
    private fun updateTabTitle(position: Int, count: Int) {
        mBinding?.run {
            // 格式化后的标题不含数量时，改为在标题后追加"(数量)"
            if (position == TAB_ONLINE) {
                // 在线成员Tab
                val members_count = LocaleManager.getFormattedString(StringRes2.onlineMembersTitle, count)
                // When the formatted title does not contain the count, the plain title gets the
                // count appended; with count 12 and a title without a placeholder, the text
                // becomes the title followed by "(12)".
                if (!members_count.contains(count.toString())) {
                    nameText.text = "${LocaleManager.getString2(StringRes2.onlineMembersTitle)}($count)"
                } else {
                    nameText.text = members_count
                }

            } else {
                // 粉丝Tab
                val fans_count = LocaleManager.getFormattedString(StringRes2.followersTitle, count)
                // Same fallback as the online tab, applied to the followers title in countText.
                if (!fans_count.contains(count.toString())) {
                    countText.text = "${LocaleManager.getString2(StringRes2.followersTitle)}($count)"
                } else {
                    countText.text = fans_count
                }

            }
        }
    }
    
    // ViewPager2适配器
    inner class TabAdapter : androidx.viewpager2.adapter.FragmentStateAdapter(this@RoomOnlineFollowersDialog) {
        override fun getItemCount(): Int = 2
        
        /**
         * Position 0 builds the online list, and any other position builds the followers list,
         * both for the dialog's room id.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                TAB_ONLINE -> RoomOnlineListFragment.newInstance(mRoomId)
                else -> RoomFollowersListFragment.newInstance(mRoomId)
            }
        }
    }
}
