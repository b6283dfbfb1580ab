/*
 * Shows one received close-friend application as a RecyclerView row, with the applicant's avatar,
 * nickname, a title naming the relation type, the send time and either action buttons or a status
 * text. onBindViewHolder builds the title as a SpannableString that colors the relation label, and
 * sets the text direction of the text views from the current locale. Accept and refuse taps are
 * passed to an OnApplyActionListener, which the owner must set with setListener; this item does
 * not change the application itself.
 */
package com.alrivio.business.moment.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.bean.IntimacyFriendApplyBean
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.ui.recycler.RecyclerItem
import app.text.span.TextStyleSpan
import app.util5.DateTimeUtils
import java.util.Date

/**
 * bean may be null; every field read goes through safe calls, and null values fall into the else
 * branches below.
 */
class RalrirelFriendReceivedType(
    val context: Context,
    val bean: IntimacyFriendApplyBean?
) : RecyclerItem<Any, RecyclerView.ViewHolder>(bean) {

    /**
     * Null until setListener is called; until then the buttons do nothing.
     */
    private var listener: OnApplyActionListener? = null

    override fun getViewType(): Int {
        return LayoutRes2.itemRalrirelFriendReceived
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tapping the avatar opens the applicant's profile with the from_tag value.
        holder.itemView.findViewById<ImageView>(ResourceIdsGroup2.ivApplyAvatar).also {
            ImageLoader.loadUrlWithDefaults(it, bean?.user?.avatar_url, isCircle = true)

            it?.setOnClickListener {
                Router.build("/member/info")
                    .addParameter("id", bean?.user?.id)
                    .addParameter("from_tag", "BosomFriendReceivedType36")
                    .start()
            }

        }

        holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvNickname).also {
            val tvTitle=holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvApplyTitle)
            val tvDate=holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvApplyDate)

            // The direction is set explicitly on all three text views, so a recycled row always
            // matches the current layout direction.
            if (LocaleManager.isRtlLayout) {
                it.textDirection = View.TEXT_DIRECTION_RTL
                tvTitle.textDirection= View.TEXT_DIRECTION_RTL
                tvDate.textDirection= View.TEXT_DIRECTION_RTL
            } else {
                it.textDirection = View.TEXT_DIRECTION_LTR
                tvTitle.textDirection= View.TEXT_DIRECTION_LTR
                tvDate.textDirection= View.TEXT_DIRECTION_LTR
            }

            it.text = bean?.user?.nickname

            // Type 1 has its own label and types 2 to 4 share one string; any other type gives an
            // empty label.
            val intimacyTypeStr = when (bean?.intimacy_type) {
                1 -> "Soulmate"
                2 -> LocaleManager.getString(StringRes2.intimacyTypeGeneral)
                3 -> LocaleManager.getString(StringRes2.intimacyTypeGeneral)
                4 -> LocaleManager.getString(StringRes2.intimacyTypeGeneral)
                else -> ""
            }

            // Types 1 to 4 share one highlight color; other types use the same grey as the
            // inactive status text.
            val colorCode = when (bean?.intimacy_type) {
                1 -> "#FFA102"
                2 -> "#FFA102"
                3 -> "#FFA102"
                4 -> "#FFA102"
                else -> "#989898"
            }
            // A null status counts as -1, so statuses up to 3 use the first format and higher ones
            // the second; status 2 uses the first, status 5 the second.
            val strTitle = if ((bean?.status ?: -1) <= 3)
                LocaleManager.getFormattedString(StringRes2.applyTitleFormat, intimacyTypeStr)
            else
                LocaleManager.getFormattedString(StringRes2.applyTitleFormatLate, intimacyTypeStr)

            // The color covers the first match of the label in the title, from its start index to
            // start plus its length.
            val span = SpannableString(strTitle).apply {
                setSpan(
                    ColorClickableSpan(Color.parseColor(colorCode)),
                    strTitle.indexOf(intimacyTypeStr),
                    strTitle.indexOf(intimacyTypeStr) + intimacyTypeStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // LinkMovementMethod lets the TextView pass touches on to clickable spans in its text.
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            // BufferType.SPANNABLE keeps the span in the text the TextView stores.
            tvTitle.setText(span, TextView.BufferType.SPANNABLE)

            // created_at is in seconds
            tvDate.text = DateTimeUtils.formatDate(Date((bean?.created_at ?: 0L) * 1000), "yyyy-MM-dd HH:mm:ss")

        }

        val btnAgree = holder.itemView.findViewById<TextView>(ResourceIdsGroup2.btnAgree)
        val btnRefuse = holder.itemView.findViewById<TextView>(ResourceIdsGroup2.btnRefuse)
        val tvDouble = holder.itemView.findViewById<TextView>(ResourceIdsGroup2.tvApplyStatus)

        // Only statuses 0 and 4 wait for a reply; both show the two buttons but with different
        // refuse labels.
        val needAction = bean?.status == 0 || bean?.status == 4

        if (needAction) {
            btnAgree.visibility = View.VISIBLE
            btnRefuse.visibility = View.VISIBLE
            tvDouble.visibility = View.GONE
            when (bean?.status) {
                0 -> btnRefuse.text = LocaleManager.getString(StringRes2.refuseButtonText)
                4 -> btnRefuse.text = LocaleManager.getString(StringRes2.refuseButtonTextAlt)
            }
        } else {
            btnAgree.visibility = View.GONE
            btnRefuse.visibility = View.GONE
            tvDouble.visibility = View.VISIBLE
            // Statuses 1, 2, 3, 5 and 6 each map to their own string; null and unknown values show
            // empty text.
            tvDouble.text = when (bean?.status) {
                1 -> LocaleManager.getString(StringRes2.applyStatusFirst)
                2 -> LocaleManager.getString(StringRes2.applyStatusSecond)
                3 -> LocaleManager.getString(StringRes2.applyStatusThird)
                4 -> ""
                5 -> LocaleManager.getString(StringRes2.applyStatusFifth)
                6 -> LocaleManager.getString(StringRes2.applyStatusSixth)
                else -> ""
            }


            // Status 1 is shown in its own color; every other status uses grey, which also resets
            // a recycled view.
            if (bean?.status == 1) {
                tvDouble.setTextColor(Color.parseColor("#00BFBF"))
            } else {
                tvDouble.setTextColor(Color.parseColor("#989898"))
            }
        }

        // The handlers are set even when the buttons are hidden, and they pass bean through
        // unchanged, null included.
        btnAgree.setOnClickListener {
            listener?.onAccept(bean)
        }

        btnRefuse.setOnClickListener {
            listener?.onRefuse(bean)
        }
    }

    /**
     * Colors the relation label in the title; the empty onClick means tapping it does nothing.
     */
    class ColorClickableSpan(color: Int) : TextStyleSpan(color) {
        // Only colors the text; clicks do nothing
        override fun onClick(widget: View) {
        }
    }

    /**
     * Replaces any listener set before; only one is kept per item.
     */
    fun setListener(listener: OnApplyActionListener) {
        this.listener = listener
    }

    /**
     * The owner decides what accept and refuse mean, such as calling the server or updating the
     * list.
     */
    interface OnApplyActionListener {
        fun onRefuse(data: IntimacyFriendApplyBean?)
        fun onAccept(data: IntimacyFriendApplyBean?)
    }
}
