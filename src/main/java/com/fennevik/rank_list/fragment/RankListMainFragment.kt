/*
 * Hosts the rank list screen: a title bar with back and help buttons above a tab strip and a view
 * pager. The pager's pages are native rank fragments and H5 web pages chosen from the remote rank
 * configuration. onCreateView inflates the binding once and runs initView, which styles the title
 * bar and calls loadData. loadData takes the rank config from the cached app configuration or
 * fetches it. updateRankList then builds the pages and titles, picks the opening tab from
 * mRankName, and shows or hides an offline notice through needShowOfflineTip and showTip.
 * mRankName and mRoomId must be set before updateRankList runs.
 */
package com.fennevik.rank_list.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common2.AppState
import app.auth5.AuthManager
import app.date.TimeUtils
import com.fennevik.rank_list.databinding.FragmentRankListMainBinding
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.RankConfig
import app.config2.ConfigManager
import app.util5.DateTimeUtils
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.rank.AvatarDefaults
import rank.RankStrings
import user.role.MemberRole
import app.router2.Router
import app.text.isNullish
import java.util.Date
import com.cydanix.R

class RankListMainFragment : BaseImmersiveFragment() {
    companion object {
        private const val LOG_TAG = "RankListDebug"
        private const val TAG = "RankListMainFragment"

        fun log(msg: String) {
        }
    }

    /**
     * Created once in onCreateView and not cleared anywhere in this class, so a later onCreateView
     * returns the same root and skips initView.
     */
    private var mBinding: FragmentRankListMainBinding? = null

    /**
     * Route value naming the tab to open first. It is one of the keys "cp", "anchor", "badge",
     * "charm", "family" or "magnate", or the name of an H5 rank entry. When it is null, the first
     * tab stays selected.
     */
    var mRankName: String? = null

    /**
     * Room id handed to the family rank page through bindData; it may be null.
     */
    var mRoomId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view is built. RankListMainFragmentInjection assigns mRankName and
        // mRoomId from the route, and updateRankList needs them to be ready when it reads them.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a binding already exists, a recreated view does not inflate again or rebuild the
        // pager; the old root is returned instead.
        if (mBinding == null) {
            mBinding = FragmentRankListMainBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * The anchor tab needs a family whose room_mark is 1 and a member role that is one of the four
     * listed; a member without a family never qualifies.
     */
    private fun canShowAnchorRankList(): Boolean {
        val member = AuthManager.getMemberManager().getMember()
        val family = member.family
        val canShow = family != null && family.room_mark == 1 && (
                member.memberRole() == MemberRole.FAMILY_HOST ||
                        member.memberRole() == MemberRole.FAMILY_LEADER ||
                        member.memberRole() == MemberRole.FAMILY_LEADER_2 ||
                        member.memberRole() == MemberRole.NEW_STAR)
        return canShow
    }

    private fun initView() {
        // Without an attached context there is no status bar height to read, so nothing is set up
        // and no data is loaded.
        val context = context ?: return
        mBinding?.let {
            val lp = it.titleBar.layoutParams
            // The title bar is pushed down by the status bar height so it is not drawn under the
            // status bar of the immersive screen; layout params without margins are left
            // unchanged.
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.setMargins(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
                it.titleBar.layoutParams = lp
            }
            it.titleBar.titleLayout.setBackgroundColor(Color.TRANSPARENT)
            it.titleBar.leftImg.setImageResource(AvatarDefaults.backIcon)
            it.titleBar.leftImg.setPadding(10.dpToPx(), 10.dpToPx(), 10.dpToPx(), 10.dpToPx())
            it.titleBar.rightImg.setImageResource(AvatarDefaults.helpIcon)
            it.titleBar.rightImg.visibility = View.VISIBLE
            it.titleBar.rightImgWord.setText(R.string.word_help)
            it.titleBar.setBottomDivideWithVisibility(View.GONE)
            it.titleBar.setMiddleTitle(LocaleManager.getString(RankStrings.rankListTitle))
            it.titleBar.middleTxt.setTextColor(Color.WHITE)
            it.titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Back returns to the root of the navigation stack instead of popping only
                    // this screen.
                    NavigationManager.popToRoot()
                }
            })
            it.titleBar.rightImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val config = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
                    var url = config?.h5_common_cfg?.rank_list_help_url
                    // A configured help URL is used when present; when it is null-ish, the
                    // built-in page for the test or production environment opens instead.
                    if (url.isNullish()) {
                        url = if (AppState.isTestEnv()) {
                            "https://h5-test.app.example/webview/page/social/view/rules/ranks/index.html"
                        } else {
                            "https://h5.app.example/webview/page/social/view/rules/ranks/index.html"
                        }
                    }
                    Router.route("/webview").withParam("url", url).build()
                }
            })
            // Loading starts only after the title bar is set, and only on first inflate, because
            // initView runs behind the binding check.
            loadData()
        }
    }

    private fun loadData() {
        val config = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val rankConfig = config?.rank_cfg
        // A cached rank_cfg is used directly. Otherwise it is fetched by key, and if the response
        // has none, a default RankConfig is used so the tabs are still built.
        if (rankConfig != null) {
            updateRankList(rankConfig)
        } else {
            ConfigManager.fetchConfig("rank_cfg") { configuration: AppConfiguration? ->
                var newConfig = configuration?.rank_cfg
                if (newConfig != null) {
                    updateRankList(newConfig)
                } else {
                    newConfig = RankConfig()
                    updateRankList(newConfig)
                }
            }
        }
    }

    /**
     * True when any of the six per-list offline tip flags is set; showTip decides which tip is
     * actually shown.
     */
    private fun needShowOfflineTip(rankConfig: RankConfig, now: Long): Boolean {
        return rankConfig.show_cp_offline_tip ||
                rankConfig.show_rich_man_offline_tip ||
                rankConfig.show_charm_offline_tip ||
                rankConfig.show_badge_offline_tip ||
                rankConfig.show_family_offline_tip ||
                rankConfig.show_anchor_offline_tip
    }

    private fun showTip(rankConfig: RankConfig, now: Long) {
        // Each flag below needs two things: the list is still online (offline time 0 or later than
        // now, both in seconds) and its tip flag is set. The first true flag, in the order CP,
        // rich man, charm, badge, family, anchor, supplies the name and time. H5 entries are
        // checked only if none is true.
        mBinding?.let { binding ->
            val showCpTip =
                if ((rankConfig.cp_offline_ts == 0L || rankConfig.cp_offline_ts > now) && rankConfig.show_cp_offline_tip) true else false
            val showRichManTip =
                if ((rankConfig.rich_man_offline_ts == 0L || rankConfig.rich_man_offline_ts > now) && rankConfig.show_rich_man_offline_tip) true else false
            val showCharmTip =
                if ((rankConfig.charm_offline_ts == 0L || rankConfig.charm_offline_ts > now) && rankConfig.show_charm_offline_tip) true else false
            val showBadgeTip =
                if ((rankConfig.badge_offline_ts == 0L || rankConfig.badge_offline_ts > now) && rankConfig.show_badge_offline_tip) true else false
            val showFamilyTip =
                if ((rankConfig.family_offline_ts == 0L || rankConfig.family_offline_ts > now) && rankConfig.show_family_offline_tip) true else false
            val showAnchorTip =
                if ((rankConfig.anchor_offline_ts == 0L || rankConfig.anchor_offline_ts > now) && rankConfig.show_anchor_offline_tip) true else false

            var tipTime: Long = 0
            var tipName: String = ""

            if (showCpTip) {
                tipTime = rankConfig.cp_offline_ts
                tipName = LocaleManager.getString(RankStrings.cpRank)
            } else if (showRichManTip) {
                tipTime = rankConfig.rich_man_offline_ts
                tipName = LocaleManager.getString(RankStrings.richManRank)
            } else if (showCharmTip) {
                tipTime = rankConfig.charm_offline_ts
                tipName = LocaleManager.getString(RankStrings.charmRank)
            } else if (showBadgeTip) {
                tipTime = rankConfig.badge_offline_ts
                tipName = LocaleManager.getString(RankStrings.badgeRank)
            } else if (showFamilyTip) {
                tipTime = rankConfig.family_offline_ts
                tipName = LocaleManager.getString(RankStrings.familyRank)
            } else if (showAnchorTip) {
                tipTime = rankConfig.anchor_offline_ts
                tipName = LocaleManager.getString(RankStrings.anchorRank)
            } else {
                // Uses the first H5 entry that is still online and stops there.
                val h5RankList = rankConfig.h5RankList
                if (!h5RankList.isNullOrEmpty()) {
                    for (h5RankListBean in h5RankList) {
                        if ((h5RankListBean.offlineTs == 0L || h5RankListBean.offlineTs > now) && rankConfig.show_cp_offline_tip) {
                            tipTime = h5RankListBean.offlineTs
                            tipName = h5RankListBean.name ?: ""
                            break
                        }
                    }
                }
            }
            // If the chosen list has an offline time of 0, tipTime stays 0 and the notice is
            // hidden, just as when nothing was chosen.
            if (tipTime > 0) {
                binding.offlineTipText.visibility = View.VISIBLE
                // Offline times are in seconds but Date takes milliseconds, so 1700 s becomes
                // 1,700,000 ms before it is formatted into the time (HH:mm) and date (yyyy/MM/dd)
                // shown in the message.
                val time = tipTime * 1000
                val timeStr = DateTimeUtils.formatDate(Date(time), "HH:mm")
                val dateStr = DateTimeUtils.formatDate(Date(time), "yyyy/MM/dd")
                binding.offlineTipText.text =
                    LocaleManager.getFormattedString(RankStrings.offlineTip, tipName, timeStr, dateStr)
            } else {
                binding.offlineTipText.visibility = View.GONE
            }
        }
    }

    private fun updateRankList(rankConfig: RankConfig) {
        // This may run from the config fetch callback after the fragment has lost its context; in
        // that case it does nothing.
        val context = context ?: return
        mBinding?.let { binding ->
            val now = TimeUtils.currentTimeMillis() / 1000
            // A rank list stays visible until its offline time (in seconds) has passed; 0 means it never goes offline.
            val showCp = if (rankConfig.cp_offline_ts == 0L || rankConfig.cp_offline_ts > now) true else false
            val showRichMan = if (rankConfig.rich_man_offline_ts == 0L || rankConfig.rich_man_offline_ts > now) true else false
            val showCharm = if (rankConfig.charm_offline_ts == 0L || rankConfig.charm_offline_ts > now) true else false
            val showBadge = if (rankConfig.badge_offline_ts == 0L || rankConfig.badge_offline_ts > now) true else false
            val showFamily = if (rankConfig.family_offline_ts == 0L || rankConfig.family_offline_ts > now) true else false
            val showAnchor = if (rankConfig.anchor_offline_ts == 0L || rankConfig.anchor_offline_ts > now) true else false

            // Pages are added in a fixed order: CP, rich man, charm, badge, family, anchor, then
            // H5 pages. The titles below must follow the same order so that each label sits on its
            // own page.
            val fragments = arrayListOf<Fragment>()
            if (rankConfig.show_cp_rank && showCp) {
                fragments.add(RankListCpFragment.create())
            }
            if (rankConfig.show_rich_man_rank && showRichMan) {
                fragments.add(RankListRichManFragment.createInstance())
            }
            if (rankConfig.show_charm_rank && showCharm) {
                fragments.add(RankListCharmFragment.newInstance())
            }
            if (rankConfig.show_badge_rank && showBadge) {
                fragments.add(RankListBadgeFragment.createInstance())
            }
            // The family page receives mRoomId right after creation, before it is added to the
            // pager.
            if (rankConfig.show_family_rank2 && showFamily) {
                val familyFragment = RankListFamilyFragment.newInstance()
                familyFragment.bindData(mRoomId)
                fragments.add(familyFragment)
            }
            if (rankConfig.show_anchor_rank && canShowAnchorRankList() && showAnchor) {
                fragments.add(RankListAnchorFragment.createInstance())
            }
            // Number of native pages, saved before H5 pages are added so that an H5 index can
            // later be turned into a pager position.
            val fragmentSize = fragments.size
            val h5RankList = rankConfig.h5RankList
            if (!h5RankList.isNullOrEmpty()) {
                for (h5RankListBean in h5RankList) {
                    // Each H5 entry becomes a web view page with its own title bar hidden. The
                    // page is added only if the route result is a Fragment and the entry is still
                    // online.
                    val fragment = Router.route("route://webview")
                        .withParam("show_title_bar", false)
                        .withParam("url", h5RankListBean.url)
                        .build() as? Fragment
                    val show = if (h5RankListBean.offlineTs == 0L || h5RankListBean.offlineTs > now) true else false
                    if (fragment != null && show) {
                        fragments.add(fragment)
                    }
                }
            }

            // The native conditions repeat the ones used for the pages, in the same order, so
            // title i labels page i.
            val titles = arrayListOf<String>()
            if (rankConfig.show_cp_rank && showCp) {
                titles.add(LocaleManager.getString(RankStrings.cpRank))
            }
            if (rankConfig.show_rich_man_rank && showRichMan) {
                titles.add(LocaleManager.getString(RankStrings.richManRank))
            }
            if (rankConfig.show_charm_rank && showCharm) {
                titles.add(LocaleManager.getString(RankStrings.charmRank))
            }
            if (rankConfig.show_badge_rank && showBadge) {
                titles.add(LocaleManager.getString(RankStrings.badgeRank))
            }
            if (rankConfig.show_family_rank2 && showFamily) {
                titles.add(LocaleManager.getString(RankStrings.familyRank))
            }
            if (rankConfig.show_anchor_rank && canShowAnchorRankList() && showAnchor) {
                titles.add(LocaleManager.getString(RankStrings.anchorRank))
            }
            val h5RankList2 = rankConfig.h5RankList
            if (!h5RankList2.isNullOrEmpty()) {
                for (h5RankListBean in h5RankList2) {
                    // Same online rule as for the H5 pages above: entries whose nonzero offline
                    // time has passed are skipped. A missing name gives an empty tab label.
                    if (h5RankListBean.offlineTs != 0L && h5RankListBean.offlineTs <= now) {
                        continue
                    }
                    val tabName = h5RankListBean.name ?: ""
                    titles.add(tabName)
                }
            }

            // Tab styling is applied before the isAdded check, so it is set even if the pager is
            // never attached.
            binding.tabLayout.setDefaultTextColor("#99FFFFFF")
            binding.tabLayout.setSelectedTextColor("#FFFFFF")
            binding.tabLayout.setTabLayoutMode("scale")
            // childFragmentManager throws on a fragment that is not attached, which can happen
            // when the config arrives after the user has left the screen.
            if (!isAdded) {
                return
            }
            binding.viewPager.adapter = SimplePagerAdapter(childFragmentManager, fragments)
            binding.tabLayout.setTabSize(14f, 14f)
            // Binds the titles to the pager with the first tab (index 0) selected; a target tab
            // found below overrides it.
            binding.tabLayout.setViewPager(context, binding.viewPager, titles, 0)

            var targetPosition = -1
            // Maps the route key in mRankName to its localized tab title and records the index of
            // the matching tab. The loop does not stop, so with duplicate titles the last match
            // wins. For example, "charm" with titles CP, Rich man, Charm gives position 2. An
            // unknown key leaves the value at -1.
            titles.forEachIndexed { currentIndex, tabName ->
                val name = mRankName
                if (name != null) {
                    when (name) {
                        "cp" -> {
                            if (tabName == LocaleManager.getString(RankStrings.cpRank)) {
                                targetPosition = currentIndex
                            }
                        }
                        "anchor" -> {
                            if (tabName == LocaleManager.getString(RankStrings.anchorRank)) {
                                targetPosition = currentIndex
                            }
                        }
                        "badge" -> {
                            if (tabName == LocaleManager.getString(RankStrings.badgeRank)) {
                                targetPosition = currentIndex
                            }
                        }
                        "charm" -> {
                            if (tabName == LocaleManager.getString(RankStrings.charmRank)) {
                                targetPosition = currentIndex
                            }
                        }
                        "family" -> {
                            if (tabName == LocaleManager.getString(RankStrings.familyRank)) {
                                targetPosition = currentIndex
                            }
                        }
                        "magnate" -> {
                            if (tabName == LocaleManager.getString(RankStrings.richManRank)) {
                                targetPosition = currentIndex
                            }
                        }
                    }
                }
            }

            if (targetPosition < 0) {
                // Falls back to matching mRankName against H5 entry names. The index found is
                // within the H5 entries still online, so native tabs are added on top. For
                // example, with 3 native tabs, index 1 becomes position 4.
                rankConfig.h5RankList?.filter { it.offlineTs == 0L || it.offlineTs > now }?.forEachIndexed { currentIndex, h5RankListBean ->
                    if (mRankName == h5RankListBean.name) {
                        // This loop has no break either, so the last online H5 entry with that
                        // name wins.
                        targetPosition = currentIndex
                    }
                }
                if (targetPosition >= 0) {
                    targetPosition += fragmentSize
                }
            }

            // The check against the page count keeps an out-of-range index from reaching the
            // pager, and the switch is made without animation.
            if (targetPosition >= 0 && targetPosition < fragments.size) {
                binding.viewPager.setCurrentItem(targetPosition, false)
            }
            // When no tip flag is set, the notice is hidden without calling showTip.
            if (needShowOfflineTip(rankConfig, now)) {
                showTip(rankConfig, now)
            } else {
                binding.offlineTipText.visibility = View.GONE
            }
        }
    }
}
