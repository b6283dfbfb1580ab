/*
 * Shows a ranking screen with a top-three header, four tab buttons that pick the ranking type, a
 * paged list and a bottom card for the user's own entry. onResume attaches an observer to the
 * fragment-scoped RankListViewModel and starts the first load. Each result is posted to the main
 * thread and handled by onBindRankData, which rebinds the header on refresh results, feeds the
 * adapter, fills the bottom card, stops the refresh and load-more indicators and toggles the empty
 * view. Tab clicks write rankType, restyle the tabs and reload with refresh, so rankType is the
 * state shared between the header tabs and loadData. The inflated binding is kept for the
 * fragment's lifetime, so views are set up only once.
 */
package com.fennevik.rank_list.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import rank.RankStrings
import app.router2.Router
import app.text.isNullish
import com.fennevik.rank_list.adapter.RankListCharmAdapter
import com.fennevik.rank_list.bean.RankHeaderCharmBean
import com.fennevik.rank_list.bean.RankItemCharmBean
import com.fennevik.rank_list.bean.RankListCharmBean
import com.fennevik.rank_list.databinding.FragmentRankListCharmBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitAvatarView

/**
 * CP 榜
 */
class RankListCharmFragment : BaseImmersiveFragment() {
    companion object {
        /**
         * Sets singlePageMode to false so that initView hides the title bar and divider; an
         * instance built directly keeps the default true and shows the title bar with back and
         * right icons.
         */
        fun newInstance(): RankListCharmFragment {
            val instance = RankListCharmFragment()
            instance.singlePageMode = false
            return instance
        }
    }

    /**
     * Selected tab, 1 to 4, sent as the type to loadCharmRankList; updateTabView styles only these
     * four values.
     */
    private var rankType = 1

    /**
     * Last header passed to bindHeader, kept so onResume can bind it again without reloading.
     */
    private var headerData: RankHeaderCharmBean? = null
    /**
     * Kept across onCreateView calls, so a recreated view reuses the same root and initView is not
     * run again.
     */
    private var mBinding: FragmentRankListCharmBinding? = null
    private var mListAdapter: RankListCharmAdapter? = null
    private var rankViewModel: RankListViewModel? = null
    /**
     * False until the first onResume has started a refresh load; later resumes only rebind cached
     * data.
     */
    private var hasInitData = false
    /**
     * View lifecycle owner the rank LiveData is observed with, compared by identity so repeated
     * resumes on the same view add no second observer.
     */
    private var observedOwner: LifecycleOwner? = null
    private var singlePageMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView happen only while mBinding is null; afterwards the stored root is
        // returned as is.
        if (mBinding == null) {
            mBinding = FragmentRankListCharmBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /** 初始化 view */
    private fun initView() {
        // Returns before any view setup when the fragment has no context.
        val context = context ?: return
        val binding = mBinding ?: return
        ImageLoader.loadResourceSized(
            binding.topImage,
            AvatarDefaults.topBackground,
            360.dpToPx(),
            240.dpToPx()
        )
        ImageLoader.loadBackground(
            binding.refreshLayout,
            AvatarDefaults.bottomBackground,
            350.dpToPx(),
            371.dpToPx()
        )

        // Moves the title bar below the status bar by setting its top margin to the status bar
        // height; this only happens when its layout params support margins.
        val titleLayoutParams = binding.titleBar.layoutParams
        if (titleLayoutParams is ViewGroup.MarginLayoutParams) {
            context?.let { ctx ->
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(ctx)
                // setMargins(left, top, right, bottom)
                titleLayoutParams.setMargins(0, statusBarHeight, 0, 0)
            }

            // 重新应用布局参数
            binding.titleBar.layoutParams = titleLayoutParams
        }

        // singlePageMode decides whether the title bar is used at all; it is read here once,
        // because initView runs only on first inflation.
        if (singlePageMode) {
            binding.titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.titleBar.leftImg.setImageResource(AvatarDefaults.backIcon)
            binding.titleBar.leftImg.setPadding(10.dpToPx(), 10.dpToPx(), 10.dpToPx(), 10.dpToPx())
            binding.titleBar.rightImg.setImageResource(AvatarDefaults.rightIcon)
            binding.titleBar.rightImg.visibility = View.VISIBLE
            binding.titleBar.setBottomDivideWithVisibility(View.GONE)
            binding.titleBar.setMiddleTitle("CP" + LocaleManager.getString2(RankStrings.cpTitle))
            binding.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The back icon pops the navigation stack to its root rather than just closing
                    // this fragment.
                    NavigationManager.popToRoot()
                }
            })

            binding.titleBar.setVisibility(View.VISIBLE)
            binding.divider.setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE rather than GONE, so the title bar and divider still take their space in
            // the layout.
            binding.titleBar.setVisibility(View.INVISIBLE)
            binding.divider.setVisibility(View.INVISIBLE)
        }

        mListAdapter = RankListCharmAdapter()
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(mListAdapter)
        // The first callback comes from pull-to-refresh and reloads with refresh; the second comes
        // from load-more and requests a non-refresh load.
        binding.refreshLayout.setListener({
            loadData(true)
        }, {
            loadData(false)
        })
        binding.refreshLayout.setLoadMoreEnable(true)

        // Binds a fresh header bean so the tab listeners and tab styling exist before any data
        // arrives.
        bindHeader(RankHeaderCharmBean())
    }

    private fun initViewModelObserver() {
        // The ViewModel is scoped to this fragment and created once on the first resume, which is
        // why loadData does nothing before onResume has run.
        if (rankViewModel == null) {
            rankViewModel = ViewModelProvider(this).get(RankListViewModel::class.java)
        }
        if (observedOwner === viewLifecycleOwner) return
        observedOwner = viewLifecycleOwner
        // Binding is deferred through ThreadUtils.runOnMainDelayed rather than done inside the
        // observer callback.
        rankViewModel?.getRankLiveData()?.observeSticky(false, viewLifecycleOwner) { liveDataResult ->
            ThreadUtils.runOnMainDelayed {
                onBindRankData(liveDataResult)
            }
        }
    }

    /**
     * isDataRefresh is true for first resume, pull-to-refresh and tab switches, and false for
     * load-more; the current rankType is sent with it.
     */
    private fun loadData(isDataRefresh: Boolean) {
        val type = getRankType()
        rankViewModel?.loadCharmRankList(type, isDataRefresh)
    }

    private fun getRankType(): Int {
        return rankType
    }

    /**
     * A null bean still runs the whole path: the adapter gets a null list with isRefresh false,
     * the bottom card shows no-rank, and the indicators stop.
     */
    internal fun onBindRankData(listBean: RankListCharmBean? = null) {
        val binding = mBinding ?: return
        val header = listBean?.headerItem
        // The header is replaced only by refresh results that carry one, so load-more pages keep
        // the top three already shown.
        if (listBean != null && header != null && listBean.isRefresh) {
            bindHeader(header)
        }

        mListAdapter?.updateItems(listBean?.list, listBean?.isRefresh ?: false)
        bindBottomData(listBean?.self)
        // Stops both indicators whichever one started the load.
        binding.refreshLayout.stopRefreshAndLoadMore()

        checkEmpty()
    }

    private fun checkEmpty() {
        val binding = mBinding ?: return
        // The nameText view acts as the empty-state view; a missing adapter counts as zero items,
        // so it shows and the list hides.
        if ((mListAdapter?.getItemCount() ?: 0) <= 0) {
            binding.nameText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.nameText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun bindAvatar(
        avatarView: UiKitAvatarView,
        avatar: String?,
        avatarFrame: String?
    ) {
        // Returns without touching the view when the fragment has no context.
        val context = context ?: return
        avatarView.setPadding(1.dpToPx(), 0.dpToPx())
        avatarView.setMargin(6.dpToPx(), 0.dpToPx())
        avatarView.setStaticAvatarBorder()
        // A frame path is looked up only when a frame name is given; otherwise null is passed on.
        val pagPath = if (avatarFrame != null) {
            GiftResourceUtil.getSvgaPath(context, avatarFrame)
        } else {
            null
        }
        // The default resource is set before showAvatarWithPath, so a null avatar, as in empty
        // header slots, falls back to it.
        avatarView.setDefaultRes(AvatarDefaults.defaultAvatar)
        avatarView.showAvatarWithPath(avatar, pagPath)
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(bean: RankHeaderCharmBean) {
        headerData = bean
        val mHeaderViewHolder = mBinding ?: return
        val holder = mHeaderViewHolder.header ?: return
        updateTabView()
        holder.tab1.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                rankType = 1
                updateTabView()
                onRankListPeriodChanged()
            }
        })
        holder.tab2.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                rankType = 2
                updateTabView()
                onRankListPeriodChanged()
            }
        })
        holder.tab3.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                rankType = 3
                updateTabView()
                onRankListPeriodChanged()
            }
        })
        holder.tab4.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                rankType = 4
                updateTabView()
                onRankListPeriodChanged()
            }
        })

        // Empty slot: default avatar, name and score hidden but keeping their space, VIP icon
        // removed from the layout. The avatar view keeps whatever visibility it had, since this
        // file only ever sets it VISIBLE.
        if (bean.rank1 == null) {
            bindAvatar(holder.flAvatar1, null, null)
            holder.name1.visibility = View.INVISIBLE
            holder.vip1.visibility = View.GONE
            holder.score1.visibility = View.INVISIBLE
        }

        if (bean.rank2 == null) {
            bindAvatar(holder.flAvatar2, null, null)
            holder.name2.visibility = View.INVISIBLE
            holder.vip2.visibility = View.GONE
            holder.score2.visibility = View.INVISIBLE
        }

        if (bean.rank3 == null) {
            bindAvatar(holder.flAvatar3, null, null)
            holder.name3.visibility = View.INVISIBLE
            holder.vip3.visibility = View.GONE
            holder.score3.visibility = View.INVISIBLE
        }

        // Filled slot: the score is formatted through scoreFormat with 0 when missing, and a
        // missing nickname becomes an empty string.
        if (bean.rank1 != null) {
            bindAvatar(
                holder.flAvatar1,
                bean.rank1?.avatar,
                bean.rank1?.avatarFrame?.svgaName
            )
            val vipIcon = bean.rank1?.vip?.titleIcon
            // The VIP icon is loaded and shown only when isNullish is false for it; otherwise it
            // is removed from the layout.
            if (!vipIcon.isNullish()) {
                ImageLoader.loadUrl(holder.vip1, vipIcon)
                holder.vip1.visibility = View.VISIBLE
            } else {
                holder.vip1.visibility = View.GONE
            }
            holder.name1.text = bean.rank1?.nickname ?: ""
            holder.score1.text = LocaleManager.getFormattedString(RankStrings.scoreFormat, bean.rank1?.score ?: 0L)

            holder.flAvatar1.visibility = View.VISIBLE
            holder.name1.visibility = View.VISIBLE
            holder.score1.visibility = View.VISIBLE
        }

        if (bean.rank2 != null) {
            bindAvatar(
                holder.flAvatar2,
                bean.rank2?.avatar,
                bean.rank2?.avatarFrame?.svgaName
            )
            val vipIcon = bean.rank2?.vip?.titleIcon
            if (!vipIcon.isNullish()) {
                ImageLoader.loadUrl(holder.vip2, vipIcon)
                holder.vip2.visibility = View.VISIBLE
            } else {
                holder.vip2.visibility = View.GONE
            }
            holder.name2.text = bean.rank2?.nickname ?: ""
            holder.score2.text = LocaleManager.getFormattedString(RankStrings.scoreFormat, bean.rank2?.score ?: 0L)
            holder.flAvatar2.visibility = View.VISIBLE
            holder.name2.visibility = View.VISIBLE
            holder.score2.visibility = View.VISIBLE
        }

        if (bean.rank3 != null) {
            bindAvatar(
                holder.flAvatar3,
                bean.rank3?.avatar,
                bean.rank3?.avatarFrame?.svgaName
            )
            val vipIcon = bean.rank3?.vip?.titleIcon
            if (!vipIcon.isNullish()) {
                ImageLoader.loadUrl(holder.vip3, vipIcon)
                holder.vip3.visibility = View.VISIBLE
            } else {
                holder.vip3.visibility = View.GONE
            }
            holder.name3.text = bean.rank3?.nickname ?: ""
            holder.score3.text = LocaleManager.getFormattedString(RankStrings.scoreFormat, bean.rank3?.score ?: 0L)
            holder.flAvatar3.visibility = View.VISIBLE
            holder.name3.visibility = View.VISIBLE
            holder.score3.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindBottomData(bean: RankItemCharmBean?) {
        val mBottomViewHolder = mBinding ?: return
        // This visibility is overwritten by the rank branch below in every case.
        mBottomViewHolder.scoreText.visibility = View.VISIBLE
        // A rank of 12 becomes "12"; a missing rank becomes "-".
        mBottomViewHolder.levelText.text = (bean?.rank ?: "-").toString()
        mBottomViewHolder.flAvatar.visibility = View.VISIBLE
        bindAvatar(
            mBottomViewHolder.flAvatar,
            bean?.avatar,
            bean?.avatarFrame?.svgaName
        )
        ImageLoader.loadUrl(mBottomViewHolder.bottomImage, bean?.vip?.titleIcon)
        val htmlStringResult = RankStrings.htmlScore
        // The same formatted string is built again for display below; this line only logs it.
        Log.i("bindBottomData", "htmlStr:" + LocaleManager.getFormattedString(htmlStringResult, bean?.score ?: 0L))

        // From API 24 the flag overload of Html.fromHtml is used; older versions need the
        // deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBottomViewHolder.scoreText.text = Html.fromHtml(
                LocaleManager.getFormattedString(htmlStringResult, bean?.score ?: 0L), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            mBottomViewHolder.scoreText.text = Html.fromHtml(LocaleManager.getFormattedString(htmlStringResult, bean?.score ?: 0L))
        }

        // A missing rank becomes -1, so it falls into the no-rank case. Rank 0 or below shows the
        // no-rank text and hides the score. Rank 1 shows only the score. Rank 2 or more shows the
        // score plus levelUp formatted with levelUpScore, for example rank 5 with levelUpScore 300
        // formats levelUp with 300, or with 0 when the score is missing.
        val myRank = bean?.rank ?: -1L
        if (myRank <= 0) {
            mBottomViewHolder.rankText.text = LocaleManager.getString2(RankStrings.noRank)
            mBottomViewHolder.rankText.visibility = View.VISIBLE
            mBottomViewHolder.scoreText.visibility = View.GONE
        } else if (myRank <= 1) {
            mBottomViewHolder.scoreText.visibility = View.VISIBLE
            mBottomViewHolder.rankText.visibility = View.GONE
        } else {
            mBottomViewHolder.scoreText.visibility = View.VISIBLE
            val htmlStr2 = RankStrings.levelUp
            val levelUpScore = bean?.levelUpScore ?: 0L
            mBottomViewHolder.rankText.text = LocaleManager.getFormattedString(htmlStr2, levelUpScore)
            mBottomViewHolder.rankText.visibility = View.VISIBLE
        }
    }

    /** 切换榜单类型 */
    private fun onRankListPeriodChanged() {
        // A tab change must reload with refresh so the header and list are both replaced for the
        // new type.
        loadData(true)
    }

    private fun updateTabView() {
        // Does nothing without a binding or header holder.
        val mHeaderViewHolder = mBinding ?: return
        val holder = mHeaderViewHolder.header ?: return
        // The selected tab gets tabSelectedBackground and opaque black text; the other three have
        // their background cleared with 0 and get translucent white text. A rankType outside 1 to
        // 4 leaves all tabs unchanged.
        when (rankType) {
            1 -> {
                holder.tab1.setBackgroundResource(AvatarDefaults.tabSelectedBackground)
                holder.tab1.setTextColor(Color.parseColor("#FF000000"))

                holder.tab2.setBackgroundResource(0)
                holder.tab2.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab3.setBackgroundResource(0)
                holder.tab3.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab4.setBackgroundResource(0)
                holder.tab4.setTextColor(Color.parseColor("#99FFFFFF"))
            }

            2 -> {
                holder.tab1.setBackgroundResource(0)
                holder.tab1.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab2.setBackgroundResource(AvatarDefaults.tabSelectedBackground)
                holder.tab2.setTextColor(Color.parseColor("#FF000000"))

                holder.tab3.setBackgroundResource(0)
                holder.tab3.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab4.setBackgroundResource(0)
                holder.tab4.setTextColor(Color.parseColor("#99FFFFFF"))
            }

            3 -> {
                holder.tab1.setBackgroundResource(0)
                holder.tab1.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab2.setBackgroundResource(0)
                holder.tab2.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab3.setBackgroundResource(AvatarDefaults.tabSelectedBackground)
                holder.tab3.setTextColor(Color.parseColor("#FF000000"))

                holder.tab4.setBackgroundResource(0)
                holder.tab4.setTextColor(Color.parseColor("#99FFFFFF"))
            }

            4 -> {
                holder.tab1.setBackgroundResource(0)
                holder.tab1.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab2.setBackgroundResource(0)
                holder.tab2.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab3.setBackgroundResource(0)
                holder.tab3.setTextColor(Color.parseColor("#99FFFFFF"))

                holder.tab4.setBackgroundResource(AvatarDefaults.tabSelectedBackground)
                holder.tab4.setTextColor(Color.parseColor("#FF000000"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is attached before the first load so its result is delivered to
        // onBindRankData.
        initViewModelObserver()
        // The first resume starts a refresh load. Later resumes rebind the cached header, which
        // restores tab styling and listeners, and redraw existing rows with notifyDataSetChanged
        // without fetching again.
        if (!hasInitData) {
            loadData(true)
            hasInitData = true
            RankListMainFragment.log("RankListCharmFragment onResume init data")
        } else {
            headerData?.let { bindHeader(it) }
            mListAdapter?.notifyDataSetChanged()
        }
    }
}
