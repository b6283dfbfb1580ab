/*
 * Lists Member entries, and each row shows a circular avatar, the nickname and a check icon whose
 * image follows the member's avatar_check flag. The caller sets members and context as plain
 * public properties. Context must be non-null when rows are created, and a null members list
 * yields zero rows. Each row's click goes to handleItemClick and is recorded by the Sensors Data
 * tracking helper.
 */
package com.alrivio.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alrivio.core.common.data.member.Member

import app.image2.ImageLoader
import app.moment.publish.R

class PublicVisibleTypeAdapter : RecyclerView.Adapter<PublicVisibleTypeAdapter.ItemViewHolder>() {
    /**
     * Assigning this field sends no change notification, so shown rows update only when the
     * RecyclerView is told to rebind.
     */
    var members: List<Member>? = null
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = LayoutInflater.from(context!!).inflate(R.layout.item_visible_member, parent, false)
        return ItemViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    // Clicking an item currently triggers no action.
    @SensorsDataInstrumented
    private fun handleItemClick(position: Int) {
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        ImageLoader.loadUrlWithDefaults(holder.getAvatarView(), members?.get(position)?.avatar_url, isCircle = true)
        // The nickname view is force-unwrapped, so the row layout has to contain tv_title.
        holder.getNicknameView()!!.text = members?.get(position)?.nickname
        // A null list or a false avatar_check both show the unselected check icon.
        if (members?.get(position)?.avatar_check == true) {
            holder.getCheckView()?.setImageResource(R.drawable.ic_check_selected)
        } else {
            holder.getCheckView()?.setImageResource(R.drawable.ic_check_normal)
        }
        //item点击事件
        holder.itemView.setOnClickListener {
            handleItemClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        private var avatarView: ImageView? = view.findViewById(R.id.iv_avatar)                 //头像
        private var nicknameView: TextView? = view.findViewById(R.id.tv_title)                 //标题
        private var checkView: ImageView? = view.findViewById(R.id.iv_check)        //icon
        fun getCheckView(): ImageView? {
            return checkView
        }

        fun getAvatarView(): ImageView? {
            return avatarView
        }

        fun getNicknameView(): TextView? {
            return nicknameView
        }

    }
}
