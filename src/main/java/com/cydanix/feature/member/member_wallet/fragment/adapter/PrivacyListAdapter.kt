/*
 * Shows one row per UserPrivacyBean with its title and passes a tap on a row to a single
 * registered listener, together with that row's bean. setItems swaps in a new list and redraws
 * every row. The listener may be set before or after the items, because each tap reads
 * clickListener only when it fires.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import res.LayoutIds
import res.ViewIds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

class PrivacyListAdapter : RecyclerView.Adapter<PrivacyListAdapter.PrivacyListViewHolder>() {

    private var items: ArrayList<UserPrivacyBean> = arrayListOf()

    interface OnItemClickListener {
        fun onItemClick(data: UserPrivacyBean?)
    }

    private var clickListener: OnItemClickListener? = null
    override fun onBindViewHolder(holder: PrivacyListViewHolder, position: Int) {
        val itemData: UserPrivacyBean = items.get(position)
        val itemView = holder.itemView
        if (itemView != null) {
            holder.titleView.text = itemData.title
            // A new listener is set on every bind, so a recycled row reports the bean it shows
            // now, not the one it showed before.
            itemView.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // With no listener registered, the tap is dropped.
                    clickListener?.onItemClick(itemData)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivacyListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.ACTIVITYIDS_LAYOUT_MEMBER_WALLET_WALLET_SETTING_FRAGMENT_ITEM_MODE, parent, false)
        return PrivacyListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class PrivacyListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleView: TextView = v.findViewById(ViewIds.ACTIVITYIDS_VIEW_MEMBER_WALLET_WALLET_SETTING_FRAGMENT_FRAGMENT_ITEM)

    }

    fun setItems(data: List<UserPrivacyBean>?) {
        // A null list leaves the current rows as they are, while an empty list clears them.
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        clickListener = listener
    }
}
