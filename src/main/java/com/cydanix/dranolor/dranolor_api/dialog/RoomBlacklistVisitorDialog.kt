/*
 * Shows a dialog anchored to the bottom of the screen with two pages, a room blacklist and a
 * visitor list, switched by a horizontal tab strip or by swiping a ViewPager2. The starting page
 * comes from initialTab, which is copied into currentPosition; the tab adapter and the page
 * callback both read and update that field. On the first view creation the layout is inflated, the
 * tabs and pager are wired, the current room id is passed to the view model and its effects are
 * collected. onStart then sizes the window.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.StyleRes
import com.cydanix.dranolor.dranolor_api.adapter.RoomBlacklistVisitorTabAdapter
import com.cydanix.dranolor.dranolor_api.databinding.DialogRoomBlacklistVisitorBinding
import com.cydanix.dranolor.dranolor_api.viewmodel.RoomBlacklistVisitorViewModel
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 房间黑名单+访客对话框
 */
class RoomBlacklistVisitorDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "RoomBlacklistVisitorDialog"

        const val TAB_BLACKLIST = 0  // 房间黑名单
        const val TAB_VISITOR = 1     // 访客
    }

    private var binding: DialogRoomBlacklistVisitorBinding? = null
    val viewModel: RoomBlacklistVisitorViewModel by viewModels()
    /**
     * Index of the page shown now; it matches TAB_BLACKLIST or TAB_VISITOR and is kept in step
     * with both the tab strip and the pager.
     */
    private var currentPosition = TAB_BLACKLIST
    private var tabAdapter: RoomBlacklistVisitorTabAdapter? = null

    /**
     * 初始化指定的Tab索引
     */
    var initialTab: Int = TAB_BLACKLIST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog and its window are built.
        setStyle(STYLE_NORMAL, StyleRes.dialogStyle80)
        // 设置初始Tab
        currentPosition = initialTab
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // 如果从外部传入了初始Tab，使用它
        currentPosition = initialTab
        // The binding is kept once made, so inflation, wiring, the room id update and effect
        // collection run only on the first call.
        if (binding == null) {
            binding = DialogRoomBlacklistVisitorBinding.inflate(inflater, container, false)
            initView()
            // 加载房间信息
            val roomId = DranoLorState.currentRoom?.id ?: ""
            viewModel.updateRoomId(roomId)
            // 观察ViewModel
            observeViewModel()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its size and gravity are set here.
        dialog?.window?.let { window ->
            window.attributes?.gravity = Gravity.BOTTOM
            window.setBackgroundDrawable(null)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            // Three quarters of screen height, e.g. 2400 px gives 1800 px.
            val height = (resources.displayMetrics.heightPixels * 0.75).toInt()
            window.setLayout(width, height)
            window.decorView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        binding?.let { binding ->
            // 设置关闭按钮
            binding.icon.setOnClickListener {
                // Dismisses without throwing even if the fragment state has already been saved.
                dismissAllowingStateLoss()
            }

            // 初始化Tab
            initTabs()
        }
    }

    /**
     * 初始化Tab
     */
    private fun initTabs() {
        val binding = this.binding ?: return

        // Tab标题
        val tabTitles = listOf(
            LocaleManager.getString2(StringRes2.blacklistTabTitle),
            LocaleManager.getString2(StringRes2.visitorTabTitle)
        )

        // 初始化Tab适配器
        tabAdapter = RoomBlacklistVisitorTabAdapter { position ->
            // Tab点击回调
            binding.viewPager.currentItem = position
        }

        // 设置Tab RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Given currentPosition, setTabs marks the starting tab as selected before any page event
        // arrives.
        binding.recyclerView.adapter = tabAdapter
        tabAdapter?.setTabs(tabTitles, currentPosition)

        // 禁用 ViewPager2 的状态保存
        binding.viewPager.isSaveEnabled = false

        // 设置 ViewPager2
        binding.viewPager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            // Two pages, one per TAB_ constant; any other position throws below.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                return when (position) {
                    TAB_BLACKLIST -> RoomBlacklistFragment.newInstance()
                    TAB_VISITOR -> RoomVisitorFragment.newInstance()
                    else -> throw IllegalArgumentException("Invalid position")
                }
            }
        }

        // 注册页面变化监听器
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipes and programmatic page changes both pass through here, which keeps the tab
                // strip in step.
                onTabSelected(position)
            }
        })

        // 如果有初始Tab，切换到指定Tab
        if (currentPosition != TAB_BLACKLIST) {
            binding.viewPager.setCurrentItem(currentPosition, false)
        }
    }

    /**
     * Tab选中
     */
    private fun onTabSelected(position: Int) {
        // A tab click sets the pager's currentItem, which fires onPageSelected again; this guard
        // ends that round trip and ignores a repeated selection.
        if (position == currentPosition) return
        currentPosition = position

        // 更新Tab选择状态
        tabAdapter?.setSelectedPosition(position)

    }

    /**
     * 监听ViewModel
     */
    private fun observeViewModel() {
        // Collects on the fragment's lifecycleScope, so collection lasts until the fragment itself
        // is destroyed.
        lifecycleScope.launchSafe {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is RoomBlacklistVisitorViewModel.Effect.Success -> {
                    }
                    is RoomBlacklistVisitorViewModel.Effect.Error -> {
                    }
                    else -> {}
                }
            }
        }
    }
}
