/*
 * Shows a mall screen with an avatar tab, an optional mount tab, a title bar, a bottom buy bar and
 * two balance counts. onCreate registers for events and creates the presenter. onCreateView
 * inflates the layout once, then wires the views in initView and asks the presenter for the
 * balance. The presenter answers through showBalance or loadBalanceFailed, and each
 * EventUpdateBalance asks it again. The avatar child fragment reports each selected gift into
 * selectedAvatarGift, which drives the bottom bar and the buy button. funcListener shows or hides
 * two layouts from the start of initView until onDestroy.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import com.cydanix.ViewUtils
import com.cydanix.dress_up_mall.databinding.FragmentMainSyviNexMallBinding
import com.cydanix.dress_up_mall.event.EventUpdateBalance
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.feature.config.bean.AppConfiguration
import res.ColorRes
import res.EffectView2
import res.FragmentContainer
import res.GuideTask
import res.StringIds
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.gift3.StatusBarUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import contract.DressUpMallPresenter as SyviNexMallPresenter
import contract.DressUpMallView as SyviNexMallView
import syvinex.RosePresenterImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexMallFragment : BaseImmersiveFragment(), SyviNexMallView {

    /**
     * Created in onCreate. loadData and onUpdateBalance both call loadBalance on it, and it
     * reports back through the SyviNexMallView callbacks.
     */
    private var mPresenter: SyviNexMallPresenter? = null

    /**
     * Kept across view recreation. onCreateView inflates only while this is null, so every view
     * and listener is built once and then reused.
     */
    private var mBinding: FragmentMainSyviNexMallBinding? = null

    private var avatarFragment: SyviNexGiftAvatarFragment? = null

    /**
     * Last gift reported by the avatar tab. It is kept so that returning to page 0 restores the
     * bottom bar and the buy button acts on it.
     */
    private var selectedAvatarGift: Gift? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Unregistered in onDestroy, not onDestroyView. Balance events still arrive while the view
        // is detached, and they update the retained binding.
        EventBusHelper.register2(this@SyviNexMallFragment)
        mPresenter = RosePresenterImpl(this@SyviNexMallFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning from the back stack calls onCreateView again. This check stops initView from
        // adding a second page listener and stops loadData from running again.
        if (mBinding == null) {
            mBinding = FragmentMainSyviNexMallBinding.inflate(inflater, container, false)
            initView()
            loadData()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        DangerousFuncChecker.removeListener(funcListener)
    }

    /**
     * Registered at the end of initView and removed in onDestroy. Each callback shows its layout
     * when opened is true and hides it otherwise. It does nothing while the binding is null.
     */
    private val funcListener = object : DangerousFuncListener {

        override fun onCoinIconChanged(opened: Boolean) {
            if (opened) {
                mBinding?.primaryFuncLayout?.let {
                    ViewUtils.show(it)
                }
            } else {
                mBinding?.primaryFuncLayout?.let {
                    ViewUtils.hide(it)
                }
            }
        }

        override fun onDiamondIconChanged(opened: Boolean) {
            if (opened) {
                mBinding?.secondaryFuncLayout?.let {
                    ViewUtils.show(it)
                }
            } else {
                mBinding?.secondaryFuncLayout?.let {
                    ViewUtils.hide(it)
                }
            }
        }
    }

    /**
     * Runs on the main thread because the presenter's answer ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBalance(event: EventUpdateBalance) {
        mPresenter?.loadBalance()
    }

    private fun initView(){
        // Plain let rather than ?.let is enough here, because the is-check also rejects null. The
        // top margin is set to the status bar height, and assigning layoutParams back makes the
        // view apply it.
        mBinding?.titleBar?.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams){
                context?.let { c->
                    it.setMargins(0,StatusBarUtils.getStatusBarHeight(c),0,0)
                }
                mBinding?.titleBar?.layoutParams = it
            }
        }
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString2(StringIds.mallTitle).toString())?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.setOnClickListener(object :
            NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
        mBinding?.titleBar?.setBarBackgroundColor(ColorRes.titleBarBackground)
        mBinding?.titleBar?.leftImg?.setImageResource(GuideTask.backIcon)
        context?.let {
            mBinding?.titleBar?.middleTxt?.setTextColor(ContextCompat.getColor(it, android.R.color.black))
            mBinding?.titleBar?.rightTxt?.setTextColor(
                ContextCompat.getColor(
                    it,
                    android.R.color.black
                )
            )
        }
        mBinding?.titleBar?.setRightText(LocaleManager.getString2(StringIds.mineEntry).toString())
        mBinding?.titleBar?.rightTxt?.apply {
            // Copies the middle title's typeface so the right text matches it.
            typeface = mBinding?.titleBar?.middleTxt?.typeface
            textSize = 16f
        }
        mBinding?.titleBar?.rightTxt?.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/dress_up/mine").navigate()
            }
        })
        // Pages and titles are built in the same order under the same isShowMount check, so tab i
        // shows page i. isShowMount reads the config again on each call.
        val fragments: MutableList<Fragment> = ArrayList<Fragment>()
        avatarFragment = SyviNexGiftAvatarFragment.newInstance(0)
        // A selection updates the bar at once, not only when the page changes.
        avatarFragment?.onItemSelectedListener = { gift ->
            selectedAvatarGift = gift
            updateBottomAction(gift)
        }
        fragments.add(avatarFragment!!)
        if (isShowMount()) {
            fragments.add(SyviNexMountFragment.newInstance(0))
        }
        val titles: MutableList<String?> = ArrayList<String?>()
        titles.add(LocaleManager.getString2(StringIds.avatarTab).toString())
        if (isShowMount()) {
            titles.add(LocaleManager.getString2(StringIds.mountTab).toString())
        }
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        mBinding?.tabLayout?.setupWithViewPager(mBinding?.viewPager)
        // setupWithViewPager has already made one tab per page. Each tab whose index exists gets a
        // custom view showing the matching title.
        var index = 0
        for (s in titles) {
            val tab: TabLayout.Tab? = mBinding?.tabLayout?.getTabAt(index++)
            if(tab != null) {
                val tabView = layoutInflater.inflate(EffectView2.tabItem, null)
                val txt: TextView = tabView.findViewById(FragmentContainer.tabTitle)
                txt.text = s
                tab.customView = tabView
            }
        }
        //切换页面时更新底部购买栏
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //not implement
            }

            override fun onPageScrollStateChanged(state: Int) {
                //not implement
            }

            // Only page 0 has a buy bar, and any other page hides it. On page 0 with nothing
            // selected yet, the bar keeps its current state.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    selectedAvatarGift?.let {
                        updateBottomAction(it)
                    }
                } else {
                    mBinding?.bottomActionContainer?.let {
                        ViewUtils.hide(it)
                    }
                }
            }
        })

        // Ignores gifts with an id of 0 or below, the same ids for which updateBottomAction hides
        // the bar.
        mBinding?.buyButton?.setOnClickListener { v ->
            selectedAvatarGift?.let {
                if (it.id > 0) {
                    avatarFragment?.buyGift(it)
                }
            }
        }

        mBinding?.walletEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/wallet_v2").navigate()
            }
        })

        mBinding?.walletEntrySecondary?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/member/wallet_v2").navigate()
            }
        })
        DangerousFuncChecker.addListener(funcListener, "SyviNexMall")

    }


    /**
     * The result stays true unless the whole nested chain tt_ab_switch → mount_cfg is non-null.
     * When it is, show_mount_mall decides.
     */
    private fun isShowMount(): Boolean {
        //未获取到配置时默认显示坐骑商城
        var result = true
        var configuration = ConfigManager.getActiveConfigPref().get()
        configuration?.run {
            tt_ab_switch?.run {
                mount_cfg?.run {
                    result = show_mount_mall
                }
            }
        }
        return result
    }


    private fun loadData() {
        mPresenter?.loadBalance()
    }

    /**
     * The bar is hidden for an id of 0 or below, and also for sell_type 1. Otherwise it shows the
     * price and picks the icon by cost_type. For example, id 5, sell_type 2 and cost_type 1 show
     * the price with the type-one icon.
     */
    private fun updateBottomAction(gift: Gift) {
        mBinding?.let {
            if (gift.id <= 0) {
                ViewUtils.hide(it.bottomActionContainer)
                return@let
            }
            // Shown first, then hidden again below when sell_type is 1.
            ViewUtils.show(it.bottomActionContainer)
            if (gift.sell_type == 1) {
                ViewUtils.hide(it.bottomActionContainer)
            } else {
                ViewUtils.show(it.bottomActionContainer)
                it.priceText.setText(LocaleManager.getFormattedString(StringIds.priceFormat, gift.price))
                if (gift.cost_type == 1) {
                    val drawableRes: Int = GuideTask.costTypeOneIcon
                    it.costIcon.setImageResource(drawableRes)
                } else {
                    val drawableRes: Int = GuideTask.costTypeOtherIcon
                    it.costIcon.setImageResource(drawableRes)
                }
            }
        }
    }

    override fun showBalance(data: GiftRoseResponse) {
        mBinding?.let {
            //超过9999时以k为单位显示
            var cost = data.total_count
            // Division is integer division, so 12345 becomes "12k+" while 9999 stays "9999". The
            // same variable is reused for the score.
            it.countText.text = if (cost > 9999) (cost / 1000).toString() + "k+" else cost.toString()
            cost = data.total_score
            it.scoreText.text = if (cost > 9999) (cost / 1000).toString() + "k+" else cost.toString()
            it.balanceContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a toast and hides the balance container, so no earlier counts stay visible after a
     * failed load.
     */
    override fun loadBalanceFailed() {
        val msg = LocaleManager.getString2(StringIds.balanceLoadFailed).toString()
        ToastUtils.show(msg)
        mBinding?.balanceContainer?.visibility = View.GONE
    }


}
