/*
 * Bottom dialog for adding background music, with a horizontal tab strip above a ViewPager2 of
 * pages. The online tab is always present, and a local tab is added only when the active config
 * enables local music. The pager's page count follows the tab title list, so the local page exists
 * only together with its tab. Tab taps move the pager, and the pager's page callback updates the
 * tab highlight, which keeps the two in step. The add-all button asks the page on screen to add
 * all its music and reports the event.
 */
package com.cydanix.dranolor.dranolor_api.musicbg

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.msgapi.AppAnim
import live.bgm.BgmReporter
import com.cydanix.dranolor.dranolor_api.databinding.DialogLiveBgmAddMusicBinding
import com.cydanix.dranolor.dranolor_api.musicbg.adapter.LiveBgmTabAdapter
import com.cydanix.dranolor.dranolor_api.musicbg.fragment.LiveBgmAddMusicLocalFragment
import com.cydanix.dranolor.dranolor_api.musicbg.fragment.LiveBgmAddMusicOnlineFragment
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.music.MusicPlaylistView
import app.navigation2.NavigationManager
import strings.StringIds

class LiveBgmAddMusicDialog : BaseDialogFragment() {

    private var binding: DialogLiveBgmAddMusicBinding? = null
    private var tabAdapter: LiveBgmTabAdapter? = null
    private val tabTitles = mutableListOf<String>()
    /**
     * Index of the highlighted tab. It starts at the online tab, and onTabSelected compares
     * against it to skip repeat selections.
     */
    private var currentPosition = 0
    /**
     * Pages in pager order, filled as the pager creates them, so an index matches a pager
     * position; the add-all button reads it.
     */
    val fragmentList = mutableListOf<Fragment>()
    override fun getWindowAnim(): Int {
        return AppAnim.windowAnimBottom
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so views and listeners are set up only
        // once and the same root is returned later.
        if (binding == null) {
            binding = DialogLiveBgmAddMusicBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.run {
            ivBack.setOnNoDoubleClickListener { dismissAllowingStateLoss() }

            addAll.setOnNoDoubleClickListener {
                // runCatching swallows any exception from the page or the reporter, so a failure
                // here neither crashes nor closes the dialog.
                runCatching {
                    val fragment = fragmentList.getOrNull(viewPager.currentItem)
                    (fragment as? MusicPlaylistView)?.addAllMusic()
                    // isAiSong is true when the online page is the one shown.
                    BgmReporter.reportEvent("add_list_all", "", isAiSong = fragment is LiveBgmAddMusicOnlineFragment, songName = "")
                }
            }

            initTabs()
        }
    }

    private fun initTabs() {
        // 根据配置动态生成标签
        tabTitles.clear()
        tabTitles.add(LocaleManager.getString(StringIds.LIVE_BGM_ADD_BG_MUSIC_TAB_ONLINE))
        // If the config or its switch is missing, only the online tab is shown.
        ConfigManager.getActiveConfigPref().get()?.liveBgmSwitch?.let { liveBgmSwitchConfig ->
            if (liveBgmSwitchConfig.isOpenLocalMusic) {
                tabTitles.add(LocaleManager.getString(StringIds.LIVE_BGM_ADD_BG_MUSIC_TAB_LOCAL))
            }
        }

        binding?.run {
            // 设置适配器
            tabAdapter = LiveBgmTabAdapter { position ->
                viewPager.currentItem = position
            }

            rvTabs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvTabs.adapter = tabAdapter

            // 设置标签列表
            tabAdapter?.setTabs(tabTitles, currentPosition)

            // 设置ViewPager
            viewPager.isSaveEnabled = false // 禁用保存ViewPager状态
            // The dialog owns the adapter, so the pages are child fragments that follow the
            // dialog's lifecycle.
            viewPager.adapter = object : FragmentStateAdapter(this@LiveBgmAddMusicDialog) { // 使用父Fragment的生命周期
                override fun createFragment(position: Int): Fragment {
                    val fragment = when (position) {
                        0 -> LiveBgmAddMusicOnlineFragment.newInstance()
                        1 -> LiveBgmAddMusicLocalFragment.newInstance()
                        else -> throw IllegalArgumentException("Invalid position")
                    }
                    // A recreated page replaces the old instance at its position, so add-all
                    // always reaches the page the pager is holding.
                    if (fragmentList.size > position) {
                        fragmentList[position] = fragment
                    } else {
                        fragmentList.add(fragment)
                    }

                    return fragment
                }

                // The count follows tabTitles, so position 1 is requested only when the local tab
                // was added, and counts of one or two never reach the else branch.
                override fun getItemCount(): Int = tabTitles.size
            }

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onTabSelected(position)
                }
            })
        }

    }

    private fun onTabSelected(position: Int) {
        // Selecting the tab that is already current changes nothing.
        if (position == currentPosition) {
            return
        }

        currentPosition = position

        // 更新标签选中状态
        tabAdapter?.setSelectedPosition(position)
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal only happens while the dialog is attached and has a fragment manager;
        // otherwise the call does nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置对话框属性
        dialog?.let {
            it.setCancelable(true)
            // A tap outside the dialog dismisses it, as does the back button.
            it.setCanceledOnTouchOutside(true)

            // 设置对话框大小和位置
            val window = it.window
            window?.let { w ->
                val params = w.attributes
                // 设置底部对齐
                params?.gravity = Gravity.BOTTOM

                // Clearing the window background and the decor padding lets the content reach the
                // screen edges.
                w.setBackgroundDrawable(null)
                // 设置固定高度为整个屏幕高度的75%
                val height = (resources.displayMetrics.heightPixels * 0.75).toInt()
                w.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                w.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    companion object {
        fun newInstance(): LiveBgmAddMusicDialog {
            return LiveBgmAddMusicDialog()
        }

        /**
         * The manager may be null and is passed to NavigationManager unchanged; the new dialog is
         * returned so the caller can keep it.
         */
        fun show(childFragmentManager: FragmentManager?): LiveBgmAddMusicDialog {
            return LiveBgmAddMusicDialog.newInstance()
                .also { NavigationManager.showDialog(it, childFragmentManager) }
        }
    }
}
