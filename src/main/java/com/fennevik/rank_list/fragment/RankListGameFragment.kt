/*
 * Shows a game leaderboard with a top-three header, a paged list below it and the current user's
 * own row pinned at the bottom. The view binding is inflated once and kept, so initView builds the
 * adapter and listeners a single time. The ViewModel's rank LiveData delivers each loaded page to
 * onBindRankData, which passes it to the header (on refresh pages only), the adapter and the
 * bottom row. rankType picks which of the two lists loadData requests, and switching tabs reloads
 * from the first page. The first onResume does the initial load; later resumes only redraw from
 * what is cached.
 */
package com.fennevik.rank_list.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.ClientTextProvider
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.rank.AvatarDefaults
import resources.RankStrings
import app.router2.Router
import com.fennevik.rank_list.adapter.RankListGameAdapter
import com.fennevik.rank_list.bean.RankHeaderGameBean
import com.fennevik.rank_list.bean.RankItemGameBean
import com.fennevik.rank_list.bean.RankListGameBean
import com.fennevik.rank_list.databinding.FragmentRankListGameBinding
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.cydanix.R

class RankListGameFragment : BaseImmersiveFragment() {

    companion object

    private var rankViewModel: RankListViewModel? = null
    private var rankType = 0 //当前选中的榜单tab：0或1

    /**
     * Set only after the first load is requested, so later onResume calls redraw instead of
     * fetching again.
     */
    private var hasInitData = false
    /**
     * Read only inside initView, which runs once per binding, so changes to bgColor, gameName or
     * bgUrl after the first inflation are not applied to the view.
     */
    var bgColor = ""
    var gameName : String? = null
    var bgUrl = ""
    /**
     * The last header passed to bindHeader, kept so onResume can rebind it without a new request.
     */
    private var headerData: RankHeaderGameBean? = null

    private var mBinding: FragmentRankListGameBinding? = null
    private var mListAdapter: RankListGameAdapter? = null
    /**
     * When true the fragment shows its own title bar with back and help buttons; otherwise the
     * title bar and separator are hidden.
     */
    private var singlePageMode: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation, so a recreated view returns the same root and
        // skips initView, which keeps the adapter and its items.
        if (mBinding == null) {
            mBinding = FragmentRankListGameBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
    }

    override fun onResume() {
        super.onResume()
        if (!hasInitData) {
            loadData(true)
            hasInitData = true
            RankListMainFragment.log("RankListGameFragment onResume init data")
        } else {
            // On a return to the fragment the cached header is bound again and the list is redrawn
            // from the adapter's current items without a request.
            headerData?.let { bindHeader(it) }
            mListAdapter?.notifyDataSetChanged()
        }
    }

    private fun initView() {
        val context = context ?: return
        mBinding?.run {
            try {
                // Color.parseColor throws for strings it cannot parse, so any bad or empty bgColor
                // falls back to the fixed dark color in the catch.
                contentLayout.setBackgroundColor(Color.parseColor(bgColor))
            } catch (e: Throwable) {
                contentLayout.setBackgroundColor(Color.parseColor("#2A2342"))
            }
            ImageLoader.loadUrl(imageView, bgUrl)
            ImageLoader.loadBackground(refreshLayout, AvatarDefaults.DEFAULT_BACKGROUND,  dpToPx(350), dpToPx(371))

            //适配刘海屏
            (titleBar.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                context.let {
                    // The top margin equals the status bar height, so the title bar starts below
                    // it.
                    lp.setMargins(0, StatusBarUtils.getStatusBarHeight(it), 0, 0)
                }
                titleBar.setLayoutParams(lp)
            }

            if (singlePageMode) {
                titleBar.titleLayout.setBackgroundColor(0)
                titleBar.leftImg.setImageResource(AvatarDefaults.BACK_ICON)
                titleBar.leftImg.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10))
                titleBar.rightImg.setImageResource(AvatarDefaults.INSTRUCTIONS_ICON)
                titleBar.rightImg.visibility = View.VISIBLE
                titleBar.rightImgWord.setText(R.string.word_help)
                titleBar.setBottomDivideWithVisibility(View.GONE)
                titleBar.middleTxt.setTextColor(Color.WHITE)
                titleBar.setMiddleTitle(gameName ?: "")
                titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Back pops the whole navigation stack to its root, not just this screen.
                        NavigationManager.popToRoot()
                    }
                })
                titleBar.rightImg.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        showInstructions()
                    }
                })
                titleBar.visibility = View.VISIBLE
                separatorView.visibility = View.GONE
            } else {
                // INVISIBLE rather than GONE, so both views still take up their layout space.
                titleBar.visibility = View.INVISIBLE
                separatorView.visibility = View.INVISIBLE
            }
            mListAdapter = RankListGameAdapter()
            val lm = LinearLayoutManager(context)
            recyclerView.layoutManager = lm
            recyclerView.adapter = mListAdapter
            // The first callback reloads from the first page with isRefresh true, and the second
            // asks for the next page with isRefresh false.
            refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
            refreshLayout.setLoadMoreEnable(true)

            // Binding an empty header here applies the tab styling and installs the tab click
            // listeners before any data arrives.
            bindHeader(RankHeaderGameBean())
        }
    }

    private fun showInstructions() {
        showCommonDialog {
            dismiss()
            setTitle(LocaleManager.getString(RankStrings.INSTRUCTIONS_TITLE))
            val txt = ClientTextProvider.androidClientText
            setSubtitle(LocaleManager.formatString(txt?.gm_rank_instro))
            setContentGravity(Gravity.START)
        }
    }

    private fun initViewModelObserver() {
        //创建数据
        if (rankViewModel == null) {
            rankViewModel = ViewModelProvider(this).get(RankListViewModel::class.java)
        }
        // Each value is bound on a later main-thread pass through ThreadUtils, not inside the
        // observer callback itself.
        rankViewModel?.rankListLiveData?.observeSticky(false, viewLifecycleOwner) {
            ThreadUtils.runOnMainDelayed {
                onBindRankData(it)
            }
        }
    }

    private fun onRankListPeriodChanged() {
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // Requests the list for the currently selected tab, either from the first page or the next
        // one.
        rankViewModel?.loadGameRankList(getRankType(), isRefresh)
    }

    private fun getRankType() = rankType

    @SuppressLint("SetTextI18n")
    private fun bindHeader(headerData: RankHeaderGameBean) {
        this.headerData = headerData
        mBinding?.let { binding ->
            binding.header?.run {
                // Listeners are installed again on every bind, and each replaces the previous one,
                // so a tab click sets rankType, restyles both tabs and reloads page one of the new
                // list.
                updateTabView()
                tabFirst.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        rankType = 0
                        updateTabView()
                        onRankListPeriodChanged()
                    }
                })
                tabSecond.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        rankType = 1
                        updateTabView()
                        onRankListPeriodChanged()
                    }
                })
                // A missing slot gets an avatar bound with no image and its name and score hidden,
                // while a present slot below sets all three visible again, since an earlier bind
                // may have hidden them.
                if (headerData.rank1 == null) {
                    bindAvatar(flAvatar1, null, null)
                    nickname1.visibility = View.INVISIBLE
                    score1.visibility = View.INVISIBLE
                }
                if (headerData.rank2 == null) {
                    bindAvatar(flAvatar2, null, null)
                    nickname2.visibility = View.INVISIBLE
                    score2.visibility = View.INVISIBLE
                }
                if (headerData.rank3 == null) {
                    bindAvatar(flAvatar3, null, null)
                    nickname3.visibility = View.INVISIBLE
                    score3.visibility = View.INVISIBLE
                }
                headerData.rank1?.let { rank1Bean ->
                    bindAvatar(flAvatar1, rank1Bean.avatar, rank1Bean.avatarFrame?.svgaName)
                    nickname1.text = rank1Bean.nickname ?: ""
                    // The score line is the winCount formatted into the localized WIN_COUNT
                    // string.
                    score1.text =
                        LocaleManager.getFormattedString(RankStrings.WIN_COUNT, rank1Bean.winCount)
                    flAvatar1.visibility = View.VISIBLE
                    nickname1.visibility = View.VISIBLE
                    score1.visibility = View.VISIBLE
                }
                headerData.rank2?.let { rank2Bean ->
                    bindAvatar(flAvatar2, rank2Bean.avatar, rank2Bean.avatarFrame?.svgaName)
                    nickname2.text = rank2Bean.nickname ?: ""
                    score2.text =
                        LocaleManager.getFormattedString(RankStrings.WIN_COUNT, rank2Bean.winCount)
                    flAvatar2.visibility = View.VISIBLE
                    nickname2.visibility = View.VISIBLE
                    score2.visibility = View.VISIBLE
                }
                headerData.rank3?.let { rank3Bean ->
                    bindAvatar(flAvatar3, rank3Bean.avatar, rank3Bean.avatarFrame?.svgaName)
                    nickname3.text = rank3Bean.nickname ?: ""
                    score3.text =
                        LocaleManager.getFormattedString(RankStrings.WIN_COUNT, rank3Bean.winCount)
                    flAvatar3.visibility = View.VISIBLE
                    nickname3.visibility = View.VISIBLE
                    score3.visibility = View.VISIBLE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindBottomData(item: RankItemGameBean?) {
        mBinding?.run {
            textSecond.visibility = View.VISIBLE
            // A null item or null rank shows "-" in place of the position.
            textFourth.text = item?.rank?.toString() ?: "-"
            flAvatar.visibility = View.VISIBLE
            bindAvatar(
                flAvatar,
                item?.avatar,
                item?.avatarFrame?.svgaName
            )
            // The flags overload of Html.fromHtml exists only from API 24, so older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textSecond.text = Html.fromHtml(LocaleManager.getFormattedString(RankStrings.WIN_COUNT_HTML,item?.winCount ?: 0L), Html.FROM_HTML_MODE_LEGACY)
            } else {
                textSecond.text = Html.fromHtml(LocaleManager.getFormattedString(RankStrings.WIN_COUNT_HTML,item?.winCount ?: 0L))
            }
            (item?.rank ?: -1L).let {
                when {
                    it <= 0L -> {
                        textThird.text = LocaleManager.getString(RankStrings.NOT_ON_LIST)
                        textThird.visibility = View.VISIBLE
                        textSecond.visibility = View.GONE
                    }
                    it == 1L -> {
                        textSecond.visibility = View.VISIBLE
                        textThird.visibility = View.GONE
                    }
                    else -> {
                        textSecond.visibility = View.VISIBLE
                        textThird.text = LocaleManager.getFormattedString(RankStrings.LEVEL_UP_SCORE,item?.levelUpScore ?: 0L)
                        textThird.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun bindAvatar(avatarView: UiKitAvatarView, avatar: String?, svgaName: String?) {
        val context = context ?: return
        avatarView.setPadding(dpToPx(1), dpToPx(0))
        avatarView.setMargin(dpToPx(6), dpToPx(0))
        avatarView.setStaticAvatarBorder()
        // A frame path is looked up only when a frame name exists, and otherwise the avatar is
        // shown without a frame.
        val svgaPath = if (svgaName != null) {
            GiftResourceUtil.getSvgaPath(context, svgaName) ?: null
        } else null
        // The default resource is set before showAvatarWithPath is called.
        avatarView.setDefaultRes(AvatarDefaults.DEFAULT_AVATAR)
        avatarView.showAvatarWithPath(avatar, svgaPath)
    }

    //更新tab样式
    private fun updateTabView() {
        mBinding?.let { binding ->
            binding.header?.let { header ->
                when (rankType) {
                    0 -> {
                        // The selected tab gets the highlight background with opaque black text,
                        // and the other tab gets no background with translucent white text.
                        header.tabFirst.setBackgroundResource(AvatarDefaults.TAB_SELECTED_BG)
                        header.tabFirst.setTextColor(Color.parseColor("#FF000000"))
                        header.tabSecond.setBackgroundResource(0)
                        header.tabSecond.setTextColor(Color.parseColor("#99FFFFFF"))
                    }
                    1 -> {
                        header.tabFirst.setBackgroundResource(0)
                        header.tabFirst.setTextColor(Color.parseColor("#99FFFFFF"))
                        header.tabSecond.setBackgroundResource(AvatarDefaults.TAB_SELECTED_BG)
                        header.tabSecond.setTextColor(Color.parseColor("#FF000000"))
                    }
                }
            }
        }
    }

    /**
     * Only refresh pages carry the top three into the header, so load-more pages cannot replace
     * it. A null data value passes a null list with isRefresh false to the adapter and binds the
     * bottom row as not ranked.
     */
    internal fun onBindRankData(data: RankListGameBean? = null) {
        mBinding?.run {
            val header = data?.headerItem
            if (header != null) {
                if (data?.isRefresh == true) {
                    bindHeader(header)
                }
            }
            // isRefresh tells the adapter whether to replace its items or add to them.
            mListAdapter?.setItems(data?.list, data?.isRefresh ?: false)
            bindBottomData(data?.self)
            // Both indicators are stopped on every delivery, whichever gesture started the
            // request.
            refreshLayout.stopRefreshAndLoadMore()
            checkEmpty()
        }
    }

    private fun checkEmpty() {
        mBinding?.let { binding ->
            val isEmpty = (mListAdapter?.itemCount ?: 0) <= 0
            if (isEmpty) {
                binding.textFirst.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.textFirst.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
