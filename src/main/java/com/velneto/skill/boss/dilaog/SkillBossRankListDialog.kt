/*
 * Shows a full-screen dialog with a boss damage leaderboard and a reward pool in two tabs that
 * share one RecyclerView. On first view creation it sets up the adapter and the tab clicks, then
 * starts two coroutines. One fetches the rank list into tabRankList and the caller's own entry,
 * then redraws the current tab and the self header. The other fills tabRewardList from app
 * configuration. Switching tabs stores currentTab and rebinds: the rank tab puts the top three
 * entries into fixed header slots and sends the rest to the adapter, while the reward tab sends
 * the whole reward list.
 */
package com.velneto.skill.boss.dilaog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import config.ConfigStore
import api.SkillBossApi
import bossres.R
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.ArtisticTextView
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.skill.boss.adapter.SkillBossRankAdapter
import com.velneto.skill.boss.bean.SkillBossRankBean
import com.velneto.skill.boss.bean.SkillBossRankPageItemBean
import com.velneto.skill.boss.databinding.DialogSkillBossRankingResultsBinding
import dialogs.setAnimStyle
import image.loadImage
import network.ApiClient
import app.locale2.LocaleManager

class SkillBossRankListDialog : BaseDialogFragment() {

    /**
     * Stays null until onCreateView inflates it, and every binder returns early while it is null.
     */
    private var mBinding: DialogSkillBossRankingResultsBinding? = null
    private var mAdapter: SkillBossRankAdapter? = null

    // 排行榜 原始数据
    private val tabRankList: ArrayList<SkillBossRankPageItemBean> = arrayListOf()

    // 奖励池 原始数据
    private val tabRewardList: ArrayList<SkillBossRankPageItemBean> = arrayListOf()

    /**
     * Holds TAB_RANK or TAB_REWARD and is read by updateTabData, so a late rank response redraws
     * whichever tab is open.
     */
    private var currentTab: Int = 0

    /**
     * Holds the response's selfRank entry, which is used only when the current member is not found
     * in tabRankList.
     */
    private var selfRankData: SkillBossRankBean? = null

    companion object {
        const val TAG = "SkillBossTipDlg"

        const val TAB_RANK = 0   // 排行榜
        const val TAB_REWARD = 1 // 奖励池

        fun newInstance(): SkillBossRankListDialog {
            return SkillBossRankListDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAnimStyle(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup runs only while mBinding is null, so a later call returns the same root without
        // rebuilding listeners or relaunching the requests.
        if (mBinding == null) {
            mBinding = DialogSkillBossRankingResultsBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initView() {
        // If the fragment has no context yet, no adapter or click listener is set up at all.
        val context = this@SkillBossRankListDialog.context ?: return
        val binding = mBinding ?: return

        mAdapter = SkillBossRankAdapter()

        binding.rvRank.also {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.layoutManager = layoutManager
            it.adapter = mAdapter
        }

        // 关闭
        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }

        // 选中的 tab
        binding.atvTabRanking.setOnNoDoubleClickListener {
            updateTabView(TAB_RANK)
        }
        binding.atvRankingRewards.setOnNoDoubleClickListener {
            updateTabView(TAB_REWARD)
        }

        // At this point both lists are still empty, so all three headers show the default avatar
        // and the adapter receives null.
        updateTabView(TAB_RANK)
    }

    private fun initData() {

        // 请求排行榜列表数据
        lifecycleScope.launchSafe {
            val result = ApiClient.create(SkillBossApi::class.java).getRankList()
            result?.rankList?.forEach {
                val bean = SkillBossRankPageItemBean().apply {
                    // The adapter's view type is 0 for rank rows and 1 for reward rows, since both
                    // tabs share one adapter.
                    itemViewType = 0
                    rankBean = it
                }
                tabRankList.add(bean)
            }
            selfRankData = result?.selfRank
            // Runs even when the result is null, which leaves the headers as placeholders. If the
            // reward tab was chosen before the response arrived, it rebinds the reward list
            // instead.
            updateTabData()

            // 设置自己的数据
            bindSelfData()
        }

        // 获取配置
        lifecycleScope.launchSafe {
            // A null configuration or a missing reward field leaves the reward tab empty.
            val configuration = ConfigStore.current().get() as AppConfiguration?
            // 获取奖励池列表
            configuration?.skill_cfg?.familySkillBossReward?.forEach {
                val bean = SkillBossRankPageItemBean().apply {
                    itemViewType = 1
                    rewardBean = it
                }
                tabRewardList.add(bean)
            }
        }
    }

    private fun updateTabData() {
        val binding = mBinding ?: return
        when (currentTab) {
            TAB_RANK -> {
                // 排行前3名 单独取出展示
                val rank1Bean = tabRankList.getOrNull(0)
                val rank2Bean = tabRankList.getOrNull(1)
                val rank3Bean = tabRankList.getOrNull(2)

                bindHeader(
                    rank1Bean,
                    binding.ivAvatar1,
                    binding.tvRank1Nickname,
                    binding.ivRank1Sex,
                    binding.tvRank1Country,
                    binding.tvRank1TotalDamage,
                    binding.atvRank1Damage
                )

                bindHeader(
                    rank2Bean,
                    binding.ivAvatar2,
                    binding.tvRank2Nickname,
                    binding.ivRank2Sex,
                    binding.tvRank2Country,
                    binding.tvRank2TotalDamage,
                    binding.atvRank2Damage
                )

                bindHeader(
                    rank3Bean,
                    binding.ivAvatar3,
                    binding.tvRank3Nickname,
                    binding.ivRank3Sex,
                    binding.tvRank3Country,
                    binding.tvRank3TotalDamage,
                    binding.atvRank3Damage
                )

                // 列表数据
                if (tabRankList.size > 3) {
                    val list = tabRankList.subList(3, tabRankList.size)
                    mAdapter?.setItems(list, true)
                } else {
                    mAdapter?.setItems(null, true)
                }
            }
            TAB_REWARD -> {
                mAdapter?.setItems(tabRewardList, true)
            }
        }
    }

    private fun updateTabView(tabIndex: Int) {
        currentTab = tabIndex
        // 切换排行榜tab
        mBinding?.apply {
            // Any other index stores currentTab and calls updateTabData but changes no background,
            // and updateTabData then binds nothing.
            if (tabIndex == TAB_RANK) {
                atvTabRanking.setBackgroundResource(R.drawable.skill_boss_tab_selected)
                atvRankingRewards.setBackgroundResource(R.drawable.skill_boss_tab_unselected)
            } else if (tabIndex == TAB_REWARD) {
                atvTabRanking.setBackgroundResource(R.drawable.skill_boss_tab_unselected)
                atvRankingRewards.setBackgroundResource(R.drawable.skill_boss_tab_selected)
            }
        }

        updateTabData()
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then, so the dialog fills the
        // screen both ways.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun bindHeader(
        bean: SkillBossRankPageItemBean?,
        ivAvatar: ImageView,
        tvNickname: TextView,
        ivSex: ImageView,
        tvCountry: TextView,
        tvTotalDamage: TextView,
        atvSelfTotalDamage: ArtisticTextView
    ) {
        // The same views are rebound on each tab switch, so a null bean must hide the texts and a
        // real bean must show them again.
        if (bean == null) {
            ivAvatar.setImageResource(R.drawable.skill_boss_default_avatar)
            tvNickname.hide()
            ivSex.hide()
            tvCountry.hide()
            tvTotalDamage.hide()
            atvSelfTotalDamage.hide()
            return
        } else {
            ivAvatar.show()
            tvNickname.show()
            ivSex.show()
            tvCountry.show()
            tvTotalDamage.show()
            atvSelfTotalDamage.show()
        }

        loadImage(
            ivAvatar,
            url = bean.rankBean?.avatar,
            isCircle = true
        )
        tvNickname.text = bean.rankBean?.nickname ?: ""

        // Only 0 picks the male icon; any other value, including a null rank bean, picks the
        // female one.
        if (bean.rankBean?.sex == 0) {
            ivSex.setBackgroundResource(R.drawable.skill_boss_sex_male)
        } else {
            ivSex.setBackgroundResource(R.drawable.skill_boss_sex_female)
        }

        tvCountry.text = bean.rankBean?.country ?: ""
        tvTotalDamage.text = LocaleManager.getString2(R.string.skill_boss_total_damage)
        // A missing damage value is shown as "0".
        atvSelfTotalDamage.text = (bean.rankBean?.damage ?: 0).toString()
    }

    private fun bindSelfData() {
        val binding = mBinding ?: return
        // 设置自己的数据
        val myUid = AuthManager.getMemberManager().getCurrentMember().member_id
        // Matched by memberId, so a listed member reuses their leaderboard row, including its
        // rank.
        var myRank = tabRankList.find { it.rankBean?.memberId == myUid }
        if (myRank == null) {
            // 表示自己未上榜
            val memberInfoBean = AuthManager.getMemberManager().getCurrentMember()
            // When the member is unlisted, their avatar, sex and country icon overwrite those
            // fields in selfRankData, with avatar_url used when avatar is null. If selfRankData is
            // null, the wrapper still carries a null rankBean, so the header is shown with empty
            // texts and a damage of 0.
            selfRankData?.apply {
                avatar = memberInfoBean.avatar ?: memberInfoBean.avatar_url
            }
            selfRankData?.sex = memberInfoBean.sex
            selfRankData?.country = memberInfoBean.country_icon

            myRank = SkillBossRankPageItemBean().apply {
                // 默认用排行榜的样式展示
                itemViewType = 0
                rankBean = selfRankData
            }
        }
        bindHeader(
            myRank,
            binding.ivAvatar,
            binding.tvNickname,
            binding.ivSex,
            binding.tvCountry,
            binding.tvTotalDamage,
            binding.atvSelfTotalDamage
        )

        // A null rank falls back to the localized not-ranked text.
        binding.tvRank.text = myRank.rankBean?.rank?.toString() ?: LocaleManager.getString2(R.string.skill_boss_not_ranked)
    }
}
