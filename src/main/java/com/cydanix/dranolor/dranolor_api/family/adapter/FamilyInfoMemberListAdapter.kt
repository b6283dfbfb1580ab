/*
 * Shows a family's members in a RecyclerView, one row per Member with avatar, nickname, wealth
 * level and badge, role, weekly contribution, age, gender and a last-active label. The list is
 * filled by addMembers, shrunk by id through kickOutMember, and read back live through
 * currentMembers. When showViewData is set, each row can show a weekly panel built from data that
 * setExpandData stores per member id and removeExpandData clears; an expand click only calls the
 * listener, so the panel appears once non-null data is stored for that id. Bind writes the room id
 * and avatar path into view tags, which the attach and detach callbacks read to start or stop
 * avatar effects.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.date.TimeUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.dpToPx
import app.wealth.WealthBadgeMapper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMemberWeeklyBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UiKitAvatarView
import family.scene.FamilyBadgeHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When showViewData is false the expand text is blanked and no expand click handler is set, so the
 * weekly panel is never filled by this adapter.
 */
class FamilyInfoMemberListAdapter @JvmOverloads constructor(
    private val showViewData: Boolean = false
) : RecyclerView.Adapter<FamilyInfoMemberListAdapter.FamilyMemberListViewHolder>() {
    /**
     * Backing list for every row; adapter positions index straight into it, so it must only be
     * changed on the main thread together with a matching notify call.
     */
    private val members = mutableListOf<Member>()
    /**
     * Keyed by member id; a non-null value marks that member's row as expanded, while a missing
     * key or a stored null both render as collapsed.
     */
    private val expandDataMap = HashMap<String, FamilyMemberWeeklyBean?>()
    private var memberActionListener: OnMemberActionListener? = null

    /**
     * Context is nullable; onBindViewHolder returns before touching any view when it is null, so
     * such a row keeps whatever a previous bind left in it.
     */
    class FamilyMemberListViewHolder(val context: Context?, v: View) : RecyclerView.ViewHolder(v) {
        val roomTagView: ViewGroup = v.findViewById(ViewIds.room_tag)
        val avatarView: UiKitAvatarView = v.findViewById(ViewIds.avatar)
        val nicknameText: TextView = v.findViewById(ViewIds.nickname)
        val levelText: TextView = v.findViewById(ViewIds.level)
        val wealthBadgeView: ImageView = v.findViewById(ViewIds.wealth_badge)
        val titleBgView: ImageView = v.findViewById(ViewIds.title_bg)
        val roleText: TextView = v.findViewById(ViewIds.role)
        val contributionText: TextView = v.findViewById(ViewIds.contribution)
        val activeTimeText: TextView = v.findViewById(ViewIds.active_time)
        val ageText: TextView = v.findViewById(ViewIds.age)
        val genderIcon: ImageView = v.findViewById(ViewIds.gender_icon)
        val genderBackground: ViewGroup = v.findViewById(ViewIds.gender_layout)
        val expandText: TextView = v.findViewById(ViewIds.expand)
        val weeklyPanel: ViewGroup = v.findViewById(ViewIds.weekly_panel)
        val weeklyContainer: LinearLayout = v.findViewById(ViewIds.weekly_container)
        val kickOutButton: ImageView = v.findViewById(ViewIds.kick_out)
    }

    /**
     * Avatar and kick-out callbacks have empty defaults, so implementers must supply only
     * onExpandClick and onItemClick.
     */
    interface OnMemberActionListener {
        fun onAvatarClick(member: Member?) {}
        fun onExpandClick(member: Member?)
        fun onKickOutClick(member: Member?, position: Int) {}
        fun onItemClick(member: Member?)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    /**
     * Returns the adapter's own mutable list rather than a copy, so changes made through a cast
     * would bypass the notify calls.
     */
    fun currentMembers(): List<Member>? = members

    /**
     * Runs on the main thread because it edits the backing list and notifies the RecyclerView;
     * yields null for a null member and Unit otherwise, whether or not a match was found.
     */
    suspend fun kickOutMember(member: Member?) = withContext(Dispatchers.Main) {
        if (member == null) return@withContext null
        // Matches by id rather than by object equality, and only the first match is removed.
        val index = members.indexOfFirst { it.id == member.id }
        if (index >= 0) {
            members.removeAt(index)
            withContext(Dispatchers.Main) {
                // A full rebind, rather than a single-item removal, also refreshes the position
                // captured by every row's kick-out listener.
                notifyDataSetChanged()
            }
        }
        Unit
    }

    fun logCost(log: String) {
    }

    override fun onBindViewHolder(holder: FamilyMemberListViewHolder, position: Int) {
        val startTime = System.currentTimeMillis()
        val context = holder.context ?: return
        val member = members[position]
        // Padding, margin and default mode are reset on each bind because holders are recycled and
        // may carry another member's settings.
        holder.avatarView.setPadding(0.dpToPx(), 0.dpToPx())
        holder.avatarView.setMargin(10.dpToPx(), 0)
        holder.avatarView.showStaticAvatarAsDefault(true)
        val avatarPath = member.svgaFilePath
        holder.avatarView.showAvatarWithPath(member.avatar_url, avatarPath)
        // The tag lets onViewAttachedToWindow re-show the same avatar without looking the path up
        // again.
        holder.avatarView.tag = avatarPath
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                memberActionListener?.onAvatarClick(member)
            }
        })
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                memberActionListener?.onItemClick(member)
            }
        })
        val waveView = holder.avatarView.waveView
        waveView?.setColor(Color.parseColor("#B241FF"))
        // 活跃时间（秒）
        val currentTime = TimeUtils.currentTimeMillis() / 1000
        // A missing or non-numeric active_at becomes 0, so the elapsed value equals the whole
        // current epoch time in seconds and lands in the long-ago label.
        val activeTime = member.active_at?.toLongOrNull() ?: 0L
        // Elapsed seconds are now minus last activity; an active_at later than now gives a
        // negative value, which bindActiveTime also shows as long ago.
        bindActiveTime((currentTime - activeTime).toInt(), holder.activeTimeText)

        // 设置房间信息
        holder.roomTagView.tag = member.in_room_id

        // 设置角色
        val role = member.family_role ?: 0
        holder.roleText.text = FamilyBadgeHelper.getRoleName(role)


        holder.nicknameText.text = member.nickname
        // 设置等级和财富
        val wealthLevel = member.wealth_info?.wealth_lv ?: 0
        val wealthClass = member.wealth_info?.wealth_class ?: 0
        holder.levelText.text = "Lv.$wealthLevel"
        holder.wealthBadgeView.setImageResource(WealthBadgeMapper.mapToBadge(wealthClass))

        // 加载VIP称号背景
        val titleBg = member.member_vip_info?.title_bg
        // Hiding the view when there is no URL stops a recycled row from still showing an earlier
        // member's title background.
        if (titleBg.isNullOrEmpty()) {
            holder.titleBgView.visibility = View.GONE
        } else {
            holder.titleBgView.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(holder.titleBgView, member.member_vip_info?.title_bg)
        }
        // 设置贡献值
        holder.contributionText.text = member.week_contribution.toString()
        // 设置年龄
        holder.ageText.text = member.age.toString()
        // 设置性别图标
        if (member.isFemale) {
            holder.genderIcon.setImageResource(DrawableIds.ic_gender_female)
            holder.genderBackground.setBackgroundResource(DrawableIds.bg_gender_female)
        } else {
            holder.genderIcon.setImageResource(DrawableIds.ic_gender_male)
            holder.genderBackground.setBackgroundResource(DrawableIds.bg_gender_male)
        }
        val currentUserRole = AuthManager.getMemberManager().getCurrentMember().family_role
        // The kick-out button is shown only when the signed-in user's own family_role is 4 or 6;
        // for any other role or a null role it is hidden.
        if (currentUserRole != null && currentUserRole == 4 || currentUserRole != null && currentUserRole == 6) {
            ViewUtils.show(holder.kickOutButton)
            if (AuthManager.getUserId() == member.id) {
                // 禁止踢自己
                ViewUtils.disable(holder.kickOutButton)
                // The button stays visible but disabled on the user's own row; a click there is
                // only reported to the analytics helper and never reaches the listener.
                holder.kickOutButton.setOnClickListener { v -> trackClick(v) }
            } else {
                ViewUtils.enable(holder.kickOutButton)
                holder.kickOutButton.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The position is the one captured at bind time, which is why removals go
                        // through a full rebind.
                        memberActionListener?.onKickOutClick(member, position)
                    }
                })
            }
        } else {
            ViewUtils.hide(holder.kickOutButton)
        }
        if (showViewData) {
            val memberId = member.id
            if (memberId != null) {
                // A non-null entry for this id expands the row; otherwise the panel is hidden and
                // the text offers to expand.
                if (expandDataMap.get(memberId) != null) {
                    holder.weeklyPanel.visibility = View.VISIBLE
                    val container = holder.weeklyContainer
                    holder.expandText.text =
                        LocaleManager.getString(StringRes2.collapse)
                    // Cleared before refilling because the container belongs to a recycled holder
                    // and would otherwise accumulate rows from earlier binds.
                    container.removeAllViews()
                    val expandData = expandDataMap.get(memberId)
                    if (expandData != null) {
                        val weeklyData = expandData.weeklyData
                        if (weeklyData != null) {
                            for (itemData in weeklyData) {
                                val itemView = LayoutInflater.from(context)
                                    .inflate(LiveResourceIds.item_family_member_weekly, null)
                                val nameText = itemView.findViewById<TextView>(ViewIds.item_name)
                                val valueText = itemView.findViewById<TextView>(ViewIds.item_value)

                                nameText.text = itemData.name
                                // A null completion value is shown as "0".
                                valueText.text = itemData.completionCurrent ?: "0"

                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                params.marginStart = 8.dpToPx()
                                params.marginEnd = 8.dpToPx()
                                itemView.layoutParams = params

                                container.addView(itemView)
                            }
                        }
                    }
                } else {
                    holder.weeklyPanel.visibility = View.GONE
                    holder.expandText.text = LocaleManager.getString(StringRes2.expand)
                }
            }
            holder.expandText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The panel's current visibility decides the action: a hidden panel asks the
                    // listener to load data, a shown one drops the stored data and rebinds the row
                    // collapsed.
                    if (holder.weeklyPanel.visibility == View.GONE) {
                        memberActionListener?.onExpandClick(member)
                    } else {
                        removeExpandData(member)
                    }
                }
            })
        } else {
            holder.expandText.text = ""
        }
        val endTime = System.currentTimeMillis()
        logCost("onBindViewHolder cost:" + (endTime - startTime))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberListViewHolder {
        val startTime = System.currentTimeMillis()
        val context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(LiveResourceIds.item_family_member, parent, false)
        val familyMemberListViewHolder = FamilyMemberListViewHolder(context, view)
        val endTime = System.currentTimeMillis()
        logCost("onCreateViewHolder cost:" + (endTime - startTime))
        return familyMemberListViewHolder
    }

    override fun onViewAttachedToWindow(holder: FamilyMemberListViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be NO_POSITION or past the end after the list changed, hence the
        // range check before indexing.
        val position = holder.adapterPosition
        if (position in 0 until members.size) {
            val member = members[position]
            val avatarPath = holder.avatarView.tag as? String
            holder.avatarView.showAvatarWithPath(member.avatar_url, avatarPath)

            // 只在roomID不为空时设置波纹效果
            val roomId = holder.roomTagView.tag as? Int
            // The wave runs only for a non-zero Int room id; a null tag or a tag of another type
            // stops it.
            if (roomId != 0 && roomId != null) {
                holder.avatarView.startWave()
            } else {
                holder.avatarView.stopWave()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: FamilyMemberListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.adapterPosition
        if (position in 0 until members.size) {
            // Effects are stopped on detach so off-screen rows do not keep animating.
            holder.avatarView.stopAvatarEffect()
            holder.avatarView.stopWave()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addMembers(list: List<Member>?, isRefresh: Boolean) {
        // A null or empty list is ignored even when isRefresh is true, so a refresh with no
        // members leaves the old rows in place.
        if (list == null || list.isEmpty()) {
            return
        }
        var previousSize = members.size
        if (isRefresh) {
            members.clear()
            previousSize = 0 // Reset previousSize if we cleared the list
        }
        members.addAll(list)
        if (isRefresh) {
            notifyDataSetChanged()
        } else {
            // Appends are announced as a range starting at the old size; with 20 rows and 10 new
            // members, rows 20 to 29 are reported as inserted.
            notifyItemRangeInserted(previousSize, list.size)
        }
    }

    fun setOnMemberActionListener(listener: OnMemberActionListener) {
        this.memberActionListener = listener
    }

    /**
     * Maps elapsed seconds to a label, text color and background, checking ranges in order: under
     * 5 minutes "now", under 30 minutes "recently", then minutes, hours, days and months ago, and
     * anything else, including negative values, "long ago". Only the first two ranges use the
     * online background.
     */
    fun bindActiveTime(second: Int, textView: TextView?) {
        if (second >= 0 && second < 300) {
            textView?.setText(LocaleManager.getString(StringRes2.active_now))
            textView?.setTextColor(Color.parseColor("#50E3C2"))
            textView?.setBackgroundResource(DrawableIds.bg_active_online)
            return
        }
        if (300 <= second && second < 1800) {
            textView?.setText(LocaleManager.getString(StringRes2.active_recently))
            textView?.setTextColor(Color.parseColor("#50E3C2"))
            textView?.setBackgroundResource(DrawableIds.bg_active_online)
            return
        }
        if (1800 <= second && second < 3600) {
            // For 2000 seconds this gives 33 minutes, so the label shows 33 minutes ago.
            val minute = second / 60
            textView?.setText(
                LocaleManager.getFormattedString(
                    StringRes2.active_minutes_ago, minute
                )
            )
            textView?.setTextColor(Color.parseColor("#BDBDBD"))
            textView?.setBackgroundResource(DrawableIds.bg_active_offline)
            return
        }
        if (3600 <= second && second < 86400) {
            val minute = second / 60
            // Integer division truncates; 7300 seconds gives 121 minutes and so 2 hours.
            textView?.setText(LocaleManager.getFormattedString(StringRes2.active_hours_ago, minute / 60))
            textView?.setTextColor(Color.parseColor("#BDBDBD"))
            textView?.setBackgroundResource(DrawableIds.bg_active_offline)
            return
        }
        // The day range runs from one day up to, but not including, 30 days; 200000 seconds gives
        // 2 days.
        if (86400 <= second && second < 86400 * 30) {
            val minute = second / 60
            textView?.setText(
                LocaleManager.getFormattedString(
                    StringRes2.active_days_ago, minute / 60 / 24
                )
            )
            textView?.setTextColor(Color.parseColor("#BDBDBD"))
            textView?.setBackgroundResource(DrawableIds.bg_active_offline)
            return
        }

        // Months are counted as 30-day blocks up to 180 days; 5184000 seconds gives 2 months, and
        // 180 days or more falls to the long-ago label.
        if (86400 * 30 <= second && second < 86400 * 6 * 30) {
            val minute = second / 60
            textView?.setText(LocaleManager.getFormattedString(StringRes2.active_months_ago, minute / 60 / 24 / 30))
            textView?.setTextColor(Color.parseColor("#BDBDBD"))
            textView?.setBackgroundResource(DrawableIds.bg_active_offline)
            return
        }

        textView?.setText(LocaleManager.getString(StringRes2.active_long_ago))
        textView?.setTextColor(Color.parseColor("#BDBDBD"))
        textView?.setBackgroundResource(DrawableIds.bg_active_offline)
        return
    }

    /**
     * Storing data, even null, and rebinding the member's row is what opens or closes its weekly
     * panel; the row is found by list equality, not by id.
     */
    fun setExpandData(member: Member?, expandData: FamilyMemberWeeklyBean?) {
        member?.id?.let { expandDataMap.put(it, expandData) }
        notifyItemChanged(members.indexOf(member))
    }

    /**
     * Deleting the entry makes the next bind of that row render it collapsed.
     */
    fun removeExpandData(member: Member?) {
        member?.id?.let { expandDataMap.remove(it) }
        notifyItemChanged(members.indexOf(member))
    }

    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        fun trackClick(view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
