/*
 * Binds a list of visitor entries to RecyclerView rows, each showing nickname, round avatar,
 * online badge, visit count and a relative visit time with a localized suffix. The adapter keeps
 * the list reference it is given, so a caller that changes that list in place and then notifies
 * the adapter sees the new rows. Tapping a row passes that row's entry to the static
 * openMemberInfo.
 */
package com.cydanix.member.visitors.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.timeago.RelativeTimeFormatter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.member.visitors.bean.LikedMeMember
import com.cydanix.member.visitors.databinding.ItemRvRecentVisitorsBinding
import res.LayoutRes
import res.TimeUnit2

/**
 * A null list is treated as empty: getItemCount returns 0, so onBindViewHolder is never called.
 */
class RecentVisitorsAdapter(private val mContext: Context, private val visitors: List<LikedMeMember>?) :
    RecyclerView.Adapter<RecentVisitorsAdapter.RecentVisitorsViewHolder>() {

    class RecentVisitorsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Lazy, so each holder binds its view once, on first use, and reuses the binding on every
         * rebind.
         */
        val binding by lazy { ItemRvRecentVisitorsBinding.bind(itemView) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentVisitorsViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(LayoutRes.item_rv_recent_visitors, parent, false)
        return RecentVisitorsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return visitors?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecentVisitorsViewHolder, position: Int) {
        val memberInfo = visitors?.get(position)
        holder.binding.nickname.text = memberInfo?.nickname ?: ""
        ImageLoader.loadUrlWithOptions(holder.binding.avatar, memberInfo?.avatar_url ?: "", isCircle = true)
        // Only the value 1 shows the badge; null, 0 or any other value hides it. The ?. skips the
        // step when the binding has no such view.
        if (memberInfo?.online == 1) {
            holder.binding.onlineBadge?.visibility = View.VISIBLE
        } else {
            holder.binding.onlineBadge?.visibility = View.GONE
        }

        // 显示访问次数（如果大于0）
        val viewTimes = memberInfo?.view_times ?: 0
        // A null count becomes 0 and hides the container; a count of 3 shows "3".
        if (viewTimes > 0) {
            holder.binding.viewTimesContainer.visibility = View.VISIBLE
            holder.binding.viewTimesText.text = viewTimes.toString()
        } else {
            holder.binding.viewTimesContainer.visibility = View.GONE
        }

        // 显示相对时间
        val relativeTime = RelativeTimeFormatter.formatRelative(memberInfo?.timestamp?.let { it * 1000 })
        // A null or empty result hides the line. Otherwise the text is the relative time, a space,
        // then the visited_format string filled with the nickname.
        if (!TextUtils.isEmpty(relativeTime)) {
            holder.binding.timeText.visibility = View.VISIBLE
            holder.binding.timeText.text = "$relativeTime ${LocaleManager.getFormattedString(
                    TimeUnit2.visited_format,
                    memberInfo?.nickname ?: ""
                )}"
        } else {
            holder.binding.timeText.visibility = View.GONE
        }
        // Reset to visible first because holders are recycled, and a holder last used for the
        // final row would otherwise keep GONE.
        holder.binding.divider?.visibility=View.VISIBLE
        // Hides the divider only on the last row; with a null list the right side is null and
        // never matches.
        if(position==visitors?.size?.minus(1)){
            holder.binding.divider?.visibility=View.GONE
        }
        // The listener captures the entry from this bind and is replaced on each rebind, so a
        // recycled row never opens an earlier member.
        holder.itemView.setOnClickListener {
            openMemberInfo(memberInfo, it)
        }
    }

    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        fun openMemberInfo(memberInfo: LikedMeMember?, view: View?) {
            // Passes user_id even when it is null, then records the click with the view.
            Router.route("/member/info")
                .addParameter("id", memberInfo?.user_id)
                .addParameter("from_tag", "RecentVisitorsAdapter67")
                .build()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
