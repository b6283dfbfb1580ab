/*
 * Shows one ranking leaderboard: a top-three podium header, a paged list of further entries and a
 * bottom bar with the current user's own standing, switchable between four time periods by tabs.
 * The view model is created and observed on each resume, and every value it emits goes through
 * onBindRankData, which fills the podium, the adapter and the bottom bar. Pull-to-refresh,
 * load-more and tab clicks all go through loadData, which passes the current rankType and a
 * refresh flag to the view model. The binding is inflated once and reused, so initView runs only
 * the first time a view is created.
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

import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.rank.AvatarDefaults
import rankres.RankStrings
import app.router2.Router
import app.text.isNullish

import com.fennevik.rank_list.adapter.RankListRichManAdapter
import com.fennevik.rank_list.bean.RankHeaderRichManBean
import com.fennevik.rank_list.bean.RankItemRichManBean
import com.fennevik.rank_list.bean.RankListRichManBean
import com.fennevik.rank_list.databinding.FragmentRankListRichManBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitAvatarView

class RankListRichManFragment : BaseImmersiveFragment() {
    companion object {
        /**
         * Marks the fragment as embedded, so initView hides the title bar; a fragment built with
         * the plain constructor keeps the default single-page mode and shows its own title with a
         * back button.
         */
        fun createInstance(): RankListRichManFragment {
            val fragment = RankListRichManFragment()
            fragment.singlePageMode = false
            return fragment
        }
    }

    /**
     * Created in initView and kept for the life of the fragment, because the binding is reused.
     */
    private var mListAdapter: RankListRichManAdapter? = null
    /**
     * Stays null until the first onResume, so any loadData call before then does nothing.
     */
    private var rankViewModel: RankListViewModel? = null

    /**
     * Read only by initView, so it must be set before the first onCreateView to have any effect.
     */
    private var singlePageMode = true

    private var mBinding: FragmentRankListRichManBinding? = null

    /**
     * The last podium data that was bound, kept so onResume can bind it again without a new
     * request.
     */
    private var headerData: RankHeaderRichManBean? = null

    /**
     * Makes sure only the first onResume starts a load; later resumes only rebind cached data.
     */
    private var hasInitData = false

    /**
     * The view lifecycle owner that is already observing the view model, used to avoid a second
     * observer for the same view.
     */
    private var observedOwner: LifecycleOwner? = null

    // 1:日榜 2:周榜 3:月榜 4:总榜
    private var rankType = 1


    /**
     * Does nothing if the fragment has no context. Sets up backgrounds, the title bar, the list
     * and the refresh listeners on the newly inflated binding.
     */
    private fun initView() {
        val context = this.context ?: return

        mBinding?.let {
            ImageLoader.loadResourceSized(it.bgImageView, AvatarDefaults.HEADER_BG_IMAGE, dpToPx(360), dpToPx(240))

            //背景图
            ImageLoader.loadBackground(it.smartRefreshLayout, AvatarDefaults.HEADER_BG, dpToPx(350), dpToPx(371))

            //设置标题头部距离
            val topParams = it.titleView.layoutParams
            // Only margin-based layout params can take the status-bar offset; with any other kind
            // the title keeps its layout position.
            val topMarginLayoutParams = if (topParams is ViewGroup.MarginLayoutParams) topParams else null
            topMarginLayoutParams?.let {p->
                //显示时，标题栏补充一个状态栏的高度
                context?.let {c->
                    p.setMargins(0, StatusBarUtils.getStatusBarHeight(c), 0, 0)
                }
                // Assigning the params back makes the view apply the new top margin.
                it.titleView.layoutParams = p
            }

            //单页模式
            if (singlePageMode) {
                // Single-page mode styles the title as a standalone page header.
                it.titleView.titleLayout.setBackgroundColor(Color.TRANSPARENT)
                it.titleView.leftImg.setImageResource(AvatarDefaults.BACK_ICON)
                it.titleView.leftImg.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
                it.titleView.rightImg.setImageResource(AvatarDefaults.RIGHT_ICON)
                it.titleView.rightImg.visibility = View.VISIBLE
                it.titleView.setBottomDivideWithVisibility(View.GONE)
                it.titleView.setMiddleTitle("CP" + LocaleManager.getString(RankStrings.TITLE_TEXT))
                //返回按钮
                it.titleView.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The back button pops to the root of the navigation stack instead of
                        // closing only this screen.
                        NavigationManager.popToRoot()
                    }
                })

                it.titleView.visibility = View.VISIBLE
                it.space.visibility = View.VISIBLE
            } else {
                // Embedded mode uses INVISIBLE, not GONE, so the title and spacer still take up
                // their space in the layout.
                it.titleView.visibility = View.INVISIBLE
                it.space.visibility = View.INVISIBLE
            }

            //列表
            //初始化Adapter
            mListAdapter = RankListRichManAdapter()

            //适配
            val lm = LinearLayoutManager(context)
            it.recyclerView.layoutManager = lm
            // Attaches the adapter while it is still empty; checkEmpty decides later whether the
            // list or the empty view is shown.
            it.recyclerView.adapter = mListAdapter

            //添加监听器
            it.smartRefreshLayout.setListener({
                // The first callback refreshes from the start, the second asks for the next page.
                loadData(true)
            }, {
                loadData(false)
            })

            // Bind an empty header now, so the tabs get their selection state and listeners before
            // any data arrives.
            it.smartRefreshLayout.setLoadMoreEnable(true)

            //头部
            bindHeader(RankHeaderRichManBean())
        }
    }

    /**
     * 获取数据
     */
    private fun loadData(isRefresh: Boolean) {
        // Reads the current tab at call time, so a tab click followed by loadData(true) requests
        // the new period.
        val type = getRankType()
        rankViewModel?.loadRankList(type, isRefresh)
    }

    //------------------------------------排行榜榜单绑定------------------------------------
    /**
     * 绑定数据(默认为null)
     */
    fun onBindRankData(data: RankListRichManBean? = null) {
        //头部
        mBinding?.let {
            // The podium changes only on a refreshed result that has a header; load-more pages
            // leave the top three as they are.
            val headerItem = data?.headerItem
            if (null != headerItem && data?.isRefresh == true) {
                bindHeader(headerItem)
            }

            //列表
            mListAdapter?.updateList(data?.list, data?.isRefresh ?: false)
            bindBottomData(data?.self)

            // Ends whichever refresh or load-more spinner is running, and only after the list has
            // been updated, so checkEmpty sees the new count.
            it.smartRefreshLayout.stopRefreshAndLoadMore()
            checkEmpty()
        }
    }

    /**
     * Fills the bottom bar with the user's own entry; a null item shows "-" as the rank, the
     * default avatar and the no-rank hint.
     */
    @SuppressLint("SetTextI18n")
    private fun bindBottomData(item: RankItemRichManBean?) {
        mBinding?.let {
            // Shown first by default; the rank check below may hide it again.
            it.score.visibility = View.VISIBLE
            //排名
            it.rank.text = (item?.rank ?: "-").toString()

            //头像
            it.flAvatar.visibility = View.VISIBLE
            // With a null item both avatar and frame are null, so bindAvatar shows the default
            // avatar.
            bindAvatar(it.flAvatar, item?.avatar, item?.avatarFrame?.svgaName)

            //用户等级
            ImageLoader.loadUrlWithOptions(it.level, item?.vip?.titleIcon)

            //评分
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_LEGACY exists only from API 24, so older devices use the
                // one-argument overload.
                it.score.text = Html.fromHtml(LocaleManager.getFormattedString(RankStrings.SCORE_HTML, item?.score), Html.FROM_HTML_MODE_LEGACY)
            } else {
                it.score.text = Html.fromHtml(LocaleManager.getFormattedString(RankStrings.SCORE_HTML, item?.score))
            }

            //升级提示
            val rank = item?.rank ?: -1
            // Unranked: show only the hint. First place: show only the score, since there is no
            // rank to move up to. Any other rank, for example 5: show the score and a hint with
            // levelUpScore, which is 0 if missing.
            if (rank <= 0) {
                it.scoreHint.text = LocaleManager.getString(RankStrings.NO_RANK_TEXT)
                it.scoreHint.visibility = View.VISIBLE
                it.score.visibility = View.GONE
            } else if (rank == 1L) {
                it.score.visibility = View.VISIBLE
                it.scoreHint.visibility = View.GONE
            } else {
                it.score.visibility = View.VISIBLE
                it.scoreHint.text = LocaleManager.getFormattedString(RankStrings.LEVEL_UP_HINT, item?.levelUpScore ?: 0)
                it.scoreHint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the adapter's item count, so a missing adapter counts as zero items and shows the empty
     * view.
     */
    private fun checkEmpty() {
        mBinding?.let {
            if ((mListAdapter?.itemCount ?: 0) <= 0) {
                it.emptyView.visibility = View.VISIBLE
                it.recyclerView.visibility = View.GONE
            } else {
                it.emptyView.visibility = View.GONE
                it.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the header for reuse in onResume, refreshes the tab styling, sets the tab listeners
     * again and fills the three podium slots.
     */
    @SuppressLint("SetTextI18n")
    private fun bindHeader(headerData: RankHeaderRichManBean) {
        this.headerData = headerData
        mBinding?.let {
            // Does nothing when the binding has no header layout.
            it.headerLayout?.let { p ->
                //更新选中状态
                updateTabView()


                //Tab选中
                p.dayView.setOnClickListener(object : NoDoubleClickListener() {
                    // Each tab sets rankType, restyles the tabs, then reloads the list from the
                    // start for that period.
                    override fun onNoDoubleClick(v: View?) {
                        rankType = 1
                        updateTabView()
                        onRankListPeriodChanged()
                    }
                })
                p.weekView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        rankType = 2
                        updateTabView()
                        onRankListPeriodChanged()
                    }
                })
                p.monthView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        rankType = 3
                        updateTabView()
                        onRankListPeriodChanged()
                    }
                })
                p.allView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        rankType = 4
                        updateTabView()
                        onRankListPeriodChanged()
                    }
                })

                // Empty slots first get the default avatar; name and score use INVISIBLE so the
                // podium keeps its layout, while the level badge is removed with GONE.
                if (headerData.rank1 == null) {
                    //第一名
                    bindAvatar(p.flAvatar1, null, null)
                    p.name1.visibility = View.INVISIBLE
                    p.level1.visibility = View.GONE
                    p.score1.visibility = View.INVISIBLE
                }
                if (headerData.rank2 == null) {
                    //第二名
                    bindAvatar(p.flAvatar2, null, null)
                    p.name2.visibility = View.INVISIBLE
                    p.level2.visibility = View.GONE
                    p.score2.visibility = View.INVISIBLE
                }
                if (headerData.rank3 == null) {
                    //第三名
                    bindAvatar(p.flAvatar3, null, null)
                    p.name3.visibility = View.INVISIBLE
                    p.level3.visibility = View.GONE
                    p.score3.visibility = View.INVISIBLE
                }
                //第一名
                headerData.rank1?.let { r ->
                    bindAvatar(p.flAvatar1, r.avatar, r.avatarFrame?.svgaName)

                    val titleIcon = r.vip?.titleIcon
                    // The level badge is shown only when the title icon is not nullish; otherwise
                    // it is hidden so no stale icon stays from an earlier bind.
                    if (!isNullish(titleIcon)) {
                        ImageLoader.loadUrlWithOptions(p.level1, titleIcon)
                        p.level1.visibility = View.VISIBLE
                    } else {
                        p.level1.visibility = View.GONE
                    }

                    // A null nickname is shown as empty text rather than the text "null".
                    p.name1.text = r.nickname ?: ""
                    p.score1.text = LocaleManager.getFormattedString(RankStrings.SCORE_TEXT, r.score)

                    // Made visible again because a previous bind with an empty slot may have
                    // hidden these views.
                    p.flAvatar1.visibility = View.VISIBLE
                    p.name1.visibility = View.VISIBLE
                    p.score1.visibility = View.VISIBLE
                }
                //第二名
                headerData.rank2?.let { r ->
                    bindAvatar(p.flAvatar2, r.avatar, r.avatarFrame?.svgaName)

                    val titleIcon = r.vip?.titleIcon
                    if (!isNullish(titleIcon)) {
                        ImageLoader.loadUrlWithOptions(p.level2, titleIcon)
                        p.level2.visibility = View.VISIBLE
                    } else {
                        p.level2.visibility = View.GONE
                    }

                    p.name2.text = r.nickname ?: ""
                    p.score2.text = LocaleManager.getFormattedString(RankStrings.SCORE_TEXT, r.score)

                    p.flAvatar2.visibility = View.VISIBLE
                    p.name2.visibility = View.VISIBLE
                    p.score2.visibility = View.VISIBLE
                }
                //第三名
                headerData.rank3?.let { r ->
                    bindAvatar(p.flAvatar3, r.avatar, r.avatarFrame?.svgaName)

                    val titleIcon = r.vip?.titleIcon
                    if (!isNullish(titleIcon)) {
                        ImageLoader.loadUrlWithOptions(p.level3, titleIcon)
                        p.level3.visibility = View.VISIBLE
                    } else {
                        p.level3.visibility = View.GONE
                    }

                    p.name3.text = r.nickname ?: ""
                    p.score3.text = LocaleManager.getFormattedString(RankStrings.SCORE_TEXT, r.score)

                    p.flAvatar3.visibility = View.VISIBLE
                    p.name3.visibility = View.VISIBLE
                    p.score3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 头像
     */
    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        // Returns without changes if the fragment is not attached, because the frame path lookup
        // needs a context.
        val context = this.context ?: return

        //显示出完整头像
        avatarView.setPadding(dpToPx(1), dpToPx(0))
        avatarView.setMargin(dpToPx(6), dpToPx(0))

        //静态边框
        avatarView.setStaticAvatarBorder()

        //边框动画
        val avatarFramePath = if (null != svgaName) GiftResourceUtil.getSvgaPath(context, svgaName) else null

        //默认图
        avatarView.setDefaultRes(AvatarDefaults.DEFAULT_AVATAR)

        //填充数据
        avatarView.showAvatarWithPath(avatar, avatarFramePath)
    }

    //-------------------------------------生命周期------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Router.inject runs before any view is created, so anything it sets up is ready for
        // initView.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //只在mBinding为空的时候才创建并初始化视图，之后复用
        if (null == mBinding) {
            // The binding survives the view being destroyed, so a new onCreateView returns the
            // same root and keeps the list state.
            mBinding = FragmentRankListRichManBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()


        // Must run before loadData, which uses the view model that this call creates.
        initViewModelObserver()

        //加载数据
        if (!hasInitData) {
            // The first resume starts a refresh of the current period.
            loadData(true)
            hasInitData = true

            RankListMainFragment.log("RankListRichManFragment onResume init data")
        } else {
            //刷新数据
            headerData?.let { bindHeader(it) }
            // Later resumes redraw the cached header and the current rows without sending a new
            // request.
            mListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Gets the view model scoped to this fragment once. It then registers an observer only when
     * the view lifecycle owner has changed, so repeated resumes on the same view do not add extra
     * observers.
     */
    private fun initViewModelObserver() {
        if (null == rankViewModel) {
            rankViewModel = ViewModelProvider(this).get(com.fennevik.rank_list.viewmodel.RankListViewModel::class.java)
        }
        val owner = viewLifecycleOwner
        // A recreated view has a new owner, so the check fails and a new observer is attached for
        // that view.
        if (observedOwner === owner) return
        observedOwner = owner
        rankViewModel?.rankLiveData?.observeSticky(false, owner, Observer { rankListRichManBean ->
            //绑定数据
            ThreadUtils.runOnMainDelayed {
                onBindRankData(rankListRichManBean)
            }
        })
    }

    /**
     * 切换TabView
     */
    private fun updateTabView() {
        // Highlights the tab that matches rankType and resets the other three; a value outside 1
        // to 4 leaves all tabs as they were.
        mBinding?.let {
            it.headerLayout?.let { p ->
                when (rankType) {
                    1 -> {
                        p.dayView.setBackgroundResource(AvatarDefaults.SELECTED_TAB_BG)
                        p.dayView.setTextColor(Color.parseColor("#FF000000"))
                        // A background resource of 0 removes the highlight from the tabs that are
                        // not selected.
                        p.weekView.setBackgroundResource(0)
                        p.weekView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.monthView.setBackgroundResource(0)
                        p.monthView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.allView.setBackgroundResource(0)
                        p.allView.setTextColor(Color.parseColor("#99FFFFFF"))
                    }

                    2 -> {
                        p.dayView.setBackgroundResource(0)
                        p.dayView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.weekView.setBackgroundResource(AvatarDefaults.SELECTED_TAB_BG)
                        p.weekView.setTextColor(Color.parseColor("#FF000000"))
                        p.monthView.setBackgroundResource(0)
                        p.monthView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.allView.setBackgroundResource(0)
                        p.allView.setTextColor(Color.parseColor("#99FFFFFF"))
                    }
                    3 -> {
                        p.dayView.setBackgroundResource(0)
                        p.dayView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.weekView.setBackgroundResource(0)
                        p.weekView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.monthView.setBackgroundResource(AvatarDefaults.SELECTED_TAB_BG)
                        p.monthView.setTextColor(Color.parseColor("#FF000000"))
                        p.allView.setBackgroundResource(0)
                        p.allView.setTextColor(Color.parseColor("#99FFFFFF"))
                    }

                    4 -> {
                        p.dayView.setBackgroundResource(0)
                        p.dayView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.weekView.setBackgroundResource(0)
                        p.weekView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.monthView.setBackgroundResource(0)
                        p.monthView.setTextColor(Color.parseColor("#99FFFFFF"))
                        p.allView.setBackgroundResource(AvatarDefaults.SELECTED_TAB_BG)
                        p.allView.setTextColor(Color.parseColor("#FF000000"))
                    }
                }
            }
        }
    }

    /**
     * The single place where loadData reads the period.
     */
    private fun getRankType(): Int {
        return rankType
    }

    /**
     * A period change always reloads from the start, so rows from the previous period are replaced
     * rather than added to.
     */
    private fun onRankListPeriodChanged() {
        loadData(true)
    }
}
