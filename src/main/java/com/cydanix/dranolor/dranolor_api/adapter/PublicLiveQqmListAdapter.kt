/*
 * Lists members with an avatar, a nickname and a localised ttl line, and routes taps on the avatar
 * and on two buttons to a QqmMemberListener. The list is kept as passed, may be null (counted as
 * empty) and is read again on every bind. The listener is looked up when a tap arrives, so
 * setOnMemberListener works before or after binding, and setting null makes all three taps do
 * nothing.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.stateview.StateButton
import image.loadUrlWithDefaults
import app.locale2.LocaleManager

class PublicLiveQqmListAdapter(var context: Context, var members: List<QiaomenMember>?) :
    RecyclerView.Adapter<PublicLiveQqmListAdapter.QqmHolder>() {

    private var listener: QqmMemberListener? = null

    override fun onBindViewHolder(holder: QqmHolder, position: Int) {
        // getItemCount is 0 when members is null, so binding only runs with a list; member stays
        // nullable and is passed on as it is.
        val member = this.members?.get(position)
        holder.avatar.loadUrlWithDefaults(member?.avatar_url, roundCorner = true)
        holder.nickname.text = member?.nickname
        // member?.ttl is passed as the format argument without a null check.
        holder.ttl.text = LocaleManager.getFormattedString(StringRes2.public_live_qqm_ttl, member?.ttl)

        holder.avatar.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(member)
            }

        })

        holder.firstButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onFirstButtonClick(member)
            }
        })

        holder.secondButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onSecondButtonClick(member)
            }
        })
    }

    /**
     * Each method gets the member captured when the row was bound, which can be null, rather than
     * looking it up again at tap time.
     */
    interface QqmMemberListener {
        fun onAvatarClick(member: QiaomenMember?)
        fun onFirstButtonClick(member: QiaomenMember?)
        fun onSecondButtonClick(member: QiaomenMember?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QqmHolder {
        val view =
            LayoutInflater.from(context).inflate(LiveResourceIds.item_public_live_qqm, parent, false)
        return QqmHolder(view)
    }

    override fun getItemCount(): Int {
        return this.members?.size ?: 0
    }

    /**
     * Replaces any earlier listener; the click handlers read the field at tap time.
     */
    fun setOnMemberListener(listener: QqmMemberListener?) {
        this.listener = listener
    }

    class QqmHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(ViewIds2.iv_avatar)
        val nickname: TextView = view.requireViewById(ViewIds2.tv_name)
        val ttl: TextView = view.requireViewById(ViewIds2.tv_ttl)
        val firstButton: StateButton = view.requireViewById(ViewIds2.btn_first)
        val secondButton: StateButton = view.requireViewById(ViewIds2.btn_second)
    }
}
