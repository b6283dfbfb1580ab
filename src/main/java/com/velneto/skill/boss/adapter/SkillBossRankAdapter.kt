/*
 * Shows a mixed list of rank rows and reward rows in a RecyclerView. Each item's itemViewType
 * picks the layout: 1 inflates a reward row and any other value inflates a rank row.
 * onBindViewHolder then routes by holder class, sending the item's rankBean to bindRankItem or its
 * rewardBean to bindRewardItem. Callers fill the list through setItems, which replaces or appends
 * entries and then refreshes every row. The bind steps accept null beans and show placeholders for
 * them.
 */
package com.velneto.skill.boss.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.gone
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.feature.config.bean.FamilySkillBossLevelReward
import com.alrivio.feature.config.bean.FamilySkillBossReward
import com.velneto.skill.boss.bean.SkillBossRankBean
import com.velneto.skill.boss.bean.SkillBossRankPageItemBean
import com.velneto.skill.boss.databinding.ItemSkillBossRankBinding
import com.velneto.skill.boss.databinding.ItemSkillBossRewardBinding
import app.image2.ImageLoader
import res.R
import locale.getString
class SkillBossRankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list, and setItems copies entries into it, so later changes to the
     * caller's list are not seen here.
     */
    private var items = ArrayList<SkillBossRankPageItemBean>()

    fun getItem(index: Int): SkillBossRankPageItemBean {
        return items[index]
    }

    /**
     * When clear is true the list is replaced, and when it is false newItems is appended. A null
     * newItems still clears, if asked, and refreshes. Both cases use a full notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<SkillBossRankPageItemBean>?, clear: Boolean) {
        if (clear) {
            items.clear()
        }
        newItems?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's own type value drives onCreateViewHolder, so it must be 1 for entries whose
     * rewardBean should be shown and some other value for rank entries.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder of any other class is left as it was.
        when (holder) {
            is RankItemHolder -> {
                bindRankItem(holder, item.rankBean, position)
            }
            is RewardItemHolder -> {
                bindRewardItem(holder, item.rewardBean, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is the reward row, everything else is a rank row
        return when (viewType) {
            1 -> {
                val viewBinding = ItemSkillBossRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RewardItemHolder(viewBinding)
            }
            else -> {
                val viewBinding = ItemSkillBossRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RankItemHolder(viewBinding)
            }
        }
    }

    class RankItemHolder(val binding: ItemSkillBossRankBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindRankItem(holder: RankItemHolder, bean: SkillBossRankBean?, position: Int) {
        val binding = holder.binding
        /**
         * A missing bean or rank shows "-", but a rank of 0 still prints "0".
         */
        binding.tvRank.text = bean?.rank?.toString() ?: "-"
        ImageLoader.loadUrlWithOptions(binding.ivAvatar, bean?.avatar, R.drawable.act_bg_defalut_01, true)
        binding.tvNickname.text = bean?.nickname ?: ""
        /**
         * Only a sex of exactly 0 gets the man icon; null, any other number and a null bean all
         * get the woman icon.
         */
        if (bean?.sex == 0) {
            binding.ivSex.setImageResource(R.drawable.icon_man)
        } else {
            binding.ivSex.setImageResource(R.drawable.icon_woman)
        }
        binding.tvCountry.text = bean?.country ?: ""
        /**
         * Damage is printed as a raw number with no grouping, so 1234567 shows as "1234567". A
         * null bean shows "0".
         */
        binding.tvDamage.text = (bean?.damage ?: 0L).toString()
    }

    class RewardItemHolder(val binding: ItemSkillBossRewardBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindRewardItem(holder: RewardItemHolder, reward: FamilySkillBossLevelReward?, position: Int) {
        val binding = holder.binding

        /**
         * At most three reward slots exist. Entries past index 2 are not shown, and a slot whose
         * entry is missing is hidden.
         */
        val reward1 = reward?.rewards?.getOrNull(0)
        val reward2 = reward?.rewards?.getOrNull(1)
        val reward3 = reward?.rewards?.getOrNull(2)

        bindRewardIcon(binding.ivReward1, binding.atvReward1, reward1)
        bindRewardIcon(binding.ivReward2, binding.atvReward2, reward2)
        bindRewardIcon(binding.ivReward3, binding.atvReward3, reward3)

        /**
         * Levels "1", "2" and "3" swap the text for a medal image. Any other string is shown as
         * plain text, for example "5", and a null reward shows empty text.
         */
        when (reward?.level ?: "") {
            "1" -> {
                binding.ivRank.show()
                binding.tvRank.gone()
                binding.ivRank.setImageResource(R.drawable.act_skill_boss_rank_1)
            }
            "2" -> {
                binding.ivRank.show()
                binding.tvRank.gone()
                binding.ivRank.setImageResource(R.drawable.act_skill_boss_rank_2)
            }
            "3" -> {
                binding.ivRank.show()
                binding.tvRank.gone()
                binding.ivRank.setImageResource(R.drawable.act_skill_boss_rank_3)
            }
            else -> {
                binding.ivRank.gone()
                binding.tvRank.show()
                binding.tvRank.text = reward?.level ?: ""
            }
        }

    }

    /**
     * Fills one reward slot. A null reward hides both the icon and the label; otherwise both are
     * shown and the icon is loaded from reward.icon.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRewardIcon(iv: ImageView, num: TextView, reward: FamilySkillBossReward?) {
        if (reward == null) {
            iv.hide()
            num.hide()
            return
        }
        iv.show()
        num.show()

        // The label is built in order: cleared, then set to "x" plus num when num > 0, then
        // overwritten with the day count when day > 0, so day wins. For example, num 3 and day 7
        // shows "7" plus the localized day word, and both zero leaves it blank.
        num.text = ""
        if (reward.num > 0)
            num.text = "x${reward.num}"
        if (reward.day > 0)
            num.text = "${reward.day} ${getString(R.string.vip_day)}"
        ImageLoader.loadUrlWithOptions(iv, reward.icon)
    }
}
