/*
 * Binds one friend row in a picker that keeps at most two selected members. It shows the avatar
 * and nickname, mirrors member_rank into a checkbox, and records ranked members in the shared
 * selectedMembers map keyed by id. A tap on the row area toggles the checkbox, and the checkbox
 * listener enforces the limit, writes member_rank back into the data and reports the change
 * through the callback.
 */
package com.alrivio.business.moment.publish.ui.publish.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.image2.ImageLoader
import publish.CrashReporter
import publish.EffectView2
import publish.FragmentContainer
import publish.LayoutIds
import app.ui.callback.ViewResultCallback
import app.ui.recycler.RecyclerItem
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener

/**
 * 好友列表项适配器对象
 */
class MomentPublishFriendsItemType(data: Member?, val selectedMembers: HashMap<String, Member>?, private val listener: ViewResultCallback<Member>?): RecyclerItem<Member, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int {
        return LayoutIds.r
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val memberImage:ImageView? = holder.itemView.findViewById(EffectView2.Y)
        val memberName:TextView? = holder.itemView.findViewById(EffectView2.u1)
        val memberSelect:CheckBox? = holder.itemView.findViewById(EffectView2.H0)
        val layout:View? = holder.itemView.findViewById(EffectView2.j)

        ImageLoader.loadUrlWithDefaults(memberImage, data?.avatar_url, FragmentContainer.i, true)
        memberName?.text = data?.nickname?:""
        // The old listener is removed first, so setting isChecked during a rebind does not run the
        // selection logic left over from a previous binding.
        memberSelect?.setOnCheckedChangeListener(null)
        // A null member or a zero rank shows the row unchecked; any nonzero rank counts as
        // selected.
        if((data?.member_rank ?: 0) != 0) {
            memberSelect!!.isChecked = true
            // The member is added only when its id is known and not yet a key, so binding the same
            // row again does not add it twice.
            if(data?.id != null && selectedMembers?.containsKey(data?.id) != true) {
                selectedMembers?.put(data?.id!!, data!!)
            }
        } else {
            memberSelect?.isChecked = false
        }

        // 点触checkbox作用的不规则区域
        layout?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 达到2个人后不能再选
                if (!memberSelect!!.isChecked && (selectedMembers?.size ?: 0) >= 2) {
                    ToastUtils.showResToast(CrashReporter.H)
                } else {
                    memberSelect?.isChecked = !memberSelect!!.isChecked
                }
            }
        })

        memberSelect?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            // 达到2个人后不能再选
            if (isChecked && (selectedMembers?.size ?: 0) >= 2) {
                ToastUtils.showResToast(CrashReporter.H)
                // Example: with two members already in the map, checking a third shows the toast,
                // and this reset fires the listener again with false, which sets member_rank to 0
                // and reports the member.
                memberSelect?.isChecked = false
                return@OnCheckedChangeListener
            }
            data?.member_rank = if (isChecked) 1 else 0
            listener?.onResult(memberSelect!!, data)
        })

    }
}
