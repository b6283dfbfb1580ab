/*
 * Binds a ranked list of family members with their avatar, name, gender, role and contributed
 * amount, where rank is the list position plus one. setMembers replaces the whole list, so the
 * caller must supply it already in rank order. Each bind sets every toggled view both ways,
 * because a recycled row may still carry the state of a different rank.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import family.scene.FamilyBadgeHelper
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTopMember
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.uikit.view.UiKitAvatarView
import app.router2.Router
import app.util5.NumberFormatter

/**
 * 家族金池贡献榜适配器
 */
class FamilyContribRankAdapter : RecyclerView.Adapter<FamilyContribRankAdapter.ViewHolder>() {

    /**
     * Order matters here: index 0 is rank 1, so reordering this list changes which rows get medals
     * and highlighted amounts.
     */
    private val members = mutableListOf<FamilyTopMember>()

    /**
     * A null list clears the ranking instead of keeping the old entries.
     */
    fun setMembers(list: List<FamilyTopMember>?) {
        members.clear()
        list?.let { members.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LiveResourceIds.itemFamilyContribRank,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = members[position]
        // For example, position 3 gives rank 4, the first row that shows a plain number.
        val rank = position + 1
        
        // 排名处理：前三名显示徽章，4名及以后显示数字
        when (rank) {
            1 -> {
                // 第一名：隐藏数字，显示徽章
                holder.rankView.gone()
                holder.medalView.visible()
                holder.medalView.setImageResource(DrawableIds.rankMedalFirst)
            }
            2 -> {
                // 第二名：隐藏数字，显示徽章
                holder.rankView.gone()
                holder.medalView.visible()
                holder.medalView.setImageResource(DrawableIds.rankMedalSecond)
            }
            3 -> {
                // 第三名：隐藏数字，显示徽章
                holder.rankView.gone()
                holder.medalView.visible()
                holder.medalView.setImageResource(DrawableIds.rankMedalThird)
            }
            else -> {
                // 4名及以后：显示数字，隐藏徽章
                holder.medalView.gone()
                holder.rankView.visible()
                holder.rankView.text = rank.toString()
            }
        }
        
        // 头像
        holder.avatarView.setMargin(0, 0)
        holder.avatarView.showAvatar(
            member.avatar,
            null
        )
        // Tapping the avatar builds a member info route that carries the member id and a fixed
        // source tag naming the gold pool screen.
        holder.avatarView.setOnClickListener {
            Router.route("/member/info")
                .addParameter("id", member.memberId)
                .addParameter("from_tag", "FamilyGoldPoolFragment")
                .build()
        }
        
        // 昵称
        holder.nicknameView.text = member.nickname ?: ""
        
        // 性别图标和背景
        if (member.isFemale) {
            holder.genderView.setImageResource(DrawableIds.genderFemaleIcon)
            holder.genderBackground.setBackgroundResource(DrawableIds.genderFemaleBackground)
        } else {
            holder.genderView.setImageResource(DrawableIds.genderMaleIcon)
            holder.genderBackground.setBackgroundResource(DrawableIds.genderMaleBackground)
        }
        
        // 角色名称
        val roleString = FamilyBadgeHelper.getRoleName(member.role)
        // The role label is hidden when the helper returns null or an empty name, so no empty
        // label is shown.
        if (!roleString.isNullOrEmpty()) {
            holder.roleView.visible()
            holder.roleView.text = roleString
        } else {
            holder.roleView.gone()
        }
        
        // 隐藏角色图标
        holder.roleIconView.gone()
        
        // 贡献值
        holder.amountView.text = NumberFormatter.formatWithSuffix(member.amount)
        
        // 贡献值颜色：前三名为金色，其他为灰色
        if (rank <= 3) {
            holder.amountView.setTextColor(Color.parseColor("#FFB630"))
        } else {
            holder.amountView.setTextColor(Color.parseColor("#666666"))
        }
    }

    override fun getItemCount(): Int = members.size

    /**
     * Looks up every child view once per holder, so binding does not search the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankView: TextView = itemView.findViewById(ViewIds2.rankText)
        val medalView: ImageView = itemView.findViewById(ViewIds2.rankMedal)
        val avatarView: UiKitAvatarView = itemView.findViewById(ViewIds2.avatar)
        val nicknameView: TextView = itemView.findViewById(ViewIds2.nickname)
        val genderBackground: FrameLayout = itemView.findViewById(ViewIds2.genderLayout)
        val genderView: ImageView = itemView.findViewById(ViewIds2.genderIcon)
        val llContainer: LinearLayout = itemView.findViewById(ViewIds2.contentLayout)
        val roleView: TextView = itemView.findViewById(ViewIds2.roleText)
        val roleIconView: ImageView = itemView.findViewById(ViewIds2.roleIcon)
        val amountView: TextView = itemView.findViewById(ViewIds2.amountText)
    }
}
