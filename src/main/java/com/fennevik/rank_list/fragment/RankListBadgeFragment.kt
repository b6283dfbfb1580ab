/*
 * Shows a ranking screen with a top-three header, a scrolling list and a bottom row for the
 * current user's own entry. On each resume the fragment makes sure an observer is on the view
 * model's badge rank data, then asks for a refresh the first time only. Each result is posted back
 * through ThreadUtils into onBindRankData. That method rebinds the header on refresh results,
 * updates the adapter, binds the self row, stops the refresh indicators and switches the empty
 * state. The binding and the last header are kept in fields so later resumes can redraw without
 * reloading.
 */
package com.fennevik.rank_list.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennevik.rank_list.adapter.RankListBadgeAdapter
import com.fennevik.rank_list.bean.RankHeaderBadgeBean
import com.fennevik.rank_list.bean.RankItemBadgeBean
import com.fennevik.rank_list.bean.RankListBadgeBean
import com.fennevik.rank_list.databinding.FragmentRankListBadgeBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import locale.getFormattedString
import locale.getString2
import locale.isRtlLayout
import app.navigation2.NavigationManager
import app.rank.AvatarDefaults
import res.RankStrings
import app.router2.Router
import app.text.isNullish
import app.queue.ThreadUtils

/**
 * Built directly, it runs in single-page mode with its own title bar; createInstance builds the
 * embedded variant without one.
 */
class RankListBadgeFragment : BaseImmersiveFragment() {

    /**
     * Passed unchanged as the type argument to every loadRankData call.
     */
    private val rankType = 5
    /**
     * Read only in initView, so it must be set before the view is first created, as createInstance
     * does.
     */
    private var singlePageMode: Boolean = true
    /**
     * Nothing in this class sets it back to null, so after the first onCreateView the same root
     * view is returned and initView does not run again.
     */
    private var mBinding: FragmentRankListBadgeBinding? = null
    private var rankViewModel: RankListViewModel? = null
    private var mListAdapter: RankListBadgeAdapter? = null
    /**
     * Last header passed to bindHeader, kept so onResume can rebind it without a new load.
     */
    private var headerData: RankHeaderBadgeBean? = null
    /**
     * Set after the first onResume so the initial refresh is requested only once per fragment
     * instance.
     */
    private var hasInitData = false
    /**
     * View lifecycle owner that already has the observer, so repeated resumes do not register
     * duplicates while a recreated view still gets a fresh observer.
     */
    private var observedOwner: LifecycleOwner? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView is called only after mBinding is assigned, because it returns early when the
        // binding is null.
        if (mBinding == null) {
            mBinding = FragmentRankListBadgeBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the owner check inside makes repeat calls cheap.
        initViewModelObserver()
        if (!hasInitData) {
            // First resume requests page one; later resumes only rebind the cached header and
            // redraw the list from the adapter's existing items.
            loadData(true)
            hasInitData = true
            RankListMainFragment.log("RankListBadgeFragment onResume init data")
        } else {
            headerData?.let {
                bindHeader(it)
            }
            mListAdapter?.notifyDataSetChanged()
        }
    }

    private fun initView() {
        // If there is no context, the adapter is never created, so later list updates are skipped
        // and checkEmpty counts zero items.
        val context = this.context ?: return
        val binding = this.mBinding ?: return

        // 封面
        ImageLoader.loadResourceSized(binding.badgeImage4, AvatarDefaults.headerBackground, dpToPx(360), dpToPx(240))
        ImageLoader.loadBackground(binding.refreshLayout, AvatarDefaults.listBackground, dpToPx(350), dpToPx(371))

        // 标题栏留出状态栏高度
        (binding.titleBar.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Pushes the title bar down by the status bar height so it is not drawn under the
            // status bar in this immersive layout.
            this.context?.let { ctx ->
                val height = StatusBarUtils.getStatusBarHeight(ctx)
                it.setMargins(0, height, 0, 0)
            }
            // Assigning the params back makes the view pick up the changed margin.
            binding.titleBar.layoutParams = it
        }
        // 单页模式下显示标题栏
        if (singlePageMode) {
            binding.titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.titleBar.leftImg.setImageResource(AvatarDefaults.backIcon)
            binding.titleBar.leftImg.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
            binding.titleBar.rightImg.setImageResource(AvatarDefaults.titleRightIcon)
            binding.titleBar.rightImg.visibility = View.VISIBLE
            binding.titleBar.setBottomDivideWithVisibility(View.GONE)
            // The title is the literal "CP" followed by the localized string.
            binding.titleBar.setMiddleTitle("CP${getString2(RankStrings.cpTitleString)}")


            binding.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Back navigation pops to the root of NavigationManager's stack, not just this
                    // screen.
                    NavigationManager.popToRoot()
                }
            })

            binding.titleBar.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the title bar and divider still keep their space in
            // the layout.
            binding.titleBar.visibility = View.INVISIBLE
            binding.divider.visibility = View.INVISIBLE
        }

        mListAdapter = RankListBadgeAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mListAdapter
        // Pull-to-refresh reloads from the start with refresh = true, and load-more asks for the
        // next page with refresh = false.
        binding.refreshLayout.setListener(
            { loadData(true) },
            { loadData(false) })
        binding.refreshLayout.setLoadMoreEnable(true)

        // Binds a default-constructed header so any rank slot that is null shows its cleared state
        // before real data arrives.
        bindHeader(RankHeaderBadgeBean())
    }

    private fun initViewModelObserver() {
        if (rankViewModel == null) {
            // Scoped to the fragment itself, so the same view model outlives a recreated view.
            rankViewModel = ViewModelProvider(this)[RankListViewModel::class.java]
        }
        // viewLifecycleOwner is a new object each time the view is recreated, so an identity
        // comparison is enough to detect that.
        val owner = viewLifecycleOwner
        if (observedOwner === owner) return
        observedOwner = owner
        rankViewModel?.getBadgeRankData()?.observeSticky(false, owner, Observer {
            // Binding is handed to ThreadUtils.runOnMainDelayed instead of running inside the
            // observer callback.
            ThreadUtils.runOnMainDelayed {
                onBindRankData(it)
            }
        })
    }

    /**
     * 加载数据
     * @param refresh
     */
    private fun loadData(refresh: Boolean) {
        // Does nothing while rankViewModel is null, that is, before the first onResume has created
        // it.
        rankViewModel?.loadRankData(rankType, refresh)
    }

    /**
     * 绑定 Top3
     */
    @SuppressLint("SetTextI18n")
    private fun bindHeader(headerData: RankHeaderBadgeBean) {
        // Cached before the binding check, so a header that arrives without a view is still
        // rebound on the next resume.
        this.headerData = headerData
        val binding = this.mBinding ?: return

        // 绑定列表头
        val headerBinding = binding.header ?: return
        updateTabView()

        // Each empty slot gets a default avatar and cleared badge images; name and score become
        // INVISIBLE so the slot keeps its size, while the VIP icon is GONE.
        if (headerData.rank1 == null) {
            // 未上榜时隐藏
            bindAvatar(headerBinding.flAvatar1, null, null)
            headerBinding.rank1Name.visibility = View.INVISIBLE
            headerBinding.rank1Vip.visibility = View.GONE
            headerBinding.rank1Score.visibility = View.INVISIBLE

            headerBinding.rank1Badge1.setImageResource(0)
            headerBinding.rank1Badge2.setImageResource(0)
            headerBinding.rank1Badge3.setImageResource(0)
        }
        if (headerData.rank2 == null) {
            // 未上榜时隐藏
            bindAvatar(headerBinding.flAvatar2, null, null)
            headerBinding.rank2Name.visibility = View.INVISIBLE
            headerBinding.rank2Vip.visibility = View.GONE
            headerBinding.rank2Score.visibility = View.INVISIBLE
            headerBinding.rank2Badge1.setImageResource(0)
            headerBinding.rank2Badge2.setImageResource(0)
            headerBinding.rank2Badge3.setImageResource(0)
        }
        if (headerData.rank3 == null) {
            // 未上榜时隐藏
            bindAvatar(headerBinding.flAvatar3, null, null)
            headerBinding.rank3Name.visibility = View.INVISIBLE
            headerBinding.rank3Vip.visibility = View.GONE
            headerBinding.rank3Score.visibility = View.INVISIBLE
            headerBinding.rank3Badge1.setImageResource(0)
            headerBinding.rank3Badge2.setImageResource(0)
            headerBinding.rank3Badge3.setImageResource(0)
        }
        // A filled slot sets every view back to VISIBLE, because an earlier bind with an empty
        // slot may have hidden it.
        headerData.rank1?.also {
            bindAvatar(headerBinding.flAvatar1, it.avatar, it.avatarFrame?.svgaName)
            val icon = it.vip?.titleIcon
            if (!isNullish(icon)) {
                ImageLoader.load(headerBinding.rank1Vip, icon)
                headerBinding.rank1Vip.visibility = View.VISIBLE
            } else {
                headerBinding.rank1Vip.visibility = View.GONE
            }
            headerBinding.rank1Name.text = it.nickname ?: ""
            headerBinding.rank1Score.text = getFormattedString(RankStrings.headerScoreFormat, it.score)

            headerBinding.flAvatar1.visibility = View.VISIBLE
            headerBinding.rank1Name.visibility = View.VISIBLE
            headerBinding.rank1Score.visibility = View.VISIBLE

            val badges = it.badgeList
            // getOrNull keeps short lists in range: a badgeList of two URLs gives a null third
            // URL, and a null list gives three nulls.
            val badgeUrl1 = if (badges != null) badges.getOrNull(0) else null
            val badgeUrl2 = if (badges != null) badges.getOrNull(1) else null
            val badgeUrl3 = if (badges != null) badges.getOrNull(2) else null

            ImageLoader.load(headerBinding.rank1Badge1, badgeUrl1)
            ImageLoader.load(headerBinding.rank1Badge2, badgeUrl2)
            ImageLoader.load(headerBinding.rank1Badge3, badgeUrl3)
        }
        // Same binding as first place, applied to the second-place views.
        headerData.rank2?.also {
            bindAvatar(headerBinding.flAvatar2, it.avatar, it.avatarFrame?.svgaName)
            val icon = it.vip?.titleIcon
            if (!isNullish(icon)) {
                ImageLoader.load(headerBinding.rank2Vip, icon)
                headerBinding.rank2Vip.visibility = View.VISIBLE
            } else {
                headerBinding.rank2Vip.visibility = View.GONE
            }
            headerBinding.rank2Name.text = it.nickname ?: ""
            headerBinding.rank2Score.text = getFormattedString(RankStrings.headerScoreFormat, it.score)

            headerBinding.flAvatar2.visibility = View.VISIBLE
            headerBinding.rank2Name.visibility = View.VISIBLE
            headerBinding.rank2Score.visibility = View.VISIBLE

            val badges = it.badgeList
            val badgeUrl1 = if (badges != null) badges.getOrNull(0) else null
            val badgeUrl2 = if (badges != null) badges.getOrNull(1) else null
            val badgeUrl3 = if (badges != null) badges.getOrNull(2) else null

            ImageLoader.load(headerBinding.rank2Badge1, badgeUrl1)
            ImageLoader.load(headerBinding.rank2Badge2, badgeUrl2)
            ImageLoader.load(headerBinding.rank2Badge3, badgeUrl3)
        }
        // Same binding as first place, applied to the third-place views.
        headerData.rank3?.also {
            bindAvatar(headerBinding.flAvatar3, it.avatar, it.avatarFrame?.svgaName)
            val icon = it.vip?.titleIcon
            if (!isNullish(icon)) {
                ImageLoader.load(headerBinding.rank3Vip, icon)
                headerBinding.rank3Vip.visibility = View.VISIBLE
            } else {
                headerBinding.rank3Vip.visibility = View.GONE
            }
            headerBinding.rank3Name.text = it.nickname ?: ""
            headerBinding.rank3Score.text = getFormattedString(RankStrings.headerScoreFormat, it.score)

            headerBinding.flAvatar3.visibility = View.VISIBLE
            headerBinding.rank3Name.visibility = View.VISIBLE
            headerBinding.rank3Score.visibility = View.VISIBLE

            val badges = it.badgeList
            val badgeUrl1 = if (badges != null) badges.getOrNull(0) else null
            val badgeUrl2 = if (badges != null) badges.getOrNull(1) else null
            val badgeUrl3 = if (badges != null) badges.getOrNull(2) else null

            ImageLoader.load(headerBinding.rank3Badge1, badgeUrl1)
            ImageLoader.load(headerBinding.rank3Badge2, badgeUrl2)
            ImageLoader.load(headerBinding.rank3Badge3, badgeUrl3)
        }
    }

    /**
     * 绑定头像
     * @param avatarView
     * @param svgaName 头像框 svga 名称
     */
    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // Without a context nothing is changed, so the view keeps whatever it showed before.
        val context = this.context ?: return
        avatarView.setPadding(dpToPx(1), dpToPx(0))
        avatarView.setMargin(dpToPx(6), dpToPx(0))
        avatarView.setStaticAvatarBorder()
        // A frame path is looked up only when a frame name is given; otherwise null is passed and
        // only the avatar is shown.
        val filePath =
            if (svgaName != null) {
                GiftResourceUtil.getSvgaPath(context, svgaName)
            } else {
                null
            }
        // The default resource is set before showAvatarWithPath, so it is already in place when
        // that call runs.
        avatarView.setDefaultRes(AvatarDefaults.defaultAvatar)
        avatarView.showAvatarWithPath(avatar, filePath)
    }

    /**
     * 绑定底部自己的排名
     * @param item
     */
    @SuppressLint("SetTextI18n")
    private fun bindBottomData(item: RankItemBadgeBean?) {
        val binding = mBinding ?: return
        binding.countText.visibility = View.VISIBLE
        // A missing entry or missing rank shows "-" as the rank text.
        binding.rankText.text = (item?.rank ?: "-").toString()

        binding.flAvatar.visibility = View.VISIBLE
        bindAvatar(binding.flAvatar, item?.avatar, item?.avatarFrame?.svgaName)

        val icon = item?.vip?.titleIcon
        // The VIP icon is hidden when there is no entry, no VIP data, or an icon value isNullish
        // rejects.
        if (icon == null || isNullish(icon)) {
            binding.badgeImage5.visibility = View.GONE
        } else {
            ImageLoader.load(binding.badgeImage5, icon)
            binding.badgeImage5.visibility = View.VISIBLE
        }

        // API 24 and later need the explicit legacy mode flag; older versions only have the
        // deprecated one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.countText.text = Html.fromHtml(getFormattedString(RankStrings.scoreFormat,item?.score), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.countText.text = Html.fromHtml(getFormattedString(RankStrings.scoreFormat,item?.score))
        }
        // The value text direction follows the app's layout direction, so the formatted level-up
        // text reads the right way in RTL locales.
        if (isRtlLayout()) {
            binding.valueText.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.valueText.textDirection = View.TEXT_DIRECTION_LTR
        }

        // 未上榜
        if ((item?.rank ?: -1L) <= 0) {
            binding.valueText.text = getString2(RankStrings.noRankString)
            binding.valueText.visibility = View.VISIBLE
            binding.countText.visibility = View.GONE
        } else if (item?.rank == 1L) {
            // 第一名
            binding.countText.visibility = View.VISIBLE
            binding.valueText.visibility = View.GONE
        } else {
            binding.countText.visibility = View.VISIBLE
            // Any other rank shows the level-up text; for example rank 5 with levelUpScore 120
            // formats 120, and a missing levelUpScore formats 0.
            val levelUpScore = item?.levelUpScore ?: 0L
            binding.valueText.text = getFormattedString(RankStrings.levelUpFormat, levelUpScore)
            binding.valueText.visibility = View.VISIBLE
        }
        // Clears all three badge images first, so an entry with fewer badges does not keep images
        // from an earlier bind.
        binding.badgeImage1.setImageResource(0)
        binding.badgeImage2.setImageResource(0)
        binding.badgeImage3.setImageResource(0)

        val badgeUrl1 = item?.badgeList?.getOrNull(0)
        val badgeUrl2 = item?.badgeList?.getOrNull(1)
        val badgeUrl3 = item?.badgeList?.getOrNull(2)

        ImageLoader.load(binding.badgeImage1, badgeUrl1)
        ImageLoader.load(binding.badgeImage2, badgeUrl2)
        ImageLoader.load(binding.badgeImage3, badgeUrl3)
    }

    /**
     * update top tab view status
     */
    private fun updateTabView() {

    }

    /**
     * 绑定列表数据
     */
    internal fun onBindRankData(rankData: RankListBadgeBean? = null) {
        // Internal with a null default; a null result still clears the self row to its not-ranked
        // state, stops the indicators and runs the empty check.
        val binding = mBinding ?: return

        val rankHeaderBadgeBean = rankData?.headerItem
        // Only refresh results with a header replace the top three; load-more pages leave the
        // current header unchanged.
        if (rankData?.isRefresh == true && rankHeaderBadgeBean != null) {
            bindHeader(rankHeaderBadgeBean)
        }
        val adapter = mListAdapter
        if (adapter != null) {
            val list = rankData?.list
            // The refresh flag is passed on to the adapter, and a missing flag counts as false.
            adapter.updateItems(list, rankData?.isRefresh ?: false)
        }
        bindBottomData(rankData?.self)
        // Stops both the pull-to-refresh and the load-more indicators, whichever request produced
        // this result.
        binding.refreshLayout.stopRefreshAndLoadMore()
        // Run after the adapter update so the count it reads includes the new items.
        checkEmpty()
    }

    /**
     * nameText serves as the empty-state view: it shows when the adapter has no items or does not
     * exist, and the list is hidden.
     */
    private fun checkEmpty() {
        val binding = mBinding ?: return
        val itemCount = mListAdapter?.itemCount ?: 0
        if (itemCount <= 0) {
            binding.nameText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.nameText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }


    /**
     * 日周月排行榜时间变化时
     */
    private fun onRankListPeriodChanged() {
        // A period change reloads from the start with refresh = true, so the new header replaces
        // the old one.
        loadData(true)
    }

    companion object {
        /**
         * Sets singlePageMode to false before any view exists, so initView hides the title bar and
         * divider.
         */
        fun createInstance(): RankListBadgeFragment {
            val fragment = RankListBadgeFragment()
            fragment.singlePageMode = false
            return fragment
        }
    }
}
