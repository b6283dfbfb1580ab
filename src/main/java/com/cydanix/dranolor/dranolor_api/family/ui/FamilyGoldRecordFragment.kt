/*
 * Shows a family's gold total and a paged list of gold records, with pull-to-refresh and
 * load-more. Router.inject fills totalGold from the route, which seeds the view model's gold
 * value. The view model's gold flow drives the header text, and its UiState flow picks one of the
 * loading, list, empty or error views. Every view access goes through the nullable binding, so
 * events that arrive after the view is destroyed do nothing.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyGoldRecordBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyGoldRecordAdapter
import com.cydanix.dranolor.dranolor_api.family.ui.vm.FamilyGoldRecordViewModel
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.flow.collectLatest
import java.text.NumberFormat
import java.util.Locale

class FamilyGoldRecordFragment : BaseImmersiveFragment() {
    /**
     * Filled by the route injector from the "total_gold" parameter inside onViewCreated; it stays
     * 0 when that parameter is absent.
     */
    var totalGold = 0L

    private var binding: FragmentFamilyGoldRecordBinding? = null

    /**
     * 获取ViewModel实例
     * 通过by viewModels()方法获取FamilyGoldRecordViewModel实例
     */
    private val viewModel: FamilyGoldRecordViewModel by viewModels()

    /**
     * 创建金币记录列表适配器
     * 处理记录列表的展示
     */
    private val adapter = FamilyGoldRecordAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFamilyGoldRecordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the old view hierarchy while the
        // fragment outlives its view, for example on the back stack.
        binding = null
    }

    /**
     * 初始化视图组件
     * 设置点击事件、下拉刷新、上拉加载和RecyclerView的基础配置
     */
    private fun initViews() {
        binding?.let { binding ->
            // 设置返回按钮点击事件
            binding.ivBack.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Back returns to the root of the navigation stack, not just to the previous
                    // screen.
                    NavigationManager.popToRoot()
                }
            })
            
            // 设置下拉刷新监听
            binding.refreshLayout.setOnRefreshListener {
                viewModel.refresh()
            }
            
            // 设置上拉加载更多监听
            binding.refreshLayout.setOnLoadMoreListener {
                viewModel.loadMore()
            }
            
            // 配置RecyclerView
            binding.rvRecords.apply {
                layoutManager = LinearLayoutManager(this@FamilyGoldRecordFragment.context)
                adapter = this@FamilyGoldRecordFragment.adapter
            }
        }
    }

    /**
     * 观察ViewModel中的状态变化
     * 监听金币数量和UI状态的变化并更新对应的视图
     */
    private fun observeState() {
        // 观察金币数量变化
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
            // restarts with the next view.
            viewModel.gold.collectLatest { gold ->
                binding?.tvTotalGold?.text = formatNumber(gold)
            }
        }

        // 观察UI状态变化
        viewLifecycleOwner.lifecycleScope.launchSafe {
            viewModel.state.collectLatest { state ->
                // 结束下拉刷新和上拉加载的动画
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()

                // 根据不同状态显示对应的UI
                when (state) {
                    is FamilyGoldRecordViewModel.UiState.Loading -> showLoading()
                    is FamilyGoldRecordViewModel.UiState.Success -> showData(state)
                    is FamilyGoldRecordViewModel.UiState.Empty -> showEmpty()
                    is FamilyGoldRecordViewModel.UiState.Error -> showError(state.message)
                }
            }
        }
    }

    /**
     * 显示数据列表
     * @param successState 成功状态的数据对象
     */
    private fun showData(successState: FamilyGoldRecordViewModel.UiState.Success) {
        binding?.let { binding ->
            // 隐藏加载和空数据视图
            binding.loadingView.hide()
            binding.layoutEmpty.gone()
            // 显示列表
            binding.rvRecords.visible()
            // 更新数据并设置是否可以加载更多
            adapter.setRecords(successState.list)
            // When hasMore is false the load-more gesture is disabled, so loadMore is not called
            // again until a later Success turns it back on.
            binding.refreshLayout.setEnableLoadMore(successState.hasMore)
        }
    }

    /**
     * 显示空数据视图
     */
    private fun showEmpty() {
        binding?.let { binding ->
            // 隐藏加载视图
            binding.loadingView.hide()
            // 隐藏列表
            binding.rvRecords.gone()
            // 显示空数据视图
            binding.layoutEmpty.visible()
        }
    }

    /**
     * 显示错误信息
     * @param message 错误信息
     */
    private fun showError(message: String) {
        // Only the loading view is hidden; the list and empty views keep whatever visibility the
        // previous state left them with.
        binding?.let { binding ->
            // 隐藏加载视图
            binding.loadingView.hide()
        }
    }

    /**
     * 显示加载视图
     */
    private fun showLoading() {
        binding?.loadingView?.show(LocaleManager.getString(StringRes.loading))
    }

    /**
     * 格式化数字显示
     * @param number 需要格式化的数字
     * @return 格式化后的字符串
     */
    private fun formatNumber(number: Long): String {
        // Locale.US fixes the separators regardless of the device locale; for example, 1234567
        // becomes "1,234,567".
        return NumberFormat.getNumberInstance(Locale.US).format(number)
    }

    /**
     * Fragment的生命周期方法
     * 在视图创建完成后调用，进行初始化操作
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before updateGold, or the view model would be seeded with the
        // default 0. initViews attaches the adapter and listeners before states are collected, and
        // refresh starts the first load.
        super.onViewCreated(view, savedInstanceState)
        // 注入页面参数
        Router.inject(this)

        // 设置初始金币数量
        viewModel.updateGold(totalGold)
        
        // 初始化视图
        initViews()
        
        // 观察数据变化
        observeState()
        
        // 首次加载数据
        viewModel.refresh()
    }
}
