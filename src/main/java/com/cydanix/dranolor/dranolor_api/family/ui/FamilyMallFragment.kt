/*
 * Shows the family mall screen, with a title bar, a coin balance and a tab pager that has one item
 * page per category name. On the first view creation it builds the binding, styles the title bar
 * and fetches the mall list; the success callback builds the tabs from the categories and shows
 * family_coin. The fragment registers with the event bus in onCreate and unregisters in onDestroy.
 * Each purchase success event fetches the list again only to refresh the balance, and any failed
 * fetch shows a toast and hides the balance.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import app.router2.Router
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.cydanix.dranolor.dranolor_api.DrawableRes2
import com.cydanix.dranolor.dranolor_api.ResourceColors
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMallBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListData
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListItem
import com.cydanix.dranolor.dranolor_api.family.ui.tabs.TabFamilyMallItemFragment
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.uikit.containers.BaseImmersiveFragment

import event.BuySuccessEvent
import app.event.EventBusHelper
import family.FamilyApi
import app.gift3.DensityUtil as DensityUtils
import app.gift3.StatusBarUtils
import app.common2.ToastUtils
import resource.ResourceHelper
import logging.LogUtils
import dialogs.DialogHost

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 家族商城
 */
class FamilyMallFragment : BaseImmersiveFragment() {
    /**
     * Never set back to null in the shown code, so the binding lives as long as the fragment
     * rather than as long as one view.
     */
    private var mBinding: FragmentFamilyMallBinding? = null
    private val TAG = FamilyMallFragment::class.java.simpleName
    private fun initTabs(bean: FamilyMallListData?) {
        LogUtils.e(TAG, "initTabs:: bean::$bean")
        // The fetch callback can arrive after the fragment is detached; stopping here keeps
        // requireContext and childFragmentManager from being used on an unattached fragment.
        if (!isAdded) return

        //         tab_name (each category carries it)
        var tabNameHashSet: HashSet<String>? =
            bean?.category?.map { it.name ?: "" }
                ?.let {
                    // The set removes duplicate names and keeps the server's list order,
                    // so tab order follows the first occurrence of each name.
                    it.toCollection(LinkedHashSet<String>())
                }
        LogUtils.e(TAG, "initTabs:: tabNameHashSet::${tabNameHashSet}")
        // The list keeps the set's insertion order, so index i here names the page at index i of
        // fragmentList.
        val tabNameList: List<String>? = tabNameHashSet?.let {
            it.toList()
        }
        LogUtils.e(TAG, "initTabs:: tabNameList::${tabNameList}")
        // One page per distinct name, built in tabNameList order; with a null bean or category
        // list no pages are built and the pager gets none.
        var fragmentList = ArrayList<TabFamilyMallItemFragment>()
        tabNameList?.let { list ->
            list.forEach { name ->
                val fragment = TabFamilyMallItemFragment()
                // Categories with a null or empty type_name match no tab, so their items are not shown.
                val beanList =
                    bean?.category?.filter { it.name == name && !it.name.isNullOrEmpty() }
                        ?.flatMapTo(ArrayList<FamilyMallListItem>()) { it.list.orEmpty() }

                // Each page gets the items of every category that shares its name, merged in
                // category order; for example, categories A[x], B[y], A[z] give tabs A and B, and
                // A holds x then z.
                fragment.bindData(beanList)
                fragmentList.add(fragment)
            }
        }

        mBinding?.tabLayout?.apply {
            setDefaultTextColor("#FFFFFF")
        }

        mBinding?.viewPager?.apply {
            // The pages go through childFragmentManager, so they are nested in this fragment
            // instead of the activity's fragment manager.
            adapter = SimplePagerAdapter(
                childFragmentManager,
                fragmentList
            )
        }
        mBinding?.tabLayout?.apply {
            setTabSize(14F, 14F)
            // Tab titles come from tabNameList and match fragmentList index for index; the last
            // argument is 4dp converted to pixels.
            setViewPager(
                requireContext(),
                mBinding?.viewPager,
                tabNameList,
                DensityUtils.dp2px(4)
            )
        }
    }

    private fun initView() {
        (mBinding?.titleBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.also { layoutParams ->
            context?.let {
                // Pushes the title bar down by the status bar height, so it sits below the status
                // bar.
                layoutParams.setMargins(
                    0,
                    StatusBarUtils.getStatusBarHeight(it),
                    0,
                    0
                )
            }
            // Assigning the params back makes the view request a new layout with the changed
            // margin.
            mBinding?.titleBar?.layoutParams = layoutParams
        }
        mBinding?.apply {
            titleBar?.setMiddleTitle(ResourceHelper.getString(StringRes.familyMallTitle).toString())
                ?.setBottomDivideWithVisibility(View.GONE)
                ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        DialogHost.close()
                    }
                })

            titleBar?.setBarBackgroundColor(ResourceColors.titleBarBackground)

            titleBar?.leftImg?.setImageResource(DrawableRes2.titleBarBack)
            context?.let {
                titleBar?.middleTxt?.setTextColor(ContextCompat.getColor(it, ResourceColors.titleText))

                titleBar?.rightTxt?.setTextColor(ContextCompat.getColor(it, ResourceColors.titleText))
            }
            titleBar?.setRightText(ResourceHelper.getString(StringRes.dealRecord).toString())
            titleBar?.rightTxt?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/public_live/family/deal_record").build()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Registration lasts from onCreate to onDestroy, matching the unregister there, so
        // purchase events are received even while the view is not shown.
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Because the binding is never cleared, a recreated view reuses the old root and keeps its
        // tabs and balance without a new fetch.
        if (mBinding == null) {
            mBinding = FragmentFamilyMallBinding.inflate(inflater, container, false)
            initView()
            loadData()
        }
        return mBinding?.root
    }

    /**
     * Used for both the first load and later balance refreshes, so a failed refresh also hides a
     * balance that was already shown.
     */
    private fun loadBalanceFailed() {
        ToastUtils.showTextToast(ResourceHelper.getString(StringRes.loadFailed).toString())
        mBinding?.balanceLayout?.visibility = View.GONE

    }

    private fun loadData() {
        FamilyApi.instance
            .getMallList { isSuccess, bean ->
                if (isSuccess) {
                    // The callback hands back an untyped bean; if the cast fails the result is
                    // null, and initTabs then builds no pages.
                    val bean = bean as? FamilyMallListData
                    initTabs(bean)
                    showBalance(bean?.family_coin)
                } else {
                    loadBalanceFailed()
                }
            }
    }


    /**
     * Makes the balance row visible again, which undoes a hide left by an earlier failure.
     */
    private fun showBalance(family_coin: Int?) {
        mBinding?.apply {
            balanceText.text = family_coin.toString()
            balanceLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
    // 商品购买成功
    private fun updateBalance() {
        // Fetches the whole mall list again but uses only family_coin, so the existing tabs and
        // pages stay unchanged.
        FamilyApi.instance
            .getMallList { isSuccess, bean ->
                if (isSuccess) {
                    val bean = bean as? FamilyMallListData
                    showBalance(bean?.family_coin)
                } else {
                    loadBalanceFailed()
                }
            }
    }
    /**
     * Delivered on the main thread, so each purchase event starts one fetch from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuySuccess(event: BuySuccessEvent) {
        updateBalance()
    }
}
