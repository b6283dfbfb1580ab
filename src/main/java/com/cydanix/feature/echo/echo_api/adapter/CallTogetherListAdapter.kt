/*
 * Shows group-call entries as cards with the leader's avatar, nickname, age, gender badge,
 * province and a game summary line. It also flags leaders who share the current member's province.
 * The member is read once when the adapter is built, so later changes to it are not seen by this
 * adapter. Item clicks go to a single listener that is set after construction and read at click
 * time.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.feature.echo.echo_api.bean.CallTogetherInfoBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateLinearLayout
import echo.DrawableIds
import echo.LayoutIds
import echo.PrimaryViewIds
import echo.StringIds

class CallTogetherListAdapter(
    private val context: Context,
    private val infos: List<CallTogetherInfoBean>?
) : RecyclerView.Adapter<CallTogetherListAdapter.CallTogetherItemHolder>() {
    /**
     * Read only at construction; the same-province check uses this snapshot.
     */
    var currentMember = AuthManager.getMemberManager().getCurrentMember()
    override fun onBindViewHolder(holder: CallTogetherItemHolder, position: Int) {
        // getOrNull tolerates a null list or a missing index; every field below then falls back to
        // null.
        val info = infos?.getOrNull(position)
        val leader = info?.room?.ext?.leader
        ImageLoader.loadUrlWithDefaults(holder.avatar, leader?.avatar_url, isCircle = true)
        holder.nickname.text = leader?.nickname
        holder.age.text = leader?.age.toString()

        // Only an explicit true picks the female style; false or unknown uses the male style.
        // Normal and pressed colours are the same, so pressing does not change the badge colour.
        if(leader?.isFemale == true) {
            holder.genderIcon.setImageResource(DrawableIds.ic_female)
            holder.background.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
            holder.background.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
        } else {
            holder.genderIcon.setImageResource(DrawableIds.ic_male)
            holder.background.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
            holder.background.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
        }

        holder.province.text = leader?.location?.province

        // The tag is shown only when both sides have the same known province id.
        holder.sameProvinceTag.visibility = if(leader?.location?.province_id != null && currentMember?.location?.province_id == leader?.location?.province_id) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // For game "A", tag "B", 2 of 5 joined, this reads "【A】B（2/5）"; missing counts show as 0.
        holder.gameTitle.text = "【${info?.game_name}】${info?.tag_string}（${info?.cur_count ?: 0}/${info?.full_limit ?: 0}）"
        // Always a fixed localized label, not a number.
        holder.count.text = LocaleManager.getString(StringIds.call_together_label).toString()

        // The listener is looked up when the click happens, so one set after binding still
        // receives it. Null entries do not fire it.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if(info != null) {
                    listener?.invoke(info)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallTogetherItemHolder {
        return CallTogetherItemHolder(LayoutInflater.from(context).inflate(LayoutIds.item_call_together, parent, false))
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    class CallTogetherItemHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val avatar = rootView.findViewById<ImageView>(PrimaryViewIds.iv_avatar)
        val nickname = rootView.findViewById<TextView>(PrimaryViewIds.tv_nickname)
        val background = rootView.findViewById<StateLinearLayout>(PrimaryViewIds.ll_gender)
        val genderIcon = rootView.findViewById<ImageView>(PrimaryViewIds.iv_gender)
        val age = rootView.findViewById<TextView>(PrimaryViewIds.tv_age)
        val cardLayout = rootView.findViewById<StateLinearLayout>(PrimaryViewIds.ll_card)
        val province = rootView.findViewById<TextView>(PrimaryViewIds.tv_province)
        val sameProvinceTag = rootView.findViewById<TextView>(PrimaryViewIds.tv_same_province)
        val gameTitle = rootView.findViewById<TextView>(PrimaryViewIds.tv_game_title)
        val count = rootView.findViewById<TextView>(PrimaryViewIds.tv_count)
    }

    fun setListener(listener: (info:CallTogetherInfoBean) -> Unit) {
        this.listener = listener
    }

    private var listener: ((info:CallTogetherInfoBean) -> Unit)? = null

    override fun getItemCount(): Int = infos?.size ?: 0
}
