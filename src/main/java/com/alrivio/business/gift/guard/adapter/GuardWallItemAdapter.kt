/*
 * Binds a list of GuardWallBean rows into recycled item views that show a rank, a name and a
 * formatted value. updateItems either replaces or extends the backing list and then rebinds every
 * row. onCreateViewHolder inflates a single layout type, and onBindViewHolder passes each row to
 * bindGuardItem. A row at position 0 whose status is 1 is drawn as the top guard: it shows a badge
 * and placeholder text in place of the avatar and nickname.
 */
package com.alrivio.business.gift.guard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import giftres.R
import app.image2.ImageLoader
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.math.max
import app.locale2.LocaleManager
import app.router2.Router

class GuardWallItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        // Values from 1000 upwards are shown in thousands with a "k" suffix
        fun format(value: Long): String {
            // Negative values are clamped to 0, so they print as "0".
            val adjustedValue = max(0, value)
            val valueStr = if (adjustedValue >= 1000) {
                // The formatter uses the default locale, so the decimal and grouping separators
                // follow the device. BigDecimal.valueOf(v, 3) is v divided by 1000 exactly, and
                // the one-digit DOWN rounding truncates. For example, 1250 becomes 1.25 and prints
                // "1.2k", 1999 prints "1.9k", and 999 skips this branch and prints "999".
                val format = NumberFormat.getNumberInstance()
                format.maximumFractionDigits = 1
                format.roundingMode = RoundingMode.DOWN
                "${format.format(BigDecimal.valueOf(adjustedValue, 3))}k"
            } else {
                adjustedValue.toString()
            }
            return valueStr
        }
    }

    interface GuardWallListener

    /**
     * This is the backing list for getItemCount and onBindViewHolder. It is mutated only through
     * updateItems.
     */
    val items: ArrayList<GuardWallBean> = ArrayList()

    private var listener: GuardWallListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<GuardWallBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
        }
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    fun bindGuardItem(holder: GuardItemHolder, bean: GuardWallBean, position: Int) {
        // Holders are recycled, so both branches set the visibility of both the badge and the
        // avatar container. Without that, a row reused from the top position would keep its badge.
        if (isTopGuard(position, bean)) {
            holder.badgeImage.visibility = View.VISIBLE
            holder.avatarContainer.visibility = View.GONE


        } else {
            holder.badgeImage.visibility = View.GONE
            holder.avatarContainer.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(holder.avatarImage, bean.member?.avatar ?: "", isCircle = true)

            // Tapping the avatar routes to the member info page with the member's id, which may be
            // null when the bean has no member.
            holder.avatarImage.setOnClickListener(object:NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/member/info")
                        .addParameter("id",bean.member?.id)
                        .addParameter("from_tag","GuardWallItemAdapter84")
                        .build()
                }

            })
        }

        // The top row shows a localized placeholder instead of any nickname.
        if (isTopGuard(position, bean)) {
            holder.nicknameText.text = LocaleManager.getString(R.string.live_place_holder_topGuard)
        } else {
            holder.nicknameText.text = bean.member?.nickname ?: ""
        }

        holder.rankText.text = "${bean.rank}."
        holder.valueText.text = format(bean.value)
    }

    fun isTopGuard(position: Int, bean: GuardWallBean): Boolean {
        // Only position 0 can qualify, and only when status is exactly 1. Any other status at
        // position 0 binds as a normal row.
        return position <= 0 && bean.status == 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setListener(listener: GuardWallListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns GuardItemHolder.
        bindGuardItem(holder as GuardItemHolder, items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GuardItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_guard_wall, parent, false)
        )
    }

    class GuardItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val avatarImage: ImageView = itemView.findViewById(R.id.avatarImage)
        val avatarContainer: FrameLayout = itemView.findViewById(R.id.guardAvatarContainer)
        val badgeImage: ImageView = itemView.findViewById(R.id.guardBadgeImage)
        val rankText: TextView = itemView.findViewById(R.id.rankText)
        val nicknameText: TextView = itemView.findViewById(R.id.nicknameText)
        val valueText: TextView = itemView.findViewById(R.id.valueText)
    }
}
