/*
 * Shows a badge screen: a header with one member's avatar, nickname, score and rank, and two
 * tab-switched pages of badge lists, all keyed by targetId. onCreate fills targetId from route
 * parameters and registers for events. onCreateView inflates the binding once and builds the title
 * bar, tabs and pager. onViewCreated observes the view model's memberRank and requests a load, and
 * each result is posted to the main thread and bound into the header. A MomentBase event reloads
 * the rank until onDestroy unregisters the fragment.
 */
package com.velneto.badge.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common2.AppState
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.badge.R
import com.velneto.badge.bean.BadgeMemberRankResponseBean
import com.velneto.badge.databinding.FragmentBadgeMainBinding
import com.velneto.badge.viewmodel.BadgeViewModel
import moment.MomentBase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BadgeMainFragment : BaseImmersiveFragment() {


    // 当前 viewModel  实例
    private var badgeViewModel: BadgeViewModel? = null
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so initView runs
     * once per fragment instance and later calls return the same root view.
     */
    private var mBinding: FragmentBadgeMainBinding? = null

    /**
     * Set by the injection class from the "target_id" route parameter in onCreate, before initView
     * passes it to the list pages; it stays empty when no value is injected.
     */
    var targetId: String = ""


    /**
     * Applies padding, margin and a static border, then shows the avatar with an optional animated
     * border; a null svgaName yields a null border path, and a detached fragment (null context)
     * leaves the view untouched.
     */
    private fun bindAvatar(
        avatarView: UiKitAvatarView,
        avatar: String?,
        svgaName: String?
    ) {
        val mContext = context ?: return

        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(6.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()

        // Resolve the border path using the safe context
        val borderPath = svgaName?.let {
            GiftResourceUtil.getSvgaPath(mContext, it)
        }

        avatarView.setDefaultRes(R.drawable.default_avatar)
        avatarView.showAvatarWithPath(avatar, borderPath)
    }

    private fun initView() {

        val ctx = context ?: return

        mBinding?.let { binding ->

            // Status bar spacer: use 25dp when the reported height is 20dp or less
            (binding.divider.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layParam ->
                val h = StatusBarUtils.getStatusBarHeight(ctx)
                // With 3 pixels per dp, 20dp is 60px, so a reported 54px becomes 75px (25dp) while
                // a reported 72px is kept.
                layParam.height = if (h <= 20.dpToPx()) 25.dpToPx() else h
                binding.divider.layoutParams = layParam
            }

            binding.titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.titleBar.leftImg.setImageResource(R.drawable.ic_back)
            binding.titleBar.leftImg.setPadding(10.dpToPx(), 10.dpToPx(), 10.dpToPx(), 10.dpToPx())
            binding.titleBar.rightImg.setImageResource(R.drawable.ic_help)
            binding.titleBar.rightImg.visibility = View.VISIBLE
            binding.titleBar.rightImgWord.setText(R.string.word_help)

            binding.titleBar.setBottomDivideWithVisibility(View.GONE)
            binding.titleBar.setMiddleTitle("")
            binding.titleBar.middleTxt.setTextColor(Color.WHITE)

            binding.titleBar.leftImg.setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Back pops to the navigation root, not only to the previous screen.
                    NavigationManager.popToRoot()
                }
            })

            binding.titleBar.rightImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The help page URL comes from the active config; a missing config or a
                    // nullish URL falls back to a fixed page chosen by environment.
                    val cfg = ConfigManager.getActiveConfigPref().get()
                    var url: String? = cfg?.h5_common_cfg?.badge_help_url

                    if (url.isNullish()) {
                        if (AppState.isTestEnv()) {
                            url = "https://h5-test.service.example/webview/page/social/view/rules/badge/index.html"
                        } else {
                            url = "https://h5.service.example/webview/page/social/view/rules/badge/index.html"
                        }
                    }

                    Router.route("/webview")
                        .addParameter("url", url)
                        .build()
                }
            })

            binding.titleText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Tapping the title opens the rank list with rank_name "badge".
                    Router.route("/rank/list/main")
                        .addParameter("rank_name", "badge")
                        .build()
                }
            })

            binding.tabOneText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    updateTab(0)
                }
            })

            binding.tabTwoText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    updateTab(1)
                }
            })

            // If the fragment is no longer added, the listeners above stay set but the pager and
            // background are never built.
            if (!isAdded) {
                return
            }

            val fragments = ArrayList<Fragment>()
            val titles = ArrayList<String>()
            // Both pages receive the same targetId and differ only in the first argument.
            fragments.add(BadgeListFragment.newInstance(1, targetId))
            fragments.add(BadgeListFragment.newInstance(3, targetId))
            titles.add(LocaleManager.getString(R.string.badge_tab_1))
            titles.add(LocaleManager.getString(R.string.badge_tab_2))

            // childFragmentManager makes the list pages children of this fragment, so their
            // lifecycle follows it.
            binding.viewPager.adapter = SimplePagerAdapter(childFragmentManager, fragments)
            ImageLoader.loadResource(binding.backImage, R.drawable.badge_bg)
        }
    }

    private fun initViewModelObserver() {
        if (badgeViewModel == null) {
            // The view model is scoped to this fragment, so it and its data outlive view
            // recreation.
            badgeViewModel = ViewModelProvider(this)[BadgeViewModel::class.java]
        }
        // Bound to viewLifecycleOwner, so the observer is added again on each onViewCreated and
        // dropped with the view; each emission is bound after a main-thread delay.
        badgeViewModel?.memberRank?.observeSticky(false, viewLifecycleOwner) { data ->
            ThreadUtils.runOnMainDelayed {
                onBindBadgeData(data)
            }
        }

    }

    private fun loadData() {
        badgeViewModel?.loadMemberRank(targetId = targetId)
    }

    /**
     * Null data or a null self clears the nickname to an empty string and shows "-" for score and
     * rank.
     */
    private fun onBindBadgeData(data: BadgeMemberRankResponseBean? = null) {
        val self = data?.self

        // 绑定头像
        mBinding?.let { binding ->
            bindAvatar(binding.avatarView, self?.avatar, self?.avatarFrame?.svga_name)
            binding.tabThreeText.text = self?.nickname ?: ""
            ImageLoader.loadUrl(binding.helpImage, self?.vipInfo?.title_bg)
            binding.tabFourText.text = self?.score?.toString() ?: "-"
            binding.tabFiveText.text = self?.rank?.toString() ?: "-"
        }
    }

    /**
     * Moves the pager without animation and swaps the two tab labels' backgrounds and text colors;
     * a position other than 0 or 1 moves the pager but leaves the styling as it was.
     */
    private fun updateTab(tabPosition: Int) {
        mBinding?.let { binding ->

            binding.viewPager.setCurrentItem(tabPosition, false)

            when (tabPosition) {
                0 -> {
                    binding.tabOneText.setBackgroundResource(R.drawable.tab_right_selected)
                    binding.tabTwoText.setBackgroundResource(R.drawable.tab_left_selected)
                    binding.tabOneText.setTextColor(Color.parseColor("#602400"))
                    binding.tabTwoText.setTextColor(Color.parseColor("#8D8D8D"))
                }

                1 -> {
                    binding.tabOneText.setBackgroundResource(R.drawable.tab_left_selected)
                    binding.tabTwoText.setBackgroundResource(R.drawable.tab_right_selected)
                    binding.tabOneText.setTextColor(Color.parseColor("#8D8D8D"))
                    binding.tabTwoText.setTextColor(Color.parseColor("#602400"))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView hands targetId to the list pages when
        // they are created.
        Router.injectParameters(this)
        // Registration lasts for the fragment's whole life, paired with onDestroy, so events can
        // arrive while no view exists and still trigger loadData.
        EventBusHelper.registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentBadgeMainBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the load request, so the result of this load reaches
        // onBindBadgeData.
        initViewModelObserver()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unRegisterEventBus(this)
    }

    /**
     * Any MomentBase event, delivered on the main thread, requests the member rank again for the
     * current targetId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: MomentBase) {
        loadData()
    }
}
