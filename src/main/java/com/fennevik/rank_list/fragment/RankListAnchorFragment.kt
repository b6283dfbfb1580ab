/*
 * Shows an anchor ranking screen with a top-three podium header, a scrollable list of the
 * remaining entries and a bottom bar with the viewer's own rank. Data flows from the view model's
 * rankData stream, which is observed in onResume, through onBindRankData, which fans out to
 * bindHeader, the list adapter and bindBottomData. Period tabs in the header and pull-to-refresh
 * or load-more both end in loadData, which asks the view model for the current rankType. The
 * binding, adapter and last header are kept as fields and reused across view recreation.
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
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.rank.AvatarDefaults
import res.RankStrings
import app.router2.Router
import app.text.isNullish
import com.fennevik.rank_list.adapter.RankListAnchorAdapter
import com.fennevik.rank_list.bean.RankHeaderAnchorItemBean
import com.fennevik.rank_list.bean.RankItemAnchorBean
import com.fennevik.rank_list.bean.RankListAnchorBean
import com.fennevik.rank_list.databinding.FragmentRankListAnchorBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitAvatarView

class RankListAnchorFragment : BaseImmersiveFragment() {

    companion object {
        /**
         * The only path that turns singlePageMode off, so an instance built this way hides its own
         * title bar, while a directly constructed one shows it.
         */
        fun createInstance(): RankListAnchorFragment {
            val fragment = RankListAnchorFragment()
            fragment.singlePageMode = false
            return fragment
        }
    }

    /**
     * Read once in initView; changing it after the view is first created has no effect, because
     * the binding and initView are not rebuilt.
     */
    private var singlePageMode = true
    /**
     * Period selector passed to loadRank: 1 is set by the timeText tab and 2 by the statusText
     * tab; updateTabView styles only these two values.
     */
    private var rankType = 1

    private var mBinding: FragmentRankListAnchorBinding? = null
    private var rankViewModel: RankListViewModel? = null
    private var mListAdapter: RankListAnchorAdapter? = null
    /**
     * Makes onResume trigger the initial refresh load only once per fragment instance, not on
     * every resume.
     */
    private var hasInitData = false
    /**
     * Remembers which view lifecycle owner already has an observer, so repeated onResume calls
     * don't stack observers on the same view lifecycle.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * Last header bound, replayed by onResume so the podium is redrawn from the cache without a
     * new request.
     */
    private var headerData: RankHeaderAnchorItemBean? = null

    /**
     * Applies the shared avatar styling and the default image, then shows the avatar URL together
     * with an animated frame. The frame path is resolved only when svgaName is non-null, so null
     * inputs give the plain default avatar. It does nothing when the fragment has no context.
     */
    private fun bindAvatar(
        avatarView: UiKitAvatarView,
        avatar: String?,
        svgaName: String?
    ) {
        val context = context ?: return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(6.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()
        val svgaPath = svgaName?.let { GiftResourceUtil.getSvgaPath(context, it) }
        avatarView.setDefaultRes(AvatarDefaults.defaultAvatar)
        avatarView.showAvatarWithPath(avatar, svgaPath)
    }

    @SuppressLint("SetTextI18n")
    private fun bindBottomData(item: RankItemAnchorBean?) {
        mBinding?.let {
            it.scoreText.visibility = View.VISIBLE
            it.levelText.text = item?.rank?.toString() ?: "-"
            it.flAvatar.visibility = View.VISIBLE
            bindAvatar(it.flAvatar, item?.avatar, item?.avatarFrame?.svgaName)
            ImageLoader.loadUrlWithDefaults(it.bottomImage, item?.vip?.titleIcon)
            // On N and above the legacy flags mode is passed explicitly; older releases only have
            // the single-argument fromHtml, so both branches render the same formatted score
            // label.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.scoreText.text = Html.fromHtml(
                    LocaleManager.getFormattedString(
                        RankStrings.scoreLabel,
                        item?.score
                            ?: 0L
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                it.scoreText.text = Html.fromHtml(
                    LocaleManager.getFormattedString(
                        RankStrings.scoreLabel,
                        item?.score
                            ?: 0L
                    )
                )
            }

            // A missing rank becomes -1, so it falls into the unranked branch below.
            val rank = item?.rank ?: -1L

            // Three cases: rank 0 or below shows the unranked label in place of the score; rank 1
            // shows only the score; any other rank, e.g. 5 with levelUpScore 120, shows the score
            // and a gap label formatted with 120.
            @Suppress("KotlinConstantConditions")
            if (rank <= 0) {
                it.rankText.text = LocaleManager.getString(RankStrings.unrankedLabel)
                it.rankText.isVisible = true
                it.scoreText.isVisible = false
            } else if (rank == 1L) {
                it.scoreText.isVisible = true
                it.rankText.isVisible = false
            } else {
                it.scoreText.isVisible = true
                it.rankText.text =
                    LocaleManager.getFormattedString(
                        RankStrings.rankGapLabel,
                        item?.levelUpScore ?: 0L
                    )
                it.rankText.isVisible = true
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(headerData: RankHeaderAnchorItemBean) {
        this.headerData = headerData
        val header = mBinding?.header ?: return
        updateTabView()

        // Each tab sets the period, restyles both tabs and then reloads from the first page; this
        // order makes loadData read the new rankType.
        header.timeText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@RankListAnchorFragment.rankType = 1
                updateTabView()
                onRankListPeriodChanged()
            }
        })

        header.statusText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@RankListAnchorFragment.rankType = 2
                updateTabView()
                onRankListPeriodChanged()
            }
        })

        //处理rank1
        headerData.rank1?.let { rank1 ->
            header.apply {
                bindAvatar(flAvatar1, rank1.avatar, rank1.avatarFrame?.svgaName)
                val titleIcon = rank1.vip?.titleIcon
                // The badge is shown only for a title icon that is not nullish; otherwise it is
                // hidden so a stale icon from an earlier bind doesn't stay.
                if (!titleIcon.isNullish()) {
                    ImageLoader.loadUrlWithDefaults(fourthBadge, titleIcon)
                    fourthBadge.visibility = View.VISIBLE
                } else {
                    fourthBadge.isVisible = false
                }
                subtitleText.text = rank1.nickname ?: ""
                titleText.text = LocaleManager.getFormattedString(
                    RankStrings.headerScoreLabel,
                    rank1.score
                )

                flAvatar1.visibility = View.VISIBLE
                subtitleText.visibility = View.VISIBLE
                titleText.visibility = View.VISIBLE
            }
        } ?: run {
            header.flAvatar1.apply {
                bindAvatar(this, null, null)
            }
            // INVISIBLE rather than GONE, so an empty podium slot keeps the header layout fixed.
            header.subtitleText.visibility = View.INVISIBLE
            header.titleText.visibility = View.INVISIBLE
            header.fourthBadge.isVisible = false
        }

        //处理rank2
        headerData.rank2?.let { rank2 ->
            header.apply {
                bindAvatar(flAvatar2, rank2.avatar, rank2.avatarFrame?.svgaName)
                val titleIcon = rank2.vip?.titleIcon
                if (!titleIcon.isNullish()) {
                    ImageLoader.loadUrlWithDefaults(eighthBadge, titleIcon)
                    eighthBadge.visibility = View.VISIBLE
                } else {
                    eighthBadge.isVisible = false
                }
                nameText.text = rank2.nickname ?: ""
                rankText.text = LocaleManager.getFormattedString(
                    RankStrings.headerScoreLabel,
                    rank2.score
                )
                flAvatar2.visibility = View.VISIBLE
                nameText.visibility = View.VISIBLE
                rankText.visibility = View.VISIBLE
            }
        } ?: run {
            header.flAvatar2.apply {
                bindAvatar(this, null, null)
            }
            header.nameText.visibility = View.INVISIBLE
            header.rankText.visibility = View.INVISIBLE
            header.eighthBadge.isVisible = false

        }

        //处理rank3
        headerData.rank3?.let { rank3 ->
            header.apply {
                bindAvatar(flAvatar3, rank3.avatar, rank3.avatarFrame?.svgaName)
                val titleIcon = rank3.vip?.titleIcon
                if (!titleIcon.isNullish()) {
                    ImageLoader.loadUrlWithDefaults(twelfthBadge, titleIcon)
                    twelfthBadge.visibility = View.VISIBLE
                } else {
                    twelfthBadge.isVisible = false
                }
                countText.text = rank3.nickname ?: ""
                scoreText.text = LocaleManager.getFormattedString(
                    RankStrings.headerScoreLabel,
                    rank3.score
                )
                flAvatar3.visibility = View.VISIBLE
                countText.visibility = View.VISIBLE
                scoreText.visibility = View.VISIBLE
            }
        } ?: run {
            header.flAvatar3.apply {
                bindAvatar(this, null, null)
            }
            header.countText.visibility = View.INVISIBLE
            header.scoreText.visibility = View.INVISIBLE
            header.twelfthBadge.isVisible = false

        }
    }

    /**
     * Toggles between the list and nameText, which serves as the empty-state view when the adapter
     * has no items. It runs after every data bind.
     */
    private fun checkEmpty() {
        val binding = mBinding ?: return
        val count = mListAdapter?.itemCount ?: 0
        if (count <= 0) {
            binding.nameText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.nameText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun getRankType(): Int {
        return rankType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding survives onDestroyView, so a recreated view reuses the already inflated and
        // initialised layout, and initView runs only for the first inflation.
        if (null == mBinding) {
            mBinding = FragmentRankListAnchorBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root

    }

    private fun initView() {
        val context = context ?: return
        val binding = mBinding ?: return
        ImageLoader.loadResourceSizedWithDefaults(binding.topImage, AvatarDefaults.topBackground, 360.dpToPx(), 240.dpToPx())

        ImageLoader.loadBackgroundWithDefaults(binding.refreshLayout, AvatarDefaults.headerBackground, 350.dpToPx(), 371.dpToPx())

        // Pushes the title bar below the status bar, since the immersive base fragment draws
        // content behind it.
        val layoutParams = binding.titleBar.layoutParams as? ViewGroup.MarginLayoutParams
        if (null != layoutParams) {
            this.context?.let {
                layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(it), 0, 0)
            }
            binding.titleBar.layoutParams = layoutParams
        }


        // In single-page mode the fragment draws its own transparent title bar with a back button
        // that pops navigation to the root. When embedded, the bar and divider are INVISIBLE, so
        // they still take up their space.
        if (singlePageMode) {
            binding.titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.titleBar.leftImg.setImageResource(AvatarDefaults.backIcon)
            binding.titleBar.leftImg.setPadding(
                10.dpToPx(),
                10.dpToPx(),
                10.dpToPx(),
                10.dpToPx()
            )
            binding.titleBar.rightImg.setImageResource(AvatarDefaults.rightIcon)
            binding.titleBar.rightImg.visibility = View.VISIBLE
            binding.titleBar.setBottomDivideWithVisibility(View.GONE)
            binding.titleBar.setMiddleTitle("CP" + LocaleManager.getString(RankStrings.cpTitleLabel))

            binding.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })

            binding.titleBar.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.titleBar.visibility = View.INVISIBLE
            binding.divider.visibility = View.INVISIBLE
        }

        val adapter = RankListAnchorAdapter()
        mListAdapter = adapter

        val linearLayoutManager =
            LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        // The first callback reloads from scratch and the second appends the next page; both go
        // through loadData with the current rankType.
        binding.refreshLayout.setListener(
            {
                loadData(true)
            }, {
                loadData(false)
            }
        )
        binding.refreshLayout.setLoadMoreEnable(true)

        // Binds a default-constructed header so the tabs get their listeners and selected style
        // before any data arrives.
        bindHeader(RankHeaderAnchorItemBean())
    }

    override fun onResume() {
        super.onResume()
        // Must run before loadData, because it creates rankViewModel; loadData silently does
        // nothing while the view model is null.
        initViewModelObserver()
        if (!this.hasInitData) {
            this.loadData(true)
            this.hasInitData = true
            RankListMainFragment.log("RankListAnchorFragment onResume init data")
        } else {
            // On later resumes no request is made: the cached header and the adapter's current
            // items are redrawn.
            this.headerData?.let {
                this.bindHeader(it)
            }
            this.mListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Gets the view model scoped to this fragment, then subscribes once per view lifecycle owner.
     * Results are posted to the main thread through runOnMainDelayed before binding, rather than
     * bound inside the observer callback.
     */
    private fun initViewModelObserver() {
        if (this.rankViewModel == null) {
            this.rankViewModel = ViewModelProvider(this).get(RankListViewModel::class.java)
        }
        // Identity check: a recreated view brings a new viewLifecycleOwner, which gets a fresh
        // observer, while the same owner is skipped.
        if (this.observedOwner === this.viewLifecycleOwner) return
        this.observedOwner = this.viewLifecycleOwner
        this.rankViewModel?.rankData?.observeSticky(
            false,
            this.viewLifecycleOwner,
            {
                ThreadUtils.runOnMainDelayed {
                    onBindRankData(it)
                }
            }
        )
    }

    private fun loadData(isRefresh: Boolean) {
        val rankType = getRankType()
        this.rankViewModel?.loadRank(rankType, isRefresh)
    }

    /**
     * Binds one result: the header is replaced only on a refresh that carries a header item, so
     * load-more pages keep the existing podium. A null result still ends the refresh or load-more
     * animation and re-evaluates the empty state.
     */
    internal fun onBindRankData(data: RankListAnchorBean? = null) {
        val binding = mBinding ?: return
        val headerItem = data?.headerItem
        if (data != null && headerItem != null && data.isRefresh) {
            bindHeader(headerItem)
        }
        // A non-refresh result, or a null one, passes false, and the adapter receives the list
        // together with that flag.
        mListAdapter?.updateItems(data?.list, data?.isRefresh ?: false)
        bindBottomData(data?.self)
        binding.refreshLayout.stopRefreshAndLoadMore()
        checkEmpty()
    }

    private fun onRankListPeriodChanged() {
        this.loadData(true)
    }

    private fun updateTabView() {
        val binding = this.mBinding ?: return
        val header = binding.header ?: return
        // Exactly one tab gets the selected background and dark text; the other is cleared,
        // because a background resource of 0 removes it. Any other rankType leaves the previous
        // styling.
        when (this.rankType) {
            1 -> {
                header.timeText.setBackgroundResource(AvatarDefaults.tabSelectedBg)
                header.timeText.setTextColor(Color.parseColor("#FF000000"))
                header.statusText.setBackgroundResource(0)
                header.statusText.setTextColor(Color.parseColor("#99FFFFFF"))
            }

            2 -> {
                header.timeText.setBackgroundResource(0)
                header.timeText.setTextColor(Color.parseColor("#99FFFFFF"))
                header.statusText.setBackgroundResource(AvatarDefaults.tabSelectedBg)
                header.statusText.setTextColor(Color.parseColor("#FF000000"))
            }
        }
    }

}
