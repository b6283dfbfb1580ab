/*
 * Runs the family mall screen, which shows a top bar, the coin balance, one pager tab per product
 * category and a buy button for the chosen item. The binding is built once per fragment instance,
 * and that setup wires the clicks, starts collectors on the view model's state, balance, selection
 * and purchase-result flows, then asks for the mall data. The first Success state builds the tab
 * pager. Later ones only push fresh item lists into the existing tab fragments, matched by
 * category type. The last item emitted by itemSelected becomes mSelectedItem, the buy button sends
 * it to the view model, and the purchase result picks a success dialog by the item's category
 * type.
 */
package com.cydanix.dress_up_mall.family_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.R
import com.cydanix.dress_up_mall.databinding.FragmentFamilyMallBinding
import com.cydanix.dress_up_mall.family_mall.dialog.FramePurchaseSuccessDialog
import com.cydanix.dress_up_mall.family_mall.dialog.WeeklyGiftPurchaseSuccessDialog
import com.cydanix.dress_up_mall.family_mall.tab.TabFamilyMallItemFragment
import com.cydanix.dress_up_mall.family_mall.viewmodel.BuyResult
import com.cydanix.dress_up_mall.family_mall.viewmodel.FamilyMallViewModel
import com.cydanix.dress_up_mall.family_mall.viewmodel.MallState
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListData
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.auth5.AuthManager
import api.GiftApi
import app.locale2.LocaleManager
import app.log2.LogFacade
import mall.MallTab
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.dranolor.state.DranoLorState
import app.router2.Router
import app.common2.ToastUtils

class FamilyMallFragment : BaseImmersiveFragment() {

    private val TAG = FamilyMallFragment::class.java.simpleName
    /**
     * Kept across view recreation. The null check in onCreateView means inflation, listeners,
     * collectors and the first load all happen once per fragment instance, not once per view.
     */
    private var mBinding: FragmentFamilyMallBinding? = null

    private val viewModel: FamilyMallViewModel by viewModels()

    /**
     * Holds only the tab fragments created by initTabs, in pager order. updateTabsData finds them
     * again by their category type.
     */
    private val tabFragments = mutableListOf<TabFamilyMallItemFragment>()

    /**
     * Set after the first successful tab build. From then on, each Success state updates item
     * lists instead of replacing the pager adapter and tabs.
     */
    private var isTabsInitialized = false

    /**
     * Null until itemSelected first emits. While it is null, the buy button click does nothing.
     */
    private var mSelectedItem: FamilyMallListItem? = null

    /**
     * Returns the instance created by viewModels(), which is scoped to this fragment, so any
     * caller holding this fragment shares its state and flows.
     */
    fun getSharedViewModel(): FamilyMallViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated view gets the same root back with its old listeners still attached.
        // Collectors are started before loadData so they are running when the load's results
        // arrive.
        if (mBinding == null) {
            mBinding = FragmentFamilyMallBinding.inflate(inflater, container, false)
            initView()
            observeViewModel()
            loadData()
        }

        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            // Pushes both the top bar and the spacer down by the system-bar top inset. For
            // example, a 24 px status bar gives each a 24 px top margin. The insets are returned
            // unchanged so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                topBarView.layoutParams =
                    (topBarView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = systemBarsInsets.top
                    }

                statusBarSpacer.layoutParams =
                    (statusBarSpacer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = systemBarsInsets.top
                    }

                insets
            }

            topBarView?.setMiddleTitle(LocaleManager.getString2(R.string.family_mall_title).toString())?.setBottomDivideWithVisibility(View.GONE)?.apply {
                leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Back pops the whole navigation stack to its root, not just this screen.
                        NavigationManager.popToRoot()
                    }
                })
            }

            topBarView?.setBarBackgroundColor(R.color.title_bar_background)
            topBarView?.leftImg?.setImageResource(R.drawable.ic_back)
            // The title and right text turn black only while a context is attached; otherwise they
            // keep their layout colors.
            context?.let {
                topBarView?.middleTxt?.setTextColor(ContextCompat.getColor(it, android.R.color.black))
                topBarView?.rightTxt?.setTextColor(ContextCompat.getColor(it, android.R.color.black))
            }

            avatarFrameManagement?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/dress_up/mine")
                        .addParameter("tab_index", 0)
                        .build()
                }
            })

            sellingRecord?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/public_live/family/deal_record").build()
                }
            })

            tvFamilyRanking?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // If the member has no family, room_id is passed as null.
                    val currentMember = AuthManager.getMemberManager().currentMember
                    val currentFamily = currentMember.family
                    Router.route("/public/live/family/info_mine")
                        .addParameter("room_id", currentFamily?.id)
                        .addParameter("tab_position", 1)
                        .build()
                }
            })

            btnBuyNow?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mSelectedItem?.let { item ->
                        buyGift(item)
                    }
                }
            })
        }
    }

    private fun loadData() {
        viewModel.loadFamilyMallData()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // The four collectors run only while the fragment is at least STARTED and restart on
            // each start. collectLatest drops an unfinished handler when a newer value arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchSafe {
                    viewModel.state.collectLatest { state ->
                        when (state) {
                            is MallState.IdleState -> {
                                LogFacade.info(TAG, "Loading...")
                            }

                            is MallState.Success -> {
                                LogFacade.info(TAG, "Success: ${state.data}")
                                // Each Success goes through initTabs, which decides between
                                // building and updating.
                                initTabs(state.data)
                            }

                            is MallState.Error -> {
                                LogFacade.error(TAG, "Error: ${state.message}")
                            }
                        }
                    }
                }

                launchSafe {
                    viewModel.balance.collectLatest { balance ->
                        showBalance(balance)
                    }
                }

                launchSafe {
                    viewModel.itemSelected.collectLatest { item ->
                        LogFacade.info(TAG, "onItemSelected: ${item.name}")
                        // Each selection overwrites the price text and the remembered item, so the
                        // buy button always buys the latest pick.
                        showBuyButton(item)
                    }
                }

                launchSafe {
                    viewModel.buyResult.collectLatest { result ->
                        when (result) {
                            is BuyResult.Success -> {
                                val item = result.item
                                LogFacade.info(TAG, "onBuySuccess: ${item.name}")
                                // -1: weekly gift, 2: avatar frame
                                when (item.categoryType) {
                                    -1 -> { showWeeklyGiftPurchaseSuccessDialog(item) }
                                    2 -> { showFramePurchaseSuccessDialog(item) }
                                    else -> { ToastUtils.showTextToast("Purchase success") }
                                }
                            }

                            is BuyResult.Error -> {
                                LogFacade.error(TAG, "Purchase failed: ${result.message}")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initTabs(bean: FamilyMallListData?) {
        LogFacade.info(TAG, "initTabs:: bean::" + bean)
        // A state that arrives while the fragment is detached is ignored. The tabs flag stays
        // false, so the next Success still builds them.
        if (!isAdded) return

        if (isTabsInitialized) {
            updateTabsData(bean)
            return
        }

        val fragments = ArrayList<Fragment>()
        val tabNameList = mutableListOf<String>()
        val mallTabs = mutableListOf<MallTab>()
        tabFragments.clear()
        // A category becomes a tab only if both its name and its item list are non-empty, so names
        // and fragments stay index-aligned. For example, three categories where one has an empty
        // list give two tabs, labels [A, C]. Every item is stamped with its category's type so the
        // purchase result can pick the right dialog.
        bean?.category?.forEach { category ->
            if ((category.name?.isNotEmpty() == true) && (category.list?.isNotEmpty() == true)) {
                tabNameList.add(category.name ?: "")
                val categoryType = category.type
                category.list?.forEach { it.categoryType = categoryType }
                val categoryItems = category.list ?: emptyList()
                mallTabs.add(MallTab(categoryItems, categoryType))
                // The fragment gets its own ArrayList copy, while the MallTab keeps the category's
                // original list.
                val tabFragment = TabFamilyMallItemFragment.newInstance(ArrayList(categoryItems), categoryType)
                tabFragments.add(tabFragment)
                fragments.add(tabFragment)
            }
        }

        // The view model receives the same filtered tabs, in the same order as the pager pages.
        viewModel.setTabs(mallTabs)

        LogFacade.info(TAG, "initTabs:: tabNameList::$tabNameList, fragmentCount::${fragments.size}")

        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        mBinding?.viewPager?.offscreenPageLimit = 2
        mBinding?.tabLayout?.setupWithViewPager(mBinding?.viewPager)

        // setupWithViewPager creates one tab per adapter page, and this loop swaps each tab's
        // content for the inflated label view. getTabAt returns null past the tab count, which
        // skips that index.
        tabNameList.forEachIndexed { index, label ->
            mBinding?.tabLayout?.getTabAt(index)?.let { tab ->
                val tabLayout = layoutInflater.inflate(R.layout.item_family_mall_tab, null)
                val tvLabel = tabLayout.findViewById<TextView>(R.id.tv_tab_name)
                tvLabel.text = label
                tab.customView = tabLayout
            }
        }

        isTabsInitialized = true
    }

    private fun showBalance(balance: Int?) {
        mBinding?.apply {
            // A null balance shows as "0". The container is shown on every emission.
            tvBalance.text = if (balance != null) balance.toString() else "0"
            ViewUtils.show(balanceContainer)
        }
    }

    private fun updateBalance() {
        viewModel.refreshBalance()
    }

    private fun loadBalanceFailed() {
        ToastUtils.showTextToast("Balance loading failed")
        mBinding?.balanceContainer?.let { ViewUtils.hide(it) }
    }

    private fun showBuyButton(item: FamilyMallListItem) {
        mBinding?.apply {
            ViewUtils.show(btnBuyNow)
            // Builds the label from the cost, so a cost of 50 reads "50 Buy Now".
            tvPrice.text = item.cost.toString() + " Buy Now"
            mSelectedItem = item
        }
    }

    private fun hideBuyButton() {
        mBinding?.btnBuyNow?.let { ViewUtils.hide(it) }
        mSelectedItem = null
    }

    private fun buyGift(item: FamilyMallListItem) {
        LogFacade.info(TAG, "buyGift: ${item.name}, cost: ${item.cost}")

        // No result is returned here. Success or failure comes back through the buyResult flow
        // collected above.
        viewModel.buyGift(item)
    }

    private fun showWeeklyGiftPurchaseSuccessDialog(item: FamilyMallListItem) {
        WeeklyGiftPurchaseSuccessDialog.create(item).show(childFragmentManager, "WeeklyGiftPurchaseSuccessDialog")
    }

    private fun showFramePurchaseSuccessDialog(item: FamilyMallListItem) {
        // Shown only while a context is available. Confirming dresses the frame through
        // syviNexAvatarFrame, and closing opens the dress-up page at its first tab.
        context?.let { ctx ->
            val dialog = FramePurchaseSuccessDialog(ctx, item, object : FramePurchaseSuccessDialog.PurchaseCallback {
                override fun onConfirm(item: FamilyMallListItem) {
                    syviNexAvatarFrame(item)
                }

                override fun onClose() {
                    Router.route("/member/dress_up/mine")
                        .addParameter("tab_index", 0)
                        .build()
                }

            })

            dialog.show()
        }
    }

    /**
     * Sends 0, the item's id, its gift_id and the current room id, which may be null. Each outcome
     * only toasts and logs; onFailure logs without a toast. The catch covers only exceptions
     * thrown while creating the service or issuing the call, because callback results arrive
     * through enqueueApi.
     */
    private fun syviNexAvatarFrame(item: FamilyMallListItem) {
        lifecycleScope.launchSafe {
            try {
                val api = NetworkManager.createService(GiftApi::class.java)
                val gid = item.id
                val aid = item.gift_id
                api.syviNex(
                    0,
                    gid,
                    aid,
                    DranoLorState.currentRoom?.id,
                ).enqueueApi {
                    onSuccess { _, _ ->
                        ToastUtils.showTextToast("Dress up successfully")
                        LogFacade.info(TAG, "Dress up avatar frame successfully: ${item.name}")
                    }

                    onError { _, _ ->
                        ToastUtils.showTextToast("Dress up failed")
                        LogFacade.error(TAG, "Dress up avatar frame failed: ${item.name}")
                    }

                    onFailure { _, t ->
                        LogFacade.error(TAG, "Dress up avatar frame exception: ${t?.message}")
                    }
                }
            } catch (e: Exception) {
                LogFacade.error(TAG, "syviNexAvatarFrame exception: ${e.message ?: "Unknown error"}")
            }
        }
    }

    /**
     * Unlike initTabs, this keeps any category with a non-empty list even if it has no name, and
     * it never adds, removes or relabels tabs. A fragment whose category type is missing from the
     * new data keeps its old items, and a category with no matching fragment only reaches the view
     * model. If two categories share a type, the later one's items win in categoryMap.
     */
    private fun updateTabsData(bean: FamilyMallListData?) {
        LogFacade.info(TAG, "updateTabsData:: bean::" + bean)

        val mallTabs = mutableListOf<MallTab>()
        val categoryMap = mutableMapOf<Int, List<FamilyMallListItem>>()

        bean?.category?.forEach { category ->
            if ((category.list?.isNotEmpty()) == true) {
                val categoryType = category.type
                category.list?.forEach { it.categoryType = categoryType }
                val categoryItems = category.list ?: emptyList()
                mallTabs.add(MallTab(categoryItems, categoryType))
                categoryMap[categoryType] = categoryItems
            }
        }

        viewModel.setTabs(mallTabs)

        tabFragments.forEach { fragment ->
            val categoryType = fragment.getCategoryType()
            categoryMap[categoryType]?.let { items ->
                fragment.updateData(items)
                LogFacade.info(TAG, "updateTabsData:: updated fragment with categoryType=$categoryType, items=${items.size}")
            }
        }

        LogFacade.info(TAG, "updateTabsData:: updated ${categoryMap.size} categories")
    }
}
