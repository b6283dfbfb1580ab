/*
 * Shows a recharge offer dialog with up to two swipeable pages, one for first-recharge products
 * and one for daily-recharge products, built from product lists passed in as fragment arguments.
 * The companion's show debounces requests, skips when a dialog of this type is current or the
 * static showing flag is set, and otherwise hands a new instance to NavigationManager. When the
 * view is created, the pages are built, sized to the screen width and wired to a buy listener. A
 * buy goes either to an H5 pay route or, through an embedded BuyRoseH5Fragment, to a native pay
 * route. The static flag garteViaIsShowing is shared by every instance and is cleared on dismissal
 * and on destruction.
 */
package com.velneto.fr.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.com.wepartytt.fr.databinding.DialogFirstRechargeV3Binding
import com.cydanix.DangerousFuncChecker
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.velneto.fr.adapter.RechargeDialogAdapter
import com.velneto.fr.bean.GarteViaPageBean
import analytics.Analytics
import app.analytics3.AnalyticsSdk
import analytics3.AnalyticsTracker
import app.common2.ChannelManager
import app.config2.ConfigManager
import app.date.TimeUtils
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.gift3.isSameDay
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.ScreenUtils2
import app.util5.dpToPx
import config.isNotReviewing
import `in`.GarteViaModule2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首充3.0  弹窗
 *
 */
class GarteVia3Dialog : BaseDialogFragment() {

    private var mBinding: DialogFirstRechargeV3Binding? = null
    /**
     * Set by the adapter's buy listener just before a purchase starts; the pay success callback
     * and both buy paths read it later.
     */
    private var selectBean: GarteViaBean? = null //选中的商品Bean
    private var garteViaBeanList: ArrayList<GarteViaBean>? = null
    private var dailyRechargeBeanList: ArrayList<GarteViaBean>? = null
    private var mViewPagerAdapter: RechargeDialogAdapter? = null
    /**
     * Passed unchanged into each page bean; an empty string replaces null there.
     */
    private var requestSelectLevel: String? = null
    /**
     * Chooses the starting page, but only when both pages exist; see the currentItem switch in
     * initViewAndData.
     */
    private var selectType: Int = SHOW_TYPE_FIRST_RECHARGE
    /**
     * Parsed from the centPrice argument string: "199" becomes 199, while null or a non-numeric
     * value such as "1.99" becomes 0.
     */
    private var centPriceValue: Long = 0L

    /**
     * 窗口是否自动弹出
     */
    private var autoShow: Boolean = false

    companion object {
        const val SHOW_TYPE_FIRST_RECHARGE = 0
        const val SHOW_TYPE_DAILY_RECHARGE = 1
        /**
         * Process-wide guard checked by show; it is set in onViewCreated, so between showDialog
         * and view creation only the debounce and the current-fragment check stop a second dialog.
         */
        private var garteViaIsShowing = false
        private const val KEY_RECHARGE_FIRST_RECHARGE_BEAN = "key_recharge_first_recharge_bean"
        private const val KEY_RECHARGE_DAILY_RECHARGE_BEAN = "key_recharge_daily_recharge_bean"
        private const val KEY_RECHARGE_BEAN_SELECT_LEVEL = "key_recharge_bean_select_level"
        private const val KEY_RECHARGE_SHOW_TYPE = "key_recharge_show_type"
        private const val KEY_RECHARGE_CENT_PRICE = "key_recharge_cent_price"
        private const val KEY_RECHARGE_AUTO_SHOW = "key_recharge_auto_show"

        /**
         * Time of the last show request. It is updated before the other checks, so a request
         * rejected for another reason still restarts the one-second window.
         */
        private var lastRequestShowTs: Long = 0L
        fun show(
            garteViaBean: ArrayList<GarteViaBean>,
            dailyRechargeBean: ArrayList<GarteViaBean>,
            selectType: Int,
            selectLevel: String?,
            centPrice: String?,
            autoShow: Boolean,
        ) {
            // 1. 防重复点击（1秒内忽略）
            if (System.currentTimeMillis() - lastRequestShowTs <= 1000) return
            // Example: a call at 10 000 ms stores 10 000, and a second call at 10 900 ms returns
            // at once because 900 <= 1000.
            lastRequestShowTs = System.currentTimeMillis()

            // 2. 导航管理模块
            val navManager = NavigationManager
            // 3. 检查当前是否已显示
            val currentFragment = navManager.getCurrentFragment()
            // A dialog of this class that is already current in the navigation stack wins; no new
            // instance is created.
            if (currentFragment is GarteVia3Dialog) {
                return
            }

            if (garteViaIsShowing) {
                return
            }

            // 4. 创建Dialog实例
            val dialog = newInstance(garteViaBean, dailyRechargeBean, selectType, selectLevel, centPrice,autoShow)

            // The IdleTimer's limit and timeout are handed to NavigationManager as this dialog's
            // show configuration; how they are applied is decided there.
            val idleTimer = IdleTimer()
            idleTimer.limit = 100
            idleTimer.timeoutMillis = 3600000L
            navManager.showDialog(dialog, dialogShowConfig = idleTimer)

        }

        /**
         * Packs every argument into a Bundle so onCreate can read them back under the same keys;
         * the product lists travel as Serializable ArrayLists.
         */
        fun newInstance(
            garteViaBean: ArrayList<GarteViaBean>,
            dailyRechargeBean: ArrayList<GarteViaBean>,
            selectType: Int,
            selectLevel: String?,
            centPrice: String?,
            autoShow: Boolean,
        ): GarteVia3Dialog {
            val args = Bundle().apply {
                putSerializable(KEY_RECHARGE_FIRST_RECHARGE_BEAN, garteViaBean)
                putSerializable(KEY_RECHARGE_DAILY_RECHARGE_BEAN, dailyRechargeBean)
                putInt(KEY_RECHARGE_SHOW_TYPE, selectType)
                putString(KEY_RECHARGE_BEAN_SELECT_LEVEL, selectLevel)
                putString(KEY_RECHARGE_CENT_PRICE, centPrice)
                putBoolean(KEY_RECHARGE_AUTO_SHOW, autoShow)
            }
            val dialog = GarteVia3Dialog()
            dialog.arguments = args
            return dialog
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onLogoutEvent can arrive at any point
        // between the two.
        EventBusHelper.register2(this)
        // A missing argument or one of a different type gives null, and a null list simply adds no
        // page later.
        garteViaBeanList =
            arguments?.getSerializable(KEY_RECHARGE_FIRST_RECHARGE_BEAN) as? ArrayList<GarteViaBean>
        dailyRechargeBeanList =
            arguments?.getSerializable(KEY_RECHARGE_DAILY_RECHARGE_BEAN) as? ArrayList<GarteViaBean>
        requestSelectLevel = arguments?.getString(KEY_RECHARGE_BEAN_SELECT_LEVEL)
        selectType = arguments?.getInt(KEY_RECHARGE_SHOW_TYPE, SHOW_TYPE_FIRST_RECHARGE) ?: SHOW_TYPE_FIRST_RECHARGE
        val centPrice = arguments?.getString(KEY_RECHARGE_CENT_PRICE)
        centPriceValue = centPrice?.toLongOrNull() ?: 0L
        // Decides whether initViewAndData updates the auto-show counters.
        autoShow = arguments?.getBoolean(KEY_RECHARGE_AUTO_SHOW)?:false
    }

    /**
     * 窗口展示
     */
    private  fun sensorShow(showType: Int) {
        // Only the two known show types are tracked; any other value returns without reporting a
        // screen.
        val pageFlag : String = when(showType){
            SHOW_TYPE_FIRST_RECHARGE->"com.velneto.fr.dialog.GarteVia3Dialog|GarteViaFragment"
            SHOW_TYPE_DAILY_RECHARGE->"com.velneto.fr.dialog.GarteVia3Dialog|DailyRechargeFragment"
            else -> return
        }
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.trackScreen(pageFlag)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an existing binding instead of inflating again when the view is recreated.
        if (mBinding == null) {
            mBinding = DialogFirstRechargeV3Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewAndData()
        initListener()
        garteViaIsShowing = true
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full width with content height and centred. The background drawable and
        // decor padding are removed so only the layout's own visuals show.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes?.gravity = Gravity.CENTER
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Touches outside the window do not cancel the dialog; ivClose or the code paths calling
        // dismissAllowingStateLoss close it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        garteViaIsShowing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Detaches the buy listener so the adapter can no longer start a purchase after the dialog
        // has closed.
        mViewPagerAdapter?.setBuyListener(null)
    }

    private fun initViewAndData() {
        // Without an attached activity or its display metrics, nothing is initialised, not even
        // the analytics event.
        val activity = activity ?: return
        val resources = activity.resources ?: return
        val metrics = resources.displayMetrics ?: return

        // 1. 读取屏幕宽度
        val activityResScreenWidth = metrics.widthPixels

// 2. 上报屏幕宽度参数（用于后续分析）
        Analytics.getTracker().track("/first_recharge/screen_width/"){
            // Records several screen-width measurements side by side so they can be compared in
            // analytics.
            put("display_util_width", ScreenUtils2.screenWidth.toString())
            put("activity_res_width", activityResScreenWidth.toString())
            put("system_screen_width_dp", Resources.getSystem().configuration.screenWidthDp.toString())
            put("activity_screen_width_dp", (activity.resources?.configuration?.screenWidthDp ?: 0).toString())
        }

        // 没有布局时不做任何初始化
        mBinding ?: return
        mBinding?.viewPager?.run {
            // 首充弹窗 动态调整
            val placeH: Float = 0.12f
            val node = layoutParams
            val win_wide = activityResScreenWidth.toFloat()
            // The pager keeps a 36:55 width-to-height ratio on the width left after removing 12
            // percent. Example: 1080 px width gives (1080 - 129.6) / 36 * 55 = 1452 px height.
            val vpHeight = ((win_wide - (win_wide * placeH)) / 36f * 55).toInt()
            if (node != null) {
                node.width = activityResScreenWidth
                node.height = vpHeight
                layoutParams = node
            }


            // 获取并配置 RecyclerView
            val recyclerView = getChildAt(0) as? RecyclerView
            // The same 12 percent is split into equal side paddings on the inner RecyclerView, for
            // example 129 px each at 1080 px width. With clipping turned off, neighbouring pages
            // can show inside that padding.
            val padding = (win_wide * placeH).toInt()
            recyclerView?.apply {
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
                clipChildren = false
            }

            // 设置ViewPager2的页边距
            val m = CompositePageTransformer()
            m.addTransformer(MarginPageTransformer(0.dpToPx()))
            setPageTransformer(m)
        }

        // Ordered list of pages: the first-recharge page, if any, comes before the daily page,
        // which makes index 1 the daily page when both exist.
        val currentDayBetList = mutableListOf<GarteViaPageBean>()
        // 未购买的商品，以及已购买但未领取奖励的 lv0 系列商品才展示
        garteViaBeanList?.filter { garteViaBean ->
            return@filter when {
                // Unbought items always qualify. Bought items qualify only in the lv0, lv0_new and
                // lv0.29 levels (case-insensitive) and only while hasClaimLv030Rp is false.
                !garteViaBean.bought -> true
                (garteViaBean.gift_pack_level_setting?.lowercase() == "lv0" && garteViaBean.bought && !garteViaBean.hasClaimLv030Rp) -> true
                (garteViaBean.gift_pack_level_setting?.lowercase() == "lv0_new" && garteViaBean.bought && !garteViaBean.hasClaimLv030Rp) -> true
                (garteViaBean.gift_pack_level_setting?.lowercase() == "lv0.29" && garteViaBean.bought && !garteViaBean.hasClaimLv030Rp) -> true
                else -> false
            }
        }?.takeIf { it.isNotEmpty() }?.let { list ->
            currentDayBetList.add(GarteViaPageBean(
                SHOW_TYPE_FIRST_RECHARGE, requestSelectLevel ?: "", centPriceValue,
                garteViaBeanList ?: arrayListOf()
            ))
        }

        // Appends the daily page after the first-recharge page, keeping the index order that the
        // page selection below relies on.
        addDailyProducts(currentDayBetList)

        // With no page to show, the dialog closes itself straight away.
        if (currentDayBetList.isEmpty()) {
            dismissAllowingStateLoss()
            return
        } else {
            mBinding!!.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The selected position indexes currentDayBetList, so each page reports its
                    // own screen type when it becomes visible.
                    sensorShow(currentDayBetList[position].showType)
                }
            })

            mViewPagerAdapter = RechargeDialogAdapter(this@GarteVia3Dialog, currentDayBetList)
            mViewPagerAdapter?.setBuyListener { garteViaBean, showType ->
                selectBean = garteViaBean
                // Stores the chosen product first, because buyProduct and the pay callbacks read
                // selectBean instead of taking it as a parameter.
                buyProduct(showType)
            }
            mBinding!!.viewPager.adapter = mViewPagerAdapter
            mBinding!!.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            // With a single page, the pager stays on index 0 whatever selectType says.
            if (currentDayBetList.size > 1) {
                when (selectType) {
                    SHOW_TYPE_FIRST_RECHARGE -> {
                        mBinding!!.viewPager.currentItem = 0
                    }

                    SHOW_TYPE_DAILY_RECHARGE -> {
                        mBinding!!.viewPager.currentItem = 1
                    }
                }
            }
        }

        //自动窗口 弹出统计
        if (autoShow) {
            // Counts automatic shows and stores the last one in seconds, while the per-day counter
            // below stores its timestamp in milliseconds.
            GarteViaModule2.appRunShowCount=GarteViaModule2.appRunShowCount+1
            //保存最后一次弹出的时间
            GarteViaModule2.lastAutoShowTime = TimeUtils.currentTimeMillis() / 1000
            //添加点位
            lifecycleScope.launchSafe {
                //判断是否是今天的
                val garteViaDayTs = StorageManager.getDefaultStorage().getLong("key_first_recharge_day_ts")
                // When the stored day timestamp is not today, it is moved to now and the counter
                // restarts. Example: a count of 3 from yesterday becomes 0 and then 1 after this
                // show.
                val today = garteViaDayTs.isSameDay()
                if (!today) {
                    StorageManager.getDefaultStorage().putLong("key_first_recharge_day_ts",System.currentTimeMillis())
                    StorageManager.getDefaultStorage().putInt("key_first_recharge_day_show_count",0)
                }
                val todayShowCount = StorageManager.getDefaultStorage().getInt("key_first_recharge_day_show_count",0)
                StorageManager.getDefaultStorage().putInt("key_first_recharge_day_show_count",todayShowCount+1)
            }


        }

    }

    private fun addDailyProducts(list :MutableList<GarteViaPageBean>) {
        // The daily page is added only if at least one daily product is unbought, yet the page
        // receives the whole daily list.
        dailyRechargeBeanList?.filter { dailyRechargeBean->!dailyRechargeBean.bought}?.takeIf{it.isNotEmpty()}?.let {
            val bean = GarteViaPageBean(
                SHOW_TYPE_DAILY_RECHARGE, requestSelectLevel ?: "", centPriceValue,
                dailyRechargeBeanList ?: arrayListOf()
            )
            list.add(bean)
        }
    }

    private fun initListener() {

    }

    /**
     * @param event EventBus 发出来的信号
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        // Any ModerationEvent closes the dialog on the main thread.
        dismissAllowingStateLoss()
    }

    private fun setupPayFragmentCallbacks(fragment:BuyRoseH5Fragment){
        fragment.onPaySuccessListener = (object: BuyRoseH5Fragment.PaySuccessListener {
            override fun onPaySuccess() {
                // The product used is whatever selectBean holds when payment succeeds; if it is
                // null, nothing happens.
                selectBean?.let { onPaySuccessImpl(it) }

            }

            override fun onShowLoading() {
                // While the pay fragment shows its loading state, the adapter's buy buttons are
                // disabled; they are enabled again when loading ends.
                disableBuyBtn()
            }

            override fun onHideLoading() {
                enableBuyBtn()
            }
        })
    }
    private fun initPayFragment(bean : GarteViaBean,onReady: ()->Unit) {
        mBinding?.payContainer?.let { container->
            val containerId = container.id
            // Reuses a pay fragment already in payContainer, so repeated buys do not add a second
            // one. If the binding or container is null, onReady is never invoked.
            val existing = childFragmentManager.findFragmentById(containerId) as? BuyRoseH5Fragment
            if (existing == null) {
                val fragment = BuyRoseH5Fragment() // 只在需要时创建
                childFragmentManager.beginTransaction()
                    .add(containerId, fragment)
                    .runOnCommit {
                        // Callbacks are attached only after the add transaction commits. onReady
                        // then waits 500 ms, which gives the new fragment time before the pay
                        // route starts.
                        setupPayFragmentCallbacks(fragment)
                        lifecycleScope.launchSafe {
                            delay(500)
                            onReady()
                        }
                    }
                    .commit()
            }else{
                // An existing fragment gets its callbacks set again and onReady runs at once,
                // without the delay.
                setupPayFragmentCallbacks(existing)
                onReady()
            }

        }
    }

    /**
     * 购买后回调
     * @param bean 购买的商品
     */
    private fun onPaySuccessImpl(bean: GarteViaBean?) {
        bean?:return
        // Closes the dialog before showing the result for the bought product.
        dismissAllowingStateLoss()
        GarteViaModule2.showGarteViaResult(bean)

    }

    private fun buyProduct(showType: Int) {
        sensorClick(showType)
        val response = DangerousFuncChecker.getCurrentConfig()
        // The H5 path is taken only when a config exists and reports isNotReviewing() as false; a
        // null config or a true result leads to native payment.
        if (response?.isNotReviewing() == false) {
            buyByH5(showType)
        } else {
            buyByNative()
        }
    }

    /**
     * H5方式购买商品
     * 使用H5页面进行支付
     */
    private fun buyByH5(showType: Int) {
        //记录待处理的首充商品
        GarteViaModule2.pendingGarteVia = selectBean
        // Falls back to a default H5CommonConfigBean when no active AppConfiguration or
        // h5_common_cfg is present.
        val h5_common_cfg = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.h5_common_cfg
            ?: H5CommonConfigBean()
        // The dialog closes before routing, so the H5 pay dialog replaces it. The pending product
        // was saved in GarteViaModule2 beforehand so it can still be looked up.
        dismissAllowingStateLoss()
        val canRechargeUrl = h5_common_cfg.garteViaPayH5
            // Example: base URL U and gift_pack_level 3 give U?buy_level=3. A daily page (showType
            // 1, the daily constant) appends &showType=daily.
            var url = "$canRechargeUrl?buy_level=${selectBean?.gift_pack_level}"
            if (showType == 1) {
                url += "&showType=daily"
            }
        Router.route("/pay/buy_rose_dialog")
            .addParameter("url", url )
            .addParameter("from", "garteVia")
            .build()
    }

    /**
     * 原生方式购买商品
     * 通过原生支付路由进行支付
     */
    private fun buyByNative() {
        // Without a selected product, nothing happens and the buttons stay as they are.
        val bean = selectBean?:return
        // 1. 禁用购买按钮
        if (mBinding != null) {
            disableBuyBtn()
        }

        // 2. 确保 BuyRoseH5Fragment 已就绪后发起支付
        val afterShow: () -> Unit = {
            if (ChannelManager.isHuaweiChannel()) {
                // The channel check chooses which product id field, hw_id or ad_id, is sent and
                // which pay route receives it.
                val productId = bean.hw_id
                Log.i("GarteViaDbg","buy id:$productId")
                Router.route("/huawei/start/pay")
                    .addParameter("product_id",productId)
                    .build()
            } else {
                val productId = bean.ad_id
                Log.i("GarteViaDbg","buy id:$productId")
                Router.route("/google/start/pay")
                    .addParameter("product_id",productId)
                    .build()
            }
        }
        // The pay route starts only after the embedded pay fragment is present with its callbacks
        // attached, so success and loading events reach this dialog.
        initPayFragment(bean,afterShow)
    }

    override fun dismissAllowingStateLoss() {
        //没有add过就不执行dismiss
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        // Always clears the shared showing flag, even when no dismiss was performed.
        garteViaIsShowing = false
    }

    private fun disableBuyBtn() {
        mViewPagerAdapter?.disableBuyButtons()
    }

    private fun enableBuyBtn() {
        mViewPagerAdapter?.enableBuyButtons()
    }

    private  fun sensorClick(showType: Int){
        val pageFlag : String = when(showType){
            SHOW_TYPE_FIRST_RECHARGE->"com.velneto.fr.dialog.GarteVia3Dialog|GarteViaFragment"
            SHOW_TYPE_DAILY_RECHARGE->"com.velneto.fr.dialog.GarteVia3Dialog|DailyRechargeFragment"
            else -> return
        }
        val elementFlag : String = when(showType){
            SHOW_TYPE_FIRST_RECHARGE->"btn_buy_first_recharge"
            SHOW_TYPE_DAILY_RECHARGE->"btn_buy_daily_recharge"
            else -> return
        }
        // Both flags come from the same show type; unknown types return before any click is
        // tracked.
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.trackAppClick(pageFlag,elementFlag)
    }

    /**
     * Counts down to endTime in seconds on a background dispatcher and delivers each remaining
     * whole-second value to onTick on the main thread. The returned Job, or the lifecycle scope,
     * stops it.
     */
    private fun preciseCountdown(
        endTime: Long,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ): Job = lifecycleScope.launchSafe(Dispatchers.Default) {
        var currentTime = TimeUtils.currentTimeMillis() / 1000
        if (currentTime >= endTime) {
            onFinish()
            return@launchSafe
        }

        while (isActive) {
            currentTime = TimeUtils.currentTimeMillis() / 1000
            val timeDiff = (endTime - currentTime).toInt() // 关键：这里使用 Long 相减
            // 双重校验：防止时间差为负数
            if (timeDiff <= 0) {
                //确保最终回调被调用
                withContext(Dispatchers.Main) {
                    onFinish()
                }
                return@launchSafe
            }
            //主线程回调下UI页面
            withContext(Dispatchers.Main) {
                onTick(timeDiff)
            }
            // An 800 ms step is shorter than one second, so no whole second is skipped, but the
            // same value can be delivered twice.
            delay(800L)
        }
    }

}
