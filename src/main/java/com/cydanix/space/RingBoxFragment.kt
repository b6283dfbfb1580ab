/*
 * Shows a ring box page: a four-column grid of configured rings under section titles, plus an
 * exchange section when the viewed member is the signed-in user. onViewCreated runs three steps in
 * order: register the result observer, build the views and adapter, then load. loadData fills the
 * adapter from module config and asks the view model to fetch ring data for memberId and targetId.
 * Each fetched result goes through bindPageUI, which caches it, totals exchange counts for rings
 * listed as check-in limited and passes rings and total to the adapter. A completed exchange
 * triggers a fresh fetch, which rebinds the counts.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.alrivio.core.common.data.zalvonor.ZalvonorResultBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.feature.config.bean.CpSpaceCfgBean
import com.alrivio.zalvonor.ZalvonorStrings
import com.alrivio.zalvonor.bean.RingBoxItemViewData
import com.alrivio.zalvonor.databinding.FragmentRingBoxBinding
import com.alrivio.zalvonor.viewmodel.ZalvonorViewModel
import app.config2.ConfigManager
import app.gift3.StatusBarUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router

open class RingBoxFragment : BaseImmersiveFragment() {
    //当前数据绑定对象
    var binding: FragmentRingBoxBinding? = null

    /**
     * Set from the route variables member_id and target_id by RingBoxFragmentInjection;
     * updateRingCountInfo fetches only when both are non-null.
     */
    var memberId : String?= null
    var targetId : String?= null
    // 戒指指环
    private var cpRingAdapter: RingBoxAdapter? = null

    // 互动信息
    private var zalvonorViewModel: ZalvonorViewModel? = null

    // 缓存数据
    private var zalvonorBean: ZalvonorResultBean? = null

    //当前成员信息
    private var currentMember: Member? = null

    //兑换弹框
    private  var exchangeDialog : RingExchangeDialog? = null

    //弹框
    private var ringDetailDialog : RingDetailDialog? = null

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills memberId and targetId from the route before onViewCreated, where loadData reads
        // them.
        Router.inject(this)
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        if (binding == null) {
            binding = FragmentRingBoxBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before loadData: handlerViewData and bindPageUI reach the adapter
        // through ?., so items sent before it exists would be dropped silently.
        initViewModelObserver()
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 隐藏弹框
        exchangeDialog?.dismissAllowingStateLoss()
        ringDetailDialog?.dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the cached result so the grid reflects the current config whenever the page
        // returns to the foreground.
        if (binding != null && zalvonorBean != null) {
            bindPageUI(zalvonorBean)
        }
    }

    /**
     * 绑定UI
     */
    @SuppressLint("SetTextI18n")
    private fun bindPageUI(bean : ZalvonorResultBean?) {
        val moduleConfig = ConfigManager.getModuleConfig().get()
        // Without cp_space_cfg this returns before caching, so zalvonorBean keeps the previous
        // result.
        val cpSpaceCfg = moduleConfig?.cp_space_cfg ?: return
        zalvonorBean = bean
        if (binding == null) {
            return
        }

        if (bean?.rings == null) {
            // A result with no rings clears the ring data and count, but it is still cached above.
            cpRingAdapter?.updateRings(arrayListOf(), 0)
            return
        }

        val tempCpRingList = bean?.rings ?: return

        // Example: rings A (exchange_num 2), B (3) and C (5), with check_in_limit_rings holding
        // ids A and C, give 2 + 5 = 7. With an empty rings list, ringCount keeps its value from
        // the bean.
        var totalCount = 0L
        if (tempCpRingList.size > 0) {
            for (ring in tempCpRingList) {
                val checkInLimitRings = cpSpaceCfg.check_in_limit_rings
                // Collects the config entries whose id matches this ring; only whether the list is
                // empty matters, so duplicate ids still add the ring's count once.
                var checkInRing : List<Any?>? = null
                if (checkInLimitRings != null) {
                    checkInRing = ArrayList<Any?>().apply {
                        for (element in checkInLimitRings) {
                            val popInfo = element
                            if (popInfo != null && ring.id == popInfo.id) {
                                add(element)
                            }
                        }
                    }
                }

                if (checkInRing != null && checkInRing.isNotEmpty()) {
                    totalCount += ring.exchange_num
                }
            }

            //设置兑换个数
            bean?.ringCount = totalCount
        }

        cpRingAdapter?.updateRings(tempCpRingList, bean?.ringCount ?: 0L)
    }

    /**
     * 绑定ViewModel监听者
     *
     */
    private fun initViewModelObserver() {
        // Only the first call creates the ViewModel and registers the observer; later calls return
        // here.
        if (zalvonorViewModel != null) {
            return
        }
        // create a ViewModel and connect to view
        zalvonorViewModel = ViewModelProvider(this).get(ZalvonorViewModel::class.java)
        val resultLiveData = zalvonorViewModel?.resultLiveData
        // Bound to viewLifecycleOwner; every emitted result goes through bindPageUI.
        resultLiveData?.observeSticky(false, viewLifecycleOwner, Observer { bean ->
            bindPageUI(bean)
        })
    }

    /**
     * 初始化UI
     */
    private fun initView() {
        //顶部导航栏
        setImmersive(true)
        setLightStatus(false)
        setLightNavbar(false)
        setTranslucentNavbar(true)

        // The status bar setters above run before these guards, so they take effect even without a
        // context or binding.
        val context = this.context ?: return
        val binding = this.binding ?: return

        binding.ivBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v : View?) {
                // Returns to the navigation root rather than only leaving this page.
                NavigationManager.popToRoot()
            }
        })

        binding.layoutTopBar.run {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            // Pushes the top bar down by the status bar height, because the immersive layout draws
            // under the status bar.
            params?.setMargins(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
            layoutParams = params
        }

        binding.rvRings.run {
            val manager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            layoutManager = manager
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            cpRingAdapter = RingBoxAdapter().apply {
                // Lets the adapter set span sizes per item on this four-column manager.
                attachSpanSizeLookup(manager)
            }
            adapter = cpRingAdapter
        }

        //兑换点击事件
        cpRingAdapter?.setRingClickListener {
            showExchangeDialog(it)
        }

        //戒指点击事件
        cpRingAdapter?.setExchangeClickListener {
            showRingDialog(it)
        }
    }


    /**
     * 初次加载
     */
    private fun loadData() {
        val moduleConfig = ConfigManager.getModuleConfig().get()
        // Without cp_space_cfg nothing is listed and no fetch is made.
        val cpSpaceCfg = moduleConfig?.cp_space_cfg ?: return
        handlerViewData(cpSpaceCfg)

        currentMember = AuthManager.getMemberManager().getCurrentMember()

        //刷新戒指数据
        updateRingCountInfo()
    }

    private fun handlerViewData(cpSpaceCfg : CpSpaceCfgBean) {
        // Example: 2 affirmation rings, 3 check-in rings and 1 exchange entry, viewed by the
        // member themselves, give title, 2 rings, title, 3 rings, exchange title, 1 exchange, so 9
        // items. View types: 0 title, 1 ring, 3 exchange title, 2 exchange entry.
        val items = arrayListOf<RingBoxItemViewData>()

        val titlePopBean = RingBoxItemViewData().apply {
            viewType = 0
            title = LocaleManager.getString2(ZalvonorStrings.affirmationRingsTitle)
        }
        items += titlePopBean

        cpSpaceCfg.affirmation_rings?.forEach {
            // Skips null config entries; return@forEach moves on to the next element.
            if (it == null) {
                return@forEach
            }
            val viewData = RingBoxItemViewData().apply {
                viewType = 1
                ring = it
            }
            items += viewData
        }

        val titleCheckBean = RingBoxItemViewData().apply {
            viewType = 0
            title = LocaleManager.getString2(ZalvonorStrings.checkInRingsTitle)
        }
        items += titleCheckBean

        cpSpaceCfg.check_in_limit_rings?.forEach {
            if (it == null) {
                return@forEach
            }
            val viewData = RingBoxItemViewData().apply {
                viewType = 1
                ring = it
            }
            items += viewData
        }

        //兑换
        if (memberId == AuthManager.getUserId()) {
            val titleExchange = RingBoxItemViewData().apply {
                viewType = 3
                title = LocaleManager.getString2(ZalvonorStrings.exchangeTitle)
            }
            items += titleExchange

            cpSpaceCfg.exchange_info?.forEach {
                if (it == null) {
                    return@forEach
                }
                val viewData = RingBoxItemViewData().apply {
                    viewType = 2
                    exchange_info = it
                }
                items += viewData
            }
        }
        cpRingAdapter?.setItems(items)
    }

    /**
     *  戒指兑换弹框
     */
    private fun showExchangeDialog(it : RingBoxItemViewData) {
        val exchange_info = it.exchange_info ?: return
        val supportFragmentManager = fragmentManager ?: return
        // The success listener is attached after show; a success refetches, and the observer then
        // rebinds the ring counts.
        exchangeDialog = RingExchangeDialog.newInstance(exchange_info)
        exchangeDialog?.show(supportFragmentManager, "ring_exchange")
        //监听兑换
        exchangeDialog?.setOnExchangeSuccessListener {
            updateRingCountInfo()
        }
    }

    /**
     *  戒指展示弹框
     */
    private fun showRingDialog(it : RingBoxItemViewData) {
        val ring = it.ring ?: return
        if (ring.num <= 0) {
            return
        }
        val supportFragmentManager = fragmentManager ?: return
        ringDetailDialog = RingDetailDialog.create(ring)
        // Shown under the same tag, "ring_exchange", as the exchange dialog.
        ringDetailDialog?.show(supportFragmentManager, "ring_exchange")
    }

    /**
     * 更新情侣信息
     */
    private fun updateRingCountInfo() {
        // A missing id skips the fetch, so the grid keeps only the config items with no count
        // data.
        val mId = memberId ?: return
        val tId = targetId ?: return
        zalvonorViewModel?.fetchZalvonorForTarget(mId, tId)
    }
}
