/*
 * Shows a member's wall screen as a ViewPager with an optional guard-wall tab placed before a
 * gift-wall tab. Router.inject fills the public fields in onCreate, and onCreateView then builds
 * the title bar, tabs and pager once from them. When the member is the signed-in user, a settings
 * button is added that shows only while the gift-wall page is selected. The fragment is also the
 * presenter's settings callback: loaded settings go into the open dialog, and a successful save
 * makes the gift-wall fragment reload its gifts.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.auth5.AuthManager
import app.util5.dpToPx
import ii.GiftWallPresenter
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveMemberActivityTabBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.gift.api.giftwall.GiftWallConfigCallback
import com.alrivio.business.gift.api.giftwall.GiftWallFragment
import com.alrivio.business.gift.api.giftwall.bean.GiftWallSettingBean
import com.alrivio.business.gift.api.giftwall.dialog.GiftWallSettingDialog
import com.alrivio.business.gift.guard.GuardWallFragment
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment

/**
 * android端直播间房间-活动和贵宾的外层tab
 */
class PublicLiveMemberActivityTabFragment : BaseFragment(), GiftWallConfigCallback {

    /**
     * Passed to both wall fragments; its id decides whether the settings button is added.
     */
    var member: Member? = null

    //是否显示贵宾的tab
    var showGuardTab = false

    /**
     * Starting pager page: 0 is the guard wall when showGuardTab is true, otherwise the gift wall.
     */
    var tabIndex = 0

    var fromPageType: String? = null

    var fromRoomId: String? = null
    internal var mBinding: FragmentPublicLiveMemberActivityTabBinding? = null

    private var giftWallFragment: GiftWallFragment? = null
    private var giftWallDialog: GiftWallSettingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView reads member, showGuardTab, tabIndex and
        // the from* fields that this call fills.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after the view is destroyed, so a recreated view reuses the same
        // root and initView runs only once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentPublicLiveMemberActivityTabBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // The comparison uses the injected member's id, so the settings button depends on which
        // member was routed in.
        val isMyGiftWall: Boolean = member?.id == AuthManager.getUserId()
        mBinding?.c?.setMiddleTitle(member?.nickname)?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
        val fragmentList = mutableListOf<Fragment>()
        var giftWallPosition = 0
        // The guard tab comes first, which shifts the gift wall from index 0 to 1.
        // giftWallPosition records this for the settings button's visibility.
        if (showGuardTab) {
            giftWallPosition = 1
            fragmentList.add(GuardWallFragment.newInstance(member, fromPageType, fromRoomId))
        }
        val giftWall = GiftWallFragment.newInstance(member?.id, null)
        giftWallFragment = giftWall
        fragmentList.add(giftWall)

        val tabList = mutableListOf<String>()
        // Titles are added in the same order as fragmentList, so tab i labels page i.
        if (showGuardTab) {
            tabList.add(LocaleManager.getString2(R.string.guard_wall_tab))
        }
        tabList.add(LocaleManager.getString2(R.string.gift_wall_tab))
        val layoutParams =
            mBinding?.b?.layoutParams as? ConstraintLayout.LayoutParams
        // With one tab, the strip wraps its content and gets 16dp/17dp side margins. With two
        // tabs, it spans the full width with no start margin.
        if (tabList.size == 1) {
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.marginStart = dpToPx(16)
            layoutParams?.marginEnd = dpToPx(17)
        } else {
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.marginStart = 0
        }
        mBinding?.b?.layoutParams = layoutParams
        mBinding?.d?.adapter = SimplePagerAdapter(childFragmentManager, fragmentList)
        mBinding?.b?.setTabSize(14f, 14f)
        mBinding?.b?.setViewPager(requireContext(), mBinding?.d, tabList, dpToPx(4))
        // This is set after the adapter, so the index refers to fragmentList.
        mBinding?.d?.currentItem = tabIndex
        if (isMyGiftWall) {
            showGiftWallSetting(giftWallPosition)
        }
    }

    private fun showGiftWallSetting(giftWallPosition: Int) {
        // loadSetting runs asynchronously as far as this code shows. Its result comes back through
        // onLoadConfig, and the click handler reads the presenter's current bean.
        val presenter = GiftWallPresenter(settingView = this)
        presenter.loadSetting()
        mBinding?.c?.setRightImg(R.drawable.fl_common_btn_gift_wall_setting)
        mBinding?.c?.rightImgWord?.setText(R.string.settings)
        mBinding?.c?.rightImg?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Each click creates a new dialog. The field holds the latest one so that
                // onLoadConfig and onDestroy can reach it.
                giftWallDialog = GiftWallSettingDialog.newInstance()
                val setting: GiftWallSettingBean? = presenter.getSettingBean()
                giftWallDialog?.bindSetting(setting)
                giftWallDialog?.setOnSaveSettingClickListener {
                    // A successful save arrives in onSaveConfigSuccess, which refreshes the gift
                    // wall.
                    presenter.saveShowDays(it)
                }
                giftWallDialog?.show(childFragmentManager, "gift_wall_setting")
            }

        })
        // The page listener is registered after currentItem was set, so it does not fire for the
        // starting page. The initial visibility is set here instead.
        if (tabIndex == giftWallPosition) {
            mBinding?.c?.rightImg?.show()
        } else {
            mBinding?.c?.rightImg?.hide()
        }
        mBinding?.d?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == giftWallPosition) {
                    mBinding?.c?.rightImg?.show()
                } else {
                    mBinding?.c?.rightImg?.hide()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Allows dismissal even after state has been saved, which would otherwise throw during
        // teardown.
        giftWallDialog?.dismissAllowingStateLoss()
        giftWallDialog = null
    }

    /**
     * A null setting is ignored. If no dialog is open, nothing is bound, and a later dialog takes
     * the bean from the presenter when it opens.
     */
    override fun onLoadConfig(setting: GiftWallSettingBean?) {
        setting?.let {
            giftWallDialog?.bindSetting(it)
        }
    }

    /**
     * Reloads the gift list so the saved setting is reflected.
     */
    override fun onSaveConfigSuccess() {
        giftWallFragment?.loadGifts()
    }
}
