/*
 * Shows a family's weekly flow-contribution ranking for this week or last week, with totals, a
 * member list and a date range. Click listeners pass tab choices, refresh and navigation to the
 * view model or router. Three collectors on the view lifecycle then react to the results: the UI
 * state picks which panel renders, the selected week restyles the tabs, and each event ends the
 * pull-to-refresh animation. The binding exists only between onCreateView and onDestroyView, so
 * every view access goes through a safe call.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyGoldPoolBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyContribRankAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyFlowContribRankResponse
import com.cydanix.dranolor.dranolor_api.family.ui.vm.FamilyGoldPoolViewModel
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.flow.collectLatest
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 家族-流水贡献榜页面。
 * 展示家族成员本周/上周的流水贡献排行，可通过 Tab 切换。
 */
class FamilyGoldPoolFragment : BaseImmersiveFragment() {

    /**
     * Null before inflation and after onDestroyView, so a late flow emission or click reaching
     * binding?.apply does nothing.
     */
    var binding: FragmentFamilyGoldPoolBinding? = null

    // 使用 viewModels() 创建 ViewModel（Jetpack ViewModel 扩展函数）
    private val viewModel: FamilyGoldPoolViewModel by viewModels()

    /**
     * Created once per fragment instance, so it survives view recreation and is reattached to the
     * new RecyclerView in initViews.
     */
    private val adapter = FamilyContribRankAdapter()

    /** 格式化数字为千分位（美式） */
    private fun formatNumber(number: Long): String {
        // Locale.US fixes the grouping separator to a comma on every device, so 1234567 becomes
        // "1,234,567".
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        return formatter.format(number)
    }

    /**
     * 计算指定周的日期范围（周一~周日）。
     * week=0 表示本周，week=1 表示上周。
     */
    private fun getWeekDateRange(week: Int): String {
        // Starts from the current moment in the default time zone, then moves to that week's
        // Monday.
        val calendar = Calendar.getInstance()
        // 设置周一为一周的第一天
        calendar.firstDayOfWeek = Calendar.MONDAY
        // 定位到本周一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // Only 1 moves back a week; every other value keeps the current week's Monday.
        if (week == 1) {
            // 上周：向前推 7 天
            calendar.add(Calendar.DAY_OF_YEAR, -7)
        }

        // Two-digit month and day joined by a dot, with the year left out.
        val dateFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
        val startDate = dateFormat.format(calendar.time)

        // Monday plus six days lands on Sunday; Calendar rolls over month and year ends on its
        // own.
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        val endDate = dateFormat.format(calendar.time)

        // Only 0 selects the this-week label, and any other value uses the last-week label.
        return if (week == 0) {
            LocaleManager.getFormattedString(StringRes2.weekRangeThisWeek, startDate, endDate)
        } else {
            LocaleManager.getFormattedString(StringRes2.weekRangeLastWeek, startDate, endDate)
        }
    }

    /**
     * Must run after onCreateView has set the binding; otherwise the whole block is skipped.
     */
    private fun initViews() {
        binding?.apply {
            // 返回按钮
            back.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Pops the whole stack to the root instead of going back one level.
                    NavigationManager.popToRoot()
                }
            })

            // 本周 Tab 点击
            tabThisWeek.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The tab only reports the choice; its restyling arrives through the week flow
                    // collected in observeState.
                    viewModel.selectWeek(0)
                }
            })

            // 上周 Tab 点击
            tabLastWeek.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    viewModel.selectWeek(1)
                }
            })

            // 规则按钮 - 跳转到 /family/gold/record 页面
            btnRule.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Passes the view model's current weekContrib value as the total_gold
                    // parameter.
                    Router.route("/family/gold/record")
                        .param("total_gold", viewModel.weekContrib)
                        .build()
                }
            })

            // SmartRefreshLayout 配置
            srl.setEnableLoadMore(false)
            // Reloads whichever week is currently selected; the spinner is stopped later by an
            // eventFlow emission, not here.
            srl.setOnRefreshListener {
                viewModel.loadData(viewModel.week.value, isRefresh = true)
            }

            // RecyclerView 适配器
            rvRanking.layoutManager = LinearLayoutManager(context)
            rvRanking.adapter = adapter
        }
    }

    /**
     * Each collector runs in the view lifecycle scope, so it is cancelled together with the view
     * it writes to.
     */
    private fun observeState() {
        // 观察 UI 状态
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // collectLatest drops an unfinished handler when a newer state arrives, so the screen
            // reflects the latest state.
            viewModel.uiState.collectLatest { state ->
                when (state) {
                    is FamilyGoldPoolViewModel.GoldPoolState.Loading -> showLoading()
                    is FamilyGoldPoolViewModel.GoldPoolState.Success -> showData(state.data)
                    is FamilyGoldPoolViewModel.GoldPoolState.Empty -> showEmpty()
                    is FamilyGoldPoolViewModel.GoldPoolState.Error -> showError(state.message)
                }
            }
        }

        // 观察 Tab 切换
        viewLifecycleOwner.lifecycleScope.launchSafe {
            viewModel.week.collectLatest { week ->
                updateTabUI(week)
            }
        }

        // 观察刷新完成事件
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // The event's payload is ignored; any emission ends the refresh animation.
            viewModel.eventFlow.collect {
                binding?.srl?.finishRefresh()
            }
        }
    }

    private fun showLoading() {
        binding?.apply {
            loading?.show(LocaleManager.getString2(StringRes2.loadingText))
        }
    }

    private fun showData(data: FamilyFlowContribRankResponse) {
        binding?.apply {
            loading.hide()
            layoutEmpty.hide()
            rvRanking.show()

            // 更新统计数据
            tvTotalGold.text = formatNumber(data.weekContrib)
            // The ratio is inserted as its raw toString form, not thousands-formatted like the
            // totals.
            tvContribCompare.text = LocaleManager.getFormattedString(StringRes2.contribRatioCompare, data.contribRatio.toString())
            tvTotalFlow.text = formatNumber(data.weekFlow)
            tvContribMembers.text = data.contribNum.toString()

            // 更新日期范围
            tvDateRange.text = getWeekDateRange(viewModel.week.value)

            // 更新列表
            adapter.setMembers(data.contribList)
        }
    }

    /**
     * Swaps the list for the empty layout and writes zeros, so numbers from a previously shown
     * week do not remain.
     */
    private fun showEmpty() {
        binding?.apply {
            loading.hide()
            rvRanking.hide()
            layoutEmpty.show()

            // 暂无数据时，统计数据全为0，日期使用当前选中的周
            tvTotalGold.text = "0"
            tvContribCompare.text = LocaleManager.getFormattedString(StringRes2.contribRatioCompare, "0")
            tvTotalFlow.text = "0"
            tvContribMembers.text = "0"
            tvDateRange.text = getWeekDateRange(viewModel.week.value)
        }
    }

    /**
     * Only the loading view is hidden; the list, empty layout and stats keep whatever was last
     * shown.
     */
    private fun showError(message: String) {
        binding?.apply {
            loading.hide()
        }
    }

    private fun updateTabUI(week: Int) {
        binding?.apply {
            // Week 0 highlights the this-week tab and its indicator; any other value highlights
            // last week.
            if (week == 0) {
                // 本周选中
                tabThisWeek.setTextColor(0xFF333333.toInt())
                tabLastWeek.setTextColor(0x99FFFFFF.toInt())
                indicatorThisWeek.show()
                indicatorLastWeek.hide()
            } else {
                // 上周选中
                tabThisWeek.setTextColor(0x99FFFFFF.toInt())
                tabLastWeek.setTextColor(0xFF333333.toInt())
                indicatorThisWeek.hide()
                indicatorLastWeek.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentFamilyGoldPoolBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection runs before listeners are wired and before the first load is requested.
        Router.inject(this)

        initViews()
        // Collectors start before the initial loadData call, so the states that call produces
        // reach the screen.
        observeState()

        // 初始加载本周数据
        viewModel.loadData(week = 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment does not hold destroyed views while it sits on
        // the back stack.
        binding = null
    }
}
