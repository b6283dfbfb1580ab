/*
 * Runs the mining game equipment screen: two tabs, a four-column equipment grid, a detail panel
 * for the tapped item, and the player's attack, max HP and total power. Data comes from
 * MiningGameEquipmentViewModel through LiveData observers that fill the adapter and views. The
 * fragment drives loading through tab switches and the refresh layout's onRefresh callback, which
 * re-applies the current tab and requests equipment info. On the first tab, a result for which
 * hasFragmentsOnly() is true switches the screen to the second tab, at most once per fragment
 * instance.
 */
package com.velneto.game.mining

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import com.velneto.game.mining.equipment.R
import com.velneto.game.mining.equipment.databinding.FragmentMiningGameEquipmentBinding
import app.auth5.AuthManager
import app.common2.AppState
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router

class MiningGameEquipmentFragment : BaseImmersiveFragment(), UiKitRefreshLayout.RefreshEventListener,
    MiningGameItemListener {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view is
     * created.
     */
    private lateinit var mViewBinding: FragmentMiningGameEquipmentBinding

    private val mViewModel: MiningGameEquipmentViewModel by viewModels()

    /**
     * Lazy so layoutInflater is read only on first use; passing this routes item taps back to
     * onItemClick.
     */
    private val mListAdapter: MiningGameEquipmentListAdapter by lazy {
        MiningGameEquipmentListAdapter(layoutInflater, this)
    }

    /**
     * 是否自动切换选择
     */
    private var isAutoReselect = true

    /**
     * Current tab, 1 or 2; read by the list observer for the auto-switch check and re-applied by
     * onRefresh.
     */
    private var selectId = 1

    private fun loadData() {
        mViewModel.loadSelfMemberAttr()
    }

    /**
     * Stores the tab, tells the view model to select it and update config items, marks the
     * matching tab view as selected, and hides the detail panel so no detail from the previous tab
     * stays open.
     */
    private fun switchSelectOption(selectId: Int) {
        this.selectId = selectId
        mViewModel.selectTab(selectId)
        mViewModel.tryToUpdateConfigItems()
        // Any value other than 1 marks the second tab as selected.
        if (selectId == 1) {
            mViewBinding.tabFirst.isSelected = true
            mViewBinding.tabSecond.isSelected = false
        } else {
            mViewBinding.tabFirst.isSelected = false
            mViewBinding.tabSecond.isSelected = true
        }
        mViewBinding.detailPanel.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentMiningGameEquipmentBinding.inflate(inflater, container, false)
        // Loading starts before the observers exist; LiveData hands its latest value to an
        // observer when it attaches, so an early result still reaches the attribute views.
        loadData()
        return mViewBinding.root
    }

    /**
     * Fills and shows the detail panel for the tapped item, then tells the adapter which item is
     * selected.
     */
    override fun onItemClick(item: MiningGameEquipItem) {
        mViewBinding.detailPanel.visibility = View.VISIBLE
        ImageLoader.loadBackground(
            mViewBinding.ivDetailBg, R.drawable.mining_game_equip_panel_bg,
            overrideWidth = dpToPx(130),
            overrideHeight = dpToPx(180)
        )
        ImageLoader.loadResourceWithDefaults(
            mViewBinding.ivDetailQuality, MiningGameQualityUtil.getQualityIcon(item.quality),
            corner = dpToPx(16)
        )
        ImageLoader.loadUrlWithDefaults(
            mViewBinding.ivDetailIcon,
            item.iconPath
        )
        mViewBinding.tvDetailDes.text = item.equipmentDes

        // Progress items hide the extra detail area; every other item type shows it.
        if (item is MiningGameEquipProgressItem) {
            mViewBinding.detailExtraArea.visibility = View.GONE
        } else {
            mViewBinding.detailExtraArea.visibility = View.VISIBLE
        }
        mListAdapter.selectItem(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 拦截点击，避免穿透到下层
        mViewBinding.root.setOnClickListener {
        }
        ImageLoader.loadResourceWithDefaults(
            mViewBinding.ivTitle,
            R.drawable.mining_game_equip_title_bg,
        )
        mViewBinding.bgContainer.setBackgroundResource(R.drawable.mining_game_equip_bg)
        val mBackBtn = mViewBinding.ivBack
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(AppState.getContext())
        // The back button is pushed below the status bar by its height plus 12dp; if its layout
        // params are not margin params, it gets neither its icon nor its click handler.
        if (mBackBtn.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = mBackBtn.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = statusBarHeight + dpToPx(12)
            ImageLoader.loadResourceWithDefaults(mBackBtn, R.drawable.mining_game_equip_back)
            mBackBtn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
        }
        mViewModel.avatarPathLive.observe(viewLifecycleOwner) {
            ImageLoader.loadUrlWithDefaults(mViewBinding.ivAvatar, it)
        }

        mViewBinding.tabFirst.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                switchSelectOption(1)
            }
        })
        mViewBinding.tabSecond.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                switchSelectOption(2)
            }
        })

        val recyclerView = mViewBinding.rvEquipment
        // 关闭默认动画
        (recyclerView.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
        // Four spans per row; the span lookup below decides how many each cell takes.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType: Int =
                    mListAdapter.getItemViewType(position)
                // View type 3 fills a whole row (4 of 4 spans); any other type takes one span,
                // giving four cells per row.
                return if (itemViewType == 3) {
                    4
                } else {
                    1
                }
            }
        })
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = mListAdapter

        // Opens the skill upgrade preview with the current user's id as target_id.
        mViewBinding.llSkillBtn.setOnNoDoubleClickListener {
            Router.route("/skill/upgrade/preview")
                .addParameter("target_id", AuthManager.getUserId())
                .build()
        }

        mViewModel.displayItemsLive.observe(viewLifecycleOwner) {
            // Each list result ends the refresh indicator, including when the auto-switch below
            // returns early.
            mViewBinding.refreshLayout.stopRefresh()
            // The first tab's list is not rendered in this case; switching requests the second
            // tab's data instead, and clearing the flag keeps later refreshes on tab 1 from
            // switching again.
            if (selectId == 1 && isAutoReselect && mViewModel.hasFragmentsOnly()) {
                switchSelectOption(2)
                // 只允许自动切换一次
                isAutoReselect = false
                return@observe
            }

            // A null or empty list becomes one DescribedMiningItem carrying the empty-state text,
            // so the grid never shows an empty result; both tab branches build the same item.
            val items = if (it.isNullOrEmpty()) {
                listOf(
                    if (selectId == 2) {
                        DescribedMiningItem(
                            LocaleManager.getString2(R.string.mining_game_equip_empty)
                        )
                    } else {
                        DescribedMiningItem(
                            LocaleManager.getString2(
                                R.string.mining_game_equip_empty
                            )
                        )
                    }
                )
            } else {
                it
            }
            mListAdapter.setItems(items)
        }

        mViewModel.oreExchangeItemsLive.observe(viewLifecycleOwner) {
            // Null or empty exchange results are ignored; otherwise the results are shown in a
            // dialog and equipment info is requested again.
            if (!(it.isNullOrEmpty())) {
                val dialog = MiningGamePopDialogFragment()
                dialog.list = it
                NavigationManager.showDialog(
                    dialog,
                    childFragmentManager
                )
                mViewModel.gameEquipmentInfo()
            }
        }

        mViewModel.selfMemberAttrLive.observe(viewLifecycleOwner) {
            // Each stat shows "-" when the attribute object or any field along its path is null.
            mViewBinding.tvAttack.text = it?.roleAttribute?.attack?.toString() ?: "-"
            mViewBinding.tvMaxHp.text = it?.roleAttribute?.max_hp?.toString() ?: "-"
            mViewBinding.tvTotalPower.text = it?.totalPower?.toString() ?: "-"
        }
        // Pull-to-refresh is on and load-more is off; this fragment handles the refresh callback.
        mViewBinding.refreshLayout.setRefreshEnable(true)
        mViewBinding.refreshLayout.setLoadMoreEnable(false)
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        mViewBinding.refreshLayout.autoRefresh()
    }

    /**
     * Re-applying the current tab also closes the detail panel and updates config items before
     * fresh equipment info is requested.
     */
    override fun onRefresh() {
        super.onRefresh()
        switchSelectOption(selectId)
        mViewModel.gameEquipmentInfo()
    }
}
