/*
 * Shows a user's VIP levels as a swipeable card pager, with a list of reward packages for the
 * selected level and a coin balance. loadData fetches the VIP config and coin assets; the VIP
 * result goes through bindView, which rebuilds the pager and list, selects a card and restarts a
 * one-second countdown. Selecting a card calls bindPrivilegeData to fill the package list. Package
 * taps lead to collecting or buying, previewing or a confirm dialog. A successful collect, a
 * pay-success event or a countdown deadline calls loadData again, so the screen refreshes in a
 * loop.
 */
package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.date.TimeUtils
import app.event.FlowEventBus
import app.event7.PaySuccessEvent
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.member.AssetApi
import app.client.NetworkManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.ScreenUtils2
import com.cydanix.feature.common.bean.bean.AssetsMineBean
import com.cydanix.member.info.adapter.VipLevelCardV2Adapter
import com.cydanix.member.info.adapter.VipLevelRewardPackageAdapter
import com.cydanix.member.info.databinding.FragmentVipInfoV2Binding
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.vip.VipInfoResponseBean
import com.alrivio.core.common.data.vip.VipLevelDetailBean
import com.alrivio.core.common.data.vip.VipLevelInfoBean
import com.alrivio.core.common.data.vip.VipLevelPackageBean
import com.alrivio.core.common.data.vip.VipRewardItemBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import member.route.StringIds

class VipInfoV2Fragment : BaseImmersiveFragment() {

    /**
     * Time of the last countdown-triggered request; 0 after any other request, so the next
     * countdown request is never throttled.
     */
    private var lastRequestTs = 0L

    /**
     * Last card chosen in the pager, -1 until a page has been selected, so the first bind picks a
     * card from the user's level.
     */
    private var currentPosition = -1

    /** view-binding */
    private var mBinding: FragmentVipInfoV2Binding? = null

    /** vip 权益卡片 */
    private var mVipLevelCardAdapter: VipLevelCardV2Adapter? = null

    /** vip 礼包列表 */
    private var mPackageAdapter: VipLevelRewardPackageAdapter? = null

    /**
     * The single per-second countdown job; it is cancelled before it is replaced so only one ticks
     * at a time.
     */
    private var timeLimitPrivilegeJob: Job? = null

    /**
     * Kept so initView, which runs again on every bindView, can unregister the previous callback
     * before adding a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so a recreated view reuses the first inflated layout.
        if (mBinding == null) {
            mBinding = FragmentVipInfoV2Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
        initListener()
    }

    /**
     * 绑定金币控件
     */
    fun bindCoinAssetsView(assets: AssetsMineBean?) {
        // Both the plus icon and the balance open the coin shop; a null assets value leaves the
        // balance text unchanged.
        mBinding?.run {
            ivAdd.setOnNoDoubleClickListener { openBuyCoinPage() }
            tvCoinBalance.setOnNoDoubleClickListener { openBuyCoinPage() }
            if (assets != null) {
                val balance = assets.totalCount
                // Balances above 9999 are shortened to thousands; with an integer balance of 12345
                // the division gives 12, shown as "12k+".
                tvCoinBalance.text = if (balance > 9999) {
                    //10000-->10k+
                    val temp = balance / 1000
                    "${temp}k+"
                } else {
                    balance.toString()
                }
            }
        }
    }

    /**
     * Flattens a level's package groups into one list in a fixed order, tagging each with a view
     * type: exclusive privileges 1, normal privileges 2, the purchase group 4, the gift pool 5 and
     * super-value packages 3.
     */
    private fun bindPrivilegeData(vipLevelDetail: VipLevelDetailBean?, currentVipInfo: VipLevelInfoBean?) {
        mBinding?.run {
            val packages = ArrayList<VipLevelPackageBean>()
            vipLevelDetail?.exclusivePrivilegePackages?.apply {
                itemViewType = 1
                packages.add(this)
            }
            vipLevelDetail?.normalPrivilegePackages?.apply {
                itemViewType = 2
                packages.add(this)
            }
            // Only the first purchase package becomes a row; it carries the whole purchase list in
            // buyInfoItems.
            vipLevelDetail?.exclusivePurchasePackages?.run {
                getOrNull(0)?.apply {
                    itemViewType = 4
                    buyInfoItems = this@run
                    packages.add(this)
                }
            }
            vipLevelDetail?.exclusivePurchaseGiftPool?.apply {
                itemViewType = 5
                packages.add(this)
            }
            vipLevelDetail?.superValueExclusivePackages?.apply {
                itemViewType = 3
                packages.add(this)
            }

            // The flag is true when the user's own level reaches the viewed level, e.g. user level
            // 3 viewing level 5 gives false; with no user info the level is -1, so it is false.
            val selfLevel = currentVipInfo?.vip_level ?: -1
            val curLevel = vipLevelDetail?.vipLevelInfo?.vip_level ?: 0
            mPackageAdapter?.setData(packages, curLevel, selfLevel >= curLevel)

            ImageLoader.loadUrlWithDefaults(rightIcon, vipLevelDetail?.vipLevelInfo?.bgUrl)

            // Only taps marked as collect go on to collecting or buying; other taps are ignored.
            mPackageAdapter?.setItemClickListener { vipLevel, packageBean, _, isCollect ->
                if (isCollect) {
                    handlerCollectOrBuyPackage(vipLevel, packageBean)
                }
            }
            mPackageAdapter?.setRewardClickListener { vipLevel, reward, _ ->
                previewPrize(vipLevel, reward)
            }
            // Returns the list to the top whenever another level's data is shown.
            itemList.smoothScrollToPosition(0)
        }
    }

    /** 根据等级绑定权益 */
    private fun bindView(vipInfo: VipInfoResponseBean?) {
        mBinding?.run {
            // Re-running initView creates fresh adapters and a fresh page callback, so the data
            // below goes to new adapters.
            initView()
            // vip权益卡片
            mVipLevelCardAdapter?.setData(vipInfo?.vip2Benefits, vipInfo?.currentVipInfo)
            // 根据当前用户等级，确定展示用户当前等级的权益
            val selfLevel = vipInfo?.currentVipInfo?.vip_level ?: -1
            //卡片数据
            vipInfo?.vip2Benefits?.run {
                // Shows the packages of the card matching the user's level, falling back to the
                // first card; an empty list makes get(0) throw, which reaches the catch in
                // loadVipLevelInfo.
                bindPrivilegeData(find { selfLevel == it.vipLevelInfo?.vip_level } ?: get(0), vipInfo.currentVipInfo)
                val pos = currentPosition
                //需要记忆上一次的位置
                if (pos >= 0) {
                    val itemCount = mVipLevelCardAdapter?.itemCount ?: 0
                    val nextPosition = if (pos >= itemCount) itemCount - 1 else pos
                    infoPager.setCurrentItem(nextPosition, false)
                } else {
                    val level = vipInfo.currentVipInfo?.vip_level ?: 0
                    val itemCount = mVipLevelCardAdapter?.itemCount ?: 0
                    var newLevel = if (level > 0) {
                        // A level-1 user who is unlocked and has a positive VIP1 expiry time lands
                        // on card 0; any other positive level uses the level itself as the index.
                        if (level == 1 && vipInfo.currentVipInfo?.unlocked == true && vipInfo.currentVipInfo?.vip1ExpireTime ?: 0L > 0) {
                            //等于1即vip1并且未过期 第一个位置
                            0
                        } else {
                            level
                        }
                    } else {
                        0
                    }
                    // Keeps the index in range, e.g. level 5 with 4 cards selects index 3.
                    newLevel = if (newLevel >= itemCount) itemCount - 1 else newLevel

                    infoPager.setCurrentItem(newLevel, false)
                }
                //开始倒计时限购特权
                startCountdownTimeLimitPrivilege()
            }
        }
    }

    /**
     * 领取礼包
     */
    private fun collectOrBuyPackage(vipLevel: Int, packageBean: VipLevelPackageBean) {
        // The request result is not examined beyond being non-null; on success the whole screen
        // reloads and a dialog matching the package's get type is shown.
        lifecycleScope.launchSafe {
            try {
                val response = NetworkManager.createService(AssetApi::class.java).receiveVipPackage(
                    vipLevel, packageBean.getType, packageBean.packageId
                )
                if (response != null) {
                    loadData()
                    // Get type 3 is a purchase, so it shows the purchase-success dialog; other
                    // types show the reward-collected dialog.
                    val fragment: BaseDialogFragment = if (packageBean.getType == 3) {
                        //购买权益，直接显示
                        VipBuyVipLimitSuccessDialog.newInstance(packageBean)
                    } else {
                        //普通礼包和特权礼包
                        VipCollectRewardDialog.newInstance(packageBean)
                    }
                    NavigationManager.showDialog(fragment)
                }
            } catch (ex: Throwable) {
                ex.handleError()
            }

        }
    }

    /**
     * View type 1 does nothing, type 2 is collected straight away unless already received, and
     * types 3, 4 and 5 first ask for confirmation showing the discount price.
     */
    private fun handlerCollectOrBuyPackage(vipLevel: Int, packageBean: VipLevelPackageBean) {
        when (packageBean.itemViewType) {
            1 -> {}
            2 -> {
                if (!packageBean.isReceive) {
                    collectOrBuyPackage(vipLevel, packageBean)
                }
            }
            else -> {
                val dlg = VipBuyConfirmDialog.create("${packageBean.discountPrice}")
                dlg.setOnConfirmListener {
                    collectOrBuyPackage(vipLevel, packageBean)
                }
                NavigationManager.showDialog(dlg)
            }
        }
    }

    private fun initListener() {
        // Collected in the view's lifecycle scope, so the subscription ends with the view and each
        // pay-success event reloads the screen.
        viewLifecycleOwner.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(PaySuccessEvent::class.java).collect {
                loadData()
            }
        }
    }

    private fun initView() {
        val context = context ?: return
        mBinding?.run {
            val lp = divider.layoutParams
            val statusLp = if(lp is ViewGroup.MarginLayoutParams) lp else null
            // The divider is sized to the status bar height, with 20dp used when the reported
            // height is not positive.
            statusLp?.run {
                var statusBar = StatusBarUtils.getStatusBarHeight(context)
                if(statusBar <= 0.dpToPx) {
                    statusBar = 20.dpToPx
                }
                height = statusBar
                divider.layoutParams = this
            }

            centerIcon.setOnClickListener(object: NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })

            subtitleText.text = LocaleManager.getString2(StringIds.vipInfoSubtitle)
            val pagerLp = infoPager.layoutParams
            val screenWidth = ScreenUtils2.screenWidth
            // The pager height is derived from the screen width minus 64dp, divided by a fixed
            // constant.
            val height = ((screenWidth - 64.dpToPx)/70200.0f).toInt()
            pagerLp?.run {
                width = screenWidth
                this.height = height
                infoPager.layoutParams = this
            }
            // ViewPager2's first child is its internal RecyclerView; padding it by 30dp without
            // clipping lets the neighbouring cards show at the edges, and the 15dp margin
            // transformer spaces the pages.
            val recycleView = infoPager.getChildAt(0) as? RecyclerView
            //实现 滑动到边界 显示 mMarginPx 宽度的效果
            val mMarginPx = 30.dpToPx
            recycleView?.run {
                setPadding(mMarginPx, 0, mMarginPx, 0)
                clipToPadding = false
                clipChildren = false
            }
            val transformer = CompositePageTransformer()
            transformer.addTransformer(MarginPageTransformer(15.dpToPx))
            mVipLevelCardAdapter = VipLevelCardV2Adapter()
            infoPager.adapter = mVipLevelCardAdapter
            infoPager.setPageTransformer(transformer)
            pageChangeCallback?.let { infoPager.unregisterOnPageChangeCallback(it) }
            infoPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Remembering the selection lets bindView restore the same card after a
                    // reload.
                    currentPosition = position
                    bindPrivilegeData(mVipLevelCardAdapter?.getItem(position), mVipLevelCardAdapter?.selfLevelInfo)
                }
            }.also { pageChangeCallback = it })

            itemList.layoutManager = LinearLayoutManager(context)
            mPackageAdapter = VipLevelRewardPackageAdapter()
            itemList.adapter = mPackageAdapter
        }
    }

    /**
     * Called on start, after a collect, on a pay-success event and by the countdown; only
     * countdown calls are throttled.
     */
    fun loadData(fromViewCountDown: Boolean = false) {
        //这里多处调用，倒计时触发时控制10s内不重复请求
        if(fromViewCountDown && (System.currentTimeMillis() - lastRequestTs <= 10_000L)) {
            return
        }

        lastRequestTs = if (fromViewCountDown) System.currentTimeMillis() else 0L

        loadVipLevelInfo()
        loadMineAssets()
    }

    /**
     * 获取金币
     */
    private fun loadMineAssets() {
        // Fetches the coin assets in a nested coroutine and passes the result to
        // bindCoinAssetsView; failures go to handleError.
        lifecycleScope.launchSafe {
            this.launchSafe {
                try {
                    val result =
                        NetworkManager.createService(AssetApi::class.java).getAssets()
                    bindCoinAssetsView(result)
                } catch (ex: Throwable) {
                    ex.handleError()
                }
            }

        }
    }

    /** 获取vip等级权益 */
    private fun loadVipLevelInfo() {
        // Any failure while fetching or binding, including one thrown inside bindView, is passed
        // to handleError.
        lifecycleScope.launchSafe {
            try {
                val result = NetworkManager.createService(AssetApi::class.java).getVipConfigInfo(
                )
                bindView(result)
            } catch (ex: Throwable) {
                ex.handleError()
            }

        }
    }

    //点击金币 跳转商城
    private fun openBuyCoinPage() {
        Router.navigate2("/pay/buy_rose_dialog")
    }

    /**
     * 预览礼物
     */
    private fun previewPrize(vipLevel: Int, vipRewardItemBean: VipRewardItemBean) {
        // Opens the preview route with the reward's gift id and its detail URL as the default URL.
        Router.route("/show/vip/preview/dlg")
            .addParameter("gift_id", vipRewardItemBean.giftId)
            .addParameter("default_url", vipRewardItemBean.authDetailUrl)
            .build()
    }

    /**
     * 每秒运行
     */
    private fun runningPerSecond(runnable: () -> Unit): Job {
        // Waits one second before each call, so the first tick runs a second after launch; the
        // loop ends once the job is cancelled.
        return lifecycleScope.launchSafe {
            while (isActive) {
                delay(1000)
                runnable()
            }
        }
    }

    /**
     * Each tick scans the list for view-type-5 rows, refreshes the countdown of any such row on
     * screen and keeps the last one found to test its times.
     */
    private fun startCountdownTimeLimitPrivilege()  {
        val binding = mBinding ?: return
        runCatching {
            lifecycleScope.launchSafe {
                // Cancels the previous ticker so that repeated binds leave only one running.
                timeLimitPrivilegeJob?.cancel()
                timeLimitPrivilegeJob = runningPerSecond {
                    //找出限购特权 倒计时
                    var timeLimitPrivilege: VipLevelPackageBean? = null

                    val itemCount = mPackageAdapter?.itemCount?:0
                    for (index in 0 until itemCount) {
                        val item = mPackageAdapter?.getItem(index)
                        if (item?.itemViewType == 5) {
                            val viewHolder = binding.itemList.findViewHolderForAdapterPosition(index)
                            if (viewHolder is VipLevelRewardPackageAdapter.TimeLimitPrivilegeViewHolder) {
                                mPackageAdapter?.updateCountdown(viewHolder, item)
                            }
                            timeLimitPrivilege = item
                        }
                    }
                    timeLimitPrivilege?.run {
                        //服务端返回的是秒，或-1
                        val now = TimeUtils.currentTimeMillis()/1000
                        //没开启
                        if (isClosed) {
                            // A closed privilege whose start time has passed stops ticking and
                            // reloads without throttling; the reload's bindView starts a new
                            // countdown.
                            if (beginUnix in 1 until now) {
                                timeLimitPrivilegeJob?.cancel()
                                loadData()
                                //限时限购特权刷新
                            }
                        } else {
                            //开启且到了 倒计时时间
                            if (deadlineUnix in 1 until now) {
                                timeLimitPrivilegeJob?.cancel()
                                loadData(true)
                            }
                            if (nextRefreshUnix in 1 until now) {
                                timeLimitPrivilegeJob?.cancel()
                                //刷新限时限购特权
                                loadData(true)
                            }
                        }
                    }
                }
            }
        }

    }

}
