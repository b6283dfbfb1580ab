/*
 * Binds one intimacy friend request row. The row shows an avatar that opens the member info page,
 * the nickname, a message naming the relationship type in a type-specific colour, the creation
 * time, and a status label. Every view is looked up again on each bind. Text direction is forced
 * from the locale.
 */
package com.alrivio.business.moment.ui.adapter

import app.router2.Router

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.R
import com.alrivio.business.moment.bean.IntimacyFriendApplyBean
import app.util5.DateTimeUtils
import app.image2.ImageLoader
import java.util.Date
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import app.text.span.TextStyleSpan

class IntimacyApplyAdapter(private val context: Context, private val applyBean: IntimacyFriendApplyBean?) :
        RecyclerItem<Any, RecyclerView.ViewHolder>(applyBean) {

    override fun getViewType(): Int {
        return R.layout.moment_item_intimacy_apply
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.loadUrlWithDefaults(holder.itemView.findViewById(R.id.iv_avatar), applyBean?.user?.avatar_url, 0, true)
        holder.itemView.findViewById<ImageView>(R.id.iv_avatar)?.setOnClickListener {
            Router.route("/member/info")
                    .addParameter("id", applyBean?.user?.id)
                    .addParameter("from_tag", "BosomFriendSentType34")
                    .build()
        }
        val nameTxt = holder.itemView.findViewById<TextView>(R.id.tv_name)
        val contentTxt = holder.itemView.findViewById<TextView>(R.id.tv_content)
        val timeTxt = holder.itemView.findViewById<TextView>(R.id.tv_time)
        // Both branches set every view's direction, so a recycled row never keeps the direction
        // from its previous bind.
        if (LocaleManager.isRtlLayout) {
            nameTxt.textDirection = TextView.TEXT_DIRECTION_RTL
            contentTxt.textDirection = TextView.TEXT_DIRECTION_RTL
            timeTxt.textDirection = TextView.TEXT_DIRECTION_RTL
        } else {
            nameTxt.textDirection = TextView.TEXT_DIRECTION_LTR
            contentTxt.textDirection = TextView.TEXT_DIRECTION_LTR
            timeTxt.textDirection = TextView.TEXT_DIRECTION_LTR
        }
        nameTxt.text = applyBean?.user?.nickname

        // Type 1 uses the literal "Soulmate" and types 2 to 4 share the localized friend label.
        // The colour below is chosen by the same cases, e.g. type 3 gives orange #FFA102.
        val appliedType = when (applyBean?.intimacy_type) {
            1 -> "Soulmate"
            2, 3, 4 -> LocaleManager.getString(R.string.moment_intimacy_type_friend)
            else -> ""
        }
        val colorHexString = when (applyBean?.intimacy_type) {
            1 -> "#FE5688"
            2, 3, 4 -> "#FFA102"
            else -> "#989898"
        }

        // A missing status becomes -1, which takes the pending message because the check is status
        // <= 3. Statuses above 3 take the ended message.
        val status = applyBean?.status ?: -1
        val messageContent = if (status <= 3) {
            LocaleManager.getFormattedString(R.string.moment_intimacy_apply_pending, appliedType)
        } else {
            LocaleManager.getFormattedString(R.string.moment_intimacy_apply_ended, appliedType)
        }
        val span = SpannableString(messageContent)
        val clickSpan = ColorClickSpan(Color.parseColor(colorHexString))
        // Colours the first occurrence of the type name inside the formatted message. The range is
        // its start index plus its length.
        span.setSpan(clickSpan, messageContent.indexOf(appliedType), messageContent.indexOf(appliedType) + appliedType.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The movement method lets the click span receive touches, although its onClick does
        // nothing.
        contentTxt.movementMethod = LinkMovementMethod.getInstance()
        contentTxt.setText(span, TextView.BufferType.SPANNABLE)

        // created_at is in seconds and is multiplied by 1000 for Date's milliseconds. A missing
        // value formats as time zero.
        timeTxt.text = DateTimeUtils.formatDate(Date((applyBean?.created_at
                ?: 0L) * 1000), "yyyy-MM-dd HH:mm:ss")

        val statusView = holder.itemView.findViewById<TextView>(R.id.tv_status)


        // Status 0 and 4 show no status label
        if (status == 0 || status == 4) {
            statusView.visibility = View.GONE
        } else {
            statusView.visibility = View.VISIBLE
            statusView.text = when (status) {
                1 -> LocaleManager.getString(R.string.moment_intimacy_status_1)
                2 -> LocaleManager.getString(R.string.moment_intimacy_status_2)
                3 -> LocaleManager.getString(R.string.moment_intimacy_status_3)
                4 -> LocaleManager.getString(R.string.moment_intimacy_status_4)
                5 -> LocaleManager.getString(R.string.moment_intimacy_status_5)
                6 -> LocaleManager.getString(R.string.moment_intimacy_status_6)
                else -> ""
            }
            val colorHex = if (status == 1) "#00BFBF" else "#989898"
            statusView.setTextColor(Color.parseColor(colorHex))
        }
    }

    class ColorClickSpan(color: Int) : TextStyleSpan(color) {
        // Only colors the text; a click does nothing
        override fun onClick(widget: View) {

        }
    }
}
