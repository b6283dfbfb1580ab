/*
 * Flattens a family member-list response into one RecyclerView list of section headers and member
 * rows, and binds each row to one of three holder layouts. buildRows walks the common categories,
 * then the star block (one top header plus a sub-header per star category), then the member
 * categories. Each category's name, counts and role are copied into every row beneath it, so
 * binding never has to look back at the response. setData fills the list, setListener routes
 * avatar and manage taps outward, and the attach/detach hooks restart and stop avatar effects as
 * rows scroll.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.wealth.WealthBadgeMapper
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyInfoMemberListManageTitle2Binding
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyInfoMemberListManageTitleBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView

class FamilyMemberListManageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Flat row list; an index here is the adapter position used by every override below.
   */
  private val rows = mutableListOf<ListRow>()
  /**
   * View type codes shared by getItemViewType and onCreateViewHolder.
   */
  private val typeTitle1 = 1
  private val typeTitle2 = 2
  private val typeMember = 3
  private var listener: MemberActionListener? = null
  /**
   * One list entry. Member rows repeat their category's fields, so familyRole is at hand when a
   * member row is bound.
   */
  class ListRow {
    var viewType: Int = 0
    var name: String? = null
    var upRoleCount: Int? = 0
    var curRoleCount: Int? = 0
    var familyRole: Int? = 0
    var member: Member? = null
  }

  /**
   * Clears and rebuilds rows in a fixed section order. A category with a null member_list still
   * gets its header.
   */
  private fun buildRows(bean: FamilyCategoryMemberListBeanV2) {
    rows.clear()
    bean.common?.forEach { category ->
      rows.add(
        ListRow().apply {
          this.viewType = typeTitle1
          this.name = category.name
          this.upRoleCount = category.up_role_count
          this.curRoleCount = category.cur_role_count
          this.familyRole = category.family_role
        }
      )
      category.member_list?.forEach { member ->
        rows.add(
          ListRow().apply {
            this.viewType = typeMember
            this.name = category.name
            this.upRoleCount = category.up_role_count
            this.curRoleCount = category.cur_role_count
            this.familyRole = category.family_role
            this.member = member
          }
        )
      }
    }
    // The star header is added even when bean.star is null. It then has a null name and counts
    // that display as "（0/0）", and familyRole stays 0, so its count text stays visible.
    val star = bean.star
    rows.add(
      ListRow().apply {
        this.viewType = typeTitle1
        this.name = star?.name
        this.upRoleCount = star?.up_role_count
        this.curRoleCount = star?.cur_role_count
      }
    )
    star?.list?.forEach { category ->
      rows.add(
        ListRow().apply {
          this.viewType = typeTitle2
          this.name = category.name
          this.upRoleCount = category.up_role_count
          this.curRoleCount = category.cur_role_count
          this.familyRole = category.family_role
        }
      )
      category.member_list?.forEach { member ->
        rows.add(
          ListRow().apply {
            this.viewType = typeMember
            this.name = category.name
            this.upRoleCount = category.up_role_count
            this.curRoleCount = category.cur_role_count
            this.familyRole = category.family_role
            this.member = member
          }
        )
      }
    }
    // Member categories go last, after the star block.
    bean.member?.forEach { category ->
      rows.add(
        ListRow().apply {
          this.viewType = typeTitle1
          this.name = category.name
          this.upRoleCount = category.up_role_count
          this.curRoleCount = category.cur_role_count
          this.familyRole = category.family_role
        }
      )
      category.member_list?.forEach { member ->
        rows.add(
          ListRow().apply {
            this.viewType = typeMember
            this.name = category.name
            this.upRoleCount = category.up_role_count
            this.curRoleCount = category.cur_role_count
            this.familyRole = category.family_role
            this.member = member
          }
        )
      }
    }
  }
  fun setData(list: FamilyCategoryMemberListBeanV2?) {
    // A null response keeps the previous rows rather than clearing them.
    if (list == null) return
    buildRows(list)
    // The whole list is refreshed, because rows may change in count and order.
    notifyDataSetChanged()
  }

  fun setListener(listener: MemberActionListener) {
    this.listener = listener
  }


  override fun getItemCount(): Int {
    return rows.size
  }

  override fun getItemViewType(position: Int): Int {
    return rows[position].viewType
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val row = rows[position]
    when (holder) {
      is Title1ViewHolder -> {
        holder.binding.valueText.text = row.name
        // With curRoleCount 3 and upRoleCount 5 this shows "（3/5）". A null count shows as 0.
        holder.binding.titleText.text =
            "（${row.curRoleCount ?: 0}/${row.upRoleCount ?: 0}）"

        // The count is hidden for a familyRole of 4. The manage icon on member rows follows the
        // same rule.
        holder.binding.titleText.isVisible = row.familyRole != 4
      }

      is Title2ViewHolder -> {
        holder.binding.valueText.text = row.name
      }

      is FamilyMemberListManageViewHolder -> {
        val member = row.member
        val avatarView = holder.avatar
        // Padding, margin and default mode are reset on every bind, because recycled holders may
        // carry settings from an earlier row.
        avatarView.setPadding(0.dpToPx(), 0.dpToPx())
        avatarView.setMargin(10.dpToPx(), 0)
        avatarView.showStaticAvatarAsDefault(true)
        val mSource = member?.svgaFilePath
        avatarView.showAvatarWithPath(member?.avatar_url, mSource)
        // the effect path is kept on the view so it can be replayed when reattached
        avatarView.tag = mSource
        // The listener captures the member bound at this moment and passes it out, possibly null.
        avatarView.setOnClickListener(object : NoDoubleClickListener() {
          override fun onNoDoubleClick(v: View?) {
            listener?.onMemberSelect(member)
          }
        })
        holder.nicknameView.text = member?.nickname
        // Missing wealth info falls back to 0, giving "Lv.0" and the badge that WealthBadgeMapper
        // returns for class 0.
        val level = member?.wealth_info?.wealth_lv ?: 0
        val wealthClass = member?.wealth_info?.wealth_class ?: 0
        holder.levelView.text = "Lv.$level"
        holder.wealthIcon.setImageResource(WealthBadgeMapper.mapToBadge(wealthClass))
        holder.contributionView.text = "${member?.week_contribution ?: 0}"
        // Unlike the avatar tap, the manage tap has no double-click guard.
        holder.actionView.setOnClickListener {
          listener?.onMemberManage(member)
        }
        holder.actionView.isVisible = row.familyRole != 4
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Any view type other than 1 or 2 inflates the member layout.
    return if (viewType == typeTitle1) {
      val binding = ItemFamilyInfoMemberListManageTitleBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
      Title1ViewHolder(binding)
    } else if (viewType == typeTitle2) {
      val binding = ItemFamilyInfoMemberListManageTitle2Binding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
      Title2ViewHolder(binding)
    } else {
      val view = LayoutInflater.from(parent.context)
        .inflate(LiveResourceIds.item_family_member_list_manage, parent, false)
      FamilyMemberListManageViewHolder(view)
    }
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    // The position can fall outside rows (for example -1 while an update is pending), so the
    // bounds check skips such holders.
    val position = holder.adapterPosition
    if (position !in rows.indices) return
    val row = rows[position]
    if (holder is FamilyMemberListManageViewHolder) {
      val avatarView = holder.avatar
      // Reads back the effect path stored in the tag during onBindViewHolder. If the tag is not a
      // String, null is passed.
      val mSource = avatarView.tag as? String
      avatarView.showAvatarWithPath(row.member?.avatar_url, mSource)
    }
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    super.onViewDetachedFromWindow(holder)
    val position = holder.adapterPosition
    if (position !in rows.indices) return
    if (holder is FamilyMemberListManageViewHolder) {
      // Stops the avatar effect while the row is off screen. onViewAttachedToWindow shows it again
      // when the row returns.
      holder.avatar.stopAvatarEffect()
    }
  }

  class Title1ViewHolder(
    val binding: ItemFamilyInfoMemberListManageTitleBinding
  ) : RecyclerView.ViewHolder(binding.root)

  class Title2ViewHolder(
    val binding: ItemFamilyInfoMemberListManageTitle2Binding
  ) : RecyclerView.ViewHolder(binding.root)

  /**
   * Child views are looked up once, when the holder is created, and reused across binds.
   */
  class FamilyMemberListManageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val avatar: UiKitAvatarView = itemView.findViewById(ViewIds2.avatar_view)
    val nicknameView: TextView = itemView.findViewById(ViewIds2.nickname_text)
    val levelView: TextView = itemView.findViewById(ViewIds2.level_text)
    val wealthIcon: ImageView = itemView.findViewById(ViewIds2.wealth_icon)
    val contributionView: TextView = itemView.findViewById(ViewIds2.contribution_text)
    val actionView: ImageView = itemView.findViewById(ViewIds2.manage_icon)
  }

  /**
   * Both callbacks receive the row's member, which may be null if the row had none.
   */
  interface MemberActionListener {
    fun onMemberSelect(member: Member?)
    fun onMemberManage(member: Member?)
  }
}
