/*
 * Shows a ranking list in which each row has a rank image, a score and the member's profile
 * details. setItems replaces the whole list and redraws every row. onBindViewHolder picks the rank
 * images by rank range, sets the score, then calls bindMemberInfo for the avatar, online time,
 * family role, wealth and gender. Tapping an avatar is passed to the listener given to
 * setListener.
 */
package com.velneto.monopoly.adapter

import app.router2.Router
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.date.TimeUtils
import image.loadUrlWithDefaults
import monopoly.MonopolyDrawableIds
import app.wealth.WealthBadgeMapper
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.monopoly.bean.MonopolyRankBean
import com.velneto.monopoly.databinding.LayoutMonopolyRankItemBinding
import rank.DranoLorPresenter
import rank.RankBadgeMapper

class MonopolyRankAdapter : RecyclerView.Adapter<MonopolyRankAdapter.MonopolyRankHolder>() {
    /**
     * Owned by the adapter: setItems copies the caller's entries in, so later changes to the
     * caller's list do not change the rows until setItems is called again.
     */
    private val items = arrayListOf<MonopolyRankBean>()
    /**
     * While null, avatar taps do nothing.
     */
    private var listener: OnMemberClickListener? = null

    inner class MonopolyRankHolder(val binding: LayoutMonopolyRankItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonopolyRankHolder {
        val binding =
            LayoutMonopolyRankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MonopolyRankHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every rank branch below sets all three rank views, because a recycled holder keeps the last
     * row's visibility. For example, a holder that showed rank 12 and now binds rank 2 must hide
     * llBadge.
     */
    override fun onBindViewHolder(holder: MonopolyRankHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder.binding.root.context == null) {
            return
        }

        val itemData = items[position]
        val rank = itemData.rank

        holder.binding.apply {
            // Ranks 1 to 3 get their own number image, 4 to 9 one badge digit, and 10 to 99 two
            // badge digits. Other ranks hide these views.
            when (rank) {
                1 -> {
                    ivNumber.isVisible = true
                    ivBadge.isVisible = false
                    llBadge.isVisible = false
                    ivNumber.setImageResource(MonopolyDrawableIds.rankFirst)
                }

                2 -> {
                    ivNumber.isVisible = true
                    ivBadge.isVisible = false
                    llBadge.isVisible = false
                    ivNumber.setImageResource(MonopolyDrawableIds.rankSecond)
                }

                3 -> {
                    ivNumber.isVisible = true
                    ivBadge.isVisible = false
                    llBadge.isVisible = false
                    ivNumber.setImageResource(MonopolyDrawableIds.rankThird)
                }

                in 4..9 -> {
                    ivNumber.isVisible = true
                    ivBadge.isVisible = true
                    llBadge.isVisible = false
                    ivNumber.setImageResource(MonopolyDrawableIds.rankDefault)
                    // If no badge is mapped for the rank, ivBadge keeps whatever image it already
                    // had.
                    RankBadgeMapper.getBadge(rank)?.run {
                        ivBadge.setImageResource(this)
                    }
                }

                in 10..99 -> {
                    ivNumber.isVisible = true
                    ivBadge.isVisible = false
                    llBadge.isVisible = true
                    ivNumber.setImageResource(MonopolyDrawableIds.rankDefault)

                    // getOrNull allows a list shorter than two. A missing entry leaves its image
                    // view unchanged.
                    val badges = RankBadgeMapper.getBadges(rank)
                    val badge1 = badges.getOrNull(0)
                    val badge2 = badges.getOrNull(1)

                    badge1?.let {
                        ivBadge1.setImageResource(it)
                    }
                    badge2?.let {
                        ivBadge2.setImageResource(it)
                    }
                }

                else -> {
                    ivNumber.isVisible = false
                    ivBadge.isVisible = false
                    llBadge.isVisible = false
                }
            }

            // The score is shown as a raw number, with no grouping or formatting.
            tvCoin.text = itemData.scores.toString()
        }

        bindMemberInfo(holder, itemData, position)
    }

    @SuppressLint("SetTextI18n")
    private fun bindMemberInfo(holder: MonopolyRankHolder, itemData: MonopolyRankBean, position: Int) {
        if (holder.binding.root.context == null) {
            return
        }

        // A row without a member skips all member fields, including the avatar click listener.
        val member = itemData.member ?: return
        holder.binding.apply {
            ivAvatar.loadUrlWithDefaults(member.avatar_url, isCircle = true)
            ivAvatar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The listener is read when the tap happens, so calling setListener later also
                    // affects rows that are already bound.
                    listener?.onMemberClick(member)
                }
            })
            // Converts the current time to seconds to match active_at. If active_at is null or not
            // a number it counts as 0. Example: now() 5,000,000 and active_at "4400" give 5000 -
            // 4400 = 600.
            val online = TimeUtils.now() / 1000
            val activeAt = member.active_at?.toLongOrNull() ?: 0L
            val onlineTime = (online - activeAt).toInt()
            DranoLorPresenter.helper.showOnlineTime(onlineTime, ivOnlineTime, tvOnlineTime)

            // The route result is untyped: anything that is not a String becomes empty text. A
            // null family_role is sent as 0.
            val familyRoleName = Router.route("/family/role/text")
                .addParameter("role", member.family_role ?: 0)
                .build() as? String ?: ""
            tvFamilyRole.text = familyRoleName
            tvNickname.text = member.nickname
            // Without wealth_info, both the level and the badge class fall back to 0.
            val wealth = member.wealth_info?.wealth_lv ?: 0
            val wealthClass = member.wealth_info?.wealth_class ?: 0
            tvWealthLevel.text = "Lv.$wealth"
            val lv = WealthBadgeMapper.mapToBadge(wealthClass)
            ivWealthBadge.setImageResource(lv)
            tvAge.text = "${member.age}"
            // Any member who is not female gets the male icon and background.
            if (member.isFemale) {
                ivGender.setImageResource(MonopolyDrawableIds.genderFemale)
                llGender.setBackgroundResource(MonopolyDrawableIds.genderFemaleBackground)
            } else {
                ivGender.setImageResource(MonopolyDrawableIds.genderMale)
                llGender.setBackgroundResource(MonopolyDrawableIds.genderMaleBackground)
            }
        }
    }

    fun setItems(data: List<MonopolyRankBean>) {
        items.clear()
        items.addAll(data)
        // Every row is rebound, with no per-item diffing.
        notifyDataSetChanged()
    }

    fun setListener(listener: OnMemberClickListener?) {
        this.listener = listener
    }

    /**
     * Receives the member whose avatar was tapped.
     */
    interface OnMemberClickListener {
        fun onMemberClick(member: Member)
    }
}
