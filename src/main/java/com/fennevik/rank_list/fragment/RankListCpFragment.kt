/*
 * Shows a CP ranking screen with three parts: a header holding four period tabs and a top-three
 * podium of pairs, a list of the other pairs, and a bottom bar for the current member's own pair.
 * loadData asks RankListViewModel for the list of the selected tab. The result comes back through
 * the LiveData observed in initViewModelObserver and is posted to the main thread. There
 * onBindRankData updates the header, the adapter and the bottom bar, then stops the refresh
 * spinners. The binding is inflated once and reused. The observer is attached once per view
 * lifecycle owner, and onResume must set it up before any load can run.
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

import app.util5.dpToPx
import app.gift3.StatusBarUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.rank.AvatarDefaults
import rank.RankStrings
import app.router2.Router
import app.navigation2.NavigationManager
import app.auth5.AuthManager
import app.gift8.GiftResourceUtil

import com.fennevik.rank_list.adapter.RankListCpAdapter
import com.fennevik.rank_list.bean.RankHeaderCpItemBean
import com.fennevik.rank_list.bean.RankItemCpBean
import com.fennevik.rank_list.bean.RankListCpBean
import com.fennevik.rank_list.databinding.FragmentRankListCpBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitAvatarView

/**
 * Fragment that can run as a standalone page with its own title bar, or embedded with that bar
 * hidden, depending on singlePageMode.
 */
class RankListCpFragment : BaseImmersiveFragment() {
    companion object {

        /**
         * Factory for the embedded variant; a fragment built directly keeps singlePageMode true
         * and shows its own title bar.
         */
        fun create(): RankListCpFragment {
            return RankListCpFragment().apply {
                // Must be set before onCreateView, because initView reads singlePageMode only
                // once, when the binding is first inflated.
                singlePageMode = false
            }
        }
    }

    /**
     * Obtained lazily in initViewModelObserver; until the first onResume it is null, and loadData
     * then silently does nothing.
     */
    private var rankViewModel: RankListViewModel? = null
    /**
     * Remembers which viewLifecycleOwner already has the LiveData observer, so repeated onResume
     * calls do not stack observers while a recreated view still gets one.
     */
    private var observedOwner: LifecycleOwner? = null
    /**
     * Kept for the fragment's lifetime; onCreateView inflates only while this is null.
     */
    private var mBinding: FragmentRankListCpBinding? = null
    /**
     * Selected period tab, 1 to 4 matching tvTab1 to tvTab4; passed to loadCpRankList and read by
     * updateTabView.
     */
    private var cpRankType: Int = 1
    /**
     * Last header bound, replayed by onResume without a network reload.
     */
    private var headerData: RankHeaderCpItemBean? = null
    private var singlePageMode: Boolean = true
    private var mListAdapter: RankListCpAdapter? = null
    /**
     * Ensures only the first onResume triggers a refresh load; later resumes only redraw cached
     * state.
     */
    private var hasInitData: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it happens before onCreateView and initView.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the view is recreated, the same root is returned with its adapter, listeners and
        // loaded rows intact, and initView is not run again.
        if (mBinding == null) {
            mBinding = FragmentRankListCpBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Has to precede loadData, since loadData goes through rankViewModel and would be skipped
        // while it is still null.
        initViewModelObserver()
        if (!hasInitData) {
            loadData(true)
            hasInitData = true
            RankListMainFragment.log("RankListCpFragment onResume init data")
        } else {
            // On a return to the screen, the cached header and existing adapter rows are redrawn
            // instead of being fetched again.
            headerData?.let { bindHeader(it) }
            mListAdapter?.notifyDataSetChanged()
        }
    }

    private fun initView() {
        // Without an attached context nothing is set up, including the adapter and the refresh
        // listeners.
        val context = this.context ?: return
        val binding = mBinding ?: return
        //背景
        ImageLoader.loadResourceSized(binding.imageFirst,AvatarDefaults.headerBackground,dpToPx(360),dpToPx(240))
        binding.refreshLayout.apply {
            // Loads a sized background into the refresh layout itself, behind the list.
            ImageLoader.loadBackground(binding.refreshLayout,AvatarDefaults.listBackground,dpToPx(350),dpToPx(371))
        }
        binding.titleBar.apply {
            // The title bar gets a top margin equal to the status bar height so it sits below the
            // status bar on this immersive fragment; layouts without margin params are left
            // untouched.
            val params= layoutParams as? ViewGroup.MarginLayoutParams
            if (params!=null){
                context?.let {
                    params.setMargins(0, StatusBarUtils.getStatusBarHeight(it), 0, 0)
                }
                layoutParams=params
            }
        }

        // Standalone mode styles and shows the title bar, with its back button and right icon.
        if (singlePageMode) {
            binding.titleBar.apply {
                this.titleLayout.setBackgroundColor(Color.TRANSPARENT)
                this.leftImg.setImageResource(AvatarDefaults.backIcon)
                this.leftImg.setPadding(dpToPx(10),dpToPx(10),dpToPx(10),dpToPx(10))
                this.rightImg.setImageResource(AvatarDefaults.titleRightIcon)
                this.rightImg.visibility = View.VISIBLE
                setBottomDivideWithVisibility(View.GONE)
                // Title is the literal "CP" followed by the localized rank-list title.
                this.setMiddleTitle("CP${LocaleManager.getString(RankStrings.rankListTitle)}")
            }
            binding.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Back navigation goes to the root through NavigationManager rather than
                    // popping only this page.
                    NavigationManager.popToRoot()
                }
            })
            binding.titleBar.visibility = View.VISIBLE
            binding.separatorView.visibility = View.VISIBLE
        } else {
            // Embedded mode uses INVISIBLE rather than GONE, so the bar and separator still take
            // up layout space.
            binding.titleBar.visibility = View.INVISIBLE
            binding.separatorView.visibility = View.INVISIBLE
        }

        mListAdapter = RankListCpAdapter()
        val manager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = mListAdapter

        // The first callback handles pull-down refresh and reloads the first page; the second
        // handles load-more and requests the next page.
        binding.refreshLayout.setListener(
                {
                    //下拉刷新
                    loadData(true)
                }, {
            //上拉加载更多
            loadData(false)
        })

        // Load-more is switched off here, so only pull-down refresh is active after setup.
        binding.refreshLayout.setLoadMoreEnable(false)
        // Binding an empty header hides the podium views, highlights the default tab and attaches
        // the tab listeners before any data arrives.
        bindHeader(RankHeaderCpItemBean())
    }


    private fun initViewModelObserver() {
        if (rankViewModel == null) {
            rankViewModel = ViewModelProvider(this).get(RankListViewModel::class.java)
        }
        // Identity check against the current view owner; a new view lifecycle gets a fresh
        // observer, and the same one is skipped.
        if (observedOwner === viewLifecycleOwner) return
        observedOwner = viewLifecycleOwner
        rankViewModel?.getCpRankLiveData()?.observeSticky(false, viewLifecycleOwner, Observer { rankListData ->
            ThreadUtils.runOnMainDelayed {
                onBindRankData(rankListData)
            }
        })
    }

    /**
     * 获取后台加载数据
     * @param isRefresh 是否是刷新
     */
    private fun loadData(isRefresh: Boolean) {
        // Takes the currently selected tab; the ViewModel decides from isRefresh whether to start
        // over or append.
        val rankType: Int = cpRankType
        //加载数据
        rankViewModel?.loadCpRankList(rankType,isRefresh)
    }

    /**
     * A null data argument leaves the header unchanged, passes null items with refresh false,
     * shows the no-pair bottom state and still stops the spinners.
     */
    fun onBindRankData(data: RankListCpBean? = null) {
        val binding = mBinding ?: return
        // The podium is replaced only on refresh results, so appended pages keep the current top
        // three.
        data?.headerItem?.let {
            if (data.isRefresh) {
                bindHeader(it)
            }
        }
        // The refresh flag goes to the adapter with the rows, with false used when data is null.
        mListAdapter?.setItems(data?.list, data?.isRefresh ?: false)
        bindBottomData(data?.self)
        // Both spinners are stopped on every result, so a pending pull-to-refresh indicator always
        // ends.
        binding.refreshLayout.stopRefreshAndLoadMore()
        // Runs after setItems so the empty check sees the new item count.
        checkEmpty()
    }

    private fun checkEmpty() {
        val binding = mBinding ?: return
        // A null adapter counts as zero items; with zero items the empty text replaces the list,
        // and one or more items show the list again.
        if ((mListAdapter?.itemCount ?: 0) <= 0) {
            binding.textFirst.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.textFirst.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Any tab change reloads from the first page for the newly selected type.
     */
    private fun onRankListPeriodChanged() {
        loadData(true)
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(headerData: RankHeaderCpItemBean) {
        // Cached before the binding check, so onResume can replay it even if the views are not
        // available at this moment.
        this.headerData = headerData

        val binding = mBinding ?: return
        val header = binding.header ?: return
        // Tab highlight is refreshed on every header bind, including the empty one from initView.
        updateTabView()

        // Listeners are replaced on each bind. Each tab click stores its type, restyles the tabs
        // and triggers a refresh load.
        header.tvTab1.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                cpRankType = 1
                updateTabView()
                onRankListPeriodChanged()
            }
        })
        header.tvTab2.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                cpRankType = 2
                updateTabView()
                onRankListPeriodChanged()
            }
        })
        header.tvTab3.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                cpRankType = 3
                updateTabView()
                onRankListPeriodChanged()
            }
        })
        header.tvTab4.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                cpRankType = 4
                updateTabView()
                onRankListPeriodChanged()
            }
        })

        // A missing podium slot gets default avatars through bindAvatar with nulls, and its text
        // and icons are hidden. The avatar frames themselves are not hidden.
        if (headerData.rank1 == null) {
            bindAvatar(header.flAvatar1Left, null, null)//头像
            bindAvatar(header.flAvatar1Right, null, null)//头像
            header.ivIntimacy1.visibility = View.INVISIBLE  //亲密度
            header.tvNickname1.visibility = View.INVISIBLE  //昵称
            header.tvScore1.visibility = View.INVISIBLE  //分数
            header.ivRing1.visibility = View.INVISIBLE

        }
        if (headerData.rank2 == null) {
            bindAvatar(header.flAvatar2Left, null, null)//头像
            bindAvatar(header.flAvatar2Right, null, null)//头像
            header.ivIntimacy2.visibility = View.INVISIBLE  //亲密度
            header.tvNickname2.visibility = View.INVISIBLE  //昵称
            header.tvScore2.visibility = View.INVISIBLE  //分数
            header.ivRing2.visibility = View.INVISIBLE
        }
        if (headerData.rank3 == null) {
            bindAvatar(header.flAvatar3Left, null, null)//头像
            bindAvatar(header.flAvatar3Right, null, null)//头像
            header.ivIntimacy3.visibility = View.INVISIBLE  //亲密度
            header.tvNickname3.visibility = View.INVISIBLE  //昵称
            header.tvScore3.visibility = View.INVISIBLE  //分数
            header.ivRing3.visibility = View.INVISIBLE
        }
        // A present slot is filled from both users of the pair and all its views are made visible.
        val rank1 = headerData.rank1
        if (rank1 != null) {
            bindAvatar(header.flAvatar1Left, rank1.firstUser?.avatar_url, rank1.firstUser?.avatar_frame?.svga_name)//头像
            bindAvatar(header.flAvatar1Right, rank1.secondUser?.avatar_url, rank1.secondUser?.avatar_frame?.svga_name)//头像
            // Clears the previous icon before the URL load, so a pair from another tab does not
            // show through while the new image loads.
            header.ivIntimacy1.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivIntimacy1, rank1.intimacyScoreIcon)  //亲密度

            header.ivRing1.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivRing1, rank1.ring)

            // A missing user or nickname becomes an empty string; for example, a first user named
            // A with no second user shows "A&".
            val firstUserName = rank1.firstUser?.nickname ?: ""
            val secondUserName = rank1.secondUser?.nickname ?: ""
            header.tvNickname1.text = "$firstUserName&$secondUserName"  //昵称
            // Score text comes from the localized scoreFormat pattern filled with addingScore.
            header.tvScore1.text = LocaleManager.getFormattedString(RankStrings.scoreFormat, rank1.addingScore)  //分数
            header.flAvatar1Left.visibility = View.VISIBLE
            header.flAvatar1Right.visibility = View.VISIBLE
            header.ivIntimacy1.visibility = View.VISIBLE  //亲密度
            header.tvNickname1.visibility = View.VISIBLE  //昵称
            header.tvScore1.visibility = View.VISIBLE  //分数
            header.ivRing1.visibility = View.VISIBLE
        }
        // Second place follows the same steps as first.
        val rank2 = headerData.rank2
        if (rank2 != null) {
            bindAvatar(header.flAvatar2Left, rank2.firstUser?.avatar_url, rank2.firstUser?.avatar_frame?.svga_name)//头像
            bindAvatar(header.flAvatar2Right, rank2.secondUser?.avatar_url, rank2.secondUser?.avatar_frame?.svga_name)//头像
            header.ivIntimacy2.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivIntimacy2, rank2.intimacyScoreIcon)  //亲密度

            header.ivRing2.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivRing2, rank2.ring)

            val firstUserName = rank2.firstUser?.nickname ?: ""
            val secondUserName = rank2.secondUser?.nickname ?: ""
            header.tvNickname2.text = "$firstUserName&$secondUserName"  //昵称
            header.tvScore2.text = LocaleManager.getFormattedString(RankStrings.scoreFormat, rank2.addingScore)  //分数
            header.flAvatar2Left.visibility = View.VISIBLE
            header.flAvatar2Right.visibility = View.VISIBLE
            header.ivIntimacy2.visibility = View.VISIBLE  //亲密度
            header.tvNickname2.visibility = View.VISIBLE  //昵称
            header.tvScore2.visibility = View.VISIBLE  //分数
            header.ivRing2.visibility = View.VISIBLE
        }
        // Third place follows the same steps as first.
        val rank3 = headerData.rank3
        if (rank3 != null) {
            bindAvatar(header.flAvatar3Left, rank3.firstUser?.avatar_url, rank3.firstUser?.avatar_frame?.svga_name)//头像
            bindAvatar(header.flAvatar3Right, rank3.secondUser?.avatar_url, rank3.secondUser?.avatar_frame?.svga_name)//头像
            header.ivIntimacy3.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivIntimacy3, rank3.intimacyScoreIcon)  //亲密度

            header.ivRing3.setImageResource(0)
            ImageLoader.loadUrlWithOptions(header.ivRing3, rank3.ring)

            val firstUserName = rank3.firstUser?.nickname ?: ""
            val secondUserName = rank3.secondUser?.nickname ?: ""
            header.tvNickname3.text = "$firstUserName&$secondUserName"  //昵称
            header.tvScore3.text = LocaleManager.getFormattedString(RankStrings.scoreFormat, rank3.addingScore)  //分数
            header.tvScore3.visibility = View.VISIBLE
            header.flAvatar3Left.visibility = View.VISIBLE
            header.flAvatar3Right.visibility = View.VISIBLE
            header.ivIntimacy3.visibility = View.VISIBLE  //亲密度
            header.tvNickname3.visibility = View.VISIBLE  //昵称
            header.tvScore3.visibility = View.VISIBLE  //分数
            header.ivRing3.visibility = View.VISIBLE
        }

    }



    @SuppressLint("SetTextI18n")
    private fun bindBottomData(item: RankItemCpBean?) {
        val binding = mBinding ?: return
        // Avatar backgrounds are reset before either branch, so no background survives from an
        // earlier bind.
        binding.flAvatarLeft.setBackgroundResource(0)
        binding.flAvatarRight.setBackgroundResource(0)

        // Unless both users of the member's own pair are present, the bar shows a placeholder
        // state and returns early.
        if (item?.firstUser == null || item == null || item.secondUser == null) {
          // The hint depends on the logged-in member's own cp record: with no cp member it shows
          // noCpHint, otherwise the text is blank.
          val cpInfo= AuthManager.getMemberManager().getCurrentMember().cp
            if (cpInfo?.member == null){
                binding.textSecond.text = LocaleManager.getString(RankStrings.noCpHint)
            } else {
                binding.textSecond.text = ""
            }
            binding.textFourth.text = "-"
            binding.textThird.visibility = View.GONE

            // Shows the first user if one is present, while the right slot falls back to the
            // empty-CP default image.
            bindAvatar(binding.flAvatarLeft, item?.firstUser?.avatar_url, item?.firstUser?.avatar_frame?.svga_name)
            binding.flAvatarRight.setPadding(dpToPx(1),dpToPx(0))
            binding.flAvatarRight.setMargin(dpToPx(6),dpToPx(0))
            binding.flAvatarRight.setDefaultRes(AvatarDefaults.emptyCpAvatar)
            binding.imageSecond.setImageResource(0)
            // Click handlers are removed so a placeholder bar does not open a pair from an earlier
            // bind.
            binding.flAvatarLeft.setOnClickListener(null)
            binding.flAvatarRight.setOnClickListener(null)
            return
        }
        binding.textSecond.visibility = View.VISIBLE
        // A null rank shows "-"; otherwise the numeric rank is shown.
        binding.textFourth.text = (item.rank ?: "-").toString()
        binding.flAvatarLeft.visibility = View.VISIBLE
        binding.flAvatarRight.visibility = View.VISIBLE

        ImageLoader.loadUrlWithOptions(binding.imageSecond, item.ring)
        bindAvatar(binding.flAvatarLeft, item.firstUser?.avatar_url, item.firstUser?.avatar_frame?.svga_name)

        bindAvatar(binding.flAvatarRight, item.secondUser?.avatar_url, item.secondUser?.avatar_frame?.svga_name)

        // From API 24 the two-argument Html.fromHtml with legacy mode is used, and older devices
        // use the single-argument overload; either way the score string is parsed as HTML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textSecond.text = Html.fromHtml(LocaleManager.getFormattedString(RankStrings.bottomScoreFormat, item.addingScore),
                    Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textSecond.text = Html.fromHtml(LocaleManager.getFormattedString(RankStrings.bottomScoreFormat, item.addingScore))
        }

        // The points-to-next-rank hint shows for every rank except 1. For example, rank 5 with a
        // null levelUpScore shows the format filled with 0.
        if (item.rank == null || item.rank != 1L) {
            binding.textThird.text = LocaleManager.getFormattedString(RankStrings.levelUpScoreFormat, item.levelUpScore ?: 0L)
            binding.textThird.visibility = View.VISIBLE
        } else {
            binding.textThird.visibility = View.GONE
        }
        // Both avatars open the same pair through the adapter's onCpClick, passing the first and
        // second user.
        binding.flAvatarLeft.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mListAdapter?.onCpClick(item.firstUser, item.secondUser)
            }
        })

        binding.flAvatarRight.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mListAdapter?.onCpClick(item.firstUser, item.secondUser)
            }
        })
    }

    /**
     * Exactly one tab is styled as selected, with the selected background and black text, and the
     * other three are cleared. A cpRankType outside 1 to 4 leaves all styles unchanged.
     */
    private fun updateTabView() {
        val binding = mBinding ?: return
        val header = binding.header ?: return

        if (cpRankType == 1) {
            header.tvTab1.setBackgroundResource(AvatarDefaults.tabSelectedBackground)
            header.tvTab1.setTextColor(Color.parseColor("#FF000000"))

            header.tvTab2.setBackgroundResource(0)
            header.tvTab2.setTextColor(Color.parseColor("#99FFFFFF"))
            header.tvTab3.setBackgroundResource(0)
            header.tvTab3.setTextColor(Color.parseColor("#99FFFFFF"))
            header.tvTab4.setBackgroundResource(0)
            header.tvTab4.setTextColor(Color.parseColor("#99FFFFFF"))
        } else if (cpRankType == 2) {
            header.tvTab1.setBackgroundResource(0)
            header.tvTab1.setTextColor(Color.parseColor("#99FFFFFF"))

            header.tvTab2.setBackgroundResource(AvatarDefaults.tabSelectedBackground)
            header.tvTab2.setTextColor(Color.parseColor("#FF000000"))

            header.tvTab3.setBackgroundResource(0)
            header.tvTab3.setTextColor(Color.parseColor("#99FFFFFF"))
            header.tvTab4.setBackgroundResource(0)
            header.tvTab4.setTextColor(Color.parseColor("#99FFFFFF"))
        } else if (cpRankType == 3) {
            header.tvTab1.setBackgroundResource(0)
            header.tvTab1.setTextColor(Color.parseColor("#99FFFFFF"))

            header.tvTab2.setBackgroundResource(0)
            header.tvTab2.setTextColor(Color.parseColor("#99FFFFFF"))

            header.tvTab3.setBackgroundResource(AvatarDefaults.tabSelectedBackground)
            header.tvTab3.setTextColor(Color.parseColor("#FF000000"))

            header.tvTab4.setBackgroundResource(0)
            header.tvTab4.setTextColor(Color.parseColor("#99FFFFFF"))
        } else if (cpRankType == 4) {
            header.tvTab1.setBackgroundResource(0)
            header.tvTab1.setTextColor(Color.parseColor("#99FFFFFF"))

            header.tvTab2.setBackgroundResource(0)
            header.tvTab2.setTextColor(Color.parseColor("#99FFFFFF"))
            header.tvTab3.setBackgroundResource(0)
            header.tvTab3.setTextColor(Color.parseColor("#99FFFFFF"))

            header.tvTab4.setBackgroundResource(AvatarDefaults.tabSelectedBackground)
            header.tvTab4.setTextColor(Color.parseColor("#FF000000"))
        }
    }

    /**
     * 绑定用户头像
     */
    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // Without a context the avatar is left as it was.
        val context = context ?: return
        // Padding, margin and border are reapplied on every call, because the same views are
        // reused for different pairs and for the empty state.
        avatarView.setPadding(dpToPx(1),dpToPx(0))
        avatarView.setMargin(dpToPx(6),dpToPx(0))
        avatarView.setStaticAvatarBorder()
        // An SVGA frame path is resolved only when a frame name is given; otherwise null is passed
        // as the frame.
        val frame = svgaName?.let { GiftResourceUtil.getSvgaPath(context, it) }
        // The default avatar resource is set before showAvatarWithPath, including when the avatar
        // URL is null.
        avatarView.setDefaultRes(AvatarDefaults.defaultAvatar)
        avatarView.showAvatarWithPath(avatar,frame)
    }



}
